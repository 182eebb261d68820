/*
 * One slider page that shows a single deal image. It reads a small and a big image URL from its
 * arguments under the two public keys, which DealDetailsFragment's pager fills in. Glide loads the
 * big image into the ImageView, showing the small one as a thumbnail meanwhile. A tap is reported
 * to the host activity when that activity implements OnDealImageClickListener.
 */
package com.belrirex.app.ajkerdealseller.dealmanagement;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.belrirex.app.ajkerdealseller.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class ImageSliderFragment extends Fragment {

    private final String TAG = "ImageSliderFragment";

    /**
     * Argument keys that the creator of the page must use when building the Bundle for
     * newInstance.
     */
    public static final String KEY_SMALL_IMAGE_URL = "smallImageUrl";
    public static final String KEY_BIG_IMAGE_URL = "bigImageUrl";

    private Context mContext;

    private ImageView dealImageView;

    private String smallImageUrl;
    private String bigImageUrl;

    private OnDealImageClickListener mOnDealImageClickListener;

    public ImageSliderFragment() {
        // Required empty public constructor
    }

    public static ImageSliderFragment newInstance(Bundle argsBundle) {
        ImageSliderFragment imageSliderFragment = new ImageSliderFragment();
        imageSliderFragment.setArguments(argsBundle);
        return imageSliderFragment;
    }

    public static String getFragmentTag() {
        return ImageSliderFragment.class.getName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        try {
            // The host is the listener only if it implements OnDealImageClickListener. Otherwise
            // the cast fails, the exception is swallowed and the field stays null.
            mOnDealImageClickListener = (OnDealImageClickListener) context;
        } catch (ClassCastException cce) {
            // Do nothing
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_image_slider, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle argsBundle = getArguments();
        if (argsBundle != null) {
            smallImageUrl = argsBundle.getString(KEY_SMALL_IMAGE_URL);
            bigImageUrl = argsBundle.getString(KEY_BIG_IMAGE_URL);
        }

        dealImageView = (ImageView) view.findViewById(R.id.image_slider_image_view);
        // The small-image request is passed as the thumbnail, so it is displayed until the big
        // image finishes loading into the same view.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(getActivity()).load(smallImageUrl);
        Glide.with(mContext)
                .load(bigImageUrl)
                .thumbnail(thumbnailRequest)
                .into(dealImageView);

        dealImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the image do nothing.
                if (mOnDealImageClickListener != null) {
                    mOnDealImageClickListener.onDealImageClicked();
                }
            }
        });
    }

}
