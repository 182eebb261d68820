/*
 * Sets the host's toolbar as the action bar, binds the two tab labels and builds a ViewPager whose
 * adapter receives the merchant id and type. Tab styling and the current page are kept in step in
 * both directions: a swipe reaches selectTab through the page listener, and a tap on a label moves
 * the pager, which then fires that same listener. The static label fields are shared with the tab
 * lists, so onCreateView must assign them before the pager creates its pages.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.QuestionAnsListVPAdapter;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;

/**
 * The customers' questions in two tabs: unanswered (first) and answered (second). Each tab's
 * list writes its count into the tab label.
 */
public class QuestionAnsMainFragment extends Fragment {

    /**
     * Label of the first tab, the unanswered questions.
     */
    public static TextView notAnsweredTabTv;
    /**
     * Label of the second tab, the answered questions.
     */
    public static TextView answeredTabTv;

    /**
     * Set only by newInstance and handed unchanged, together with type, to
     * QuestionAnsListVPAdapter.
     */
    private int merchantId;
    private int type;
    private ViewPager mViewPager;

    /**
     * Stores merchantId and type in plain fields, not in the arguments bundle; they are read when
     * the view is created.
     */
    public static QuestionAnsMainFragment newInstance(int merchantId, int type) {
        QuestionAnsMainFragment fragment = new QuestionAnsMainFragment();
        fragment.merchantId = merchantId;
        fragment.type = type;
        return fragment;
    }

    /**
     * Returns the fully qualified class name, which differs for each fragment class.
     */
    public static String getTag1() {
        return QuestionAnsMainFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_ans_main, container, false);

        Toolbar toolbar = view.findViewById(R.id.question_ans_main_toolbar);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        // The casts require the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle("প্রশ্ন ও উত্তর");

        // The tab lists write into these labels, so they are set before the pages load.
        notAnsweredTabTv = view.findViewById(R.id.question_ans_main_tab_not_answered);
        answeredTabTv = view.findViewById(R.id.question_ans_main_tab_answered);
        // Default labels, shown until a tab's list replaces them with its count.
        notAnsweredTabTv.setText("উত্তর দেয়া হয়নি");
        answeredTabTv.setText("উত্তর দেয়া হয়েছে");

        mViewPager = view.findViewById(R.id.question_ans_main_view_pager);
        mViewPager.setAdapter(new QuestionAnsListVPAdapter(getChildFragmentManager(), merchantId, type));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });

        notAnsweredTabTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCurrentItem calls onPageSelected when the page actually changes, so the
                // restyling happens in the page listener, not here.
                mViewPager.setCurrentItem(0);
            }
        });
        answeredTabTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        // ViewPager does not report its initial page through onPageSelected, so the first tab is
        // highlighted by hand.
        selectTab(0);
        return view;
    }

    /**
     * Highlights the label whose index equals position and resets the other one; a position other
     * than 0 or 1 leaves both labels plain.
     */
    private void selectTab(int position) {
        notAnsweredTabTv.setBackgroundColor(position == 0 ? Color.parseColor("#1565C0") : Color.TRANSPARENT);
        notAnsweredTabTv.setTextColor(position == 0 ? Color.WHITE : Color.parseColor("#212121"));
        answeredTabTv.setBackgroundColor(position == 1 ? Color.parseColor("#1565C0") : Color.TRANSPARENT);
        answeredTabTv.setTextColor(position == 1 ? Color.WHITE : Color.parseColor("#212121"));
    }
}
