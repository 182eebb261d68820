package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.TopSellingProductsDetailsPayLoad;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;

import java.util.List;

/*******
 *
 * this adapter for showing merchants top selling products details
 * using {@link RecyclerView}
 *
 * by using {@link TextView} for showing corresponding data
 *
 */
public class ProductDetailsTopSellingAdapter extends RecyclerView.Adapter<ProductDetailsTopSellingAdapter.DataObjectHolder> {

    /*******
     *
     * the context : this variable for hold the current activity or fragment
     *
     ******/
    private Context mContext;

    /*******
     *
     * mDataSet : this variable for hold the custom data for showing in {@link RecyclerView}
     *
     ******/
    private List<TopSellingProductsDetailsPayLoad> mDataset;

    /*******
     *
     * IMAGE_LINK: this variable for get the image link
     *
     ******/
    private final String IMAGE_LINK = "https://static.shop.example/images/deals/";

    /*******
     *
     * IMAGE_EXTENSION: this variable for get the image extension
     *
     ******/
    private final String IMAGE_EXTENSION = "/smallimage1.jpg";

    /*******
     *
     * RVClickListener : this {@link RVClickListener} mRVClickListener variable for
     * initialize the mRVClickListener  for getting the callback using interface
     *
     ******/

    private RVClickListener mRVClickListener;
    /*******
     *
     * LOG_TAG : this variable for create the tag
     *
     ******/
    private static String LOG_TAG = "MyRecyclerViewAdapter";

    /**
     * constructor
     */

    public ProductDetailsTopSellingAdapter(List<TopSellingProductsDetailsPayLoad> mDataset, Context mContext) {
        // The list must not be null, because its size is read in the log below and again in
        // getItemCount.
        this.mContext = mContext;
        this.mDataset = mDataset;
        Log.d("topdetaiils", "NewOrderHorizontalImageAdapter: " + this.mDataset.size());
    }

    /**
     * this method, count total elements of the list mDataSet
     */
    @Override
    public int getItemCount() {
        // The adapter keeps the caller's list rather than a copy, so any change to that list needs
        // a notify call before the row count matches it.
        return mDataset.size();
    }

    /**
     * Rows are inflated with the parent's context, not the stored mContext.
     */
    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /*******
         *
         * for creating the RecyclerView View using the custom layout
         *
         ******/
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_layout_productdetails_toptsellingadapter, parent, false);
        return new DataObjectHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, final int position) {
        // The coupon id is turned into text and then into Bangla digits.
        holder.mTextViewCouponId.setText(DigitConverter.toBanglaDigit(String.valueOf(mDataset.get(position).getmCouponId())));
        // The customer name is joined to a fixed Bangla phrase, so each row reads as one sentence
        // naming who placed the order.
        holder.mTextViewCustomerName.setText(mDataset.get(position).getmCName() + " অর্ডার করেছেন");

    }




    /**
     * @interface RVClickListener
     * this {@link RVClickListener} for pass the item position and
     * the current view position for handle multi click listener
     */
    public interface RVClickListener {
        void onItemClick(int pos, View view);
    }


    /**
     * @class DataObjectHolder  : this nested class holds the views of the custom layout
     * and implements {@link View.OnClickListener}
     * @extends RecyclerView.ViewHolder
     */

    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTextViewCouponId, mTextViewCustomerName;

        public DataObjectHolder(View view) {
            super(view);


            // Both views must exist in custom_layout_productdetails_toptsellingadapter, or binding
            // fails when setText is called.
            mTextViewCouponId = view.findViewById(R.id.textViewTopSellingCouponNameDetails);
            mTextViewCustomerName = view.findViewById(R.id.textViewTopSellingCustomerNameDetails);

        }

        @Override
        public void onClick(View view) {
        }
    }

    public void setOnItemClickListener(RVClickListener myClickListener) {
        this.mRVClickListener = myClickListener;
    }


}
