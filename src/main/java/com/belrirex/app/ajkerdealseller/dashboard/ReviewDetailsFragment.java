/*
 * Shows one seller's reviews of a single kind in a paged, animated list, and opens a deal's
 * details when a row is tapped. Both newInstance methods write the static list and mYesOrNo that
 * every instance shares, so the last call wins. The list-based entry point leaves mProfileId at
 * zero and nothing is fetched. The profile-based one empties the list; onCreateView then loads the
 * first page, and a scroll listener set in onViewCreated asks for later pages. loadedDataSize,
 * totalCount and isLoading link the two loaders: isLoading blocks overlapping requests and stays
 * true after a short page, which ends paging.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ReviewDetailsMainModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ReviewDetailsPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.ReviewDetailsRequestBody;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.ReviewDetailsAdapter;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewDetailsFragment extends Fragment {
    private final String TAG = "ReviewDetailsFragment";

    private RecyclerView mRecyclerReview;
    /**
     * Static, so it is shared by every instance and outlives the fragment. The adapter keeps this
     * same list object, so the loaders change it in place with clear and addAll. The list-based
     * newInstance swaps in the caller's list.
     */
    private static List<ReviewDetailsPayloadModel> mReviewList = new ArrayList<>();
    private ReviewDetailsAdapter mAdapterDeals;
    /**
     * Set by whichever newInstance ran last and compared in onCreateView. It may be null there
     * when the system recreates the fragment, which picks the middling title.
     */
    private static String mYesOrNo;
    private ImageView mEmptyView;
    private ProgressBar mProgressBar;

    /**
     * loadedDataSize is the number of rows held and also the offset of the next page, and
     * totalCount is the server's full count. Both stay 0 until the first page arrives.
     */
    private int mProfileId, loadedDataSize, totalCount;
    private LinearLayoutManager linearLayoutManager;
    private int viewedItemPosition;
    private boolean isLoading = false;
    /**
     * Page size for every request, and the threshold below which a page counts as the last one.
     */
    private int count = 20;

    private TextView totalCountTv, reviewToolbarText;

    private String dynamicTxt = "";

    private String cardColor;

    public ReviewDetailsFragment() {
    }

    /**
     * Uses the caller's list object as the shared list. With no profile id set, the fragment shows
     * it without fetching or paging.
     */
    public static ReviewDetailsFragment newInstance(List<ReviewDetailsPayloadModel> reviewList, String yesOrNo, String color) {
        ReviewDetailsFragment fragment = new ReviewDetailsFragment();
        mReviewList = reviewList;
        mYesOrNo = yesOrNo;
        fragment.cardColor = color;
        return fragment;
    }

    /**
     * Clears the shared list so rows from an earlier instance don't show before the first page
     * arrives.
     */
    public static ReviewDetailsFragment newInstance(int profileId, String yesOrNo, String color) {
        ReviewDetailsFragment fragment = new ReviewDetailsFragment();
        mYesOrNo = yesOrNo;
        fragment.mProfileId = profileId;
        fragment.cardColor = color;
        mReviewList.clear();
        return fragment;
    }

    /**
     * The class name serves as the fragment and back-stack tag.
     */
    public static String getFragmentTag() {
        return ReviewDetailsFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_review_details, container, false);

        // The layout's toolbar becomes the activity's action bar, and the casts assume the host is
        // MainActivity. The built-in title is turned off because reviewToolbarText carries the
        // title.
        Toolbar toolbar = viewRoot.findViewById(R.id.toolbarReview);
        mRecyclerReview = viewRoot.findViewById(R.id.recyclerviewReviewDetails);
        mProgressBar = viewRoot.findViewById(R.id.progressBarReview);
        mEmptyView = viewRoot.findViewById(R.id.review_details_empty_view);
        totalCountTv = viewRoot.findViewById(R.id.total_count_tv);
        reviewToolbarText = viewRoot.findViewById(R.id.review_toolbar_text);

        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // The comparison is exact: "Yes" gives the first string, "No" the second, and any other
        // value the third. dynamicTxt is reused later in the total-count line.
        if ("Yes".equals(mYesOrNo))
            dynamicTxt = "ভাল রিভিউ";
        else if ("No".equals(mYesOrNo))
            dynamicTxt = "খারাপ রিভিউ";
        else
            dynamicTxt = "মোটামুটি রিভিউ";
        reviewToolbarText.setText(dynamicTxt);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerReview.setHasFixedSize(true);
        mRecyclerReview.setLayoutManager(linearLayoutManager);

        // The adapter receives the shared list itself, so the loaders' clear and addAll calls
        // followed by notifyDataSetChanged are what refresh the rows. The scale-in wrapper only
        // animates them.
        mAdapterDeals = new ReviewDetailsAdapter(mReviewList, getActivity(), cardColor);
        mRecyclerReview.setAdapter(new ScaleInAnimationAdapter(mAdapterDeals));

        mAdapterDeals.setOnItemClickListener(new ReviewDetailsAdapter.RVClickListener() {
            @Override
            public void onItemClick(int pos, View v) {
                goToDealDetails(mReviewList.get(pos).getmCouponId(), mReviewList.get(pos).getmDealId(), mReviewList.get(pos).getmDealTitle(), mReviewList.get(pos).getmImageLink());
            }

        });

        // Only the profile-based newInstance sets a positive id. At zero nothing is requested and
        // totalCount stays 0, so the scroll check fails for every visible row.
        if (mProfileId > 0) {
            loadReviewDetails();
        }

        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerReview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                viewedItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                // Example with count 20 and totalCount 45: after the first page loadedDataSize is
                // 20, so reaching position 19 passes (19 < 45, 19 >= 19) and asks for offset 20.
                // After the second page it is 40. A third page of 5 rows is short, which leaves
                // isLoading true, so no fourth request is made.
                if (viewedItemPosition < totalCount && (viewedItemPosition >= (loadedDataSize - 1)) && !isLoading) {
                    isLoading = true;
                    Log.e("loadMoreCall", " " + viewedItemPosition + " " + totalCount + " " + loadedDataSize + " " + isLoading);
                    loadMoreReviewDetails(loadedDataSize, count);
                }
            }
        });
    }

    private void loadReviewDetails() {
        mProgressBar.setVisibility(View.VISIBLE);
        DealsfeedInterface mapiInterface = RetrofitClient.getInstance(getContext()).create(DealsfeedInterface.class);
        // The first page always starts at offset 0 and asks for count rows.
        ReviewDetailsRequestBody reviewRequestBody = new ReviewDetailsRequestBody(mProfileId, 1, mYesOrNo, 0, count);
        Log.e("requestBody2", reviewRequestBody.toString());
        mapiInterface.getReviewDetails(reviewRequestBody).enqueue(new Callback<ReviewDetailsMainModel>() {

            @Override
            public void onResponse(Call<ReviewDetailsMainModel> call, Response<ReviewDetailsMainModel> response) {
                mProgressBar.setVisibility(View.GONE);

                // A non-successful reply or a null body only hides the progress bar and logs; the
                // list and the empty view are left as they were.
                if (response.isSuccessful() && response.body() != null) {
                    // Rows are applied only while the fragment is attached. An empty page, or a
                    // reply that arrives after the fragment was removed, shows the empty image
                    // instead.
                    if (!response.body().getData().isEmpty() && isAdded()) {
                        // Clearing first keeps a repeated first load, such as after the view is
                        // recreated, from doubling the rows.
                        mReviewList.clear();
                        mReviewList.addAll(response.body().getData());
                        loadedDataSize = response.body().getData().size();
                        totalCount = response.body().getTotalCount();
                        totalCountTv.setText("মোট " + DigitConverter.toBanglaDigitNew(totalCount) + " টি " + dynamicTxt);
                        mAdapterDeals.notifyDataSetChanged();
                        // A first page shorter than count means everything is loaded, so isLoading
                        // is left true and the scroll listener never calls loadMoreReviewDetails.
                        if (loadedDataSize < count) {
                            isLoading = true;
                        }
                    } else
                        mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    Log.d("onFailureRe", "null body");
                }
            }

            @Override
            public void onFailure(Call<ReviewDetailsMainModel> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Log.d("onFailureRe", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The count parameter hides the field of the same name; the scroll listener passes the field.
     * offset is the number of rows already held.
     */
    private void loadMoreReviewDetails(int offset, int count) {
        mProgressBar.setVisibility(View.VISIBLE);
        DealsfeedInterface dealFeedInterface = RetrofitClient.getInstance(getContext()).create(DealsfeedInterface.class);
        ReviewDetailsRequestBody reviewRequestBody = new ReviewDetailsRequestBody(mProfileId, 1, mYesOrNo, offset, count);
        dealFeedInterface.getReviewDetails(reviewRequestBody).enqueue(new Callback<ReviewDetailsMainModel>() {

            @Override
            public void onResponse(Call<ReviewDetailsMainModel> call, Response<ReviewDetailsMainModel> response) {
                // Cleared on every reply so paging can resume. The short-page check below sets it
                // again once the server runs out of rows.
                isLoading = false;
                mProgressBar.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null) {
                    if (!response.body().getData().isEmpty() && isAdded()) {
                        mReviewList.addAll(response.body().getData());
                        // Taking the size of the whole list makes loadedDataSize the next offset;
                        // for example, 20 rows held plus 20 new ones gives 40.
                        loadedDataSize = mReviewList.size();
                        mAdapterDeals.notifyDataSetChanged();
                        if (response.body().getData().size() < count) {
                            isLoading = true;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReviewDetailsMainModel> call, Throwable t) {
                // Resetting on failure lets the next scroll retry the same offset, because
                // loadedDataSize is unchanged.
                isLoading = false;
                mProgressBar.setVisibility(View.GONE);
            }
        });

    }

    private void goToDealDetails(int couponId, int dealId, String dealTitle, String imageLink) {
        Bundle args = new Bundle();
        args.putInt("couponId", couponId);
        args.putString("dealTitle", dealTitle);
        // The receiving fragment must read the deal id under this exact key.
        args.putInt("deadId", dealId);
        args.putString("imageLink", imageLink);

        if (getActivity() != null) {
            String tag = FragmentDetailsOfDeals.getFragmentTag();
            FragmentDetailsOfDeals fragmentDetailsOfDeals = FragmentDetailsOfDeals.newInstance();
            fragmentDetailsOfDeals.setArguments(args);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // add rather than replace keeps this fragment and its loaded rows in the container
            // beneath the details screen. The back-stack entry removes the details screen when the
            // user goes back.
            transaction.add(R.id.containerHome, fragmentDetailsOfDeals, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        }
    }

}
