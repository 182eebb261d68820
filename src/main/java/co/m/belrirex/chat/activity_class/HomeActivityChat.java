/*
 * Home chat screen with two tabs, "Message" and "Unseen message", backed by a ViewPager whose
 * pages come from ViewPagerAdapter. Two listeners keep the tabs and pager in step: selecting a tab
 * moves the pager, and settling on a page moves the tab indicator. Opening the screen wipes the
 * "chatHistory" preferences if they hold a "chatCount". The toolbar Up button finishes the
 * activity.
 */
package co.m.belrirex.chat.activity_class;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.adapter_class.ViewPagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class HomeActivityChat extends AppCompatActivity {
    TabLayout homeTab;
    ViewPager homeVp;
    Toolbar mainToolBar;
    ActionBar actionBar;
    FragmentManager fragmentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_chat);
        setTheme(R.style.ThemeOverlay_AppCompat_Dark_ActionBar);
        homeTab = findViewById(R.id.home_tab);
        homeVp = findViewById((R.id.home_view_pager));
        mainToolBar = (Toolbar) findViewById(R.id.main_toolbar);
        // The tabs are added in order, so their positions are 0 and 1. The tab listener uses these
        // positions directly as pager indices, so the adapter's page order must match.
        homeTab.addTab(homeTab.newTab().setText("Message"));

        homeTab.addTab(homeTab.newTab().setText("Unseen message"));

        homeTab.setTabGravity(TabLayout.GRAVITY_FILL);
        fragmentManager = getSupportFragmentManager();
        setSupportActionBar(mainToolBar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // when user will open the chat then will be clear the chat count
        SharedPreferences prefs = getSharedPreferences("chatHistory", Context.MODE_PRIVATE);
        // clear() removes every key in the "chatHistory" file, not just chatCount. When chatCount
        // is absent, nothing is touched.
        if ( prefs.contains("chatCount") ){
            prefs.edit().clear().apply();
        }


        homeVp.setAdapter(new ViewPagerAdapter(fragmentManager));
        // The selected tab's position is fed straight to setCurrentItem with smooth scrolling. For
        // example, tapping "Unseen message" (position 1) scrolls to page 1.
        homeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //to change the current item in pager
                homeVp.setCurrentItem(homeTab.getSelectedTabPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        homeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab indicator to the pager's current item with zero offset, so swiping
                // to page 1 highlights the "Unseen message" tab.
                homeTab.setScrollPosition(homeVp.getCurrentItem(), 0f, true);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //for call the menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // android.R.id.home is the Up arrow enabled in onCreate. Finishing returns to the previous
        // activity in the task, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setActionBarTitle(String title){
        actionBar.setTitle(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
    @Override
    protected void onStop() {
        // If super.onStop throws, the catch calls it a second time. An exception from that second
        // call propagates.
        try {
            super.onStop();

        } catch (Exception e) {
            super.onStop();

        }

    }
}
