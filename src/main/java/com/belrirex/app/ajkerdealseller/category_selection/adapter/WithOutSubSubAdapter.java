/*
 * Shows a list of subcategories by name only, in the withoutsub card layout, and forwards taps to
 * a listener. The listener field uses CategorySelectionAdapter.RecyclerClick, so one
 * implementation can serve both adapters. recyclerClickEvent must be called before any tap, since
 * onClick calls the listener without a null check.
 */
package com.belrirex.app.ajkerdealseller.category_selection.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SubAndSubSubModel;

import java.util.List;

public class WithOutSubSubAdapter extends RecyclerView.Adapter<WithOutSubSubAdapter.CategorySelectionViewHolder> {

    private CategorySelectionAdapter.RecyclerClick recyclerClick;
    /**
     * Same item type that SubCategorySelectionAdapter uses; each item's getSubcategory supplies
     * the label.
     */
    private List<SubAndSubSubModel> categoryModelList;

    public WithOutSubSubAdapter(List<SubAndSubSubModel> categoryModelList) {
        this.categoryModelList = categoryModelList;
    }

    @NonNull
    @Override
    public WithOutSubSubAdapter.CategorySelectionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.withoutsub, viewGroup, false);
        return new WithOutSubSubAdapter.CategorySelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithOutSubSubAdapter.CategorySelectionViewHolder categorySelectionViewHolder, int i) {

        categorySelectionViewHolder.categoryName.setText(categoryModelList.get(i).getSubcategory());
        // Only logs, at error level with an empty tag, an image address built from the subcategory
        // name; no image is loaded here.
        Log.e("", "onBindViewHolder: "+"http://www.shop.example/images/AppImages/HomeCategoryLogoVs1P4/" + categoryModelList.get(i).getSubcategory() + ".png" );
    }

    @Override
    public int getItemCount() {
        return categoryModelList.size();
    }

    public class CategorySelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView categoryName;

        public CategorySelectionViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.textViewCategory);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the holder's current adapter position, which is RecyclerView.NO_POSITION (-1)
            // if the item was removed before the layout updated.
            recyclerClick.onRecSingleClick(getAdapterPosition(), v);
        }
    }

    public interface RecyclerClick {
        void onRecSingleClick(int position, View view);
    }

    public void recyclerClickEvent(CategorySelectionAdapter.RecyclerClick recyclerClick) {
        this.recyclerClick = recyclerClick;
    }
}
