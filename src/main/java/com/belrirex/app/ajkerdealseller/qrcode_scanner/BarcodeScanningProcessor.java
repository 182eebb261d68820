package com.belrirex.app.ajkerdealseller.qrcode_scanner;

public class BarcodeScanningProcessor {

    private static final String TAG = "BarcodeScanProc";

    private OnScanResultListener mOnScanResultListener;

    /**
     * Stores the listener for scan results; passing null clears it.
     */
    public void setOnScanResultListener(OnScanResultListener onScanResultListener) {
        mOnScanResultListener = onScanResultListener;
    }

}
