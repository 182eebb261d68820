/*
 * Shows a paged, pull-to-refresh list of a merchant's questions fetched with status 1, and loads
 * it the first time the page becomes visible to the user. onCreateView binds the views.
 * onActivityCreated then builds the API interface, the adapter over the shared list, and the
 * scroll and refresh listeners, so the first request has to come after both. Each response appends
 * rows to qANotificationAnsList, sets dataSize and totalCount, updates the answered tab label on
 * QuestionAnsMainFragment and sets isLoading, which the scroll listener reads to decide whether to
 * ask for the next page. Adapter callbacks either submit an answer, removing its row on success,
 * or open the deal's product page in another app.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MainContentNewApiInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.QANotificationResponseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.QuestionAnsMainResponse;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.QuestionAnswerReqBody;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.QuestionListRvAdapter;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantQuestionAlreadyAnsFragment extends Fragment {
    private MainContentNewApiInterface mainContentNewApiInterface;
    private RecyclerView questionAnsRv;
    /**
     * The adapter is built over this same list object, so every add, remove or clear here has to
     * be followed by a notify call on questionListRvAdapter.
     */
    private List<QANotificationResponseModel> qANotificationAnsList = new ArrayList<>();
    private TextView qaNoPendingQuery;
    private QuestionListRvAdapter questionListRvAdapter;
    private ProgressBar questionProgressbar;
    private int merchantID;
    /**
     * Offset of the next request. Before a load-more it is set to dataSize, so each page starts
     * after the rows already held.
     */
    private int index = 0;
    private int count = 20;
    private LinearLayoutManager linearLayoutManager;
    private int viewedItemPosition;
    /**
     * Gate for the scroll listener. It is true while a page is in flight, and it stays true after
     * a short page or an unsuccessful response, so no further pages are asked for. A full page, a
     * body without a list, or a network failure clears it.
     */
    private boolean isLoading = false;
    /**
     * Row count after the last page arrived. Both the scroll threshold and the next offset are
     * taken from it.
     */
    private int dataSize = 0;
    /**
     * Set only when a response carries a non-null list. If the first load fails, the request is
     * tried again the next time the page becomes visible.
     */
    private boolean isLoaded = false;
    /**
     * Count reported by getTotalRemainingAnswer. Load-more stops once the last visible position
     * reaches it.
     */
    private int totalCount = 0;
    private SwipeRefreshLayout refreshQa;
    private static final int QA_ALREADY_ANSRD = 1;
    /**
     * This field keeps its default of 0 in this class, so the tab label is rewritten on every
     * successful page.
     */
    private int qaPendingQuery;


    /**
     * The merchant id goes into the field and into arguments, so every request in this
     * fragment uses the value given here, also after the fragment is recreated.
     */
    public static MerchantQuestionAlreadyAnsFragment newInstance(int merchantId) {
        MerchantQuestionAlreadyAnsFragment ansAlreadyFragment = new MerchantQuestionAlreadyAnsFragment();
        ansAlreadyFragment.merchantID = merchantId;
        Bundle args = new Bundle();
        args.putInt("merchantId", merchantId);
        ansAlreadyFragment.setArguments(args);
        return ansAlreadyFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_merchant_question_already_ans, container, false);
        if (getArguments() != null) {
            // The argument takes precedence over the field, so the id is still known after the
            // fragment is recreated through its arguments. The field value is the fallback if the
            // key is absent.
            merchantID = getArguments().getInt("merchantId", merchantID);
        }


        questionAnsRv = rootView.findViewById(R.id.question_ans_rv);
        questionProgressbar = rootView.findViewById(R.id.questionProgressbar);
        qaNoPendingQuery = rootView.findViewById(R.id.qa_no_pending_query);
        refreshQa = rootView.findViewById(R.id.refresh_qa);

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The request uses mainContentNewApiInterface and the bound views, so it relies on
        // onCreateView and onActivityCreated having run before the page is shown.
        if (isVisibleToUser && !isLoaded) {
            getAllQANotification(merchantID, index, count);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainContentNewApiInterface = RetrofitClient.getInstance(getActivity()).create(MainContentNewApiInterface.class);
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        questionListRvAdapter = new QuestionListRvAdapter(getContext(), qANotificationAnsList, merchantID);
        questionAnsRv.setLayoutManager(linearLayoutManager);
        questionAnsRv.setAdapter(questionListRvAdapter);

        Log.e("qaList", merchantID + "");

        questionListRvAdapter.setAnsSubmitEvent(new QuestionListRvAdapter.AnswerSubmitInterface() {
            @Override
            public void submitAns(int questionId, String ans, int position) {
                // position is the adapter's row index. submitAnswer later removes that row once
                // the server accepts the answer.
                submitAnswer(merchantID, questionId, new QuestionAnswerReqBody(ans), getContext(), position);
            }
        });

        questionListRvAdapter.ivClickListener(new QuestionListRvAdapter.GoDealDetailsInterface() {
            @Override
            public void setClickEvent(int position) {
                // The adapter's argument is used as a position in the list. It must
                // stay within the current list size.
                openProductPage(qANotificationAnsList.get(position).getDealId());
            }
        });


        questionAnsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                viewedItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Load the next page when the end of the loaded items comes into view
                if (!isLoading && viewedItemPosition >= dataSize - 2 && viewedItemPosition < totalCount) {
                    Log.e("dfgdfgdf", "load more called");
                    // Set before the call so that further scroll events during the request do not
                    // start a second one for the same offset.
                    isLoading = true;
                    index = dataSize;
                    getAllQANotification(merchantID, index, count);
                }
            }
        });


        refreshQa.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first makes the new first page replace the old rows instead of
                // following them. This path ignores isLoading, so a refresh also restarts paging
                // after it was stopped.
                qANotificationAnsList.clear();
                questionListRvAdapter.notifyDataSetChanged();
                getAllQANotification(merchantID, 0, 20);
            }
        });
    }


    /**
     * from is an offset and pageSize is the page size: load-more passes dataSize
     * and count. The last argument, QA_ALREADY_ANSRD, selects this list's status.
     */
    private void getAllQANotification(int MERCHANT_ID, int from, int pageSize) {
        // Shown for every request, including refresh and load-more. Each response branch and
        // onFailure hides it again.
        questionProgressbar.setVisibility(View.VISIBLE);
        mainContentNewApiInterface.getAllQAMerchantNotification(MERCHANT_ID, from, pageSize, QA_ALREADY_ANSRD).enqueue(new Callback<QuestionAnsMainResponse>() {
            @Override
            public void onResponse(Call<QuestionAnsMainResponse> call, Response<QuestionAnsMainResponse> response) {
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().getMerchantNotificationModel() != null) {
                        // Rows are appended, so a refresh relies on the list having been cleared
                        // before the call.
                        qANotificationAnsList.addAll(response.body().getMerchantNotificationModel());
                        dataSize = qANotificationAnsList.size();
                        questionListRvAdapter.notifyDataSetChanged();
                        questionProgressbar.setVisibility(View.GONE);
                        isLoaded = true;

                        // The empty message depends on the whole held list, not on this page
                        // alone.
                        if (qANotificationAnsList.size() < 1) {
                            qaNoPendingQuery.setVisibility(View.VISIBLE);
                        } else {
                            qaNoPendingQuery.setVisibility(View.GONE);
                        }

                        totalCount = response.body().getTotalRemainingAnswer();
                        if (qaPendingQuery == 0) {
                            // Writes the server count, passed through
                            // DigitConverter.toBanglaDigitNew, into a static TextView of
                            // QuestionAnsMainFragment. That view must be set before any response
                            // arrives.
                            QuestionAnsMainFragment.answeredTabTv.setText("উত্তর দেয়া হয়েছে (" + DigitConverter.toBanglaDigitNew(totalCount) + ")");
                        }

                        // A page smaller than requested means there is nothing more to load
                        if (response.body().getMerchantNotificationModel().size() < pageSize) {
                            isLoading = true;
                        } else {
                            isLoading = false;
                        }

                        if (refreshQa.isRefreshing()) {
                            refreshQa.setRefreshing(false);
                        }
                    } else {
                        // A successful body without a list adds nothing but clears isLoading, so
                        // the next scroll may ask for the same offset again.
                        questionProgressbar.setVisibility(View.GONE);
                        refreshQa.setRefreshing(false);
                        isLoading = false;
                    }
                } else {
                    // An unsuccessful response or empty body sets isLoading, so scrolling stops
                    // requesting. A swipe refresh can still request because it does not check the
                    // flag.
                    questionProgressbar.setVisibility(View.GONE);
                    isLoading = true;
                }
            }

            @Override
            public void onFailure(Call<QuestionAnsMainResponse> call, Throwable t) {
                // On network failure the progress bar and the refresh spinner are hidden, the user
                // is told, and isLoading is cleared so a later scroll can try the page again.
                questionProgressbar.setVisibility(View.GONE);
                isLoading = false;
                refreshQa.setRefreshing(false);
                // The callback can arrive after the fragment is detached, and then getContext
                // returns null.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "সংযোগে সমস্যা হয়েছে", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void submitAnswer(int MERCHANT_ID, int QUESTION_ID, QuestionAnswerReqBody questionAnswerReqBody, Context context, int position) {
        // The dialog uses the context captured when the answer was submitted, and it is dismissed
        // on every outcome.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("অপেক্ষা করুন");
        progressDialog.show();
        mainContentNewApiInterface.submitQuestionAnswer(MERCHANT_ID, QUESTION_ID, questionAnswerReqBody).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.body() != null && response.isSuccessful()) {
                    Log.e("response2", response.body() + "");
                    progressDialog.dismiss();
                    Toast.makeText(context, "উত্তর টি গ্রহণ করা হয়েছে ।", Toast.LENGTH_SHORT).show();

                    // Removes the row at the position the adapter reported at submit time.
                    // notifyItemRemoved then shifts the later rows up without rebinding the whole
                    // list.
                    qANotificationAnsList.remove(position);
                    questionListRvAdapter.notifyItemRemoved(position);

                } else {
                    progressDialog.dismiss();
                    Log.e("response2", "fail");
                    Toast.makeText(context, "উত্তর টি গ্রহণ করা হয়নি ।", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                Log.e("response2", "fail " + t.getMessage());
                progressDialog.dismiss();
                Toast.makeText(context, "উত্তর টি গ্রহণ করা হয়নি ।", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds the arguments for FragmentDetailsOfDeals and adds it over containerHome on the back
     * stack under its own tag, so Back returns to this list. Nothing happens when the fragment has
     * no activity.
     */
    private void goToDealDetails(int couponId, int dealId, String dealTitle, String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("couponId", couponId);
        bundle.putString("dealTitle", dealTitle);
        bundle.putInt("deadId", dealId);
        bundle.putString("imageLink", imageUrl);

        if (getActivity() != null) {
            String DealDetailsFragmentTAG = FragmentDetailsOfDeals.getFragmentTag();
            FragmentDetailsOfDeals mDealDetailsFragment = FragmentDetailsOfDeals.newInstance();
            mDealDetailsFragment.setArguments(bundle);

            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.containerHome, mDealDetailsFragment, DealDetailsFragmentTAG);
            fragmentTransaction.addToBackStack(DealDetailsFragmentTAG);
            fragmentTransaction.commit();
        }
    }

    private void openProductPage(int dealId) {
        // The deal id is the only variable part of the URL. The page opens in whichever app
        // handles ACTION_VIEW for it.
        String dealUrl = "http://marketplace.example/product/" + dealId + "/title";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(dealUrl));
        startActivity(intent);
    }

}
