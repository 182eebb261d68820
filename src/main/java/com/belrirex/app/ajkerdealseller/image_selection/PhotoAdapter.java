/*
 * Shows images loaded by Glide from the strings in contentList and tracks which adapter positions
 * are selected in a SparseBooleanArray. A tap on a photo is passed to the registered
 * OnItemClickListener with the holder's current position, and the adapter does not change
 * selection on its own. Selection changes only through toggleSelection, selectView or
 * removeSelection. Each of these calls notifyDataSetChanged, so every visible row rebinds and
 * shows or hides its selector overlay.
 */
package com.belrirex.app.ajkerdealseller.image_selection;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.MyPhotoViewHolder> {

    private ArrayList<String> contentList;
    /**
     * Per instance, so the listener lives only as long as this adapter.
     */
    private OnItemClickListener itemClickListener;
    private Context context;
    /**
     * Holds only selected positions, as true; selectView deletes a key instead of storing false,
     * so size() equals the number of selected items. Keys are indices into contentList, so a
     * selection stays on the same index if the list changes.
     */
    private SparseBooleanArray mSelectedItemsIds;
    private int selectionLimit = 10;

    /**
     * Returns the live array, not a copy; after removeSelection replaces the field, an array
     * returned earlier still holds the old selection.
     */
    public SparseBooleanArray getmSelectedItemsIds() {
        return mSelectedItemsIds;
    }

    public PhotoAdapter(Context context, ArrayList<String> mediaArrayList) {
        this.context = context;
        this.contentList = mediaArrayList;
        mSelectedItemsIds = new SparseBooleanArray();
    }

    @Override
    public MyPhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.all_photo_layout, viewGroup, false);
        return new MyPhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyPhotoViewHolder myViewHolder, int position) {
        String url = contentList.get(position);
        Glide.with(context).load(url).into(myViewHolder.photoView);
        // get returns false for positions never stored, so unselected rows hide the overlay. Both
        // branches are needed because recycled holders may still carry a previous row's
        // visibility.
        if(mSelectedItemsIds.get(position)){
            myViewHolder.selectorLayout.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.selectorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return contentList == null ? 0 : contentList.size();
    }

    public class MyPhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView photoView;
        RelativeLayout selectorLayout;

        public MyPhotoViewHolder(final View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photo_img);
            selectorLayout = itemView.findViewById(R.id.selector_layout);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time rather than bind time, so the
                    // reported position stays correct after rows shift.
                    itemClickListener.onItemClick(v, getAdapterPosition());

                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    private void setSelectionLimit(int selectionLimit) {
        this.selectionLimit = selectionLimit;
    }

    public void toggleSelection(int position) {
        // Missing keys read as false, so the first call on position 4 selects it and a second call
        // on 4 deselects it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // Swaps in a fresh array rather than clearing the old one, then rebinds every row so all
        // overlays hide.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean value) {
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

}
