package com.belrirex.app.ajkerdealseller.dashboard;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import co.m.belrirex.chat.model_class.ActiveUser;
import co.m.belrirex.chat.model_class.ChatUser;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.TestRetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.InterfaceTrackingLog;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MerchantProductInformationInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MerchantProfileInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.ReviewRatingInterfaceClass;
import com.belrirex.app.ajkerdealseller.apiclient.models.BreakingNewsModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.DelliveryStatusModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.ReviewRatingModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.SellerAccountActiveModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CountPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DuesAccrualPayModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantAccrualDetailsPayLoadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantDuesDetailsPayLoadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantProductInformationPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ProductReviewPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.RecentNewOrdersPayLoadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ReturnProductsPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ReviewDetailsPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.TopSellingProductsPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.CustomerComplainModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.MerchantProductInformationRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.ProductReviewRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RecentNewOrdersRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RequestBodyTrackLog;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.ReturnProductsRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.TopSellingProductsRequestBody;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.BreakingNewsAdapter;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.ComplaintAdapter;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.NewOrderHorizontalImageAdapter;
import com.belrirex.app.ajkerdealseller.dashboard.dialog.ChooseDealUploadDialog;
import com.belrirex.app.ajkerdealseller.database.model.SaveUploadDeal;
import com.belrirex.app.ajkerdealseller.dealmanagement.DealManagementFragment;
import com.belrirex.app.ajkerdealseller.order_management.fragments.OrderManagementFragment;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Registered with the SwipeRefreshLayout in onCreateView as its refresh listener, so a pull-down
 * gesture ends up in onRefresh; everything else is driven by the lifecycle methods and by the
 * click listeners and network callbacks they install.
 */
