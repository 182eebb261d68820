/*
 * Shows a seller's home dashboard. After the view exists it binds the widgets, builds the Retrofit
 * interfaces and Firebase references, and sends a batch of independent asynchronous requests. Each
 * callback fills one card: pending and recent orders, yearly delivery counts, review ratings,
 * refuse and complain counts, chat and question queues, transfer requests, banners and the payable
 * balance. Swipe-to-refresh reruns the same batch through allNetworkCall, and several loaders
 * rebuild their adapters and click listeners on every run. The fields msgPendingQuery and
 * qaPendingQuery let two separate callbacks add up to one total. Card taps add another fragment
 * onto R.id.containerHome with a back-stack entry, and listeners, the timer and the
 * active-merchant entry are removed in onDestroyView and onDestroy.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import co.m.belrirex.chat.activity_class.HomeActivityChat;
import co.m.belrirex.chat.activity_class.OTOChatActivity;
import co.m.belrirex.chat.adapter_class.MerchantHistoryRvMsgAdapter;
import co.m.belrirex.chat.model_class.ActiveUser;
import co.m.belrirex.chat.model_class.ChatUser;
import co.m.belrirex.chat.model_class.CustomerChatHistoryModel;
import co.m.belrirex.chat.others_classes.Storage;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.TestRetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MainContentNewApiInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MerchantProductInformationInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MerchantProfileInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.OrderTransfer;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.PaymentInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.ReviewRatingInterfaceClass;
import com.belrirex.app.ajkerdealseller.apiclient.models.BreakingNewsModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.ReviewRatingModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.banner.BannerData;
import com.belrirex.app.ajkerdealseller.apiclient.models.banner.BannerRequest;
import com.belrirex.app.ajkerdealseller.apiclient.models.banner.PopUpBanner;
import com.belrirex.app.ajkerdealseller.apiclient.models.banner.SlideDataModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.AllCountMainResponseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantPendingOrderResponseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantRefuseAndComplainPercentageResponse;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderCountYearlyModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderTransferDataModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderTransferModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.PendingOrderTimeWise;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ProductReviewPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.QANotificationResponseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.QuestionAnsMainResponse;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.RecentNewOrdersPayLoadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.RefuseAndComplainMainResponseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.RefuseAndComplainOrderDetailsResponse;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.TransferredOrderUpdate;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.TransferredOrderUpdateResponse;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.ProductReviewRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RecentNewOrdersRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RefuseAndComplainOrderDetailsRequesBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.sure_cash.GetPayableAmount;
import com.belrirex.app.ajkerdealseller.apiclient.models.sure_cash.SureCashTransferMoney;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.BreakingNewsAdapter;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.DeliveryByBelrirexAdapter;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.LiveProductAdapter;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.PendingComplainRvAdapter;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.PendingOrderRvAdapter;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.QAHomeRVAdapter;
import com.belrirex.app.ajkerdealseller.dashboard.dialog.ChooseDealUploadDialog;
import com.belrirex.app.ajkerdealseller.dashboard.sure_cash_bottom_sheet.SureCashBottomSheet;
import com.belrirex.app.ajkerdealseller.dashboard.sure_cash_bottom_sheet.SureCashBottomSheetFragment;
import com.belrirex.app.ajkerdealseller.database.model.SaveUploadDeal;
import com.belrirex.app.ajkerdealseller.dealmanagement.DealManagementFragment;
import com.belrirex.app.ajkerdealseller.image_slider.ImageSliderBuilder;
import com.belrirex.app.ajkerdealseller.logger.UserLogger;
import com.belrirex.app.ajkerdealseller.merchantprofile.ChangeMerchantsInformationFragment;
import com.belrirex.app.ajkerdealseller.order_management.fragments.OrderManagementFragment;
import com.belrirex.app.ajkerdealseller.utilities.CustomTextView;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The merchant id lives only in a plain field set by the factory methods, not in the arguments
 * Bundle. A copy re-created by the system through the default constructor therefore starts with
 * merchantId 0, and every request and Firebase path built from it uses 0.
 */
public class MainContentNewFragment extends Fragment {

    private static final String TAG = "MainContentNew";
    /**
     * The host activity, captured in onAttach. Every navigation helper checks it for null before
     * starting a transaction, and initView casts it to MainActivity.
     */
    private FragmentActivity mActivity;
    private Context mContext;
    /**
     * The API interfaces stay null until onViewCreated creates them from the main Retrofit
     * instance, so no loader may run before that point.
     */
    private DealsfeedInterface mDealsFeedInterface;
    private MainContentNewApiInterface mainContentNewApiInterface;
    private MerchantProductInformationInterface mMerchantProductInformationInterface;
    private MerchantProfileInterface mMerchantProfileInterface;
    private OrderTransfer mOrderTransfer;

    /**
     * Opened and closed inside showBottomLayout only, just to count the saved upload drafts.
     */
    private Realm mRealm;

    private SwipeRefreshLayout mainContentSwipeRefresh;
    private LinearLayout mPendingOrderLayout;
    /**
     * Header count plus three time-bucket counts, filled from positions 0 to 3 of the
     * pending-order response.
     */
    private TextView pendingOrder, in12Hr, in12_24Hr, in24Hr;
    /**
     * MM/dd/yyyy strings written by getRecentNewOrder: today, and the same day one month earlier.
     * Together they form the date window of the recent-orders request.
     */
    private String mCurrentDate, mFromDate;
    /**
     * The first bucket of the pending-order response. Taps pass it to order management, and it
     * stays 0 until that response arrives.
     */
    private int mTotalPendingOrder;
    private RecyclerView itemViewHomeOrderRecyclerView, pendingQueryRecyclearView, chatReqRv, answerReqRv;
    private LinearLayout mPendingComplainLayout, merchantRefuseLay, complainUnsolvedLay;
    /**
     * Labels of the complain, chat and question cards. Separate callbacks write them, so each
     * label holds whatever the last response put there.
     */
    private TextView pendingQueryCount, pendingQueryReq, itemNewsTvHeading, merchantComplainUnsolvedTV,
            chatNoPendingQuery, qaNoPendingQuery, merchantRefuseTv, complainUnsolvedTv, merchantRefuseTitle;
    //moreChatReq = go to chat messaging dashboard(HomeActivityChat.class);
    //moreAnsReq = go to QuestionAnsMainFragment fragment.
    private TextView moreAnsReq, moreChatReq;
    private FirebaseDatabase database;
    private ImageView bulletinsDotIvRight, morePendingOrderIV;
    private CardView pendingComplainMainLay, mainBreakingNwsLay;
    private ViewPager bulletinsNewsVp;
    private ArrayList<BreakingNewsModel> bulletinsNewsData;
    private BreakingNewsAdapter bulletinsNewsAdapter;
    /**
     * The bulletin node reference and the app-name root. getChatHistoryOfTheMerchant,
     * notifyMerchantIsActive and getMerchantBulletins read these.
     */
    private DatabaseReference firebaseExtraRef, firebaseNotificationRef,
            firebaseAppRef;
    /**
     * Chat history root with one child per merchant id, and the node where this merchant marks
     * itself active. onDestroyView clears the merchant's entry again.
     */
    private DatabaseReference myCustomerHistoryListWithLastChat, activeMerchantListDBref;
    // index of the next bulletin page shown by the auto slide
    private int currentPage = 0;
    // delay in milliseconds before the first bulletin slide
    private static final long DELAY_MS = 200;
    // time in milliseconds between successive task executions.
    private static final long PERIOD_MS = 6000;
    // posts the bulletin slides to the main thread
    private final Handler handler = new Handler();
    /**
     * Drives the bulletin auto slide. It is created lazily in getMerchantBulletins, and
     * onDestroyView cancels it and sets it to null so a new view gets a new timer.
     */
    private Timer timer;
    /**
     * merchantId comes from the factory methods. merchantRefuseTotalCount is the count field of
     * the refuse/complain response and is handed to the refuse screen on tap.
     */
    private int merchantId, merchantRefuseTotalCount;
    /**
     * Kept together with chatHistoryLastQuery so the live last-chat listener can be detached
     * before a refresh adds a new one, and again in onDestroy.
     */
    private ValueEventListener valueEventListener;
    /**
     * Handle of the live bulletin listener, removed in onDestroyView so Firebase stops calling
     * into a destroyed view.
     */
    private ValueEventListener bulletinsListener;
    private Query chatHistoryLastQuery;

    private SessionManager mSessionManager;

    //MerchantRefuseAndComplain Variables
    private List<MerchantRefuseAndComplainPercentageResponse> merchantRefuseAndComplainList = new ArrayList<>();
    /**
     * These lists are shared by reference with their adapters, so loaders clear and refill them in
     * place and then call notifyDataSetChanged.
     */
    private List<RefuseAndComplainOrderDetailsResponse> refuseAndComplainOrderDetailsResponses = new ArrayList<>();
    private List<QANotificationResponseModel> qaNotificationResponseModels = new ArrayList<>();
    /**
     * Chat and questions both assign linearLayoutManager. Each RecyclerView keeps its own
     * instance, and the field only points to the one assigned last.
     */
    private LinearLayoutManager linearLayoutManager, linearLayoutManagerPendingOrder;
    private MerchantHistoryRvMsgAdapter merchantHistoryRvMsgAdapter;
    /**
     * Holds at most three chat entries, newest first. The one-shot load fills it and the live
     * listener keeps it up to date.
     */
    private ArrayList<CustomerChatHistoryModel> myCustomerChatHistory;
    /**
     * Built from SharedPreferences in notifyMerchantIsActive. While it is null, taps on chat rows
     * do nothing and no active entry is written.
     */
    private ChatUser chatUser;
    private TextView chatCountIndividually, qaCountIndividually;
    /**
     * The two halves of the combined pending-query label. Each callback stores its own half and
     * then shows the sum with the other half's last value, so the total is right whichever
     * callback finishes last.
     */
    private int msgPendingQuery = 0, qaPendingQuery = 0;
    private ProgressBar chatProgressBar, qaProgressBar;
    private QAHomeRVAdapter qaHomeRVAdapter;
    /**
     * Passed as the last argument of getAllQAMerchantNotification when the home card loads
     * questions.
     */
    private static final int QA_NOT_ANS = 0;

    /*--------------Merchant Product and Review Contents--------------------*/
    private ImageView mMerchantLogo;
    private TextView mMerchantName;
    private LinearLayout mMerchantAward;
    private TextView mMerchantPositiveReviewPercentage;
    private TextView mMerchantTotalOrder;
    private ImageView mMerchantQuestionMark;
    private TextView mMerchantScore;
    private RatingBar mMerchantProductRatingBar;
    private RatingBar mMerchantDeliveryRatingBar;
    private CardView mRatingParentLayout;
    private TextView mMerchantRatingTitle;
    private RelativeLayout mMerchantGoodReviewLayout;
    private TextView mMerchantGoodRatingTV;
    private RelativeLayout mMerchantBadReviewLayout;
    private TextView mMerchantBadRatingTV;
    private TextView mMerchantAverageRatingTv;
    private RelativeLayout mMerchantAverageRatingLayout;
    /**
     * Hex colour of the review card that was last tapped, passed to the review details screen.
     */
    private String cardColor = "";
    /**
     * Counts from getMerchantRating. A count of zero makes a tap on its box show a toast instead
     * of opening the details.
     */
    private int goodReview = 0;
    private int badReview = 0;
    private int midReview = 0;
    /*--------------Merchant Product and Review Contents--------------------*/

    /*--------------Merchant Total Order Count--------------------*/

