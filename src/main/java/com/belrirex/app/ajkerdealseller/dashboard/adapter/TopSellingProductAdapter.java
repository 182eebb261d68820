/*
 * Binds each top selling product to a row with the deal title and id, the sold count and an image.
 * The image URL is built by concatenating the fixed base, the product's folder name and a fixed
 * file suffix, and Glide loads it. Row taps go to the optional RVClickListener, which holders
 * reach through the enclosing adapter.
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
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.TopSellingProductsPayloadModel;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The merchant's top selling products: image, title with deal id, and how many were sold.
 */
public class TopSellingProductAdapter extends RecyclerView.Adapter<TopSellingProductAdapter.DataObjectHolder> {

    /**
     * Fixed start of every image URL; the product's folder name and IMAGE_EXTENSION are appended
     * to it.
     */
    private final String IMAGE_LINK = "https://static.marketplace.example/images/deals/";
    private final String IMAGE_EXTENSION = "/smallimage1.jpg";

    private List<TopSellingProductsPayloadModel> mDataset;
    private Context mContext;
    private RVClickListener mRVClickListener;

    public TopSellingProductAdapter(List<TopSellingProductsPayloadModel> dataset, Context context) {
        this.mDataset = dataset;
        this.mContext = context;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_layout_top_selling_product, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        TopSellingProductsPayloadModel model = mDataset.get(position);
        // Shows the deal title with the deal id in parentheses after it; the id is passed through
        // DigitConverter.toBanglaDigit first, as is the sold total on the next line.
        holder.mTextViewTitle.setText(model.getmDealTitle() + " (" + DigitConverter.toBanglaDigit(model.getmDealId()) + ")");
        // The total sits between a fixed Bangla prefix and suffix.
        holder.mTextViewCount.setText("মোট বিক্রি : " + DigitConverter.toBanglaDigit(model.getmTotal()) + " টি");
        // Example: a folder name of "x1" loads the base, then "x1", then "/smallimage1.jpg"; a
        // null folder name is concatenated as the text "null".
        Glide.with(mContext)
                .load(IMAGE_LINK + model.getmFolderName() + IMAGE_EXTENSION)
                .apply(new RequestOptions().placeholder(R.drawable.ic_ad_placeholder))
                .into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public void setOnItemClickListener(RVClickListener clickListener) {
        this.mRVClickListener = clickListener;
    }

    public interface RVClickListener {
        void onItemClick(int pos, View v);
    }

    class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mImageView;
        TextView mTextViewTitle;
        TextView mTextViewCount;

        DataObjectHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.imageViewTopSelling);
            mTextViewTitle = itemView.findViewById(R.id.textViewTopSellingTitle);
            mTextViewCount = itemView.findViewById(R.id.textViewTopSellingCount);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being removed,
            // and that value is passed on unchanged.
            if (mRVClickListener != null) {
                mRVClickListener.onItemClick(getAdapterPosition(), v);
            }
        }
    }
}
