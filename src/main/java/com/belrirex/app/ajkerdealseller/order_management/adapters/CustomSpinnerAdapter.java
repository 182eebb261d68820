/*
 * Spinner adapter for a list of strings that draws both the closed item and the drop-down rows in
 * a font loaded from the app's assets.
 */
package com.belrirex.app.ajkerdealseller.order_management.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

// custom spinner adapter
public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Field initializers run after the ArrayAdapter constructor returns, so getContext() already
     * holds the context here. The font file is loaded once for each adapter.
     */
    private Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SolaimanLipi.ttf");
    private int typefaceStyle = Typeface.NORMAL;

    public CustomSpinnerAdapter(@NonNull Context context, int resource, @NonNull List<String> objects) {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // The cast relies on the row layout's root being a TextView, which ArrayAdapter itself
        // requires when no text field id is given.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(typeface, typefaceStyle);
        view.setGravity(Gravity.START);
        // setPadding takes pixels: 16 on the left, 5 at the top and bottom, and none on the right.
        view.setPadding(16, 5, 0, 5);
        return view;
    }


    @NonNull
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // This calls super.getView, not super.getDropDownView, so drop-down rows use the
        // closed-item layout. They get only the typeface, not the gravity and padding set in
        // getView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(typeface, typefaceStyle);

        return view;
    }

}
