/*
 * Shows one order's details to a seller and runs the actions allowed on it. onCreateView reads the
 * deal, coupon, merchant and action lists from the fragment arguments. It then starts two
 * asynchronous requests: booking info fills the text views and order history fills the list. It
 * also calls manageOrderAction, which builds the action controls without waiting for either reply.
 * With action flag 0, a single action becomes a footer button, and several become a center button
 * plus arc buttons that the fab reveals, with the open state kept in menuOpen. Each action's
 * status code opens a date dialog, a courier dialog, a reasons sheet or a yes/no confirmation that
 * posts an order update and leaves the screen.
 */
package com.belrirex.app.ajkerdealseller.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.LoadBookingInfoInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.OrderManagementInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CountPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.HistoryPayLoadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderManagementResponseBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderManagementResponseModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderUpdatePayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.HistoryRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OrderManagementRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OrderUpdateRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RequestForOderUpdateBody;
import com.belrirex.app.ajkerdealseller.dashboard.adapter.ProductHistoryAdapter;
import com.belrirex.app.ajkerdealseller.dealsfeed.ReasonsFragment;
import com.belrirex.app.ajkerdealseller.dialogfragment.DialogForCourier;
import com.belrirex.app.ajkerdealseller.dialogfragment.DialogForDateChange;
import com.belrirex.app.ajkerdealseller.utilities.AnimatorUtils;
import com.belrirex.app.ajkerdealseller.utilities.ClipRevealFrame;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.arclayout.ArcLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description:
 * Details Fragment of Deals
 */

public class FragmentDetailsOfDeals extends Fragment implements View.OnClickListener {

    /**
     * Scalar order state taken from the arguments. mActionFlag selects the branch of
     * manageOrderAction that builds the controls; flags 0, 3, 5 and 786 have branches, and with
     * any other value only the shared listeners are attached.
     */
    private int mDealId, mCouponId, mMerchantId, mIsDone, mBussinessModel, mActionFlag;
    /**
     * Parallel lists with their status counterparts below: the text at index i labels the status
     * code at index i. Index 0 is the primary action, shown on the footer or center button.
     * Indices from 1 go to the arc buttons. The drop-down pair is handed unchanged to
     * ReasonsFragment for status 155.
     */
    private ArrayList<String> mActionStatusText, mDropDownActionStatusText;
    private ArrayList<Integer> mActionStatus, mDropDownActionStatus;
    View rootLayout;
    ArcLayout arcLayout;
    private static final String KEY_DEMO = "demo";
    Button centerItem, buttonFab;
    /**
     * mTextViewDistrict is filled by getBookingInfo with the order note, not a district.
     */
    private TextView mDealTitleTV, mTextViewDateOfDeliveray, mTextViewDelivaryDate, mTextViewTotalTaka, mTextViewProductQuantity,
            mTextViewSize, mTextViewCouponPrice, mTextViewDelivaryCharge, mTextViewCustomerMobile, mTextViewCustomerAlternateMobile,
            mTextViewCustomerEmail, mTextViewCustomerAddress, mTextViewDistrict,
            mTextViewCustomerName;
    private LoadBookingInfoInterface mLoadBookingInfoInterface;
    private Button mFab, mButtonFooter, mButtonCallNow;
    private RelativeLayout mRelativeCallnow, mRelativeLayoutFooter;
    private ImageView mCoverImage;
    private String mImageLink, mDealName, mSize;
    Bundle getData;
    /**
     * Creates an instance with no fields set; the caller must attach the arguments that
     * onCreateView reads, or every value stays at its default.
     */
    public static FragmentDetailsOfDeals newInstance() {
        return new FragmentDetailsOfDeals();
    }

    /**
     * Sets mCouponId directly. If arguments are attached later, onCreateView overwrites it with
     * the couponId argument, which reads as 0 when that key is absent.
     */
    public static FragmentDetailsOfDeals newInstance(int couponId) {
        FragmentDetailsOfDeals deals = new FragmentDetailsOfDeals();
        deals.mCouponId = couponId;
        return deals;
    }

    /**
     * Tag for fragment transactions: the fully qualified class name, so it is the same for every
     * instance.
     */
    public static String getFragmentTag() {
        return FragmentDetailsOfDeals.class.getName();
    }

