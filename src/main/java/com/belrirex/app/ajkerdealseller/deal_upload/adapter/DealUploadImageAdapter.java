/*
 * Shows picked deal images as small previews, each loaded by Glide from the string at that
 * position of the caller's list. Each preview has a minus icon, and a tap on it goes to the
 * listener set with setClickListenr as the item's adapter position. The adapter removes nothing
 * itself, so the caller decides what to do with the list and must notify the adapter after
 * changing it.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DealUploadImageAdapter extends RecyclerView.Adapter<DealUploadImageAdapter.viewholderCustom> {

    public static final String TAG = "DealUploadImageAdapter";
    List<String> imageList;
    /**
     * Receives only minus-icon taps. The rest of the row has no click handler here.
     */
    public ClickEventInterface clickEventInterface;

    public DealUploadImageAdapter(List<String> mImageProductList) {
        this.imageList = mImageProductList;
    }

    public interface ClickEventInterface {
        public void clickEventMethod(int position);
    }

    public void setClickListenr(ClickEventInterface clickEventInterface) {
        this.clickEventInterface = clickEventInterface;
    }

    @NonNull
    @Override
    public viewholderCustom onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_upload_image, parent, false);
        return new viewholderCustom(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholderCustom holder, final int position) {
        // Skipping both the disk and memory caches means each bind loads the image again, so a
        // changed file under the same path is never shown from an old cached copy. override(300,
        // 200) keeps the decoded bitmap small for the preview.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .override(300, 200);

        // thumbnail(0.1f) first shows a copy at a tenth of the requested size while the full
        // preview loads.
        Glide.with(holder.itemView.getContext()).load(imageList.get(position)).apply(requestOptions).thumbnail(0.1f).into(holder.imageDealPic);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    class viewholderCustom extends RecyclerView.ViewHolder {
        ImageView imageMinusIcon;


        ImageView imageDealPic;

        public viewholderCustom(@NonNull View itemView) {
            super(itemView);
            imageDealPic = itemView.findViewById(R.id.imageDealPic);
            imageMinusIcon = itemView.findViewById(R.id.icon_minus);
            imageMinusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the reported index matches the
                    // list as the adapter currently sees it. The listener must be set before the
                    // icon is tapped.
                    clickEventInterface.clickEventMethod(getAdapterPosition());
                }
            });
        }
    }
}
