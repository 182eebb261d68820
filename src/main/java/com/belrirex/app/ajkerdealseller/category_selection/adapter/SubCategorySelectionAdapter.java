/*
 * Lists subcategories, each with its name and a nested three-column grid of its sub-sub categories
 * built by Sub_Sub_adapter. Tapping the name opens DealUploadActivity for the subcategory itself,
 * while the nested grid handles taps on sub-sub categories. Both pass the full subcategory list
 * along, so the next screen receives all of it.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SubAndSubSubModel;
import com.belrirex.app.ajkerdealseller.deal_upload.DealUploadActivity;

import java.util.ArrayList;
import java.util.List;

public class SubCategorySelectionAdapter extends RecyclerView.Adapter<SubCategorySelectionAdapter.SubCategorySelectionViewHolder> {


    /**
     * Rows actually shown; subAndSubSubForAllData is only forwarded to the next screen and to the
     * nested adapters.
     */
    private List<SubAndSubSubModel> subAndSubSub;
    private List<SubAndSubSubModel> subAndSubSubForAllData;
    private int catId;



    public SubCategorySelectionAdapter(List<SubAndSubSubModel> subAndSubSubForAllData, List<SubAndSubSubModel> subAndSubSub, int catId){
        this.subAndSubSub = subAndSubSub;
        this.subAndSubSubForAllData = subAndSubSubForAllData;
        this.catId = catId;
    }

    @NonNull
    @Override
    public SubCategorySelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_wise_product_cardview, parent, false);
        return new SubCategorySelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategorySelectionViewHolder holder, final int position) {

        holder.subCategoryName.setText(subAndSubSub.get(position).getSubcategory());
        holder.subCategoryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras mark a plain subcategory choice: subSubCatID is 0 and the sub-sub
                // name is the fixed text "No Sub Sub", whereas Sub_Sub_adapter fills these from
                // the tapped item.
                Bundle bundle = new Bundle();
                // The cast needs the list passed in to be an ArrayList of Parcelable items at run
                // time; otherwise the tap throws ClassCastException.
                bundle.putParcelableArrayList("sud_subSub", (ArrayList<? extends Parcelable>) subAndSubSubForAllData);
                bundle.putInt("catID",catId);
                bundle.putInt("subCatID",subAndSubSub.get(position).getSubcategoryID());
                bundle.putInt("subSubCatID",0);
                bundle.putString("subCatName",subAndSubSub.get(position).getSubcategory());
                bundle.putString("subSubCatName","No Sub Sub");
                v.getContext().startActivity(new Intent(v.getContext(), DealUploadActivity.class).putExtras(bundle));
            }
        });
        // A fresh layout manager and adapter are set on every bind, so a recycled row never keeps
        // the sub-sub items of the row it showed before.
        holder.subSubRecylerview.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(),3));
        holder.subSubRecylerview.setAdapter(new Sub_Sub_adapter(subAndSubSubForAllData,subAndSubSub.get(position).getSubSubCategory(),subAndSubSub.get(position).getSubcategory()));

    }

    @Override
    public int getItemCount() {
        return subAndSubSub.size();
    }

    public class SubCategorySelectionViewHolder extends RecyclerView.ViewHolder{

        TextView subCategoryName;
        RecyclerView subSubRecylerview;

        public SubCategorySelectionViewHolder(@NonNull View itemView) {
            super(itemView);

            subCategoryName = itemView.findViewById(R.id.subCategoryName);
            subSubRecylerview = itemView.findViewById(R.id.subSubRecylerView);
        }
    }


}
