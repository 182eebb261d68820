/*
 * Shows a given list of couriers in a vertical RecyclerView inside an alert dialog, using
 * AdapterCourier for the rows. The list comes only from newInstance and is handed to the adapter
 * unchanged.
 */
package com.belrirex.app.ajkerdealseller.dialogfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CourierPayloadModel;
import com.belrirex.app.ajkerdealseller.dealsfeed.adapter.AdapterCourier;

import java.util.List;

public class DialogForCourierList extends DialogFragment {
    private RecyclerView mRecyclerView;
    private DealsfeedInterface mDealsfeedInterface;
    private AdapterCourier mAdapterCourier;
    private RecyclerView.LayoutManager mLayoutManager;
    List<CourierPayloadModel> mListCourier;


    /**
     * The list is kept in a field, not in the arguments Bundle, so an instance the system
     * recreates starts with a null list.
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
        // Inflated with a null parent because the alert dialog, not a container, hosts the view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_for_courier_list, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.CourierListRecylerView);
        // LinearLayoutManager defaults to a vertical list, one courier per row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapterCourier = new AdapterCourier(mListCourier, getActivity());
        mRecyclerView.setAdapter(mAdapterCourier);


        mAdapterCourier.setOnItemClickListener(new AdapterCourier.clickListenCourierList() {
            @Override
            public void onClick(int position, View view, List<CourierPayloadModel> mListCourier) {
            }
        });

        // The view becomes the dialog's whole content; no title or buttons are added.
        builder.setView(view);


        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


}
