/*
 * Builds a fixed list of ten colours and shows it in a dialog through ColorAdapter. Each colour is
 * built from one index of three parallel arrays: a label, a numeric id and a hex code. When an
 * entry is tapped, a toast with its label is shown and the label is written into
 * DealUploadActivity's ColorText and colorName. The entry's id goes into mColors as a string, and
 * the dialog then closes. There are no arguments, so a recreated dialog rebuilds the same list.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.deal_upload.DealUploadActivity;
import com.belrirex.app.ajkerdealseller.deal_upload.adapter.ColorAdapter;

import java.util.ArrayList;
import java.util.List;

public class Fragment_dialog_color_select extends DialogFragment {

    RecyclerView mRecyclerViewColor;

    public Fragment_dialog_color_select() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    public static Fragment_dialog_color_select newInstance() {
        Fragment_dialog_color_select frag = new Fragment_dialog_color_select();
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_fragment_color_select, null);
        List<ColorModel> arrayList = new ArrayList<>();

        // The three arrays are read by the same index, and the loop is bounded by this array's
        // length. The other two must therefore have at least as many entries, or the loop throws
        // ArrayIndexOutOfBoundsException. For example, index 0 pairs the first label with id 14
        // and code "#000080".
        int[] mColorsVal = {14, 13, 12, 11, 10, 9, 8, 7, 6, 1};

        String[] mColors = {"নেভী ব্লু",
                "জিন ব্রাউন",
                "লাল",
                "সবুজ",
                "কমলা",
                "কালো",
                "সাদা",
                "নীল",
                "হলুদ",
                "মোটাসোটা কাঠ"};
        String[] mColorCode = {"#000080",
                "#8B4513",
                "#FF0000",
                "#008000",
                "#FF6600",
                "#000000",
                "#FFFFFF",
                "#0000FF",
                "#FFFF00",
                "#DEB887"};
        for (int i = 0; i < mColorsVal.length; i++) {
            // The ColorModel constructor takes the label first, then the id, then the hex code,
            // matching the array order.
            ColorModel colorModel = new ColorModel(mColors[i], mColorsVal[i], mColorCode[i]);
            arrayList.add(colorModel);
        }
        mRecyclerViewColor = (RecyclerView) view.findViewById(R.id.recyler_color);
        mRecyclerViewColor.setLayoutManager(new LinearLayoutManager(getActivity()));
        ColorAdapter mAdapter = new ColorAdapter(arrayList);
        mRecyclerViewColor.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new ColorAdapter.clickListenCourierListForColor() {
            @Override
            public void onClick(int position, View v, List<ColorModel> arrItem) {
                // The toast shows only the tapped label; the stored selection is set on the lines
                // that follow.
                Toast.makeText(getActivity(), String.valueOf(arrItem.get(position).getColorName()), Toast.LENGTH_SHORT).show();
                DealUploadActivity.ColorText.setText(arrItem.get(position).getColorName() + " রঙ নির্বাচন করেছেন");
                DealUploadActivity.colorName = arrItem.get(position).getColorName();
                // The id is turned into a string for mColors; tapping the first row stores "14"
                // and tapping the last stores "1".
                int mColorId = arrItem.get(position).getId();
                // Assigning replaces any earlier choice, so only one colour is held at a time.
                DealUploadActivity.mColors = String.valueOf(mColorId);
                Fragment_dialog_color_select.this.dismiss();

            }
        });

        builder.setView(view, 0, 0, 0, 0);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
