/*
 * Places a pager of images with a horizontal row of indicator items into a host layout and keeps
 * the two in step: the page selected in the pager is passed to the indicator adapter. With more
 * than one image, a runnable on a main-thread handler advances one page each period and then
 * reposts itself. The handler and the current runnable are the shared state. setImageURLSlider
 * cancels any earlier cycle before it builds a new slider, and resetTimer ends the cycle. Page
 * taps go to the listener set through setOnImageSliderClickListener.
 */
package com.belrirex.app.ajkerdealseller.image_slider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.android.image_slider.ImageSlidingIndicatorRVAdapter;

import java.util.ArrayList;

/**
 * Puts an image slider (pager of images with a row of dots under it) into a host layout and
 * moves it on to the next image every period until resetTimer is called.
 */
public class ImageSliderBuilder {

    public interface OnImageSliderClickListener {
        void onImageSliderClick(int position);
    }

    private final Context context;
    /**
     * Bound to the main looper, so the runnable that moves the ViewPager runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager viewPager;
    private ImageSlidingPagerAdapter pagerAdapter;
    private ImageSlidingIndicatorRVAdapter indicatorAdapter;
    private OnImageSliderClickListener onImageSliderClickListener;
    /**
     * Non-null only while auto sliding is scheduled; resetTimer needs it to remove the pending
     * post.
     */
    private Runnable slideRunnable;

    private ImageSliderBuilder(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a separate builder with its own handler and timer; nothing is shared between
     * instances.
     */
    public static ImageSliderBuilder getInstance(Context context) {
        return new ImageSliderBuilder(context);
    }

    public void setImageURLSlider(LinearLayout host, ArrayList<String> imgURLList, int periodMs) {
        // Cancels the cycle from an earlier call on this builder; otherwise two runnables would
        // both advance pages.
        resetTimer();
        SliderCustomView sliderView = new SliderCustomView(context);
        // Whatever the host held before, including an earlier slider, is replaced by the new one.
        host.removeAllViews();
        host.addView(sliderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        viewPager = sliderView.findViewById(R.id.image_slider_view_pager);
        RecyclerView indicatorRV = sliderView.findViewById(R.id.image_slider_indicator_rv);

        pagerAdapter = new ImageSlidingPagerAdapter(context, imgURLList, null, true);
        // The listener field is read at tap time, so setOnImageSliderClickListener works whether
        // it is called before or after this method.
        pagerAdapter.setOnClickListener(position -> {
            if (onImageSliderClickListener != null) {
                onImageSliderClickListener.onImageSliderClick(position);
            }
        });
        viewPager.setAdapter(pagerAdapter);

        indicatorAdapter = new ImageSlidingIndicatorRVAdapter(context, imgURLList.size());
        indicatorRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorRV.setAdapter(indicatorAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorAdapter.resetSelectedPosition(position);
            }
        });

        // With zero or one image nothing is scheduled and slideRunnable stays null, so resetTimer
        // has nothing to remove.
        if (imgURLList.size() > 1) {
            slideRunnable = new Runnable() {
                @Override
                public void run() {
                    // Wraps to the first page. With 3 images, on page 2 the next page is (2+1)%3 =
                    // 0.
                    int next = (viewPager.getCurrentItem() + 1) % pagerAdapter.getCount();
                    viewPager.setCurrentItem(next, true);
                    // Reposts itself, so sliding goes on until resetTimer removes it.
                    handler.postDelayed(this, periodMs);
                }
            };
            handler.postDelayed(slideRunnable, periodMs);
        }
    }

    public void setOnImageSliderClickListener(OnImageSliderClickListener onImageSliderClickListener) {
        this.onImageSliderClickListener = onImageSliderClickListener;
    }

    /**
     * Stops the automatic sliding.
     */
    public void resetTimer() {
        if (slideRunnable != null) {
            handler.removeCallbacks(slideRunnable);
            slideRunnable = null;
        }
    }
}
