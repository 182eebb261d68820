/*
 * A Material bottom sheet with a deal ID field, a deal name field and a Search button, which the
 * fragment handles itself. A search puts the ID and title into a Bundle and opens a new
 * DealManagementFragment in containerHome on the back stack. The sheet then dismisses itself. If
 * the ID field has text, it must parse as an int or the user gets a toast and the sheet stays
 * open. If the ID field is empty, the title alone is sent, and if both fields are empty only a
 * toast is shown.
 */
package com.belrirex.app.ajkerdealseller.dealmanagement;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.belrirex.app.ajkerdealseller.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet for searching deals by ID or name.
 * Use the {@link BottomSheetDealMangement#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BottomSheetDealMangement extends BottomSheetDialogFragment implements View.OnClickListener {

    private OnFragmentInteractionListener mListener;

    private EditText mDealIdET;

    private EditText mDealNameET;


    /**
     * newInstance copies its argument into this plain field rather than into the arguments Bundle,
     * so a fragment the framework re-creates starts with 0 here.
     */
    public int tract;

    public static BottomSheetDealMangement newInstance(int track) {
        BottomSheetDealMangement fragment = new BottomSheetDealMangement();

        fragment.tract = track;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_deal_mangement, container, false);


        mDealIdET = (EditText) view.findViewById(R.id.deal_id);
        mDealNameET = (EditText) view.findViewById(R.id.deal_Name);



        mSearch = (Button) view.findViewById(R.id.search);

        // Registering the fragment as the listener routes Search taps to onClick.
        mSearch.setOnClickListener(this);



        return view;
    }

    /**
     * Passes the uri on only when mListener has been set; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    private int mDealIdTest;

    private String mDealId;

    private String mDealTitle;

    private Button mSearch;
    /**
     * This one Bundle lives as long as the fragment. Each search writes the same three keys into
     * it before attaching it as the new DealManagementFragment's arguments.
     */
    private Bundle mBundleForSearch = new Bundle() ;
    @Override
    public void onClick(View v) {
        // A non-empty ID field takes the numeric path. An empty ID field falls through to the else
        // branch, where the name is the only search term.
        if(!mDealIdET.getText().toString().equals(""))
        {
            try {
                // parseInt throws for anything that is not a whole int, such as "12a" or a value
                // past int range, and the catch block shows a toast. The ID is rebuilt from the
                // parsed number, so "0042" is sent as "42".
                mDealIdTest = Integer.parseInt(mDealIdET.getText().toString());
                mDealTitle = mDealNameET.getText().toString();
                mDealId = String.valueOf(mDealIdTest);

                if(mDealId.equals("") && mDealTitle.equals("")){
                    Toast.makeText(getActivity()," পণ্যের আইডি অথবা নাম দিন ",Toast.LENGTH_SHORT).show();
                }

                else {

                    // DealManagementFragment receives the search only through these argument keys.
                    // On this path trackForFilter is always 1.
                    mBundleForSearch.putString("dealID",mDealId);
                    mBundleForSearch.putString("dealTitle",mDealTitle);
                    mBundleForSearch.putInt("trackForFilter",1);

                    final String fragmentTag = DealManagementFragment.getFragmentTag();
                    DealManagementFragment mDealManagementFragment = DealManagementFragment.newInstance();
                    mDealManagementFragment.setArguments(mBundleForSearch);

                    // replace swaps whatever is in containerHome for the results. addToBackStack
                    // under the same tag lets Back return to the screen that was there before.
                    // getActivity() must be non-null, so the sheet has to still be attached.
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.containerHome, mDealManagementFragment, fragmentTag);
                    transaction.addToBackStack(fragmentTag);
                    transaction.commit();

                    // The sheet closes only after a transaction is committed. After a toast it
                    // stays open so the input can be corrected.
                    dismiss();
                }

            }catch (NumberFormatException e){
                Toast.makeText(getActivity(),"পণ্যের সঠিক আইডি প্রদান ",Toast.LENGTH_SHORT).show();

            }
        }

        else
        {
            // The ID field is empty here, so mDealId is "" and only the title can narrow the
            // search.
            mDealId = mDealIdET.getText().toString();
            mDealTitle = mDealNameET.getText().toString();

            // With both fields empty, nothing is opened and the sheet stays up.
            if(mDealId.equals("") && mDealTitle.equals("")){
                Toast.makeText(getActivity()," পণ্যের  আইডি অথবা নাম দিন   ",Toast.LENGTH_SHORT).show();
            }

            else {

                // Same arguments and transaction as the numeric path, with dealID sent as an empty
                // string.
                mBundleForSearch.putString("dealID",mDealId);
                mBundleForSearch.putString("dealTitle",mDealTitle);
                mBundleForSearch.putInt("trackForFilter",1);

                final String fragmentTag = DealManagementFragment.getFragmentTag();
                DealManagementFragment mDealManagementFragment = DealManagementFragment.newInstance();
                mDealManagementFragment.setArguments(mBundleForSearch);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.containerHome, mDealManagementFragment, fragmentTag);
                transaction.addToBackStack(fragmentTag);
                transaction.commit();

                dismiss();
            }

        }



    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
