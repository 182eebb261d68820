/*
 * Lets the merchant choose a date, then asks for a yes/no confirmation in Bengali before passing
 * it on. onAttach caches the context and activity, and onCreateDialog uses them to build the view
 * and the confirmation. The picker is bounded to the range from now to maxDay days later. On yes,
 * the listener receives the date as a "month/day/year" string and this dialog closes.
 */
package com.belrirex.app.ajkerdealseller.order_management.bottom_sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;

/**
 * Dialog that lets the merchant pick a date
 * up to maxDay days ahead and confirm it.
 */

public class DateChangeDialog extends DialogFragment {
    private final String TAG="DateChangeDialog";
    private DatePicker datePicker;
    private Button buttonConfirm;
    private Context mContext;
    private onUpdateSuccessListener mOnUpdateSuccessListener;
    private String mCrmConfirmationDate;
    private int mCouponId;
    private int mDealId;
    private int mMarchentId;
    private FragmentActivity mActivity;
    /**
     * Default range of three days, used by the no-argument newInstance.
     */
    private int maxDay=3;
    public static DateChangeDialog newInstance(){
        DateChangeDialog dateChangeDialog=new DateChangeDialog();
        return  dateChangeDialog;
    }
    public static DateChangeDialog newInstance(int maxDayCount){

        DateChangeDialog dateChangeDialog=new DateChangeDialog();
        dateChangeDialog.maxDay=maxDayCount;
        return  dateChangeDialog;
    }

    private int mActionStatus;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
        // The activity is cached here because onCreateDialog uses it to get a layout inflater.
        mActivity=getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_for_datechange,null);
        datePicker=(DatePicker) view.findViewById(R.id.datePicker);
        buttonConfirm=(Button)view.findViewById(R.id.buttonConfirm);
        // The minimum is set one second before now so that today stays selectable.
        long currentTime = System.currentTimeMillis()-1000;
        int milliSeconds = 1000;
        datePicker.setMinDate(currentTime);
        // The 24L makes the sum long arithmetic. With maxDay 3, the maximum is 3 × 86,400,000 =
        // 259,200,000 ms after the minimum.
        datePicker.setMaxDate(currentTime + maxDay * 24L * 60 * 60 * milliSeconds);

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int day=datePicker.getDayOfMonth();
                // DatePicker months are zero-based, so January, which is 0, becomes 1.
                int month=datePicker.getMonth()+1;
                int year=datePicker.getYear();
                // For example, month index 0 and day 5 give "1/5/" followed by the year. The month
                // and day are not zero-padded.
                String date=month+"/"+day+"/"+year;

                // The title means "Confirm", and the message shows the chosen date converted by
                // DigitConverter. The buttons mean "Yes" and "No".
                new AlertDialog.Builder(mContext)
                        .setTitle("নিশ্চিত করুন ")
                        .setMessage("আপনার নির্বাচিত তারিখ  : "+DigitConverter.toBanglaDate(date))
                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                               if(mOnUpdateSuccessListener!=null)
                                   mOnUpdateSuccessListener.onUpdateSuccess(true,date);
                                dismiss();
                            }
                        })
                        .setNegativeButton("না", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // "No" closes only the confirmation, so the date picker stays open
                                // for another choice.
                                dialogInterface.dismiss();
                            }
                        })
                        .show();
            }
        });

        builder.setView(view);

        return builder.create();
    }
    public void setOnUpdateSuccessListener(onUpdateSuccessListener listener){
        mOnUpdateSuccessListener=listener;
    }
    public  interface onUpdateSuccessListener{
        public  void onUpdateSuccess(boolean isSuccess,String datetime);
    }
}
