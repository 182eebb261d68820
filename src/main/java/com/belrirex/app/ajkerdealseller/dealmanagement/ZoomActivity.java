/*
 * A full-screen image gallery. The launching intent's extras supply two parallel arrays of image
 * URLs (small and big) and a starting page index. Each big image appears as a zoomable page in a
 * pager, a row of dots marks the selected page, and a horizontal strip of thumbnails moves the
 * pager when one is tapped. onCreate has to read the extras before dealImageSlider and
 * dealImageSliderRecyclerView run, because both build from the array fields. The dot list is
 * filled during slider setup and then repainted by the pager's page listener, so the two share
 * that state.
 */
package com.belrirex.app.ajkerdealseller.dealmanagement;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.dealmanagement.adapter.ZoomAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZoomActivity extends AppCompatActivity {

    private final String TAG = ZoomActivity.class.getSimpleName();

    /**
     * Intent extra keys for the two URL arrays. The fragment has its own constants with the same
     * string values, and the pager copies each array entry into the fragment's arguments under
     * those keys.
     */
    public static final String KEY_SMALL_IMAGE_URL = "smallImageUrl";
    public static final String KEY_BIG_IMAGE_URL = "bigImageUrl";

    // For ImageSlider
    private HackyViewPager imageSliderViewPager;
    private List<ImageView> imageSliderDotList;
    /**
     * Extra keys for the starting page index and a page count. When an entry is missing,
     * bundle.getInt falls back to 0.
     */
    public static final String KEY_FRAGMENT_COUNT = "fragment_count";
    public static final String KEY_FRAGMENT_POSITION = "fragment_position";
    private static final String KEY_BUNDLE = "zoom_activity_bundle";
    private LinearLayout imageSliderDotLayout;
    private String[] smallImageArray;
    private String[] bigImageArray;
    /**
     * Index of the page shown first. It is 0 when the intent has no extras or no position entry.
     */
    private int fragmentPosition;
    private int fragmentCount;
    private RecyclerView mImageSliderRV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window.setStatusBarColor exists only from Lollipop, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(ZoomActivity.this, R.color.black_100));
        }

        setContentView(R.layout.activity_zoom);

        Toolbar toolbar = (Toolbar) findViewById(R.id.zoomActivity_toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // With the title cleared, the toolbar shows only the up arrow on a black screen.
            actionBar.setTitle(null);
        }

        // The view fields must be assigned here, before dealImageSlider and
        // dealImageSliderRecyclerView dereference them.
        initView();
        Bundle bundle = getIntent().getExtras();
        // Without extras, both arrays stay null. The pager count is then 0, the dot loop returns
        // early, and the thumbnail adapter reports 0 items.
        if (bundle != null) {
            smallImageArray = bundle.getStringArray(KEY_SMALL_IMAGE_URL);
            bigImageArray = bundle.getStringArray(KEY_BIG_IMAGE_URL);
            fragmentPosition = bundle.getInt(KEY_FRAGMENT_POSITION, 0);
            fragmentCount = bundle.getInt(KEY_FRAGMENT_COUNT, 0);
        }
        dealImageSlider();
        dealImageSliderRecyclerView();

    }

    private void initView() {
        imageSliderViewPager = (HackyViewPager) findViewById(R.id.zoomActivity_image_slider_container);
        imageSliderDotLayout = (LinearLayout) findViewById(R.id.zoomActivity_image_slider_dot_layout);
        mImageSliderRV = findViewById(R.id.zoomActivity_image_slider_recyclerView);
    }

    private void dealImageSlider() {
        imageSliderDotList = new ArrayList<>();

        // A limit of 1 keeps one page on each side of the current one alive, so a neighbour's
        // image is already loaded when the user swipes.
        imageSliderViewPager.setOffscreenPageLimit(1);
        imageSliderViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                // Both arrays are indexed by the same position, while the count comes from
                // bigImageArray. smallImageArray therefore needs at least as many entries as
                // bigImageArray.
                args.putString(ZoomFragment.KEY_SMALL_IMAGE_URL, smallImageArray[position]);
                args.putString(ZoomFragment.KEY_BIG_IMAGE_URL, bigImageArray[position]);

                return ZoomFragment.newInstance(args);
            }

            @Override
            public int getCount() {
                return bigImageArray != null ? bigImageArray.length : 0;
            }

        });

        // ViewPager clamps an out-of-range index. A position of 5 with 3 images selects page 2,
        // and the guard further down then marks dot 2.
        imageSliderViewPager.setCurrentItem(fragmentPosition);

        // Clearing first leaves exactly one dot per small URL in both the layout and
        // imageSliderDotList.
        imageSliderDotLayout.removeAllViews();
        if (smallImageArray == null) {
            return;
        }
        for (String ignored : smallImageArray) {
            final ImageView dot = new ImageView(ZoomActivity.this);
            dot.setImageDrawable(ContextCompat.getDrawable(ZoomActivity.this, R.drawable.ic_slider_dot_inactive));
            // These LayoutParams sizes and margins are raw pixels, not dp: each dot is 15×15 px
            // with 8 px on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.setMargins(8, 0, 8, 0);
            imageSliderDotLayout.addView(dot, params);
            imageSliderDotList.add(dot);
        }

        // This listener is added after setCurrentItem, so the starting dot is marked active
        // directly below.
        imageSliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is repainted on each selection. The selected index gets the orange
                // active drawable and all others the inactive one, so the earlier active dot is
                // reset without being tracked.
                for (int i = 0; i < smallImageArray.length; i++) {
                    int drawableId = (i == position) ? (R.drawable.ic_slider_dot_active_orange)
                            : (R.drawable.ic_slider_dot_inactive);
                    Drawable drawable = ContextCompat.getDrawable(ZoomActivity.this, drawableId);
                    imageSliderDotList.get(i).setImageDrawable(drawable);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        int currentItem = imageSliderViewPager.getCurrentItem();
        // The guard covers an empty gallery, where the current item is 0 but no dots exist.
        if (currentItem < imageSliderDotList.size()) {
            imageSliderDotList.get(currentItem).setImageDrawable(
                    ContextCompat.getDrawable(ZoomActivity.this, R.drawable.ic_slider_dot_active_orange));
        }
    }

    private void dealImageSliderRecyclerView() {
        // The strip shares the same arrays by reference and shows the small URLs as thumbnails.
        ZoomAdapter mAdapter = new ZoomAdapter(this, smallImageArray, bigImageArray);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImageSliderRV.setLayoutManager(mLayoutManager);
        // Tells RecyclerView that adapter changes don't resize the strip itself, so it skips
        // remeasuring.
        mImageSliderRV.setHasFixedSize(true);
        mImageSliderRV.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ZoomAdapter.OnItemClickListener() {
            @Override
            public void OnItemClicked(View view, int itemPosition) {
                // Moving the pager here fires onPageSelected, which also moves the active dot to
                // the tapped thumbnail's index.
                imageSliderViewPager.setCurrentItem(itemPosition);
            }
        });
    }


}
