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
        // A dialog still showing is closed first, so closeLoading always has the one on screen.
        closeLoading();
        mProgress = new ProgressDialog(context);
        mProgress.setTitle(" লোডিং ");
        mProgress.setMessage(" অপেক্ষা  করুন ");
        mProgress.show();
    }

    public void closeLoading(){

        if (mProgress != null) {
            mProgress.dismiss();
        }
    }
}
