/*
 * Lists sub-subcategories with their names and small network icons, using the same row layout as
 * the subcategory list. Unlike that adapter, it takes no category ID when built, and each row
 * reads both IDs for its icon from its own subSubCategory item. Taps go to the listener set
 * through setOnItemClickListener with the position and the full list, and that listener must be
 * set before the first tap.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.subSubCategory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class subSubAdapter extends RecyclerView.Adapter<subSubAdapter.ColorViewholder> {

    /**
     * The caller's list of subSubCategory items, read on each bind, count and tap.
     */
    private List<subSubCategory> arraylistForAllSubAndSubSub;
    private clickListenCourierListForColor mClickForColor;

    public subSubAdapter(List<subSubCategory> model) {
        this.arraylistForAllSubAndSubSub = model;
    }

    public interface clickListenCourierListForColor {
        public void onClick(int position, View v, List<subSubCategory> expenseModelList);
    }

    public void setOnItemClickListener(clickListenCourierListForColor listener) {
        this.mClickForColor = listener;
    }

    @Override
    public subSubAdapter.ColorViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Inflate layout
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View singlecolorView = inflater.inflate(R.layout.singel_sub_name, parent, false);
        subSubAdapter.ColorViewholder viewholder = new subSubAdapter.ColorViewholder(singlecolorView);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull subSubAdapter.ColorViewholder holder, int position) {
        // The label comes from the sub-subcategory, but the icon below uses only the category and
        // subcategory IDs. So all sub-subcategories under one subcategory show the same icon.
        holder.colorName.setText(arraylistForAllSubAndSubSub.get(position).getSubSubcategory());
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.cat_image).override(20, 20);
        // The icon URL is built from the category ID and the subcategory ID, as in
        // SubCategoryAdapter, so category 5 with subcategory ID 12 gives
        // ".../subcategoriesicon/5/12.png". The icon is decoded at 20x20 px behind the cat_image
        // placeholder.
        Glide.with(holder.itemView.getContext())
                .load("https://static.marketplace.example/images/appimages/subcategoriesicon/" + String.valueOf(arraylistForAllSubAndSubSub.get(position).getCategoryID()) + "/" +
                        String.valueOf(arraylistForAllSubAndSubSub.get(position).getSubcategoryID()) + ".png")
                .apply(requestOptions).thumbnail(0.1f)
                .into(holder.singleView);
        // Logs the built icon address at error level under the tag "subImageCheck" on every bind.
        Log.e("subImageCheck", "onBindViewHolder: " + "https://static.marketplace.example/images/appimages/subcategoriesicon/" + String.valueOf(arraylistForAllSubAndSubSub.get(position).getCategoryID()) + "/" +
                String.valueOf(arraylistForAllSubAndSubSub.get(position).getSubcategoryID()) + ".png");

    }

    @Override
    public int getItemCount() {
        return arraylistForAllSubAndSubSub.size();
    }

    class ColorViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Both views are found by IDs shared with SubCategoryAdapter, since both adapters inflate
         * singel_sub_name.
         */
        ImageView singleView;
        TextView colorName;

        public ColorViewholder(@NonNull View itemView) {
            super(itemView);
            singleView = itemView.findViewById(R.id.single_sub_image);
            colorName = itemView.findViewById(R.id.colorText);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the tapped row's current adapter position and the whole list.
            mClickForColor.onClick(getAdapterPosition(), v, arraylistForAllSubAndSubSub);
        }
    }
}
