/*
 * Lists returned-product rows with the booking code, deal id, a shortened title followed by the
 * quantity in parentheses, the coupon price and an image. onCreateViewHolder inflates the
 * return-history row, and the holder looks up the image and four text views. onBindViewHolder
 * reads each field from the model at the position, runs numbers through DigitConverter and loads
 * the image through Glide. No click handling is wired in this adapter.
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
import com.belrirex.app.ajkerdealseller.apiclient.models.MerchantProductHistoryModel;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MerchantReturnProductHistoryAdapter extends RecyclerView.Adapter<MerchantReturnProductHistoryAdapter.MerchantProductHistoryObjectHolder> {
    List<MerchantProductHistoryModel> merchantProductHistoryModelList;

    public MerchantReturnProductHistoryAdapter(List<MerchantProductHistoryModel> merchantProductHistoryModelList) {
        this.merchantProductHistoryModelList = merchantProductHistoryModelList;
    }

    @Override
    public MerchantProductHistoryObjectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new MerchantReturnProductHistoryAdapter.MerchantProductHistoryObjectHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_layout_merchant_return_product_history, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantProductHistoryObjectHolder merchantProductHistoryObjectHolder, int i) {
        // The booking code is turned into a string with String.valueOf before toBanglaDigit, so
        // any numeric type from the model is accepted.
        merchantProductHistoryObjectHolder.CouponId.setText(DigitConverter.toBanglaDigit(String.valueOf(merchantProductHistoryModelList.get(i).getCouponId() )));

        int dealId =merchantProductHistoryModelList.get(i).getDealId();
        merchantProductHistoryObjectHolder.DealId.setText(DigitConverter.toBanglaDigit(String.valueOf(dealId)));

        String text = merchantProductHistoryModelList.get(i).getDealTitle();
        // Titles of 25 characters or more are cut to their first 25 characters plus "..." before
        // the quantity is added. A 30-character title with quantity 2 becomes the 25 characters,
        // "...", a space, and the converted 2 in parentheses.
        if(text.length() >=25 ){
            text = text.substring(0,25) + "...";
        }
        // The quantity is appended after truncation, so it always stays visible however long the
        // title is.
        merchantProductHistoryObjectHolder.DealTitle.setText( text+" ("+DigitConverter.toBanglaDigit(String.valueOf(merchantProductHistoryModelList.get(i).getCouponQtn() ))+")"  );
        int price =merchantProductHistoryModelList.get(i).getCouponPrice();
        // The int price goes through includeCommaSeparator and then String.valueOf before digit
        // conversion, and the taka sign goes after the number.
        merchantProductHistoryObjectHolder.CouponPrice.setText( DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparator(price)))+"৳");

        RequestOptions requestOptions = new RequestOptions().override(300, 200);

        // The image loads with the row view's context, so Glide ties the request to whatever hosts
        // the list.
        Glide.with(merchantProductHistoryObjectHolder.itemView.getContext())
                .load(merchantProductHistoryModelList.get(i).getImageLink())
                .apply(requestOptions)
                .thumbnail(0.1f)
                .into(merchantProductHistoryObjectHolder.merchantDealImage);

    }

    @Override
    public int getItemCount() {
        return merchantProductHistoryModelList.size();
    }

    public class MerchantProductHistoryObjectHolder extends RecyclerView.ViewHolder {

        private  TextView AfterCommisionPercentage,Commission,commisionPercentage,merchantGet,priceAfterCommision;

        private ImageView merchantDealImage;
        private TextView CouponId,DealId,DealTitle,CouponPrice ;

        /**
         * Only the image, deal id, booking code, title and price views are looked up, and these
         * are the only ones onBindViewHolder writes to.
         */
        public MerchantProductHistoryObjectHolder(@NonNull final View itemView) {
            super(itemView);
            merchantDealImage = itemView.findViewById(R.id.merchantDealImage);
            DealId =itemView.findViewById(R.id.dealCode);
            CouponId=itemView.findViewById(R.id.bookingCode);
            DealTitle=itemView.findViewById(R.id.deal_title);
            CouponPrice =itemView.findViewById(R.id.coupon_price);

        }
    }
}
