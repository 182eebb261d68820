/*
 * Hosts the order-management screen: a toolbar made into the activity's action bar, and a tab
 * layout bound to a view pager whose OMViewPagerAdapter receives the fragment arguments. There are
 * also a filter button and a save menu item. The filter button opens
 * OrderManagementFilterBottomSheet; each of its four callbacks goes to the page shown now if that
 * page is an OrderManagementAllFragment, then the sheet closes and an event is logged. Saving
 * first checks the storage permission; when the permission must be requested, that tap saves
 * nothing. onRequestPermissionsResult then tells the user to tap save again, or points them to the
 * app's settings page.
 */
package com.belrirex.app.ajkerdealseller.order_management.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.logger.UserLogger;
import com.belrirex.app.ajkerdealseller.order_management.adapters.OMViewPagerAdapter;
import com.belrirex.app.ajkerdealseller.order_management.bottom_sheet.OrderManagementFilterBottomSheet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class OrderManagementFragment extends Fragment {

    private final String TAG = "OrderManagementFragment";

    private Context mContext;
    private FragmentActivity mActivity;

    //UI Elements
    private FloatingActionButton mFilterFab;
    private Toolbar mToolbar;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    //Objects
    private OMViewPagerAdapter mViewPagerAdapter;

    //Data
    private int mDealId;
    /**
     * These fields are copied from the arguments in onViewCreated; the same Bundle also goes whole
     * to the pager adapter.
     */
    private String mDealTitle;
    private String mStatus;
    private String mFilterTag;
    private boolean mFilterFlag;

    //Save Excel File Permission Request Codes
    private static String[] PERMISSIONS_REQUIRED = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Matched in onRequestPermissionsResult to pick out the answer to the storage request made by
     * isStoragePermission.
     */
    private final int REQUEST_CODE_PERMISSION_STORAGE = 17518;

    public OrderManagementFragment() {
    }

    public static OrderManagementFragment newInstance() {
        return new OrderManagementFragment();
    }

    /**
     * The keys read in onViewCreated are OMDealId, OMDealTitle, OMStatus, OMFilterTag and
     * OMFilterFlag. Missing keys fall back to 0, an empty string or false.
     */
    public static OrderManagementFragment newInstance(Bundle bundle) {
        OrderManagementFragment fragment = new OrderManagementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static String getFragmentTag() {
        return OrderManagementFragment.class.getName();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.mActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked, and the save action never appears.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_order_management, container, false);
    }

    private void init(View view) {

        // Toolbar
        mToolbar = view.findViewById(R.id.order_management_toolbar);
        // The cast requires the host activity to be MainActivity; any other activity throws
        // ClassCastException here. The Up arrow is turned on and the default title is hidden.
        if (mActivity != null) {
            ((MainActivity) mActivity).setSupportActionBar(mToolbar);
            ActionBar actionBar = ((MainActivity) mActivity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }

        // Tab Layout, Viewpager and FAB
        mTabLayout = view.findViewById(R.id.order_management_tab_layout);
        mViewPager = view.findViewById(R.id.order_management_viewpager);
        mFilterFab = view.findViewById(R.id.order_management_filter_fab);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init must come first, because the adapter, tabs and FAB code below all use the views it
        // looks up.
        init(view);

        Bundle args = getArguments();

        // With no arguments the fields keep their Java defaults (0, null, false) and the adapter
        // receives null.
        if(args != null){
            mDealId = args.getInt("OMDealId", 0);
            mDealTitle = args.getString("OMDealTitle", "");
            mStatus = args.getString("OMStatus", "");
            mFilterTag = args.getString("OMFilterTag", "");
            mFilterFlag = args.getBoolean("OMFilterFlag", false);
        }


        // getChildFragmentManager scopes the page fragments to this fragment rather than to the
        // activity.
        mViewPagerAdapter = new OMViewPagerAdapter(getChildFragmentManager(), args);
        mViewPager.setAdapter(mViewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Retains up to two pages on each side of the current one instead of the default one, so
        // moving between nearby tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 to 2 are logged; any other position is ignored.
                int position = tab.getPosition();
                switch (position){
                    case 0:
                        UserLogger.logGenie("OrderManagement_All");
                        break;
                    case 1:
                        UserLogger.logGenie("OrderManagement_ADPickUp");
                        break;
                    case 2:
                        UserLogger.logGenie("OrderManagement_CourierPickUp");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mFilterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new sheet is created on each tap. The listener set just after show() goes into
                // the sheet's static field, replacing any earlier listener before the user can
                // pick a filter.
                OrderManagementFilterBottomSheet mBottomSheet = OrderManagementFilterBottomSheet.newInstance();
                mBottomSheet.show(getChildFragmentManager(), OrderManagementFilterBottomSheet.getFragmentTag());

                mBottomSheet.setOnFilterByDateListener(new OrderManagementFilterBottomSheet.OnOrderFilterListener() {
                    @Override
                    public void onNewDeal() {
                        // The current page is looked up through getItem. When it is not an
                        // OrderManagementAllFragment the filter is skipped, but the sheet still
                        // closes and the event is still logged. The three callbacks below repeat
                        // this pattern.
                        Fragment allFragment = mViewPagerAdapter.getItem(mViewPager.getCurrentItem());
                        if(allFragment instanceof OrderManagementAllFragment){
                            OrderManagementAllFragment orderManagementAllFragment = (OrderManagementAllFragment) allFragment;
                            // The new-deal shortcut reuses the status filter with a fixed code
                            // list and label.
                            orderManagementAllFragment.fetchOrderListByStatus("7,33", "নতুন অর্ডার");
                        }
                        mBottomSheet.dismiss();
                        UserLogger.logGenie("OrderManagement_filter_new");
                    }

                    @Override
                    public void onDatePicked(String startDate, String endDate) {
                        Fragment allFragment = mViewPagerAdapter.getItem(mViewPager.getCurrentItem());
                        if(allFragment instanceof OrderManagementAllFragment){
                            OrderManagementAllFragment orderManagementAllFragment = (OrderManagementAllFragment) allFragment;
                            orderManagementAllFragment.fetchOrderListByDate(startDate, endDate);
                        }
                        // For a custom range the date dialog has already closed itself, so this
                        // closes the sheet that stayed open behind it.
                        mBottomSheet.dismiss();
                        UserLogger.logGenie("OrderManagement_filter_dateRange");
                    }

                    @Override
                    public void onLiveDealPicked(int id, String title) {
                        Fragment allFragment = mViewPagerAdapter.getItem(mViewPager.getCurrentItem());
                        if(allFragment instanceof OrderManagementAllFragment){
                            OrderManagementAllFragment orderManagementAllFragment = (OrderManagementAllFragment) allFragment;
                            orderManagementAllFragment.fetchOrderListByDealId(id, title);
                        }
                        mBottomSheet.dismiss();
                        UserLogger.logGenie("OrderManagement_filter_productList");
                    }

                    @Override
                    public void onStatusPicked(String statusCode, String statusName) {
                        Fragment allFragment = mViewPagerAdapter.getItem(mViewPager.getCurrentItem());
                        if(allFragment instanceof OrderManagementAllFragment){
                            OrderManagementAllFragment orderManagementAllFragment = (OrderManagementAllFragment) allFragment;
                            orderManagementAllFragment.fetchOrderListByStatus(statusCode, statusName);
                        }
                        mBottomSheet.dismiss();
                        UserLogger.logGenie("OrderManagement_filter_status");
                    }
                });
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added by the activity or by other fragments, so only this screen's menu
        // shows.
        menu.clear();
        inflater.inflate(R.menu.menu_order_management, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_save) {
            saveToExcelFile();
            return true;
        }

        // Returning false lets the activity or other fragments handle any item other than save.
        return false;
    }

    /**
     * Saves only when the permission is already held. Otherwise isStoragePermission has just
     * launched a request and this tap does nothing. As with the filters, a current page that is
     * not an OrderManagementAllFragment is skipped.
     */
    private void saveToExcelFile() {
        if (isStoragePermission()) {
            int currentPosition = mViewPager.getCurrentItem();
            Fragment fragment = mViewPagerAdapter.getItem(currentPosition);
            if (fragment instanceof OrderManagementAllFragment) {
                OrderManagementAllFragment orderManagementAllFragment = (OrderManagementAllFragment) fragment;
                orderManagementAllFragment.saveExcelFile();
            }
        }
    }

    /**
     * Returns true at once below API 23, where storage permission is granted at install. From API
     * 23 it returns true only when the permission is already granted. Otherwise it launches the
     * request from this fragment, the same way in both branches, and returns false; the answer
     * then arrives in this fragment's onRequestPermissionsResult.
     */
    private boolean isStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // This would happen if the user denied the request previously,
                    // but didn't check the "Don't ask again" checkbox.
                    requestPermissions(PERMISSIONS_REQUIRED, REQUEST_CODE_PERMISSION_STORAGE);
                } else {
                    // Request permission. It's possible this can be auto answered if device policy
                    // sets the permission in a given state or the user denied the request
                    // previously and checked "Never ask again".
                    requestPermissions(PERMISSIONS_REQUIRED, REQUEST_CODE_PERMISSION_STORAGE);
                }
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes get only the super call.
        if (requestCode == REQUEST_CODE_PERMISSION_STORAGE) {
            // Received permission result for storage permission.
            // Check if the only required permission has been granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Storage permission has been granted, ask the user to save again.
                Toast.makeText(mContext, "আবার সেভ বাটনে ক্লিক করুন", Toast.LENGTH_SHORT).show();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale
                    (mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Denied, but a rationale would still be shown, so the next save tap will ask
                // again through isStoragePermission and a toast is enough.
                Toast.makeText(mContext, "Storage permission is needed to save the file.", Toast.LENGTH_SHORT).show();
            } else {
                //Storage permission has not been granted.
                String msg = "Please go to Settings to enable Storage permission. (Settings-apps--permissions)";
                // Denied with no rationale to show, as after "Never ask again", so only the system
                // settings page can grant it now.
                showDialog(msg);
            }
        }
    }

    /**
     * Builds a dialog that back and outside touches cannot cancel, so the user must choose
     * Settings or Deny.
     */
    private void showDialog(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setTitle("Permission Required!");
        alertDialog.setMessage(msg);

        alertDialog.setCancelable(false);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Settings",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Open the specific App Info page:
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // The package: URI names this app, which tells the details action whose
                        // settings page to open.
                        intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                        // NEW_TASK starts the settings screen in its own task, and NO_HISTORY with
                        // EXCLUDE_FROM_RECENTS keeps it out of the history and recents lists.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Deny",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        alertDialog.show();
    }
}
