/*
 * Creates row holders by view type: type 0 inflates the size header layout into an
 * EmptyViewHolder, type 1 inflates the footer layout into a ViewHolder, and any other type returns
 * null. getItemViewType defers to the base class, getItemCount returns 0, and binding only casts a
 * type-0 holder without setting any data.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.Sizes.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;

public class SizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder =null;
        switch (viewType) {
            case 0:
                View view1= View.inflate(parent.getContext(), R.layout.layout_size_header,null);
                viewHolder = new EmptyViewHolder(view1);
                return  viewHolder;

            case 1:

                View view2= View.inflate(parent.getContext(), R.layout.layout_size_footer,null);
                viewHolder = new ViewHolder(view2);
                return  viewHolder;
        }
        // Reached only for a view type other than 0 or 1, returning the null holder.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0){
            final EmptyViewHolder viewHolder = (EmptyViewHolder)holder;
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return 0;
    }
    class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    class EmptyViewHolder extends RecyclerView.ViewHolder{

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
