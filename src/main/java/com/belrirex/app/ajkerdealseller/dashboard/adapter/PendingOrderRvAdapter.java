/*
 * Shows recent new orders as a list of rows, each with a product image and a deal count. The
 * caller supplies the context and the order list at construction. A tap on a row reaches an
 * optional OnItemClickListener with the row's position, and only after setOnItemClickListener has
 * been called.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.RecentNewOrdersPayLoadModel;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;

import java.util.List;

public class PendingOrderRvAdapter extends RecyclerView.Adapter<PendingOrderRvAdapter.MyViewHolder> {

    /**
     * Used both to inflate rows and as the Glide context, so images load against this context and
     * not the parent's.
     */
    private Context context;
    /**
     * Held by reference. The adapter shows whatever the caller's list holds when RecyclerView next
     * asks for items.
     */
    private List<RecentNewOrdersPayLoadModel> mContentList;
    private OnItemClickListener mOnItemClickListener;

    public PendingOrderRvAdapter(Context context, List<RecentNewOrdersPayLoadModel> mContentList) {
        this.context = context;
        this.mContentList = mContentList;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false lets the row's own layout params apply while
        // leaving RecyclerView to attach the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_order_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The count is passed through String.valueOf before DigitConverter.toBanglaDigit. Glide
        // then loads the image link into the row's ImageView, replacing whatever a recycled row
        // showed.
        RecentNewOrdersPayLoadModel data = mContentList.get(position);
        holder.dealCount.setText(DigitConverter.toBanglaDigit(String.valueOf(data.getmDealCount())));
        Glide.with(context)
                .load(data.getProductImageLink())
                .into(holder.dealImage);
    }


    @Override
    public int getItemCount() {

        // A null list and an empty list both give 0 rows, so onBindViewHolder is never reached
        // with a null list.
        if (mContentList != null && !mContentList.isEmpty()) {
            return mContentList.size();
        } else {
            return 0;
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView dealImage;
        TextView dealCount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            dealImage = itemView.findViewById(R.id.item_home_order_item_image);
            dealCount = itemView.findViewById(R.id.item_home_order_item_count);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, taps are ignored. getAdapterPosition can be
                    // RecyclerView.NO_POSITION while the row is being removed or re-laid out.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClicked(view, getAdapterPosition());
                    }
                }
            });

        }
    }


    /**
     * Passing null turns row taps off again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }


}
