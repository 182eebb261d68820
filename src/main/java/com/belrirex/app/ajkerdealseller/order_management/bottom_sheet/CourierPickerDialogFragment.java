/*
 * Shows a dialog in which the merchant picks a courier from a list loaded from the server and
 * types a POD value, then hands both to a listener. onCreateDialog starts the list request, clears
 * the previous pick and wires two clicks. The courier row opens the nested DialogForCourierList
 * with the current list, and its item click writes the courier's id, name, number and label into
 * static fields shared with the outer class. Confirm reads those fields and the typed text. The
 * caller must register a listener through setOnCourierPickerListener, or confirm reports nothing.
 */
package com.belrirex.app.ajkerdealseller.order_management.bottom_sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CourierPayloadModel;
import com.belrirex.app.ajkerdealseller.dealsfeed.adapter.AdapterCourier;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourierPickerDialogFragment extends DialogFragment {
private final String TAG="CourierPickerDialog";
   private EditText mEditTextCurier;
   private Button buttonConfirm;
   private OnCourierPickerListener mOnCourierPickerListener;
   /**
    * These fields are static so the nested DialogForCourierList can write the chosen courier into
    * them. Each new dialog clears the pick.
    */
   private static TextView mCourierText;
   private LinearLayout mLinearLayoutCouriareAse;
   private List<CourierPayloadModel>mListCourier = new ArrayList<>();
   /**
    * Zero means no courier has been picked yet; confirm only proceeds when this is above zero.
    */
   private  static  int CourierID;
    private static String CourierNumber;
   private static String CourierName="";

    public static CourierPickerDialogFragment newInstance(){
        CourierPickerDialogFragment fragment=new CourierPickerDialogFragment();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The courier list loads while the view is built. mListCourier stays empty until a
        // successful, non-null response arrives.
        courierNetworkCall();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_courier_picker_dialog,null);
        mCourierText= (TextView) view.findViewById(R.id.courierText);
        // Static fields outlive the instance, so each new dialog resets them to start with no
        // courier and an empty name.
        CourierID=0;
        CourierName="";
        CourierNumber=null;
        buttonConfirm = (Button) view.findViewById(R.id.buttonConfirm);
        mEditTextCurier=(EditText)view.findViewById(R.id.editText_courer);
        mLinearLayoutCouriareAse=(LinearLayout)view.findViewById(R.id.courierLinear);
        mLinearLayoutCouriareAse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Passes the list reference held at click time. A later response replaces the field
              // rather than filling this list, so a picker opened before the response stays empty.
              DialogForCourierList.newInstance(mListCourier).show(getChildFragmentManager(),"dialog2");

            }
        });
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mEditTextCourierText=mEditTextCurier.getText().toString();
                // Both parts are required. Typed POD text with no courier picked, or a courier
                // whose id is 0, shows the toast instead.
                if(mEditTextCourierText!=null && !mEditTextCourierText.isEmpty()
                   && CourierID>0 )
                {
                    // The dialog is not dismissed here, so it stays open unless the listener
                    // closes it.
                    if(mOnCourierPickerListener!=null){
                        mOnCourierPickerListener.onCourierPicked(CourierID,CourierName,CourierNumber,mEditTextCourierText);
                    }
                }
                else {
                    Toast.makeText(getActivity(), "Please give POD and Courier Name", Toast.LENGTH_LONG).show();
                }
            }
        });

        builder.setView(view);

        return builder.create();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the static reference to the label so it does not keep the destroyed view.
        mCourierText=null;
    }
public void setOnCourierPickerListener(OnCourierPickerListener listener){
        mOnCourierPickerListener=listener;
}
    public interface OnCourierPickerListener {
        void onCourierPicked(int mcurrierId,String courierName,String CurrierNumber,String POD);
    }
    private void courierNetworkCall() {
        DealsfeedInterface mDealsfeedInterface= RetrofitClient.getInstance(getActivity()).create(DealsfeedInterface.class);
        mDealsfeedInterface.courierListNetworkCall().enqueue(new Callback<List<CourierPayloadModel>>() {
            @Override
            public void onResponse(Call<List<CourierPayloadModel>> call, Response<List<CourierPayloadModel>> response) {
                if(response.isSuccessful())
                {
                    if(response.body()!=null)
                    {
                        // The response is stored only while the fragment is still attached to its
                        // activity.
                        if(isAdded())
                        {
                            mListCourier=response.body();
                       }
                    }
                }
            }

            // A failed request is ignored, and the courier list stays empty.
            @Override
            public void onFailure(Call<List<CourierPayloadModel>> call, Throwable t) {

            }
        });
    }
    /**
     * Callers can use the class name as a fragment tag when showing or finding this dialog.
     */
    public static String getFragmentTag() {
        return CourierPickerDialogFragment.class.getName();
    }
    /**
     * Static nested dialog that shows the couriers in a RecyclerView and reports the tapped item
     * through the outer class's static fields.
     */
    public static class  DialogForCourierList extends  DialogFragment{
       private DealsfeedInterface mDealsfeedInterface;
      List<CourierPayloadModel>mListCourier;
      private RecyclerView mRecyclerView;
      private RecyclerView.LayoutManager mLayoutManager;
      private AdapterCourier mAdapterCourier;
      public static DialogForCourierList newInstance(List<CourierPayloadModel> mListCourier){
          DialogForCourierList mL=new DialogForCourierList();
          mL.mListCourier=mListCourier;
          return mL;
      }
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_for_courier_list,null);
            mRecyclerView=(RecyclerView)view.findViewById(R.id.CourierListRecylerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapterCourier=new AdapterCourier(mListCourier, getActivity());
            mRecyclerView.setAdapter(mAdapterCourier);
            mAdapterCourier.setOnItemClickListener(new AdapterCourier.clickListenCourierList() {
                @Override
                public void onClick(int position, View v, List<CourierPayloadModel> mListCourier) {
                    // The label shows the trimmed name, while CourierName below keeps the
                    // untrimmed value that is passed to the listener.
                    mCourierText.setText(mListCourier.get(position).getmCourierName().trim());
                    CourierNumber=mListCourier.get(position).getmContactNo();
                    CourierName=mListCourier.get(position).getmCourierName();
                    CourierID=mListCourier.get(position).getmCourierId();
                    // Closing here returns the merchant to the outer dialog, where the label
                    // already shows the choice.
                    dismiss();
                }
            });
            builder.setView(view);
            return builder.create();
        }
    }
}