    private final String TAG = FragmentDetailsOfDeals.class.getSimpleName();
    private String mCrmConfirmationDate;
    DialogForDateChange dialogForDateChange;
    private DialogForCourier mDialogForCourier;
    /**
     * Passed as the mobile field in every confirmation update request; getBookingInfo sets it
     * from the booking response.
     */
    private String customerMobileNumber = "০১২৩৪ ৫৬৭ ৮৯০";
    ClipRevealFrame menuLayout;
    private int mPreviousExcelSheetStatus;
    /**
     * 1 while the arc menu is shown, 0 otherwise. onFabClick toggles on it, and each path that
     * hides the menu sets it back to 0 and resets the fab text to +.
     */
    int menuOpen;
    RecyclerView recyclerViewHistoryProduct;
    List<HistoryPayLoadModel> historyPayLoadModels;
    private CardView mCardViewCustomerInformation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details_deal, container, false);
        arcLayout = (ArcLayout) view.findViewById(R.id.arc_layout);
        centerItem = (Button) view.findViewById(R.id.center_item);
        mTextViewDateOfDeliveray = (TextView) view.findViewById(R.id.text_dealivary_date);
        mRelativeCallnow = view.findViewById(R.id.relativeCallnow);
        mCoverImage = (ImageView) view.findViewById(R.id.cover_pic);
        mDealTitleTV = (TextView) view.findViewById(R.id.dealTitle);
        mTextViewDelivaryDate = (TextView) view.findViewById(R.id.tv_deliveryDate);
        mTextViewTotalTaka = (TextView) view.findViewById(R.id.tv_totalTaka);
        mTextViewProductQuantity = (TextView) view.findViewById(R.id.tv_quantity);
        // This and buttonFab below look up the same R.id.fab view, so mFab and buttonFab are two
        // references to one button.
        mFab = (Button) view.findViewById(R.id.fab);
        mTextViewSize = (TextView) view.findViewById(R.id.tv_size);
        mTextViewCouponPrice = (TextView) view.findViewById(R.id.couponPrice);
        mTextViewDelivaryCharge = (TextView) view.findViewById(R.id.tv_deliveryCharge);
        mTextViewCustomerMobile = (TextView) view.findViewById(R.id.tv_customer_mobile);
        mTextViewCustomerAlternateMobile = (TextView) view.findViewById(R.id.tv_CustomerAlternateMobile);
        mTextViewCustomerEmail = (TextView) view.findViewById(R.id.tv_customer_gmail);
        mTextViewCustomerAddress = (TextView) view.findViewById(R.id.tv_customer_address);
        mTextViewDistrict = (TextView) view.findViewById(R.id.tv_distric);
        mCardViewCustomerInformation = (CardView) view.findViewById(R.id.customer_information);
        recyclerViewHistoryProduct = (RecyclerView) view.findViewById(R.id.historyProduct);
        mTextViewCustomerName = (TextView) view.findViewById(R.id.tv_cName);
        mRelativeLayoutFooter = (RelativeLayout) view.findViewById(R.id.footer_RelativeLayout);
        mButtonFooter = (Button) view.findViewById(R.id.buttonFooter);
        mButtonCallNow = view.findViewById(R.id.buttonCallNow);
        buttonFab = (Button) view.findViewById(R.id.fab);

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle(" ");
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        // The host must be MainActivity: the toolbar becomes its support action bar with an up
        // arrow, and any other host activity throws ClassCastException at the casts below.
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbarForDetails);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.appBar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports offset 0 only while fully expanded, and then the toolbar
                // gets its drawable background. On any scroll it switches to a colour whose alpha
                // byte is 00, which makes it fully transparent.
                if (verticalOffset == 0) {
                    toolbar.setBackgroundResource(R.drawable.back_appbar_deal_details);
                } else {
                    toolbar.setBackgroundColor(Color.parseColor("#001e5a9b"));
                }
            }
        });
        rootLayout = view.findViewById(R.id.root_layout);
        menuLayout = (ClipRevealFrame) view.findViewById(R.id.menu_layout);
        menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same reveal geometry as onFabClick, taken from the tapped frame itself. Tapping
                // anywhere on the menu frame closes the menu and resets the fab label and
                // menuOpen.
                int x = (view.getLeft() + view.getRight()) / 2;
                int y = (view.getTop() + view.getBottom()) / 2;
                int startRadius = 0;
                float startRadius1 = startRadius + (view.getWidth() * 1.0f / 2);
                int endRadius = Math.max(x, rootLayout.getWidth() - x);
                int endRadius1 = Math.max(y, rootLayout.getHeight() - y);
                float endRadius2 = (float) Math.hypot(endRadius, endRadius1);
                hideMenu(x, y, endRadius2, startRadius1);
                view.setSelected(!view.isSelected());
                menuOpen = 0;
                buttonFab.setText("+");
            }
        });
        // Keys must match what the opening screen put in the bundle. Bundle getters give 0 for a
        // missing int key and null for a missing list, and a null action list makes the flag-0
        // branch of manageOrderAction throw into its catch.
        getData = getArguments();
        if (getData != null) {
            mImageLink = getData.getString("imageLink");
            mDealName = getData.getString("dealTitle");
            // The deal ID is read under the key deadId.
            mDealId = getData.getInt("deadId");
            mIsDone = getData.getInt("isDone");
            mBussinessModel = getData.getInt("bussinessModel");
            mActionStatusText = getData.getStringArrayList("ActionStatusText");
            mActionStatus = getData.getIntegerArrayList("ActionStatus");
            mActionFlag = getData.getInt("ActionFlag");
            mCouponId = getData.getInt("couponId");
            mMerchantId = getData.getInt("merchantId");
            mDropDownActionStatusText = getData.getStringArrayList("DropDownStatusText");
            mDropDownActionStatus = getData.getIntegerArrayList("DropDownStatus");

            // Cover and title are shown from the arguments at once, with the ID in Bangla digits.
            // getBookingInfo later replaces both with the server's values when its reply has data.
            Glide.with(getActivity()).load(mImageLink).thumbnail(0.1f).into(mCoverImage);
            mDealTitleTV.setText(mDealName + " (" + DigitConverter.toBanglaDigit(String.valueOf(mDealId)) +
                    ")");

        }
        // The two requests run in parallel, and manageOrderAction runs before either one answers,
        // so the action buttons never depend on the booking reply. customerMobileNumber keeps its
        // initial value until getBookingInfo's reply sets it.
        getBookingInfo(mCouponId);
        getOrderHistory(recyclerViewHistoryProduct);
        manageOrderAction();
        return view;
    }
    /**
     * Loads the coupon's history through LoadBookingInfoInterface.getHistory and shows it in the
     * given list. The layout manager and a new ProductHistoryAdapter are set only when a reply
     * arrives, with the body passed as is. On failure nothing happens, so the list stays without
     * an adapter. The call also reassigns the shared mLoadBookingInfoInterface field.
     */
    private void getOrderHistory(RecyclerView recyclerView) {
        Retrofit retrofit = RetrofitClient.getInstance(getActivity());
        HistoryRequestBody historyRequestBody = new HistoryRequestBody(String.valueOf(mCouponId));
        mLoadBookingInfoInterface = retrofit.create(LoadBookingInfoInterface.class);
        mLoadBookingInfoInterface.getHistory(historyRequestBody).enqueue(new Callback<List<HistoryPayLoadModel>>() {

            @Override
            public void onResponse(Call<List<HistoryPayLoadModel>> call, Response<List<HistoryPayLoadModel>> response) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(new ProductHistoryAdapter(response.body()));
            }

            @Override
            public void onFailure(Call<List<HistoryPayLoadModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the order list from the merchant base URL, filtered to one coupon, and fills the
     * detail views from it. Apart from the session's profile ID and the coupon ID, the request
     * uses fixed values. Nothing is drawn unless the call succeeded, the body and its list are
     * present and non-empty, and the fragment is still added, because the reply can land after the
     * user has left.
     */
    private void getBookingInfo(int couponId) {
        SessionManager sessionManager = new SessionManager(getContext());
        OrderManagementRequestBody model;
        int profileId = sessionManager.getProfileId();
        model = new OrderManagementRequestBody(profileId, 2, "", "", "-1", "-1",
                String.valueOf(couponId), "-1", "-1", "-1", "-1", 1, 0, 1);
        OrderManagementInterface orderManagementInterface = RetrofitClient.getInstance(getContext(), RetrofitClient.MERCHANT_BASE)
                .create(OrderManagementInterface.class);
        orderManagementInterface.getOrderList(model).enqueue(new Callback<OrderManagementResponseBody>() {
            @Override
            public void onResponse(Call<OrderManagementResponseBody> call, Response<OrderManagementResponseBody> response) {

                if (response.isSuccessful() && response.body() != null && isAdded()) {
                    if (response.body().getData() != null
                            && response.body().getData().getDealsFeedResponseModel() != null
                            && isAdded() &&
                            !response.body().getData().getDealsFeedResponseModel().isEmpty()) {

                        // Only the first entry is used, since the request is filtered to this
                        // coupon.
                        OrderManagementResponseModel model = response.body().getData().getDealsFeedResponseModel().get(0);
                        Glide.with(getActivity()).load(model.getImageLink()).thumbnail(0.1f).into(mCoverImage);
                        /*******
                         * Cardview_customer_information, get_data_here
                         *
                         ***********/
                        String[] div = new String[2];
                        // div[0] is set so that the promised-date line below still has a value
                        // when the order has no delivery date. In that case the first delivery
                        // line keeps its layout text.
                        div[0] = "";

                        if (model.getOrderInfo().getProductDeliveryDate() != null && !model.getOrderInfo().getProductDeliveryDate().isEmpty()) {
                            String mDate = model.getOrderInfo().getProductDeliveryDate();
                            // The server date is split on spaces, and only the part before the
                            // first space is converted, dropping the time: a value "D T" shows D
                            // in Bangla form. The same part feeds the promised-date line.
                            div = mDate.split(" ");
                            mDate = "ডেলিভারী  : " + DigitConverter.toBanglaDate(div[0]);
                            mTextViewDateOfDeliveray.setText(mDate);
                        }
                        String dealtitle = model.getOrderInfo().getDealTitle();
                        String dealid = String.valueOf(model.getOrderInfo().getDealId());
                        String dealidbngali = DigitConverter.toBanglaDigit(dealid);
                        String dealperfectform = dealtitle + " (" + dealidbngali + ")";
                        mDealTitleTV.setText(dealperfectform);
                        String sizes = model.getOrderInfo().getSizes();
                        // Size is shown only when it has content: null, empty, NA and 0 all leave
                        // the view as the layout set it.
                        if (sizes != null && !sizes.isEmpty() && !sizes.equals("NA") && !sizes.equals("0")) {
                            mTextViewSize.setVisibility(View.VISIBLE);
                            sizes = "সাইজ : " + sizes;
                            mTextViewSize.setText(sizes);
                        }


                        // Uses the same date part as the delivery line above, so both lines show
                        // one date.
                        String mDeliveryDate = "বাজারঘর প্রতিশ্রুত দিন : " + DigitConverter.toBanglaDate(div[0]);
                        mTextViewDelivaryDate.setText(mDeliveryDate);
                        // Here /- is appended before the digit conversion, while the delivery
                        // charge below is converted first and /- is added after it.
                        String couponPrice = "পন্যের মূল্য  : ৳ " + DigitConverter.toBanglaDigit(model.getPriceInfo().getCouponPrice() + "/-");
                        mTextViewCouponPrice.setText(couponPrice);
                        int noOfProduct = model.getOrderInfo().getCouponQtn();
                        String remaingProduct = "পণ্যের পরিমাণ : " + DigitConverter.toBanglaDigit(String.valueOf(noOfProduct)) + "টি";
                        mTextViewProductQuantity.setText(remaingProduct);
                        String delivaryCarge = "ডেলিভারী চার্জ : ৳ " + DigitConverter.toBanglaDigit(model.getOrderInfo().
                                getDeliveryCharge()) + "/-";
                        mTextViewDelivaryCharge.setText(delivaryCarge);
                        String calculateTaka = String.valueOf(model.getPriceInfo().getPaymentAmount());
                        calculateTaka = DigitConverter.toBanglaDigit(calculateTaka);
                        String totalTaka = "মোট টাকা : ৳ " + calculateTaka + "/-";
                        mTextViewTotalTaka.setText(totalTaka);
                        String customerName = "নাম : " + model.getCustomerInfo().getcName();
                        mTextViewCustomerName.setText(customerName);
                        String customerMobile = "মোবাইল নং : " + model.getCustomerDeliveryMobile();
                        mTextViewCustomerMobile.setText(customerMobile);
                        customerMobileNumber = model.getCustomerDeliveryMobile();
                        String customerAlternetMobile = "বিকল্প নং : " + model.getCustomerInfo().getCustomerAlternateMobile();
                        mTextViewCustomerAlternateMobile.setText(customerAlternetMobile);
                        String customerEmail = "ইমেইল : " + model.getCustomerInfo().getcEmail();
                        mTextViewCustomerEmail.setText(customerEmail);
                        String customerAddress = "ঠিকানা : " + model.getDeliveryAddress();
                        mTextViewCustomerAddress.setText(customerAddress);
                        // The order note goes into the view named for the district.
                        String orderNote = "নোট : " + model.getOrderInfo().getOrderNote();
                        mTextViewDistrict.setText(orderNote);
                        // The server's business model decides the customer card here. This reply
                        // runs after onCreateView has returned, so it overrides the visibility
                        // that manageOrderAction set from the argument.
                        if (model.getBusinessModel() == 1) {
                            mCardViewCustomerInformation.setVisibility(View.VISIBLE);
                        } else {
                            mCardViewCustomerInformation.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderManagementResponseBody> call, Throwable t) {
                // Toasts only while attached, because getString on a detached fragment throws.
                if (isAdded()) {
                    Toast.makeText(getContext(), getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts an order update through DealsfeedInterface with the primary status
     * mActionStatus.get(0) and the coupon, deal and merchant IDs; the merchant ID fills two
     * fields. A toast reports a successful non-empty reply. Unlike the confirmation paths, the
     * screen stays open.
     */
    private void orderUpdate() {
        DealsfeedInterface dealsfeedInterface = RetrofitClient.getInstance(getActivity()).create(DealsfeedInterface.class);
        OrderUpdateRequestBody orderUpdateRequestBody = new OrderUpdateRequestBody(mCouponId, "a", mActionStatus.get(0), mMerchantId, 1,
                "0", "", 0, " ", mDealId,
                mMerchantId, "", "", 0, "", mSize);
        dealsfeedInterface.orderUpdateNetworkCall(orderUpdateRequestBody).enqueue(new Callback<CountPayloadModel>() {
            @Override
            public void onResponse(Call<CountPayloadModel> call, Response<CountPayloadModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(getActivity(), " আপডেট  হয়েছে ", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CountPayloadModel> call, Throwable t) {
                if (isAdded()) {
                    Toast.makeText(getContext(), getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Toggles the arc menu from the tapped fab. The reveal is centred on the fab's midpoint,
     * starts at half its width and ends at the distance to the farthest corner of the root, so the
     * circle covers the whole root. Example: a 100 px fab spanning 400..500 by 1700..1800 in a
     * 1080 by 1920 root gives x 450, y 1750, start 50 and end hypot(630, 1750), about 1860.
     */
    private void onFabClick(View v) {

        int x = (v.getLeft() + v.getRight()) / 2;
        int y = (v.getTop() + v.getBottom()) / 2;
        int startRadius = 0;
        float startRadius1 = startRadius + (v.getWidth() * 1.0f / 2);
        int endRadius = Math.max(x, rootLayout.getWidth() - x);
        int endRadius1 = Math.max(y, rootLayout.getHeight() - y);
        float endRadius2 = (float) Math.hypot(endRadius, endRadius1);
        // menuOpen picks the direction; the fab shows - while the menu is open and + while it is
        // closed.
        if (menuOpen == 1) {
            hideMenu(x, y, endRadius2, startRadius1);
            buttonFab.setText("+");
            Log.e("DetailsOfDela", "onFabClick: hide menu");
            menuOpen=0;

        } else {
            showMenu(x, y, startRadius1, endRadius2);
            buttonFab.setText("-");
            Log.e("DetailsOfDela", "onFabClick: show menu");
            menuOpen=1;

        }
    }

    /**
     * Reveals the menu frame, then pops out the center item and each arc child one after another,
     * because the set plays sequentially. The reveal takes 200 ms and each item 50 ms, so three
     * arc children give 200 + 50 + 150 = 400 ms. The frame is made visible first so the reveal has
     * something to draw.
     */
    private void showMenu(int cx, int cy, float startRadius, float endRadius) {
        menuLayout.setVisibility(View.VISIBLE);

        List<Animator> animList = new ArrayList<>();

        Animator revealAnim = createCircularReveal(menuLayout, cx, cy, startRadius, endRadius);
        revealAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnim.setDuration(200);
        animList.add(revealAnim);

        animList.add(createShowItemAnimator(centerItem));

        Animator itemAnim;
        for (int i = 0, len = arcLayout.getChildCount(); i < len; i++) {
            itemAnim = createShowItemAnimator(arcLayout.getChildAt(i));
            animList.add(itemAnim);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animList);
        animatorSet.start();
    }

    /**
     * Hides the menu frame at once, without an animation.
     */
    private void hideMenu(int cx, int cy, float startRadius, float endRadius) {
        List<Animator> animList = new ArrayList<>();
        menuLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a 50 ms animator that grows an item from scale 0 and slides it from the center item's
     * position back to its own. The start values are applied right away, not when the animator
     * starts. In the sequential set, every item therefore waits hidden on the center item instead
     * of showing in place until its turn.
     */
    private Animator createShowItemAnimator(View item) {

        // The offsets from the item to the center item; translating by them puts the item on top
        // of the center item.
        float dx = centerItem.getX() - item.getX();
        float dy = centerItem.getY() - item.getY();

        item.setScaleX(0f);
        item.setScaleY(0f);
        item.setTranslationX(dx);
        item.setTranslationY(dy);

        Animator anim = ObjectAnimator.ofPropertyValuesHolder(
                item,
                AnimatorUtils.scaleX(0f, 1f),
                AnimatorUtils.scaleY(0f, 1f),
                AnimatorUtils.translationX(dx, 0f),
                AnimatorUtils.translationY(dy, 0f)
        );

        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(50);

        return anim;
    }

    /**
     * The reverse of createShowItemAnimator: shrinks the item to 0 while moving it onto the center
     * item over 50 ms. When it ends, the translation is reset but the scale stays 0, so the item
     * sits invisible in its own arc slot, ready for the next show.
     */
    private Animator createHideItemAnimator(final View item) {
        float dx = centerItem.getX() - item.getX();
        float dy = centerItem.getY() - item.getY();

        Animator anim = ObjectAnimator.ofPropertyValuesHolder(
                item,
                AnimatorUtils.scaleX(1f, 0f),
                AnimatorUtils.scaleY(1f, 0f),
                AnimatorUtils.translationX(0f, dx),
                AnimatorUtils.translationY(0f, dy));

        anim.setInterpolator(new DecelerateInterpolator());

        anim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                item.setTranslationX(0f);
                item.setTranslationY(0f);
            }

        });


        anim.setDuration(50);
        return anim;
    }


    /**
     * ViewAnimationUtils.createCircularReveal exists only from Lollipop. Below that,
     * ObjectAnimator drives the frame's setClipRadius from the start radius to the end radius
     * around the given center. The frame's clip-out flag is on only while that animation runs.
     */
    private Animator createCircularReveal(final ClipRevealFrame view, int x, int y, float startRadius, float endRadius) {
        Animator revealAnim;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            revealAnim = ViewAnimationUtils.createCircularReveal(view, x, y, startRadius, endRadius);
        } else {
            view.setClipOutLines(true);
            view.setClipCenter(x, y);
            revealAnim = ObjectAnimator.ofFloat(view, "ClipRadius", startRadius, endRadius);
            revealAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setClipOutLines(false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        return revealAnim;
    }


    /**
     * Registered only on the fab, at the end of manageOrderAction; the id check keeps any other
     * view routed here from toggling the menu.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab) {
            onFabClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables onCreateOptionsMenu below, which replaces the menu items.
        setHasOptionsMenu(true);
        // While this fragment exists the shared flag is 2. onDestroy gives back the value of the
        // screen underneath.
        mPreviousExcelSheetStatus = MerchantDeliveryTrackingFragment.excelSheetStatus;
        // Together with onDestroy, this keeps the shared flag at 2 only for this fragment's
        // lifetime.
        MerchantDeliveryTrackingFragment.excelSheetStatus = 2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MerchantDeliveryTrackingFragment.excelSheetStatus = mPreviousExcelSheetStatus;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
        MenuItem myswitch = menu.findItem(R.id.myswitch);
        myswitch.setVisible(false);
        MenuItem cartIcon = menu.findItem(R.id.cartaddItem);
        cartIcon.setVisible(false);
    }

    /**
     * Builds the action controls from the argument lists and wires their clicks. Flag 0 shows the
     * customer card unless the business model is 2. With flag 0, one action becomes the footer
     * button and several become the center item plus arc buttons. Flag 3 turns the footer into an
     * acknowledgement, flag 786 opens the date dialog at once, and flag 5 with primary status 31
     * asks for a receipt confirmation. The center item, arc and fab listeners are attached
     * whatever the flag.
     */
    private void manageOrderAction() {
        Log.e("checkData", mActionStatus + "this is :" + mActionStatusText);
        // Backgrounds for the arc buttons, in order. With 12 entries, up to 12 extra actions fit;
        // a longer list throws inside the try below after the first 12 buttons were added.
        int[] imgs = {R.drawable.tumblr_green_oval, R.drawable.tumblr_grey_oval, R.drawable.tumblr_blue_oval, R.drawable.tumblr_red_oval,
                R.drawable.tumblr_green_oval, R.drawable.tumblr_orange_oval, R.drawable.tumblr_green_oval, R.drawable.tumblr_grey_oval, R.drawable.tumblr_blue_oval,
                R.drawable.tumblr_red_oval, R.drawable.tumblr_green_oval, R.drawable.tumblr_orange_oval};

        if (mActionFlag == 0) {
            // The catch covers a missing action list or an out-of-range index from bad arguments,
            // and the rest of the method still runs after it.
            try {
                if (mBussinessModel != 2) {
                    mCardViewCustomerInformation.setVisibility(View.VISIBLE);
                }
                Log.e("size", String.valueOf(mActionStatusText.size()));
                // Exactly one action: the footer button carries its label.
                if (mActionStatus.size() == 1) {
                    mRelativeLayoutFooter.setVisibility(View.VISIBLE);
                    mButtonFooter.setText(mActionStatusText.get(0));
                    mButtonFooter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dispatch on the single status code. Codes 100 and 19, 20, 16, 15
                            // open the date dialog with that code, 111 opens the courier dialog,
                            // 155 the reasons sheet with the drop-down lists, and 17, 324, 18, 28
                            // a yes/no confirmation. The groups are disjoint, so at most one
                            // branch runs, and any other code does nothing.
                            if (mActionStatus.get(0) == 100) {
                                dialogForDateChange = DialogForDateChange.newInstance(mActionStatus.get(0), mCouponId, mMerchantId, mDealId, mCrmConfirmationDate);
                                dialogForDateChange.show(getActivity().getSupportFragmentManager(), "dialog");
                            }
                            if (mActionStatus.get(0) == 19 || mActionStatus.get(0) == 20 || mActionStatus.get(0) == 16 || mActionStatus.get(0) == 15) {
                                dialogForDateChange = DialogForDateChange.newInstance(mActionStatus.get(0), mCouponId, mMerchantId, mDealId, mCrmConfirmationDate);
                                dialogForDateChange.show(getActivity().getSupportFragmentManager(), "dialog");
                            }
                            if (mActionStatus.get(0) == 111) {
                                mDialogForCourier = DialogForCourier.newInstance(mActionStatus.get(0), mCouponId, mMerchantId, mDealId, mCrmConfirmationDate);
                                mDialogForCourier.show(getActivity().getSupportFragmentManager(), "dialog");
                            }
                            if (mActionStatus.get(0) == 155) {
                                ReasonsFragment reasonsFragment = ReasonsFragment.newInstance(mDropDownActionStatusText,
                                        mDropDownActionStatus,mCouponId,mMerchantId,mDealId,1);
                                // The reasons sheet is shown on the child fragment manager, while
                                // the date and courier dialogs use the activity's.
                                reasonsFragment.show(getChildFragmentManager(), "Dialog");
                            }
                            if (mActionStatus.get(0) == 17 || mActionStatus.get(0) == 324 || mActionStatus.get(0) == 18 || mActionStatus.get(0) == 28) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("নিশ্চিত করুন ")
                                        .setMessage(mActionStatusText.get(0) + " ?")
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                // The request sends the chosen status with the
                                                // comment noComment and customerMobileNumber, which
                                                // still holds its initial value if the booking reply
                                                // has not arrived yet.
                                                RequestForOderUpdateBody requestForOderUpdateBody = new RequestForOderUpdateBody(mCouponId, "noComment", mActionStatus.get(0), mMerchantId, 1,
                                                        "0", " ", 0, "", mDealId,
                                                        mMerchantId, "", "", 0, customerMobileNumber, mSize);
                                                Retrofit retrofit = RetrofitClient.getInstance(getActivity());
                                                mLoadBookingInfoInterface = retrofit.create(LoadBookingInfoInterface.class);
                                                // The screen is left before the reply, so the failure is told through the activity.
                                                final Context context = getActivity();
                                                mLoadBookingInfoInterface.oderUpdate(requestForOderUpdateBody).enqueue(new Callback<OrderUpdatePayloadModel>() {
                                                    @Override
                                                    public void onResponse(Call<OrderUpdatePayloadModel> call, Response<OrderUpdatePayloadModel> response) {
                                                        if (response.body() != null) {
                                                            Log.e("CheckBody", String.valueOf(response.body().getCount()));
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<OrderUpdatePayloadModel> call, Throwable t) {
                                                        Toast.makeText(context, " আপডেট  হয়নি ", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                                // The screen is popped right after the request is
                                                // queued, without waiting for the reply; a
                                                // successful reply only logs the count.
                                                getFragmentManager().popBackStackImmediate();
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        }
                    });

                }
                // Several actions: the first goes on the center item, and each further one becomes
                // a 140 by 140 arc button. Example: statuses [100, 111, 155] put 100 on the center
                // item and add arc buttons for 111 and 155 with imgs[0] and imgs[1].
                if (mActionStatus.size() > 1) {
                    mFab.setVisibility(View.VISIBLE);
                    centerItem.setText(mActionStatusText.get(0));
                    for (int i = 0; i < mActionStatus.size() - 1; i++) {
                        Button item = new Button(getActivity());
                        item.setText(mActionStatusText.get(i + 1));
                        item.setBackgroundResource(imgs[i]);
                        item.setId(i);
                        item.setTextSize(12);
                        item.setTextColor(Color.parseColor("#ffffff"));
                        item.setLayoutParams(new ArcLayout.LayoutParams(140, 140));
                        arcLayout.addView(item);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Flag 3 shows an acknowledgement footer. Tapping it posts acknowLadeMent for the coupon,
        // and the screen is left only when a reply arrives while the fragment is still added. A
        // failed call is ignored and the screen stays.
        if (mActionFlag == 3) {
            try {
                mRelativeLayoutFooter.setVisibility(View.VISIBLE);
                mButtonFooter.setText("অবগত হলাম ");
                mButtonFooter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Retrofit retrofit = RetrofitClient.getInstance(getActivity());
                        mLoadBookingInfoInterface = retrofit.create(LoadBookingInfoInterface.class);
                        mLoadBookingInfoInterface.acknowLadeMent(mCouponId).enqueue(new Callback<CountPayloadModel>() {
                            @Override
                            public void onResponse(Call<CountPayloadModel> call, Response<CountPayloadModel> response) {
                                if (isAdded()) {
                                    getFragmentManager().popBackStackImmediate();
                                }
                            }

                            @Override
                            public void onFailure(Call<CountPayloadModel> call, Throwable t) {

                            }
                        });

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Flag 786 opens the date dialog right away, passing mIsDone where the other calls pass a
        // status code.
        if (mActionFlag == 786) {
            dialogForDateChange = DialogForDateChange.newInstance(mIsDone, mCouponId, mMerchantId, mDealId, mCrmConfirmationDate);
            dialogForDateChange.show(getActivity().getSupportFragmentManager(), "dialog");
        }

        // The && short-circuits, so the action list is read only for flag 5; with flag 5 the list
        // must be non-empty. Yes calls orderUpdate, which keeps the screen open, and no just
        // closes the dialog.
        if (mActionFlag == 5 && mActionStatus.get(0) == 31) {

            new android.app.AlertDialog.Builder(getActivity())
                    .setTitle(" কনর্ফামেশন  ")
                    .setMessage("  আপনার  কাছে  কি  সত্যিই  পণ্যটি পেয়েছেন ?")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            orderUpdate();
                        }
                    })
                    .setNegativeButton(android.R.string.no, null).show();
        }


        // Same dispatch as the footer button, on the primary status. The center item is labelled
        // only in the several-actions case, but this listener is attached whatever the flag.
        centerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionStatus.get(0) == 100) {
                    dialogForDateChange = DialogForDateChange.newInstance(mActionStatus.get(0), mCouponId, mMerchantId, mDealId, mCrmConfirmationDate);
                    dialogForDateChange.show(getActivity().getSupportFragmentManager(), "dialog");
                }
                if (mActionStatus.get(0) == 19 || mActionStatus.get(0) == 20 || mActionStatus.get(0) == 16 || mActionStatus.get(0) == 15) {
                    dialogForDateChange = DialogForDateChange.newInstance(mActionStatus.get(0), mCouponId, mMerchantId, mDealId, mCrmConfirmationDate);
                    dialogForDateChange.show(getActivity().getSupportFragmentManager(), "dialog");
                }
                if (mActionStatus.get(0) == 111) {
                    mDialogForCourier = DialogForCourier.newInstance(mActionStatus.get(0), mCouponId, mMerchantId, mDealId, mCrmConfirmationDate);
                    mDialogForCourier.show(getActivity().getSupportFragmentManager(), "dialog");
                }
                if (mActionStatus.get(0) == 155) {
                    ReasonsFragment reasonsFragment = ReasonsFragment.newInstance(mDropDownActionStatusText,
                            mDropDownActionStatus,mCouponId,mMerchantId,mDealId,1);
                    reasonsFragment.show(getChildFragmentManager(), "Dialog");
                }
                if (mActionStatus.get(0) == 17 || mActionStatus.get(0) == 324 || mActionStatus.get(0) == 18 || mActionStatus.get(0) == 28) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("নিশ্চিত করুন ")
                            .setMessage(mActionStatusText.get(0) + " ?")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    RequestForOderUpdateBody requestForOderUpdateBody = new RequestForOderUpdateBody(mCouponId, "noComment", mActionStatus.get(0), mMerchantId, 1,
                                            "0", " ", 0, "", mDealId,
                                            mMerchantId, "", "", 0, customerMobileNumber, mSize);
                                    Retrofit retrofit = RetrofitClient.getInstance(getActivity());
                                    mLoadBookingInfoInterface = retrofit.create(LoadBookingInfoInterface.class);
                                    // The screen is left before the reply, so the failure is told through the activity.
                                    final Context context = getActivity();
                                    mLoadBookingInfoInterface.oderUpdate(requestForOderUpdateBody).enqueue(new Callback<OrderUpdatePayloadModel>() {
                                        @Override
                                        public void onResponse(Call<OrderUpdatePayloadModel> call, Response<OrderUpdatePayloadModel> response) {
                                            if (response.body() != null) {
                                                Log.e("CheckBody", String.valueOf(response.body().getCount()));
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<OrderUpdatePayloadModel> call, Throwable t) {
                                            Toast.makeText(context, " আপডেট  হয়নি ", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    getFragmentManager().popBackStackImmediate();
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
                }


            }
        });
        // The count is read after the arc buttons were added above, so each added button gets a
        // listener here. Child i stands for status i + 1, because index 0 belongs to the center
        // item.
        int childCount = arcLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // A final copy of the loop index for the anonymous listener.
            final int finalI = i;
            arcLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu is hidden and menuOpen reset before the chosen action opens its
                    // dialog.
                    int x = (view.getLeft() + view.getRight()) / 2;
                    int y = (view.getTop() + view.getBottom()) / 2;
                    int startRadius = 0;
                    float startRadius1 = startRadius + (view.getWidth() * 1.0f / 2);
                    int endRadius = Math.max(x, rootLayout.getWidth() - x);
                    int endRadius1 = Math.max(y, rootLayout.getHeight() - y);
                    float endRadius2 = (float) Math.hypot(endRadius, endRadius1);
                    hideMenu(x, y, endRadius2, startRadius1);
                    menuOpen = 0;
                    // Same codes as the center item, checked in another order; the groups are
                    // still disjoint, so at most one runs.
                    if (mActionStatus.get(finalI + 1) == 100) {
                        dialogForDateChange = DialogForDateChange.newInstance(mActionStatus.get(finalI + 1), mCouponId, mMerchantId, mDealId, mCrmConfirmationDate);
                        dialogForDateChange.show(getActivity().getSupportFragmentManager(), "dialog");
                    }
                    if (mActionStatus.get(finalI + 1) == 111) {
                        mDialogForCourier = DialogForCourier.newInstance(mActionStatus.get(finalI + 1), mCouponId, mMerchantId, mDealId, mCrmConfirmationDate);
                        mDialogForCourier.show(getActivity().getSupportFragmentManager(), "dialog");
                    }
                    if (mActionStatus.get(finalI + 1) == 19 || mActionStatus.get(finalI + 1) == 20 || mActionStatus.get(finalI + 1) == 16 || mActionStatus.get(finalI + 1) == 15) {
                        dialogForDateChange = DialogForDateChange.newInstance(mActionStatus.get(finalI + 1), mCouponId, mMerchantId, mDealId, mCrmConfirmationDate);
                        dialogForDateChange.show(getActivity().getSupportFragmentManager(), "dialog");
                    }
                    if (mActionStatus.get(finalI + 1) == 155) {
                        ReasonsFragment reasonsFragment = ReasonsFragment.newInstance(mDropDownActionStatusText,
                                mDropDownActionStatus,mCouponId,mMerchantId,mDealId,1);
                        reasonsFragment.show(getChildFragmentManager(), "Dialog");
                    }
                    if (mActionStatus.get(finalI + 1) == 17 || mActionStatus.get(finalI + 1) == 324 || mActionStatus.get(finalI + 1) == 18 || mActionStatus.get(finalI + 1) == 28) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("নিশ্চিত করুন ")
                                .setMessage(mActionStatusText.get(finalI + 1) + " ?")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        RequestForOderUpdateBody requestForOderUpdateBody = new RequestForOderUpdateBody(mCouponId, "noComment", mActionStatus.get(finalI + 1), mMerchantId, 1,
                                                "0", " ", 0, "", mDealId,
                                                mMerchantId, "", "", 0, customerMobileNumber, mSize);
                                        Log.e("checkModel", String.valueOf(requestForOderUpdateBody));
                                        Retrofit retrofit = RetrofitClient.getInstance(getActivity());
                                        mLoadBookingInfoInterface = retrofit.create(LoadBookingInfoInterface.class);
                                        // The screen is left before the reply, so the failure is told through the activity.
                                        final Context context = getActivity();
                                        mLoadBookingInfoInterface.oderUpdate(requestForOderUpdateBody).enqueue(new Callback<OrderUpdatePayloadModel>() {
                                            @Override
                                            public void onResponse(Call<OrderUpdatePayloadModel> call, Response<OrderUpdatePayloadModel> response) {
                                                if (response.body() != null) {
                                                    Log.e("CheckBody", String.valueOf(response.body().getCount()));
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<OrderUpdatePayloadModel> call, Throwable t) {
                                                Toast.makeText(context, " আপডেট  হয়নি ", Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                      // Unlike the other confirmation paths, a failing pop is
                                      // printed instead of ending the app, and the dialog is still
                                      // dismissed.
                                      try {
                                          getFragmentManager().popBackStackImmediate();

                                      }catch (Exception e){
                                          e.printStackTrace();
                                      }

                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    // The fab label returns to + because the menu was closed above.
                    buttonFab.setText("+");
                }
            });
        }
        // Fab taps go to this fragment's onClick, which toggles the menu.
        buttonFab.setOnClickListener(this);
    }

}
