/*
 * Lists the subcategories of one category, each row showing the subcategory name beside a small
 * icon fetched over the network. The category ID is fixed for the whole adapter when it is built,
 * and each row adds its own subcategory ID, so the icon path comes from that pair. Row taps go to
 * the listener set through setOnItemClickListener with the position and the full SubAndSubSubModel
 * list, from which the caller reads the chosen subcategory.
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
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SubAndSubSubModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ColorViewholder> {

    private List<SubAndSubSubModel> arraylistForAllSubAndSubSub;
    private clickListenCourierListForColor mClickForColor;
    /**
     * Used in every row's icon path, so all items in the list are taken as belonging to this one
     * category.
     */
    private int mCatId;

    public SubCategoryAdapter(List<SubAndSubSubModel> model, int CatId) {
        this.arraylistForAllSubAndSubSub = model;
        this.mCatId = CatId;
    }

    public interface clickListenCourierListForColor {
        public void onClick(int position, View v, List<SubAndSubSubModel> expenseModelList);
    }

    public void setOnItemClickListener(clickListenCourierListForColor listener) {
        this.mClickForColor = listener;
    }

    @Override
    public SubCategoryAdapter.ColorViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Inflate layout
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View singlecolorView = inflater.inflate(R.layout.singel_sub_name, parent, false);
        SubCategoryAdapter.ColorViewholder viewholder = new SubCategoryAdapter.ColorViewholder(singlecolorView);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryAdapter.ColorViewholder holder, int position) {
        holder.colorName.setText(arraylistForAllSubAndSubSub.get(position).getSubcategory());
        // The cat_image placeholder shows while the icon loads, and override(20, 20) decodes the
        // icon at 20 by 20 pixels.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.cat_image).override(20, 20);
        // The icon path ends in the adapter's category ID, a slash, the row's subcategory ID and
        // ".png", so category 5 with subcategory 12 ends in "/5/12.png". thumbnail(0.1f) first
        // shows a copy at a tenth of the size.
        Glide.with(holder.itemView.getContext())
                .load("https://static.marketplace.example/images/appimages/subcategoriesicon/" + String.valueOf(mCatId) + "/" +
                        String.valueOf(arraylistForAllSubAndSubSub.get(position).getSubcategoryID()) + ".png")
                .apply(requestOptions).thumbnail(0.1f)
                .into(holder.singleView);
        // Logs the same icon address at error level under the tag "subImageCheck" on every bind.
        Log.e("subImageCheck", "onBindViewHolder: " + "https://static.marketplace.example/images/appimages/subcategoriesicon/" + String.valueOf(mCatId) + "/" +
                String.valueOf(arraylistForAllSubAndSubSub.get(position).getSubcategoryID()) + ".png");

    }

    @Override
    public int getItemCount() {
        return arraylistForAllSubAndSubSub.size();
    }

    class ColorViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
            // Passes the tapped row's current adapter position and the full list. The listener
            // must already be set.
            mClickForColor.onClick(getAdapterPosition(), v, arraylistForAllSubAndSubSub);
        }
    }
}
