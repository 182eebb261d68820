/*
 * Binds each MerchantProductPackageModel in a caller-owned list to a row showing a 1-based row
 * number, date, codes, title, size, colour, quantity and product image. Numbers are converted with
 * DigitConverter.toBanglaDigit before display. Each row's send button is enabled or faded
 * according to the model's isButtonActive flag. A tap on the button is reported through
 * SendCourierInterface with the row's current adapter position, and the owner turns that into a
 * list lookup.
 */
package com.belrirex.app.ajkerdealseller.courier_info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantProductPackageModel;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class InfoPrintMainRvAdapter extends RecyclerView.Adapter<InfoPrintMainRvAdapter.MyViewHolder> {

    private Context context;
    /**
     * This is the caller's list, used by reference and never modified here; the caller must notify
     * the adapter after changing it.
     */
    private List<MerchantProductPackageModel> merchantProductPackageModelsList;
    /**
     * This holds the 1-based number of the row bound last and is overwritten on every bind, so it
     * only means something inside onBindViewHolder.
     */
    int custPosition;

    InfoPrintMainRvAdapter(Context context, List<MerchantProductPackageModel> merchantProductPackageModelsList) {
        this.context = context;
        this.merchantProductPackageModelsList = merchantProductPackageModelsList;
    }

    // listener for the send button click
    private SendCourierInterface sendCourierInterface;

    public void sendCourierSetOnClick(SendCourierInterface sendCourierInterface) {
        this.sendCourierInterface = sendCourierInterface;
    }

    // callback for the send button click
    public interface SendCourierInterface {
        public void sendCourierClickEvent(int position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_main_print_lay, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Displayed numbering starts at 1: position 0 becomes 1, which is turned into the string
        // "1" and then converted by DigitConverter.
        custPosition = position + 1;
        holder.tv_info_print_no.setText(DigitConverter.toBanglaDigit(custPosition + ""));
        // Concatenating with "" turns any value into text; a null reference shows as the word
        // "null".
        holder.tv_info_print_date.setText(merchantProductPackageModelsList.get(position).getPostedOn() + "");
        holder.tv_info_print_booking_code.setText(DigitConverter.toBanglaDigit(merchantProductPackageModelsList.get(position).getBookingCode() + ""));
        holder.tv_info_print_deal_code.setText(DigitConverter.toBanglaDigit(merchantProductPackageModelsList.get(position).getDealId() + ""));
        holder.tv_info_print_deal_ttle.setText(merchantProductPackageModelsList.get(position).getDealTitle() + "");
        holder.tv_info_print_size.setText(merchantProductPackageModelsList.get(position).getSizes() + "");
        holder.tv_info_print_color.setText(merchantProductPackageModelsList.get(position).getColors() + "");
        holder.tv_info_print_quantity.setText(DigitConverter.toBanglaDigit(merchantProductPackageModelsList.get(position).getCouponQtn() + ""));

        // A value of 0 disables and fades the button to 20% opacity, and any other value enables
        // it. Both branches set enabled and alpha because holders are recycled, so without the
        // else a reused row would keep a faded, disabled button.
        if (merchantProductPackageModelsList.get(position).getIsButtonActive() == 0) {
            holder.btn_info_print_send.setEnabled(false);
            holder.btn_info_print_send.setAlpha(0.20f);
        } else {
            holder.btn_info_print_send.setEnabled(true);
            holder.btn_info_print_send.setAlpha(1.0f);
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_ad_placeholder);
        // The placeholder shows until the image loads; loading into an ImageView that Glide
        // already serves replaces that view's earlier request when the holder is reused.
        Glide.with(context).load(merchantProductPackageModelsList.get(position).getImageLink()).apply(options).into(holder.iv_info_print_product);
    }

    @Override
    public int getItemCount() {
        return merchantProductPackageModelsList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_info_print_no, tv_info_print_date, tv_info_print_booking_code,
                tv_info_print_deal_code, tv_info_print_deal_ttle, tv_info_print_size, tv_info_print_color,
                tv_info_print_quantity;
        Button btn_info_print_send;
        ImageView iv_info_print_product;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_info_print_no = itemView.findViewById(R.id.tv_info_print_no);
            tv_info_print_date = itemView.findViewById(R.id.tv_info_print_date);
            tv_info_print_booking_code = itemView.findViewById(R.id.tv_info_print_booking_code);
            tv_info_print_deal_code = itemView.findViewById(R.id.tv_info_print_deal_code);
            tv_info_print_deal_ttle = itemView.findViewById(R.id.tv_info_print_deal_ttle);
            tv_info_print_size = itemView.findViewById(R.id.tv_info_print_size);
            tv_info_print_color = itemView.findViewById(R.id.tv_info_print_color);
            tv_info_print_quantity = itemView.findViewById(R.id.tv_info_print_quantity);
            iv_info_print_product = itemView.findViewById(R.id.iv_info_print_product);
            btn_info_print_send = itemView.findViewById(R.id.btn_info_print_send);

            btn_info_print_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position, which may differ from
                    // the one it was bound at after list changes, and -1 when the holder has no
                    // position.
                    sendCourierInterface.sendCourierClickEvent(getAdapterPosition());
                }
            });
        }
    }
}
