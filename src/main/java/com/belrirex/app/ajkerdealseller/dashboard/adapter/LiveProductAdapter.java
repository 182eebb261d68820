/*
 * Shows order-transfer requests as RecyclerView rows, each with the deal title, the image, the
 * amount left after commission, and optional size and colour labels. Every row has accept and
 * reject buttons and can also be tapped as a whole. The three taps go to the matching
 * OnRequestActionLister callback together with the row's adapter position. formatSizeOrColor
 * normalises the size and colour strings so that placeholder values hide their labels.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderTransferDataModel;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;

import java.util.List;

public class LiveProductAdapter extends RecyclerView.Adapter<LiveProductAdapter.ViewHolder> {
    private Context mContext;
    private List<OrderTransferDataModel> mContentList;
    private OnRequestActionLister mOnRequestActionLister;

    public LiveProductAdapter(Context mContext, List<OrderTransferDataModel> mContentList) {
        this.mContext = mContext;
        this.mContentList = mContentList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_products_req, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderTransferDataModel model = mContentList.get(position);
        holder.productTitleTV.setText(model.getDealTitle());
        // The amount shown is the deal price minus the commission, comma-separated by
        // DigitConverter.includeCommaSeparator; a price of 1500 and a commission of 200 give 1300
        // before formatting.
        String price = DigitConverter.includeCommaSeparator(model.getDealPrice() - model.getCommission());
        // The Bangla suffix is appended before DigitConverter.toBanglaDigit runs, so the whole
        // string passes through the conversion, not just the number.
        String priceText = "" + DigitConverter.toBanglaDigit(price + " টাকা পাবেন");
        // Logs the raw price and commission at error level, under the tag livePro, on every bind.
        Log.e("livePro",model.getDealPrice()+" "+model.getCommission());
        // formatSizeOrColor runs twice per field: the first call decides visibility and the second
        // produces the text. A null sizes value yields "NA" in the check, so the + ""
        // concatenation, which would turn null into "null", is never reached for it.
        if (!formatSizeOrColor(model.getSizes()).equals("NA")) {
            holder.liveProSize.setText(formatSizeOrColor(model.getSizes() + ""));
            // Visibility is set in both branches because holders are recycled, and a label hidden
            // for one item must reappear for the next.
            holder.liveProSize.setVisibility(View.VISIBLE);
        } else {
            holder.liveProSize.setVisibility(View.GONE);
        }
        if (!formatSizeOrColor(model.getColors()).equals("NA")) {
            holder.liveProColor.setText(formatSizeOrColor(model.getColors() + ""));
            holder.liveProColor.setVisibility(View.VISIBLE);
        } else {
            holder.liveProColor.setVisibility(View.GONE);
        }
        holder.productPriceTV.setText(priceText);
        // Glide replaces any pending load into the same view, so a recycled row does not receive
        // the earlier item's image.
        Glide.with(mContext).load(model.getImageLink()).into(holder.productIV);
    }

    @Override
    public int getItemCount() {
        return mContentList.size();
    }

    public void setOnRequestActionLister(OnRequestActionLister onRequestActionLister) {
        mOnRequestActionLister = onRequestActionLister;
    }

    /**
     * onRequestAccepted and onRequestRejected come from the accept and reject image buttons, and
     * onDealDetailsListener comes from a tap elsewhere on the row.
     */
    public interface OnRequestActionLister {
        void onRequestAccepted(View v, int position);

        void onRequestRejected(View v, int position);

        void onDealDetailsListener(View v, int position);
    }


    /**
     * Maps null, empty, "not select", "not selected" and "N/A" to "NA", and otherwise returns the
     * input trimmed, so " XL " becomes "XL". The checks run on the untrimmed input, so a string of
     * only spaces comes back as "" rather than "NA", and its label is shown empty.
     */
    private String formatSizeOrColor(String s) {
        // Concatenating with "" keeps text non-null even for a null input, before the null check
        // replaces it with "NA".
        String text = "" + s;
        if (s == null || s.isEmpty() || s.equals("not select") || s.equals("not selected") || s.equals("N/A")) {
            text = "NA";
        }
        return text.trim();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView productIV, acceptProductIV, rejectProductIV;
        TextView productTitleTV;
        TextView productPriceTV, liveProSize, liveProColor;
        TextView refuse_complain_commision;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            refuse_complain_commision = (TextView) itemView.findViewById(R.id.refuse_complain_commision);
            productIV = itemView.findViewById(R.id.refuse_complain_iv);
            productTitleTV = itemView.findViewById(R.id.refuse_complain_title_tv);
            productPriceTV = itemView.findViewById(R.id.refuse_complain_msg);
            acceptProductIV = itemView.findViewById(R.id.item_view_product_req_accept);
            rejectProductIV = itemView.findViewById(R.id.item_view_product_req_reject);

            liveProSize = itemView.findViewById(R.id.live_pro_size);
            liveProColor = itemView.findViewById(R.id.live_pro_color);
            // The accept and reject buttons handle their own clicks, so tapping them does not also
            // fire the row's details callback.
            acceptProductIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRequestActionLister != null) {
                        mOnRequestActionLister.onRequestAccepted(v, getAdapterPosition());
                    }
                }
            });

            rejectProductIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRequestActionLister != null) {
                        mOnRequestActionLister.onRequestRejected(v, getAdapterPosition());
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRequestActionLister != null) {
                        mOnRequestActionLister.onDealDetailsListener(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
