/*
 * Binds a list of refused-or-complained order records to RecyclerView rows. Each row shows a
 * Glide-loaded image, the deal title, comments, a Bangla-labelled deal code and a formatted
 * posting date. Rows are inflated from item_view_pending_complain, and MyHolder looks up their
 * views once. Taps on a row and on its call button go to the single listener set through
 * setOnItemClickListener, together with the row's adapter position; when no listener is set, the
 * taps are ignored.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.RefuseAndComplainOrderDetailsResponse;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ComplainRvAdapter extends RecyclerView.Adapter<ComplainRvAdapter.MyHolder> {

    private Context context;
    private List<RefuseAndComplainOrderDetailsResponse> refuseAndComplainList;
    private OnItemClickListener mOnItemClickListener;
    private String cMsg = "";
    private boolean isFromComplain, expendTxt = false;
    /**
     * Package-visible and overwritten on every bind, so it only holds the label of the most
     * recently bound row.
     */
    String dealCode;
    /**
     * Built once in the constructor and reused for every row, so each image shows
     * ic_ad_placeholder while Glide loads it.
     */
    private RequestOptions options;

    public ComplainRvAdapter(Context context, List<RefuseAndComplainOrderDetailsResponse> refuseAndComplainList, boolean isFromComplain) {
        this.context = context;
        this.refuseAndComplainList = refuseAndComplainList;
        this.isFromComplain = isFromComplain;
        options = new RequestOptions()
                .placeholder(R.drawable.ic_ad_placeholder);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_view_pending_complain, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        RefuseAndComplainOrderDetailsResponse response = refuseAndComplainList.get(position);
        // Glide replaces any earlier load into the same ImageView, so a recycled row does not end
        // up showing the previous item's image.
        Glide.with(context).load(response.getImageLink()).apply(options).into(holder.refuse_complain_iv);
        holder.refuse_complain_title_tv.setText(response.getDealTitle());

        holder.refuse_complain_msg.setText(response.getComments());

        // The deal id is made into a string by concatenating it with "", passed to
        // DigitConverter.toBanglaDigit, and then prefixed with a Bangla label; for id 123 the
        // converter receives "123".
        dealCode = "ডিল: " + DigitConverter.toBanglaDigit(response.getDealId() + "");
        holder.refuse_complain_deal_id.setText(dealCode);
        // The posted time is turned into a string the same way and handed to
        // DigitConverter.toFormattedBanglaDate for display.
        holder.refuse_complain_date.setText(DigitConverter.toFormattedBanglaDate(response.getPostedOnFormatTime() + ""));

    }

    @Override
    public int getItemCount() {
        return refuseAndComplainList.size();
    }

    /**
     * Replaces any previous listener; holders read the field when a click happens, so a listener
     * set after rows already exist still receives their clicks.
     */
    public void setOnItemClickListener(ComplainRvAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * onItemClicked fires for taps anywhere on the row, and onItemPhone fires only for the call
     * button.
     */
    public interface OnItemClickListener {
        void onItemClicked(View view, int position);

        void onItemPhone(View view, int position);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView refuse_complain_iv;
        TextView refuse_complain_title_tv, refuse_complain_msg, refuse_complain_date, refuse_complain_deal_id;
        LinearLayout refuse_complain_call_btn;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            refuse_complain_iv = itemView.findViewById(R.id.refuse_complain_iv);
            refuse_complain_title_tv = itemView.findViewById(R.id.refuse_complain_title_tv);
            refuse_complain_msg = itemView.findViewById(R.id.refuse_complain_msg);
            refuse_complain_deal_id = itemView.findViewById(R.id.refuse_complain_dealCode_tv);
            refuse_complain_date = itemView.findViewById(R.id.refuse_complain_date_text);
            refuse_complain_call_btn = itemView.findViewById(R.id.refuse_complain_call_btn);
            // getAdapterPosition is read when the click happens, not captured at bind time, so the
            // position stays correct after items move; it can be RecyclerView.NO_POSITION (-1)
            // while the row is being removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClicked(v, getAdapterPosition());
                    }

                }
            });
            // The call button handles its own click, so a tap on it reports onItemPhone without
            // also triggering the row's onItemClicked.
            refuse_complain_call_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemPhone(v, getAdapterPosition());
                    }
                }
            });

        }
    }
}
