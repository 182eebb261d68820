/*
 * Shows a dialog listing the sub-subcategories passed to newInstance, using subSubAdapter.
 * Fragment_dialog_Sub_Cat opens it when the chosen subcategory has a non-empty sub-subcategory
 * list. When an entry is tapped, its name and id are written into DealUploadActivity's
 * textViewSubSubNames and mSubSubCatId, and the dialog closes. The list is kept in a field and in
 * the arguments, and the arguments are read only when the field is null.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.subSubCategory;
import com.belrirex.app.ajkerdealseller.deal_upload.DealUploadActivity;
import com.belrirex.app.ajkerdealseller.deal_upload.adapter.subSubAdapter;

import java.util.ArrayList;
import java.util.List;

public class Fragment_dialog_sub_sub extends DialogFragment {

    RecyclerView mRecyclerViewColor;
    /**
     * Null after the framework recreates the dialog, until onCreateDialog reloads it from the
     * arguments.
     */
    List<subSubCategory> getSubSubCategory;

    public Fragment_dialog_sub_sub() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * The list is kept as given and passed to subSubAdapter, and also in the arguments so a
     * recreated dialog gets it back.
     */
    public static Fragment_dialog_sub_sub newInstance(List<subSubCategory> mSubSub) {
        Fragment_dialog_sub_sub frag = new Fragment_dialog_sub_sub();
        frag.getSubSubCategory = mSubSub;
        Bundle args = new Bundle();
        // The copy into an ArrayList is needed for putParcelableArrayList, which also requires
        // subSubCategory to be Parcelable.
        args.putParcelableArrayList("mSubSub", new ArrayList<>(mSubSub));
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_sub_sub, null);
        // Only a recreated dialog reaches this with a null field, because newInstance sets it
        // directly.
        if (getSubSubCategory == null) {
            getSubSubCategory = getArguments().getParcelableArrayList("mSubSub");
        }
        mRecyclerViewColor = (RecyclerView) view.findViewById(R.id.recyler_color);
        mRecyclerViewColor.setLayoutManager(new LinearLayoutManager(getActivity()));
        subSubAdapter mAdapter = new subSubAdapter(getSubSubCategory);
        mRecyclerViewColor.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new subSubAdapter.clickListenCourierListForColor() {
            @Override
            public void onClick(int position, View v, List<subSubCategory> arrItem) {

                // Overwrites the "No sub Sub" label and the 0 id that Fragment_dialog_Sub_Cat set
                // when the subcategory was picked.
                DealUploadActivity.textViewSubSubNames.setText(arrItem.get(position).getSubSubcategory());
                DealUploadActivity.mSubSubCatId = arrItem.get(position).getSubSubcategoryID();

                Fragment_dialog_sub_sub.this.dismiss();

            }
        });
        // Zero spacing on every side, so the list fills the dialog without the builder's default
        // inset.
        builder.setView(view, 0, 0, 0, 0);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
