/*
 * Binds each review in the list to a card row. The four comment fields are joined into one text by
 * appendLine, the card is tinted with the single colour string given to the constructor, and Glide
 * loads the deal image. Row taps go to the optional RVClickListener, which holders reach through
 * the enclosing adapter.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ReviewDetailsPayloadModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * One row per review: the deal's image and title, the stars given and the customer's comments,
 * on a card of the colour the review kind is shown in.
 */
public class ReviewDetailsAdapter extends RecyclerView.Adapter<ReviewDetailsAdapter.ReviewHolder> {

    private List<ReviewDetailsPayloadModel> mDataset;
    private Context mContext;
    /**
     * One colour string shared by every card and parsed with Color.parseColor; when it is null or
     * empty, the layout's own card colour is kept.
     */
    private String mCardColor;
    /**
     * Optional; rows stay clickable while it is null, and their clicks are then ignored.
     */
    private RVClickListener mRVClickListener;

    public ReviewDetailsAdapter(List<ReviewDetailsPayloadModel> dataset, Context context, String cardColor) {
        this.mDataset = dataset;
        this.mContext = context;
        this.mCardColor = cardColor;
    }

    @NonNull
    @Override
    public ReviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_review_details, parent, false);
        return new ReviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewHolder holder, int position) {
        ReviewDetailsPayloadModel model = mDataset.get(position);
        holder.mTitle.setText(model.getmDealTitle());
        holder.mRating.setRating(model.getRating());

        // The four comment fields are added in a fixed order, each on its own line, and any empty
        // or null field is left out.
        StringBuilder comment = new StringBuilder();
        appendLine(comment, "পণ্যের মান", model.getmProductQltyComment());
        appendLine(comment, "সামগ্রিক অভিজ্ঞতা", model.getOverAllExperience());
        appendLine(comment, "সময়মতো ডেলিভারি", model.getDeliveryServiceOnTime());
        appendLine(comment, "দাম অনুযায়ী মান", model.getPriceQuality());
        holder.mComment.setText(comment.toString());

        if (mCardColor != null && !mCardColor.isEmpty()) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
            // bad colour fails as soon as a row is bound.
            holder.mCard.setCardBackgroundColor(Color.parseColor(mCardColor));
        }

        // Glide shows the placeholder while the image loads.
        Glide.with(mContext)
                .load(model.getmImageLink())
                .apply(new RequestOptions().placeholder(R.drawable.ic_ad_placeholder))
                .into(holder.mImage);
    }

    /**
     * Appends "label : value" and puts a newline before it only when the builder already holds
     * text, so there is never a leading or trailing newline. Example: with only the first and
     * third values set, the result is exactly two lines, the first label's and the third's; with
     * no value set, the builder stays empty and the comment view shows nothing.
     */
    private static void appendLine(StringBuilder builder, String label, String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        if (builder.length() > 0) {
            builder.append('\n');
        }
        builder.append(label).append(" : ").append(value);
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

    class ReviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView mCard;
        ImageView mImage;
        TextView mTitle;
        RatingBar mRating;
        TextView mComment;

        ReviewHolder(View itemView) {
            super(itemView);
            mCard = itemView.findViewById(R.id.review_details_card);
            mImage = itemView.findViewById(R.id.review_details_image);
            mTitle = itemView.findViewById(R.id.review_details_title);
            mRating = itemView.findViewById(R.id.review_details_rating);
            mComment = itemView.findViewById(R.id.review_details_comment);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mRVClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being
                // removed, and that value is passed on unchanged.
                mRVClickListener.onItemClick(getAdapterPosition(), v);
            }
        }
    }
}
