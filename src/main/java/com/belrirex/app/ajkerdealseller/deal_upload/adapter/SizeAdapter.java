/*
 * Shows a list of size strings as plain text rows, one per entry of the caller's list. It follows
 * the color adapter's pattern without the swatch. Each row tap goes to the listener set through
 * setOnItemClickListener as the position, the row view and the whole list of sizes, and that
 * listener must be set before a row can be tapped.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;

import java.util.List;

public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.ColorViewholder> {

    /**
     * Holds size strings. The list is the caller's own and is used for binding, counting and
     * clicks.
     */
    List<String> colorModels;
    private clickListenCourierListForColor mClickForColor;

    public SizeAdapter(List<String> colorModels) {
        this.colorModels = colorModels;
    }

    public interface clickListenCourierListForColor {
        public void onClick(int position, View v, List<String> expenseModelList);
    }

    public void setOnItemClickListener(clickListenCourierListForColor listener) {
        this.mClickForColor = listener;
    }

    @Override
    public SizeAdapter.ColorViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Inflate layout
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View singlecolorView = inflater.inflate(R.layout.single_size_adpater, parent, false);
        SizeAdapter.ColorViewholder viewholder = new SizeAdapter.ColorViewholder(singlecolorView);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull SizeAdapter.ColorViewholder holder, int position) {
        // The string is shown unchanged, so a size "XL" appears as "XL".
        holder.colorName.setText(colorModels.get(position));
    }

    @Override
    public int getItemCount() {
        return colorModels.size();
    }

    class ColorViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView colorName;

        public ColorViewholder(@NonNull View itemView) {
            super(itemView);
            colorName = itemView.findViewById(R.id.colorText);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the tapped row's current adapter position and the whole size list.
            mClickForColor.onClick(getAdapterPosition(), v, colorModels);
        }
    }
}
