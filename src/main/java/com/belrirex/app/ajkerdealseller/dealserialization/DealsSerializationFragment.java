/*
 * A screen listing a merchant's deals in priority order, fetched from the server by profile id and
 * an optional search key. It also has a search box, an erase button, pull-to-refresh and a back
 * button. onCreateView wires the views, creates the Retrofit interface, reads the profile id from
 * the session, and then loads the list with an empty key. The initial load, the search icon and
 * refresh all go through initialPriorityList. Its callback either installs a new adapter or shows
 * the no-information text, so the profile id and interface must be set before any of those paths
 * run.
 */
package com.belrirex.app.ajkerdealseller.dealserialization;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.InitialDealPriorityListPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.InitialDealPriorityListRequestBody;
import com.belrirex.app.ajkerdealseller.dealserialization.adapter.DealSerializationAdapter;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// A simple {@link Fragment} subclass.
public class DealsSerializationFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Sent in every priority-list request together with the search key.
     */
    private int mProfileId;
    private SessionManager mSessionManager;
    private DealsfeedInterface mDealsFeedInterface;
    /**
     * Replaced by a new instance on each successful non-empty response.
     */
    private DealSerializationAdapter mAdapterDeals;
    private RecyclerView mRecyclerDealSerialize;
    private ProgressBar mProgressBarReview;
    private SwipeRefreshLayout swipeLayout;
    private TextView mTextViewNoInformation;
    private ImageView mImageViewSearchIcon,mImageViewErase, mBackImage;
    private EditText mEditTextsearchKey;
    private Button mButtonChangeSerail;


    public DealsSerializationFragment() {
        // Required empty public constructor
    }

    public static DealsSerializationFragment newInstance() {
        DealsSerializationFragment fragment = new DealsSerializationFragment();
        return fragment;
    }

    public static String getFragmentTag() {
        return DealsSerializationFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_deals_serialization, container, false);

        // LinearLayoutManager defaults to a vertical list.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerDealSerialize = view.findViewById(R.id.recyclerViewDealSerialize);
        mProgressBarReview = view.findViewById(R.id.progressBarReview);
        swipeLayout = view.findViewById(R.id.swiperefresh);
        mTextViewNoInformation = view.findViewById(R.id.textviewnoInformation);
        mImageViewSearchIcon = view.findViewById(R.id.SearchimageView);
        mImageViewErase = view.findViewById(R.id.eraseData);
        mEditTextsearchKey= view.findViewById(R.id.editTextsearchKey);
        mBackImage=view.findViewById(R.id.back_to_home);

        // Retrofit creates the implementation of DealsfeedInterface from the shared client
        // instance.
        mDealsFeedInterface = RetrofitClient.getInstance(getActivity()).create(DealsfeedInterface.class);

        // A pull gesture calls this fragment's onRefresh.
        swipeLayout.setOnRefreshListener(this);
        mSessionManager = new SessionManager(getActivity());
        // The map's Integer value is unboxed. A missing "userProfileId" entry throws
        // NullPointerException here.
        mProfileId = mSessionManager.getMerchantAllKindOfIdsAndDealLimit().get("userProfileId");


        mRecyclerDealSerialize.setHasFixedSize(true);
        mRecyclerDealSerialize.setLayoutManager(mLayoutManager);

        mImageViewErase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text is cleared. The list keeps its last results until a search or
                // refresh runs.
                mEditTextsearchKey.setText("");
            }
        });

        // The search listener is registered before the first request starts.
        searchByImageIcon();
        initialPriorityList("");

        // The back icon delegates to the host activity's back handling.
        mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }


    // getInitialPriorityList
    private void initialPriorityList(String Key) {
        // The request body carries the profile id and the key exactly as passed, with no trimming.
        Call<List<InitialDealPriorityListPayloadModel>> getDealSerialList =
                mDealsFeedInterface.getInitialPriorityList(new InitialDealPriorityListRequestBody(mProfileId, Key));
        // enqueue runs the call asynchronously, and Retrofit on Android delivers these callbacks
        // on the main thread, so the views can be updated directly.
        getDealSerialList.enqueue(new Callback<List<InitialDealPriorityListPayloadModel>>() {
            @Override
            public void onResponse(Call<List<InitialDealPriorityListPayloadModel>> call, Response<List<InitialDealPriorityListPayloadModel>> response) {
                // All three checks must pass: a 2xx status, a non-null body and at least one item.
                // For example, a 200 response with an empty list takes the else branch and shows
                // the no-information text.
                if (response.isSuccessful() && response.body() != null && response.body().size() != 0) {
                    mProgressBarReview.setVisibility(View.GONE);
                    swipeLayout.setVisibility(View.VISIBLE);
                    mTextViewNoInformation.setVisibility(View.GONE);
                    mAdapterDeals = new DealSerializationAdapter(response.body(), getActivity());
                    // The adapter is wrapped so rows animate in with a scale effect.
                    mRecyclerDealSerialize.setAdapter(new ScaleInAnimationAdapter(mAdapterDeals));
                    // With nested scrolling off, the list doesn't pass scroll events to a parent
                    // scrolling view.
                    mRecyclerDealSerialize.setNestedScrollingEnabled(false);
                }else {
                    // Reached on a non-2xx status, a null body or an empty list. The swipe layout
                    // is hidden, so pull-to-refresh is unavailable until another search succeeds.
                    mProgressBarReview.setVisibility(View.GONE);
                    swipeLayout.setVisibility(View.GONE);
                    mTextViewNoInformation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<InitialDealPriorityListPayloadModel>> call, Throwable t) {
                // A network or conversion failure leaves the screen in the same state as an empty
                // result.
                mProgressBarReview.setVisibility(View.GONE);
                swipeLayout.setVisibility(View.GONE);
                mTextViewNoInformation.setVisibility(View.VISIBLE);

            }
        });
    }

    private void searchByImageIcon() {
        mImageViewSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchKeyWord = mEditTextsearchKey.getText().toString();
                // Blank input such as "   " is ignored, but the untrimmed text is sent, so " tv "
                // goes out as " tv ".
                if (!TextUtils.isEmpty(searchKeyWord.trim())) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard using the tapped icon's window token before the
                    // request starts.
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    initialPriorityList(searchKeyWord);
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // Unlike the search icon, refresh reloads even when the box is blank, sending the empty
        // key. The success toast appears immediately, before any response.
        if (mSessionManager.isLoggedIn()) {
            initialPriorityList(mEditTextsearchKey.getText().toString());
            Toast.makeText(getActivity(), "Successfully update..", Toast.LENGTH_LONG).show();
        } else {
            mProgressBarReview.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Please Log In..", Toast.LENGTH_LONG).show();
        }
        // The spinner stops after 2000 ms whether or not the request has finished. A Handler made
        // with no looper posts to the current thread's looper, which here is the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, the fragment's onCreateOptionsMenu would not be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The fragment inflates no menu of its own. It hides the host's myswitch item, so that
        // item must already be in the menu when this runs.
        MenuItem menuItem = menu.findItem(R.id.myswitch);
        menuItem.setVisible(false);
    }
}
