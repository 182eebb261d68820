/*
 * Pages through images in a ViewPager, taking them from drawable resource ids or from URL strings;
 * isImgURL, fixed at construction, decides which of the two arrays getCount and instantiateItem
 * read. Each page is an inflated layout whose view also serves as the page key. instantiateItem
 * adds the view to the container and returns it, isViewFromObject matches it by equality, and
 * destroyItem removes it. An optional callback receives the tapped page's position, and no paging
 * state is saved or restored.
 */
package com.belrirex.app.ajkerdealseller.image_slider;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.belrirex.app.ajkerdealseller.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import timber.log.Timber;

public class ImageSlidingPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private ArrayList<String> imgURLList;
    /**
     * Read only when isImgURL is false; getCount and instantiateItem touch only the matching
     * source, so the other one is never accessed.
     */
    private int[] drawableImgList;
    private boolean isImgURL;
    private Context context;
    private RequestOptions options;

    interface ImageSliderClick {
        void onClickListener(int position);
    }

    private ImageSliderClick imageSliderClick;

    public ImageSlidingPagerAdapter(Context context, ArrayList<String> imgURLList, int[] drawableImgList, boolean isImgURL) {
        this.imgURLList = imgURLList;
        this.drawableImgList = drawableImgList;
        inflater = LayoutInflater.from(context);
        this.isImgURL = isImgURL;
        this.context = context;
        // This placeholder drawable is shown on URL pages until Glide delivers the image.
        options = new RequestOptions()
                .placeholder(R.drawable.ic_banner_place);
        Timber.e("ImageSlidingPagerAdapter ImageSlidingPagerAdapter called");
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        Timber.e("destroyItem destroyItem called");
    }

    @Override
    public int getCount() {
        if (isImgURL) {
            return imgURLList.size();
        }
        return drawableImgList.length;
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.item_sliding_img_layout, view, false);

        ImageView imageView = imageLayout.findViewById(R.id.sliding_image);

        if (!isImgURL) {
            imageView.setImageResource(drawableImgList[position]);
        } else {
            // Glide first shows a copy at one tenth of the target size, then the full image, with
            // the placeholder from options before either arrives.
            Glide.with(context)
                    .load(imgURLList.get(position))
                    .thumbnail(0.1f)
                    .apply(options)
                    .into(imageView);
        }

        // The returned layout is the key that ViewPager later passes back to isViewFromObject and
        // destroyItem.
        view.addView(imageLayout, 0);
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so pages created before setOnClickListener
                // still report taps once a callback is set; until then, taps are ignored.
                if (imageSliderClick != null) {
                    imageSliderClick.onClickListener(position);
                }
            }
        });
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    void setOnClickListener(ImageSliderClick imageSliderClick) {
        this.imageSliderClick = imageSliderClick;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null keeps no adapter state across recreation, which is why restoreState is
        // empty.
        return null;
    }
}
