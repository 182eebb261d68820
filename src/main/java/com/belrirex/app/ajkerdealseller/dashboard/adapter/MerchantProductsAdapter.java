/*
 * Renders product cards with a shortened title, a price grouped in US format and converted by
 * DigitConverter, the deal id, and an image loaded by Glide. onCreateViewHolder inflates the card
 * layout and the holder looks up its views once. onBindViewHolder reads the model at the given
 * position for each field. This adapter takes no click listener.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealManagementModelNew;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class MerchantProductsAdapter extends RecyclerView.Adapter<MerchantProductsAdapter.MerchantProductsOjectHolder> {

    /**
     * Stored by reference, so the adapter always shows the caller's current list contents after a
     * notify call.
     */
    private List<DealManagementModelNew> dealManagementModels;

    public MerchantProductsAdapter(List<DealManagementModelNew> dealManagementModels) {
        this.dealManagementModels = dealManagementModels;
    }

    @Override
    public MerchantProductsOjectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new MerchantProductsOjectHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.merchant_product_cardview, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantProductsOjectHolder merchantProductsOjectHolder,
                                 int i) {

        // A null title would throw at length() below, so every model is expected to carry a title.
        String titleString= dealManagementModels.get(i).getDealTitle();

        // Titles of 35 characters or more keep their first 35 characters followed by "...". For
        // example, a 40-character title becomes 38 characters. A title of exactly 35 characters
        // also gains "..." even though nothing is cut.
        if(titleString.length() >=35 ){
            titleString = titleString.substring(0,35) + "...";
        }
        merchantProductsOjectHolder.productName.setText(titleString);
        // Locale.US fixes the output to ASCII digits with comma grouping whatever the device
        // locale is, so 12500 becomes "12,500" before it is handed to toBanglaDigit.
        String price = NumberFormat.getNumberInstance(Locale.US).format(dealManagementModels.get(i).getDealPrice());
        merchantProductsOjectHolder.productPrice
                .setText(DigitConverter.toBanglaDigit(price));
        merchantProductsOjectHolder.dealId
                .setText(DigitConverter.toBanglaDigit(String.valueOf(
                        dealManagementModels.get(i).getDealId())));
        // Same fixed 300x200 decode size as the other product adapters, which keeps memory per
        // card bounded.
        RequestOptions requestOptions = new RequestOptions().override(300, 200);

        Glide.with(merchantProductsOjectHolder.itemView.getContext())
                .load(dealManagementModels.get(i).getImageLink())
                .apply(requestOptions)
                .thumbnail(0.1f)
                .into(merchantProductsOjectHolder.dealImageView);


    }

    @Override
    public int getItemCount() {
        return dealManagementModels.size();
    }

    /**
     * Holds references to every view in the card layout. Binding writes to the title, price, deal
     * id and image views; the rest keep what the layout defines.
     */
    public class MerchantProductsOjectHolder extends RecyclerView.ViewHolder
    {

        private CardView mainCard;
        private ImageView dealImageView;
        private TextView productName;
        private TextView productPrice;
        private TextView dealStatus;
        private TextView totalOrder;
        private TextView totalView;
        private TextView mDealDlt;
        private TextView dealEdit;
        private TextView dealId;
        private TextView deal_cooments_link;
        private TextView dealComment;
        private Switch sellSwitch;
        private View dealedit_view;
        private TextView dealImgEdit;

        public MerchantProductsOjectHolder(@NonNull final View itemView) {
            super(itemView);
            mainCard = itemView.findViewById(R.id.mainCard);
            dealImageView = itemView.findViewById(R.id.dealimage);
            productName = itemView.findViewById(R.id.productName);
            dealStatus = itemView.findViewById(R.id.deal_status_result);
            productPrice = itemView.findViewById(R.id.productPrice);
            dealEdit = itemView.findViewById(R.id.deal_edit);
            totalView = itemView.findViewById(R.id.deal_view_result);
            mDealDlt = itemView.findViewById(R.id.deal_delete);
            totalOrder = itemView.findViewById(R.id.deal_order_result);
            dealId = itemView.findViewById(R.id.deal_id);
            deal_cooments_link = itemView.findViewById(R.id.deal_cooments_link);
            dealComment = itemView.findViewById(R.id.deal_comments);

            sellSwitch=itemView.findViewById(R.id.sell_switch);
            mainCard=itemView.findViewById(R.id.mainCard);

        }
    }
}
