// Stand-in for MaterialDateRangePicker's com.borax12.materialdaterangepicker.date.DatePickerDialog:
// a (framework) DialogFragment for choosing a date range. Two tabs, FROM and TO, each show a date
// picker (both start on the date given to newInstance); OK reports both dates, months 0-based, to
// the OnDateSetListener. The library's range highlighting (setAutoHighlight) has no counterpart in
// the platform date picker used here.
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private OnDateSetListener mCallBack;
    private int mYear;
    private int mMonth;
    private int mDay;
    private boolean mAutoHighlight;
    private DatePicker mStartPicker;
    private DatePicker mEndPicker;

    /**
     * The start date and callback are kept only in fields that newInstance sets. A dialog the
     * framework recreates through this constructor therefore opens its pickers on year 0, month 0,
     * day 0, whereas the library saves its selected dates in onSaveInstanceState.
     */
    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.mCallBack = callBack;
        dialog.mYear = year;
        dialog.mMonth = monthOfYear;
        dialog.mDay = dayOfMonth;
        return dialog;
    }

    public void setAutoHighlight(boolean autoHighlight) {
        mAutoHighlight = autoHighlight;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        final TextView fromTab = tab(context, "FROM");
        final TextView toTab = tab(context, "TO");
        tabs.addView(fromTab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        tabs.addView(toTab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(tabs);

        mStartPicker = new DatePicker(context);
        mStartPicker.init(mYear, mMonth, mDay, null);
        mEndPicker = new DatePicker(context);
        mEndPicker.init(mYear, mMonth, mDay, null);
        root.addView(mStartPicker);
        root.addView(mEndPicker);

        fromTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(fromTab, toTab, true);
            }
        });
        toTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(fromTab, toTab, false);
            }
        });
        selectTab(fromTab, toTab, true);

        return new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mCallBack != null) {
                            mCallBack.onDateSet(DatePickerDialog.this,
                                    mStartPicker.getYear(), mStartPicker.getMonth(), mStartPicker.getDayOfMonth(),
                                    mEndPicker.getYear(), mEndPicker.getMonth(), mEndPicker.getDayOfMonth());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static TextView tab(Context context, String text) {
        TextView tab = new TextView(context);
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        return tab;
    }

    private void selectTab(TextView fromTab, TextView toTab, boolean from) {
        mStartPicker.setVisibility(from ? View.VISIBLE : View.GONE);
        mEndPicker.setVisibility(from ? View.GONE : View.VISIBLE);
        fromTab.setTypeface(null, from ? Typeface.BOLD : Typeface.NORMAL);
        toTab.setTypeface(null, from ? Typeface.NORMAL : Typeface.BOLD);
        fromTab.setAlpha(from ? 1f : 0.5f);
        toTab.setAlpha(from ? 0.5f : 1f);
    }
}
