/*
 * Shows only an image for each refused or complained order, with a placeholder drawable while it
 * loads. Rows are inflated and images loaded using the context given to the constructor. Each
 * holder's constructor installs one click listener, which forwards the view and the current
 * adapter position to mOnItemClickListener if one has been set. The list is held by reference and
 * read directly for the count and for binding.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.RefuseAndComplainOrderDetailsResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PendingComplainRvAdapter extends RecyclerView.Adapter<PendingComplainRvAdapter.MyViewHolder> {

    private Context context;
    private List<RefuseAndComplainOrderDetailsResponse> refuseAndComplainOrderDetailsResponses;
    private OnItemClickListener mOnItemClickListener;

    public PendingComplainRvAdapter(Context context,
                                    List<RefuseAndComplainOrderDetailsResponse> refuseAndComplainOrderDetailsResponses) {
        this.context = context;
        this.refuseAndComplainOrderDetailsResponses = refuseAndComplainOrderDetailsResponses;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                           int viewType) {
        // Inflating with the parent and attachToRoot false lets the row take the parent's layout
        // params, while RecyclerView handles the attachment itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_items_pending_complain, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The placeholder fills the view until the image arrives, so a recycled row never briefly
        // shows the previous row's picture.
        Glide.with(context)
                .load(refuseAndComplainOrderDetailsResponses.get(position).getImageLink())
                .apply(new RequestOptions().placeholder(R.drawable.ic_ad_placeholder))
                .into(holder.img_view);

    }

    @Override
    public int getItemCount() {
        return refuseAndComplainOrderDetailsResponses.size();
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(View v,int position);
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_view;
        public MyViewHolder(View itemView) {
            super(itemView);

            img_view=itemView.findViewById(R.id.img_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Taps before a listener is set are ignored instead of throwing.
                    if (mOnItemClickListener != null) {
                        // The position is looked up at tap time and can be
                        // RecyclerView.NO_POSITION (-1) during a pending update; it is passed to
                        // the listener unchanged.
                        mOnItemClickListener.onItemClicked(view,getAdapterPosition());
                    }
                }
            });
        }

    }
}
