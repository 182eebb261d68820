// Stand-in for HFRecyclerView's com.mikhaellopez.hfrecyclerview.HFRecyclerView: a RecyclerView
// adapter over a list with an optional header row (position 0) and footer row (last position);
// subclasses make the three kinds of view holder and bind them.
package com.mikhaellopez.hfrecyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class HFRecyclerView<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private final List<T> mData;
    private final boolean mWithHeader;
    private final boolean mWithFooter;

    public HFRecyclerView(List<T> data, boolean withHeader, boolean withFooter) {
        mData = data;
        mWithHeader = withHeader;
        mWithFooter = withFooter;
    }

    protected abstract RecyclerView.ViewHolder getItemView(LayoutInflater inflater, ViewGroup parent);

    protected abstract RecyclerView.ViewHolder getHeaderView(LayoutInflater inflater, ViewGroup parent);

    protected abstract RecyclerView.ViewHolder getFooterView(LayoutInflater inflater, ViewGroup parent);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return getHeaderView(inflater, parent);
        } else if (viewType == TYPE_FOOTER) {
            return getFooterView(inflater, parent);
        }
        return getItemView(inflater, parent);
    }

    @Override
    public int getItemViewType(int position) {
        if (mWithHeader && position == 0) {
            return TYPE_HEADER;
        }
        if (mWithFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int count = mData == null ? 0 : mData.size();
        return count + (mWithHeader ? 1 : 0) + (mWithFooter ? 1 : 0);
    }
}
