/*
 * Receives a scanned code's text, or the exception from decoding.
 */
package com.belrirex.app.ajkerdealseller.qrcode_scanner;

public interface OnScanResultListener {
    void onScanSuccess(String code);
    void onScanFail(Exception exception);
}
