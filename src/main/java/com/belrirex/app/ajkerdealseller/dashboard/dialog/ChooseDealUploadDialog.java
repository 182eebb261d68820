/*
 * Builds an alert dialog from a custom layout with three buttons, each opening a different screen,
 * and labels the saved-deals button with a count given at creation. newInstance stores that count
 * in a field, and onCreateDialog reads it once while inflating the view and wiring the buttons.
 * Each click handler adds its target fragment on top of the activity's home container, records the
 * step on the back stack, and then closes the dialog.
 */
package com.belrirex.app.ajkerdealseller.dashboard.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.category_selection.CategorySelectionFragment;
import com.belrirex.app.ajkerdealseller.deal_upload.RetriveUploadedDeal;
import com.belrirex.app.ajkerdealseller.dealmanagement.DealManagementFragment;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;

public class ChooseDealUploadDialog extends DialogFragment {


    private final String TAG = ChooseDealUploadDialog.class.getSimpleName();
    private Button mDealUpload, mDealSave, mDealManagementBtn;
    private int datbaseSize;


    /**
     * Only this factory sets the count; a dialog built with the plain constructor shows 0 in the
     * label.
     */
    public static ChooseDealUploadDialog newInstance(int savedDealCount) {
        ChooseDealUploadDialog fragment = new ChooseDealUploadDialog();
        fragment.datbaseSize = savedDealCount;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fragment_choose_deal_upload_dialog, null);

        mDealUpload = dialogView.findViewById(R.id.dealUpload);
        mDealSave = dialogView.findViewById(R.id.saveDeals);
        mDealManagementBtn = dialogView.findViewById(R.id.deal_upload_dialog_deal_management_btn);


        // The count becomes a string and then Bangla digits before it is wrapped in parentheses,
        // so a count of 12 shows the Bangla form of "12" in brackets after the label text.
        mDealSave.setText("পূর্বে সেভড্\u200c ("+ DigitConverter.toBanglaDigit(String.valueOf(datbaseSize))+")");

        //go for Deal Upload
        mDealUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an attached activity there is no fragment manager to use, so the screen
                // change is skipped, but the dialog is still dismissed below.
                if (getActivity() != null) {
                    String mTag = CategorySelectionFragment.getFragmentTag();
                    CategorySelectionFragment homeFragment = CategorySelectionFragment.newInstance();
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    // add rather than replace keeps the current screen underneath. The same tag
                    // serves for lookup and as the back-stack name, so pressing back removes the
                    // new screen again.
                    transaction.add(R.id.containerHome, homeFragment, mTag);
                    transaction.addToBackStack(mTag);
                    transaction.commit();
                }
                dismiss();
            }
        });

        //go for saved deals
        mDealSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the upload button, but opens the saved-deals screen under its own
                // tag.
                if (getActivity() != null) {
                    String mTag = RetriveUploadedDeal.getFragmentTag();
                    RetriveUploadedDeal retriveVideoUpload = RetriveUploadedDeal.newInstance();
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(R.id.containerHome, retriveVideoUpload, mTag);
                    transaction.addToBackStack(mTag);
                    transaction.commit();
                }
                dismiss();
            }
        });

        mDealManagementBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the deal management screen the same way; this button keeps its text from
                // the layout, since no label is set in code.
                if (getActivity() != null) {
                    String mTag = DealManagementFragment.getFragmentTag();
                    DealManagementFragment fragment = DealManagementFragment.newInstance();
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(R.id.containerHome, fragment, mTag);
                    transaction.addToBackStack(mTag);
                    transaction.commit();
                }
                dismiss();
            }
        });


        // The view is attached before create, so the built dialog holds the buttons wired above.
        mBuilder.setView(dialogView);
        return mBuilder.create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Adds nothing beyond the base class handling of the close.
        super.onDismiss(dialog);
    }
}