public class MainContentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, so shared by every instance and reachable from other classes. This class never
     * assigns them, and cartImagechatCount reads mCartTextView, so that field must already hold a
     * view before that method runs or the call fails inside its try block.
     */
    public static ImageView mCartImage;
    public static TextView mCartTextView;

    private Menu menu;
    private SwipeRefreshLayout swipeLayout;

    /**
     * Shows the sum of the two new-order module counts for the window from today to tomorrow; only
     * todaysOrder writes it.
     */
    private TextView mTextViewTodaysOrder;

    private LinearLayout LastMonthDeliveryLayout;
    private TextView mBelrirex_merchant_ranking;
    /**
     * Hidden by getResponse when the award value in the rating response is zero; otherwise it
     * stays visible and mMerchant_ranking_layout below receives one icon per award point.
     */
    private CardView belrirex_merchant_ranking_cardview;
    private LinearLayout mMerchant_ranking_layout;
    private ImageView rankingStatus;
    private RelativeLayout merchantRatingBlock;
    /**
     * Clickable containers for the in-region and out-of-region new-order counts; orderCategory
     * gates each on its own total, and dhakaInOut resizes both together.
     */
    private LinearLayout mDhakaIn;
    private LinearLayout maincardViewDuesMoney;
    private RelativeLayout mainrelativelayoutReturnProduct;
    private RelativeLayout mainrelativelayoutBeforeCancelOrder;
    /**
     * Parent of mDhakaIn and mDhakaOut. dhakaInOut calls a method on its LayoutTransition, so the
     * layout must give this container one or that call throws on null.
     */
    private LinearLayout mContainerLayout;
    private RelativeLayout relativeLayoutDealMangementClickButton;
    private TextView mDatabaseLastIndex;

    private TextView mTextViewInDhakaNewOrder;
    private TextView mTextViewOutsideDhakaNewOrder;
    private TextView mTextViewTotalNewOrder;
    private TextView mTextViewTotalOnDelivery;
    private TextView mTextViewTotalOrderProcess;
    private TextView mTextViewDuesAmount;
    private TextView mTextViewAccrualAmount;
    private TextView mTextViewCancelBeforeKuriar;
    private TextView mTextViewTotalLiveProduct;
    private TextView mTextViewRestOfTotalProduct;
    private TextView mTextViewReturnProductModuleOne;
    private TextView mTextViewNewGoodReview;
    private TextView mTextViewNewBadReview;

    /*for on delivery */
    private TextView mTextViewOnDeliveryModuleOne;
    private TextView mTextViewOnDeliveryModuleTwo;

    /*for new order */
    private TextView mTextViewNewOrderModuleOne;
    private TextView mTextViewNewOrderModuleTwo;
    /**
     * Receives the return rate from merchantProductInformation, truncated to an int and followed
     * by a percent sign.
     */
    private TextView mTextViewTotalReturnRate;

    /*for order on process */
    private TextView mTextViewOrderOnProcessModelOne;
    private TextView mTextViewOrderOnProcessModelTwo;

    /**
     * Shows the total score from the rating response, grouped with US-locale commas before digit
     * conversion, so 12345 becomes "12,345" first.
     */
    private TextView mTotalPoint;

    /* for top product image circle counting */
    private TextView mTextViewFirstOneCount;
    /**
     * Hold the order totals of the first three entries in the filtered mTopSellingList. When the
     * filtered list is shorter, the missing slots keep whatever text they already had.
     */
    private TextView mTextViewSecondCount;
    private TextView mTextViewThirdCount;

    /**
     * Receive the raw in-region and out-of-region delivery text from the rating response, unlike
     * the neighbouring speed views, which show computed percentages.
     */
    private TextView m_delivered_item_out_time_dahaka_txt,m_delivered_item_in_time_dahaka_txt;
    private TextView mReviewPercentage;
    private TextView mGoodProductQuality;
    private TextView mBadProductQuality;
    private TextView mCompanyName;
    private TextView mTextViewGoodReviewPercentage;
    //firbase data
    FirebaseDatabase sellerDatabaseRef;
    /**
     * Points at the per-seller active-flag node. onCreateView reads it once for chatUser's auth id
     * to set the activity's toggle switch, and nothing here writes to it.
     */
    DatabaseReference sellerFirebaseAppRef;

    /*Progressbar for Merchant's rating under Card view */
    private ProgressBar mProgressBarForMerchantRating;
    /**
     * Star bars filled by getResponse from the positive-review percentage and the averaged
     * delivery-speed figure; each is hidden along with its label when its source value is exactly
     * zero.
     */
    private RatingBar mProductRatingBar;
    private RatingBar mDeliverySpeedRate;
    private TextView merchantRejectRate;
    private TextView merchantYear;
    private TextView delivary_speed;
    private TextView product_quality;
    private LinearLayout merchantPresence1;
    private LinearLayout merchantPresence2;
    private TextView merchantTotalOrders;
    private CardView rating_card_view;
    private CardView postivie_review_card_view;
    private RelativeLayout merchant_delivary_speed;
    private LinearLayout merchant_rating_textview;
    private LinearLayout goodnBadReviewLayout;

    /* Delivered Item */
    private TextView mTextViewDeliverySpeedDhaka;
    private TextView mTextViewDeliverySpeedOutside;
    private TextView mTVDhakaIn, mTVDhakOut;
    private LinearLayout mDhakaOut;
    /**
     * Pixel sizes read from dimension resources in onCreateView; dhakaInOut applies the first pair
     * when it expands the two region boxes and the second pair when it shrinks them.
     */
    private int pixels_first,pixels_second;
    private int pixelswidth_first,pixelswidth_second;
    private TextView mTextViewDeliveryDurationDhaka;
    private TextView mTextViewDeliveryDurationOutside;

    /**
     * Circle ImageView
     */
    private CircleImageView mCircleImageViewReturnProductOne;
    /**
     * Slots for up to three recent-item images each; returnProductImages fills the three return
     * slots and beforecancelProductImage fills the three before-courier slots, in response order.
     */
    private CircleImageView mCircleImageViewReturnProductTwo;
    private CircleImageView mCircleImageViewReturnProductThree;
    private CircleImageView mCircleImageViewBeforeKuriarOne;
    private CircleImageView mCircleImageViewBeforeKuriarTwo;
    private CircleImageView mCircleImageViewBeforeKuriarThree;
    /**
     * Top-product thumbnails. Each of the first three also gets a click listener that opens that
     * product's details, while the fourth only receives an image.
     */
    private CircleImageView mCircleImageTopProductOne;
    private CircleImageView mCircleImageTopProductTwo;
    private CircleImageView mCircleImageTopProductThree;
    private CircleImageView mCircleImageTopProductFour;

    /**
     * Tappable dues and accrual cards. duesAccrualAmount hides each card when its total is zero,
     * and duesAccrual makes each open the details screen when its list is non-empty.
     */
    private CardView mCardViewDuesMoney;
    private CardView mCardViewAccrualMoney;

    /**
     * Horizontal row of recent new-order images. It starts with a vertical LinearLayoutManager
     * that newOrderImage swaps for a one-row horizontal grid once data arrives.
     */
    private RecyclerView mRecyclerViewNewORderCircleImageView;
    private NewOrderHorizontalImageAdapter mAdapterNewOrderHorizontalImageAdapter;

    /**
     * The latest Snackbar built by netWorkCheck. Every failure that reaches netWorkCheck builds a
     * new one and overwrites this reference.
     */
    private Snackbar mSnackBar;
    private SessionManager mSessionManager;
    /**
     * Coupon and collection texts for this month, last month, this year and last year, all taken
     * from the first element of the delivery status list in getMerchantOrderInfo.
     */
    private TextView CouponPrice;
    private TextView CollectedFromMerchant;
    private TextView CouponPriceLastMonth;
    private TextView CollectedFromMerchantLastMonth;
    private TextView CouponPriceOneYear;
    private TextView CouponPriceLastOneYear;
    private TextView CollectedFromMerchantOneYear;
    private TextView CollectedFromMerchantLastOneYear;
    private LinearLayout ThisMonthDeliveryLayout;
    private LinearLayout ThisYearDeliveryLayout;
    private LinearLayout LastYearDeliveryLayout;
    /**
     * Rebuilt in place by topSellingProduct from entries with a positive total. The thumbnail
     * listeners and topSellingProductDetails read it when clicked, so they always see the latest
     * contents.
     */
    private List<TopSellingProductsPayloadModel> mTopSellingList = new ArrayList<>();
    private CardView deliverInfoCardView;

    /**
     * Thumbnail URLs are assembled as IMAGE_LINK, then the entry's folder name, then
     * IMAGE_EXTENSION; entries with a null folder name get no image.
     */
    private final String IMAGE_LINK = "https://static.belrirex.com/images/deals/";
    private final String IMAGE_EXTENSION = "/smallimage1.jpg";
    /**
     * One Bundle shared by the six order click handlers and the new-order image click. Keys are
     * overwritten but never removed, so keys put by one handler, such as dealId, status or
     * statusM1 with a different value type, stay in the bundle for the next screen opened.
     */
    private Bundle mBundleFromHome;
    /**
     * Date window in MM/dd/yyyy, set by getDateRange: mFromtDate is thirty days before today and
     * mCurrentDate is tomorrow. Both are sent to merchantProductInformation and newOrderImage and
     * copied into the bundle on clicks.
     */
    private String mFromtDate;
    private String mCurrentDate;

    /**
     * merchantProfileInterface comes from the shared RetrofitClient instance built in
     * onCreateView, whereas reviewRatingInterface is created later in getResponse from
     * TestRetrofitClient.
     */
    private MerchantProfileInterface merchantProfileInterface;
    private ReviewRatingInterfaceClass reviewRatingInterface;

    /**
     * Tap targets that open ReviewDetailsFragment with the good or bad review list, or show a
     * toast when that list is empty.
     */
    private LinearLayout mLinearLayoutGoodReviewDetails;
    private LinearLayout mLinearLayoutBadReviewDetails;

    /**
     * Handed by reference to ReviewDetailsFragment.newInstance; the size check in reviewdetails is
     * made at click time.
     */
    private List<ReviewDetailsPayloadModel> mGoodReviewList = new ArrayList<>();

    private List<ReviewDetailsPayloadModel> mBadReviewList = new ArrayList<>();

    /**
     * The accrual list is cleared and refilled in place, so references already handed out see new
     * contents. The dues list reference is replaced only when a response is non-empty, so an empty
     * response keeps the previous entries.
     */
    private List<MerchantAccrualDetailsPayLoadModel> mMerchantAccrualDetailsList = new ArrayList<>();
    private List<MerchantDuesDetailsPayLoadModel> mMerchantDuesDetailsList = new ArrayList<>();

    /**
     * Serves the product-information, top-selling, return-image and review requests; created once
     * in onCreateView from the shared Retrofit instance.
     */
    private MerchantProductInformationInterface merchantProductInformationInterface;

    /**
     * Hold the most recent Call of each kind so onDestroy can cancel it. Each new request
     * overwrites the reference, so only the latest one of each kind is cancelled there.
     */
    Call<List<TopSellingProductsPayloadModel>> topProductSellingImageRequest;
    Call<List<ReturnProductsPayloadModel>> retunProductImagesRequest;
    Call<List<ReturnProductsPayloadModel>> beforecancelImageRequest;

    /**
     * mDealsfeedInterface serves dues, accrual, recent orders and live-product counts;
     * interfaceTrackingLog only posts the screen-visit log in sendLogData.
     */
    private DealsfeedInterface mDealsfeedInterface;
    private InterfaceTrackingLog interfaceTrackingLog;

    /**
     * Realm opened in dataBaseIndex and closed in onDestroy. id receives the number of
     * SaveUploadDeal records, which the offline-upload click passes to ChooseDealUploadDialog.
     */
    private Realm mDatabaseIndex;
    private int id;

    /**
     * Built from SharedPreferences by getCustomerDataForChat. It is null when no merchantId is
     * stored, and every Firebase step keyed by the auth id is then skipped.
     */
    ChatUser chatUser;

    /* for new order */
    private int InsideDhakaNewOrderbyBelrirex;
    /**
     * Per-region counts for each order category. The byMerchant fields take the M1 response values
     * and the byBelrirex fields take the M2 values. A field whose response string lacks "#" keeps
     * its previous value, which starts at zero.
     */
    private int InsideDhakaNewOrderbyMerchant;
    private int InsideDhakaProcessedOrderbyBelrirex;
    private int InsideDhakaProcessedOrderbyMerchant;
    private int InsideDhakaOnDeliveryByBelriRex;
    private int InsideDhakaOnDeliveryByMerchant;
    private int InsideDhakaBeforeCancelOrderByBelrirex;
    private int InsideDhakaBeforeCancelOrderByMerchant;
    private int InsideDhakaAfterCancebyMerchant;
    private int InsideDhakaNAfterCancebyBelrirex;

    /**
     * Out-of-region counterparts of the fields above, parsed the same way and copied into the
     * bundle under the OutSideDhaka keys.
     */
    private int OutSideDhakaNewOrderbyBelrirex;
    private int OutSideDhakaNewOrderbyMerchant;
    private int OutSideDhakaProcessedOrderbyBelrirex;
    private int OutSideDhakaProcessedOrderbyMerchant;
    private int OutSideDhakaOnDeliveryByBelriRex;
    private int OutSideDhakaOnDeliveryByMerchant;
    private int OutSideDhakaBeforeCancelOrderByBelrirex;
    private int OutSideDhakaBeforeCancelOrderByMerchant;
    private int OutSideDhakaAfterCancebyMerchant;
    private int OutSideDhakaAfterCancebyBelrirex;

    /**
     * Category totals computed in merchantProductInformation. The click handlers compare them with
     * zero, so before the first response arrives every handler shows its empty toast.
     */
    private int mTotalOrder;
    private int mTotalNewOrder;
    /**
     * Sum of the in-region M1 and M2 new-order counts, which gates the mDhakaIn click;
     * mTotalDhakaOutsideNewOrde does the same for mDhakaOut.
     */
    private int mTotalDhakaInNewOrder;
    private int mTotalOnDeliveryOrder;
    private int mTotalBeforeCancelOrder;
    /**
     * Status text after the "#" in the return-product module strings. The two are joined with a
     * comma as the status filter for returnProductImages and are passed on as statusM1 and
     * statusM2.
     */
    private String mReturnModelOneStatus1,mReturnModelTwoStatus2;
    private int mReturnModelOne,mReturnModelTwo;
    private int mTotalProcessedOrder,mTotalDhakaOutsideNewOrde;
    private int mTotalReturnProduct;
    private String BeforeCancelOrderModelOneStatus1,BeforeCancelOrderModelTwoStatus2;
    /**
     * Counts before the "#" in the two new-order module strings; their sum is mTotalNewOrder.
     */
    private int NewOrderModelOne,NewOrderModelOne3;
    private String ProcessedOrderModelOneStatus1,ProcessedOrderModelTwoStatus2;
    private int BeforeCancelOrderModelOne,BeforeCancelOrderModelTwo;
    private int AfterCanceOrderModelOne;
    private int NewOrderModelTwo,NewOrderModelTwo3;
    private String DeliveryOrderModelOneStatus1,DeliveryOrderModelTwoStatus2;
    private int ProcessedOrderModelOne,ProcessedOrderModelTwo;
    private int DeliveryOrderModelOne,DeliveryOrderModelTwo;
    private int AfterCanceOrderModelTwo;
    private int mTotalAfterCanceOrder;
    /**
     * New-order statuses, parsed as ints unlike every other status here. As a result, the bundle
     * key statusM1 holds an int for category 1 and a String for categories 2 to 5.
     */
    private int NewOrderModelOneStarus1,NewOrderModelOneStarus2;
    private TextView thisMonth;
    private TextView lastMonth;
    private TextView thisYear;
    private TextView LastYear;
    /**
     * Live product count from totalLiveProduct.
     */
    private int mTotalLiveOrder;
    private RelativeLayout mLinearLayoutBeforeCancelOrder;
    /**
     * Both fields are read from the same award-name getter; the ranking loop checks the first for
     * "Gold" and the second for "Diamond".
     */
    private String mAwardName;
    private String mDiamondAwardName;
    /**
     * Number of award icons added to mMerchant_ranking_layout; zero hides the ranking card.
     */
    private int imageCount;
    /**
     * Visibility of these containers cascades in topSellingProduct: the second or third image
     * loading also shows every earlier container.
     */
    private RelativeLayout mPerformingProductOne;
    private RelativeLayout mPerformingProductTwo;
    private RelativeLayout mPerformingProductThree;
    private RelativeLayout mPerformingProductFour;
    /**
     * Opens the full top-selling list. topSellingProduct hides it when the raw response has three
     * or fewer items.
     */
    private RelativeLayout mRelativeLayoutCirclImage;
    private RelativeLayout mRelativeLayoutProduct;
    private RelativeLayout mRelativelayoutNewOrder;
    private LinearLayout mLinearLayoutProcessedOrder;
    private LinearLayout mLinearLayoutOnDelivery;
    private RelativeLayout mLinearLayoutAfterCancelOrder;
    /**
     * Read from the session when logged in, and sent with every request. If the session is logged
     * out it keeps its default of zero.
     */
    private int mProfileId;
    private List<DelliveryStatusModel> delliveryStatusModelList = new ArrayList<>();

    private int trackId;

    /**
     * Opens ChooseDealUploadDialog with the saved-deal count held in id.
     */
    private RelativeLayout mOfflineDealUpload;
    /**
     * Pager of breaking-news cards. The news listener rebuilds its adapter on every update, and
     * the Timer's Update advances it.
     */
    ViewPager breakingNewsVp;
    CardView breakingNewsCard;
    BreakingNewsAdapter breakingNewsAdapter;
    /**
     * Root node named after the app_name string; its activeMerchantList child holds one presence
     * entry per auth id.
     */
    DatabaseReference firebaseAppRef;
    DatabaseReference firebaseNotificationRef;
    FirebaseDatabase database;
    DatabaseReference firebaseExtraRef;
    DatabaseReference firebaseComplainRef;
    /**
     * Kept so onDestroyView can detach exactly these listeners from their references.
     */
    ValueEventListener newsListener;
    ValueEventListener complainListener;
    /**
     * Complaint pager shown inside mainLayRel; btnNext steps through it manually.
     */
    ComplaintAdapter complaintAdapter;
        CardView complaintCard;
        ViewPager complaintVp;
    DatabaseReference activeMerchantListDBref;
    Button btnNext;
    RelativeLayout mainLayRel;

    /**
     * currentPage is the next news page the Timer will show, and currentPageforComplaint is the
     * next complaint page btnNext will show. Both are reset to zero whenever their data is
     * reloaded.
     */
    int currentPage = 0,currentPageforComplaint = 0;
     Timer timer;
     /**
      * The first Timer tick comes 200 ms after scheduling and later ticks every 6000 ms, so the
      * news pager advances about every six seconds.
      */
     final long DELAY_MS = 200;
     final long PERIOD_MS = 6000;
    /**
     * Bound to the looper of the thread that creates the fragment. This lets the TimerTask, which
     * runs on the Timer's own thread, hand Update back to that thread before it touches views.
     */
    final Handler handler = new Handler();
    /**
     * Backing lists given to the pager adapters; the Firebase listeners clear and refill them on
     * every data change.
     */
    ArrayList<BreakingNewsModel> newsData = new ArrayList<>();
    ArrayList<CustomerComplainModel> customerComplainModelsList = new ArrayList<>();
    CustomerComplainModel customerComplainModel;

    public MainContentFragment() {
        // Required empty public constructor
    }

    public static MainContentFragment newInstance() {
        return new MainContentFragment();
    }

    /**
     * Returns the fully qualified class name for use as a fragment tag.
     */
    public static String getFragmentTag() {
        return MainContentFragment.class.getName();
    }

    /**
     * Shows the heading of the current breaking-news page; both the news listener and the
     * page-change listener update it.
     */
    TextView itemNewsTvHeading;
    /**
     * Inflates and binds every view, then sets up Firebase presence and the seller switch,
     * registers click handlers, and starts the network loaders when logged in. Local setup goes
     * first because the callbacks write into the bound views, and getDateRange runs before the
     * requests that send the date window.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment framework; attaching here as
        // well would add the view to the container twice.
        final View view = inflater.inflate(R.layout.fragment_main_content, container, false);
        itemNewsTvHeading = view.findViewById(R.id.item_news_tv_heading);
        // Casts the host to MainActivity, so this fragment can only be hosted by that activity;
        // any other host throws a ClassCastException here.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        sellerDatabaseRef = FirebaseDatabase.getInstance();
        sellerFirebaseAppRef = sellerDatabaseRef.getReference("BelriRexSellerAppSellerActive");
        // Any exception in this block, including one thrown by getCustomerDataForChat, is
        // swallowed. In that case chatUser stays null and the presence entry is not written.
        try {
            database = FirebaseDatabase.getInstance();
            firebaseAppRef = database.getReference(getResources().getString(R.string.app_name));
            chatUser = getCustomerDataForChat();
            activeMerchantListDBref = firebaseAppRef.child("activeMerchantList");
            if (chatUser != null){
                // Writes a presence entry under the seller's auth id; onDestroyView removes it.
                // Prefixing with "" turns a null name or image URL into the text "null" rather
                // than failing.
                activeMerchantListDBref.child(""+chatUser.getUserAuthId())
                        .setValue(new ActiveUser(""+chatUser.getUserName(),""+chatUser.getImageUrl(),
                                ""+chatUser.getUserAuthId()));
            }

        } catch (Exception e) {
        }

        // Reads the seller's active flag once; the listener is not kept, so later server changes
        // are not seen.
        if (chatUser != null)
        sellerFirebaseAppRef.child(chatUser.getUserAuthId()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // Each child is parsed into SellerAccountActiveModel and overwrites
                    // MainActivity.count, so with several children the last one wins. A
                    // non-numeric flag makes parseInt throw before the inner try block is reached.
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        SellerAccountActiveModel flag = ds.getValue(SellerAccountActiveModel.class);
                        MainActivity.count = Integer.parseInt(flag.getActive());
                        try {

                            // An active value of "1" unchecks the activity switch, and any other
                            // value checks it.
                            if (flag.getActive().equals("1")) {
                                MainActivity.switchAB.setChecked(false);
                                Log.e("checkToggle", "onnnn");
                            } else {
                                MainActivity.switchAB.setChecked(true);
                                Log.e("checkToggle", "offff");
                            }
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        postivie_review_card_view = view.findViewById(R.id.postivie_review_card_view);
        belrirex_merchant_ranking_cardview = view.findViewById(R.id.belrirex_merchant_ranking_cardview);
        rating_card_view = view.findViewById(R.id.rating_card_view);
        mOfflineDealUpload = view.findViewById(R.id.mOfflineDealUpload);
        rankingStatus = view.findViewById(R.id.rankingStatus);
        goodnBadReviewLayout = view.findViewById(R.id.goodnBadReviewLayout);
        merchant_rating_textview = view.findViewById(R.id.merchant_rating_textview);
        merchantRatingBlock = view.findViewById(R.id.merchantRatingBlock);

        mTextViewNewOrderModuleOne = view.findViewById(R.id.textviewNewOrderModuleOne);
        mTextViewNewOrderModuleTwo = view.findViewById(R.id.textviewNewOrderModuletwo);
        maincardViewDuesMoney = view.findViewById(R.id.maincardViewDuesMoney);
        mainrelativelayoutReturnProduct = view.findViewById(R.id.mainrelativelayoutReturnProduct);
        mainrelativelayoutBeforeCancelOrder = view.findViewById(R.id.mainrelativelayoutBeforeCancelOrder);
        mTextViewFirstOneCount = view.findViewById(R.id.testViewOne);
        mTextViewSecondCount = view.findViewById(R.id.testViewTwo);
        mTextViewThirdCount = view.findViewById(R.id.testViewThree);
        thisMonth = view.findViewById(R.id.thisMonth);
        lastMonth = view.findViewById(R.id.lastMonth);
        thisYear = view.findViewById(R.id.thisYear);
        LastYear = view.findViewById(R.id.LastYear);
        mContainerLayout = view.findViewById(R.id.containerIn_Out);
        mTextViewDeliveryDurationDhaka = view.findViewById(R.id.delivary_Duration_txt);
        mTextViewDeliveryDurationOutside = view.findViewById(R.id.delivery_duration_outside_txt);
        mTextViewDeliverySpeedDhaka = view.findViewById(R.id.delivery_speed_dhaka);
        mTextViewDeliverySpeedOutside = view.findViewById(R.id.delivered_item_out_dahaka_txt);
        mReviewPercentage = view.findViewById(R.id.belrirex_merchant_positive_review);
        mGoodProductQuality = view.findViewById(R.id.merchant_like);
        mBadProductQuality = view.findViewById(R.id.merchant_dislike);
        mCompanyName = view.findViewById(R.id.product_category);
        relativeLayoutDealMangementClickButton = view.findViewById(R.id.deal_management_click_button);
        CouponPrice = view.findViewById(R.id.CouponPrice);
        CollectedFromMerchant = view.findViewById(R.id.CollectedFromMerchant);

        CouponPriceLastMonth = view.findViewById(R.id.CouponPriceLastMonth);
        CollectedFromMerchantLastMonth = view.findViewById(R.id.CollectedFromMerchantLastMonth);

        CouponPriceOneYear = view.findViewById(R.id.CouponPriceOneYear);
        CouponPriceLastOneYear = view.findViewById(R.id.CouponPriceLastOneYear);

        CollectedFromMerchantOneYear = view.findViewById(R.id.CollectedFromMerchantOneYear);
        CollectedFromMerchantLastOneYear = view.findViewById(R.id.CollectedFromMerchantLastOneYear);

        deliverInfoCardView = view.findViewById(R.id.deliverInfoCardView);
        ThisMonthDeliveryLayout = view.findViewById(R.id.ThisMonthDeliveryLayout);
        LastMonthDeliveryLayout = view.findViewById(R.id.LastMonthDeliveryLayout);
        ThisYearDeliveryLayout = view.findViewById(R.id.ThisYearDeliveryLayout);
        LastYearDeliveryLayout = view.findViewById(R.id.LastYearDeliveryLayout);
        breakingNewsVp = view.findViewById(R.id.breaking_news_vp);
        breakingNewsCard = view.findViewById(R.id.breaking_news_card);
        complaintVp = view.findViewById(R.id.complaint_vp);
        complaintCard = view.findViewById(R.id.complaint_card);
        btnNext = view.findViewById(R.id.btn_next);
        mainLayRel = view.findViewById(R.id.main_lay_rel);


        // Converted from dp to pixels once here so dhakaInOut can build LayoutParams without
        // touching resources again.
        pixels_first = getResources().getDimensionPixelSize(R.dimen.width_button_first);

        pixelswidth_first = getResources().getDimensionPixelSize(R.dimen.height_button_first);

        pixels_second = getResources().getDimensionPixelSize(R.dimen.height_button__second);
        pixelswidth_second = getResources().getDimensionPixelSize(R.dimen.width_button_second);


        // The dialog receives the saved-deal count computed by dataBaseIndex, which runs at the
        // end of onCreateView, before the user can tap.
        mOfflineDealUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseDealUploadDialog.newInstance(id)
                        .show(getActivity().getSupportFragmentManager(), "dialog");
            }
        });

        // Replaces the home container with the deal management screen and records the change on
        // the back stack, so Back returns here.
        relativeLayoutDealMangementClickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DealManagementFragment fragment = DealManagementFragment.newInstance();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.containerHome, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        merchantPresence1 = view.findViewById(R.id.merchantPresence1);
        merchantPresence2 = view.findViewById(R.id.merchantPresence2);
        merchantYear = view.findViewById(R.id.merchantYear);
        merchantTotalOrders = view.findViewById(R.id.merchantTotalOrders);
        mBelrirex_merchant_ranking = view.findViewById(R.id.belrirex_merchant_ranking);
        mMerchant_ranking_layout = view.findViewById(R.id.belrirex_merchant_ranking_layout);

        delivary_speed = view.findViewById(R.id.delivary_speed);
        product_quality = view.findViewById(R.id.product_quality);
        mProductRatingBar = view.findViewById(R.id.product_quality_rating);
        mDeliverySpeedRate = view.findViewById(R.id.delivary_rating);
        mTextViewDeliveryDurationDhaka = view.findViewById(R.id.delivary_Duration_txt);
        mTextViewDeliveryDurationOutside = view.findViewById(R.id.delivery_duration_outside_txt);
        mTextViewDeliverySpeedDhaka = view.findViewById(R.id.delivery_speed_dhaka);
        mTextViewDeliverySpeedOutside = view.findViewById(R.id.delivered_item_out_dahaka_txt);
        mReviewPercentage = view.findViewById(R.id.belrirex_merchant_positive_review);
        mGoodProductQuality = view.findViewById(R.id.merchant_like);
        mBadProductQuality = view.findViewById(R.id.merchant_dislike);
        mTotalPoint = view.findViewById(R.id.belrirex_merchant_score);
        m_delivered_item_out_time_dahaka_txt = view.findViewById(R.id.delivered_item_out_time_dahaka_txt);
        m_delivered_item_in_time_dahaka_txt = view.findViewById(R.id.delivered_item_in_time_dahaka_txt);
        mProgressBarForMerchantRating = view.findViewById(R.id.progressBarForMerchantRating);

        mDhakaIn = view.findViewById(R.id.dhakaIn);
        mDhakaOut = view.findViewById(R.id.dhakaOut);
        mTVDhakaIn = view.findViewById(R.id.tv_dhakIn);
        mTVDhakOut = view.findViewById(R.id.tv_dhakOut);
        mTextViewOnDeliveryModuleOne = view.findViewById(R.id.textviewOnDeliveryModuleOne);
        mTextViewOnDeliveryModuleTwo = view.findViewById(R.id.textviewOnDeliveryModuleTwo);
        mTextViewInDhakaNewOrder = view.findViewById(R.id.textViewInsideDhakaNewOrder);
        mTextViewOutsideDhakaNewOrder = view.findViewById(R.id.textViewOutsideDhakaNewOrder);
        mTextViewCancelBeforeKuriar = view.findViewById(R.id.textViewbeforeKuriarCancel);
        mTextViewReturnProductModuleOne = view.findViewById(R.id.textViewReturnProductModuleOne);
        mTextViewNewGoodReview = view.findViewById(R.id.textViewNewgoodReview);
        mTextViewNewBadReview = view.findViewById(R.id.textViewNewBadReview);
        mTextViewGoodReviewPercentage = view.findViewById(R.id.textViewGoodReviewPercantage);
        mTextViewTotalReturnRate = view.findViewById(R.id.textViewTotalReturnRate);
        merchantRejectRate = view.findViewById(R.id.merchantRejectRate);
        mCircleImageViewReturnProductOne = view.findViewById(R.id.recentOne);
        mCircleImageViewReturnProductTwo = view.findViewById(R.id.recentTwo);
        mCircleImageViewReturnProductThree = view.findViewById(R.id.recentThree);
        mCircleImageViewBeforeKuriarOne = view.findViewById(R.id.recentOne1);
        mCircleImageViewBeforeKuriarTwo = view.findViewById(R.id.recentTwo2);
        mCircleImageViewBeforeKuriarThree = view.findViewById(R.id.recentThree3);
        mTextViewTotalNewOrder = view.findViewById(R.id.textViewTotalNewOrder);
        mTextViewTotalOnDelivery = view.findViewById(R.id.textViewTotalOnDelivery);
        mTextViewTotalOrderProcess = view.findViewById(R.id.textViewOnProcessingOrderTotal);
        mTextViewOrderOnProcessModelOne = view.findViewById(R.id.textviewOrderOnProcessModelOne);
        mTextViewOrderOnProcessModelTwo = view.findViewById(R.id.textViewOrderOnProcessModelTwo);

        mTextViewDuesAmount = view.findViewById(R.id.textViewDebtMoney);
        mTextViewAccrualAmount = view.findViewById(R.id.textViewPayment);
        mPerformingProductOne = view.findViewById(R.id.performingProductLayout_One);
        mPerformingProductTwo = view.findViewById(R.id.performingProductLayout_Two);
        mPerformingProductThree = view.findViewById(R.id.performingProductLayout_Three);
        mCircleImageTopProductOne = view.findViewById(R.id.circleImageOne);
        mCircleImageTopProductTwo = view.findViewById(R.id.circleImageTwo);
        mCircleImageTopProductThree = view.findViewById(R.id.circleImageThree);
        mCircleImageTopProductFour = view.findViewById(R.id.circleImageFour);
        mTextViewTotalLiveProduct = view.findViewById(R.id.textViewTotalLiveProduct);
        mTextViewRestOfTotalProduct = view.findViewById(R.id.textViewRestLiveProduct);
        mRecyclerViewNewORderCircleImageView = view.findViewById(R.id.horizontal_recyclerview);
        mTextViewTodaysOrder = view.findViewById(R.id.textView2);
        mRelativeLayoutCirclImage = view.findViewById(R.id.relativelayoutCircleImage);
        mRelativeLayoutProduct = view.findViewById(R.id.relativelayoutproduct);
        mRelativelayoutNewOrder = view.findViewById(R.id.relativelayoutNewOrder);
        mLinearLayoutProcessedOrder = view.findViewById(R.id.linealayoutProcessedOrder);
        mLinearLayoutOnDelivery = view.findViewById(R.id.linearlayoutOnDelivery);
        mLinearLayoutBeforeCancelOrder = view.findViewById(R.id.relativelayoutBeforeCancelOrder);
        mLinearLayoutAfterCancelOrder = view.findViewById(R.id.relativelayoutReturnProduct);
        mLinearLayoutGoodReviewDetails = view.findViewById(R.id.linearlayoutgoodReview);
        mLinearLayoutBadReviewDetails = view.findViewById(R.id.linearlayoutbadReview);
        mProductRatingBar = view.findViewById(R.id.product_quality_rating);
        mDeliverySpeedRate = view.findViewById(R.id.delivary_rating);

        mCardViewDuesMoney = view.findViewById(R.id.cardViewDuesMoney);
        mCardViewAccrualMoney = view.findViewById(R.id.cardViewAccrualmoney);

        // Temporary vertical manager; newOrderImage replaces it with a horizontal one-row grid
        // when recent orders arrive.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewNewORderCircleImageView.setHasFixedSize(true);
        mRecyclerViewNewORderCircleImageView.setLayoutManager(mLayoutManager);

        // Created once per view creation; see the field comment for how its keys accumulate across
        // clicks.
        mBundleFromHome = new Bundle();
        mSessionManager = new SessionManager(getActivity());

        // A single Retrofit instance backs four interfaces. getResponse builds its own interface
        // from TestRetrofitClient instead.
        Retrofit retrofitBuilder = RetrofitClient.getInstance(getActivity());

        merchantProductInformationInterface = retrofitBuilder.create(MerchantProductInformationInterface.class);
        merchantProfileInterface = retrofitBuilder.create(MerchantProfileInterface.class);

        mDealsfeedInterface = retrofitBuilder.create(DealsfeedInterface.class);

        interfaceTrackingLog = retrofitBuilder.create(InterfaceTrackingLog.class);

        // These register click handlers, read session data and compute the date window, so they
        // run even when logged out. Their handlers read state at click time, so it does not matter
        // that the totals are still zero here.
        setNameIconOfMerchant();
        orderCategory();
        getDateRange();
        reviewdetails();
        duesAccrual();

        swipeLayout = view.findViewById(R.id.swiperefresh);
        swipeLayout.setOnRefreshListener(this);

        // Without a login no request is sent, and every counter and view keeps its layout default.
        if (mSessionManager.isLoggedIn()) {

            // The profile id must be set before any of the calls below, because each of them sends
            // it.
            mProfileId = mSessionManager.getMerchantAllKindOfIdsAndDealLimit().get("userProfileId");
            Log.d("profileID", "onCreateView: " + mProfileId);

            totalLiveProduct();
            duesAccrualAmount();
            fetchAccrualDetails();
            fetchDuesDetails();
            todaysOrder();
            newOrderImage();
            merchantProductInformation();
            topSellingProduct();
            topSellingProductDetails();
            productReviewInformation();
            sendLogData();
            getMerchantOrderInfo();
            getResponse();
        }

        // Runs whether or not the user is logged in, so the offline-upload dialog always has a
        // saved-deal count.
        dataBaseIndex();
        return view;
    }

    /**
     * Posts a visit record for the home feed with the current profile id. Both the response and
     * any failure are ignored.
     */
    private void sendLogData() {
        interfaceTrackingLog.sendLogData(new RequestBodyTrackLog(mProfileId,"Home Feed","",0))
                .enqueue(new Callback<Integer>() {
                    @Override
                    public void onResponse(Call<Integer> call, Response<Integer> response) {

                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {

                    }
                });
    }

    /**
     * Fills the four period rows of the delivery card from the first list element and installs
     * their click handlers. An empty list or an unsuccessful response hides the whole card.
     */
    private void getMerchantOrderInfo() {
        merchantProfileInterface.getDeliveryStatusListCall(mProfileId).enqueue(new Callback<List<DelliveryStatusModel>>() {
            @Override
            public void onResponse(Call<List<DelliveryStatusModel>> call, Response<List<DelliveryStatusModel>> response) {
                if (response.isSuccessful() && !response.body().isEmpty()) {
                    deliverInfoCardView.setVisibility(View.VISIBLE);
                    delliveryStatusModelList = response.body();

                    SimpleDateFormat monthDate = new SimpleDateFormat("MMMM", Locale.US);
                    String monthName = monthDate.format(new Date());
                    thisMonth.setText("এই মাস ( " + delliveryStatusModelList.get(0).getCurrentMonth()+ " )");
                    lastMonth.setText("গত মাস ( " + delliveryStatusModelList.get(0).getLastMonth()+ " )");
                    thisYear.setText("এই বছর ( " + DigitConverter.toBanglaDigit(delliveryStatusModelList.get(0).getCurrentYear()) + " )");

                    LastYear.setText("গত বছর ( " + DigitConverter.toBanglaDigit(delliveryStatusModelList.get(0).getLastYear()) + " )");

                    // Values used by the click listeners are captured in final locals, fixing them
                    // at this response. The last-year listener instead reads the list field when
                    // clicked.
                    final int merchantCollectionOneYear = delliveryStatusModelList.get(0).getCollectedFromMerchantOneYear();
                    CollectedFromMerchantOneYear.setText(DigitConverter.toBanglaDigit(String.valueOf(merchantCollectionOneYear)));

                    CollectedFromMerchantLastOneYear.setText(DigitConverter.toBanglaDigit(String.valueOf
                                (delliveryStatusModelList.get(0).getCollectedFromMerchantLastYear())));

                    // US-locale grouping inserts commas before digit conversion, so a coupon total
                    // of 45000 is shown as "45,000" plus the currency word.
                    String couponOneYear = NumberFormat.getNumberInstance(Locale.US).format
                            (delliveryStatusModelList.get(0).getCouponPriceOneYear());
                    CouponPriceOneYear.setText(DigitConverter.toBanglaDigit(couponOneYear) + " টাকা");



                    final int merchantCollectionLastMonth = delliveryStatusModelList.get(0).getCollectedFromMerchantLastMonth();
                    CollectedFromMerchantLastMonth.setText(DigitConverter.toBanglaDigit(String.valueOf(merchantCollectionLastMonth)));

                    String couponLastMnth = NumberFormat.getNumberInstance(Locale.US).format(delliveryStatusModelList.get(0).getCouponPriceLastMonth());
                    CouponPriceLastMonth.setText(DigitConverter.toBanglaDigit(couponLastMnth)+ " টাকা");

                    final String merchantCollectionThisMonth = delliveryStatusModelList.get(0).getCollectedFromMerchant();
                    CollectedFromMerchant.setText(DigitConverter.toBanglaDigit(String.valueOf(merchantCollectionThisMonth)));

                    String coupon = NumberFormat.getNumberInstance(Locale.US).format(delliveryStatusModelList.get(0).getCouponPrice());
                    CouponPrice.setText(DigitConverter.toBanglaDigit(coupon) + " টাকা");

                    ThisMonthDeliveryLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The this-month collection is a String, so emptiness is tested with
                            // equals("0"); the other three periods compare ints with zero.
                            if (merchantCollectionThisMonth.equals("0")){
                                Toast.makeText(getActivity(), "এই মাসে আপনার কোনো ডেলিভারি নেই", Toast.LENGTH_SHORT).show();
                            }
                            else {
                                // Track ids 111 to 114 select this month, last month, this year
                                // and last year in the tracking screen. The second argument is
                                // zero except for last year, which passes the parsed year.
                                loadMerchantDeliveryTrackingFragment(111,0);
                            }
                        }
                    });

                    LastMonthDeliveryLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (merchantCollectionLastMonth == 0) {
                                Toast.makeText(getActivity(), "গত মাসে আপনার কোনো ডেলিভারি নেই", Toast.LENGTH_SHORT).show();
                            } else {
                                loadMerchantDeliveryTrackingFragment(112, 0);
                            }
                        }
                    });

                    ThisYearDeliveryLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (merchantCollectionOneYear == 0){
                                Toast.makeText(getActivity(), "এই বছরে আপনার কোনো ডেলিভারি নেই", Toast.LENGTH_SHORT).show();
                            }
                            else {
                                loadMerchantDeliveryTrackingFragment(113,0);
                            }
                        }
                    });


                    LastYearDeliveryLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (delliveryStatusModelList.get(0).getCollectedFromMerchantLastYear() == 0){
                                Toast.makeText(getActivity(), "গত বছরে আপনার কোনো ডেলিভারি নেই", Toast.LENGTH_SHORT).show();
                            }
                            else {
                                // The year text from the response is parsed with Integer.parseInt
                                // and must be numeric, or the click throws.
                                loadMerchantDeliveryTrackingFragment(114,Integer.parseInt(delliveryStatusModelList.get(0).getLastYear()));
                            }

                        }
                    });



                } else {
                    deliverInfoCardView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<DelliveryStatusModel>> call, Throwable t) {
            }
        });

    }

    /**
     * Opens the delivery tracking screen with the track id and year in its arguments. It uses add
     * rather than replace, so this fragment and its views stay alive underneath until Back pops
     * the entry.
     */
    private void loadMerchantDeliveryTrackingFragment(int trackId, int lastYear) {
        // Skipped when the fragment is detached, since there is then no activity to supply a
        // fragment manager.
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("keyTrackIDForOrder", trackId);
            bundle.putInt("keyLastYearForOrder", lastYear);

            String fragmentName = MerchantDeliveryTrackingFragment.getFragmentTag();
            MerchantDeliveryTrackingFragment deliveryTrackingFragment = MerchantDeliveryTrackingFragment.newInstance(bundle);


            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.containerHome, deliveryTrackingFragment, fragmentName);
            transaction.addToBackStack(fragmentName);
            transaction.commit();

        }
    }

    /**
     * Loads the merchant rating summary and fills the review percentage, score, presence info, two
     * star bars, ranking icons and delivery-speed texts from the first element. The progress bar
     * stays visible until one of the outcomes hides it.
     */
    private void getResponse() {


        reviewRatingInterface = TestRetrofitClient.getInstance(getActivity()).create(ReviewRatingInterfaceClass.class);
        mProgressBarForMerchantRating.setVisibility(View.VISIBLE);
        Log.e("mercghantIDD", "" + mProfileId);
        reviewRatingInterface.getAllData(mProfileId).enqueue(new Callback<List<ReviewRatingModel>>() {
            @Override
            public void onResponse(Call<List<ReviewRatingModel>> call, Response<List<ReviewRatingModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && !response.body().isEmpty()) {

                        merchant_rating_textview.setVisibility(View.VISIBLE);
                        merchantRatingBlock.setVisibility(View.VISIBLE);
                        Log.e("testLog1", response.body().toString());
                        mProgressBarForMerchantRating.setVisibility(View.GONE);

                        // Percentage of positive reviews. For example, 45 positive and 5 negative
                        // give 100 / 50 = 2.0, times 45 = 90.0, stored as 90.
                        int mPositiveRaiting = response.body().get(0).getPositiveReview();
                        int mNegetivReview = response.body().get(0).getNegativeReview();

                        double mTotalReview = (mPositiveRaiting + mNegetivReview);
                        double mReviewPrecentage = (100 / mTotalReview) * (mPositiveRaiting);
                        double temp_double_percentage = mReviewPrecentage;
                        int mReviewPercentageHolder = (int) temp_double_percentage;

                        Log.e("merchanttttt43234t", String.valueOf(mReviewPercentageHolder + " " + mPositiveRaiting + " " + mNegetivReview));
                        // When both counts are zero the division gives NaN, and the int cast turns
                        // that into 0. This branch then hides the review card instead of showing a
                        // percentage.
                        if (mReviewPercentageHolder == 0 &&
                                mPositiveRaiting == 0 &&
                                mNegetivReview == 0) {
                            postivie_review_card_view.setVisibility(View.GONE);
                        } else {

                            mReviewPercentage.setText(DigitConverter.toBanglaDigit(String.valueOf(mReviewPercentageHolder)));
                            mGoodProductQuality.setText(DigitConverter.toBanglaDigit(String.valueOf(response.body().get(0).getPositiveReview())));
                            mBadProductQuality.setText(DigitConverter.toBanglaDigit(String.valueOf(response.body().get(0).getNegativeReview())));
                        }

                        // The company name comes from the session, not the response. Tapping it
                        // replaces the home container with the merchant products screen.
                        mCompanyName.setText(mSessionManager.getMerchantInformation().get("userCompanyName"));

                        mCompanyName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String fragmentTag = MerchantProductsFragment.getFragmentTag();
                                MerchantProductsFragment fragment = MerchantProductsFragment.newInstance();

                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.containerHome, fragment, fragmentTag);
                                fragmentTransaction.addToBackStack(fragmentTag);
                                fragmentTransaction.commit();
                            }
                        });

                        // Formatted with US grouping before digit conversion, the same way as the
                        // coupon totals.
                        String point = NumberFormat.getNumberInstance(Locale.US).format(response.body().get(0).getTotalScore());
                        mTotalPoint.setText(DigitConverter.toBanglaDigit(point));
                        String mPresence = response.body().get(0).getInsertedOn();

                        // A null inserted-on value hides the presence row. Otherwise the text
                        // before the first hyphen is shown, and a parse failure is swallowed,
                        // leaving the old text.
                        if (mPresence == null) {
                            merchantPresence1.setVisibility(View.GONE);
                        } else {
                            try {
                                String[] output = mPresence.split("-");
                                merchantYear.setText(DigitConverter.toBanglaDigit(output[0]));

                            } catch (Exception e) {

                            }


                        }

                        int merchantOrder = response.body().get(0).getMerchantTotalOrder();
                        // Zero total orders hides the second presence row instead of showing zero.
                        if (merchantOrder == 0) {
                            merchantPresence2.setVisibility(View.GONE);
                        } else {
                            merchantTotalOrders.setText(DigitConverter.toBanglaDigit(String.valueOf(response.body().get(0).getMerchantTotalOrder())));
                        }


                        /* Delivery Duration For Dahaka and Outside dahaka */
                        int mDeliveryDurationDhakaOne = response.body().get(0).getDeliverySpeedDhakaOne();
                        int mDeliveryDurationDhakaTwo = response.body().get(0).getDeliverySpeedDhakaTwo();
                        int mDeliveryDurationDhakaThree = response.body().get(0).getDeliverySpeedDhakaThree();
                        /* Delivery Duration For Outside dahaka */
                        int mDeliveryDurationOutsideDhakaOne = response.body().get(0).getDeliverySpeedOutDhakaOne();
                        int mDeliveryDurationOutsideDhakaTwo = response.body().get(0).getDeliverySpeedOutDhakaTwo();
                        int mDeliveryDurationOutsideDhakaThree = response.body().get(0).getDeliverySpeedOutDhakaThree();
                        int mDeliveryDurationOutsideDhakaFour = response.body().get(0).getDeliverySpeedOutDhakaFour();
                        int mDeliveryDurationOutsideDhakaFive = response.body().get(0).getDeliverySpeedOutDhakaFive();
                        int mDeliveryDurationOutsideDhakaSix = response.body().get(0).getDeliverySpeedOutDhakaSix();
                        int mDeliveryDurationOutsideDhakaSeven = response.body().get(0).getDeliverySpeedOutDhakaSeven();


                        // The in-region speed is the sum of three buckets and the out-of-region
                        // speed is the sum of seven. These sums are shown as percentages further
                        // down.
                        int mDahakTotalDeliveryDuration = mDeliveryDurationDhakaOne + mDeliveryDurationDhakaTwo + mDeliveryDurationDhakaThree;
                        int mDahakaOutTotalDeliveryDuration = mDeliveryDurationOutsideDhakaOne
                                + mDeliveryDurationOutsideDhakaTwo + mDeliveryDurationOutsideDhakaThree
                                + mDeliveryDurationOutsideDhakaFour + mDeliveryDurationOutsideDhakaFive
                                + mDeliveryDurationOutsideDhakaSix + mDeliveryDurationOutsideDhakaSeven;

                        // The sum is divided as an int before the float conversion, so halves are
                        // dropped. For example, 91 and 90 give 181 / 2 = 90, which falls in the
                        // (80, 90] band and sets four stars.
                        float mDeliverySpeedDhakaHolder = (mDahakTotalDeliveryDuration + mDahakaOutTotalDeliveryDuration) / 2;

                        Log.e("testLog334", response.body().get(0).getInDhaka()+" "+response.body().get(0).getOutDhaka());
                        // The rating card is hidden only when both the review percentage and the
                        // averaged speed are zero; otherwise both bars are evaluated.
                        if (mReviewPercentageHolder == 0 && mDeliverySpeedDhakaHolder == 0) {
                            rating_card_view.setVisibility(View.GONE);
                        } else {
                            // Bands: above 90 gives 5 stars, (80, 90] gives 4, (60, 80] gives 3,
                            // (40, 60] gives 2, and (1, 40] gives 1. Exactly 0 hides the bar and
                            // its label, and values in (0, 1] match no branch and leave the bar as
                            // it was. In every star branch, layer 2 of the progress drawable gets
                            // the accent colour and layers 0 and 1 are greyed.
                            if (temp_double_percentage > 90) {
                                mProductRatingBar.setRating(5);
                                LayerDrawable stars = (LayerDrawable) mProductRatingBar.getProgressDrawable();
                                stars.getDrawable(2).setColorFilter(Color.parseColor("#F16F2F"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                            } else if (temp_double_percentage <= 90 && temp_double_percentage > 80) {
                                mProductRatingBar.setRating(4);
                                LayerDrawable stars = (LayerDrawable) mProductRatingBar.getProgressDrawable();
                                stars.getDrawable(2).setColorFilter(Color.parseColor("#F16F2F"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                            } else if (temp_double_percentage <= 80 && temp_double_percentage > 60) {
                                mProductRatingBar.setRating(3);
                                LayerDrawable stars = (LayerDrawable) mProductRatingBar.getProgressDrawable();
                                stars.getDrawable(2).setColorFilter(Color.parseColor("#F16F2F"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                            } else if (temp_double_percentage <= 60 && temp_double_percentage > 40) {
                                mProductRatingBar.setRating(2);
                                LayerDrawable stars = (LayerDrawable) mProductRatingBar.getProgressDrawable();
                                stars.getDrawable(2).setColorFilter(Color.parseColor("#F16F2F"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                            } else if (temp_double_percentage <= 40 && temp_double_percentage > 1) {
                                mProductRatingBar.setRating(1);
                                LayerDrawable stars = (LayerDrawable) mProductRatingBar.getProgressDrawable();
                                stars.getDrawable(2).setColorFilter(Color.parseColor("#F16F2F"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                            } else if (temp_double_percentage == 0) {

                                product_quality.setVisibility(View.GONE);
                                mProductRatingBar.setVisibility(View.GONE);

                            }


                            // Uses the same five bands and zero case as the review bar, applied to
                            // the truncated delivery-speed average.
                            if (mDeliverySpeedDhakaHolder > 90) {
                                mDeliverySpeedRate.setRating(5);
                                LayerDrawable stars = (LayerDrawable) mDeliverySpeedRate.getProgressDrawable();
                                stars.getDrawable(2).setColorFilter(Color.parseColor("#F16F2F"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                            } else if (mDeliverySpeedDhakaHolder <= 90 && mDeliverySpeedDhakaHolder > 80) {
                                mDeliverySpeedRate.setRating(4);
                                LayerDrawable stars = (LayerDrawable) mDeliverySpeedRate.getProgressDrawable();
                                stars.getDrawable(2).setColorFilter(Color.parseColor("#F16F2F"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                            } else if (mDeliverySpeedDhakaHolder <= 80 && mDeliverySpeedDhakaHolder > 60) {
                                mDeliverySpeedRate.setRating(3);
                                LayerDrawable stars = (LayerDrawable) mDeliverySpeedRate.getProgressDrawable();
                                stars.getDrawable(2).setColorFilter(Color.parseColor("#F16F2F"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                            } else if (mDeliverySpeedDhakaHolder <= 60 && mDeliverySpeedDhakaHolder > 40) {
                                mDeliverySpeedRate.setRating(2);
                                LayerDrawable stars = (LayerDrawable) mDeliverySpeedRate.getProgressDrawable();
                                stars.getDrawable(2).setColorFilter(Color.parseColor("#F16F2F"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                            } else if (mDeliverySpeedDhakaHolder <= 40 && mDeliverySpeedDhakaHolder > 1) {
                                mDeliverySpeedRate.setRating(1);
                                LayerDrawable stars = (LayerDrawable) mDeliverySpeedRate.getProgressDrawable();
                                stars.getDrawable(2).setColorFilter(Color.parseColor("#F16F2F"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                                stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                            } else if (mDeliverySpeedDhakaHolder == 0) {
                                delivary_speed.setVisibility(View.GONE);
                                mDeliverySpeedRate.setVisibility(View.GONE);
                            }


                        }



                        // Both award fields receive the same getter's value, and imageCount is the
                        // number of icons to add.
                        mAwardName = response.body().get(0).getAwardName();
                        mDiamondAwardName = response.body().get(0).getAwardName();
                        imageCount = response.body().get(0).getAwardValue();


                        if (imageCount == 0) {
                            belrirex_merchant_ranking_cardview.setVisibility(View.GONE);
                        } else {

                            try {
                                // Tapping the ranking status shows a dialog without a title and
                                // with a transparent background. requestFeature has to run before
                                // setContentView, because window features cannot be requested
                                // after content is added.
                                rankingStatus.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Dialog settingsDialog = new Dialog(getActivity());
                                        settingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                                        settingsDialog.getWindow().setBackgroundDrawable(
                                                new ColorDrawable(Color.TRANSPARENT));
                                        settingsDialog.setContentView(getActivity().getLayoutInflater()
                                                .inflate(R.layout.merchantrating_layout, null));
                                        settingsDialog.show();
                                    }
                                });

                                // Adds one ImageView per award point. For "Gold" with a value of
                                // 3, three gold icons appear. A name that is neither Gold nor
                                // Diamond hides the ranking views, but the loop still adds empty
                                // ImageViews to the hidden layout.
                                for (int i = 0; i < imageCount; i++) {
                                    ImageView imageView = new ImageView(getActivity());
                                    if (mAwardName.equals("Gold")) {
                                        mBelrirex_merchant_ranking.setText("আজকের ডিল মার্চেন্ট র\u200d্যাঙ্কিং");
                                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.gold));

                                    } else if (mDiamondAwardName.equals("Diamond")) {
                                        mBelrirex_merchant_ranking.setText("আজকের ডিল মার্চেন্ট র\u200d্যাঙ্কিং");
                                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.blue_diamond));

                                    } else {
                                        mBelrirex_merchant_ranking.setVisibility(View.GONE);
                                        mMerchant_ranking_layout.setVisibility(View.GONE);
                                    }

                                    mMerchant_ranking_layout.addView(imageView);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        Log.e("testLog2", response.body().get(0).getInDhaka()+" "+response.body().get(0).getOutDhaka());
                        // The in-region and out-of-region texts from the response are shown as
                        // received; only the summed speeds go through digit conversion.
                        mTextViewDeliveryDurationOutside.setText(response.body().get(0).getOutDhaka());
                        mTextViewDeliveryDurationDhaka.setText(response.body().get(0).getInDhaka());

                        mTextViewDeliverySpeedDhaka.setText(DigitConverter.toBanglaDigit(String.valueOf(mDahakTotalDeliveryDuration) + "% "));
                        m_delivered_item_in_time_dahaka_txt.setText(response.body().get(0).getInDhaka());
                        mTextViewDeliverySpeedOutside.setText(DigitConverter.toBanglaDigit(String.valueOf(mDahakaOutTotalDeliveryDuration)) + "% ");
                       m_delivered_item_out_time_dahaka_txt.setText(response.body().get(0).getOutDhaka());



                    } else {
                        // An empty or null body only hides the progress bar, leaving every rating
                        // view at its layout default.
                        mProgressBarForMerchantRating.setVisibility(View.GONE);
                    }

                } else {
                    mProgressBarForMerchantRating.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ReviewRatingModel>> call, Throwable t) {
                // A failure only logs and hides the progress bar; unlike most loaders here, it
                // raises no Snackbar.
                Log.e("hijibiji 1", "failed");
            mProgressBarForMerchantRating.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Briefly enlarges both region boxes with their labels showing. It then enables CHANGING
     * animations on the parent with a 1500 ms duration, and after 10 seconds hides the labels and
     * applies the second size pair so the change animates.
     */
    private void dhakaInOut() {

        mTVDhakaIn.setVisibility(View.VISIBLE);
        mTVDhakOut.setVisibility(View.VISIBLE);
        // animated height of dhaka in
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pixels_first, pixelswidth_first);
        // Only the in-region box gets the 16 px bottom margin, both here and in the delayed step,
        // so the gap between the two boxes stays the same.
        params.setMargins(0, 0, 0, 16);

        mDhakaIn.setLayoutParams(params);

        // animated height of dhaka out
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(pixels_first, pixelswidth_first);
        mDhakaOut.setLayoutParams(params2);

        LayoutTransition transition = mContainerLayout.getLayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);
        transition.setDuration(1500);

        Runnable runnable = new Runnable() {
            public void run() {
                mTVDhakaIn.setVisibility(View.GONE);
                mTVDhakOut.setVisibility(View.GONE);

                LinearLayout.LayoutParams paramsOrg = new LinearLayout.LayoutParams(pixels_second, pixelswidth_second);
                paramsOrg.setMargins(0, 0, 0, 16);
                mDhakaIn.setLayoutParams(paramsOrg);

                // animated height of dhaka out
                LinearLayout.LayoutParams paramsOut = new LinearLayout.LayoutParams(pixels_second, pixelswidth_second);
                mDhakaOut.setLayoutParams(paramsOut);
            }
        };
        // A fresh Handler on the calling thread runs the shrink step ten seconds later. Nothing
        // cancels it, so it also runs after the view is gone if that happens first.
        new Handler().postDelayed(runnable, 10000);
    }

    /**
     * Writes the contact name, company name and logo into views that MainActivity exposes
     * statically, so the drawer header shows the merchant. All three values come from the session
     * store.
     */
    private void setNameIconOfMerchant() {

        MainActivity mainActivity = new MainActivity();

        MainActivity.mTextViewName.setText(mSessionManager.getMerchantInformation().get("contactperson"));
        MainActivity.mTextViewCompanyName.setText(mSessionManager.getMerchantInformation().get("userCompanyName"));

        // Both the memory and disk caches are skipped, so the logo is downloaded again on every
        // call and a changed logo at the same link shows up. Prefixing with "" turns a null link
        // into the text "null".
        Glide.with(getContext())
                .load("" + mSessionManager.getMerchantInformation().get("logolink"))
                .apply(RequestOptions.skipMemoryCacheOf(true).placeholder(R.drawable.ic_ad_placeholder))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(MainActivity.mImageviewLogo);
    }

    /**
     * Makes the dues and accrual cards open MerchantAccrualDuesDetailsFragment. The fragment gets
     * both lists plus a mode string, and the lists are checked at click time.
     */
    private void duesAccrual() {
        mCardViewDuesMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMerchantDuesDetailsList.size() > 0) {
                    String fragmentTag = MerchantAccrualDuesDetailsFragment.getFragmentTag();
                    MerchantAccrualDuesDetailsFragment mMerchantAccrualDuesDetailsFragment
                            = MerchantAccrualDuesDetailsFragment.newInstance(mMerchantAccrualDetailsList,
                            mMerchantDuesDetailsList, "dues");

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerHome, mMerchantAccrualDuesDetailsFragment, fragmentTag);
                    fragmentTransaction.addToBackStack(fragmentTag);
                    fragmentTransaction.commit();
                } else {
                    Toast.makeText(getActivity(), "আপনার দেনা টাকা নেই", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mCardViewAccrualMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMerchantAccrualDetailsList.size() > 0) {
                    String fragmentTag = MerchantAccrualDuesDetailsFragment.getFragmentTag();
                    MerchantAccrualDuesDetailsFragment mMerchantAccrualDuesDetailsFragment = MerchantAccrualDuesDetailsFragment.newInstance(mMerchantAccrualDetailsList,
                            mMerchantDuesDetailsList, "accrual");

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerHome, mMerchantAccrualDuesDetailsFragment, fragmentTag);
                    fragmentTransaction.addToBackStack(fragmentTag);
                    fragmentTransaction.commit();
                } else {
                    Toast.makeText(getActivity(), "আপনার পাওনা টাকা নেই", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Installs six click handlers that copy one category's date window, module counts, statuses
     * and per-region counts into mBundleFromHome and show ModuleChooserDialog. Categories 1 to 5
     * are new, processed, on delivery, cancelled before shipment and returns; both region boxes
     * also open category 1.
     */
    private void orderCategory() {
        mRelativelayoutNewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gated on the total new-order count; the region boxes below use their own region
                // totals, but all three put the same category 1 values into the bundle.
                if (mTotalNewOrder > 0) {
                    mBundleFromHome.putString("endDate", mCurrentDate);
                    mBundleFromHome.putString("startDate", mFromtDate);
                    mBundleFromHome.putInt("category", 1);
                    mBundleFromHome.putInt("modelOne", NewOrderModelOne);
                    mBundleFromHome.putInt("modelTwo", NewOrderModelTwo);
                    mBundleFromHome.putInt("dateFieldType", 1);
                    mBundleFromHome.putInt("statusM1", NewOrderModelOneStarus1);
                    mBundleFromHome.putInt("statusM2", NewOrderModelOneStarus2);
                    mBundleFromHome.putInt("InsideDhakabyMerchant",InsideDhakaNewOrderbyMerchant);
                    mBundleFromHome.putInt("OutSideDhakabyMerchant",OutSideDhakaNewOrderbyMerchant);
                    mBundleFromHome.putInt("InsideDhakabyBelrirex",InsideDhakaNewOrderbyBelrirex);
                    mBundleFromHome.putInt("OutSideDhakabyBelrirex",OutSideDhakaNewOrderbyBelrirex);

                    String fragmentTag = ModuleChooserDialog.getFragmentTag();
                    ModuleChooserDialog dialog = ModuleChooserDialog.newInstance();
                    // The shared bundle becomes the dialog's arguments, so any later click that
                    // writes to the bundle also changes the arguments of a dialog built from it.
                    dialog.setArguments(mBundleFromHome);
                    // Passing a fresh transaction lets DialogFragment.show add and commit the
                    // dialog itself with the given tag.
                    dialog.show(getActivity().getSupportFragmentManager().beginTransaction(),
                            fragmentTag);
                } else {
                    Toast.makeText(getActivity(), "নতুন অর্ডার আপাতত নেই", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mDhakaIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTotalDhakaInNewOrder > 0) {
                    mBundleFromHome.putString("endDate", mCurrentDate);
                    mBundleFromHome.putString("startDate", mFromtDate);
                    mBundleFromHome.putInt("category", 1);
                    mBundleFromHome.putInt("modelOne", NewOrderModelOne);
                    mBundleFromHome.putInt("modelTwo", NewOrderModelTwo);
                    mBundleFromHome.putInt("dateFieldType", 1);
                    mBundleFromHome.putInt("statusM1", NewOrderModelOneStarus1);
                    mBundleFromHome.putInt("statusM2", NewOrderModelOneStarus2);
                    mBundleFromHome.putInt("InsideDhakabyMerchant",InsideDhakaNewOrderbyMerchant);
                    mBundleFromHome.putInt("OutSideDhakabyMerchant",OutSideDhakaNewOrderbyMerchant);
                    mBundleFromHome.putInt("InsideDhakabyBelrirex",InsideDhakaNewOrderbyBelrirex);
                    mBundleFromHome.putInt("OutSideDhakabyBelrirex",OutSideDhakaNewOrderbyBelrirex);

                    String fragmentTag = ModuleChooserDialog.getFragmentTag();
                    ModuleChooserDialog dialog = ModuleChooserDialog.newInstance();
                    dialog.setArguments(mBundleFromHome);
                    dialog.show(getActivity().getSupportFragmentManager().beginTransaction(),
                            fragmentTag);
                } else {
                    Toast.makeText(getActivity(), " ঢাকার ভেতর নতুন অর্ডার আপাতত নেই", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mDhakaOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTotalDhakaOutsideNewOrde > 0) {
                    mBundleFromHome.putString("endDate", mCurrentDate);
                    mBundleFromHome.putString("startDate", mFromtDate);
                    mBundleFromHome.putInt("category", 1);
                    mBundleFromHome.putInt("modelOne", NewOrderModelOne);
                    mBundleFromHome.putInt("modelTwo", NewOrderModelTwo);
                    mBundleFromHome.putInt("dateFieldType", 1);
                    mBundleFromHome.putInt("statusM1", NewOrderModelOneStarus1);
                    mBundleFromHome.putInt("statusM2", NewOrderModelOneStarus2);
                    mBundleFromHome.putInt("InsideDhakabyMerchant",InsideDhakaNewOrderbyMerchant);
                    mBundleFromHome.putInt("OutSideDhakabyMerchant",OutSideDhakaNewOrderbyMerchant);
                    mBundleFromHome.putInt("InsideDhakabyBelrirex",InsideDhakaNewOrderbyBelrirex);
                    mBundleFromHome.putInt("OutSideDhakabyBelrirex",OutSideDhakaNewOrderbyBelrirex);

                    String fragmentTag = ModuleChooserDialog.getFragmentTag();
                    ModuleChooserDialog dialog = ModuleChooserDialog.newInstance();
                    dialog.setArguments(mBundleFromHome);
                    dialog.show(getActivity().getSupportFragmentManager().beginTransaction(),
                            fragmentTag);
                } else {
                    Toast.makeText(getActivity(), " ঢাকার বাইরে নতুন অর্ডার আপাতত নেই", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mLinearLayoutProcessedOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTotalProcessedOrder > 0) {
                    mBundleFromHome.putString("endDate", mCurrentDate);
                    mBundleFromHome.putString("startDate", mFromtDate);
                    // Unlike category 1, the statuses here are Strings, so the receiving screen
                    // has to read statusM1 and statusM2 with the type that matches the category.
                    mBundleFromHome.putInt("category", 2);
                    mBundleFromHome.putInt("modelOne", ProcessedOrderModelOne);
                    mBundleFromHome.putInt("modelTwo", ProcessedOrderModelTwo);
                    mBundleFromHome.putInt("dateFieldType", 1);
                    mBundleFromHome.putString("statusM1", ProcessedOrderModelOneStatus1);
                    mBundleFromHome.putString("statusM2", ProcessedOrderModelTwoStatus2);
                    mBundleFromHome.putInt("InsideDhakabyMerchant",InsideDhakaProcessedOrderbyMerchant);
                    mBundleFromHome.putInt("OutSideDhakabyMerchant",OutSideDhakaProcessedOrderbyMerchant);
                    mBundleFromHome.putInt("InsideDhakabyBelrirex",InsideDhakaProcessedOrderbyBelrirex);
                    mBundleFromHome.putInt("OutSideDhakabyBelrirex",OutSideDhakaProcessedOrderbyBelrirex);

                    String fragmentTag = ModuleChooserDialog.getFragmentTag();
                    ModuleChooserDialog dialog = ModuleChooserDialog.newInstance();
                    dialog.setArguments(mBundleFromHome);
                    dialog.show(getActivity().getSupportFragmentManager().beginTransaction(),
                            fragmentTag);
                } else {
                    Toast.makeText(getActivity(), "প্রক্রি\u09dfাধীন অর্ডার আপাতত নেই", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mLinearLayoutOnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTotalOnDeliveryOrder > 0) {
                    mBundleFromHome.putString("endDate", mCurrentDate);
                    mBundleFromHome.putString("startDate", mFromtDate);
                    mBundleFromHome.putInt("category", 3);
                    mBundleFromHome.putInt("modelOne", DeliveryOrderModelOne);
                    mBundleFromHome.putInt("modelTwo", DeliveryOrderModelTwo);
                    mBundleFromHome.putInt("dateFieldType", 1);
                    mBundleFromHome.putString("statusM1", DeliveryOrderModelOneStatus1);
                    mBundleFromHome.putString("statusM2", DeliveryOrderModelTwoStatus2);
                    mBundleFromHome.putInt("InsideDhakabyMerchant",InsideDhakaOnDeliveryByMerchant);
                    mBundleFromHome.putInt("OutSideDhakabyMerchant",OutSideDhakaOnDeliveryByMerchant);
                    mBundleFromHome.putInt("InsideDhakabyBelrirex",InsideDhakaOnDeliveryByBelriRex);
                    mBundleFromHome.putInt("OutSideDhakabyBelrirex",OutSideDhakaOnDeliveryByBelriRex);

                    String fragmentTag = ModuleChooserDialog.getFragmentTag();
                    ModuleChooserDialog dialog = ModuleChooserDialog.newInstance();
                    dialog.setArguments(mBundleFromHome);
                    dialog.show(getActivity().getSupportFragmentManager().beginTransaction(),
                            fragmentTag);
                } else {
                    Toast.makeText(getActivity(), "কুরি\u09dfারে আপাতত অর্ডার নেই", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mLinearLayoutBeforeCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTotalBeforeCancelOrder > 0) {
                    mBundleFromHome.putString("endDate", mCurrentDate);
                    mBundleFromHome.putString("startDate", mFromtDate);
                    mBundleFromHome.putInt("category", 4);
                    mBundleFromHome.putInt("modelOne", BeforeCancelOrderModelOne);
                    mBundleFromHome.putInt("modelTwo", BeforeCancelOrderModelTwo);
                    mBundleFromHome.putInt("dateFieldType", 1);
                    mBundleFromHome.putString("statusM1", BeforeCancelOrderModelOneStatus1);
                    mBundleFromHome.putString("statusM2", BeforeCancelOrderModelTwoStatus2);
                    mBundleFromHome.putInt("InsideDhakabyMerchant",InsideDhakaBeforeCancelOrderByMerchant);
                    mBundleFromHome.putInt("OutSideDhakabyMerchant",OutSideDhakaBeforeCancelOrderByMerchant);
                    mBundleFromHome.putInt("InsideDhakabyBelrirex",InsideDhakaBeforeCancelOrderByBelrirex);
                    mBundleFromHome.putInt("OutSideDhakabyBelrirex",OutSideDhakaBeforeCancelOrderByBelrirex);

                    String fragmentTag = ModuleChooserDialog.getFragmentTag();
                    ModuleChooserDialog dialog = ModuleChooserDialog.newInstance();
                    dialog.setArguments(mBundleFromHome);
                    dialog.show(getActivity().getSupportFragmentManager().beginTransaction(),
                            fragmentTag);
                } else {
                    Toast.makeText(getActivity(), " কুরি\u09dfারের আগে বাতিল অর্ডার আপাতত নেই", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The gate uses the after-shipment cancellation total, while modelOne, modelTwo and the
        // statuses come from the return-product module fields and the region counts from the
        // after-cancel fields.
        mLinearLayoutAfterCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTotalAfterCanceOrder > 0){
                    mBundleFromHome.putString("endDate", mCurrentDate);
                    mBundleFromHome.putString("startDate", mFromtDate);
                    mBundleFromHome.putInt("category", 5);
                    mBundleFromHome.putInt("modelOne", mReturnModelOne);
                    mBundleFromHome.putInt("modelTwo", mReturnModelTwo);
                    mBundleFromHome.putInt("dateFieldType", 1);
                    mBundleFromHome.putString("statusM1", mReturnModelOneStatus1);
                    mBundleFromHome.putString("statusM2", mReturnModelTwoStatus2);
                    mBundleFromHome.putInt("InsideDhakabyMerchant",InsideDhakaAfterCancebyMerchant);
                    mBundleFromHome.putInt("OutSideDhakabyMerchant",OutSideDhakaAfterCancebyMerchant);
                    mBundleFromHome.putInt("InsideDhakabyBelrirex",InsideDhakaNAfterCancebyBelrirex);
                    mBundleFromHome.putInt("OutSideDhakabyBelrirex",OutSideDhakaAfterCancebyBelrirex);

                    String fragmentTag = ModuleChooserDialog.getFragmentTag();
                    ModuleChooserDialog dialog = ModuleChooserDialog.newInstance();
                    dialog.setArguments(mBundleFromHome);
                    dialog.show(getActivity().getSupportFragmentManager().beginTransaction(),
                            fragmentTag);
                } else {
                    Toast.makeText(getActivity(), "রিটার্ন অর্ডার আপাতত নেই", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    /**
     * Issues two independent requests for the dues and accrual totals. A zero total hides its card
     * and any other total is shown with comma grouping. Only a dues failure raises the Snackbar.
     */
    private void duesAccrualAmount() {
        mDealsfeedInterface.getDuesAmount(mProfileId).enqueue(new Callback<DuesAccrualPayModel>() {
            @Override
            public void onResponse(Call<DuesAccrualPayModel> call, Response<DuesAccrualPayModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    int duesAmount = response.body().getmTotalAmount();
                    if (response.body().getmTotalAmount() == 0) {
                        mCardViewDuesMoney.setVisibility(View.GONE);
                    } else {
                        mCardViewDuesMoney.setVisibility(View.VISIBLE);
                        // includeCommaSeparator runs before toBanglaDigit, so grouping is applied
                        // to plain digits and the separators survive conversion.
                        mTextViewDuesAmount.setText(DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparator(duesAmount))));
                    }
                }
            }

            @Override
            public void onFailure(Call<DuesAccrualPayModel> call, Throwable t) {
                netWorkCheck();
            }
        });


        mDealsfeedInterface.getAccrualAmount(mProfileId).enqueue(new Callback<DuesAccrualPayModel>() {
            @Override
            public void onResponse(Call<DuesAccrualPayModel> call, Response<DuesAccrualPayModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    int accrualAmount = response.body().getmTotalAmount();


                    if (response.body().getmTotalAmount() == 0) {
                        mCardViewAccrualMoney.setVisibility(View.GONE);
                    } else {
                        mCardViewAccrualMoney.setVisibility(View.VISIBLE);
                        mTextViewAccrualAmount.setText(DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparator(response.body().getmTotalAmount()))));

                    }
                }
            }

            @Override
            public void onFailure(Call<DuesAccrualPayModel> call, Throwable t) {

            }
        });
    }

    /**
     * Opens OrderManagementFragment with the shared bundle as its arguments and replaces the home
     * container; the back-stack entry is named by the tag.
     */
    private void toDealsFeed() {
        String fragmentTag = OrderManagementFragment.getFragmentTag();
        OrderManagementFragment mdealsFragment = OrderManagementFragment.newInstance();
        mdealsFragment.setArguments(mBundleFromHome);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.containerHome, mdealsFragment, fragmentTag);
        fragmentTransaction.addToBackStack(fragmentTag);
        fragmentTransaction.commit();
    }

    /**
     * Wires the good and bad review boxes to ReviewDetailsFragment, passing the list, a "Yes" or
     * "No" flag and a colour, or shows a toast when the list is empty.
     */
    private void reviewdetails() {
        mLinearLayoutGoodReviewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mGoodReviewList.size() > 0) {
                    String fragmentTag = ReviewDetailsFragment.getFragmentTag();
                    ReviewDetailsFragment mReviewDetailsFragment = ReviewDetailsFragment.newInstance(mGoodReviewList, "Yes", "#72B861");

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerHome, mReviewDetailsFragment, fragmentTag);
                    fragmentTransaction.addToBackStack(fragmentTag);
                    fragmentTransaction.commit();
                } else {
                    Toast.makeText(getActivity(), "ভাল রিভিউ এখন নেই", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mLinearLayoutBadReviewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mBadReviewList.size() > 0) {
                    String fragmentTag = ReviewDetailsFragment.getFragmentTag();
                    ReviewDetailsFragment mReviewDetailsFragment = ReviewDetailsFragment.newInstance(mBadReviewList, "No", "#F26750");

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerHome, mReviewDetailsFragment, fragmentTag);
                    fragmentTransaction.addToBackStack(fragmentTag);
                    fragmentTransaction.commit();
                } else {
                    Toast.makeText(getActivity(), "খারাপ রিভিউ এখন নেই", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Refreshes the accrual detail list used by the accrual card click. Clearing and refilling
     * keeps the same list object, so a details fragment already holding it sees the new entries.
     */
    private void fetchAccrualDetails() {
        mDealsfeedInterface.getAccrualDetails(mProfileId).enqueue(new Callback<List<MerchantAccrualDetailsPayLoadModel>>() {
            @Override
            public void onResponse(Call<List<MerchantAccrualDetailsPayLoadModel>> call, Response<List<MerchantAccrualDetailsPayLoadModel>> response) {
                if (response.isSuccessful()) {
                    if (mMerchantAccrualDetailsList != null) {
                        mMerchantAccrualDetailsList.clear();
                    }
                    mMerchantAccrualDetailsList.addAll(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<MerchantAccrualDetailsPayLoadModel>> call, Throwable t) {
                netWorkCheck();
            }
        });
    }

    /**
     * Refreshes the dues detail list used by the dues card click. The reference is swapped only
     * for a non-empty body, so the card keeps opening with the last non-empty data.
     */
    private void fetchDuesDetails() {
        mDealsfeedInterface.getDuesDetails(mProfileId).enqueue(new Callback<List<MerchantDuesDetailsPayLoadModel>>() {
            @Override
            public void onResponse(Call<List<MerchantDuesDetailsPayLoadModel>> call, Response<List<MerchantDuesDetailsPayLoadModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body().size() != 0) {
                        mMerchantDuesDetailsList = response.body();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MerchantDuesDetailsPayLoadModel>> call, Throwable t) {
                netWorkCheck();
            }
        });
    }

    /**
     * Counts today's new orders over a one-day window. The local mCurrentDate shadows the field,
     * so the dashboard's thirty-day window is left untouched.
     */
    private void todaysOrder() {

        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar cal = Calendar.getInstance();
        String mCurrentDate = formatter.format(cal.getTime());
        cal.add(Calendar.DATE, 1);
        String mCurrentDateNextDay = formatter.format(cal.getTime());

        Log.e("model", mCurrentDate + " " + mCurrentDateNextDay);
        merchantProductInformationInterface.getMerchantProductInformation(new MerchantProductInformationRequestBody(mProfileId, mCurrentDate, mCurrentDateNextDay)).enqueue(new Callback<MerchantProductInformationPayloadModel>() {
            @Override
            public void onResponse(Call<MerchantProductInformationPayloadModel> call, Response<MerchantProductInformationPayloadModel> response) {
                if (response.isSuccessful() && response.body() != null) {

                    int mTodaysOrderModOne = 0;
                    int mTodaysOrderModTwo = 0;

                    // Each module string has the form count#status and only the count is used. For
                    // example, "7#a" and "3#b" give 7 + 3 = 10. A string without "#" counts as
                    // zero.
                    String output6 = response.body().getmNewOrderModuleOne();
                    if (output6.contains("#")) {
                        String[] mTodaysOrderModOneVal = output6.split("#");
                        String mTodaysOrderModOneStatusVal6 = mTodaysOrderModOneVal[1];
                        mTodaysOrderModOne = Integer.parseInt(mTodaysOrderModOneVal[0]);
                    }

                    String output7 = response.body().getmNewOrderModuleTwo();
                    if (output7.contains("#")) {
                        String[] mTodaysOrderModTwoVal = output7.split("#");
                        String mTodaysOrderModTwoStatusVal7 = mTodaysOrderModTwoVal[1];
                        mTodaysOrderModTwo = Integer.parseInt(mTodaysOrderModTwoVal[0]);
                    }

                    int mTodaysTotalOrder = (mTodaysOrderModOne + mTodaysOrderModTwo);
                    mTextViewTodaysOrder.setText(DigitConverter.toBanglaDigit(String.valueOf(mTodaysTotalOrder)));


                }
            }

            @Override
            public void onFailure(Call<MerchantProductInformationPayloadModel> call, Throwable t) {
                netWorkCheck();
            }
        });
      
    }

    /**
     * Moves forward one day to tomorrow for the end date, then back 31 days, which lands thirty
     * days before today, for the start date. Formatting with Locale.US keeps the digits ASCII for
     * the request bodies.
     */
    private void getDateRange() {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar cal = Calendar.getInstance();

        cal.add(Calendar.DATE, 1);
        mCurrentDate = formatter.format(cal.getTime());

        cal.add(Calendar.DATE, -31);
        mFromtDate = formatter.format(cal.getTime());
    }

    /**
     * Loads top-selling products, keeps only entries with a positive total in response order, and
     * fills up to four thumbnails, three counters and the remaining-items text.
     */
    private void topSellingProduct() {
        try {
            topProductSellingImageRequest = merchantProductInformationInterface.getTopSellingProducts(new TopSellingProductsRequestBody(mProfileId, 50));
            topProductSellingImageRequest.enqueue(new Callback<List<TopSellingProductsPayloadModel>>() {
                @Override
                public void onResponse(Call<List<TopSellingProductsPayloadModel>> call, Response<List<TopSellingProductsPayloadModel>> response) {
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().size() != 0) {
                            // The list is cleared in place rather than replaced, so listeners and
                            // topSellingProductDetails keep reading the same object.
                            if (mTopSellingList != null) {
                                mTopSellingList.clear();
                            }
                            int position = 0;
                            for (TopSellingProductsPayloadModel object : response.body()) {
                                // Only entries with a positive total are kept, and position tracks
                                // the next free index, so the kept entries stay in response order
                                // with no gaps.
                                if (object.getmTotal() > 0) {
                                    mTopSellingList.add(position,
                                            new TopSellingProductsPayloadModel(object.getmProfileId(),
                                                    object.getmDealId(), object.getmDealTitle(),
                                                    object.getmFolderName(), object.getmAccountsTitle(),
                                                    object.getmDealPrice(), object.getmCompanyName(), object.getmTotal()));
                                    position++;
                                }
                            }


                            // Click listeners are attached only for ranks that exist in the
                            // filtered list. Each listener reads the list again when clicked, so
                            // it opens whatever entry holds that rank at that moment.
                            if (mTopSellingList.size() >= 1) {
                                mTextViewFirstOneCount.setText(DigitConverter.toBanglaDigit(String.valueOf(mTopSellingList.get(0).getmTotal())));
                                mCircleImageTopProductOne.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                        transaction.replace(R.id.containerHome, ProductDetailsTopSellingFragment.newInstance(mTopSellingList.get(0).getmDealId()));
                                        transaction.addToBackStack(null);
                                        transaction.commit();
                                    }
                                });

                            }

                            if (mTopSellingList.size() >= 2) {
                                mTextViewSecondCount.setText(DigitConverter.toBanglaDigit(String.valueOf(mTopSellingList.get(1).getmTotal())));
                                mCircleImageTopProductTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                        transaction.replace(R.id.containerHome, ProductDetailsTopSellingFragment.newInstance(mTopSellingList.get(1).getmDealId()));
                                        transaction.addToBackStack(null);
                                        transaction.commit();
                                    }
                                });

                            }


                            if (mTopSellingList.size() >= 3) {
                                mTextViewThirdCount.setText(DigitConverter.toBanglaDigit(String.valueOf(mTopSellingList.get(2).getmTotal())));
                                mCircleImageTopProductThree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                        transaction.replace(R.id.containerHome, ProductDetailsTopSellingFragment.newInstance(mTopSellingList.get(2).getmDealId()));
                                        transaction.addToBackStack(null);
                                        transaction.commit();
                                    }
                                });
                            }


                            // An image loads only when its folder name is present. Showing a later
                            // rank's container also shows every earlier container, so the top
                            // three fill from the left.
                            if (mTopSellingList.size() >= 1) {
                                if (mTopSellingList.get(0).getmFolderName() != null) {
                                    Glide.with(getActivity())
                                            .load(IMAGE_LINK + mTopSellingList.get(0).getmFolderName() + IMAGE_EXTENSION)
                                            .into(mCircleImageTopProductOne);
                                    mPerformingProductOne.setVisibility(View.VISIBLE);
                                }
                            }

                            if (mTopSellingList.size() >= 2) {
                                if (mTopSellingList.get(1).getmFolderName() != null) {
                                    Glide.with(getActivity())
                                            .load(IMAGE_LINK + mTopSellingList.get(1).getmFolderName() + IMAGE_EXTENSION)
                                            .into(mCircleImageTopProductTwo);
                                    mPerformingProductOne.setVisibility(View.VISIBLE);
                                    mPerformingProductTwo.setVisibility(View.VISIBLE);
                                }
                            }

                            if (mTopSellingList.size() >= 3) {
                                if (mTopSellingList.get(2).getmFolderName() != null) {
                                    Glide.with(getActivity())
                                            .load(IMAGE_LINK + mTopSellingList.get(2).getmFolderName() + IMAGE_EXTENSION)
                                            .into(mCircleImageTopProductThree);
                                    mPerformingProductOne.setVisibility(View.VISIBLE);
                                    mPerformingProductTwo.setVisibility(View.VISIBLE);
                                    mPerformingProductThree.setVisibility(View.VISIBLE);
                                }
                            }

                            if (mTopSellingList.size() >= 4) {
                                if (mTopSellingList.get(3).getmFolderName() != null) {
                                    Glide.with(getActivity())
                                            .load(IMAGE_LINK + mTopSellingList.get(3).getmFolderName() + IMAGE_EXTENSION)
                                            .into(mCircleImageTopProductFour);
                                }
                            }

                            // This check uses the raw response size, not the filtered list, so a
                            // response with four items of which only two are kept still shows the
                            // see-all area.
                            if (response.body().size() <= 3) {
                                mRelativeLayoutCirclImage.setVisibility(View.GONE);
                            }

                            // Counts the products beyond the first three. For example, seven kept
                            // entries show "+4", exactly three show "+0", and fewer than three
                            // leave the text unchanged.
                            int othersSize = mTopSellingList.size() - 3;
                            if (othersSize >= 0) {
                                mTextViewRestOfTotalProduct.setText("+" + DigitConverter.toBanglaDigit(String.valueOf(mTopSellingList.size() - 3)));
                            }
                        } else {
                            // A successful but empty response hides the whole top-product block.
                            mRelativeLayoutProduct.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<TopSellingProductsPayloadModel>> call, Throwable t) {
                    netWorkCheck();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the full top-selling list screen with the current mTopSellingList, or shows a toast
     * when the list is null or empty at click time.
     */
    private void topSellingProductDetails() {
        mRelativeLayoutCirclImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTopSellingList != null && mTopSellingList.size() != 0) {
                    String fragmentTag = TopSellingProductDetailsFragment.getFragmentTag();
                    TopSellingProductDetailsFragment mTopSellingFragment = TopSellingProductDetailsFragment.newInstance(mTopSellingList);

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerHome, mTopSellingFragment, fragmentTag);
                    fragmentTransaction.addToBackStack(fragmentTag);
                    fragmentTransaction.commit();
                } else {
                    Toast.makeText(getActivity(), " টপ বিক্রিত প্রোডাক্ট আপাতত নেই", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Parses the thirty-day product-information response into every order-category field, updates
     * the category views and rates, and then requests the return and before-courier images with
     * the statuses it has just parsed.
     */
    private void merchantProductInformation() {
        merchantProductInformationInterface.getMerchantProductInformation(new MerchantProductInformationRequestBody(mProfileId, mFromtDate, mCurrentDate)).enqueue(new Callback<MerchantProductInformationPayloadModel>() {
            @Override
            public void onResponse(Call<MerchantProductInformationPayloadModel> call, Response<MerchantProductInformationPayloadModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                        // Both rates start at zero for each response, so a parse failure before
                        // they are computed leaves zero values that are never displayed, because
                        // the display code comes later in the same try block.
                        double mReturnRate = 0;
                        double mCancelBeforeRate = 0;


                    // Any exception, such as a null module string or a non-numeric count, ends
                    // parsing at that point. Fields parsed earlier keep their new values, later
                    // ones keep their previous values, and the views below are left as they were.
                    try {

                        /* for new order */
                        String mInSideDhakaNewOrderM1 = response.body().getmInSideDhakaNewOrderM1();
                        // Splits count#status and keeps only the count. For example, "12#5" sets
                        // the field to 12, and the status part is read but not used for the region
                        // counters.
                        if (mInSideDhakaNewOrderM1.contains("#")){
                            String[] mInSideDhakaNewOrderM1Val = mInSideDhakaNewOrderM1.split("#");
                            String mInSideDhakaNewOrderM1ModValStatus19 = mInSideDhakaNewOrderM1Val[1];
                            InsideDhakaNewOrderbyMerchant = Integer.parseInt(mInSideDhakaNewOrderM1Val[0]);
                        }

                        String outSideDhakaNewOrderM1 = response.body().getOutSideDhakaNewOrderM1();
                        if (outSideDhakaNewOrderM1.contains("#")) {

                            String[] mOutSideDhakaNewOrderM1Val = outSideDhakaNewOrderM1.split("#");
                            String mOutSideDhakaNewOrderM1ModValStatus22 = mOutSideDhakaNewOrderM1Val[1];
                            OutSideDhakaNewOrderbyMerchant = Integer.parseInt(mOutSideDhakaNewOrderM1Val[0]);
                        }

                        String inSideDhakaNewOrderM2 = response.body().getInSideDhakaNewOrderM2();

                        if (inSideDhakaNewOrderM2.contains("#")) {

                            String[] mInSideDhakaNewOrderM2Val = inSideDhakaNewOrderM2.split("#");
                            String mInSideDhakaNewOrderM2ModValStatus26 = mInSideDhakaNewOrderM2Val[1];
                            InsideDhakaNewOrderbyBelrirex = Integer.parseInt(mInSideDhakaNewOrderM2Val[0]);
                        }

                        String outSideDhakaNewOrderM2 = response.body().getOutSideDhakaNewOrderM2();

                        if (outSideDhakaNewOrderM2.contains("#")) {

                            String[] mOutSideDhakaNewOrderM2Val = outSideDhakaNewOrderM2.split("#");
                            String mOutSideDhakaNewOrderM2ModValStatus25 = mOutSideDhakaNewOrderM2Val[1];
                            OutSideDhakaNewOrderbyBelrirex = Integer.parseInt(mOutSideDhakaNewOrderM2Val[0]);
                        }

                        // These region totals gate the two region box clicks in orderCategory.
                        mTotalDhakaInNewOrder = InsideDhakaNewOrderbyMerchant + InsideDhakaNewOrderbyBelrirex;
                        mTotalDhakaOutsideNewOrde = OutSideDhakaNewOrderbyMerchant + OutSideDhakaNewOrderbyBelrirex;

                        // Shows the same sums as the totals above, with comma grouping applied
                        // before digit conversion.
                        mTextViewInDhakaNewOrder.setText(DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparator((InsideDhakaNewOrderbyMerchant +InsideDhakaNewOrderbyBelrirex)))));
                        mTextViewOutsideDhakaNewOrder.setText(DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparator((OutSideDhakaNewOrderbyMerchant +OutSideDhakaNewOrderbyBelrirex)))));

                        // Processed-order region counts, parsed the same way; they fill the four
                        // bundle region keys for category 2.
                        String inSideDhakaProcessedOrderM1 = response.body().getInSideDhakaProcessedOrderM1();
                        if (inSideDhakaProcessedOrderM1.contains("#")) {

                            String[] mInSideDhakaProcessedOrderM1Val = inSideDhakaProcessedOrderM1.split("#");
                            String mInSideDhakaProcessedOrderM1ModValStatus62 = mInSideDhakaProcessedOrderM1Val[1];
                            InsideDhakaProcessedOrderbyMerchant = Integer.parseInt(mInSideDhakaProcessedOrderM1Val[0]);
                        }

                        String outSideDhakaProcessedOrderM1 = response.body().getOutSideDhakaProcessedOrderM1();
                        if (outSideDhakaProcessedOrderM1.contains("#")) {

                            String[] mOutSideDhakaProcessedOrderM1Val = outSideDhakaProcessedOrderM1.split("#");
                            String mOutSideDhakaProcessedOrderM1ModVal = mOutSideDhakaProcessedOrderM1Val[1];
                            OutSideDhakaProcessedOrderbyMerchant = Integer.parseInt(mOutSideDhakaProcessedOrderM1Val[0]);
                        }

                        String inSideDhakaProcessedOrderM2 = response.body().getInSideDhakaProcessedOrderM2();
                        if (inSideDhakaProcessedOrderM2.contains("#")) {

                            String[] mInSideDhakaProcessedOrderM2Val = inSideDhakaProcessedOrderM2.split("#");
                            String mInSideDhakaProcessedOrderM2ModVal = mInSideDhakaProcessedOrderM2Val[1];
                            InsideDhakaProcessedOrderbyBelrirex = Integer.parseInt(mInSideDhakaProcessedOrderM2Val[0]);
                        }

                        String outSideDhakaProcessedOrderM2 = response.body().getOutSideDhakaProcessedOrderM2();
                        if (outSideDhakaProcessedOrderM2.contains("#")) {
                            String[] mOutSideDhakaProcessedOrderM2Val = outSideDhakaProcessedOrderM2.split("#");
                            String mOutSideDhakaProcessedOrderM2ModVal = mOutSideDhakaProcessedOrderM2Val[1];
                            OutSideDhakaProcessedOrderbyBelrirex = Integer.parseInt(mOutSideDhakaProcessedOrderM2Val[0]);
                        }
                        /* for on delivery */
                        String inSideDhakaOnDeliveryOrderM1 = response.body().getInSideDhakaOnDeliveryOrderM1();
                        // On-delivery region counts, feeding the region keys for category 3.
                        if (inSideDhakaOnDeliveryOrderM1.contains("#")) {

                            String[] mInSideDhakaOnDeliveryOrderM1Val = inSideDhakaOnDeliveryOrderM1.split("#");
                            String mInSideDhakaOnDeliveryOrderM1ModVal = mInSideDhakaOnDeliveryOrderM1Val[1];
                            InsideDhakaOnDeliveryByMerchant = Integer.parseInt(mInSideDhakaOnDeliveryOrderM1Val[0]);
                        }

                        String outSideDhakaOnDeliveryOrderM1 = response.body().getOutSideDhakaOnDeliveryOrderM1();
                        if (outSideDhakaOnDeliveryOrderM1.contains("#")) {
                            String[] mOutSideDhakaOnDeliveryOrderM1Val = outSideDhakaOnDeliveryOrderM1.split("#");
                            String mOutSideDhakaOnDeliveryOrderM1ModVal = mOutSideDhakaOnDeliveryOrderM1Val[1];
                            OutSideDhakaOnDeliveryByMerchant = Integer.parseInt(mOutSideDhakaOnDeliveryOrderM1Val[0]);
                        }

                        String inSideDhakaOnDeliveryOrderM2 = response.body().getInSideDhakaOnDeliveryOrderM2();

                        if (inSideDhakaOnDeliveryOrderM2.contains("#")) {
                            String[] mInSideDhakaOnDeliveryOrderM2Val = inSideDhakaOnDeliveryOrderM2.split("#");
                            String mInSideDhakaOnDeliveryOrderM2ModVal = mInSideDhakaOnDeliveryOrderM2Val[1];
                            InsideDhakaOnDeliveryByBelriRex = Integer.parseInt(mInSideDhakaOnDeliveryOrderM2Val[0]);
                        }

                        String outSideDhakaOnDeliveryOrderM2 = response.body().getOutSideDhakaOnDeliveryOrderM2();
                        if (outSideDhakaOnDeliveryOrderM2.contains("#")) {

                            String[] mOutSideDhakaOnDeliveryOrderM2Val = outSideDhakaOnDeliveryOrderM2.split("#");
                            String mOutSideDhakaOnDeliveryOrderM2ModVal = mOutSideDhakaOnDeliveryOrderM2Val[1];
                            OutSideDhakaOnDeliveryByBelriRex = Integer.parseInt(mOutSideDhakaOnDeliveryOrderM2Val[0]);
                        }

                        // Region counts for cancellations before shipment, feeding the region keys
                        // for category 4.
                        String inSideDhakaCancelBeforeShipmentOrderM1 = response.body().getInSideDhakaCancelBeforeShipmentOrderM1();
                        if (inSideDhakaCancelBeforeShipmentOrderM1.contains("#")) {

                            String[] mInSideDhakaCancelBeforeShipmentOrderM1Val = inSideDhakaCancelBeforeShipmentOrderM1.split("#");
                            String mInSideDhakaCancelBeforeShipmentOrderM1ModVal = mInSideDhakaCancelBeforeShipmentOrderM1Val[1];
                            InsideDhakaBeforeCancelOrderByMerchant = Integer.parseInt(mInSideDhakaCancelBeforeShipmentOrderM1Val[0]);
                        }

                        String outSideDhakaCancelBeforeShipmentOrderM1 = response.body().getOutSideDhakaCancelBeforeShipmentOrderM1();
                        if (outSideDhakaCancelBeforeShipmentOrderM1.contains("#")) {

                            String[] mOutSideDhakaCancelBeforeShipmentOrderM1Val = outSideDhakaCancelBeforeShipmentOrderM1.split("#");
                            String mOutSideDhakaCancelBeforeShipmentOrderM1ModVal = mOutSideDhakaCancelBeforeShipmentOrderM1Val[1];
                            OutSideDhakaBeforeCancelOrderByMerchant = Integer.parseInt(mOutSideDhakaCancelBeforeShipmentOrderM1Val[0]);
                        }

                        String inSideDhakaCancelBeforeShipmentOrderM2 = response.body().getInSideDhakaCancelBeforeShipmentOrderM2();
                        if (inSideDhakaCancelBeforeShipmentOrderM2.contains("#")) {

                            String[] mInSideDhakaCancelBeforeShipmentOrderM2Val = inSideDhakaCancelBeforeShipmentOrderM2.split("#");
                            String mInSideDhakaCancelBeforeShipmentOrderM2ModVal = mInSideDhakaCancelBeforeShipmentOrderM2Val[1];
                            InsideDhakaBeforeCancelOrderByBelrirex = Integer.parseInt(mInSideDhakaCancelBeforeShipmentOrderM2Val[0]);
                        }

                        String outSideDhakaCancelBeforeShipmentOrderM2 = response.body().getOutSideDhakaCancelBeforeShipmentOrderM2();
                        if (outSideDhakaCancelBeforeShipmentOrderM2.contains("#")) {

                            String[] mOutSideDhakaCancelBeforeShipmentOrderM2Val = outSideDhakaCancelBeforeShipmentOrderM2.split("#");
                            String mOutSideDhakaCancelBeforeShipmentOrderM2ModVal = mOutSideDhakaCancelBeforeShipmentOrderM2Val[1];
                            OutSideDhakaBeforeCancelOrderByBelrirex = Integer.parseInt(mOutSideDhakaCancelBeforeShipmentOrderM2Val[0]);
                        }



                        // Region counts for cancellations after shipment, feeding the region keys
                        // for category 5.
                        String inSideDhakaCancelAfterShipmentOrderM1 = response.body().getInSideDhakaCancelAfterShipmentOrderM1();
                        if (inSideDhakaCancelAfterShipmentOrderM1.contains("#")) {

                            String[] mInSideDhakaCancelAfterShipmentOrderM1Val = inSideDhakaCancelAfterShipmentOrderM1.split("#");
                            String mInSideDhakaCancelAfterShipmentOrderM1ModVal = mInSideDhakaCancelAfterShipmentOrderM1Val[1];
                            InsideDhakaAfterCancebyMerchant = Integer.parseInt(mInSideDhakaCancelAfterShipmentOrderM1Val[0]);
                        }

                        String outSideDhakaCancelAfterShipmentOrderM1 = response.body().getOutSideDhakaCancelAfterShipmentOrderM1();
                        if (outSideDhakaCancelAfterShipmentOrderM1.contains("#")) {

                            String[] mOutSideDhakaCancelAfterShipmentOrderM1Val = outSideDhakaCancelAfterShipmentOrderM1.split("#");
                            String mOutSideDhakaCancelAfterShipmentOrderM1ModVal = mOutSideDhakaCancelAfterShipmentOrderM1Val[1];
                            OutSideDhakaAfterCancebyMerchant = Integer.parseInt(mOutSideDhakaCancelAfterShipmentOrderM1Val[0]);
                        }

                        String inSideDhakaCancelAfterShipmentOrderM2 = response.body().getInSideDhakaCancelAfterShipmentOrderM2();
                        if (inSideDhakaCancelAfterShipmentOrderM2.contains("#")) {

                            String[] mInSideDhakaCancelAfterShipmentOrderM2Val = inSideDhakaCancelAfterShipmentOrderM2.split("#");
                            String mInSideDhakaCancelAfterShipmentOrderM2ModVal = mInSideDhakaCancelAfterShipmentOrderM2Val[1];
                            InsideDhakaNAfterCancebyBelrirex = Integer.parseInt(mInSideDhakaCancelAfterShipmentOrderM2Val[0]);
                        }

                        String outSideDhakaCancelAfterShipmentOrderM2 = response.body().getOutSideDhakaCancelAfterShipmentOrderM2();
                        if (outSideDhakaCancelAfterShipmentOrderM2.contains("#")) {
                            String[] mOutSideDhakaCancelAfterShipmentOrderM2Val = outSideDhakaCancelAfterShipmentOrderM2.split("#");
                            String mOutSideDhakaCancelAfterShipmentOrderM2ModVal = mOutSideDhakaCancelAfterShipmentOrderM2Val[1];
                            OutSideDhakaAfterCancebyBelrirex = Integer.parseInt(mOutSideDhakaCancelAfterShipmentOrderM2Val[0]);
                        }

                        // The total arrives as text that may contain a decimal part. It is parsed
                        // as a double, kept for the rate divisions, and truncated into
                        // mTotalOrder, so "120.0" becomes 120.
                        String totalOrdersString = response.body().getmTotalOrders();
                        double mTotalOrder2 = Double.parseDouble(totalOrdersString);
                        mTotalOrder = (int) mTotalOrder2;

                        // Unlike the region fields, the return modules keep their status text,
                        // because it is later joined into the image request's status filter.
                        String output4 = response.body().getmRTOProductModuleOne();
                        if (output4.contains("#")) {
                            String[] mReturnModOneStatusVal = output4.split("#");
                            mReturnModelOneStatus1 = mReturnModOneStatusVal[1];

                            mReturnModelOne = Integer.parseInt(mReturnModOneStatusVal[0]);
                        }

                        String output5 = response.body().getmRTOProductModuleTwo();
                        if (output5.contains("#")) {
                            String[] mReturnModTwoStatudVal = output5.split("#");
                            mReturnModelTwoStatus2 = mReturnModTwoStatudVal[1];
                            mReturnModelTwo = Integer.parseInt(mReturnModTwoStatudVal[0]);
                        }

                        int mReturnNOOne = (mReturnModelOne + mReturnModelTwo);
                        double mReturnNoTwo = Double.valueOf(mReturnNOOne);
                        // Return rate in percent, forced to zero when there are no orders. For
                        // example, 3 returns out of 60 orders give 5.0, displayed as "5 %".
                        mReturnRate = mTotalOrder2 == 0 ? 0 : ((mReturnNoTwo / mTotalOrder2) * 100);



                        // The new-order statuses are parsed as ints, so a non-numeric status part
                        // throws here and stops everything after this point.
                        String output9 = response.body().getmNewOrderModuleOne();
                        if (output9.contains("#")) {
                            String[] mAllOrderMod99 = output9.split("#");
                            NewOrderModelOneStarus1 = Integer.parseInt(mAllOrderMod99[1]);
                            NewOrderModelOne = Integer.parseInt(mAllOrderMod99[0]);
                        }

                        String output10 = response.body().getmNewOrderModuleTwo();
                        if (output10.contains("#")) {
                            String[] mAllOrderMod100 = output10.split("#");
                            NewOrderModelOneStarus2 = Integer.parseInt(mAllOrderMod100[1]);
                            NewOrderModelTwo = Integer.parseInt(mAllOrderMod100[0]);
                        }
                        mTotalNewOrder = (NewOrderModelOne + NewOrderModelTwo);

                        // Shows the recent-order image row when there are new orders. Nothing here
                        // hides it again when the count later drops to zero.
                        if (mTotalNewOrder > 0){
                            mRecyclerViewNewORderCircleImageView.setVisibility(View.VISIBLE);
                        }
                        mTextViewNewOrderModuleOne.setText(DigitConverter.toBanglaDigit(String.valueOf(NewOrderModelOne)));
                        mTextViewNewOrderModuleTwo.setText(DigitConverter.toBanglaDigit(String.valueOf(NewOrderModelTwo)));
                        mTextViewTotalNewOrder.setText(DigitConverter.toBanglaDigit(String.valueOf(mTotalNewOrder)));


                        // On-delivery module counts and statuses; their sum gates the on-delivery
                        // click.
                        String output11 = response.body().getmOnDeliveryOrderModuleOne();
                        if (output11.contains("#")) {
                            String[] mOnDleiveryModelOne14 = output11.split("#");
                            DeliveryOrderModelOneStatus1 = mOnDleiveryModelOne14[1];
                            DeliveryOrderModelOne = Integer.parseInt(mOnDleiveryModelOne14[0]);
                        }

                        String output12 = response.body().getmOnDeliveryOrderModuleTwo();
                        if (output12.contains("#")) {
                            String[] mOnDleiveryModelTwo15 = output12.split("#");
                            DeliveryOrderModelTwoStatus2 = mOnDleiveryModelTwo15[1];
                            DeliveryOrderModelTwo = Integer.parseInt(mOnDleiveryModelTwo15[0]);
                        }

                        mTotalOnDeliveryOrder = (DeliveryOrderModelOne + DeliveryOrderModelTwo);
                        mTextViewOnDeliveryModuleOne.setText(DigitConverter.toBanglaDigit(String.valueOf(DeliveryOrderModelOne)));
                        mTextViewOnDeliveryModuleTwo.setText(DigitConverter.toBanglaDigit(String.valueOf(DeliveryOrderModelTwo)));
                        mTextViewTotalOnDelivery.setText(DigitConverter.toBanglaDigit(String.valueOf(mTotalOnDeliveryOrder)));


                        // Before-courier cancellation modules. Their statuses build the
                        // before-cancel image filter, and their sum gates the category 4 click.
                        String output13 = response.body().getmCancelBeforeShipmentOrderModuleOne();
                        if (output13.contains("#")) {
                            String[] mCancelBeforeOrderModOneVal = output13.split("#");
                            BeforeCancelOrderModelOneStatus1 = mCancelBeforeOrderModOneVal[1];
                            BeforeCancelOrderModelOne = Integer.parseInt(mCancelBeforeOrderModOneVal[0]);
                        }

                        String outputBeforeReturnModuleR = response.body().getCancelBeforeShipmentOrderModuleTwo();
                        if (outputBeforeReturnModuleR.contains("#")) {
                            String[] mCancelBeforeOrderModTwoVal = outputBeforeReturnModuleR.split("#");
                            BeforeCancelOrderModelTwoStatus2 = mCancelBeforeOrderModTwoVal[1];
                            BeforeCancelOrderModelTwo = Integer.parseInt(mCancelBeforeOrderModTwoVal[0]);
                        }

                        int mTotalBeforeCancelOrderOne = (BeforeCancelOrderModelOne + BeforeCancelOrderModelTwo);
                        double mTotalBeforeCancelOrderTwo = Double.valueOf(mTotalBeforeCancelOrderOne);
                        // Cancellation rate before courier handover, guarded against zero orders
                        // like the return rate. For example, 6 out of 120 gives 5.0.
                        mCancelBeforeRate = mTotalOrder2 == 0 ? 0 : ((mTotalBeforeCancelOrderTwo / mTotalOrder2) * 100);


                        mTotalBeforeCancelOrder = (BeforeCancelOrderModelOne + BeforeCancelOrderModelTwo);

                        // Both image requests use the statuses parsed from this response.
                        returnProductImages(mReturnModelOneStatus1 + "," + mReturnModelTwoStatus2);
                        beforecancelProductImage(BeforeCancelOrderModelOneStatus1 + "," + BeforeCancelOrderModelTwoStatus2);


                        mTextViewCancelBeforeKuriar.setText(DigitConverter.toBanglaDigit(String.valueOf(DigitConverter.includeCommaSeparator(mTotalBeforeCancelOrder))));

                        // After-shipment cancellation counts; only their sum is kept, and it gates
                        // the returns click.
                        String output17 = response.body().getmCancelAfterShipmentOrderModuleOne();
                        if (output17.contains("#")) {
                            String[] mCancelOrderModOneVal = output17.split("#");
                            String mCancelOrderModOneVal17 = mCancelOrderModOneVal[1];
                            AfterCanceOrderModelOne = Integer.parseInt(mCancelOrderModOneVal[0]);
                        }


                        String output18 = response.body().getmCancelAfterShipmentOrderModuleTwo();
                        if (output18.contains("#")) {
                            String[] mCancelOrderModTwoVal = output18.split("#");
                            String mCancelOrderModTwoVal18 = mCancelOrderModTwoVal[1];
                            AfterCanceOrderModelTwo = Integer.parseInt(mCancelOrderModTwoVal[0]);

                        }


                        mTotalAfterCanceOrder = (AfterCanceOrderModelOne + AfterCanceOrderModelTwo);


                        // Processed-order module counts and statuses; the sum and both parts are
                        // displayed and the sum gates the category 2 click.
                        String output15 = response.body().getmProcessedOrderModuleOne();
                        if (output15.contains("#")) {
                            String[] mProcessedOrderModelOne17 = output15.split("#");
                            ProcessedOrderModelOneStatus1 = mProcessedOrderModelOne17[1];
                            ProcessedOrderModelOne = Integer.parseInt(mProcessedOrderModelOne17[0]);
                        }

                        String output16 = response.body().getmProcessedOrderModuleTwo();
                        if (output16.contains("#")) {
                            String[] mProcessedOrderModTwo18 = output16.split("#");
                            ProcessedOrderModelTwoStatus2 = mProcessedOrderModTwo18[1];
                            ProcessedOrderModelTwo = Integer.parseInt(mProcessedOrderModTwo18[0]);
                        }

                        mTotalProcessedOrder = (ProcessedOrderModelOne + ProcessedOrderModelTwo);
                        mTextViewTotalOrderProcess.setText(DigitConverter.toBanglaDigit(String.valueOf(mTotalProcessedOrder)));
                        mTextViewOrderOnProcessModelOne.setText(DigitConverter.toBanglaDigit(String.valueOf(ProcessedOrderModelOne)));
                        mTextViewOrderOnProcessModelTwo.setText(DigitConverter.toBanglaDigit(String.valueOf(ProcessedOrderModelTwo)));

                        mTotalReturnProduct = (mReturnModelOne + mReturnModelTwo);
                        mTextViewReturnProductModuleOne.setText(DigitConverter.toBanglaDigit(String.valueOf(mTotalReturnProduct)));


                        // A rate of exactly zero, which includes zero total orders, hides the
                        // return section; otherwise the truncated rate is shown, so 7.9 appears as
                        // 7.
                        if (mReturnRate == 0) {
                            mainrelativelayoutReturnProduct.setVisibility(View.GONE);
                        } else {
                            mTextViewTotalReturnRate.setText(DigitConverter.toBanglaDigit(String.valueOf((int) mReturnRate)) + " %");
                        }

                        // Same rule for the before-courier rate and its section.
                        if (mCancelBeforeRate == 0) {
                            mainrelativelayoutBeforeCancelOrder.setVisibility(View.GONE);
                        } else {
                            merchantRejectRate.setText(DigitConverter.toBanglaDigit(String.valueOf((int) mCancelBeforeRate)) + " %");

                        }



                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<MerchantProductInformationPayloadModel> call, Throwable t) {
                netWorkCheck();
            }
        });
    }

    /**
     * Loads recent new orders in the thirty-day window into the horizontal image row; tapping an
     * item writes that order's details into the shared bundle and opens the order management
     * screen.
     */
    private void newOrderImage() {
        mDealsfeedInterface.getRecentNewOrders(new RecentNewOrdersRequestBody(mProfileId, mFromtDate, mCurrentDate))
                .enqueue(new Callback<List<RecentNewOrdersPayLoadModel>>() {
                    @Override
                    public void onResponse(Call<List<RecentNewOrdersPayLoadModel>> call, final Response<List<RecentNewOrdersPayLoadModel>> response) {
                        if (response.isSuccessful() && response.body().size() != 0) {

                            mAdapterNewOrderHorizontalImageAdapter = new NewOrderHorizontalImageAdapter(response.body(), getActivity());
                            mRecyclerViewNewORderCircleImageView.setAdapter(mAdapterNewOrderHorizontalImageAdapter);
                            // A grid with one span and horizontal orientation lays the items out
                            // as a single scrolling row.
                            mRecyclerViewNewORderCircleImageView.setLayoutManager(new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false));
                            mRecyclerViewNewORderCircleImageView.setNestedScrollingEnabled(false);
                            mAdapterNewOrderHorizontalImageAdapter.setOnItemClickListener(new NewOrderHorizontalImageAdapter.RVClickListener() {
                                @Override
                                public void onItemClick(int position, View v) {


                                    // The status filter joins the two integer new-order statuses
                                    // with a comma, taking their values at click time.
                                    String status = NewOrderModelOneStarus1 + "," + NewOrderModelOneStarus2;
                                    mBundleFromHome.putString("status", status);
                                    mBundleFromHome.putInt("dateFieldType", 1);
                                    mBundleFromHome.putString("endDate", mCurrentDate);
                                    mBundleFromHome.putString("startDate", mFromtDate);
                                    mBundleFromHome.putString("statusTitle", "নতুন অর্ডার");
                                    mBundleFromHome.putBoolean("fromSFragmet", true);
                                    mBundleFromHome.putInt("NewOrder", mTotalNewOrder);
                                    // The response parameter is final so the listener can read the
                                    // tapped item's deal id and title by position.
                                    mBundleFromHome.putInt("dealId", response.body().get(position).getmDealId());
                                    mBundleFromHome.putString("livedealTitle", response.body().get(position).getmDealTitle());

                                    toDealsFeed();
                                }
                            });


                        }
                    }

                    @Override
                    public void onFailure(Call<List<RecentNewOrdersPayLoadModel>> call, Throwable t) {
                        netWorkCheck();
                    }
                });
    }

    /**
     * Asks for recent images matching the given comma-joined status filter and loads up to three
     * into the before-courier slots. Fewer results leave the remaining slots unchanged.
     */
    private void beforecancelProductImage(String status) {
        beforecancelImageRequest = merchantProductInformationInterface.getReturnProductsRecentImage(new ReturnProductsRequestBody(mProfileId, status));
        beforecancelImageRequest.enqueue(new Callback<List<ReturnProductsPayloadModel>>() {
            @Override
            public void onResponse(Call<List<ReturnProductsPayloadModel>> call, Response<List<ReturnProductsPayloadModel>> response) {
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null && response.body().size() != 0) {
                            if (response.body().size() >= 1) {
                                if (response.body().get(0).getmImageLink() != null) {
                                    Glide.with(getActivity())
                                            .load(response.body().get(0).getmImageLink())
                                            .into(mCircleImageViewBeforeKuriarOne);
                                }
                            }
                            if (response.body().size() >= 2) {
                                if (response.body().get(1).getmImageLink() != null) {
                                    Glide.with(getActivity())
                                            .load(response.body().get(1).getmImageLink())
                                            .into(mCircleImageViewBeforeKuriarTwo);
                                }
                            }
                            if (response.body().size() >= 3) {
                                if (response.body().get(2).getmImageLink() != null) {
                                    Glide.with(getActivity())
                                            .load(response.body().get(2).getmImageLink())
                                            .into(mCircleImageViewBeforeKuriarThree);
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ReturnProductsPayloadModel>> call, Throwable t) {
                netWorkCheck();

            }
        });
    }

    /**
     * Same request as beforecancelProductImage with the return status filter, filling the three
     * return slots. This variant checks for a non-empty body instead of isSuccessful.
     */
    private void returnProductImages(String status) {
        retunProductImagesRequest = merchantProductInformationInterface.getReturnProductsRecentImage(new ReturnProductsRequestBody(mProfileId, status));
        retunProductImagesRequest.enqueue(new Callback<List<ReturnProductsPayloadModel>>() {
            @Override
            public void onResponse(Call<List<ReturnProductsPayloadModel>> call, Response<List<ReturnProductsPayloadModel>> response) {
                if (response.body() != null && response.body().size() != 0) {
                    try {
                        if (response.body().size() >= 1) {
                            if (response.body().get(0).getmImageLink() != null) {
                                Glide.with(getActivity())
                                        .load(response.body().get(0).getmImageLink())
                                        .into(mCircleImageViewReturnProductOne);
                            }
                        }
                        if (response.body().size() >= 2) {
                            if (response.body().get(1).getmImageLink() != null) {
                                Glide.with(getActivity())
                                        .load(response.body().get(1).getmImageLink())
                                        .into(mCircleImageViewReturnProductTwo);
                            }
                        }
                        if (response.body().size() >= 3) {
                            if (response.body().get(2).getmImageLink() != null) {
                                Glide.with(getActivity())
                                        .load(response.body().get(2).getmImageLink())
                                        .into(mCircleImageViewReturnProductThree);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call<List<ReturnProductsPayloadModel>> call, Throwable t) {
                netWorkCheck();

            }
        });
    }

    /**
     * Cancels the latest in-flight request of each stored kind so their callbacks do not fire,
     * then closes the Realm opened in dataBaseIndex.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (topProductSellingImageRequest != null) {
            topProductSellingImageRequest.cancel();
        }

        if (retunProductImagesRequest != null) {
            retunProductImagesRequest.cancel();
        }
        if (beforecancelImageRequest != null) {
            beforecancelImageRequest.cancel();
        }
        mDatabaseIndex.close();
    }

    /*use for database table index*/
    private void dataBaseIndex() {
        // Initialises Realm and opens an instance only when none is open, so repeated calls reuse
        // the same instance until onDestroy closes it.
        try {
            Realm.init(getActivity());
            // If the stored schema no longer matches, deleteRealmIfMigrationNeeded makes Realm
            // delete the local file instead of migrating it, which drops any saved deals.
            RealmConfiguration config = new RealmConfiguration.Builder()
                    .deleteRealmIfMigrationNeeded()
                    .build();
            if (mDatabaseIndex == null || mDatabaseIndex.isClosed()) {
                mDatabaseIndex = Realm.getInstance(config);
            }

            // The query sits inside a write transaction, which is committed straight away;
            // result.size() is taken before the commit.
            mDatabaseIndex.beginTransaction();
            RealmResults<SaveUploadDeal> result = mDatabaseIndex.where(SaveUploadDeal.class).findAll();
            id = result.size();

            mDatabaseIndex.commitTransaction();
        } catch (Exception e) {
            // Any Realm failure only shows a toast, and id keeps its previous value, which starts
            // at zero.
            Toast.makeText(getActivity(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fills the new good and bad review counts and the positive percentage, and hides the block
     * when both counts are zero.
     */
    private void productReviewInformation() {

        merchantProductInformationInterface.getProductReviewInformation(new ProductReviewRequestBody(mProfileId, 1)).enqueue(new Callback<ProductReviewPayloadModel>() {
            @Override
            public void onResponse(Call<ProductReviewPayloadModel> call, Response<ProductReviewPayloadModel> response) {
                if (response.body() != null) {
                    double mGoodReview = response.body().getmGoodReview();
                    double mBadReview = response.body().getmBadReview();
                    double mTotalReview = mGoodReview + mBadReview;

                    double mPositiveRaitingReview = response.body().getmGoodReview();


                    mTextViewNewGoodReview.setText(DigitConverter.toBanglaDigit(String.valueOf(response.body().getmGoodReview())));
                    mTextViewNewBadReview.setText(DigitConverter.toBanglaDigit(String.valueOf(response.body().getmBadReview())));

                    // Percentage of good reviews, truncated. For example, 18 good and 2 bad give
                    // 90 %. When both are zero the division gives NaN, the int cast gives 0, and
                    // the block is hidden right after.
                    mTextViewGoodReviewPercentage.setText(DigitConverter.toBanglaDigit(String.valueOf((int) ((mPositiveRaitingReview / mTotalReview) * 100))) + " %");

                    if (response.body().getmGoodReview() == 0 && response.body().getmBadReview() == 0){
                        goodnBadReviewLayout.setVisibility(View.GONE);
                    } else {
                        goodnBadReviewLayout.setVisibility(View.VISIBLE);
                    }


                }
            }

            @Override
            public void onFailure(Call<ProductReviewPayloadModel> call, Throwable t) {
                netWorkCheck();
            }
        });

    }

    /**
     * Stores and shows the live product count. The body is read whenever the status is successful.
     */
    private void totalLiveProduct() {
        mDealsfeedInterface.getTotalLiveProduct(mProfileId).enqueue(new Callback<CountPayloadModel>() {
            @Override
            public void onResponse(Call<CountPayloadModel> call, Response<CountPayloadModel> response) {
                if (response.isSuccessful()) {
                    mTotalLiveOrder = response.body().getmCount();
                    mTextViewTotalLiveProduct.setText("লাইভ " + DigitConverter.toBanglaDigit(String.valueOf(response.body().getmCount())) + " টি");
                }
            }

            @Override
            public void onFailure(Call<CountPayloadModel> call, Throwable t) {
                netWorkCheck();
            }
        });
    }

    /**
     * Retry path from the Snackbar. Unlike onCreateView, it skips the login check, re-installs
     * every click handler and omits the rating and log requests. Its direct image requests use the
     * statuses from the previous product-information response, and the new response then requests
     * them again.
     */
    private void callAllFunction(View view) {

        setNameIconOfMerchant();
        orderCategory();
        getDateRange();
        reviewdetails();
        duesAccrual();
        totalLiveProduct();
        duesAccrualAmount();
        fetchAccrualDetails();
        fetchDuesDetails();
        todaysOrder();
        newOrderImage();
        topSellingProduct();
        topSellingProductDetails();
        returnProductImages(mReturnModelOneStatus1 + "," + mReturnModelTwoStatus2);
        merchantProductInformation();
        beforecancelProductImage(BeforeCancelOrderModelOneStatus1 + "," + BeforeCancelOrderModelTwoStatus2);
        productReviewInformation();
        getMerchantOrderInfo();
    }

    /**
     * Shows an indefinite Snackbar on the fragment's root view; without a view, as after the view
     * is destroyed, it does nothing. Each call builds a new Snackbar.
     */
    private void netWorkCheck() {
        if (getView() != null) {
            mSnackBar = Snackbar
                    .make(getView(), "Connect to your network ", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callAllFunction(view);
                        }
                    });

            mSnackBar.setActionTextColor(Color.RED);
            View sbView = mSnackBar.getView();
            // Finds the Snackbar's message TextView by the Material library's snackbar_text id to
            // make the text white.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            mSnackBar.show();
        }
    }


    /**
     * Reloads the data loaders when logged in. getDateRange runs before the requests that send the
     * window, while the direct image requests again use the statuses from the last
     * product-information response. The rating summary and visit log are not reloaded.
     */
    @Override
    public void onRefresh() {
        if (mSessionManager.isLoggedIn()) {
            mProfileId = mSessionManager.getMerchantAllKindOfIdsAndDealLimit().get("userProfileId");

            totalLiveProduct();
            duesAccrualAmount();
            getDateRange();
            setNameIconOfMerchant();
            fetchAccrualDetails();
            fetchDuesDetails();
            topSellingProduct();
            topSellingProductDetails();
            returnProductImages(mReturnModelOneStatus1 + "," + mReturnModelTwoStatus2);
            merchantProductInformation();
            newOrderImage();
            todaysOrder();
            beforecancelProductImage(BeforeCancelOrderModelOneStatus1 + "," + BeforeCancelOrderModelTwoStatus2);
            productReviewInformation();
            getMerchantOrderInfo();
            Toast.makeText(getActivity(), "লোড হচ্ছে ...", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), "Please Log In..", Toast.LENGTH_LONG).show();
        }

        // Stops the refresh spinner after a fixed two seconds, whether or not the requests have
        // finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        }, 2000);
    }

    /**
     * Attaches the breaking-news and complaint pagers to Firebase listeners, wires the manual
     * complaint button and starts the Timer that rotates news pages. It depends on database having
     * been assigned in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        firebaseExtraRef = database.getReference("Belrirex Seller").child("SellerAppFirebaseData");
        firebaseNotificationRef = firebaseExtraRef.child("merchantNotificationAD");
        breakingNewsAdapter =  new BreakingNewsAdapter(getActivity(),newsData);
        breakingNewsVp.setAdapter(breakingNewsAdapter);
        // Adds 5 pixels between pager pages.
        breakingNewsVp.setPageMargin(5);

        complaintAdapter = new ComplaintAdapter(getActivity(),customerComplainModelsList);
        complaintVp.setAdapter(complaintAdapter);
        // Runs on attach and again on every change under the notification node. Each time the list
        // is rebuilt, a fresh adapter is set and the rotation restarts from the first page.
        firebaseNotificationRef.addValueEventListener(newsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                newsData.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    newsData.add(ds.getValue(BreakingNewsModel.class));
                }
                try {

                    breakingNewsAdapter = new BreakingNewsAdapter(getActivity(),newsData);
                    breakingNewsVp.setAdapter(breakingNewsAdapter);
                    currentPage = 0;
                }catch (Exception ignored){

                }
                // With data, the heading shows the first item and the card appears; with no data,
                // the card is hidden.
                if (newsData.size() > 0){
                    try {
                        itemNewsTvHeading.setText(newsData.get(currentPage).getHeading());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    breakingNewsCard.setVisibility(View.VISIBLE);
                }else {
                    newsData.clear();
                    breakingNewsCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Keeps the heading in step with the page shown, whether the user swiped or the Timer
        // moved the pager.
        breakingNewsVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                if (newsData!=null && newsData.size() > 0){
                    itemNewsTvHeading.setText(newsData.get(i).getHeading());
                }



            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        /*
        * firebase complain section
        * */

        firebaseExtraRef = database.getReference("Belrirex Seller").child("SellerAppFirebaseData");
        // Each seller's complaints live under their auth id beneath this node.
        firebaseComplainRef = firebaseExtraRef.child("merchantComplainAD");

        // Without chatUser there is no listener, complainListener stays null, and onDestroyView
        // therefore skips the removal that would use chatUser.
        if (chatUser != null)
        firebaseComplainRef.child(""+chatUser.getUserAuthId()).addValueEventListener(complainListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                customerComplainModelsList.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    try {

                        // A child that cannot be mapped to CustomerComplainModel is skipped on its
                        // own, so one bad entry does not hide the others.
                        customerComplainModel = ds.getValue(CustomerComplainModel.class);
                        customerComplainModelsList.add(customerComplainModel);

                    }catch (Exception ignored){
                    }

                }
                try {

                    complaintAdapter = new ComplaintAdapter(getActivity(),customerComplainModelsList);
                    complaintVp.setAdapter(complaintAdapter);
                    currentPageforComplaint = 0;
                }catch (Exception ignored){

                }
                // The complaint section is shown only when at least one complaint parsed.
                if (customerComplainModelsList.size() > 0){
                    mainLayRel.setVisibility(View.VISIBLE);
                }else {
                    customerComplainModelsList.clear();
                    mainLayRel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Wraps the index at the list size, then shows the current index and advances it. After a
        // reload the index is 0, so the first tap stays on page 0; with three complaints, taps
        // show 0, 1, 2, then 0 again.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentPageforComplaint == customerComplainModelsList.size()) {
                    currentPageforComplaint = 0;
                }
                complaintVp.setCurrentItem(currentPageforComplaint++, true);
            }
        });



        // On each tick, wraps both indexes at their list sizes and advances the news pager only
        // when there are at least two items. The complaint index is wrapped here but only btnNext
        // advances it.
        final Runnable Update = new Runnable() {
            public void run() {
                if(currentPage == newsData.size()) {
                    currentPage = 0;
                }
                if(currentPageforComplaint == customerComplainModelsList.size()) {
                    currentPageforComplaint = 0;
                }


                if (newsData.size() > 1){
                    breakingNewsVp.setCurrentItem(currentPage++, true);
                }



            }
        };

        // onDestroyView cancels the Timer, so each run of onActivityCreated starts a new one with
        // a single repeating task.
        if ( timer == null ) {
            timer = new Timer();
        }
        // The task only posts Update to the handler, so the pager is always moved on the handler's
        // thread and never from the Timer thread.
        timer.schedule(new TimerTask() {


            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
    }

    /**
     * Builds the chat identity from the merchantIdPref preferences, or returns null when no
     * merchantId is stored. The integer id is turned into text for the auth id, and the email and
     * password arguments are fixed literals.
     */
    private ChatUser getCustomerDataForChat() throws Exception {

        SharedPreferences merchantIdPref = getActivity().getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE);

        if (merchantIdPref.contains("merchantId")) {

            return new ChatUser(merchantIdPref.getString("merchantName", ""), "email",
                    "pass", merchantIdPref.getInt("merchantId", 0)+"",
                    merchantIdPref.getString("merchantImgUrl", ""));

        } else {

            return null;

        }
    }

    /**
     * Undoes the view-time setup: it detaches both Firebase listeners, cancels and clears the
     * Timer, drops pending Update posts and removes this seller's presence entry.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (newsListener != null) {
            firebaseNotificationRef.removeEventListener(newsListener);
        }
        if (complainListener != null) {
            firebaseComplainRef.child(""+chatUser.getUserAuthId()).removeEventListener(complainListener);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Passing null removes every callback and message queued on this handler, so no queued
        // Update runs against destroyed views.
        handler.removeCallbacksAndMessages(null);
        if (chatUser != null)
            activeMerchantListDBref.child(""+chatUser.getUserAuthId()).removeValue();
    }

    /**
     * Shows the stored chat count on the shared badge when the preference exists. Otherwise it
     * turns a visible badge invisible; any failure is printed and ignored.
     */
    private void cartImagechatCount(){
        try {

            SharedPreferences chatHistory =
                    getActivity().getSharedPreferences("chatHistory", Context.MODE_PRIVATE);
            if (chatHistory.contains("chatCount")){

                mCartTextView.setVisibility(View.VISIBLE);
                mCartTextView.setText(DigitConverter.toBanglaDigit(String.valueOf(chatHistory.getInt("chatCount",0))));

            }else {

                if (mCartTextView.getVisibility() == View.VISIBLE){
                    mCartTextView.setVisibility(View.INVISIBLE);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Returns true whatever id is passed.
     */
    private boolean getDatafromFirebase(String id){

        return true;
    }
}
