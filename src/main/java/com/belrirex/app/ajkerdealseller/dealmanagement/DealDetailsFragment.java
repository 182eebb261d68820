/*
 * Shows the full details of one deal from a DealManagementModelNew delivered as a Parcelable
 * argument. onViewCreated first looks up the views and sets the toolbar as the host's action bar.
 * It then reads the model, builds parallel small and big image URL arrays from the model's folder
 * name and image count, and feeds them to a ViewPager of ImageSliderFragment pages with a row of
 * indicator dots. Last, it fills the text fields, converting numbers with DigitConverter. The page
 * in view is tracked so dealImageZoom can open ZoomActivity at that image with both URL arrays.
 */
package com.belrirex.app.ajkerdealseller.dealmanagement;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealManagementModelNew;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DealDetailsFragment extends Fragment {

    private final String TAG = "DealDetailsFragment";

    /**
     * Set in onAttach. initView casts it to MainActivity, so the host must be a MainActivity or a
     * ClassCastException is thrown.
     */
    private FragmentActivity mActivity;
    private Context mContext;

    private TextView mDealTitleTV;
    private TextView mDealPriceTV;
    private TextView mDealCommissionTV;
    private TextView mDealQuantityTV;
    private LinearLayout mSizeLayout;
    private TextView mDealSizeTV;
    private TextView mDealStatusTV;
    private TextView mDealUploadTV;
    private TextView mDealCategoryTV;
    private TextView mDealIdTV;
    private TextView mDealDetailsTV;
    private LinearLayout imageSliderDotLayout;

    /**
     * Equals the model's image count and the length of both URL arrays. It is handed to
     * ZoomActivity as fragment_count.
     */
    private int totalDealImageCount;

    private ViewPager imageSliderViewPager;
    private String[] smallImageArray;
    private String[] bigImageArray;
    /**
     * Index of the slider page in view. It starts at 0, is updated by onPageSelected and is read
     * by dealImageZoom.
     */
    private int currentDealImageShown;
    private List<ImageView> imageSliderDotList;

    private DealManagementModelNew dealModel;

    /**
     * Bundle key shared by newInstance(dealModel) and onViewCreated.
     */
    private static final String KEY_DEAL_MODEL = "dealModel";

    private String[] bulletPoints;

    /**
     * Sets no arguments, so onViewCreated keeps the empty DealManagementModelNew it creates first.
     */
    public static DealDetailsFragment newInstance() {
        return new DealDetailsFragment();
    }

    /**
     * Putting the model in the arguments rather than a field lets it survive when the framework
     * re-creates the fragment.
     */
    public static DealDetailsFragment newInstance(DealManagementModelNew dealModel) {
        DealDetailsFragment mDealDetailsFragment = new DealDetailsFragment();
        Bundle argsBundle = new Bundle();
        argsBundle.putParcelable(KEY_DEAL_MODEL, dealModel);
        mDealDetailsFragment.setArguments(argsBundle);
        return mDealDetailsFragment;
    }

    /**
     * The class name serves as a stable tag for transactions and back-stack entries.
     */
    public static String getFragmentTag() {
        return DealDetailsFragment.class.getName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_deal_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first, because the slider and detail steps write into the views it
        // looks up.
        initView(view);
        dealModel = new DealManagementModelNew();
        Bundle argsBundle = getArguments();
        if (argsBundle != null) {
            dealModel = argsBundle.getParcelable(KEY_DEAL_MODEL);
        }
        // The URL arrays must exist before the slider is set up, since the pager adapter and the
        // dot loop both read them.
        dealImageUrlGenerator();
        dealImageSlider();
        getDealDetails();
    }

    private void initView(View view) {

        // The deal's toolbar replaces the activity's action bar and shows an up arrow.
        Toolbar dealDetailsToolbar = (Toolbar) view.findViewById(R.id.deal_details_toolbar);
        ((MainActivity) mActivity).setSupportActionBar(dealDetailsToolbar);
        ActionBar actionBar = ((MainActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Needed so the framework calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);

        imageSliderViewPager = (ViewPager) view.findViewById(R.id.deal_details_image_slider_container);
        imageSliderDotLayout = (LinearLayout) view.findViewById(R.id.deal_details_image_slider_dot_layout);
        mDealTitleTV = (TextView) view.findViewById(R.id.deal_details_deal_title);
        mDealPriceTV = (TextView) view.findViewById(R.id.deal_details_deal_price);
        mDealCommissionTV = (TextView) view.findViewById(R.id.deal_details_deal_commission);
        mDealQuantityTV = (TextView) view.findViewById(R.id.deal_details_deal_quantity);
        mDealSizeTV = (TextView) view.findViewById(R.id.deal_details_deal_size);
        mDealStatusTV = (TextView) view.findViewById(R.id.deal_details_deal_status);
        mDealUploadTV = (TextView) view.findViewById(R.id.deal_details_deal_upload_date);
        mDealCategoryTV = (TextView) view.findViewById(R.id.deal_details_deal_category);
        mDealIdTV = (TextView) view.findViewById(R.id.deal_details_deal_ID);
        mDealDetailsTV = (TextView) view.findViewById(R.id.deal_details_deal_details);
        mSizeLayout = (LinearLayout) view.findViewById(R.id.deal_details_deal_size_layout);
    }

    private void dealImageUrlGenerator() {

        // Image count drives both arrays. For a count of 3, indices 0 to 2 map to files 1 to 3, as
        // the existing comment notes.
        int imageCount = dealModel.getImageCount();
        totalDealImageCount = imageCount;
        String folderName = dealModel.getFolderName();

        smallImageArray =new String[imageCount];
       bigImageArray =new String[imageCount];

        // Image file names are 1-based
        for (int i = 0; i < imageCount; i++) {
            // For image 2, the small URL ends in "<folder>/smallimage2.jpg" and the big one in
            // "<folder>/2.jpg", so the two arrays stay index-aligned.
            smallImageArray[i] = "https://static.shop.example/images/deals/" + folderName + "/smallimage" + (i + 1) + ".jpg";
            bigImageArray[i] = "https://static.shop.example/images/deals/" + folderName + "/" + (i + 1) + ".jpg";

        }
    }

    private void dealImageSlider() {
        imageSliderDotList = new ArrayList<>();

        // Keeps one page on each side of the current one alive in the pager.
        imageSliderViewPager.setOffscreenPageLimit(1);
        // Each page is an ImageSliderFragment holding the small and big URL at the same index. The
        // child fragment manager ties the pages to this fragment's lifecycle.
        imageSliderViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle argsBundle = new Bundle();
                argsBundle.putString(ImageSliderFragment.KEY_SMALL_IMAGE_URL, smallImageArray[position]);
                argsBundle.putString(ImageSliderFragment.KEY_BIG_IMAGE_URL, bigImageArray[position]);

                return ImageSliderFragment.newInstance(argsBundle);
            }

            @Override
            public int getCount() {
                return smallImageArray.length;
            }
        });

        // Removes any dots from an earlier setup before adding one dot per image.
        imageSliderDotLayout.removeAllViews();
        for (String url : smallImageArray) {
            ImageView dot = new ImageView(mContext);
            dot.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_slider_dot_inactive));
            // LayoutParams sizes are raw pixels: each dot is 15 by 15 with 8 pixels of margin on
            // the left and right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.setMargins(8, 0, 8, 0);
            imageSliderDotLayout.addView(dot, params);
            imageSliderDotList.add(dot);
        }
        // With zero images there are no dots, so get() would be out of range. Otherwise the dot at
        // the pager's current item, 0 on first setup, is marked active.
        if (!imageSliderDotList.isEmpty()) {
            imageSliderDotList.get(imageSliderViewPager.getCurrentItem()).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_slider_dot_active));
        }

        imageSliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Do nothing
            }

            @Override
            public void onPageSelected(int position) {
                // Remembers the page for dealImageZoom, then repaints every dot so only the one at
                // position is active.
                currentDealImageShown = position;
                for (int i = 0; i < smallImageArray.length ; i++) {
                    int drawableID = (i == position) ? R.drawable.ic_slider_dot_active : R.drawable.ic_slider_dot_inactive;
                    Drawable drawable =  ContextCompat.getDrawable(mContext, drawableID);
                    imageSliderDotList.get(i).setImageDrawable(drawable);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Do nothing
            }
        });
    }

    private void getDealDetails() {

        if (dealModel == null) {
            return;
        }

        mDealTitleTV.setText(dealModel.getDealTitle());
        // The price is converted to a string, passed through DigitConverter.toBanglaDigit and
        // prefixed with the taka sign and a space.
        String dealPrice = "৳ " + DigitConverter.toBanglaDigit(String.valueOf(dealModel.getDealPrice()));
        mDealPriceTV.setText(dealPrice);
        mDealCommissionTV.setText(DigitConverter.toBanglaDigit(String.valueOf(dealModel.getCommissionPercent())));
        mDealQuantityTV.setText(DigitConverter.toBanglaDigit(String.valueOf(dealModel.getQtnAfterBooking())));
        String sizeStr = dealModel.getSizes();
        // The size row's visibility is changed only when sizes are present; otherwise it keeps
        // whatever visibility the layout gives it.
        if ((sizeStr != null) && (!TextUtils.isEmpty(sizeStr))) {
            mSizeLayout.setVisibility(View.VISIBLE);
            mDealSizeTV.setText(sizeStr);
        }
        mDealStatusTV.setText(dealModel.getCurrentStatus());
        mDealUploadTV.setText(dealModel.getInsertedOn());
        /* Category Hierarchy View */
        String category = dealModel.getCategoryBng();
        String subCategory = dealModel.getSubCategoryBng();
        String subSubCategory = dealModel.getSubSubCategoryBng();
        // Non-empty levels are joined with " > ". For example, category "A", empty sub-category
        // and sub-sub-category "C" give "A > C", and an empty category with sub-category "B" gives
        // " > B".
        String categoryStr = "";
        if ((category != null) && (!TextUtils.isEmpty(category))) {
            categoryStr += category;
        }
        if ((subCategory != null) && (!TextUtils.isEmpty(subCategory))) {
            categoryStr += " > " + subCategory;
        }
        if ((subSubCategory != null) && (!TextUtils.isEmpty(subSubCategory))) {
            categoryStr += " > " + subSubCategory;
        }
        mDealCategoryTV.setText(categoryStr);
        mDealIdTV.setText(DigitConverter.toBanglaDigit(String.valueOf(dealModel.getDealId())));
        // Pattern.quote is needed because a bare "$" is the regex end-of-input anchor and would
        // not split on the character. String.split also drops trailing empty pieces, so "Cotton$
        // Red\n$" yields "Cotton" and " Red\n".
        bulletPoints= dealModel.getBulletDescription().split(Pattern.quote("$"));
        // Each piece has its newlines removed and is trimmed, so the example pieces become
        // "Cotton" and "Red".
        for (int i = 0; i < bulletPoints.length; i++) {
            bulletPoints[i] = bulletPoints[i].replace("\r\n$", "");
            bulletPoints[i] = bulletPoints[i].replace("\n", "");
            bulletPoints[i] = bulletPoints[i].trim();
        }

        // append adds to whatever text the view already holds. Each point becomes the bullet
        // string, two spaces, the point and a newline.
        for (String bulletPoint : bulletPoints) {
            mDealDetailsTV.append(getString(R.string.bullet));
            mDealDetailsTV.append("  ");
            mDealDetailsTV.append(bulletPoint);
            mDealDetailsTV.append("\n");
        }
    }

    /**
     * Public and not called in this class. It packs both URL arrays, the image count and the
     * current page into extras so ZoomActivity can open at the image being viewed.
     */
    public void dealImageZoom() {
        Bundle bundle = new Bundle();
        bundle.putStringArray("smallImageUrl", smallImageArray);
        bundle.putStringArray("bigImageUrl", bigImageArray);
        bundle.putInt("fragment_count", totalDealImageCount);
        bundle.putInt("fragment_position", currentDealImageShown);
        Intent intent = new Intent(mActivity, ZoomActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // A screen underneath (order management) may have cleared the menu: no switch to hide.
        if (menu.findItem(R.id.myswitch) != null) {
            menu.findItem(R.id.myswitch).setVisible(false);
        }
    }

}