    private String mPendingOrderStatus = "7,33";
    /**
     * Rows of the recent-order strip, shared with PendingOrderRvAdapter and refilled in place.
     */
    private List<RecentNewOrdersPayLoadModel> mPendingOrderList = new ArrayList<>();

    /*--------------Merchant Total Order Count--------------------*/


    private AppCompatSpinner mYearSpinner;
    /**
     * Set by getPaymentStatus. An amount of 0 makes a tap on the payment card show a toast instead
     * of the transfer sheet. The amount is also put into the delivery tracking bundle.
     */
    private int merchantPayAmount = 0;
    private boolean IsPayableAmount = false;
    /*---------- Delivery -------------*/

    private RecyclerView mDeliveryRV;
    private ProgressBar mDeliveryProgressBar;
    private TextView mDeliveryEmptyView;
    /**
     * Monthly order counts for the selected year, shared with DeliveryByBelrirexAdapter.
     */
    private List<OrderCountYearlyModel> mOrderCountByYear = new ArrayList<>();

    /*---------- Delivery -------------*/


    /*---------- Live Product Request -------------*/

    private CardView mLiveCard;
    private TextView mLiveProductCount;
    private TextView mMoreProductTV;
    private RecyclerView mLiveProductRV;
    /**
     * Transfer requests shown on the live card. They are fetched with the arguments 0 and 3 and
     * shared with LiveProductAdapter.
     */
    private List<OrderTransferDataModel> mTransferOrderList = new ArrayList<>();
    private LiveProductAdapter productAdapter;
    private CardView mReturnRateParentLayout;
    private TextView mMerchantReturnProductTV;
    private TextView mMerchantReturnProductPercentageTV;
    private CircleImageView mReturnProductImage1, mReturnProductImage2, mReturnProductImage3;

    /*---------- Live Product Request -------------*/

    /*---------- All Banner Ads -------------*/

    private LinearLayout sellerBanner;
    private LinearLayout paymentReturnStatement;

    /*---------- All Banner Ads -------------*/

    /*---------- Retrofit client -------------*/

    private Retrofit retrofit;
    private Retrofit retrofit_sure_cash;

    /*---------- Deal Upload & Management -------------*/

    private LinearLayout mDealUploadLayout, mDealManagementLayout;
    private FloatingActionButton mFAB;

    /**
     * PopUpUrl holds the last popup banner link. PopMsg equal to 1, set only by newInstancePopUp,
     * makes onViewCreated ask for the promotional popup.
     */
    private String PopUpUrl;
    private int PopMsg = 0;

    /*---------- Merchant Required Info & Payment Request Init View Start-------------*/

    private LinearLayout paymentRequestLayout;
    private CustomTextView paymentAmountTV;
    private CustomTextView paymentPendingTV;
    private CardView paymentParentCard, paymentCard;
    private LinearLayout sureCashButton;

    /**
     * Index-aligned with the URL list given to the slider, so the position of a clicked slide maps
     * straight to its redirection data.
     */
    private ArrayList<SlideDataModel> bannerList = new ArrayList<>();

    /*----- Merchant Required Info & Payment Request Init View End -------------------*/

    /*----------Get Payment Request Retrofit-------------------*/
    private PaymentInterface paymentInterface, paymentInterfaceSureCash, paymentInterfaceGetPayableAmount;
    /**
     * Transfer type string, "bank" or "wallet", worked out from the button status in
     * SendSureCashPayment.
     */
    private String sure_cash_type;

    /**
     * Creates the dashboard for one merchant without the promotional popup, because PopMsg stays
     * 0.
     */
    public static MainContentNewFragment newInstance(int merchantId) {
        MainContentNewFragment mainContentNewFragment = new MainContentNewFragment();
        mainContentNewFragment.merchantId = merchantId;
        return mainContentNewFragment;
    }

    /**
     * Same as newInstance, but PopMsg 1 makes onViewCreated call verifyAlertDialogPromo.
     */
    public static MainContentNewFragment newInstancePopUp(int merchantId, int PopMsg) {
        MainContentNewFragment mainContentNewFragment = new MainContentNewFragment();
        mainContentNewFragment.merchantId = merchantId;
        mainContentNewFragment.PopMsg = PopMsg;
        return mainContentNewFragment;
    }

