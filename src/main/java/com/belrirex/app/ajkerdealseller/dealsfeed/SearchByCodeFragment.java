/*
 * Shows a search dialog where the user picks one of four categories in a spinner and types a
 * value. The spinner callback records the chosen index. The button handler turns it into a Bundle
 * with status "-1", a one-based searchFor code, the text and a matching title. When the text is
 * not blank, it hides the keyboard, dismisses itself and replaces containerHome with a new
 * DealsfeedFragment holding that Bundle, added to the back stack.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.dealsfeed.adapter.AdapterSpinner;

import java.util.Arrays;

public class SearchByCodeFragment extends DialogFragment implements AdapterView.OnItemSelectedListener{
/**
 * Order matters: index i is sent as searchFor i+1, and the title chain below repeats these labels
 * in the same order, so both must change together.
 */
private String[] mbookingArray = {   "বুকিং কোড" , "ডিল নাম" , "ডিল কোড" ,"ফোন নাম্বার"};
    private Bundle mBundleFromHome ;
private Button mImageView ;
/**
 * Stays 0 until the spinner reports a selection, so the first category is the default.
 */
private int mCategoryType ;
private EditText mEditTextValue ;
private String mInputValue ;

    public SearchByCodeFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_search_by_code, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ((InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);

        // One Bundle per view; a blank tap still fills it, and the next tap overwrites every key.
        mBundleFromHome = new Bundle();
        Spinner spinner = (Spinner)v.findViewById(R.id.spinnerId);
        mEditTextValue =(EditText)v.findViewById(R.id.editTextloadDeals);
        mImageView = (Button)v.findViewById(R.id.imageViewSearch);
        spinner.setOnItemSelectedListener(this);
        spinner.setAdapter(new AdapterSpinner(getActivity(), Arrays.asList(mbookingArray)));


        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mInputValue = mEditTextValue.getText().toString();
                mBundleFromHome.putString("status","-1");
                // Example: the third entry is index 2, so searchFor becomes "3".
                mBundleFromHome.putString("searchFor",String.valueOf(mCategoryType+1));
                mBundleFromHome.putString("searchdata",mInputValue);
                String statusTitle = mCategoryType==0?"বুকিং কোড":mCategoryType==1?"ডিল নাম":
                        mCategoryType==2?"ডিল কোড":"ফোন নাম্বার";
                mBundleFromHome.putString("statusTitle",statusTitle);

                // Whitespace-only input counts as empty, and the tap then does nothing visible.
                if( ! TextUtils.isEmpty(mInputValue.trim())){
                    ((InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    dismiss();
                    DealsfeedFragment dealsfeedFragment = DealsfeedFragment.newInstance();

                    dealsfeedFragment.setArguments(mBundleFromHome);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.containerHome,dealsfeedFragment);
                    // Back navigation returns to the screen that opened the search.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }

            }
        });


        return v ;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        mCategoryType = i ;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
