/*
 * Bottom sheet offering two choices: open in the app or on the web. onViewCreated routes taps on
 * both layouts to onClick, which passes FLAG_APP or FLAG_WEB to the OnOpenWithListener. onDismiss
 * forwards every close of the sheet to the OnDialogDismissListener. A tap does not close the
 * sheet; the host decides that. QRCodeScannerFragment calls dismiss itself once a choice arrives.
 */
package com.belrirex.app.ajkerdealseller.qrcode_scanner;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrirex.app.ajkerdealseller.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class OpenWithBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private final String TAG = "OpenWithBottomSheet";

    private OnDialogDismissListener mOnDialogDismissListener;
    private OnOpenWithListener mOnOpenWithListener;

    /**
     * Set in onViewCreated; both are tappable rows whose ids onClick tells apart.
     */
    private LinearLayout mOpenWithAppLayout, mOpenWithWebLayout;

    public interface OnOpenWithListener {
        void onOpenWith(@OpenWithFlag int openWithFlag);
    }

    public void setOnOpenWithListener(OnOpenWithListener mOnOpenWithListener) {
        this.mOnOpenWithListener = mOnOpenWithListener;
    }

    public interface OnDialogDismissListener {
        void onDialogDismiss(DialogInterface dialog);
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        mOnDialogDismissListener = onDialogDismissListener;
    }

    /**
     * Takes no arguments, so nothing needs to go into a Bundle.
     */
    public static OpenWithBottomSheet newInstance() {
        return new OpenWithBottomSheet();
    }

    /**
     * The class name serves as the tag passed to show, so the fragment manager can look the sheet
     * up by it.
     */
    public static String getFragmentTag() {
        return OpenWithBottomSheet.class.getName();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the dialog fragment places the view itself.
        return inflater.inflate(R.layout.bottom_sheet_open_with, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mOpenWithAppLayout = view.findViewById(R.id.bottom_sheet_open_app_layout);
        mOpenWithWebLayout = view.findViewById(R.id.bottom_sheet_open_web_layout);

        // This fragment handles both clicks; onClick decides by view id.
        mOpenWithAppLayout.setOnClickListener(this);
        mOpenWithWebLayout.setOnClickListener(this);

    }

    /**
     * The dismiss listener is called only when set; a sheet restored by the system has none until
     * setOnDialogDismissListener runs again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Super runs first so the fragment's own dismissal finishes before the host is told.
        super.onDismiss(dialog);

        if (mOnDialogDismissListener != null) {
            mOnDialogDismissListener.onDialogDismiss(dialog);
        }
    }

    /**
     * mOnOpenWithListener is called only when set, so taps are ignored until it is set. Clicks on
     * other view ids are ignored.
     */
    @Override
    public void onClick(View v) {
        if (mOnOpenWithListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.bottom_sheet_open_app_layout:
                mOnOpenWithListener.onOpenWith(OpenWithFlag.FLAG_APP);
                break;
            case R.id.bottom_sheet_open_web_layout:
                mOnOpenWithListener.onOpenWith(OpenWithFlag.FLAG_WEB);

                break;
        }
    }
}
