/*
 * Fills a three-column grid of sub-sub category cells and draws divider lines between them, hiding
 * the dividers that would sit on the grid's outer edge. A tap on a cell opens DealUploadActivity
 * with the category, subcategory and sub-sub category ids taken from that cell. It also passes the
 * parent subcategory name and the full list handed in from SubCategorySelectionAdapter.
 */
package com.belrirex.app.ajkerdealseller.category_selection.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SubAndSubSubModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.subSubCategory;
import com.belrirex.app.ajkerdealseller.deal_upload.DealUploadActivity;

import java.util.ArrayList;
import java.util.List;

public class Sub_Sub_adapter extends RecyclerView.Adapter<Sub_Sub_adapter.subSubViewholder> {


    List<subSubCategory> SubSubCategory;
    List<SubAndSubSubModel> subAndSubSub;
    String subCatName;
    /**
     * Next position whose vertical divider is hidden: 2, then 5, 8 and so on, the last cell of
     * each row. It advances by 3 each time that position is bound.
     */
    int postionNo = 2;

    public Sub_Sub_adapter(List<SubAndSubSubModel> subAndSubSub, List<subSubCategory> SubSubCategory, String subCatName){
        this.SubSubCategory = SubSubCategory;
        this.subAndSubSub = subAndSubSub;
        this.subCatName = subCatName;
    }

    @NonNull
    @Override
    public subSubViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_sub_sub_recylerview, parent, false);
        return new subSubViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull subSubViewholder viewholder, final int position) {

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Every id comes from the tapped cell, so subSubCatID here is the real sub-sub id
                // rather than the 0 that a subcategory tap sends.
                bundle.putParcelableArrayList("sud_subSub", (ArrayList<? extends Parcelable>) subAndSubSub);
                bundle.putInt("catID",SubSubCategory.get(position).getCategoryID());
                bundle.putInt("subCatID",SubSubCategory.get(position).getSubcategoryID());
                bundle.putInt("subSubCatID",SubSubCategory.get(position).getSubSubcategoryID());
                bundle.putString("subCatName",subCatName);
                bundle.putString("subSubCatName",SubSubCategory.get(position).getSubSubcategory());
                v.getContext().startActivity(new Intent(v.getContext(), DealUploadActivity.class).putExtras(bundle));
            }
        });
        viewholder.textView.setText(SubSubCategory.get(position).getSubSubcategory());
        if (position == postionNo){
            viewholder.view.setVisibility(View.GONE);
            postionNo = postionNo +3;
        }
        // The remainder is the number of cells in the last row, with 0 meaning that row is full.
        // This holds because SubCategorySelectionAdapter sets a three-column layout.
        int itemForRowOne = SubSubCategory.size()%3;
        // Bottom dividers are hidden for every cell in the last row: 9 items give remainder 0 and
        // hide positions 6, 7 and 8, 7 items give 1 and hide only 6, and 8 items give 2 and hide 6
        // and 7.
        if (itemForRowOne == 0){
            if (position == SubSubCategory.size()-1){
                viewholder.viewHorizontal.setVisibility(View.GONE);
            }else if (position == SubSubCategory.size()-2){
                viewholder.viewHorizontal.setVisibility(View.GONE);
            }
            else if (position == SubSubCategory.size()-3){
                viewholder.viewHorizontal.setVisibility(View.GONE);
            }
        }
        if (itemForRowOne == 1){
            if (position == SubSubCategory.size()-1){
                viewholder.viewHorizontal.setVisibility(View.GONE);
            }
        }
        if (itemForRowOne == 2){
            if (position == SubSubCategory.size()-1){
                viewholder.viewHorizontal.setVisibility(View.GONE);
            }else if (position == SubSubCategory.size()-2){
                viewholder.viewHorizontal.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return SubSubCategory.size();
    }

    public static class subSubViewholder extends RecyclerView.ViewHolder{

        TextView textView;
        /**
         * view is the vertical divider and viewHorizontal the horizontal one, both looked up by id
         * in the cell layout.
         */
        View view, viewHorizontal;

        public subSubViewholder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.sub_sub_name);
            view = itemView.findViewById(R.id.verticalView);
            viewHorizontal = itemView.findViewById(R.id.horizontalView);
        }
    }
}
