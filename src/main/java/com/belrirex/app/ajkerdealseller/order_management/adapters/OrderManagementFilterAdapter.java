/*
 * Shows the tag text of each FilterDataModel as one row item and reports a tap, with the tapped
 * position, to the listener. The adapter reads the list at bind and count time rather than keeping
 * a snapshot, so it only shows a change after the caller calls a notify method.
 */
package com.belrirex.app.ajkerdealseller.order_management.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.order_management.models.FilterDataModel;

import java.util.List;

/**
 * The active filters of the order list as removable chips. The list is the caller's own, so the
 * caller removes the tapped filter from it and notifies this adapter.
 */
public class OrderManagementFilterAdapter extends RecyclerView.Adapter<OrderManagementFilterAdapter.ViewHolder> {
    /**
     * Null until setOnItemClickLister is called; taps are ignored until then.
     */
    private OnItemClickLister mOnItemClickLister;
    private Context mContext;
    private List<FilterDataModel> mDataList;

    public OrderManagementFilterAdapter(Context mContext, List<FilterDataModel> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_view_filter_tag, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binds only the tag text, taken from the list at bind time.
        holder.filterTagTV.setText(mDataList.get(position).getFilterTag());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView filterTagTV;

        public ViewHolder(@NonNull View view) {
            super(view);

            filterTagTV = view.findViewById(R.id.item_filter_tag_text);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so it reflects removals already
                    // notified. It is NO_POSITION for a holder whose item was just removed, and
                    // such taps are skipped.
                    if (mOnItemClickLister != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickLister.onItemClicked(view, getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickLister(OnItemClickLister mOnItemClickLister) {
        this.mOnItemClickLister = mOnItemClickLister;
    }

    public interface OnItemClickLister {
        void onItemClicked(View view, int position);
    }
}
