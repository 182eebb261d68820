/*
 * Binds a list of strings to rows of adapter_deal_status and passes each row tap to the registered
 * RVClickListener as its current adapter position. It can also drop a row from both the list and
 * the display.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;

import java.util.List;

public class AdapterActionStatus extends RecyclerView.Adapter<AdapterActionStatus.ViewHolderStatus> {
    private RVClickListener mRVClickListener;
    private List<String> mStringList;
    private Context mContext;


    public AdapterActionStatus(Context mContext, List<String> stringList) {
        this.mContext = mContext;
        // Keeps the caller's list itself, so removals below also change the caller's list.
        this.mStringList = stringList;
    }

    public class ViewHolderStatus extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTextViewDealStatus;

        public ViewHolderStatus(View itemView) {
            super(itemView);
            mTextViewDealStatus = itemView.findViewById(R.id.textViewDealStatus);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition reflects earlier removals, so the position matches the list's
            // current contents.
            mRVClickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    @NonNull
    @Override
    public AdapterActionStatus.ViewHolderStatus onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_deal_status, parent, false);
        return new ViewHolderStatus(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderStatus holder, int position) {

        holder.mTextViewDealStatus.setText(mStringList.get(position));

    }

    @Override
    public int getItemCount() {
        return mStringList.size();
    }

    // interface
    public void setOnItemClickListener(RVClickListener rvClickListener) {
        // Holders read this field on every click, so it has to be set before rows are tapped.
        this.mRVClickListener = rvClickListener;
    }

    public interface RVClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Example: removing position 1 from [a, b, c] leaves [a, c], and notifyItemRemoved shifts c to
     * position 1 without rebinding the whole list.
     */
    public void removeItemAtPosition(int pos){
        mStringList.remove(pos);
        notifyItemRemoved(pos);
    }

}
