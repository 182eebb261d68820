/*
 * Shows a horizontal strip of circular deal images, each with a count of new orders. The image
 * address is built from a constant prefix, the row's folder name and a constant suffix, and Glide
 * loads it with the context passed to the constructor. Each holder registers itself as the click
 * handler for its row and forwards the adapter position and view to the listener stored through
 * setOnItemClickListener.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.RecentNewOrdersPayLoadModel;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewOrderHorizontalImageAdapter extends RecyclerView.Adapter<NewOrderHorizontalImageAdapter.DataObjectHolder> {
    private static String LOG_TAG="MyRecyclerViewAdapter";
    /**
     * Prefix and suffix around a row's folder name; together they form the full image address for
     * that deal.
     */
    private final String IMAGE_LINK="https://static.marketplace.example/images/deals/";
    private final String IMAGE_EXTENSION="/smallimage1.jpg";
    private List<RecentNewOrdersPayLoadModel> mDataset;
    private RVClickListener mRVClickListener;
    private Context mContext;

    public NewOrderHorizontalImageAdapter(List<RecentNewOrdersPayLoadModel> myDataset, Context context) {
        this.mContext=context;
        this.mDataset=myDataset;
        // Calling size() requires a non-null list at construction time.
        Log.d("newOrder1","NewOrderHorizontalImageAdapter: "+mDataset.size());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView mTextViewCount;
        private CircleImageView circleImageView;

        public DataObjectHolder(View itemView) {
            super(itemView);
            circleImageView=itemView.findViewById(R.id.circleImageViewItem);
            mTextViewCount=itemView.findViewById(R.id.textviewcountOrder);
            // The holder is its own click handler, set once when it is created, so recycled rows
            // do not stack listeners.
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // No null check is made here, so setOnItemClickListener must be called before any row
            // can be tapped; otherwise a tap throws a NullPointerException.
            mRVClickListener.onItemClick(getAdapterPosition(),view);
        }
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // Glide uses the constructor's context rather than the item view's, so the request
        // lifecycle follows that context.
        Glide.with(mContext).load(IMAGE_LINK
        +mDataset.get(position).getmFolderName()+IMAGE_EXTENSION)
                .into(holder.circleImageView);
        holder.mTextViewCount.setText(DigitConverter.toBanglaDigit
                (String.valueOf(mDataset.get(position).getmDealCount())));
    }

    @Override
    public NewOrderHorizontalImageAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_image_layout,parent,false);
        NewOrderHorizontalImageAdapter.DataObjectHolder dataObjectHolder=new NewOrderHorizontalImageAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    public void setOnItemClickListener(RVClickListener RVClickListener){
        this.mRVClickListener=RVClickListener;
    }

    public interface RVClickListener{
        void onItemClick(int position,View v);
    }
}
