/*
 * Wraps the platform DatePickerDialog, starting at today's date with optional lower and upper
 * bounds, and forwards the chosen date to a registered listener. The bounds come from newInstance,
 * the context from onAttach, and onDateSet relays the platform callback.
 */
package com.belrirex.app.ajkerdealseller.order_management.bottom_sheet;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private final String TAG="DatePickerDialogFragment";
    private FragmentActivity mActivity;
    private OnDatePickedListener mListener;

    private Context mContext;
    /**
     * Bounds are epoch milliseconds, and 0 means the bound is not applied.
     */
    private long minDate;
    private long maxDate;
    public static DatePickerDialogFragment newInstance(){
        DatePickerDialogFragment mDatePickerDialogFragment=new DatePickerDialogFragment();
        return mDatePickerDialogFragment;
    }
    public static DatePickerDialogFragment newInstance(long minDate,long maxDate){
        DatePickerDialogFragment mDatePickerDialogFragment=new DatePickerDialogFragment();
        mDatePickerDialogFragment.minDate=minDate;
        mDatePickerDialogFragment.maxDate=maxDate;
        return mDatePickerDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
        mActivity=getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePickerDialog=new DatePickerDialog(mContext, this, year, month, day);
        // Only positive values are applied. The no-argument newInstance leaves both bounds at 0,
        // so the picker keeps its default range.
        if(minDate>0)
            datePickerDialog.getDatePicker().setMinDate(minDate);
        if(maxDate>0)
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
        return  datePickerDialog;
    }
    public static String getFragmentTag() {
        return DatePickerDialogFragment.class.getName();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if(mListener!=null){
            // month is zero-based, exactly as DatePickerDialog reports it; for example, March
            // arrives as 2.
            mListener.onDatePicked(year,month,day);
        }
    }

    /**
     * Lets callers check whether a listener is already attached.
     */
    public OnDatePickedListener getListener(){
        return mListener;
    }
    public void setDatePickerListener(OnDatePickedListener listener){
        mListener=listener;
    }
    public interface OnDatePickedListener {
        void onDatePicked(int year,int month,int day);

    }

}
