package com.belrirex.app.ajkerdealseller.dealmanagement;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows a single blocking progress dialog.
 */
public class Loader {

    private ProgressDialog mProgress;


    public void startLoading(Context context)
    {
        // Each call replaces the stored dialog. closeLoading then dismisses only the latest one,
        // so starts and closes must be paired.
        mProgress = new ProgressDialog(context);
        mProgress.setTitle(" লোডিং ");
        mProgress.setMessage(" অপেক্ষা  করুন ");
        mProgress.show();
    }

    public void closeLoading(){

        mProgress.dismiss();
    }
}
