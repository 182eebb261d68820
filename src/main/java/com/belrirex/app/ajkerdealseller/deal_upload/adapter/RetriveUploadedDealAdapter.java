/*
 * Lists deals saved on the device as cards, each with the deal's title, price, bullet description
 * and a thumbnail. Data flows from the SaveUploadDeal list given to the constructor straight into
 * onBindViewHolder, and nothing is fetched here. Taps on a whole card reach the listener set
 * through setOnItemClickListener with the position and the full list, so the caller picks the deal
 * back out by index. The listener must be set before the first tap, since the click handler calls
 * it without a check.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.database.model.SaveUploadDeal;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.jetbrains.annotations.NotNull;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RetriveUploadedDealAdapter extends RecyclerView.Adapter<RetriveUploadedDealAdapter.ShowDataViewHolder> {

    /**
     * The constructor replaces this empty ArrayList with its argument, so the adapter works on the
     * caller's list.
     */
    private List<SaveUploadDeal> mRetriveUploadedList = new ArrayList<>();
    private clickListenCourierList mClickListenCourierList;
    private Realm realmDatabase;

    public RetriveUploadedDealAdapter(List<SaveUploadDeal> retriveUploadedList) {
        this.mRetriveUploadedList = retriveUploadedList;
    }

    public interface clickListenCourierList {
        public void onClick(int position, View v, List<SaveUploadDeal> expenseModelList);
    }

    @NonNull
    @NotNull
    @Override
    public ShowDataViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.retrive_uploaded_deal_cardview, parent, false);
        return new ShowDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ShowDataViewHolder holder, int position) {
        holder.mDealTitle.setText(mRetriveUploadedList.get(position).getDealTitle());
        // For a price of 500 the card reads "Price : 500 taka".
        holder.mDealPrice.setText("Price : " + mRetriveUploadedList.get(position).getDealPrice() + " taka");
        holder.mDealDescription.setText(mRetriveUploadedList.get(position).getBulletDescription());

        // Thumbnail is the first saved image, loaded from local storage
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.progress_animation);
        // get(0) means every saved deal needs at least one stored image. The path is opened as a
        // local File, not a URL, and the progress_animation drawable shows until the image loads.
        Glide.with(holder.itemView.getContext()).load(new File(mRetriveUploadedList.get(position).getRealmImageList().get(0).getmSingleImageInRealm())).
                apply(requestOptions)
                .into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return mRetriveUploadedList.size();
    }

    public class ShowDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private TextView mDealTitle;
        private TextView mDealDescription;
        private TextView mDealPrice;

        public ShowDataViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            // The whole card is clickable, not just one child view.
            itemView.setOnClickListener(this);
            mDealTitle = itemView.findViewById(R.id.dealName);
            mDealDescription = itemView.findViewById(R.id.tv_description);
            mDealPrice = itemView.findViewById(R.id.retrive_deal_price);
            imageView = itemView.findViewById(R.id.image_icon_save_deal);
        }

        @Override
        public void onClick(View v) {
            // Passes the tapped card's current adapter position together with the whole list.
            mClickListenCourierList.onClick(getAdapterPosition(), v, mRetriveUploadedList);
        }
    }

    public void setOnItemClickListener(clickListenCourierList listener) {
        this.mClickListenCourierList = listener;
    }
}
