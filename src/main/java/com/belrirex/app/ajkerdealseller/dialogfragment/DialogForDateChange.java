/*
 * Lets the seller pick a date within a short window starting today and confirm it in a second
 * alert that shows the date through DigitConverter.toBanglaDate. On yes, an order-update request
 * is posted with the date in one of two argument slots chosen by mActionStatus, and the dialog is
 * dismissed at once without waiting. The outcome reaches the caller only through
 * onUpdateSuccessListener, which may fire after the dialog is gone.
 */
package com.belrirex.app.ajkerdealseller.dialogfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.LoadBookingInfoInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderUpdatePayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RequestForOderUpdateBody;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DialogForDateChange extends DialogFragment {
    /**
     * Order identifiers and status from newInstance; they are sent unchanged in the request, and
     * the status also decides where the date goes.
     */
    int mCouponId;
    int mDealId;
    int mActionStatus;
    int mMarchentId;
    private String mCrmConfirmationDate;
    private LoadBookingInfoInterface mLoadBookingInfoInterface;
    /**
     * Optional; every call is guarded by a null check, so results are dropped silently when none
     * is set.
     */
    private onUpdateSuccessListener mOnUpdateSuccessListener;


    RequestForOderUpdateBody requestForOderUpdateBody;

    Button buttonConfirm;
    DatePicker datePicker;




    public DialogForDateChange()
    {

    }

    /**
     * Values are set on fields and also kept in the arguments Bundle, so a fragment recreated by
     * the system gets them back.
     */
    public static DialogForDateChange newInstance(int actionStatus, int mCoupunId, int marchentId, int mDealId, String mCrmConfirmationDate) {
        DialogForDateChange mDialogForDateChange= new DialogForDateChange();
        mDialogForDateChange.mActionStatus = actionStatus;
        mDialogForDateChange.mCouponId = mCoupunId;
        mDialogForDateChange.mMarchentId = marchentId;
        mDialogForDateChange.mDealId = mDealId;
        mDialogForDateChange.mCrmConfirmationDate = mCrmConfirmationDate;
        Bundle args = new Bundle();
        args.putInt("actionStatus", actionStatus);
        args.putInt("couponId", mCoupunId);
        args.putInt("marchentId", marchentId);
        args.putInt("dealId", mDealId);
        args.putString("crmConfirmationDate", mCrmConfirmationDate);
        mDialogForDateChange.setArguments(args);
        return mDialogForDateChange;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are read first and overwrite the fields, so a system-recreated fragment gets
        // back the values newInstance stored.
        Bundle args = getArguments();
        if (args != null) {
            mActionStatus = args.getInt("actionStatus");
            mCouponId = args.getInt("couponId");
            mMarchentId = args.getInt("marchentId");
            mDealId = args.getInt("dealId");
            mCrmConfirmationDate = args.getString("crmConfirmationDate");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_for_datechange, null);
        datePicker = view.findViewById(R.id.datePicker);
        buttonConfirm = (Button) view.findViewById(R.id.buttonConfirm);

        // The minimum is one second before now, so the current day is the earliest selectable day.
        long min = System.currentTimeMillis() - 1000;

        datePicker.setMinDate(min);

        // 72 hours is 259,200,000 ms, which fits in an int, so the product does not overflow
        // before it is added to the long. Opened at 10:00 on some day, the maximum lands at
        // 09:59:59 three days later, which makes four calendar days selectable.
        long max = min + (72 * 60 * 60 * 1000);

        datePicker.setMaxDate(max);

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String date ;
                int mDate = datePicker.getDayOfMonth();
                // getMonth() is zero-based; the date string has no zero padding, so day 7 with
                // getMonth() 10 gives "11/7/" followed by the year.
                int mMonth = datePicker.getMonth()+1;
                int mYear = datePicker.getYear();
                date  = String.valueOf(mMonth)+ "/" + String.valueOf(mDate)+ "/"+ String.valueOf(mYear);

                // The order is not sent from the date dialog itself; only the positive button of
                // this second alert sends it.
                new AlertDialog.Builder(getActivity())
                        .setTitle("নিশ্চিত করুন ")
                        .setMessage("আপনার নির্বাচিত তারিখ  : "+ DigitConverter.toBanglaDate(date))


                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Status 100 puts the date in the seventh constructor argument and
                                // leaves the ninth empty; every other status does the reverse.
                                if((mActionStatus)==100) {
                                    requestForOderUpdateBody = new RequestForOderUpdateBody(mCouponId, "noComment", mActionStatus, mMarchentId, 1, "0", date, 0,"",mDealId, mMarchentId,"","",0,"","");
                                }
                                else
                                {
                                    requestForOderUpdateBody = new RequestForOderUpdateBody(mCouponId, "noComment", mActionStatus, mMarchentId, 1, "0", "",0,date,mDealId, mMarchentId,"","",0,"","");
                                }

                                final Retrofit mRetrofitAPI = RetrofitClient.getInstance(getActivity());
                                mLoadBookingInfoInterface = mRetrofitAPI.create(LoadBookingInfoInterface.class);

                                //oderUpdate
                                Call<OrderUpdatePayloadModel> mResultCallUpdatebooking = mLoadBookingInfoInterface.oderUpdate(requestForOderUpdateBody);
                                // Runs asynchronously; the listener is called from this callback,
                                // after the fragment has already been dismissed below.
                                mResultCallUpdatebooking.enqueue(new Callback<OrderUpdatePayloadModel>() {
                                    @Override
                                    public void onResponse(Call<OrderUpdatePayloadModel> call, Response<OrderUpdatePayloadModel> response) {
                                        // The listener gets true only for a successful response
                                        // whose count is above zero, and false for a count of zero
                                        // or less, an HTTP error or a network failure. It is not
                                        // called for a null body.
                                        if (response.isSuccessful()) {
                                            if (response.body() != null) {

                                                if (response.body().getCount() > 0 ) {
                                                    if(mOnUpdateSuccessListener!=null)
                                                    {
                                                        mOnUpdateSuccessListener.onUpdateSuccess(true);
                                                    }

                                                } else {

                                                    if(mOnUpdateSuccessListener!=null)
                                                    {
                                                        mOnUpdateSuccessListener.onUpdateSuccess(false);
                                                    }
                                                }

                                            }
                                        }
                                        else
                                        {
                                            if(mOnUpdateSuccessListener!=null)
                                            {
                                                mOnUpdateSuccessListener.onUpdateSuccess(false);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<OrderUpdatePayloadModel> call, Throwable t) {
                                        if(mOnUpdateSuccessListener!=null)
                                        {
                                            mOnUpdateSuccessListener.onUpdateSuccess(false);
                                        }
                                    }
                                });

                                // Dismissal does not wait for the response, so a failed update can
                                // only be reported through the listener, not in this dialog.
                                DialogForDateChange.this.dismiss();


                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes only the confirmation alert; the date dialog stays open
                                // for another pick.
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        });





        builder.setView(view);
        return builder.create();
    }
    /**
     * Implemented by the caller to react to the update result.
     */
    public interface  onUpdateSuccessListener
    {
        /**
         * isSuccess is true when the server reported a count above zero.
         */
        public void onUpdateSuccess(boolean isSuccess);
    }
    /**
     * The listener is not saved in the arguments, so after the system recreates the fragment no
     * listener is set until the caller sets it again.
     */
    public void setOnUpdateSuccessListener(onUpdateSuccessListener mOnUpdateSuccessListener)
    {
        this.mOnUpdateSuccessListener = mOnUpdateSuccessListener;
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
