/*
 * Presents a bottom sheet of deal-feed filters: new deals, today, this week, this month, a custom
 * date range, a live deal and a deal status. Incoming arguments are copied into mBundleForFilter.
 * Each preset writes its own date range and its feedFlag and dateFieldType codes into that bundle,
 * closes the sheet, and replaces containerHome with a new DealsfeedFragment added to the back
 * stack. The custom range is picked in two steps through the nested DatePickerFragment, which
 * coordinates with the sheet only through static fields. After the end date is picked it opens a
 * feed with feedFlag 5 and its own fresh bundle. The live-deal and status dialogs report their
 * choice through callbacks, which add it to the bundle and call showFilteredFeed. sInstance lets
 * dismissFragment close the sheet that is showing.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.belrirex.app.ajkerdealseller.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class BottomSheetFragment extends BottomSheetDialogFragment  {
    private final String TAG="BottomBar";
    private LinearLayout mButtonNewDeal,mButtonTodaysDeal, mButtonThisWeekDeal,mButtonThisMonthDeal,mLayoutClickLiveDeal,mLayoutClickDealStatus;
    /**
     * Static so that the static nested DatePickerFragment can update them; they refer to the views
     * of the sheet whose onCreateView ran last.
     */
    private static RelativeLayout mButtonDatePickerStart, mButtonDatePickerEnd;
    private static TextView mTextViewStartDate, mTextViewEndDate;
    /**
     * Entries are only ever inserted: a start date at index 0 and an end date at index 1.
     * onDateSet reads them back with get(0) and get(1).
     */
    private static List<String> mStringList = new ArrayList<>();
    /**
     * Set to 2 while the start picker is open and to 3 while the end picker is open, then reset to
     * 0 once a full range is picked.
     */
    private static int mFlag;
    private static boolean mFlagStartDate,mFlagEndDate;

    private static ListView mExcelList;
    private TextView mReadExcel;

    /**
     * Carries the filter keys into the next DealsfeedFragment. Presets overwrite only the keys
     * they set, so the other copied values pass through unchanged.
     */
    private Bundle mBundleForFilter = new Bundle();

    private static BottomSheetFragment sInstance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v =   inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        // Registered here so that the static dismissFragment can reach the sheet that is showing.
        sInstance = this;

        mButtonDatePickerStart = v.findViewById(R.id.buttonDatePickerStart);
        mButtonDatePickerEnd = v.findViewById(R.id.buttonDatePickerEnd);

        mTextViewStartDate = v.findViewById(R.id.textViewStartDate);
        mTextViewEndDate = v.findViewById(R.id.textViewEndDate);

        mButtonNewDeal=v.findViewById(R.id.newBtnLinear);
        mButtonTodaysDeal=v.findViewById(R.id.todaysBtnLayout);
        mButtonThisWeekDeal =v.findViewById(R.id.wkBtnLinear);
        mButtonThisMonthDeal=v.findViewById(R.id.monthBtnLayout);

        mLayoutClickLiveDeal=v.findViewById(R.id.layoutClickLiveDeal);
        mLayoutClickDealStatus=v.findViewById(R.id.layoutClickDealStatus);


        // Copies each key; an absent int becomes 0, an absent string null and an absent boolean
        // false, as the Bundle getters return.
        if (getArguments() != null){
            mBundleForFilter.putInt("feedFlag",getArguments().getInt("feedFlag"));
            mBundleForFilter.putInt("dealId",getArguments().getInt("dealId"));
            mBundleForFilter.putString("startDate", getArguments().getString("startDate"));
            mBundleForFilter.putString("endDate",getArguments().getString("endDate"));
            mBundleForFilter.putInt("dateFieldType",getArguments().getInt("dateFieldType"));
            mBundleForFilter.putString("status",getArguments().getString("status"));
            mBundleForFilter.putString("statusTitle",getArguments().getString("statusTitle"));
            mBundleForFilter.putString("livedealTitle",getArguments().getString("livedealTitle"));
            mBundleForFilter.putBoolean("fromSFragmet",getArguments().getBoolean("fromSFragmet"));
            if (mBundleForFilter.getInt("feedFlag")!=0){
                mBundleForFilter.putInt("feedFlag",getArguments().getInt("feedFlag"));
            }

        }

        // The listeners attach to the views found above, so this must run after the findViewById
        // calls.
        clickEvent();
        return v;

    }
    public void clickEvent(){
        mButtonDatePickerStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment datePickerFragment = new DatePickerFragment();
                // The flags are set right after show; onDateSet runs only later, when the user
                // picks a date, so it sees them.
                datePickerFragment.show(getFragmentManager(), "datepicker");
                mFlag = 2;
                mFlagStartDate = true;
            }
        });

        mButtonDatePickerEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end picker only opens after the start picker has been opened and a start
                // date is in the list; otherwise a toast asks for the start date first.
                if (mFlagStartDate && !mStringList.isEmpty()) {
                    DialogFragment datePickerFragment = new DatePickerFragment();
                    datePickerFragment.show(getFragmentManager(), "datepicker");
                    mFlag = 3;
                    mFlagEndDate = true;
                    mBundleForFilter.putBoolean("mFlagClearTrack",true);
                } else {
                    Toast.makeText(getActivity(), " শুরুর  তারিখ  দিন", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mButtonNewDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // New deals sets no dates of its own, so any startDate and endDate copied from the
                // arguments go to the feed unchanged.
                mBundleForFilter.putInt("dateFieldType",1);
                mBundleForFilter.putInt("feedFlag",1);
                mBundleForFilter.putBoolean("mFlagClearTrack",true);
                // Closes the sheet, then replaces the feed. Because the transaction joins the back
                // stack under the feed tag, Back returns to the previous feed.
                dismiss();
                String tag = DealsfeedFragment.getFragmentTag();
                DealsfeedFragment dealsfeedFragment = new DealsfeedFragment();
                dealsfeedFragment.setArguments(mBundleForFilter);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.containerHome, dealsfeedFragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();

            }
        });
        mButtonTodaysDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar c1 = Calendar.getInstance();
                // Locale.US keeps the digits and pattern in ASCII MM/dd/yyyy whatever the device
                // locale is.
                SimpleDateFormat formater = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                String startDate = formater.format(c1.getTime());
                mBundleForFilter.putString("startDate",startDate);

                // The end date is the day after today, so start and end are one day apart.
                c1.add(Calendar.DATE, 1);
                String endDate = formater.format(c1.getTime());

                mBundleForFilter.putString("endDate",endDate);

                // Today uses dateFieldType 1 with feedFlag 2; week uses 1 and 3; month uses 2 and
                // 4.
                mBundleForFilter.putInt("dateFieldType",1);
                mBundleForFilter.putInt("feedFlag",2);
                mBundleForFilter.putBoolean("mFlagClearTrack",true);

                dismiss();

                String tag = DealsfeedFragment.getFragmentTag();
                DealsfeedFragment dealsfeedFragment = new DealsfeedFragment();
                dealsfeedFragment.setArguments(mBundleForFilter);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.containerHome, dealsfeedFragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();

            }
        });

        mButtonThisWeekDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                SimpleDateFormat formater = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

                Calendar c1 = Calendar.getInstance();

                // DAY_OF_WEEK runs Sunday=1 to Saturday=7. Subtracting it modulo 7 lands on the
                // Saturday the week starts on, e.g. Wednesday (4) minus 4 gives the previous
                // Saturday. On a Saturday the week starts today.
                c1.add(Calendar.DATE, -(c1.get(Calendar.DAY_OF_WEEK) % 7));

                String startDate = formater.format(c1.getTime());
                mBundleForFilter.putString("startDate",startDate);

                // A fresh Calendar is needed because c1 was moved back to the start of the week;
                // the end date is tomorrow.
                Calendar c11 = Calendar.getInstance();

                c11.add(Calendar.DATE, 1);

                String endDate = formater.format(c11.getTime());
                mBundleForFilter.putString("endDate",endDate);

                mBundleForFilter.putInt("dateFieldType",1);
                mBundleForFilter.putInt("feedFlag",3);
                mBundleForFilter.putBoolean("mFlagClearTrack",true);

                dismiss();

                String tag = DealsfeedFragment.getFragmentTag();
                DealsfeedFragment dealsfeedFragment = new DealsfeedFragment();
                dealsfeedFragment.setArguments(mBundleForFilter);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.containerHome, dealsfeedFragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();



            }
        });
        mButtonThisMonthDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar c1 = Calendar.getInstance();
                SimpleDateFormat formater = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                // Moves to the first of the current month. For example, on the 20th the start is
                // the 1st and the end, from c11, is the 21st.
                c1.set(Calendar.DAY_OF_MONTH,1);
                String startDate = formater.format(c1.getTime());
                mBundleForFilter.putString("startDate",startDate);

                Calendar c11 = Calendar.getInstance();
                c11.add(Calendar.DATE, 1);

                String endDate = formater.format(c11.getTime());
                mBundleForFilter.putString("endDate",endDate);

                mBundleForFilter.putInt("dateFieldType",2);
                mBundleForFilter.putInt("feedFlag",4);
                mBundleForFilter.putBoolean("mFlagClearTrack",true);

                dismiss();

                String tag = DealsfeedFragment.getFragmentTag();
                DealsfeedFragment dealsfeedFragment = new DealsfeedFragment();
                dealsfeedFragment.setArguments(mBundleForFilter);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.containerHome, dealsfeedFragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();


            }
        });
        // Opens as a dialog over the sheet with the current filter bundle; the sheet stays open
        // until a deal is picked.
        mLayoutClickLiveDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = LiveDealFragment.getFragmentTag();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                LiveDealFragment liveDealFragment = LiveDealFragment.newInstance();
                // The dialog receives the same filter bundle the sheet holds.
                liveDealFragment.setArguments(mBundleForFilter);
                liveDealFragment.show(transaction,tag);
                // The picked deal filters a new feed, as the presets do.
                liveDealFragment.setOnClickListener(new LiveDealFragment.OnClickListener() {
                    @Override
                    public void onItemClicked(int dealId, String dealName) {
                        // The picked deal is added next to the filters already in the bundle
                        // before the feed is rebuilt.
                        mBundleForFilter.putInt("dealId", dealId);
                        mBundleForFilter.putString("livedealTitle", dealName);
                        showFilteredFeed();
                    }
                });
            }
        });

        mLayoutClickDealStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = DealStatusFragment.getFragmentTag();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                DealStatusFragment dealStatusFragment = DealStatusFragment.newInstance();
                dealStatusFragment.setArguments(mBundleForFilter);
                dealStatusFragment.show(transaction,tag);
                // The picked status filters a new feed, as the presets do.
                dealStatusFragment.setOnItemClickListener(new DealStatusFragment.OnItemClickListener() {
                    @Override
                    public void onItemClicked(String statusId, String statusName) {
                        // The picked status id and name join the bundle, and fromSFragmet is
                        // forced to true, overriding the value copied from the arguments.
                        mBundleForFilter.putString("status", statusId);
                        mBundleForFilter.putString("statusTitle", statusName);
                        mBundleForFilter.putBoolean("fromSFragmet", true);
                        showFilteredFeed();
                    }
                });

            }
        });




    }

    /**
     * Static, so it holds no reference to the sheet; it communicates through the outer class's
     * static fields and views.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
    {

        private final String TAG="Date";

        private String dateFormat;

        /**
         * A fresh bundle, so the custom-range feed receives only startDate, endDate and feedFlag
         * 5, not the other filters.
         */
        Bundle bundleForDealsFeedFilter = new Bundle();

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
        {
            // The picker opens on today's date.
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(),this, year, month, day);

        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day)
        {
            // DatePicker months are zero-based, hence +1, and nothing is zero-padded. For example,
            // month 2 and day 5 give "3/5/" followed by the year, unlike the presets' MM/dd/yyyy.
            dateFormat = (month+1) + "/" + day  + "/" +year;

            // A start pick shows a toast, writes the start label and inserts the date at index 0.
            if (mFlagStartDate && mFlag == 2) {
                Toast.makeText(getActivity(), " শেষের  তারিখ  দিন ", Toast.LENGTH_SHORT).show();
                mTextViewStartDate.setText(dateFormat);
                mStringList.add(0, dateFormat);
            }

            // An end pick writes the end label and inserts the date at index 1.
            if (mFlagEndDate && mFlag == 3){
                mTextViewEndDate.setText(dateFormat);
                mStringList.add(1, dateFormat);
            }

            // Both flags become true only after an end pick, because mFlagEndDate is set only when
            // the end picker opens. Resetting them here makes the next range begin again from the
            // start date.
            if (mFlagStartDate && mFlagEndDate) {
                mFlag=0;
                mFlagStartDate=false;
                mFlagEndDate=false;

                // Dismisses this date dialog, not the bottom sheet.
                dismiss();

                bundleForDealsFeedFilter.putString("startDate",mStringList.get(0));
                bundleForDealsFeedFilter.putString("endDate",mStringList.get(1));
                bundleForDealsFeedFilter.putInt("feedFlag",5);

                String tag = DealsfeedFragment.getFragmentTag();
                DealsfeedFragment dealsfeedFragment = new DealsfeedFragment();
                dealsfeedFragment.setArguments(bundleForDealsFeedFilter);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.containerHome, dealsfeedFragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();


                // Puts the placeholder labels back on the sheet's date views after the range is
                // used.
                mTextViewStartDate.setText("তারিখ শুরু");
                mTextViewEndDate.setText("তারিখ শেষ");

            }

        }
    }

    /**
     * Does nothing when no sheet view is alive.
     */
    public static void dismissFragment(){
        if (sInstance != null) {
            sInstance.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the reference only when it points to this sheet, so tearing down an older sheet
        // leaves a newer sheet's reference in place.
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroyView();
    }


    /**
     * Replaces the feed with a new one filtered by mBundleForFilter and closes the sheet.
     */
    private void showFilteredFeed() {
        // Opens the feed the same way the presets do, but closes the sheet after committing rather
        // than before.
        String tag = DealsfeedFragment.getFragmentTag();
        DealsfeedFragment dealsfeedFragment = new DealsfeedFragment();
        dealsfeedFragment.setArguments(mBundleForFilter);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.containerHome, dealsfeedFragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
        dismiss();
    }
}
