/*
 * Shows one row per dues entry with the deal name, booking code, quantity, sale amount and
 * commission, with the numbers passed through DigitConverter. onCreateViewHolder inflates the
 * dues-details row and the holder finds its five text views once. onBindViewHolder then reads the
 * model at the given position and writes formatted text into them. The adapter keeps the list
 * passed to the constructor by reference, so getItemCount always reports that list's current size.
 * A click listener can be stored through setOnItemClickListener.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantDuesDetailsPayLoadModel;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;

import java.util.List;

public class MerchantDuesDetailsAdapter extends RecyclerView.Adapter<MerchantDuesDetailsAdapter.DataObjectHolder>{

    /**
     * Log tag constant kept on the class; the constructor logs under its own literal tag instead.
     */
    private static String LOG_TAG="MyRecyclerViewAdapter";
    private Context mContext;
    private List<MerchantDuesDetailsPayLoadModel> mDataset;
    private ReviewDetailsAdapter.RVClickListener mRVClickListener;

    public MerchantDuesDetailsAdapter(List<MerchantDuesDetailsPayLoadModel> dataset, Context context){
        this.mContext=context;
        this.mDataset=dataset;
        // Calling size() here means the dataset must be non-null when the adapter is built, or
        // construction throws a NullPointerException.
        Log.d("newOrder1","NewOrderHorizontalImageAdapter: "+mDataset.size());
    }

    /**
     * Each holder resolves its text views once when it is created, so rebinding a recycled row
     * only sets text and never searches the view tree again.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView mTextViewTitle;
        private TextView mTextViewCouponId;
        private TextView mTextViewQuantity;
        private TextView mTextViewSalePrice;
        private TextView mTextViewCommission;

        public DataObjectHolder(View itemView){
            super(itemView);
            mTextViewTitle=itemView.findViewById(R.id.textViewTitleMerchantDues);
            mTextViewCouponId=itemView.findViewById(R.id.textViewCouponIdMerchantDues);
            mTextViewQuantity=itemView.findViewById(R.id.textViewQuantityMerchantDues);
            mTextViewSalePrice=itemView.findViewById(R.id.textViewSalePriceMerchantDues);
            // The commission view uses an id from the row layout named for accrual; the binding
            // code only needs it to be a TextView in custom_layout_dues_details.
            mTextViewCommission=itemView.findViewById(R.id.textViewCommissionMerchantAccrual);
        }

        @Override
        public void onClick(View view) {
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public MerchantDuesDetailsAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params while leaving the attachment to RecyclerView, which requires this.
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_layout_dues_details,parent,false);
        MerchantDuesDetailsAdapter.DataObjectHolder dataObjectHolder=new
                MerchantDuesDetailsAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(MerchantDuesDetailsAdapter.DataObjectHolder holder, int position) {
        holder.mTextViewTitle.setText(mDataset.get(position).getmDealName());
        holder.mTextViewCouponId.setText(DigitConverter.toBanglaDigit(mDataset.get(position).getmBookingCode()));
        // The quantity goes through includeCommaSeparator, then String.valueOf, then
        // toBanglaDigit, and the counting suffix is added after the digit conversion so the suffix
        // text is never converted.
        holder.mTextViewQuantity.setText(DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparator(mDataset.get(position).getmQuantity())))+ " টি");
        // The sale amount follows the same chain as quantity, with the taka sign and a space
        // placed before the converted digits.
        holder.mTextViewSalePrice.setText("৳ "+DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparator(mDataset.get(position).getmSales()))));
        holder.mTextViewCommission.setText("৳ "+DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparator(mDataset.get(position).getmCommission()))));
    }

    /**
     * Accepts the listener type declared in ReviewDetailsAdapter, not the RVClickListener
     * interface nested in this class; callers must pass that type.
     */
    public void setOnItemClickListener(ReviewDetailsAdapter.RVClickListener RVClickListener){
        this.mRVClickListener=RVClickListener;
    }

    public interface RVClickListener{
        void onItemClick(int position,View v);
    }
}
