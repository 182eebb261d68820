/*
 * Records the courier handover for an order. The dialog fetches the courier list from the server,
 * lets the seller open a nested list to pick a courier, and takes a POD text plus a date from a
 * DatePicker. The pick travels through static fields and the static courier TextView, which the
 * nested DialogForCourierList writes and the confirm handler reads. On confirm, with both POD and
 * courier name filled, an order-update request is posted. A successful response dismisses the
 * dialog, pops the back stack unless mTrack is 1, and calls CallBackForUpdate.updateFeed.
 */
package com.belrirex.app.ajkerdealseller.dialogfragment;

import static android.content.ContentValues.TAG;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.LoadBookingInfoInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CourierPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderUpdatePayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RequestForOderUpdateBody;
import com.belrirex.app.ajkerdealseller.dealsfeed.adapter.AdapterCourier;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DialogForCourier extends DialogFragment {

    /**
     * Order identifiers and status, filled by newInstance and read back from the arguments in
     * onCreateDialog; they are sent unchanged in the update request.
     */
    private int mCouponId;
    private int mMarchentId;
    private int mTrack;

    private int mDealId;
    private int mActionStatus;
    private String dateCrm;
    /**
     * Static, so the nested list dialog can set it. Only a pick made in the current dialog passes
     * the confirm check, because onCreateDialog clears CourierName.
     */
    private static int CourierID;

    private RequestForOderUpdateBody requestForOderUpdateBody;
    private AdapterCourier mAdapterCourier;
    /**
     * Overwritten with the text field's contents on each confirm tap; it must be non-empty for the
     * request to be sent.
     */
    public String POD = "";

    private LoadBookingInfoInterface mLoadBookingInfoInterface;
    private DealsfeedInterface mDealsfeedInterface;
    /**
     * Set by the nested list when a courier is picked, and sent trimmed in the request.
     */
    private static String CourierName = "";
    /**
     * Contact number from the last pick, sent as is in the update request.
     */
    private static String CourierNumber;
    private DatePicker courierDatePicker;

    private LinearLayout mLinearLayoutCouriareAse;

    /**
     * Public static so the nested list dialog can show the picked name; it is reassigned to the
     * newest view each time onCreateDialog runs.
     */
    public static TextView mCourierText;

    private DialogForCourierList mDialogForCourierList;
    /**
     * Starts empty and is replaced as a whole by a successful courier fetch, not filled in place.
     */
    private List<CourierPayloadModel> mListCourier = new ArrayList<>();

    private Button buttonConfirm;
    private EditText mEditTextCurier;


    /**
     * Set through setOnUpdateFeed and called only after a successful update response.
     */
    private CallBackForUpdate mCallBackForUpdate;
    public  DialogForCourier()
    {

    }

    /**
     * Values go into fields and are copied to the arguments Bundle, which onCreateDialog reads
     * back when the system recreates the fragment. This overload leaves mTrack at 0, so a
     * successful update also pops the back stack.
     */
    public static DialogForCourier newInstance(int actionStatus, int mCoupunId, int marchentId, int mDealId, String dateCrm) {
        DialogForCourier mDialogForCourier = new DialogForCourier();
        mDialogForCourier.mActionStatus = actionStatus;
        mDialogForCourier.mCouponId = mCoupunId;
        mDialogForCourier.mMarchentId = marchentId;
        mDialogForCourier.mDealId = mDealId;
        mDialogForCourier.dateCrm = dateCrm;
        putArgs(mDialogForCourier);
        return mDialogForCourier;
    }

    /**
     * Same as the five-argument overload but also stores mTrack; passing 1 leaves the back stack
     * untouched after a successful update.
     */
    public static DialogForCourier newInstance(int actionStatus, int mCoupunId, int marchentId, int mDealId, String dateCrm, int mTrack) {
        DialogForCourier mDialogForCourier = new DialogForCourier();
        mDialogForCourier.mActionStatus = actionStatus;
        mDialogForCourier.mCouponId = mCoupunId;
        mDialogForCourier.mMarchentId = marchentId;
        mDialogForCourier.mDealId = mDealId;
        mDialogForCourier.dateCrm = dateCrm;
        mDialogForCourier.mTrack = mTrack;
        putArgs(mDialogForCourier);
        return mDialogForCourier;
    }

    /**
     * Keys written here must match the ones onCreateDialog reads; a key it does not find reads
     * back as 0 or null.
     */
    private static void putArgs(DialogForCourier d) {
        Bundle args = new Bundle();
        args.putInt("actionStatus", d.mActionStatus);
        args.putInt("couponId", d.mCouponId);
        args.putInt("marchentId", d.mMarchentId);
        args.putInt("dealId", d.mDealId);
        args.putString("dateCrm", d.dateCrm);
        args.putInt("track", d.mTrack);
        d.setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_on_courier, null);
        // Arguments take priority over the fields, so a fragment recreated by the system, whose
        // fields start at defaults, gets the same values back.
        Bundle args = getArguments();
        if (args != null) {
            mActionStatus = args.getInt("actionStatus");
            mCouponId = args.getInt("couponId");
            mMarchentId = args.getInt("marchentId");
            mDealId = args.getInt("dealId");
            dateCrm = args.getString("dateCrm");
            mTrack = args.getInt("track");
        }

        mCourierText = view.findViewById(R.id.courierText);
        CourierName = "";
        buttonConfirm = (Button) view.findViewById(R.id.buttonConfirm);
        mEditTextCurier = (EditText) view.findViewById(R.id.editText_courer);
        mLinearLayoutCouriareAse = (LinearLayout) view.findViewById(R.id.courierLinear);

        courierDatePicker = view.findViewById(R.id.courierDatePicker);



        //network call for get coerier list
        courierNetworkCall();

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date;
                int mDate = courierDatePicker.getDayOfMonth();
                // DatePicker months are zero-based, so one is added; the string is month/day/year
                // without zero padding, e.g. day 9 with getMonth() 0 gives "1/9/" followed by the
                // year.
                int mMonth = courierDatePicker.getMonth()+1;
                int mYear = courierDatePicker.getYear();
                POD = mEditTextCurier.getText().toString();
                 date=String.valueOf(mMonth)+ "/" + String.valueOf(mDate)+ "/"+ String.valueOf(mYear);

                // If either field is empty, nothing is sent and a toast asks for both; POD comes
                // from getText().toString(), so it is never null here.
                if(POD.equals(null)||CourierName.equals(null)||POD.equals("")||CourierName.equals(""))
                {
                    if(POD.length()==0||CourierName.length()==0) {
                        Toast.makeText(getActivity(), "Please give POD and Courier Name", Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(getActivity(), "অপেক্ষা করুন প্রক্রিয়াটি সম্পন্ন হচ্ছে...", Toast.LENGTH_LONG).show();
                    // Arguments are positional: POD takes the slot where DialogForDateChange
                    // passes "0", the date takes the same slot as in its non-100 branch, and the
                    // courier name, number and ID fill three slots that dialog leaves as "", ""
                    // and 0.
                    requestForOderUpdateBody = new RequestForOderUpdateBody(mCouponId,"noComment",mActionStatus,mMarchentId,1,POD,"",0,date,mDealId,mMarchentId,CourierName.trim(),CourierNumber,CourierID,"","");;
                    Log.e("valuesChck", "onClick: "+ requestForOderUpdateBody);
                    final Retrofit mRetrofitAPI = RetrofitClient.getInstance(getActivity());
                    mLoadBookingInfoInterface = mRetrofitAPI.create(LoadBookingInfoInterface.class);

                    Call<OrderUpdatePayloadModel> mResultCallUpdatebooking = mLoadBookingInfoInterface.oderUpdate(requestForOderUpdateBody);
                    // The call runs asynchronously, so the dialog stays open until a response
                    // arrives.
                    mResultCallUpdatebooking.enqueue(new Callback<OrderUpdatePayloadModel>() {
                        @Override
                        public void onResponse(Call<OrderUpdatePayloadModel> call, Response<OrderUpdatePayloadModel> response) {
                            // onResponse also fires for HTTP error codes. Dismissal and the feed
                            // callback below run only for a successful response.
                            if (!response.isSuccessful()) {
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "Update failed, please try again", Toast.LENGTH_LONG).show();
                                }
                                return;
                            }
                            if (response.body() != null) {
                                Log.e("CheckBody", String.valueOf(response.body().getCount()));
                            }
                            // An exception in any of these steps is printed and skips the steps
                            // after it, so a failed pop also skips updateFeed.
                            try {
                                DialogForCourier.this.dismiss();
                                if(mTrack!=1)
                                {
                                    // Pops synchronously, so the back stack change is finished
                                    // before updateFeed runs.
                                    getFragmentManager().popBackStackImmediate();
                                }
                                mCallBackForUpdate.updateFeed();


                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(Call<OrderUpdatePayloadModel> call, Throwable t) {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Update failed, please try again", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }

            }
        });
        // The list dialog is shown on the activity's fragment manager under the tag "dialog2", so
        // it is a sibling of this dialog, not a child.
        mLinearLayoutCouriareAse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current list reference. It is empty if the fetch has not finished or
                // failed.
                mDialogForCourierList = DialogForCourierList.newInstance(mListCourier);
                mDialogForCourierList.show(getActivity().getSupportFragmentManager(),"dialog2");

                Log.e("tes", String.valueOf(mListCourier));
            }
        });


        builder.setView(view);
        return builder.create();
    }

    /**
     * Implemented by the caller to refresh its feed; called once per successful update.
     */
    public interface  CallBackForUpdate
    {
        public void updateFeed();
    }
    public  void setOnUpdateFeed(CallBackForUpdate mCallBackForUpdate)
    {
        this.mCallBackForUpdate = mCallBackForUpdate;
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }
    /**
     * Starts the courier fetch without waiting. Only a successful response with a body replaces
     * mListCourier; an HTTP error or network failure leaves it as it was, with no retry and no
     * message.
     */
    private void courierNetworkCall()
    {
        final Retrofit mRetrofitAPI = RetrofitClient.getInstance(getActivity());
        mDealsfeedInterface = mRetrofitAPI.create(DealsfeedInterface.class);
        Call<List<CourierPayloadModel>> mCourierResult = mDealsfeedInterface.courierListNetworkCall();
        mCourierResult.enqueue(new Callback<List<CourierPayloadModel>>() {
            @Override
            public void onResponse(Call<List<CourierPayloadModel>> call, Response<List<CourierPayloadModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        Log.e(TAG, "onResponse: " + response.body().toString());
                        // Assigning a new reference means a list dialog that is already open keeps
                        // showing the list it was given.
                        mListCourier  = response.body();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CourierPayloadModel>> call, Throwable t) {
            }
        });

    }


    /**
     * Nested list dialog that, unlike the top-level DialogForCourierList, writes the picked
     * courier into the outer class's static fields and courier text.
     */
    public static class DialogForCourierList extends DialogFragment {
        private RecyclerView mRecyclerView;
        private DealsfeedInterface mDealsfeedInterface;
        private AdapterCourier mAdapterCourier;
        private RecyclerView.LayoutManager mLayoutManager;
        List<CourierPayloadModel> mListCourier;


        /**
         * Keeps the list only in a field, not in arguments, so an instance the system recreates
         * has a null list.
         */
        public static DialogForCourierList newInstance(List<CourierPayloadModel> mListCourier)
        {
            DialogForCourierList mDialogForCourierList = new DialogForCourierList();

            mDialogForCourierList.mListCourier = mListCourier;


            return mDialogForCourierList;
        }


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_for_courier_list, null);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.CourierListRecylerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // A null list, as after recreation, becomes an empty one, so the adapter always
            // receives a list.
            mAdapterCourier = new AdapterCourier(mListCourier != null ? mListCourier : new ArrayList<CourierPayloadModel>(), getActivity());
            mRecyclerView.setAdapter(mAdapterCourier);


            mAdapterCourier.setOnItemClickListener(new AdapterCourier.clickListenCourierList() {
                @Override
                public void onClick(int position, View view, List<CourierPayloadModel> mListCourier) {

                    Log.e("checkCourier", String.valueOf(mListCourier.get(position).getmContactNo()+" "+  mListCourier.get(position).getmCourierName()+" " +mListCourier.get(position).getmCourierId()));

                        // The shown name is trimmed while CourierName keeps the raw value; the
                        // confirm handler trims it again before sending.
                        mCourierText.setText(mListCourier.get(position).getmCourierName().trim());
                        CourierNumber = mListCourier.get(position).getmContactNo();
                        CourierName = mListCourier.get(position).getmCourierName();
                        CourierID = mListCourier.get(position).getmCourierId();

                        // Closing only this list returns the seller to the courier dialog, which
                        // already shows the picked name.
                        DialogForCourierList.this.dismiss();

                }
            });

            builder.setView(view);


            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
        }


    }


}
