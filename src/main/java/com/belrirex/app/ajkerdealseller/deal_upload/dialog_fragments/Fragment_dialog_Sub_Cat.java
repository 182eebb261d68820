/*
 * Shows a dialog listing the subcategories passed to newInstance, using SubCategoryAdapter. When
 * an item is tapped, the chosen subcategory's name and id are written into static fields of
 * DealUploadActivity, and the sub-subcategory label and id there are reset. If that item has any
 * sub-subcategories, Fragment_dialog_sub_sub is opened with them, and then this dialog closes
 * itself. The list and category id live both in fields and in the arguments, and onCreateDialog
 * reads the arguments only when the fields are empty.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SubAndSubSubModel;
import com.belrirex.app.ajkerdealseller.deal_upload.DealUploadActivity;
import com.belrirex.app.ajkerdealseller.deal_upload.adapter.SubCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class Fragment_dialog_Sub_Cat extends DialogFragment {

    RecyclerView mRecyclerViewColor;
    /**
     * Stays null when the framework recreates the dialog through the empty constructor, and
     * onCreateDialog then refills it from the arguments.
     */
    private List<SubAndSubSubModel> arraylistForAllSubAndSubSub;
    private int mCatID;

    public Fragment_dialog_Sub_Cat() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * The list and category id go into plain fields, and also into the arguments so a recreated
     * dialog gets them back, and are handed unchanged to SubCategoryAdapter.
     */
    public static Fragment_dialog_Sub_Cat newInstance(List<SubAndSubSubModel> mCat, int mCatID) {
        Fragment_dialog_Sub_Cat frag = new Fragment_dialog_Sub_Cat();
        frag.arraylistForAllSubAndSubSub = mCat;
        frag.mCatID = mCatID;
        Bundle args = new Bundle();
        // putParcelableArrayList needs an ArrayList of Parcelable elements, so any List type
        // passed in is copied into one first.
        args.putParcelableArrayList("mCat", new ArrayList<>(mCat));
        args.putInt("mCatID", mCatID);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_sub_cat, null);
        // Null only after a recreation, because newInstance sets both fields directly, so mCatID
        // is reloaded from the arguments in the same step.
        if (arraylistForAllSubAndSubSub == null) {
            arraylistForAllSubAndSubSub = getArguments().getParcelableArrayList("mCat");
            mCatID = getArguments().getInt("mCatID");
        }
        mRecyclerViewColor = (RecyclerView) view.findViewById(R.id.recyler_color);
        mRecyclerViewColor.setLayoutManager(new LinearLayoutManager(getActivity()));
        SubCategoryAdapter mAdapter = new SubCategoryAdapter(arraylistForAllSubAndSubSub, mCatID);
        mRecyclerViewColor.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SubCategoryAdapter.clickListenCourierListForColor() {
            @Override
            public void onClick(int position, View v, List<SubAndSubSubModel> arrItem) {
                // The sub-subcategory label and id are reset on every pick, so a choice made under
                // an earlier subcategory does not carry over. For example, if a sub-subcategory
                // was chosen under A and then B is picked, mSubSubCatId goes back to 0 until a new
                // sub-subcategory is chosen.
                DealUploadActivity.textViewSubNames.setText(arrItem.get(position).getSubcategory());
                DealUploadActivity.textViewSubSubNames.setText("No sub Sub");
                DealUploadActivity.mSubCatId = arrItem.get(position).getSubcategoryID();
                DealUploadActivity.mSubSubCatId = 0;
                // With an empty sub-subcategory list, no second dialog opens, and the label and id
                // keep the reset values set above.
                if (!arrItem.get(position).getSubSubCategory().isEmpty()) {
                    DialogFragment newFragmentSub = Fragment_dialog_sub_sub.newInstance(arrItem.get(position).getSubSubCategory());
                    // Shown through the activity's fragment manager rather than this fragment's,
                    // so it stays open after this dialog is dismissed just below.
                    newFragmentSub.show(getActivity().getFragmentManager(), "dialog");
                }

                Fragment_dialog_Sub_Cat.this.dismiss();

            }
        });
        // Zero spacing on every side, so the list fills the dialog without the builder's default
        // inset around a custom view.
        builder.setView(view, 0, 0, 0, 0);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
