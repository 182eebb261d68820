/*
 * A Material bottom-sheet fragment that inflates the date-range layout and keeps a
 * CalendarListener set by its caller. The listener interface has one callback for a first chosen
 * date and one for a completed start-to-end range. The context and host activity are captured when
 * the fragment attaches.
 */
package com.belrirex.app.ajkerdealseller.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.belrirex.app.ajkerdealseller.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Date;

public class DateRangeBottomSheet extends BottomSheetDialogFragment {
    private Context mContext;
    private FragmentActivity mActivity;

    private final String TAG = DateRangeBottomSheet.class.getSimpleName();

    private CalendarListener mCalendarListener;

    public DateRangeBottomSheet() {
    }

    public static DateRangeBottomSheet newInstance() {
        return new DateRangeBottomSheet();
    }

    /**
     * Returns the fully qualified class name, a fixed string to pass as the tag when showing the
     * sheet and to look it up again later.
     */
    public static String getFragmentTag() {
        return DateRangeBottomSheet.class.getName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_date_range_bottom_sheet, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Calendar calendar = Calendar.getInstance(); // creates calendar
        calendar.set(2011, 0, 1); // sets calendar date
        calendar.getTime();

        Date startDate = new Date();

    }

    /**
     * Stores the reference as given; passing null clears it.
     */
    public void setCalendarListener(CalendarListener pListener) {
        mCalendarListener = pListener;
    }

    // Listener interface method
    public interface CalendarListener {
        void onFirstDateSelected(Calendar startDate);

        void onDateRangeSelected(Calendar startDate, Calendar endDate);
    }
}
