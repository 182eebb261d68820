/*
 * One page of the zoom gallery. It reads two image URLs from its arguments bundle, inflates a
 * layout holding a PhotoView, attaches a PhotoViewAttacher to it, and loads the big URL into it
 * with Glide. The context saved in onAttach is the one given to Glide in onViewCreated, which
 * relies on attach happening before view creation. newInstance is how callers pass the URLs,
 * because arguments set there survive when the system recreates the fragment.
 */
package com.belrirex.app.ajkerdealseller.dealmanagement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrirex.app.ajkerdealseller.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

public class ZoomFragment extends Fragment {
    private final String TAG = ZoomFragment.class.getSimpleName();

    private Context mContext;
    public static final String KEY_SMALL_IMAGE_URL = "smallImageUrl";
    public static final String KEY_BIG_IMAGE_URL = "bigImageUrl";
    private String smallImageUrl;
    private String bigImageUrl;

    PhotoViewAttacher mPhotoViewAttacher;
    private PhotoView mPhotoView;


    /**
     * The framework recreates fragments through this no-arg constructor, so data must travel in
     * arguments rather than constructor parameters.
     */
    public ZoomFragment() {
        // Required empty public constructor
    }

    public static ZoomFragment newInstance(Bundle args) {
        ZoomFragment fragment = new ZoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The tag is the fully qualified class name.
     */
    public static String getFragmentTag() {
        return ZoomFragment.class.getName();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so onViewCreated can start the Glide request with this context.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zoom, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, both URL fields stay null.
        if (bundle != null) {
            smallImageUrl = bundle.getString(KEY_SMALL_IMAGE_URL);
            bigImageUrl = bundle.getString(KEY_BIG_IMAGE_URL);
        }

        mPhotoView = view.findViewById(R.id.zoom_fragment_photoView);

        if (mPhotoView != null) {
            // The attacher is only created when the layout actually contains the PhotoView id.
            mPhotoViewAttacher = new PhotoViewAttacher(mPhotoView);
        }

        // Only the big URL is loaded. Glide's with(Context) ties the request to that context.
        Glide.with(mContext)
                .load(bigImageUrl)
                .into(mPhotoView);
    }


}