    /**
     * Uses the fully qualified class name as a tag that stays the same across instances.
     */
    public static String getFragmentTag() {
        return MainContentNewFragment.class.getName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_content_new, container, false);
    }

    /**
     * Binds every widget field. It must run before any loader, because all callbacks write to
     * these views and a field that is still null would throw.
     */
    private void initView(View view) {

        Toolbar toolbar = view.findViewById(R.id.main_content_toolbar);
        // The host is cast to MainActivity, so this fragment needs that activity. The toolbar gets
        // a menu icon as its home indicator and shows no title.
        if (mActivity != null) {
            ((MainActivity) mActivity).setSupportActionBar(toolbar);
            ActionBar supportActionBar = ((MainActivity) mActivity).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(false);
            }
        }

        mainContentSwipeRefresh = view.findViewById(R.id.main_content_swipeRefreshLayout);

        mPendingOrderLayout = view.findViewById(R.id.item_view_home_order_pending_per_hour_count);
        pendingOrder = view.findViewById(R.id.pending_order);
        in12Hr = view.findViewById(R.id.in_12_hr);
        in12_24Hr = view.findViewById(R.id.in_12_24_hr);
        in24Hr = view.findViewById(R.id.in_24_hr);
        itemViewHomeOrderRecyclerView = view.findViewById(R.id.item_view_home_order_recyclerView);

        mPendingComplainLayout = view.findViewById(R.id.item_home_pending_complain_count_layout);
        pendingQueryCount = view.findViewById(R.id.pending_query_count);
        pendingQueryRecyclearView = view.findViewById(R.id.pending_query_rv);
        pendingComplainMainLay = view.findViewById(R.id.pending_complain_main_lay);

        mainBreakingNwsLay = view.findViewById(R.id.main_breaking_nws_lay);

        /*---------Bulletins ---------------*/
        bulletinsNewsVp = view.findViewById(R.id.breaking_news_vp);
        itemNewsTvHeading = view.findViewById(R.id.item_news_tv_heading);
        bulletinsDotIvRight = view.findViewById(R.id.bulletins_dot_iv_right);
        /*---------Bulletins ---------------*/

        pendingQueryReq = view.findViewById(R.id.pending_query_req);
        chatReqRv = view.findViewById(R.id.chat_req_rv);
        answerReqRv = view.findViewById(R.id.ans_req_rv);
        moreAnsReq = view.findViewById(R.id.more_ans_req);
        moreChatReq = view.findViewById(R.id.more_chat_req);
        chatProgressBar = view.findViewById(R.id.chat_progress_bar);
        qaProgressBar = view.findViewById(R.id.qa_progress_bar);
        chatCountIndividually = view.findViewById(R.id.chat_count_individually);
        qaCountIndividually = view.findViewById(R.id.qa_count_individually);
        qaNoPendingQuery = view.findViewById(R.id.qa_no_pending_query);
        chatNoPendingQuery = view.findViewById(R.id.chat_no_pending_query);
        //complainView
        merchantComplainUnsolvedTV = view.findViewById(R.id.complain_unsolved_title_tv);
        merchantRefuseTitle = view.findViewById(R.id.merchant_refuse_title_tv);
        merchantRefuseLay = view.findViewById(R.id.merchant_refuse_lay);
        merchantRefuseTv = view.findViewById(R.id.merchant_refuse_tv);
        complainUnsolvedTv = view.findViewById(R.id.complain_unsolved_tv);
        complainUnsolvedLay = view.findViewById(R.id.complain_unsolved_lay);

        /*--------------Merchant Product and Review Contents--------------------*/
        mMerchantLogo = view.findViewById(R.id.item_view_deal_details_merchant_panel_logo);
        mMerchantName = view.findViewById(R.id.item_view_deal_details_merchant_panel_merchant_name);
        mMerchantAward = view.findViewById(R.id.item_view_deal_details_merchant_panel_award_icon);
        mMerchantPositiveReviewPercentage = view.findViewById(R.id.item_view_deal_details_merchant_panel_review_percent);
        mMerchantTotalOrder = view.findViewById(R.id.item_view_deal_details_merchant_panel_total_order);
        mMerchantQuestionMark = view.findViewById(R.id.item_view_deal_details_merchant_panel_question_mark);
        mMerchantScore = view.findViewById(R.id.item_view_deal_details_merchant_panel_merchant_score);
        mMerchantProductRatingBar = view.findViewById(R.id.item_view_deal_details_merchant_panel_product_quality_rating);
        mMerchantDeliveryRatingBar = view.findViewById(R.id.item_view_deal_details_merchant_panel_delivery_rating);

        mRatingParentLayout = view.findViewById(R.id.item_home_month_review_rating_parent);
        mMerchantRatingTitle = view.findViewById(R.id.item_home_month_review_rating_title);
        mMerchantGoodReviewLayout = view.findViewById(R.id.item_home_month_review_rating_good_review_layout);
        mMerchantGoodRatingTV = view.findViewById(R.id.item_home_month_review_rating_good_rating);
        mMerchantBadReviewLayout = view.findViewById(R.id.item_home_month_review_rating_bad_review_layout);
        mMerchantBadRatingTV = view.findViewById(R.id.item_home_month_review_rating_bad_rating);
        mMerchantAverageRatingTv = view.findViewById(R.id.item_home_month_review_rating_average_rating);
        mMerchantAverageRatingLayout = view.findViewById(R.id.item_home_month_review_rating_average_review_layout);

        mReturnRateParentLayout = view.findViewById(R.id.item_home_return_product_rate_product_parent);
        mMerchantReturnProductTV = view.findViewById(R.id.item_home_return_product_rate_count_tv);
        mMerchantReturnProductPercentageTV = view.findViewById(R.id.item_home_return_product_rate_tv);
        mReturnProductImage1 = view.findViewById(R.id.item_home_return_product_rate_image1);
        mReturnProductImage2 = view.findViewById(R.id.item_home_return_product_rate_image2);
        mReturnProductImage3 = view.findViewById(R.id.item_home_return_product_rate_image3);

        /*--------------Merchant Product and Review Contents--------------------*/


        /*--------------Delivery Contents--------------------*/
        mYearSpinner = view.findViewById(R.id.item_home_delivery_spinner);
        mDeliveryRV = view.findViewById(R.id.item_home_delivery_recyclerView);
        mDeliveryProgressBar = view.findViewById(R.id.item_home_delivery_progressBar);
        mDeliveryEmptyView = view.findViewById(R.id.item_home_delivery_emptyView);
        paymentReturnStatement = view.findViewById(R.id.home_payment_return_statement);
        /*--------------Delivery Contents--------------------*/

        /*--------------Live Product Request Contents--------------------*/
        mLiveCard = view.findViewById(R.id.item_home_product_request);
        mLiveProductCount = view.findViewById(R.id.item_home_product_request_count);
        mLiveProductRV = view.findViewById(R.id.item_home_product_request_recyclerView);
        mMoreProductTV = view.findViewById(R.id.item_home_product_request_more);
        mDealUploadLayout = view.findViewById(R.id.main_content_new_upload);
        mDealManagementLayout = view.findViewById(R.id.main_content_deal_management);
        mFAB = view.findViewById(R.id.main_content_fab);
        /*--------------Live Product Request Contents--------------------*/

        /*--------------Banner Image Contents--------------------*/
        sellerBanner = view.findViewById(R.id.sellerBanner);

        /*--------------Banner Image Contents--------------------*/


        /*--------------Merchant Information and Payment Request-------------------*/

        paymentParentCard = view.findViewById(R.id.payment_parent);
        sureCashButton = view.findViewById(R.id.payment_request_btn);
        paymentAmountTV = view.findViewById(R.id.payment_amount_tv);
        paymentRequestLayout = view.findViewById(R.id.payment_transfer_layout);
        paymentPendingTV = view.findViewById(R.id.payment_pending_tv);
        paymentCard = view.findViewById(R.id.payment_card);

        /*--------------Merchant Information and Payment Request-------------------*/


    }

    @SuppressLint({"HardwareIds", "SetTextI18n"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        mSessionManager = new SessionManager(mContext);
        HashMap<String, String> information = mSessionManager.getMerchantInformation();
        // Writes into static views of MainActivity using the merchant details stored in the
        // session.
        MainActivity.mTextViewName.setText(information.get("contactperson"));
        MainActivity.mTextViewCompanyName.setText(information.get("userCompanyName"));
        // Skips both the memory cache and the disk cache, so a logo replaced at the same link
        // shows the new image. Prefixing "" turns a missing entry into the text "null" rather than
        // a null model.
        Glide.with(mContext)
                .load("" + information.get("logolink"))
                .apply(RequestOptions.skipMemoryCacheOf(true)
                        .placeholder(R.drawable.ic_ad_placeholder))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(MainActivity.mImageviewLogo);

        // Both clients are taken from RetrofitClient factories bound to the host activity.
        retrofit = RetrofitClient.getInstance(getActivity());
        retrofit_sure_cash = RetrofitClient.getInstanceSureCash(getActivity());
        mainContentNewApiInterface = retrofit.create(MainContentNewApiInterface.class);
        mDealsFeedInterface = retrofit.create(DealsfeedInterface.class);
        mMerchantProductInformationInterface = retrofit.create(MerchantProductInformationInterface.class);
        mMerchantProfileInterface = retrofit.create(MerchantProfileInterface.class);
        mOrderTransfer = retrofit.create(OrderTransfer.class);

        paymentInterface = retrofit.create(PaymentInterface.class);

        paymentInterfaceSureCash = retrofit_sure_cash.create(PaymentInterface.class);
        paymentInterfaceGetPayableAmount = retrofit.create(PaymentInterface.class);


        database = FirebaseDatabase.getInstance();

        // The app's root node is named after the app_name string resource. Chat history and active
        // merchants live under it.
        firebaseAppRef = database.getReference(getResources().getString(R.string.app_name));

        // Must exist before allNetworkCall, because getUnseenMsgCount and
        // getChatHistoryOfTheMerchant query this reference.
        myCustomerHistoryListWithLastChat = firebaseAppRef.child("myCustomerHistoryListWithLastChat");

        getPaymentStatus(0);
        allNetworkCall();
        showBottomLayout();
        getMerchantBulletins();
        notifyMerchantIsActive();
        paymentReturnStatementClickEvent();

        // Only newInstancePopUp sets PopMsg to 1.
        if (PopMsg == 1) {
            verifyAlertDialogPromo();
        }

        // A pull reruns the whole batch. Only the callbacks of getMerchantReview turn the refresh
        // spinner off again.
        mainContentSwipeRefresh.setOnRefreshListener(() -> allNetworkCall());

        // Logs an app-open event keyed by the device ANDROID_ID and the merchant id.
        UserLogger.logGenie("AppOpenFrom_" + Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID) + "_" + merchantId);

    }

    /**
     * The draft count is read once, when the view is created. Both upload click listeners capture
     * that number, so it does not change until the view is created again.
     */
    @SuppressLint("SetTextI18n")
    private void showBottomLayout() {
        Realm.init(mContext);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        mRealm = Realm.getInstance(realmConfiguration);
        // Only the size is read inside the transaction, and the results are not used after close,
        // so nothing keeps the Realm instance open.
        mRealm.beginTransaction();
        final int count = mRealm.where(SaveUploadDeal.class).findAll().size();
        mRealm.commitTransaction();
        mRealm.close();

        mFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseDealUploadDialog
                        .newInstance(count)
                        .show(mActivity.getSupportFragmentManager(), "ChooseDealUpload");
                UserLogger.logGenie("FAB_ChooseDealUpload");
            }
        });

        mDealUploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseDealUploadDialog
                        .newInstance(count)
                        .show(mActivity.getSupportFragmentManager(), "ChooseDealUpload");
            }
        });

        // Adds DealManagementFragment on top of the dashboard and pushes it onto the back stack,
        // so Back returns here.
        mDealManagementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    String fragmentTagDealManagement = DealManagementFragment.getFragmentTag();
                    DealManagementFragment dealManagementFragment = DealManagementFragment.newInstance();
                    FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.containerHome, dealManagementFragment, fragmentTagDealManagement);
                    fragmentTransaction.addToBackStack(fragmentTagDealManagement);
                    fragmentTransaction.commit();
                }
            }
        });
    }


    /*---------------------- All Network Call From Here ---------------------*/

    private void allNetworkCall() {

        getPaymentStatus(0);
        getUnseenMsgCount(merchantId);
        getDeliveryByBelrirex();
        getPendingOrder(merchantId);
        getRecentNewOrder(merchantId);
        getChatHistoryOfTheMerchant(merchantId);
        getMerchantRefuseAndComplain(merchantId);
        getMerchantAnswerReq(merchantId, 0, 3);
        getMerchantRating(merchantId);
        getMerchantReview(merchantId);
        getLiveProduct();
        getAppBanner();

    }

    /*------------------------ Pending Order Count (Start) ---------------------*/

    private void getPendingOrder(final int merchantId) {

        mainContentNewApiInterface.getMerchantPendingOrder(merchantId).enqueue(new Callback<MerchantPendingOrderResponseModel>() {
            @Override
            public void onResponse(Call<MerchantPendingOrderResponseModel> call, Response<MerchantPendingOrderResponseModel> response) {
                if (response.body() != null && response.isSuccessful()) {
                    MerchantPendingOrderResponseModel model = response.body();
                    // Replaces the default "7,33" filter, so later taps on the pending card send
                    // the server's status id.
                    mPendingOrderStatus = model.getStatusId();
                    List<PendingOrderTimeWise> list = model.getMerchantAppOrderTimeWiseResponse();
                    if (list.size() >= 4) {

                        mTotalPendingOrder = list.get(0).getOrderCount();
                        // For example, counts of 12, 5, 4 and 3 show as 12 in the header and 5, 4
                        // and 3 in the buckets, converted to Bangla digits.
                        pendingOrder.setText(DigitConverter.toBanglaDigit(String.valueOf(mTotalPendingOrder)));
                        in12Hr.setText(DigitConverter.toBanglaDigit(list.get(1).getOrderCount() + ""));
                        in12_24Hr.setText(DigitConverter.toBanglaDigit(list.get(2).getOrderCount() + ""));
                        in24Hr.setText(DigitConverter.toBanglaDigit(list.get(3).getOrderCount() + ""));

                    }
                }
            }

            @Override
            public void onFailure(Call<MerchantPendingOrderResponseModel> call, Throwable t) {

            }
        });

    }

    /*------------------------ Pending Order Count (End) ---------------------*/


    /*------------------------ Recent Order and Pending Order Count (Start) ---------------------*/

    private void getRecentNewOrder(final int merchantId) {

        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar c = Calendar.getInstance();
        // Adding 0 days leaves today unchanged. The second add moves back one month, and Calendar
        // clamps a day that does not exist, so day 31 becomes the last day of the shorter month
        // before it.
        c.add(Calendar.DATE, 0);
        mCurrentDate = df.format(c.getTime());
        c.add(Calendar.MONTH, -1);
        mFromDate = df.format(c.getTime());

        // The listener reads mPendingOrderStatus and mTotalPendingOrder at tap time, so they
        // reflect the newest getPendingOrder response whichever call finished first.
        mPendingOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToOrderManagement(mPendingOrderStatus, "পেন্ডিং অর্ডার", mTotalPendingOrder, -1, "");
            }
        });

        itemViewHomeOrderRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        itemViewHomeOrderRecyclerView.setLayoutManager(mLinearLayoutManager);

        // A new adapter is built on every refresh, wrapping the same shared list.
        PendingOrderRvAdapter orderRvAdapter = new PendingOrderRvAdapter(mContext, mPendingOrderList);

        itemViewHomeOrderRecyclerView.setAdapter(orderRvAdapter);

        orderRvAdapter.setOnItemClickListener(new PendingOrderRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {

                RecentNewOrdersPayLoadModel order = mPendingOrderList.get(position);
                // Passes the tapped row's deal id and title. The header tap passes -1 instead,
                // which goToOrderManagement uses to choose what it logs.
                goToOrderManagement(mPendingOrderStatus, "পেন্ডিং অর্ডার", mTotalPendingOrder, order.getmDealId(), order.getmDealTitle());
            }
        });

        RecentNewOrdersRequestBody requestBody = new RecentNewOrdersRequestBody(merchantId, mFromDate, mCurrentDate);

        mDealsFeedInterface.getRecentNewOrders(requestBody).enqueue(new Callback<List<RecentNewOrdersPayLoadModel>>() {
            @Override
            public void onResponse(Call<List<RecentNewOrdersPayLoadModel>> call, Response<List<RecentNewOrdersPayLoadModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // An empty response keeps the previous rows and visibility unchanged.
                    if (!response.body().isEmpty()) {
                        itemViewHomeOrderRecyclerView.setVisibility(View.VISIBLE);
                        mPendingOrderList.clear();
                        mPendingOrderList.addAll(response.body());
                        orderRvAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RecentNewOrdersPayLoadModel>> call, Throwable t) {

            }
        });
    }

    /*------------------------ Recent Order and Pending Order Count (END) ---------------------*/


    /*------------------------ Delivery (START) ---------------------*/

    private void getDeliveryByBelrirex() {

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        final List<String> yearList = new ArrayList<>();
        List<String> banglaYearList = new ArrayList<>();

        yearList.add(String.valueOf(currentYear));
        banglaYearList.add(DigitConverter.toBanglaDigit(currentYear));

        // For current year Y the list is Y, Y-1, ..., Y-9. yearList keeps Latin digits for
        // parsing, and banglaYearList holds the same years in the same order for display.
        for (int i = 1; i < 10; i++) {
            yearList.add(String.valueOf(currentYear - i));
            banglaYearList.add(DigitConverter.toBanglaDigit(currentYear - i));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.item_spinner, banglaYearList);
        adapter.setDropDownViewResource(R.layout.item_spinner);

        mYearSpinner.setAdapter(adapter);

        mYearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The year is parsed from yearList rather than from the displayed Bangla text,
                // which Integer.parseInt might not accept.
                int yearValue = Integer.parseInt(yearList.get(position));
                getBelrirexOrderDetails(yearValue);
                UserLogger.logGenie("BelriRexDelivery_" + "year_" + yearValue);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }


    /**
     * Every selection clears the list, shows the progress bar and sets a new adapter. whichYear is
     * captured so a month tap opens tracking for the year that loaded those rows.
     */
    private void getBelrirexOrderDetails(final int whichYear) {

        mDeliveryProgressBar.setVisibility(View.VISIBLE);
        mDeliveryEmptyView.setVisibility(View.GONE);
        mOrderCountByYear.clear();
        mDeliveryRV.setHasFixedSize(true);
        mDeliveryRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        final DeliveryByBelrirexAdapter DeliveryAdapter = new DeliveryByBelrirexAdapter(mContext, mOrderCountByYear);
        mDeliveryRV.setAdapter(DeliveryAdapter);
        DeliveryAdapter.setOnItemClickLister(new DeliveryByBelrirexAdapter.OnItemClickLister() {
            @Override
            public void onItemClicked(View view, int position) {

                OrderCountYearlyModel countYearlyModel = mOrderCountByYear.get(position);
                // Passes the fixed track id 115, the selected year and the tapped row's month
                // number.
                goToDeliveryTrackingFragment(115, whichYear, countYearlyModel.getMonthNumber());

                UserLogger.logGenie("BelriRexDelivery_month_" + countYearlyModel.getMonthNumber() + "_count_" + countYearlyModel.getMonthwiseOrderCount());
            }
        });

        mMerchantProfileInterface.getMerchantOrderCountByYear(merchantId, whichYear).enqueue(new Callback<List<OrderCountYearlyModel>>() {
            @Override
            public void onResponse(Call<List<OrderCountYearlyModel>> call, Response<List<OrderCountYearlyModel>> response) {


                mDeliveryProgressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    // On an empty body or an error the rows are left cleared and the progress bar
                    // is hidden, but the empty view stays hidden.
                    if (response.body() != null && !response.body().isEmpty()) {
                        mOrderCountByYear.clear();
                        mOrderCountByYear.addAll(response.body());
                        DeliveryAdapter.notifyDataSetChanged();
                        mDeliveryRV.setVisibility(View.VISIBLE);

                        // The empty view appears when every month counts zero. For example, twelve
                        // rows of 0 give a sum of 0, so the label shows even though the zero rows
                        // are visible.
                        int sum = 0;

                        for (OrderCountYearlyModel item : mOrderCountByYear) {
                            sum += item.getMonthwiseOrderCount();
                        }
                        if (sum == 0) {
                            mDeliveryEmptyView.setVisibility(View.VISIBLE);

                        } else {
                            mDeliveryEmptyView.setVisibility(View.GONE);
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<List<OrderCountYearlyModel>> call, Throwable t) {
                mDeliveryProgressBar.setVisibility(View.GONE);
            }
        });

    }

    /*------------------------ Delivery Details (END) ---------------------*/

    /*------------------------ Month Wise Rating and Review Details (Start) ---------------------*/

    private void getMerchantRating(final int merchantId) {

        Log.e("getMerchantRating", "called");

        mMerchantRatingTitle.setText("গত মাসের রিভিউ ও রেটিং");

        mMerchantGoodReviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodReview != 0) {
                    // Each box opens review details with its own filter string ("Yes", "No" or
                    // "Mid") and its own card colour.
                    cardColor = "#72B861";
                    goToReviewDetails(merchantId, "Yes", cardColor);
                } else
                    Toast.makeText(getContext(), "কোন ডিটেইলস নেই", Toast.LENGTH_SHORT).show();
            }
        });

        mMerchantBadReviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (badReview != 0) {
                    cardColor = "#F26750";
                    goToReviewDetails(merchantId, "No", cardColor);
                } else
                    Toast.makeText(getContext(), "কোন ডিটেইলস নেই", Toast.LENGTH_SHORT).show();
            }
        });

        mMerchantAverageRatingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (midReview != 0) {
                    cardColor = "#F2A650";
                    goToReviewDetails(merchantId, "Mid", cardColor);
                } else
                    Toast.makeText(getContext(), "কোন ডিটেইলস নেই", Toast.LENGTH_SHORT).show();
            }
        });

        // The second constructor argument is the fixed value 1.
        ProductReviewRequestBody body = new ProductReviewRequestBody(merchantId, 1);

        mMerchantProductInformationInterface.getProductReviewInformation(body).enqueue(new Callback<ProductReviewPayloadModel>() {
            @Override
            public void onResponse(Call<ProductReviewPayloadModel> call, Response<ProductReviewPayloadModel> response) {
                if (response.isSuccessful() && response.body() != null) {

                    ProductReviewPayloadModel productReviewResponse = response.body();
                    // The server title replaces the fixed one only when it is present.
                    if (productReviewResponse.getRatingTitle() != null) {
                        mMerchantRatingTitle.setText(productReviewResponse.getRatingTitle());
                    }
                    goodReview = productReviewResponse.getmGoodReview();
                    badReview = productReviewResponse.getmBadReview();
                    midReview = productReviewResponse.getAverageReview();

                    // When all three counts are zero the whole rating card is hidden. Otherwise
                    // each count is shown in Bangla digits.
                    if (goodReview == 0 && badReview == 0 && midReview == 0) {
                        mRatingParentLayout.setVisibility(View.GONE);
                    } else {
                        mMerchantGoodRatingTV.setText(DigitConverter.toBanglaDigit(String.valueOf(goodReview)));
                        mMerchantBadRatingTV.setText(DigitConverter.toBanglaDigit(String.valueOf(badReview)));
                        mMerchantAverageRatingTv.setText(DigitConverter.toBanglaDigit(String.valueOf(midReview)));
                    }


                } else
                    Log.e("getMerchantRating", "response.body() null");
            }

            @Override
            public void onFailure(Call<ProductReviewPayloadModel> call, Throwable t) {
                Log.e("getMerchantRating", t.getMessage() + " failed");
            }
        });
    }

    /* Get Merchant Review Details API Interface Start */
    private void getMerchantReview(final int merchantId) {

        mMerchantQuestionMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_merchant_ranking);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ImageView imgDissmiss = dialog.findViewById(R.id.btn_dissmiss);
                dialog.setCancelable(true);
                dialog.show();
                imgDissmiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });


        TestRetrofitClient
                .getInstance(mContext)
                .create(ReviewRatingInterfaceClass.class)
                .getAllData(merchantId)
                .enqueue(new Callback<List<ReviewRatingModel>>() {
                    @Override
                    public void onResponse(Call<List<ReviewRatingModel>> call, Response<List<ReviewRatingModel>> response) {
                        if (response.isSuccessful() && response.body() != null) {

                            // Every branch of this call, including failure, turns off the swipe
                            // spinner, which is how a pull-to-refresh ends.
                            if (mainContentSwipeRefresh.isRefreshing())
                                mainContentSwipeRefresh.setRefreshing(false);
                            if (!response.body().isEmpty()) {

                                // Only the first element of the list is used.
                                ReviewRatingModel merchantRating = response.body().get(0);
                                mMerchantName.setText(merchantRating.getCompanyName());
                                mMerchantTotalOrder.setText(DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(merchantRating.getMerchantTotalOrder())));
                                mMerchantScore.setText(DigitConverter.toBanglaDigit(DigitConverter.includeCommaSeparator(merchantRating.getTotalScore())));

                                int positiveReviewNumber = merchantRating.getPositiveReview();
                                int negativeReviewNumber = merchantRating.getNegativeReview();
                                int totalReviewNumber = negativeReviewNumber + positiveReviewNumber;
                                int ratingNumber = 0;

                                if (totalReviewNumber != 0) {
                                    // The percentage is positive over total, times 100. For
                                    // example, 30 positive and 10 negative give 100/40*30 = 75,
                                    // shown as 75%. With no reviews the division is skipped and 0%
                                    // is shown.
                                    float reviewPercentage = 100.0f / totalReviewNumber * positiveReviewNumber;
                                    ratingNumber = Math.round(reviewPercentage);
                                }
                                String ratingNumberPercentage = DigitConverter.toBanglaDigit(String.valueOf(ratingNumber)) + "%";
                                mMerchantPositiveReviewPercentage.setText(ratingNumberPercentage);
                                // Maps 0 to 100 onto 0 to 5 stars, so 75 becomes 3.75.
                                float rating = scaleRange(ratingNumber, 0, 100, 0, 5);
                                mMerchantProductRatingBar.setRating(rating);
                                // Adds the ten delivery-speed values, halves the sum, then maps 0
                                // to 100 onto 5 stars. A sum of 160 becomes 80 and then 4.0 stars.
                                float deliveryRating = merchantRating.getDeliverySpeedDhakaOne() +
                                        merchantRating.getDeliverySpeedDhakaTwo() +
                                        merchantRating.getDeliverySpeedDhakaThree() +
                                        (merchantRating.getDeliverySpeedOutDhakaOne() +
                                        merchantRating.getDeliverySpeedOutDhakaTwo() +
                                        merchantRating.getDeliverySpeedOutDhakaThree() +
                                        merchantRating.getDeliverySpeedOutDhakaFour() +
                                        merchantRating.getDeliverySpeedOutDhakaFive() +
                                        merchantRating.getDeliverySpeedOutDhakaSix() +
                                        merchantRating.getDeliverySpeedOutDhakaSeven());
                                deliveryRating /= 2.0f;
                                deliveryRating = scaleRange(deliveryRating, 0, 100, 0, 5);
                                mMerchantDeliveryRatingBar.setRating(deliveryRating);
                                // Icons are built with the activity as context, so they are only
                                // added while the fragment is still attached.
                                if (getActivity() != null) {

                                    // Removing the old icons first stops a refresh from adding a
                                    // second row of them.
                                    mMerchantAward.removeAllViews();

                                    if (merchantRating.getAwardName() != null && !merchantRating.getAwardName().isEmpty()) {

                                        // Adds getAwardValue icons, each 30 by 30 pixels with
                                        // 5-pixel side margins. A name other than Gold or Diamond
                                        // gives empty image views.
                                        for (int i = 0; i < merchantRating.getAwardValue(); i++) {
                                            ImageView image = new ImageView(getActivity());
                                            LinearLayout.LayoutParams params1 = new LinearLayout
                                                    .LayoutParams(30, 30);
                                            params1.setMargins(5, 0, 5, 0);
                                            image.setLayoutParams(params1);
                                            if (merchantRating.getAwardName().equals("Gold"))
                                                image.setImageDrawable(getResources().getDrawable(R.drawable.gold));
                                            else if (merchantRating.getAwardName().equals("Diamond"))
                                                image.setImageDrawable(getResources().getDrawable(R.drawable.blue_diamond));
                                            mMerchantAward.addView(image);

                                        }
                                    }
                                }
                            }

                        } else {
                            if (mainContentSwipeRefresh.isRefreshing())
                                mainContentSwipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ReviewRatingModel>> call, Throwable t) {
                        if (mainContentSwipeRefresh.isRefreshing())
                            mainContentSwipeRefresh.setRefreshing(false);
                    }
                });
    }
    /* Get Merchant Review Details API Interface End */

    /*------------------------ Month Wise Rating and Review Details (End) ---------------------*/

    /*------------------------ Pending Complain Details (Start) ---------------------*/

    private void getMerchantRefuseAndComplain(final int merchantId) {

        mainContentNewApiInterface.getMerchantRefuseAndComplainPercentage(merchantId).enqueue(new Callback<AllCountMainResponseModel>() {
            @Override
            public void onResponse(Call<AllCountMainResponseModel> call, Response<AllCountMainResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {

                    if (response.body().getData().getResponse() != null) {
                        merchantRefuseTotalCount = response.body().getData().getCount().getCount();
                        Log.d("onResponse1", " " + merchantRefuseTotalCount);

                        merchantRefuseAndComplainList.clear();
                        // The field is replaced by the response list, so click handlers that read
                        // the field see the newest data.
                        merchantRefuseAndComplainList = response.body().getData().getResponse();


                        if (merchantRefuseAndComplainList.size() >= 4) {
                            MerchantRefuseAndComplainPercentageResponse pendingComplain = merchantRefuseAndComplainList.get(0);

                            // The pending-complain card appears only for a count above zero. Then
                            // up to 20 order rows for its status id are fetched to fill the card's
                            // strip.
                            if (pendingComplain.getCountValue() > 0.0f) {
                                pendingComplainMainLay.setVisibility(View.VISIBLE);
                                pendingQueryCount.setText(DigitConverter.toBanglaDigit("" + (int) pendingComplain.getCountValue()));
                                getMerchantRefuseAndComplainPercentageOrderDetails(0, 20, new RefuseAndComplainOrderDetailsRequesBody(pendingComplain.getStatusId(), merchantId, null, null, 0));

                                mPendingComplainLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Captures the pending entry of this response, so the tap
                                        // opens that status id and label.
                                        goPendingComplainFragment(merchantId, pendingComplain.getStatusId(), pendingComplain.getTextValue(), true);
                                    }
                                });
                            } else pendingComplainMainLay.setVisibility(View.GONE);

                            MerchantRefuseAndComplainPercentageResponse refuse = merchantRefuseAndComplainList.get(1);
                            merchantRefuseTitle.setText(refuse.getTextValue());
                            merchantRefuseTv.setText(DigitConverter.toBanglaDigit("" + (int) refuse.getCountValue()));

                            merchantRefuseLay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Re-reads entry 1 at tap time and opens the refuse screen
                                    // only when its count is above zero.
                                    if (merchantRefuseAndComplainList.size() >= 2) {
                                        if (merchantRefuseAndComplainList.get(1).getCountValue() > 0.0f) {
                                            goRefuseComplainFragment(merchantRefuseAndComplainList.get(1).getStatusId(), merchantRefuseTotalCount);
                                        } else {
                                            Toast.makeText(getContext(), "কোন ডিটেইলস নেই", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                }
                            });

                            MerchantRefuseAndComplainPercentageResponse complain = merchantRefuseAndComplainList.get(2);
                            merchantComplainUnsolvedTV.setText(complain.getTextValue());
                            complainUnsolvedTv.setText(DigitConverter.toBanglaDigit("" + (int) complain.getCountValue()));

                            complainUnsolvedLay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (merchantRefuseAndComplainList.size() >= 3) {
                                        if (merchantRefuseAndComplainList.get(2).getCountValue() > 0.0f) {
                                            // The status id is read from the current list at tap
                                            // time, while the label text is the one captured from
                                            // this response.
                                            goPendingComplainFragment(merchantId, merchantRefuseAndComplainList.get(2).getStatusId(), complain.getTextValue(), false);
                                        } else {
                                            Toast.makeText(getContext(), "কোন ডিটেইলস নেই", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });

                            MerchantRefuseAndComplainPercentageResponse returnProduct = merchantRefuseAndComplainList.get(3);

                            if (returnProduct.getCountValue() > 0.0f) {

                                mReturnRateParentLayout.setVisibility(View.VISIBLE);
                                String title = returnProduct.getTextValue();
                                // The label is rendered as HTML, so markup in the server text
                                // shows as styling.
                                mMerchantReturnProductTV.setText(Html.fromHtml(title));

                                String totalCount = DigitConverter.toBanglaDigit(String.valueOf(returnProduct.getTotalCount())) + "";
                                mMerchantReturnProductPercentageTV.setText(totalCount);


                                List<String> returnProductImageList = returnProduct.getImageUrl();
                                if (returnProductImageList != null && !returnProductImageList.isEmpty()) {
                                    // Fills up to three image views in order and ignores any
                                    // further URLs. With fewer URLs, the image views without one
                                    // keep their previous state.
                                    for (int j = 0; j < returnProductImageList.size(); j++) {
                                        if (j == 0) {
                                            Glide.with(mContext).load(returnProductImageList.get(j)).into(mReturnProductImage1);
                                            mReturnProductImage1.setVisibility(View.VISIBLE);
                                        }
                                        if (j == 1) {
                                            Glide.with(mContext).load(returnProductImageList.get(j)).into(mReturnProductImage2);
                                            mReturnProductImage2.setVisibility(View.VISIBLE);
                                        }
                                        if (j == 2) {
                                            Glide.with(mContext).load(returnProductImageList.get(j)).into(mReturnProductImage3);
                                            mReturnProductImage3.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else Log.e("testLog", "else if");

                            } else {
                                mReturnRateParentLayout.setVisibility(View.GONE);
                            }

                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<AllCountMainResponseModel> call, Throwable t) {

            }
        });

    }

    /**
     * Rebuilds the horizontal complain strip and then loads one page of order details. skip and
     * top go to the API as given, for example 0 and 20 from the caller.
     */
    private void getMerchantRefuseAndComplainPercentageOrderDetails(final int skip, final int top, final RefuseAndComplainOrderDetailsRequesBody requestBody) {

        linearLayoutManagerPendingOrder = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        pendingQueryRecyclearView.setLayoutManager(linearLayoutManagerPendingOrder);

        PendingComplainRvAdapter pendingComplainRvAdapter = new PendingComplainRvAdapter(getContext(), refuseAndComplainOrderDetailsResponses);

        pendingQueryRecyclearView.setAdapter(pendingComplainRvAdapter);

        pendingComplainRvAdapter.setOnItemClickListener(new PendingComplainRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {

                RefuseAndComplainOrderDetailsResponse pendingDetails = refuseAndComplainOrderDetailsResponses.get(position);

                // Opens deal details for the tapped complain row, tagged "PendingComplain" in the
                // log.
                goToDealDetails(pendingDetails.getCouponId(), pendingDetails.getDealId(), pendingDetails.getDealTitle(), pendingDetails.getImageLink(), "PendingComplain");
            }
        });

        mainContentNewApiInterface.getRefuseAndComplainPercentageOrderDetails(skip, top, requestBody).enqueue(new Callback<RefuseAndComplainMainResponseModel>() {
            @Override
            public void onResponse(Call<RefuseAndComplainMainResponseModel> call, Response<RefuseAndComplainMainResponseModel> response) {
                if (response.body() != null && response.isSuccessful()) {
                    // The shared list is refilled in place so the adapter just created shows the
                    // new rows.
                    refuseAndComplainOrderDetailsResponses.clear();
                    refuseAndComplainOrderDetailsResponses.addAll(response.body().getData());
                    pendingComplainRvAdapter.notifyDataSetChanged();
                } else {
                    Log.e("response10", "null");
                }

            }

            @Override
            public void onFailure(Call<RefuseAndComplainMainResponseModel> call, Throwable t) {
                Log.e("response10", "failed " + t.getMessage());
            }
        });


    }

    /*------------------------ Pending Complain Details (End) ---------------------*/

    /*------------------------ Get Bulletins Details (Start) ---------------------*/

    private void getMerchantBulletins() {
        firebaseExtraRef = database.getReference("Belrirex Seller").child("SellerAppFirebaseData");
        firebaseNotificationRef = firebaseExtraRef.child("merchantNotificationAD");


        bulletinsNewsData = new ArrayList<>();

        bulletinsDotIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps the page index. Because of the post-increment, three bulletins are
                // selected in the order 0, 1, 2, 0, and so on.
                if (currentPage == bulletinsNewsData.size()) {
                    currentPage = 0;
                }
                if (bulletinsNewsData.size() > 1)
                    bulletinsNewsVp.setCurrentItem(currentPage++, true);
            }
        });


        bulletinsListener = firebaseNotificationRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                bulletinsNewsData.clear();
                // Each child is mapped onto BreakingNewsModel in Firebase's child order.
                for (DataSnapshot postSnapShot : dataSnapshot.getChildren()) {
                    BreakingNewsModel breakingNewsModel = postSnapShot.getValue(BreakingNewsModel.class);
                    bulletinsNewsData.add(breakingNewsModel);
                }

                try {
                    // With fewer than two bulletins the next arrow is hidden, because there is
                    // nothing to move to.
                    if (bulletinsNewsData.size() < 2) {
                        bulletinsDotIvRight.setVisibility(View.INVISIBLE);
                    }
                    bulletinsNewsAdapter = new BreakingNewsAdapter(MainContentNewFragment.this.getActivity(), bulletinsNewsData);
                    bulletinsNewsVp.setFocusable(false);
                    bulletinsNewsVp.setAdapter(bulletinsNewsAdapter);
                    // Resetting to 0 makes the auto slide start again from the first page of the
                    // new data.
                    currentPage = 0;

                } catch (Exception ignored) {

                }

                if (bulletinsNewsData.size() > 0) {
                    try {
                        // The heading is set from currentPage right after the reset, so it shows
                        // the first bulletin.
                        itemNewsTvHeading.setText(bulletinsNewsData.get(currentPage).getHeading());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mainBreakingNwsLay.setVisibility(View.VISIBLE);
                } else {
                    bulletinsNewsData.clear();
                    mainBreakingNwsLay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });


        bulletinsNewsVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Keeps the heading in step with the page, whether a swipe, the arrow or the timer
            // moved it.
            @Override
            public void onPageSelected(int i) {
                if (bulletinsNewsData != null && bulletinsNewsData.size() > 0) {
                    itemNewsTvHeading.setText(bulletinsNewsData.get(i).getHeading());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // Same wrap-around step as the arrow. It only changes the page when there are at least two
        // bulletins.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == bulletinsNewsData.size()) {
                    currentPage = 0;
                }
                if (bulletinsNewsData.size() > 1)
                    bulletinsNewsVp.setCurrentItem(currentPage++, true);
            }
        };

        // Timer time interval code.
        if (timer == null) {
            timer = new Timer(); // This will create a new Thread
        }
        // The first step runs after DELAY_MS, then one every PERIOD_MS. The task runs on the
        // timer's own thread, so it only posts Update to the main-thread handler, which touches
        // the pager.
        timer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);


    }

    /*------------------------ Get Bulletins Details (END) ---------------------*/


    /*------------------------ Get Unseen Msg Count (Start) ---------------------*/

    private void getUnseenMsgCount(final int merchantId) {

        myCustomerHistoryListWithLastChat.child(merchantId + "").orderByChild("seenStatus").equalTo("notDone").addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    msgPendingQuery = (int) dataSnapshot.getChildrenCount();

                    pendingQueryReq.setText(DigitConverter.toBanglaDigitNew(qaPendingQuery + msgPendingQuery));
                    chatCountIndividually.setText("(" + DigitConverter.toBanglaDigitNew(msgPendingQuery) + ")");

                } else {
                    msgPendingQuery = 0;
                    pendingQueryReq.setText(DigitConverter.toBanglaDigitNew(qaPendingQuery + msgPendingQuery));
                    chatCountIndividually.setText("(" + DigitConverter.toBanglaDigitNew(msgPendingQuery) + ")");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /*------------------------ Get Unseen Msg Count (End) ---------------------*/

    /*------------------------ Merchant Chat History (Start) ---------------------*/

    private void getChatHistoryOfTheMerchant(final int merchantId) {

        chatProgressBar.setVisibility(View.VISIBLE);

        myCustomerChatHistory = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        merchantHistoryRvMsgAdapter = new MerchantHistoryRvMsgAdapter(myCustomerChatHistory, getActivity(), true);
        chatReqRv.setLayoutManager(linearLayoutManager);
        chatReqRv.setAdapter(merchantHistoryRvMsgAdapter);

        moreChatReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(requireActivity(), HomeActivityChat.class);
                intent.putExtra("id", merchantId);

                // If the shared chat Storage has no merchant yet, id and name are restored from
                // the "merchantIdPref" preferences before opening the chat home.
                if (Storage.getCurrentMerchantId() == 0) {
                    SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE);
                    Storage.setCurrentMerchantId(sharedPreferences.getInt("merchantId", 0));
                    Storage.setCurrentMerchantName(sharedPreferences.getString("merchantName", null));
                }
                startActivity(intent);
                UserLogger.logGenie("AllChat");

            }
        });

        merchantHistoryRvMsgAdapter.setClickEventListener(new MerchantHistoryRvMsgAdapter.ClickEventListener() {
            @Override
            public void ClickEvent(int position) {

                // Taps are ignored until notifyMerchantIsActive has loaded chatUser from the
                // preferences.
                if (chatUser != null) {
                    Intent intent = new Intent(getActivity(), OTOChatActivity.class);

                    Storage.setCurrentMerchantId(merchantId);
                    Storage.setCurrentMerchantName(chatUser.getUserName() + "");

                    intent.putExtra("customerProId", myCustomerChatHistory.get(position).getCustomerId());
                    intent.putExtra("customerName", myCustomerChatHistory.get(position).getCustomerName());
                    intent.putExtra("roomName", "merchantOTOmsg");
                    intent.putExtra("currentMerchantId", merchantId + "");
                    intent.putExtra("currentMerchantName", chatUser.getUserName() + "");
                    intent.putExtra("currentMerchantEmail", chatUser.getUserEmail() + "");
                    intent.putExtra("position", String.valueOf(position));
                    // When the history entry has no key, a fixed placeholder key is sent to the
                    // chat screen instead.
                    if (myCustomerChatHistory.get(position).getKey() == null) {
                        intent.putExtra("historyKey", "janeRoe");
                    } else {
                        intent.putExtra("historyKey", myCustomerChatHistory.get(position).getKey());
                    }
                    // Marks the entry as seen locally before opening the chat, so the list redraws
                    // it as seen.
                    myCustomerChatHistory.get(position).setSeenStatus("done");

                    getActivity().startActivity(intent);

                    Storage.setCurrentChatPartnetImageUrl(myCustomerChatHistory.get(position).getCustomerImgUrl());
                    merchantHistoryRvMsgAdapter.notifyDataSetChanged();

                    UserLogger.logGenie("PendingCusQuery_" + "CusId_" + myCustomerChatHistory.get(position).getCustomerId() + "_" + "Unseen_" + msgPendingQuery);


                }
            }
        });


        merchantHistoryRvMsgAdapter.setPendingQueryInterface(new MerchantHistoryRvMsgAdapter.PendingQueryInterface() {
            @Override
            public void setPendingQueryCount(int msgQueryCount) {

                // The adapter's count replaces the chat half of the total, and the adapter's
                // counter is reset after each report.
                msgPendingQuery = msgQueryCount;
                pendingQueryReq.setText(DigitConverter.toBanglaDigit(qaPendingQuery + msgQueryCount + ""));

                merchantHistoryRvMsgAdapter.resetPendingQueryCounter();
            }
        });


        // Reads the three entries with the highest keys. Firebase returns them in ascending key
        // order, and they are reversed below so the newest comes first.
        myCustomerHistoryListWithLastChat.child(merchantId + "")
                .limitToLast(3)
                .orderByKey()
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.exists()) {
                            chatProgressBar.setVisibility(View.GONE);
                            // The unseen count is queried again whenever history exists, so the
                            // label follows the loaded list.
                            getUnseenMsgCount(merchantId);
                            myCustomerChatHistory.clear();
                            for (DataSnapshot messageData : dataSnapshot.getChildren()) {
                                CustomerChatHistoryModel customerChatHistory = messageData.getValue(CustomerChatHistoryModel.class);
                                myCustomerChatHistory.add(customerChatHistory);
                            }

                            try {
                                if (myCustomerChatHistory.size() > 0) {
                                    Collections.reverse(myCustomerChatHistory);
                                    merchantHistoryRvMsgAdapter.notifyDataSetChanged();
                                    chatReqRv.scrollToPosition(0);
                                } else {
                                    chatProgressBar.setVisibility(View.GONE);
                                    chatNoPendingQuery.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            chatProgressBar.setVisibility(View.GONE);
                            chatNoPendingQuery.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        chatProgressBar.setVisibility(View.GONE);
                    }
                });

        // The previous live listener is removed before a new one is added, so repeated refreshes
        // do not stack listeners.
        if (chatHistoryLastQuery != null && valueEventListener != null)
            chatHistoryLastQuery.removeEventListener(valueEventListener);
        chatHistoryLastQuery = myCustomerHistoryListWithLastChat.child(merchantId + "")
                .limitToLast(1)
                .orderByKey();
        valueEventListener = chatHistoryLastQuery
                .addValueEventListener(new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.exists()) {
                            for (DataSnapshot messageData : dataSnapshot.getChildren()) {
                                CustomerChatHistoryModel customerChatHistory = messageData.getValue(CustomerChatHistoryModel.class);

                                // Drops any entry with the same customer id, stepping i back after
                                // each removal so the shifted element is not skipped. For example,
                                // [A,B,C] with a new B becomes [A,C] and then [B,A,C].
                                if (myCustomerChatHistory.size() >= 1) {
                                    for (int i = 0; i < myCustomerChatHistory.size() && i < 20; i++) {
                                        if (customerChatHistory.getCustomerId().equals(myCustomerChatHistory.get(i).getCustomerId())) {
                                            myCustomerChatHistory.remove(i--);
                                        }
                                    }
                                }

                                myCustomerChatHistory.add(0, customerChatHistory);
                                // Keeps three entries by dropping the oldest. For example, [A,B,C]
                                // with a new D becomes [D,A,B,C] and then [D,A,B].
                                if (myCustomerChatHistory.size() > 3) {
                                    myCustomerChatHistory.remove(myCustomerChatHistory.size() - 1);
                                }
                                merchantHistoryRvMsgAdapter.notifyDataSetChanged();

                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }

    /**
     * Builds the chat identity from the merchant details stored in "merchantIdPref". Email and
     * password are fixed strings, and without a stored merchantId it returns null.
     */
    private ChatUser getCustomerDataForChat() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("merchantIdPref",
                getActivity().MODE_PRIVATE);

        if (sharedPreferences.contains("merchantId")) {
            String customerName = sharedPreferences.getString("merchantName", "");
            String customerEmail = "email";
            String customerPass = "pass";
            String customerProId = sharedPreferences.getInt("merchantId", 0) + "";
            String imageUrl = sharedPreferences.getString("merchantImgUrl", "");
            return new ChatUser(customerName, customerEmail, customerPass, customerProId, imageUrl);

        } else {
            return null;
        }
    }


    /**
     * Writes this merchant under activeMerchantList, keyed by its auth id. onDestroyView removes
     * the entry again. Any exception here is swallowed, so the dashboard still loads.
     */
    private void notifyMerchantIsActive() {
        try {
            chatUser = getCustomerDataForChat();
            activeMerchantListDBref = firebaseAppRef.child("activeMerchantList");
            if (chatUser != null) {
                activeMerchantListDBref.child(chatUser.getUserAuthId() + "").setValue(new ActiveUser(chatUser.getUserName() + "", chatUser.getImageUrl() + "", chatUser.getUserAuthId() + ""));
            }
        } catch (Exception ignored) {

        }
    }


    /*------------------------ Merchant Chat History (END) ---------------------*/

    /*------------------------ Merchant Not Answered Questions(Start) ---------------------*/

    @SuppressLint("SetTextI18n")
    private void getMerchantAnswerReq(final int merchantId, final int offset, final int limitFlag) {

        // Loads one page of unanswered questions, called from allNetworkCall with offset 0 and
        // limit 3. It shows them, and their server total becomes the question half of the combined
        // pending count.
        qaProgressBar.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        answerReqRv.setLayoutManager(linearLayoutManager);
        qaHomeRVAdapter = new QAHomeRVAdapter(getContext(), qaNotificationResponseModels);
        answerReqRv.setAdapter(qaHomeRVAdapter);

        moreAnsReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current question total to the full questions screen at tap time.
                QuestionAnsMainFragment questionAnsMainFragment = QuestionAnsMainFragment.newInstance(merchantId, qaPendingQuery);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.containerHome, questionAnsMainFragment);
                fragmentTransaction.addToBackStack("QuestionAnsMainFragment");
                fragmentTransaction.commit();
                UserLogger.logGenie("AllQuestion");
            }
        });

        qaHomeRVAdapter.setClickEvent(new QAHomeRVAdapter.ClickEventInterface() {
            @Override
            public void onClickEvent(int position) {
                QANotificationResponseModel questionNotice = qaNotificationResponseModels.get(position);
                // Opens the tapped question on its own screen and logs its id together with the
                // current pending total.
                MerchantSingleQuestionFragment merchantSingleQuestionFragment = MerchantSingleQuestionFragment.newInstance(questionNotice, merchantId);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.containerHome, merchantSingleQuestionFragment);
                fragmentTransaction.addToBackStack("MerchantSingleQuestionFragment");
                fragmentTransaction.commit();

                UserLogger.logGenie("PendingCusQuery_" + "QuesId_" + questionNotice.getId() + "_" + "Unseen_" + qaPendingQuery);
            }
        });

        mainContentNewApiInterface.getAllQAMerchantNotification(merchantId, offset, limitFlag, QA_NOT_ANS)
                .enqueue(new Callback<QuestionAnsMainResponse>() {
                    @Override
                    public void onResponse(Call<QuestionAnsMainResponse> call, Response<QuestionAnsMainResponse> response) {
                        if (response.body() != null && response.isSuccessful()) {

                            qaProgressBar.setVisibility(View.GONE);
                            if (response.body().getMerchantNotificationModel() != null) {
                                qaNotificationResponseModels.clear();
                                qaNotificationResponseModels.addAll(response.body().getMerchantNotificationModel());
                                qaHomeRVAdapter.notifyDataSetChanged();

                                // An empty page shows the no-pending label and sets the question
                                // half to 0.
                                if (qaNotificationResponseModels.size() < 1) {
                                    qaNoPendingQuery.setVisibility(View.VISIBLE);
                                }
                                Log.e("responseqa", "" + qaNotificationResponseModels.size());
                                if (!qaNotificationResponseModels.isEmpty()) {

                                    // The count comes from the server's remaining total, not the
                                    // page size. Three rows shown can stand for a larger total.
                                    qaPendingQuery = response.body().getTotalRemainingAnswer();
                                    pendingQueryReq.setText(DigitConverter.toBanglaDigitNew(msgPendingQuery + qaPendingQuery));
                                    qaCountIndividually.setText("(" + DigitConverter.toBanglaDigitNew(qaPendingQuery) + ")");

                                } else {
                                    qaPendingQuery = 0;
                                    pendingQueryReq.setText(DigitConverter.toBanglaDigitNew(msgPendingQuery + qaPendingQuery));
                                    qaCountIndividually.setText("(" + DigitConverter.toBanglaDigitNew(qaPendingQuery) + ")");
                                }
                            }
                        } else {
                            qaProgressBar.setVisibility(View.GONE);
                            Log.e("responseqa", "failed");
                        }
                    }

                    @Override
                    public void onFailure(Call<QuestionAnsMainResponse> call, Throwable t) {
                        Log.e("responseqa", "failed " + t.toString());
                        qaProgressBar.setVisibility(View.GONE);
                    }
                });

    }

    /*------------------------ Merchant Not Answered Questions(END) ---------------------*/

    /*------------------------ Live Product Request Section Start----------------*/

    @SuppressLint("SetTextI18n")
    private void getLiveProduct() {
        // The card is hidden and the count reset to zero before each request. Only a non-empty
        // response shows it again. Accepting or rejecting a request calls this method again to
        // reload.
        mLiveCard.setVisibility(View.GONE);
        mLiveProductCount.setText("প্রোডাক্ট রিকোয়েস্ট (০)");
        mMoreProductTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLiveProductRequestFragment();
            }
        });

        mLiveProductRV.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mLiveProductRV.setLayoutManager(layoutManager);
        productAdapter = new LiveProductAdapter(mContext, mTransferOrderList);
        mLiveProductRV.setAdapter(productAdapter);
        productAdapter.setOnRequestActionLister(new LiveProductAdapter.OnRequestActionLister() {
            @Override
            public void onRequestAccepted(View v, int position) {
                // Accept and reject both go through a confirmation dialog, which sends the update
                // only on OK.
                orderConfirmAlert(requireContext(), true, position);
            }

            @Override
            public void onRequestRejected(View v, int position) {
                orderConfirmAlert(requireContext(), false, position);

            }

            @Override
            public void onDealDetailsListener(View v, int position) {
                OrderTransferDataModel item = mTransferOrderList.get(position);
                goToDealDetails(item.getCouponId(), item.getDealId(), item.getDealTitle(), item.getImageLink(), "OrderTransfer");
            }
        });

        mOrderTransfer.getTransferOrderList(merchantId, 0, 3).enqueue(new Callback<OrderTransferModel>() {
            @Override
            public void onResponse(Call<OrderTransferModel> call, Response<OrderTransferModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getData() != null) {
                        if (response.body().getData().getResponse() != null && !response.body().getData().getResponse().isEmpty()) {
                            mLiveCard.setVisibility(View.VISIBLE);
                            mTransferOrderList.clear();
                            mTransferOrderList.addAll(response.body().getData().getResponse());
                            productAdapter.notifyDataSetChanged();
                            String txt = "প্রোডাক্ট রিকোয়েস্ট" + " ("
                                    + DigitConverter.toBanglaDigit(String.valueOf(response.body().getData().getTotalCount())
                            ) + ")";
                            mLiveProductCount.setText(txt);
                            // With a total below 4, all requests fit in the three rows and the
                            // more link is hidden. A total of 5, for example, shows it.
                            if (response.body().getData().getTotalCount() < 4) {
                                mMoreProductTV.setVisibility(View.GONE);
                            } else {
                                mMoreProductTV.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<OrderTransferModel> call, Throwable t) {
                if (mContext != null && isAdded()) {
                    Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                }

            }
        });


    }


    /*------------------------ Live Product Request Section End----------------*/



    /*------------------------ Another Network Call Section Start----------------*/


    private void SendSureCashPayment(final int merchantId, final int sure_cash_btn_btn_status, int merchantPayAmount) {

        // Status 0 means bank and 1 means wallet. Any other value keeps the previous
        // sure_cash_type. The request also carries the fixed value 12.
        if (sure_cash_btn_btn_status == 0) {
            sure_cash_type = "bank";
        } else if (sure_cash_btn_btn_status == 1) {
            sure_cash_type = "wallet";
        }

        final SureCashTransferMoney sureCashRequestInfo = new SureCashTransferMoney(merchantId, merchantPayAmount, sure_cash_type, 12);

        paymentInterfaceSureCash.updateSureCashTransferMoney(sureCashRequestInfo).enqueue(new Callback<SureCashTransferMoney>() {
            @Override
            public void onResponse(Call<SureCashTransferMoney> call, Response<SureCashTransferMoney> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (sure_cash_btn_btn_status == 0) {
                        sure_cash_type = "bank";
                        Toast.makeText(mContext, "ব্যাংকে ট্রান্সফার রিকোয়েস্ট করা হয়েছে। ট্রান্সফার সফল হতে ২৪ ঘন্টার মতো সময় লাগতে পারে", Toast.LENGTH_SHORT).show();
                    } else if (sure_cash_btn_btn_status == 1) {
                        sure_cash_type = "wallet";
                        Toast.makeText(mContext, "শিওরক্যাশ ওয়ালেটে ট্রান্সফার রিকোয়েস্ট করা হয়েছে। ট্রান্সফার সফল হতে ২৪ ঘন্টার মতো সময় লাগতে পারে", Toast.LENGTH_SHORT).show();
                    }
                    // After a successful request the payable amount is read again, so the balance
                    // card updates.
                    getPaymentStatus(0);
                } else {
                    if (sure_cash_btn_btn_status == 0) {
                        sure_cash_type = "bank";
                        Toast.makeText(mContext, "ব্যাংক ট্রান্সফার হয়নি", Toast.LENGTH_SHORT).show();
                    } else if (sure_cash_btn_btn_status == 1) {
                        sure_cash_type = "wallet";
                        Toast.makeText(mContext, "ওরক্যাশ ওয়ালেট ট্রান্সফার হয়নি", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SureCashTransferMoney> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t);
                Toast.makeText(mContext, "ট্রান্সফার হয়নি", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * The dialog is shown only once Glide has delivered the bitmap, so a failed load never shows
     * it. Glide.with(this) ties the request to this fragment's lifecycle.
     */
    private void sendVerifyAlertDialogPromo(String PopUpUrl2) {

        final Dialog muvDialoge = new Dialog(mContext, R.style.MyAlertDialogTheme);
        muvDialoge.requestWindowFeature(Window.FEATURE_NO_TITLE);
        muvDialoge.setContentView(R.layout.main_loading_popup_promotion);
        muvDialoge.setCancelable(true);
        muvDialoge.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final LinearLayout layout = muvDialoge.findViewById(R.id.dialoge_close_ly);

        final ImageView ib = (ImageView) muvDialoge.findViewById(R.id.dialoge_close_ib);

        final ImageView popmo_img = (ImageView) muvDialoge.findViewById(R.id.image_for);


        Log.d("url", "" + PopUpUrl2);
        Glide
                .with(this)
                .asBitmap()
                .load(PopUpUrl2)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        popmo_img.setImageBitmap(resource);
                        muvDialoge.show();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });


        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the close icon and the surrounding layout dismiss the dialog.
                muvDialoge.dismiss();
            }
        });

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muvDialoge.dismiss();
            }
        });

    }

    /**
     * The popup is shown only when the fragment is still added, the response's tracking flag is
     * true and a banner link is present.
     */
    private void verifyAlertDialogPromo() {
        mainContentNewApiInterface.getPopUpBanner().enqueue(new Callback<PopUpBanner>() {
            @Override
            public void onResponse(Call<PopUpBanner> call, Response<PopUpBanner> response) {
                if (response.isSuccessful() && response.body() != null && isAdded()) {
                    if (response.body().getDatabseTracking()) {
                        if (response.body().getData().getBannerLink() != null) {
                            PopUpUrl = response.body().getData().getBannerLink();
                            sendVerifyAlertDialogPromo(PopUpUrl);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PopUpBanner> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t);
            }
        });
    }

    /**
     * Reads the payable amount and also rebinds the payment card tap. The body's message code must
     * be 200, which is separate from the HTTP status.
     */
    private void getPaymentStatus(int Result) {

        paymentInterfaceGetPayableAmount.getGetPayableAmount(merchantId).enqueue(new Callback<GetPayableAmount>() {
            @Override
            public void onResponse(Call<GetPayableAmount> call, Response<GetPayableAmount> response) {
                if (response.isSuccessful() && response.body() != null) {
                    GetPayableAmount payableAmount = response.body();
                    if (payableAmount.getMessageCode() == 200) {
                        if (payableAmount.getData() != null) {
                            merchantPayAmount = payableAmount.getData().getPayableAmount();
                            IsPayableAmount = payableAmount.getData().isPayableAmount();
                            // The balance card is shown or hidden purely by the server's flag.
                            if (IsPayableAmount) {
                                paymentParentCard.setVisibility(View.VISIBLE);
                            } else if (!IsPayableAmount) {
                                paymentParentCard.setVisibility(View.GONE);
                            }
                        }
                        // Runs even when data is null, and then shows the amount kept from the
                        // previous call, or 0 on the first call.
                        String PayPending = "৳ " + DigitConverter.toBanglaDigit(merchantPayAmount);
                        paymentAmountTV.setText(PayPending);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetPayableAmount> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t);
            }
        });

        paymentCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount check uses the field at tap time. A balance of 0 gives a toast, and
                // otherwise the transfer sheet opens.
                if (merchantPayAmount == 0) {
                    Toast.makeText(mContext, "আপনার অ্যাকাউন্টে ট্রান্সফার করার মতো পর্যাপ্ত ব্যালেন্স নেই", Toast.LENGTH_SHORT).show();
                } else {
                    final SureCashBottomSheetFragment addSureCashBottomSheet = SureCashBottomSheetFragment.newInstance(merchantId);
                    addSureCashBottomSheet.show(getChildFragmentManager(), SureCashBottomSheet.getFragmentTag());
                    addSureCashBottomSheet.setOnSureCashItemClickListener(new SureCashBottomSheetFragment.SureCashItemClickListener() {
                        @Override
                        public void onItemClick(int sure_cash_btn_status, int merchantPayAmount) {
                            // Sends the amount reported by the sheet, not the field, then
                            // dismisses the sheet.
                            SendSureCashPayment(merchantId, sure_cash_btn_status, merchantPayAmount);
                            addSureCashBottomSheet.dismiss();
                        }

                        @Override
                        public void onItemClickError() {
                            // The sheet's error callback leads to the profile information screen,
                            // opened with DefaultInstance(1).
                            addSureCashBottomSheet.dismiss();
                            String fragmentTagChangeProfileInfo = ChangeMerchantsInformationFragment.getFragmentTag();
                            ChangeMerchantsInformationFragment addRequiredInformationFragment = ChangeMerchantsInformationFragment.DefaultInstance(1);
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.add(R.id.containerHome, addRequiredInformationFragment, fragmentTagChangeProfileInfo);
                            fragmentTransaction.addToBackStack(fragmentTagChangeProfileInfo);
                            fragmentTransaction.commit();
                        }
                    });
                }
            }
        });

    }

    /*------------------------ update Order Transfer Request (Start) ---------------------*/

    private void updateOrderTransferRequest(final int couponId, int acceptFlag, int rejectFlag, int dataPosition) {

        // Accept sends the flags 1 and 0 and reject sends 0 and 1, always for one coupon of this
        // merchant.
        TransferredOrderUpdate updateRequest = new TransferredOrderUpdate(merchantId, couponId, acceptFlag, rejectFlag);

        mOrderTransfer.updateTransferredOrder(updateRequest).enqueue(new Callback<TransferredOrderUpdateResponse>() {
            @Override
            public void onResponse(Call<TransferredOrderUpdateResponse> call, Response<TransferredOrderUpdateResponse> response) {
                if (response.isSuccessful() && response.body() != null && isAdded()) {
                    // The list is reloaded on any successful response. A data value of 1 means the
                    // update was accepted, and any other value gives the failure toast.
                    getLiveProduct();
                    if (response.body().getData() == 1) {
                        Toast.makeText(mContext, "প্রোডাক্ট রিকোয়েস্ট আপডেট হয়েছে", Toast.LENGTH_LONG).show();


                    } else {
                        Toast.makeText(mContext, "প্রোডাক্ট রিকোয়েস্ট আপডেট হয়নি", Toast.LENGTH_LONG).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<TransferredOrderUpdateResponse> call, Throwable t) {
                if (mContext != null && isAdded()) {
                    Toast.makeText(mContext, getString(R.string.error_api), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only the first data element of the response is used. The banner is shown when its show flag
     * is true and it has slides, and it is hidden when the flag is false or the request fails.
     */
    private void getAppBanner() {
        final BannerRequest bannerClass = new BannerRequest("sellerapp", true);

        mainContentNewApiInterface.getBanner(bannerClass).enqueue(new Callback<BannerData>() {
            @Override
            public void onResponse(Call<BannerData> call, Response<BannerData> response) {
                if (response.isSuccessful() && response.body() != null && isAdded()) {

                    List<BannerData.DataModel> dataModel = response.body().getData();

                    // Reading element 0 assumes the server sent at least one data element.
                    if (dataModel.get(0).getIsBannerShow()) {

                        if (response.body().getData().get(0).getSlideDataModels().size() != 0) {
                            sellerBanner.setVisibility(View.VISIBLE);
                        }

                        ArrayList<String> imageList = new ArrayList<>();
                        bannerList.clear();
                        // bannerList and imageList are built in the same order, so slider
                        // positions line up with banner entries.
                        bannerList.addAll(response.body().getData().get(0).getSlideDataModels());
                        for (int i = 0; i < bannerList.size(); i++) {
                            String imageUrl = bannerList.get(i).getImageUrl();

                            imageList.add(imageUrl);
                        }

                        manageBanner(imageList);

                    } else if (!response.body().getData().get(0).getIsBannerShow()) {
                        sellerBanner.setVisibility(View.GONE);
                    }
                } else {
                    sellerBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BannerData> call, Throwable t) {


            }
        });
    }

    /**
     * Cancels the bulletin timer, drops any slide steps already posted, stops the bulletin
     * listener and deletes this merchant's active entry, all before the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        if (bulletinsListener != null && firebaseNotificationRef != null)
            firebaseNotificationRef.removeEventListener(bulletinsListener);
        if (activeMerchantListDBref != null && chatUser != null) {
            activeMerchantListDBref.child(chatUser.getUserAuthId() + "").removeValue();
        }
    }


    /**
     * Opens the balance statement in the in-app web view. The page address carries merchantId as
     * its ProfileId query parameter.
     */
    private void paymentReturnStatementClickEvent() {

        paymentReturnStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String iframeUrl1 = "https://seller-portal.example/admin/Reports/Accounts/BalanceStatement/balancestatement.aspx?ProfileId=" + merchantId;
                goToWebView(iframeUrl1, "পেমেন্ট এন্ড রিটার্ন স্টেটমেন্ট");

                UserLogger.logGenie("PaymentReturnStatement");
            }


        });

    }


    /**
     * Adds the review details screen for one filter string and card colour, then logs the filter.
     */
    private void goToReviewDetails(int merchantId, String reviewStatus, String cardColor) {
        if (mActivity != null) {

            String fragmentTag = ReviewDetailsFragment.getFragmentTag();
            ReviewDetailsFragment reviewDetailsFragment = ReviewDetailsFragment.newInstance(merchantId, reviewStatus, cardColor);
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.containerHome, reviewDetailsFragment, fragmentTag);
            transaction.addToBackStack(fragmentTag);
            transaction.commit();

            UserLogger.logGenie("ReviewRating_" + reviewStatus);

        }
    }

    /**
     * Passes the filter through the arguments Bundle with OMFilterFlag true. A dealId of -1 means
     * the whole pending list rather than one deal, and each case logs a different event.
     */
    private void goToOrderManagement(String status, String filterTitle, int TotalCount, int dealId, String dealTitle) {
        Bundle bundle = new Bundle();
        bundle.putInt("OMDealId", dealId);
        bundle.putString("OMDealTitle", dealTitle);
        bundle.putString("OMStatus", status);
        bundle.putString("OMFilterTag", filterTitle);
        bundle.putBoolean("OMFilterFlag", true);

        if (mActivity != null) {
            String fragmentTag = OrderManagementFragment.getFragmentTag();
            OrderManagementFragment orderManagementFragment = OrderManagementFragment.newInstance();
            orderManagementFragment.setArguments(bundle);
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.containerHome, orderManagementFragment, fragmentTag);
            transaction.addToBackStack(fragmentTag);
            transaction.commit();

            if (dealId == -1) {
                UserLogger.logGenie("Home_PendingOrder");
            } else {
                UserLogger.logViewItem(dealId, dealTitle, "Pending_Order");
            }
        }
    }

    /**
     * Serves both the pending-complain card and the unsolved card. isPendingComplain is passed on
     * and chooses which event is logged.
     */
    private void goPendingComplainFragment(int merchantId, String statusId, String textValue, boolean isPendingComplain) {

        if (mActivity != null) {
            PendingComplainFragment pendingComplainFragment = PendingComplainFragment.newInstance(merchantId, statusId, textValue, isPendingComplain);
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.containerHome, pendingComplainFragment);
            transaction.addToBackStack("PendingComplainFragment");
            transaction.commit();

            if (isPendingComplain) {
                UserLogger.logGenie("PendingComplain");
            } else {
                UserLogger.logGenie("ComplainUnsolved");

            }
        }
    }

    /**
     * Opens the refuse list for the given status id and total count.
     */
    private void goRefuseComplainFragment(String status, int totalCount) {
        if (mActivity != null) {
            String fragmentTag = RefuseAndComplainFragment.getFragmentTag();
            RefuseAndComplainFragment refuseAndComplain = RefuseAndComplainFragment.newInstance(status, totalCount);
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.containerHome, refuseAndComplain, fragmentTag);
            transaction.addToBackStack(fragmentTag);
            transaction.commit();

            UserLogger.logGenie("MerchantRefuse");
        }
    }

    /**
     * Opens deal details with the coupon id, deal id, title and image link in the arguments, then
     * logs a view event under the caller's event name.
     */
    private void goToDealDetails(int couponId, int dealId, String dealTitle, String imageUrl, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putInt("couponId", couponId);
        bundle.putString("dealTitle", dealTitle);
        bundle.putInt("deadId", dealId);
        bundle.putString("imageLink", imageUrl);

        if (mActivity != null) {
            String fragmentTag = FragmentDetailsOfDeals.getFragmentTag();
            FragmentDetailsOfDeals detailsOfDeals = FragmentDetailsOfDeals.newInstance();
            detailsOfDeals.setArguments(bundle);
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.containerHome, detailsOfDeals, fragmentTag);
            transaction.addToBackStack(fragmentTag);
            transaction.commit();

            UserLogger.logViewItem(dealId, dealTitle, eventName);
        }
    }

    /**
     * Bundles the track id, year, month and current payable amount for the delivery tracking
     * screen.
     */
    private void goToDeliveryTrackingFragment(int trackId, int year, int month) {
        if (mActivity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("keyTrackIDForOrder", trackId);
            bundle.putInt("keyLastYearForOrder", year);
            bundle.putInt("keyMonthForOrder", month);
            bundle.putInt("merchantPayAmount", merchantPayAmount);

            String fragmentTag = MerchantDeliveryTrackingFragment.getFragmentTag();
            MerchantDeliveryTrackingFragment trackingFragment = MerchantDeliveryTrackingFragment.newInstance(bundle);
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.containerHome, trackingFragment, fragmentTag);
            transaction.addToBackStack(fragmentTag);
            transaction.commit();
        }
    }

    /**
     * Opens the full transfer-request list from the more link.
     */
    private void goToLiveProductRequestFragment() {
        if (mActivity != null) {
            String fragmentTag = LiveProductRequestFragment.getFragmentTag();
            LiveProductRequestFragment productRequestFragment = LiveProductRequestFragment.newInstance();
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.containerHome, productRequestFragment, fragmentTag);
            transaction.addToBackStack(fragmentTag);
            transaction.commit();

            UserLogger.logGenie("AllLiveProductRequest");
        }
    }


    /**
     * Takes a "month-x-year" string split on "-" and moves the month back by count, rolling the
     * year back on wrap-around. Month 2 with count 3 gives 12-(3-2)=11 and year Y-1. Month 3 with
     * count 3 gives 12. Input that cannot be parsed returns "".
     */
    private String formattedFromDate(String monthYear, int count) {
        String returnString = "";
        try {
            String[] date1 = monthYear.split("-");
            int dateTwo;
            int month = Integer.parseInt(date1[0]);
            if (month <= count) {
                int year = Integer.parseInt(date1[2]);
                dateTwo = 12 - (count - month);
                date1[2] = (year - 1) + "";
            } else {
                dateTwo = month - count;
            }
            returnString = dateTwo + "-" + date1[1] + "-" + date1[2];

        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnString;
    }


    /**
     * Confirmation dialog for one transfer request. A reject swaps in its own question text. OK
     * reads the item at dataPosition when pressed and sends the accept or reject flags.
     */
    private void orderConfirmAlert(final Context context, final boolean confirm, final int dataPosition) {
        final Dialog confirmDialoge = new Dialog(context, R.style.MyAlertDialogTheme);
        confirmDialoge.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialoge.setContentView(R.layout.order_confirm_alart_dialoque);
        confirmDialoge.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        FrameLayout frameLayoutNo = confirmDialoge.findViewById(R.id.frmNo);
        FrameLayout frameLayoutOk = confirmDialoge.findViewById(R.id.frmOk);
        TextView textView = confirmDialoge.findViewById(R.id.confirm_txt);

        if (!confirm) {
            textView.setText("আপনি কি অর্ডারটি রিজেক্ট করবেন ?");

        }

        frameLayoutNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialoge.dismiss();
            }
        });
        frameLayoutOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (confirm) {

                    OrderTransferDataModel item = mTransferOrderList.get(dataPosition);
                    updateOrderTransferRequest(item.getCouponId(), 1, 0, dataPosition);
                } else {
                    OrderTransferDataModel item = mTransferOrderList.get(dataPosition);
                    updateOrderTransferRequest(item.getCouponId(), 0, 1, dataPosition);
                }

                confirmDialoge.dismiss();
            }
        });
        confirmDialoge.show();
    }

    /**
     * Kept in a field so onDestroy can reset the slider's timer.
     */
    ImageSliderBuilder imageSliderBuilder;

    /**
     * Starts the banner slider with a 4000 ms interval. A tap on a slide looks up its entry by
     * position and opens the in-app web view when the entry says so, otherwise a Custom Tab.
     */
    private void manageBanner(ArrayList<String> imageUrls) {
        imageSliderBuilder = ImageSliderBuilder.getInstance(getContext());
        imageSliderBuilder.setImageURLSlider(sellerBanner, imageUrls, 4000);
        imageSliderBuilder.setOnImageSliderClickListener(position -> {
            SlideDataModel modelData = bannerList.get(position);
            if (modelData.getRedirectionFragment().equals("internalWebview")) {
                goToWebView(modelData.getRedirectionUrl(), modelData.getSliderName());
            } else {
                openCustomTab(modelData.getRedirectionUrl());
            }
        });

    }

    /**
     * Detaches the live last-chat listener and resets the slider timer when the fragment itself is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop listening for chat history changes and stop the banner slider
        if (valueEventListener != null && chatHistoryLastQuery != null)
            chatHistoryLastQuery.removeEventListener(valueEventListener);

        if (imageSliderBuilder != null)
            imageSliderBuilder.resetTimer();
    }

    /**
     * Adds a web view screen with the given address and title on top of the dashboard.
     */
    private void goToWebView(String url, String title) {
        if (mActivity != null) {

            String fragmentTag = WebViewFragment.getFragmentTag();
            WebViewFragment responseFragment = WebViewFragment.newInstance(url, title);
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.containerHome, responseFragment, fragmentTag);
            transaction.addToBackStack(fragmentTag);
            transaction.commit();

        }
    }

    /**
     * Adds any fragment, using tag as both the fragment tag and the back-stack name, and logs that
     * tag.
     */
    private void goToFragment(Fragment fragment, String tag) {
        if (mActivity != null) {
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.containerHome, fragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
            UserLogger.logGenie(tag);
        }
    }

    /**
     * Linear mapping from one range to another. With 0 to 100 mapped onto 0 to 5, the scale is
     * 0.05, so 80 becomes 4.0. Values outside the source range map outside the destination range.
     */
    private float scaleRange(float value, int sourceMin, int sourceMax, int destinationMin, int destinationMax) {
        float scale = (float) (destinationMax - destinationMin) / (sourceMax - sourceMin);
        return destinationMin + scale * (value - sourceMin);
    }

    /**
     * Any exception from parsing or launching the address is printed, and the tap then does
     * nothing.
     */
    private void openCustomTab(String url) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        try {
            customTabsIntent.launchUrl(mContext, Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
