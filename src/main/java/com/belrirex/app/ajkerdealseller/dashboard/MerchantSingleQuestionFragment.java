/*
 * Shows one customer question taken from a question-and-answer notification model, and lets the
 * merchant post an answer to it. newInstance puts the model and merchant ID both in fields and in
 * the fragment arguments. onCreateView inflates and binds the views and installs the toolbar as
 * the action bar. onActivityCreated fills the views from the model and attaches the click
 * handlers. Posting goes through submitAnswer, which sends the text with Retrofit and restyles the
 * status as answered when the reply is accepted, while tapping the product image opens the product
 * page in an external viewer.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MainContentNewApiInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.QANotificationResponseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.QuestionAnswerReqBody;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantSingleQuestionFragment extends Fragment {

    /**
     * Set directly by newInstance, but null after the system recreates the fragment, because only
     * the argument bundle survives recreation.
     */
    private QANotificationResponseModel qANotificationResponseModel;
    private int merchantID;

    /**
     * The model and merchant ID are also kept in the arguments, so a recreated fragment gets them
     * back.
     */
    public static MerchantSingleQuestionFragment newInstance(QANotificationResponseModel qA, int id) {
        MerchantSingleQuestionFragment fragment = new MerchantSingleQuestionFragment();
        fragment.qANotificationResponseModel = qA;
        fragment.merchantID = id;
        Bundle args = new Bundle();
        args.putSerializable("qA", qA);
        args.putInt("merchantID", id);
        fragment.setArguments(args);
        return fragment;
    }

    private ImageView productImage, postAnswer;
    private TextView cusQuestion, ques_date, cus_name, dealID, tvStatus;
    private EditText editAnswer;
    /**
     * Holds the stored answer as a string for comparison with the edited text; concatenation with
     * an empty string turns a null answer into "null".
     */
    private String ans;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_single_question, container, false);

        productImage = (ImageView)view.findViewById(R.id.product_image);
        cusQuestion = (TextView)view.findViewById(R.id.cus_question);
        editAnswer = (EditText)view.findViewById(R.id.edit_answer);
        postAnswer = (ImageView) view.findViewById(R.id.post_answer);
        ques_date = (TextView)view.findViewById(R.id.ques_date);
        cus_name = (TextView)view.findViewById(R.id.cus_name);
        dealID = (TextView)view.findViewById(R.id.deal_id);
        tvStatus = (TextView)view.findViewById(R.id.tv_status);


        // The host activity must be MainActivity, or these casts throw ClassCastException.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.main_content_toolbar);
        ((MainActivity)getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((MainActivity)getActivity()).getSupportActionBar();
        // After setSupportActionBar has been called with a toolbar, getSupportActionBar returns
        // that toolbar's action bar, so the dereference holds.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh instance already has both fields set, so the arguments are read only after
        // recreation, when the model field is null again.
        if (qANotificationResponseModel == null) {
            qANotificationResponseModel = (QANotificationResponseModel) getArguments().getSerializable("qA");
            merchantID = getArguments().getInt("merchantID");
        }

        Log.e("dataGot",qANotificationResponseModel.getDealTitle());

        final RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_ad_placeholder);

        // Appending an empty string makes Glide always receive a String, even when the link is
        // null; the placeholder shows while the image loads and when it fails.
        Glide.with(getContext()).load(qANotificationResponseModel.getImageUrlLink() + "").apply(requestOptions).into(productImage);
        cusQuestion.setText(qANotificationResponseModel.getQuestion());
        // The ID is turned into a string first because the digit converter takes a String.
        dealID.setText(DigitConverter.toBanglaDigit(qANotificationResponseModel.getDealId() + ""));
        cus_name.setText(qANotificationResponseModel.getCName());
        ques_date.setText(DigitConverter.toFormattedBanglaDate(qANotificationResponseModel.getInsertedDate() + ""));

        // An already answered question starts in the answered style, and its stored answer is
        // filled into the field so the merchant can see and edit it.
        if (qANotificationResponseModel.isAnswer()){
            tvStatus.setBackgroundResource(R.drawable.bg_qa_pending_responsed);
            tvStatus.setText("রেস্পন্সড");
            tvStatus.setTextColor(Color.parseColor("#6BB859"));

            if (qANotificationResponseModel.getAnswer() != null){
                editAnswer.setText(qANotificationResponseModel.getAnswer() + "");
                editAnswer.setBackgroundResource(R.drawable.bg_question_ans_done);
            }
        }

        postAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text shows a prompt toast, while text that matches the stored answer sends
                // nothing and gives no feedback.
                if (!editAnswer.getText().toString().isEmpty()){
                    ans = qANotificationResponseModel.getAnswer() + "";
                    // only submit when the answer text has changed
                    if (!ans.equals(editAnswer.getText().toString())){
                        // The merchant ID and question ID identify the target, and the request
                        // body wraps the text as it is at the moment of the tap.
                        submitAnswer(merchantID, qANotificationResponseModel.getId(),
                                new QuestionAnswerReqBody(editAnswer.getText().toString()));
                    }
                }
                else {
                    Toast.makeText(getContext(), "প্রশ্নের উত্তর দিন ।", Toast.LENGTH_SHORT).show();
                }
            }
        });

        productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductPage(qANotificationResponseModel.getDealId());
            }
        });

    }

    private void submitAnswer(int merchantId, int questionId, QuestionAnswerReqBody qABody){
        // The dialog is shown before the request, and each branch of both callbacks dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("অপেক্ষা করুন");
        progressDialog.show();
        // A new service proxy is created from the shared Retrofit client on each submission.
        MainContentNewApiInterface mainContentService = RetrofitClient.getInstance(getActivity()).create(MainContentNewApiInterface.class);

        mainContentService.submitQuestionAnswer(merchantId, questionId, qABody)
               .enqueue(new Callback<Integer>() {
                   @Override
                   public void onResponse(Call<Integer> call, Response<Integer> response) {

                       // Both a successful status and a non-null body are needed before the
                       // question is shown as answered. Otherwise the dialog is closed and the user
                       // is told the answer was not accepted.
                       if (response.body() != null && response.isSuccessful()){
                           Log.e("response2", response.body() + "");
                           progressDialog.dismiss();
                           // By the time the callback runs, the fragment may already be detached,
                           // so getContext can be null; the toast is skipped in that case.
                           if (getContext() != null) {
                               Toast.makeText(getContext(), "উত্তর টি গ্রহণ করা হয়েছে ।", Toast.LENGTH_SHORT).show();
                           }
                           // Clears the field and applies the same answered styling that
                           // onActivityCreated uses for questions that were answered before.
                           editAnswer.setText("");
                           tvStatus.setBackgroundResource(R.drawable.bg_qa_pending_responsed);
                           tvStatus.setText("রেস্পন্সড");
                           tvStatus.setTextColor(Color.parseColor("#6BB859"));
                           editAnswer.setBackgroundResource(R.drawable.bg_question_ans_done);
                       }
                       else{
                           // A non-2xx status, or a 2xx status with an empty body, ends here.
                           progressDialog.dismiss();
                           Log.e("response2", "fail");
                           if (getContext() != null) {
                               Toast.makeText(getContext(), "উত্তর টি গ্রহণ করা হয়নি ।", Toast.LENGTH_SHORT).show();
                           }
                       }
                   }

                   @Override
                   public void onFailure(Call<Integer> call, Throwable t) {
                       // Reached on network errors or when the reply cannot be converted to
                       // Integer, so no HTTP status is available.
                       Log.e("response2", "fail " + t.getMessage());
                       progressDialog.dismiss();
                       if (getContext() != null) {
                           Toast.makeText(getContext(), "উত্তর টি গ্রহণ করা হয়নি ।", Toast.LENGTH_SHORT).show();
                       }
                   }
               });

    }

    /**
     * Puts the coupon, deal, title and image into an argument bundle and adds the deal details
     * fragment over containerHome. The same tag is used for the fragment and the back-stack entry,
     * so pressing back pops it and returns here. Nothing happens while the fragment is detached.
     */
    private void goToDealDetails(int couponId, int dealId, String title, String imageLink){
        Bundle args = new Bundle();
        args.putInt("couponId", couponId);
        args.putString("dealTitle", title);
        args.putInt("deadId", dealId);
        args.putString("imageLink", imageLink);

        if (getActivity() != null) {
            String tag = FragmentDetailsOfDeals.getFragmentTag();
            FragmentDetailsOfDeals fragment = FragmentDetailsOfDeals.newInstance();
            fragment.setArguments(args);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.containerHome, fragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        }
    }

    /**
     * Builds the page address from the deal ID plus a fixed slug and hands it to any app that can
     * view it. startActivity throws ActivityNotFoundException if no app handles the intent.
     */
    private void openProductPage(int productID){
        String url = "http://shop.example/product/" + productID + "/" + "title";

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);

    }

}
