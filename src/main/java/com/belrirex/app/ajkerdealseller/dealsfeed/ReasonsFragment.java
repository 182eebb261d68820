/*
 * Shows a dialog listing reason labels; tapping one asks for confirmation, then sends an order
 * update carrying the status code stored at the same index. The factories fill the order
 * identifiers and the two parallel lists directly on the instance. onCreateView builds the
 * Retrofit service, the list and the click handling from them. orderUpdate enqueues the request
 * with the chosen status plus fixed default fields. A successful response with a body shows a
 * toast and calls the registered CallbackForUpdate so the caller can refresh its feed.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CountPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.OrderUpdateRequestBody;
import com.belrirex.app.ajkerdealseller.dealsfeed.adapter.AdapterReason;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReasonsFragment extends DialogFragment {
    private RecyclerView mRecyclervViewReason;
    private AdapterReason mAdapterReason;
    private DealsfeedInterface mDealsfeedInterface;
    private RecyclerView.LayoutManager mLayoutManger;
    /**
     * Labels shown in the list and in the confirmation message; read by the same index as
     * mIntegerList, so both lists need equal length and matching order.
     */
    private List<String> mStringList ;
    /**
     * Status codes sent to the server; position 2 shows mStringList.get(2) and, once confirmed,
     * sends mIntegerList.get(2) as dealStatus.
     */
    private List<Integer> mIntegerList ;
    /**
     * Both factories set mCommentedBy to the merchant id, so the update names the merchant as the
     * commenter.
     */
    private int mCouponId , mMerchantId  , mDealId , mCommentedBy ;
    private CallbackForUpdate mCallbackForUpdate ;
    private static String TAG = "reason";
    private int mTrack ;
    private Context mContext ;
    /**
     * Nothing shown reassigns these, so every update request carries these initial values; only
     * the status code changes between taps.
     */
    private String mComments = "No Comment" , mPOD="12" ,
    mDelivered = "" , mCustomerPhone = " " , mSize = "0";
    private int mIsConfirmedByMerchant = 1 ;
    private int mCourierCharge = 0 ,mCourierId=0;
    private String mDeliveryDateGiven = "" , mCourierName = "" , mContactNo="";
    public ReasonsFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a fragment whose toasts use the given context; the two lists are kept by reference.
     */
    public static ReasonsFragment newInstance(List<String> listValue , List<Integer> integerList , int coupon_id , int merchantId ,
                                              int dealId, Context context) {
        ReasonsFragment reasonsFragment = new ReasonsFragment();
        reasonsFragment.mStringList = listValue;
        reasonsFragment.mIntegerList = integerList;
        reasonsFragment.mCouponId  = coupon_id;
        reasonsFragment.mMerchantId = merchantId;
        reasonsFragment.mDealId = dealId;
        reasonsFragment.mCommentedBy = merchantId;
        reasonsFragment. mContext = context;
        return  reasonsFragment ;
    }
    /**
     * Same as the other factory but stores track and no context, leaving mContext to be filled in
     * onCreateView.
     */
    public static ReasonsFragment newInstance(List<String> listValue , List<Integer> integerList , int coupon_id , int merchantId ,
                                              int dealId, int track) {
        ReasonsFragment reasonsFragment = new ReasonsFragment();
        reasonsFragment.mStringList = listValue;
        reasonsFragment.mIntegerList = integerList;
        reasonsFragment.mCouponId  = coupon_id;
        reasonsFragment.mMerchantId = merchantId;
        reasonsFragment.mDealId = dealId;
        reasonsFragment.mCommentedBy = merchantId;
        reasonsFragment.mTrack = track ;
        return  reasonsFragment ;
    }


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reasons, container, false);
        // The factory with a track value gives no context; the toast then uses the host activity.
        if (mContext == null) {
            mContext = getActivity();
        }
        mRecyclervViewReason = v.findViewById(R.id.recyclerViewReason);
        // Drops the dialog title bar; a window feature has to be requested before content is set,
        // so it is done while the view is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mDealsfeedInterface = RetrofitClient.getInstance(getActivity()).create(DealsfeedInterface.class);
        mLayoutManger = new LinearLayoutManager(getActivity());
        mRecyclervViewReason.setLayoutManager(mLayoutManger);
        // The adapter receives both lists but displays only the labels; the click gives back a
        // position that this fragment resolves itself.
        mAdapterReason = new AdapterReason(getActivity(),mStringList,mIntegerList);
        mRecyclervViewReason.setAdapter(mAdapterReason);

        // on item click: confirm, then send the selected status
        mAdapterReason.setOnItemClickListener(new AdapterReason.RVClickListener() {
            @Override
            public void onItemClick(final int position, View v) {

                new AlertDialog.Builder(getActivity())
                        .setTitle(" কনর্ফামেশন  ")
                        .setMessage(  mStringList.get(position)+ " ?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                    // The confirmed position picks the status code; the request is
                                    // only enqueued here, so its reply arrives after dismiss.
                                    orderUpdate(mIntegerList.get(position));
                                    // Because the dialog closes at once, the response callbacks
                                    // run after the fragment is gone, which is why the toast uses
                                    // the saved mContext.
                                    dismiss();
                            }
                        })
                        .setNegativeButton(android.R.string.no, null).show();

            }
        });

        return v;
    }

    // order update
    private void orderUpdate(final int dealStatus) {

        try {
            // Arguments are positional and follow the request body's constructor order; dealStatus
            // is the only value taken from the tap.
            final OrderUpdateRequestBody orderUpdateRequestBody = new OrderUpdateRequestBody(mCouponId, mComments,
                    dealStatus, mCommentedBy, mIsConfirmedByMerchant,
                    mPOD, mDelivered,
                    mCourierCharge, mDeliveryDateGiven, mDealId ,
                    mMerchantId, mCourierName,  mContactNo,mCourierId,
                    mCustomerPhone, mSize);
            Call<CountPayloadModel> call = mDealsfeedInterface.orderUpdateNetworkCall(orderUpdateRequestBody);
            // Retrofit runs the call in the background and delivers onResponse or onFailure later
            // on Android's main thread.
            call.enqueue(new Callback<CountPayloadModel>() {
                @Override
                public void onResponse(Call<CountPayloadModel> call, Response<CountPayloadModel> response) {
                    try {
                        if (response.isSuccessful()) {


                            // A non-successful status or a null body shows no toast and skips the
                            // callback.
                            if (response.body() != null) {
                                Toast.makeText(mContext, " আপডেট  হয়েছে ", Toast.LENGTH_SHORT).show();
                                    // Without setOnClickForUpdate the update is still sent, but
                                    // the caller is not told.
                                    if (mCallbackForUpdate != null) {
                                        mCallbackForUpdate.updatefeed();
                                    }
                            }
                        } // response successfull
                    } catch (Exception ex) {
                        // Any exception from the toast or the caller's refresh is printed rather
                        // than escaping the network callback.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CountPayloadModel> call, Throwable t) {
                    // A network failure is logged and a toast says the update was not made.
                    Log.e(TAG, "onFailure: " + t.toString());
                    Toast.makeText(mContext, " আপডেট  হয়নি ", Toast.LENGTH_SHORT).show();
                }
            });

        }catch (Exception e){e.printStackTrace();}
    }

    // callback to update page after update success ..

    public void setOnClickForUpdate(CallbackForUpdate callbackForUpdate) {
        // The field is read only when a successful response arrives.
        mCallbackForUpdate = callbackForUpdate;
    }
    public interface CallbackForUpdate {
        void updatefeed();
    }

}
