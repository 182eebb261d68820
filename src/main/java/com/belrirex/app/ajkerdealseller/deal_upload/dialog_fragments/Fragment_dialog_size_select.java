/*
 * Shows a text-entry dialog for deal sizes, pre-filled with the string given to newInstance when
 * that string is non-empty. On Apply, empty text resets DealUploadActivity.SizeDeal to its default
 * label. Non-empty text sets that label with a suffix and passes the text to the hosting activity
 * through OnAddOnSize. Either way, the dialog then dismisses. The keyboard is asked to open once
 * the dialog exists, and unlike the other dialogs here this one extends the androidx
 * DialogFragment.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.dialog_fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.deal_upload.DealUploadActivity;

public class Fragment_dialog_size_select extends DialogFragment {

    EditText textViewSize;
    Button buttonApply;
    String mDealSizes;

    /**
     * The hosting activity must implement this, since the Apply handler casts getActivity() to it.
     * It receives only non-empty text.
     */
    public interface OnAddOnSize {
        void onAddSize(String mAdd);
    }

    public Fragment_dialog_size_select() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * Sets no arguments, so onCreateDialog falls back to an empty string and the field starts
     * blank.
     */
    public static Fragment_dialog_size_select newInstance() {
        Fragment_dialog_size_select frag = new Fragment_dialog_size_select();
        return frag;
    }

    /**
     * mDealSizes is also kept in the arguments, so a recreated dialog gets it back. A null or
     * empty string opens the dialog with a blank field.
     */
    public static Fragment_dialog_size_select newInstance(String mDealSizes) {
        Fragment_dialog_size_select frag = new Fragment_dialog_size_select();
        frag.mDealSizes = mDealSizes;
        Bundle args = new Bundle();
        args.putString("mDealSizes", mDealSizes);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_size_select, null);


        // Reached with null after the no-argument newInstance or after a recreation.
        // Bundle.getString with a default also returns "" when a null was stored, so from here
        // mDealSizes is non-null, which the toString and equals calls below rely on.
        if (mDealSizes == null) {
            mDealSizes = getArguments() != null ? getArguments().getString("mDealSizes", "") : "";
        }
        Log.e("size", mDealSizes.toString());
        // Both branches look up the same EditText; only non-empty text is copied into it.
        if (!mDealSizes.equals("")) {
            Log.e("size", mDealSizes.toString());
            textViewSize = (EditText) view.findViewById(R.id.editTextSize);
            textViewSize.setText(mDealSizes.toString());
        } else {
            textViewSize = (EditText) view.findViewById(R.id.editTextSize);
        }

        // Focus goes to the field here, and onActivityCreated sets the soft input mode, so the
        // keyboard opens on that field.
        textViewSize.requestFocus();
        buttonApply = (Button) view.findViewById(R.id.buttonApply);
        buttonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), String.valueOf(textViewSize.getText().toString()), Toast.LENGTH_SHORT).show();
                // The test compares against "" exactly, so text of only spaces counts as a size
                // and goes to the listener.
                if (String.valueOf(textViewSize.getText().toString()).equals("")) {
                    DealUploadActivity.SizeDeal.setText("পণ্যের সাইজ");
                } else {
                    DealUploadActivity.SizeDeal.setText(textViewSize.getText().toString() + " সাইজ নির্বাচন করেছেন");
                    // Throws ClassCastException if the hosting activity does not implement
                    // OnAddOnSize; the cast is reached only for non-empty text.
                    OnAddOnSize onAddSize = (OnAddOnSize) getActivity();
                    onAddSize.onAddSize(String.valueOf(textViewSize.getText().toString()));
                }
                // Runs for both branches, so Apply always closes the dialog.
                Fragment_dialog_size_select.this.dismiss();
            }
        });
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is non-null here because onCreateDialog runs before onActivityCreated.
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
