/*
 * Shows order history rows, each with a deal image, title, booking code, coupon price, commission
 * and the amount the merchant gets. onBindViewHolder loads the image with Glide at a fixed size
 * and then fills the text views, converting numbers with DigitConverter and adding a taka suffix.
 * Clicks flow from the listener that each holder's constructor installs to the adapter's
 * mOnItemClickListener. That field is read at click time, so a listener set after rows already
 * exist still receives clicks.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.CustomseDateWiseOrderDetails;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MerchantProductHistoryAdapter extends RecyclerView.Adapter<MerchantProductHistoryAdapter.MerchantProductHistoryObjectHolder> {
    /**
     * The list is held by reference; getItemCount and binding both read it directly, so changes to
     * it need a notify call on the adapter to show up.
     */
    List<CustomseDateWiseOrderDetails> merchantProductHistoryModelList;
    private OnItemClickListener mOnItemClickListener;

    public MerchantProductHistoryAdapter(List<CustomseDateWiseOrderDetails> merchantProductHistoryModelList) {
        this.merchantProductHistoryModelList = merchantProductHistoryModelList;
    }

    @Override
    public MerchantProductHistoryObjectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new MerchantProductHistoryAdapter.MerchantProductHistoryObjectHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_layout_merchant_product_history, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantProductHistoryObjectHolder merchantProductHistoryObjectHolder, int i) {
        CustomseDateWiseOrderDetails merchantProductHistoryModel = merchantProductHistoryModelList.get(i);
        // override(300, 200) asks Glide to decode the image at 300x200 pixels rather than full
        // size. thumbnail(0.1f) shows a copy at a tenth of that size while the full request loads.
        RequestOptions requestOptions = new RequestOptions().override(300, 200);
        Glide.with(merchantProductHistoryObjectHolder.itemView.getContext())
                .load(merchantProductHistoryModel.getImageLink())
                .apply(requestOptions)
                .thumbnail(0.1f)
                .into(merchantProductHistoryObjectHolder.merchantDealImage);
        // Binding reads the model held in the local variable above, so the list lookup happens
        // once per bind.
        merchantProductHistoryObjectHolder.DealTitle.setText( merchantProductHistoryModel.getDealTitle());

        merchantProductHistoryObjectHolder.CouponId.setText(DigitConverter.toBanglaDigit(String.valueOf(merchantProductHistoryModel.getCouponId() )));
        // Only the coupon price goes through includeCommaSeparator; commission and merchant amount
        // below are converted straight from String.valueOf.
        merchantProductHistoryObjectHolder.CouponPrice.setText( DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparator(merchantProductHistoryModel.getTotalCouponPrice())))+"৳");

        merchantProductHistoryObjectHolder.Commission.setText( DigitConverter.toBanglaDigit(String.valueOf(merchantProductHistoryModel.getTotalBelrirexCommission() )) +"৳");
        // The merchant amount is the model's total taka value, shown as given by the model and not
        // computed here from price and commission.
        merchantProductHistoryObjectHolder.merchantGet.setText( DigitConverter.toBanglaDigit(String.valueOf(merchantProductHistoryModel.getTotalTaka() )) +"৳");
    }

    @Override
    public int getItemCount() {
        return merchantProductHistoryModelList.size();
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(View v, int position);
    }

    public class MerchantProductHistoryObjectHolder extends RecyclerView.ViewHolder {

        private ImageView merchantDealImage;
        /**
         * These views are found once per holder in the constructor below; onBindViewHolder writes
         * to the image, title, booking code, price, commission and merchant-amount views.
         */
        private TextView CouponId,DealId,DealTitle,CouponPrice,Commission,merchantGet,priceAfterCommision,commisionPercentage,AfterCommisionPercentage;


        public MerchantProductHistoryObjectHolder(@NonNull final View itemView) {
            super(itemView);
            merchantDealImage = itemView.findViewById(R.id.merchantDealImage);
            CouponId=itemView.findViewById(R.id.bookingCode);
            DealTitle=itemView.findViewById(R.id.deal_title);
            CouponPrice =itemView.findViewById(R.id.coupon_price);
            Commission =itemView.findViewById(R.id.deal_commision);
            merchantGet =itemView.findViewById(R.id.merchantGet);
            priceAfterCommision =itemView.findViewById(R.id.priceAfterCommision);
            commisionPercentage =itemView.findViewById(R.id.commisionPercentage);
            AfterCommisionPercentage =itemView.findViewById(R.id.AfterCommisionPercentage);

            // One anonymous listener is set per holder, not per bind, so recycling a row never
            // adds duplicate listeners.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are silently ignored until setOnItemClickListener has supplied a
                    // listener.
                    if (mOnItemClickListener!= null) {
                        // getAdapterPosition is read at click time, so it reflects inserts or
                        // removals since binding. It can be RecyclerView.NO_POSITION (-1) while an
                        // update is pending, and that value is passed through to the listener.
                        mOnItemClickListener.onItemClicked(v, getAdapterPosition());
                    }
                }
            });
        }


    }
}
