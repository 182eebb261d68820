/*
 * A RecyclerView adapter for the horizontal thumbnail strip. It creates one row per small URL,
 * loads that URL with Glide, and reports a tap on a row's image to the registered listener with
 * the tapped adapter position. The owner registers that listener with setOnItemClickListener, and
 * the click handler calls it directly. The big URL array is stored alongside the small one.
 */
package com.belrirex.app.ajkerdealseller.dealmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.bumptech.glide.Glide;

public class ZoomAdapter extends RecyclerView.Adapter<ZoomAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Both arrays are the caller's own references, assigned without copying.
     */
    private String[] smallImageArray;
    private String[] bigImageArray;

    private Context mContext;

    public ZoomAdapter(Context mContext, String[] smallImageArray, String[] bigImageArray ) {
        this.mContext = mContext;
        this.smallImageArray = smallImageArray;
        this.bigImageArray = bigImageArray;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Inflate the custom layout
        View dealImageView = layoutInflater.inflate(R.layout.row_zoom_image_layout, parent, false);

        // pass the view to the ViewHolder
        ViewHolder viewHolder = new ViewHolder(dealImageView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // thumbnail(0.1f) first shows a copy at 10% of the target size, then replaces it with the
        // full load.
        Glide.with(mContext)
                .load(smallImageArray[position])
                .thumbnail(0.1f)
                .into(holder.mDealImage);
    }

    @Override
    public int getItemCount() {
        // The row count follows smallImageArray, and a null array gives an empty strip.
        return smallImageArray != null ? smallImageArray.length : 0;
    }


    /**
     * A non-static inner class, so each holder can reach the adapter's mOnItemClickListener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mDealImage;

        public ViewHolder(View itemView) {
            super(itemView);

            mDealImage = itemView.findViewById(R.id.row_zoom_imageView);
            mDealImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns the row's current position in the adapter, which
                    // the activity uses as the pager page index.
                    mOnItemClickListener.OnItemClicked(v, getAdapterPosition());
                }
            });

        }

    }

    public interface OnItemClickListener {
        void OnItemClicked(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
