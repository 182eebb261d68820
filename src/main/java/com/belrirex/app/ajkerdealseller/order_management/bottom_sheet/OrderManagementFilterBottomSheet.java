/*
 * Shows a bottom sheet of order filters and reports the user's choice through
 * OnOrderFilterListener. The choices are a new-deal shortcut, preset ranges for today, this week
 * and this month, a custom start and end range picked in two DatePickerFragment dialogs, and a
 * live deal or deal status chosen in further dialogs. The custom range is a two-step handshake
 * held in static fields: a date button sets mFlag to 2 or 3, and onDateSet reads it and fills the
 * matching label and list slot. Once both dates are in, onDateSet resets that state and reports
 * the range. Because the state and the listener are static, every instance and the nested picker
 * share them.
 */
package com.belrirex.app.ajkerdealseller.order_management.bottom_sheet;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.dealsfeed.DealStatusFragment;
import com.belrirex.app.ajkerdealseller.dealsfeed.LiveDealFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderManagementFilterBottomSheet extends BottomSheetDialogFragment {

    private final String TAG = "OMFilterBottomSheet";

    private Context mContext;
    private FragmentActivity mActivity;

    //UI Elements
    private LinearLayout mButtonNewDeal;
    private LinearLayout mButtonTodaysDeal;
    private LinearLayout mButtonThisWeekDeal;
    private LinearLayout mButtonThisMonthDeal;
    private LinearLayout mLayoutClickLiveDeal;
    private LinearLayout mLayoutClickDealStatus;
    /**
     * Static so the static nested DatePickerFragment can reach them. They are assigned in
     * onViewCreated and set to null in onDestroyView, so they refer to a view only while a sheet's
     * view exists.
     */
    private static RelativeLayout mButtonDatePickerStart;
    private static RelativeLayout mButtonDatePickerEnd;
    private static TextView mTextViewStartDate;
    private static TextView mTextViewEndDate;

    //Static Data
    private static int mFlag = 0;
    /**
     * Each flag becomes true once a date is picked in its picker. onDateSet resets both together
     * after the end date is chosen.
     */
    private static boolean mFlagStartDate = false;
    private static boolean mFlagEndDate = false;

    /**
     * Holds the picked custom dates: a start is inserted at index 0 and an end at index 1. So
     * after a start pick followed by an end pick, get(0) is the newest start and get(1) the newest
     * end, whatever older entries sit behind them. For example, [s] becomes [s, e], and a second
     * round gives [s2, s, e] and then [s2, e2, s, e].
     */
    private static List<String> mStringList = new ArrayList<>();

    /**
     * Static, so the listener last set on any instance receives the callbacks of whichever sheet
     * or date picker fires. Each call site checks it for null first.
     */
    private static OnOrderFilterListener mOnOrderFilterListener;

    public OrderManagementFilterBottomSheet() {
    }

    @NonNull
    public static OrderManagementFilterBottomSheet newInstance() {
        return new OrderManagementFilterBottomSheet();
    }

    /**
     * Class name used as the fragment tag when the sheet is shown.
     */
    public static String getFragmentTag() {
        return OrderManagementFilterBottomSheet.class.getName();
    }

    /**
     * mActivity is kept for the live-deal and status clicks, which open their dialogs on the
     * activity's fragment manager and do nothing while it is null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Init Elements
        mButtonDatePickerStart = view.findViewById(R.id.buttonDatePickerStart);
        mButtonDatePickerEnd = view.findViewById(R.id.buttonDatePickerEnd);
        mTextViewStartDate = view.findViewById(R.id.textViewStartDate);
        mTextViewEndDate = view.findViewById(R.id.textViewEndDate);

        mButtonNewDeal = view.findViewById(R.id.newBtnLinear);
        mButtonTodaysDeal = view.findViewById(R.id.todaysBtnLayout);
        mButtonThisWeekDeal = view.findViewById(R.id.wkBtnLinear);
        mButtonThisMonthDeal = view.findViewById(R.id.monthBtnLayout);
        mLayoutClickLiveDeal = view.findViewById(R.id.layoutClickLiveDeal);
        mLayoutClickDealStatus = view.findViewById(R.id.layoutClickDealStatus);

        // clickEvent must run after the lookups above, since it registers a listener on each of
        // those views.
        clickEvent();
    }

    /**
     * Clears the static view references so no static field still points at this destroyed view.
     * The step flags survive a configuration change, so a half-picked range carries over to the
     * recreated sheet. On a real close, or with no activity, they reset and the next sheet starts
     * again at the start date.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mButtonDatePickerStart = null;
        mButtonDatePickerEnd = null;
        mTextViewStartDate = null;
        mTextViewEndDate = null;
        if (mActivity == null || !mActivity.isChangingConfigurations()) {
            mFlag = 0;
            mFlagStartDate = false;
            mFlagEndDate = false;
        }
    }

    /**
     * Wires every control of the sheet. The two date buttons open the same DatePickerFragment
     * class and record in mFlag which one was tapped, 2 for start and 3 for end, because onDateSet
     * has no other way to tell them apart. The remaining controls compute a range or take a pick
     * from a sub-dialog and pass it to the listener.
     */
    public void clickEvent(){
        mButtonDatePickerStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new DatePickerFragment();
                newFragment.show(getFragmentManager(), "datepicker");
                // Set after show(), but onDateSet only runs later on a user action, so it already
                // sees it.
                mFlag = 2;
            }
        });

        mButtonDatePickerEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker opens only after a start date has been picked in this round.
                // Otherwise a toast asks for the start date first.
                if(mFlagStartDate) {
                    DialogFragment newFragment = new DatePickerFragment();
                    newFragment.show(getFragmentManager(), "datepicker");
                    mFlag = 3;
                }
                else{
                    Toast.makeText(getActivity()," শুরুর  তারিখ  দিন", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //New Deals Button Click
        mButtonNewDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnOrderFilterListener != null){
                    mOnOrderFilterListener.onNewDeal();
                }
            }
        });

        //Today's Deals Button Click
        mButtonTodaysDeal.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View view) {
                // Start and end are both today's date in MM/dd/yyyy, so the range covers a single
                // day.
                Calendar mCal = Calendar.getInstance();

                String startDate = "";
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                startDate = simpleDateFormat2.format(mCal.getTime());

                if(mOnOrderFilterListener != null){
                    mOnOrderFilterListener.onDatePicked(startDate, startDate);
                }
            }
        });

        mButtonThisWeekDeal.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View view) {
                String toDate = "";
                String fromDate = "";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Calendar now = Calendar.getInstance();
                // Back by the day of the week modulo 7 (Saturday=0, Sunday=1 .. Friday=6) to the
                // Saturday the week starts on, today on a Saturday; the range ends today.
                now.add(Calendar.DATE, -(now.get(Calendar.DAY_OF_WEEK) % 7));
                // For a Wednesday, DAY_OF_WEEK is 4, so now has moved back four days and the range
                // runs from that Saturday through today. On a Saturday the shift is zero days and
                // both ends are today.
                Date result = now.getTime();
                fromDate = simpleDateFormat.format(result);
                result = Calendar.getInstance().getTime();
                toDate = simpleDateFormat.format(result);

                if(mOnOrderFilterListener != null){
                    mOnOrderFilterListener.onDatePicked(fromDate, toDate);
                }
            }
        });

        mButtonThisMonthDeal.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View view) {
                String toDate = "";
                String fromDate = "";
                Calendar mCal = Calendar.getInstance();

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                // Only the day field changes, so month and year stay those of today. On the 17th,
                // the range runs from the 1st of this month through the 17th.
                mCal.set(Calendar.DAY_OF_MONTH, 1);
                Date firstDayOfTheMonth = mCal.getTime();
                fromDate = simpleDateFormat.format(firstDayOfTheMonth);
                Date thisDay = Calendar.getInstance().getTime();
                toDate = simpleDateFormat.format(thisDay);

                if(mOnOrderFilterListener != null){
                    mOnOrderFilterListener.onDatePicked(fromDate, toDate);
                }
            }
        });

        mLayoutClickLiveDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The live-deal list opens on the activity's fragment manager, not this sheet's,
                // and its listener is attached right after show(), before any item can be tapped.
                // A pick is forwarded to the filter listener, and the dismiss() there closes this
                // bottom sheet, the outer instance.
                if(mActivity != null){
                    String tag = LiveDealFragment.getFragmentTag();
                    FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                    LiveDealFragment liveDealFragment = LiveDealFragment.newInstance();
                    liveDealFragment.show(ft, tag);
                    liveDealFragment.setOnClickListener(new LiveDealFragment.OnClickListener() {
                        @Override
                        public void onItemClicked(int id, String title) {
                            if(mOnOrderFilterListener != null){
                                mOnOrderFilterListener.onLiveDealPicked(id, title);
                            }
                            dismiss();
                        }
                    });
                }
            }
        });

        mLayoutClickDealStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the live-deal picker: the status list opens on the activity's
                // fragment manager, and the picked code and name go to the listener before this
                // sheet closes.
                if(mActivity != null){
                    String tag = DealStatusFragment.getFragmentTag();
                    FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                    DealStatusFragment dealStatusFragment = DealStatusFragment.newInstance();
                    dealStatusFragment.show(ft, tag);
                    dealStatusFragment.setOnItemClickListener(new DealStatusFragment.OnItemClickListener() {
                        @Override
                        public void onItemClicked(String statusCode, String statusName) {
                            if(mOnOrderFilterListener != null){
                                mOnOrderFilterListener.onStatusPicked(statusCode, statusName);
                            }
                            dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Date dialog shared by the start and end buttons. As a static nested class it holds no
     * reference to a sheet, so it reads mFlag and writes its results through the outer class's
     * static fields.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        private final String TAG = "Date";
        private String dateFormat;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // Calendar's month is zero-based, the same base DatePickerDialog expects, so it is
            // passed on unchanged.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePickerDialog reports a zero-based month, hence the +1, and no part is
            // zero-padded. Month index 2 and day 5 give "3/5/" followed by the year, whereas the
            // preset buttons format the same day as 03/05.
            dateFormat = (month+1)+"/"+day+"/"+year;

            // Start step: marks a start as picked, which unlocks the end button. It also shows the
            // date in the start label and inserts it at index 0.
            if(mFlag == 2){
                mFlagStartDate = true;
                Toast.makeText(getActivity()," শেষের  তারিখ  দিন ", Toast.LENGTH_SHORT).show();

                mTextViewStartDate.setText(dateFormat);
                mStringList.add(0, dateFormat);
            }

            // End step, accepted only after a start has been picked. It fills the end label and
            // inserts the date at index 1, right behind the start.
            if(mFlagStartDate && mFlag == 3){
                mFlagEndDate = true;
                mTextViewEndDate.setText(dateFormat);
                mStringList.add(1, dateFormat);
            }

            // With both dates set the round is over. The flags and labels return to their initial
            // state, so the next round starts fresh, and the range is reported. Then dismiss()
            // closes only this date dialog; the sheet behind it is left for the listener to close.
            if(mFlagStartDate && mFlagEndDate){
                mFlag =0;
                mFlagStartDate =false;
                mFlagEndDate = false;

                mTextViewStartDate.setText("তারিখ শুরু");
                mTextViewEndDate.setText("তারিখ শেষ");

                if(mOnOrderFilterListener != null){
                    mOnOrderFilterListener.onDatePicked(mStringList.get(0), mStringList.get(1));
                }

                dismiss();
            }
        }
    }

    /**
     * Writes the shared static listener. Set it right after show() and before the user taps, since
     * every click reads it at that moment.
     */
    public void setOnFilterByDateListener(OnOrderFilterListener onOrderFilterListener){
        this.mOnOrderFilterListener = onOrderFilterListener;
    }

    public interface OnOrderFilterListener {
        void onNewDeal();
        void onDatePicked(String startDate, String endDate);
        void onLiveDealPicked(int id, String title);
        void onStatusPicked(String statusCode, String statusName);
    }
}
