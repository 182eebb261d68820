/*
 * Feeds a ViewPager with three tabs, each an OrderManagementAllFragment told apart by a tag of 1,
 * 2 or 3. The constructor creates all three fragments up front, and getItem returns those same
 * instances every time. Only the first tab receives the caller's Bundle. getCount, getItem and
 * getPageTitle must agree on positions 0 to 2.
 */
package com.belrirex.app.ajkerdealseller.order_management.adapters;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrirex.app.ajkerdealseller.order_management.fragments.OrderManagementAllFragment;

public class OMViewPagerAdapter extends FragmentPagerAdapter {

    private OrderManagementAllFragment orderManagementAllFragment;
    private OrderManagementAllFragment orderManagementBelrirexDeliveryFragment;
    private OrderManagementAllFragment orderManagementCourierDeliveryFragment;

    public OMViewPagerAdapter(FragmentManager fm, Bundle dataToTransfer) {
        super(fm);

        // The tags 1 to 3 follow tab order, and the other two tabs get a null Bundle.
        orderManagementAllFragment = OrderManagementAllFragment.newInstance(1, dataToTransfer);
        orderManagementBelrirexDeliveryFragment = OrderManagementAllFragment.newInstance(2, null);
        orderManagementCourierDeliveryFragment = OrderManagementAllFragment.newInstance(3, null);


    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return  orderManagementAllFragment;
            case 1:
                return  orderManagementBelrirexDeliveryFragment;
            case 2:
                return orderManagementCourierDeliveryFragment;
            // Any position above 2 falls back to the first tab's fragment instead of failing.
            default:
                return orderManagementAllFragment;
        }
    }

    @Override
    public int getCount() {

        // This count is fixed, so adding a tab means adding a case here, in getItem and in
        // getPageTitle.
        return 3;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "সবগুলো";
            case 1:
                return "আজকেরডিল পিকআপ";
            case 2:
                return "\u0995\u09c1\u09b0\u09bf\u09df\u09be\u09b0 \u09aa\u09bf\u0995\u0986\u09aa";

        }
        // This is reached only for positions outside 0 to 2. PagerAdapter's default returns null,
        // so such a tab has no title.
        return super.getPageTitle(position);
    }




}
