/*
 * Reuses PendingComplainFragment's complaint list for the refuse status. newInstance fills the
 * inherited fields, with a fixed Bangla heading and isPendingComplain false, and onCreate reads
 * the merchant id from the session.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.os.Bundle;

import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

/**
 * The orders the merchant refused: the same list as the complaint screens, for the refuse
 * status, with the total the home shows.
 */
public class RefuseAndComplainFragment extends PendingComplainFragment {

    public static RefuseAndComplainFragment newInstance(String status, int totalCount) {
        RefuseAndComplainFragment fragment = new RefuseAndComplainFragment();
        fragment.statusId = status;
        fragment.totalCount = totalCount;
        fragment.textValue = "মার্চেন্ট রিফিউজ";
        fragment.isPendingComplain = false;
        Bundle args = new Bundle();
        // Only statusId and textValue are also stored in the arguments bundle, under these same
        // keys.
        args.putString("statusId", status);
        args.putString("textValue", fragment.textValue);
        fragment.setArguments(args);
        return fragment;
    }

    public static String getFragmentTag() {
        return RefuseAndComplainFragment.class.getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and reads the id stored under "userProfileId" in the session's
        // id map.
        merchantId = new SessionManager(getActivity()).getMerchantAllKindOfIdsAndDealLimit().get("userProfileId");
    }
}
