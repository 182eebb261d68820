/*
 * Shows a paged, pull-to-refresh list of a merchant's questions fetched with status 0, and lets
 * the merchant answer them. onCreateView binds the views. onActivityCreated reads the merchant id
 * from the arguments, builds the API interface and the adapter over qANotificationList, and
 * requests the first page before attaching the listeners. Responses append rows, set dataSize and
 * totalCount, update the not-answered tab label on QuestionAnsMainFragment and set isLoading for
 * the scroll listener's paging. A successful answer removes its row and shrinks dataSize, and a
 * deal tap opens the product page in another app.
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

public class MerchantQuestionNotAnsListFragment extends Fragment {

    private MainContentNewApiInterface mainContentNewApiInterface;
    private RecyclerView questionAnsRv;
    /**
     * The adapter holds this same list object, so each change here is followed by a notify call on
     * questionListRvAdapter.
     */
    private List<QANotificationResponseModel> qANotificationList = new ArrayList<>();
    private QuestionListRvAdapter questionListRvAdapter;
    private ProgressBar questionProgressbar;
    private int merchantID;
    /**
     * Offset of the next request. Load-more copies dataSize into it, so a page starts right after
     * the rows held.
     */
    private int index = 0;
    private int count = 20;
    private LinearLayoutManager linearLayoutManager;
    private int viewedItemPosition;
    /**
     * While true, the scroll listener asks for nothing. It is set for an in-flight page, a page
     * shorter than requested, or an unsuccessful response. It is cleared by a full page, a body
     * without a list, or a network failure.
     */
    private boolean isLoading = false;
    /**
     * Rows held now. It is updated after each page and after each accepted answer, and it drives
     * the threshold and the next offset.
     */
    private int dataSize = 0;
    /**
     * Value of getTotalRemainingAnswer from the last successful page. It is shown on the tab and
     * caps load-more.
     */
    private int totalCount = 0;
    private TextView qaNoPendingQuery;
    private SwipeRefreshLayout refreshQa;
    private static final int QA_NOT_ANS = 0;
    /**
     * Left at 0 in this class, so every successful page rewrites the tab label.
     */
    private int qaPendingQuery;


    /**
     * status is not stored, so this list always requests status 0. The merchant id is kept in the
     * field and in the arguments.
     */
    public static MerchantQuestionNotAnsListFragment newInstance(int merchantId, int status) {
        MerchantQuestionNotAnsListFragment questionNotAnsFragment = new MerchantQuestionNotAnsListFragment();
        questionNotAnsFragment.merchantID = merchantId;
        Bundle args = new Bundle();
        args.putInt("merchantId", merchantId);
        questionNotAnsFragment.setArguments(args);
        return questionNotAnsFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_merchant_not_ans_question_list, container, false);


        questionAnsRv = rootView.findViewById(R.id.question_ans_rv);
        questionProgressbar = rootView.findViewById(R.id.questionProgressbar);
        qaNoPendingQuery = rootView.findViewById(R.id.qa_no_pending_query);
        refreshQa = rootView.findViewById(R.id.refresh_qa);

        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainContentNewApiInterface = RetrofitClient.getInstance(getActivity()).create(MainContentNewApiInterface.class);
        if (getArguments() != null) {
            // The merchant id is read here, before the adapter and the first request use it. The
            // field set by newInstance is the fallback.
            merchantID = getArguments().getInt("merchantId", merchantID);
        }
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        questionListRvAdapter = new QuestionListRvAdapter(getContext(), qANotificationList, merchantID);
        questionAnsRv.setLayoutManager(linearLayoutManager);
        questionAnsRv.setAdapter(questionListRvAdapter);

        Log.e("qaList", merchantID + "");
        // The first page is requested as soon as the activity is created. Retrofit delivers the
        // reply later on the main thread, after the listeners below are attached.
        getAllQANotification(merchantID, index, count);


        questionListRvAdapter.setAnsSubmitEvent(new QuestionListRvAdapter.AnswerSubmitInterface() {
            @Override
            public void submitAns(int questionId, String ans, int position) {
                // The adapter's position is kept so the answered row can be removed once the
                // server accepts it.
                submitAnswer(merchantID, questionId, new QuestionAnswerReqBody(ans), getContext(), position);
            }
        });

        questionListRvAdapter.ivClickListener(new QuestionListRvAdapter.GoDealDetailsInterface() {
            @Override
            public void setClickEvent(int position) {
                // The adapter's argument is used as a list position, so it must
                // be below the current list size.
                openProductPage(qANotificationList.get(position).getDealId());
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
                    // Raised before the call so that scroll events while it runs cannot start a
                    // duplicate request for the same offset.
                    isLoading = true;
                    index = dataSize;
                    getAllQANotification(merchantID, index, count);
                }
            }
        });


        refreshQa.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows are dropped before asking for offset 0 again, because responses
                // append. This path does not check isLoading, so it can restart paging that had
                // stopped.
                qANotificationList.clear();
                questionListRvAdapter.notifyDataSetChanged();
                getAllQANotification(merchantID, 0, 20);
            }
        });
    }


    /**
     * pageSize is the page size compared against the returned row count. The last argument,
     * QA_NOT_ANS, selects unanswered questions.
     */
    private void getAllQANotification(int MERCHANT_ID, int from, int pageSize) {
        // Made visible for every request. All response branches and onFailure hide it.
        questionProgressbar.setVisibility(View.VISIBLE);
        mainContentNewApiInterface.getAllQAMerchantNotification(MERCHANT_ID, from, pageSize, QA_NOT_ANS).enqueue(new Callback<QuestionAnsMainResponse>() {
            @Override
            public void onResponse(Call<QuestionAnsMainResponse> call, Response<QuestionAnsMainResponse> response) {
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().getMerchantNotificationModel() != null) {
                        Log.e("response1", response.body().toString());
                        // The new page is added after the rows already held.
                        qANotificationList.addAll(response.body().getMerchantNotificationModel());
                        dataSize = qANotificationList.size();
                        questionListRvAdapter.notifyDataSetChanged();
                        questionProgressbar.setVisibility(View.GONE);

                        if (qANotificationList.size() < 1) {
                            qaNoPendingQuery.setVisibility(View.VISIBLE);
                        } else {
                            qaNoPendingQuery.setVisibility(View.GONE);
                        }


                        Log.e("response10 after", qANotificationList.size() + "");
                        // The server count goes to the tab label through
                        // DigitConverter.toBanglaDigitNew. The static notAnsweredTabTv has to
                        // exist when a reply arrives.
                        totalCount = response.body().getTotalRemainingAnswer();
                        if (qaPendingQuery == 0) {
                            QuestionAnsMainFragment.notAnsweredTabTv.setText("উত্তর দেয়া হয়নি (" + DigitConverter.toBanglaDigitNew(totalCount) + ")");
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
                        // A successful body without a list leaves the rows unchanged and clears
                        // isLoading, so scrolling can ask for the same offset again.
                        questionProgressbar.setVisibility(View.GONE);
                        refreshQa.setRefreshing(false);
                        isLoading = false;
                    }
                } else {
                    // An unsuccessful response or empty body blocks scroll paging by setting
                    // isLoading. Only a refresh or a later successful page changes that.
                    questionProgressbar.setVisibility(View.GONE);
                    isLoading = true;
                }
            }

            @Override
            public void onFailure(Call<QuestionAnsMainResponse> call, Throwable t) {
                questionProgressbar.setVisibility(View.GONE);
                // dataSize is unchanged, so a later scroll retries the same offset.
                isLoading = false;
                refreshQa.setRefreshing(false);
                // A reply arriving after detach has no context, and the toast is then skipped.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "সংযোগে সমস্যা হয়েছে", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void submitAnswer(int MERCHANT_ID, int QUESTION_ID, QuestionAnswerReqBody questionAnswerReqBody, Context context, int position) {
        // Built with the context from the submit callback. Each outcome dismisses it.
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

                    // The row is removed at the adapter's reported position, and notifyItemRemoved
                    // animates only that change.
                    qANotificationList.remove(position);
                    questionListRvAdapter.notifyItemRemoved(position);
                    // Keeps paging aligned with the rows held. For example, 20 rows with one
                    // answered leave dataSize 19, so the threshold becomes 17 and a load-more asks
                    // from offset 19.
                    dataSize = qANotificationList.size();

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
     * Packs the deal fields into arguments and adds FragmentDetailsOfDeals over containerHome on
     * the back stack under its tag. When no activity is attached, nothing happens.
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
        // The URL varies only by the deal id, and the ACTION_VIEW intent hands it to whichever app
        // can show it.
        String dealUrl = "http://marketplace.example/product/" + dealId + "/title";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(dealUrl));
        startActivity(intent);
    }

}
