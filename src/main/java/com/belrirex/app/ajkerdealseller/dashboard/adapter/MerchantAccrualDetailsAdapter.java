/*
 * Lists merchant accrual entries in a RecyclerView, each row showing a product name, booking code,
 * quantity, unit price and total payable amount. onCreateViewHolder inflates
 * custom_layout_merchant_accrual, DataObjectHolder looks up the five text views once, and
 * onBindViewHolder fills them from the entry at that position. The numeric values pass through
 * DigitConverter.includeCommaSeparator and then DigitConverter.toBanglaDigit before they are
 * displayed.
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
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantAccrualDetailsPayLoadModel;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;

import java.util.List;

public class MerchantAccrualDetailsAdapter extends RecyclerView.Adapter<MerchantAccrualDetailsAdapter.DataObjectHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    private List<MerchantAccrualDetailsPayLoadModel> mDataset;
    /**
     * Typed with the listener interface declared in ReviewDetailsAdapter, not the RVClickListener
     * declared at the bottom of this class.
     */
    private ReviewDetailsAdapter.RVClickListener mRVClickListener;
    private Context mContext;

    public MerchantAccrualDetailsAdapter(List<MerchantAccrualDetailsPayLoadModel> mDataset, Context mContext) {
        this.mContext = mContext;
        this.mDataset = mDataset;
        // Logs the size of the incoming list under the tag newOrder1; a null list makes this call
        // throw NullPointerException during construction.
        Log.d("newOrder1", "NewOrderHorizontalImageAdapter: " + mDataset.size());
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTextViewTitle;
        private TextView mTextViewCouponId;
        private TextView mTextViewQuantity;
        private TextView mTextViewUnitePrice;
        private TextView mTextViewTotalPrice;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mTextViewTitle = itemView.findViewById(R.id.textViewTitleMerchantAccrual);
            mTextViewCouponId = itemView.findViewById(R.id.textViewCouponIdMerchantAccrual);
            mTextViewQuantity = itemView.findViewById(R.id.textViewQuantityMerchantAccrual);
            mTextViewUnitePrice = itemView.findViewById(R.id.textViewUnitPriceMerchantAccrual);
            mTextViewTotalPrice = itemView.findViewById(R.id.textViewTotalPriceMerchantAccrual);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public void setOnItemClickListener(ReviewDetailsAdapter.RVClickListener clickListener) {
        mRVClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public MerchantAccrualDetailsAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_merchant_accrual, parent, false);
        return new MerchantAccrualDetailsAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        holder.mTextViewTitle.setText(mDataset.get(position).getmProductName());
        // The booking code goes straight to toBanglaDigit, with no comma separation, since it is
        // an identifier rather than an amount.
        holder.mTextViewCouponId.setText(DigitConverter.toBanglaDigit(mDataset.get(position).getmBookingCode()));
        // The quantity is comma-separated first, wrapped with String.valueOf, converted by
        // toBanglaDigit and then followed by a Bangla unit suffix; a quantity of 1200 goes through
        // includeCommaSeparator before the digits are converted.
        holder.mTextViewQuantity.setText(DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparator(mDataset.get(position).getmQuantity()))) + " টি");
        // The unit and total prices take the taka sign ৳ as a prefix instead of a suffix, in the
        // same order of comma separation followed by digit conversion.
        holder.mTextViewUnitePrice.setText("৳ " + DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparator(mDataset.get(position).getmUnitPrice()))));
        holder.mTextViewTotalPrice.setText("৳ " + DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparator(mDataset.get(position).getmTotalPayableAmount()))));
    }

    public interface RVClickListener {
        void onItemClick(int position, View v);
    }

}
