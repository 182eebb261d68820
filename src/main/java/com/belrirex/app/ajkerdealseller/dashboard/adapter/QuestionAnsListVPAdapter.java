/*
 * Pages the merchant's questions across two fixed tabs. Index 0 holds the not-yet-answered list,
 * built from merchantId and type. Index 1 holds the answered list, built from merchantId alone.
 * Both fragments are created once in the constructor and handed out by index.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrirex.app.ajkerdealseller.dashboard.MerchantQuestionAlreadyAnsFragment;
import com.belrirex.app.ajkerdealseller.dashboard.MerchantQuestionNotAnsListFragment;

import java.util.ArrayList;

public class QuestionAnsListVPAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitle = {"tabOne", "tabTwo"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Both pages are built eagerly here, so getCount is always 2 for this adapter.
     */
    public QuestionAnsListVPAdapter(FragmentManager fm, int merchantId, int type) {
        super(fm);
        fragments.clear();
        fragments.add(MerchantQuestionNotAnsListFragment.newInstance(merchantId, type));
        fragments.add(MerchantQuestionAlreadyAnsFragment.newInstance(merchantId));
        Log.e("qaList 21", merchantId+" "+type+" "+fragments.size());
    }

    @Override
    public Fragment getItem(int i) {
        Log.e("qaList 111", "getItem "+i);
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Defers to PagerAdapter, which reports POSITION_UNCHANGED. Pages are therefore never
     * recreated by notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles line up with the two fragments by index. Any position other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        return tabTitle[position];
    }


}
