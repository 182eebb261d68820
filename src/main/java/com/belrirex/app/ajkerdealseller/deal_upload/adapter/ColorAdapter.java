/*
 * Shows a list of ColorModel entries as swatches in a RecyclerView, each row painted with the
 * entry's color code and labelled with its name. The adapter works on the caller's own list, so
 * changes to that list appear once the adapter is notified. Row taps go to the listener set
 * through setOnItemClickListener, together with the tapped position and the whole list, so the
 * caller reads the chosen ColorModel itself.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments.ColorModel;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewholder> {

    /**
     * The list given to the constructor. It is read on every bind, count and tap.
     */
    List<ColorModel> colorModels;
    private clickListenCourierListForColor mClickForColor;

    public ColorAdapter(List<ColorModel> colorModels) {
        this.colorModels = colorModels;
    }

    /**
     * Callback for a tapped swatch. It receives the adapter position, the tapped row view and the
     * adapter's full list.
     */
    public interface clickListenCourierListForColor {
        public void onClick(int position, View v, List<ColorModel> expenseModelList);
    }

    public void setOnItemClickListener(clickListenCourierListForColor listener) {
        this.mClickForColor = listener;
    }

    @Override
    public ColorAdapter.ColorViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Inflate layout
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View singlecolorView = inflater.inflate(R.layout.single_color_for_deal_upload, parent, false);
        ColorAdapter.ColorViewholder viewholder = new ColorAdapter.ColorViewholder(singlecolorView);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull ColorAdapter.ColorViewholder holder, int position) {
        // Color.parseColor throws IllegalArgumentException for a code it cannot read, so each
        // color code must be in a form it accepts, such as "#FF0000" or a named color like "red".
        holder.singleView.setBackgroundColor(Color.parseColor(colorModels.get(position).getColorCode()));
        holder.colorName.setText(colorModels.get(position).getColorName());
    }

    @Override
    public int getItemCount() {
        return colorModels.size();
    }

    class ColorViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View singleView;
        TextView colorName;

        public ColorViewholder(@NonNull View itemView) {
            super(itemView);
            singleView = itemView.findViewById(R.id.singleColorId);
            colorName = itemView.findViewById(R.id.colorText);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it can differ from the one used at bind time if
            // the list has changed. The listener must be set before any row is tapped.
            mClickForColor.onClick(getAdapterPosition(), v, colorModels);
        }
    }

}
