/*
 * Lists courier names in adapter_deal_status rows and forwards each tap with the position, the row
 * view and the whole courier list, so the listener can read the chosen CourierPayloadModel itself.
 * Names are trimmed of surrounding whitespace when bound.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.CourierPayloadModel;

import java.util.List;

public class AdapterCourier extends RecyclerView.Adapter<AdapterCourier.ViewHolderCourier> {
    private Context mContex ;
    private List<CourierPayloadModel> mCourierPayloadModelList;
    /**
     * Read on every click, so setOnItemClickListener has to run before the user can tap a row.
     */
    private clickListenCourierList mClickListenCourierList ;
    public AdapterCourier(List<CourierPayloadModel> courierPayloadModelList, Context contex) {
        mCourierPayloadModelList = courierPayloadModelList;
        mContex = contex;
    }

    public class ViewHolderCourier extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView mTextViewCourier;
        public ViewHolderCourier(View view) {
            super(view);
            view.setOnClickListener(this);
            mTextViewCourier = view.findViewById(R.id.textViewDealStatus);
        }

        @Override
        public void onClick(View view) {

            // Passing the list lets the caller do list.get(pos) to reach the tapped courier.
            mClickListenCourierList.onClick(getAdapterPosition(),view,mCourierPayloadModelList);
        }
    }


    public void setOnItemClickListener (clickListenCourierList clickListenCourierList){
        this.mClickListenCourierList = clickListenCourierList;
    }

    public interface clickListenCourierList {
        void onClick(int pos, View view, List<CourierPayloadModel> courierPayloadModelList);
    }
    @NonNull
    @Override
    public AdapterCourier.ViewHolderCourier onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the deal status row layout and its textViewDealStatus view for the courier name.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_deal_status, parent, false);
        return new ViewHolderCourier(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCourier.ViewHolderCourier holder, int position) {
            // trim() changes only the displayed text; the model keeps its name as received.
            holder.mTextViewCourier.setText(mCourierPayloadModelList.get(position).getmCourierName().trim());
    }

    @Override
    public int getItemCount() {
        // Row count follows the list passed in, so changes to that list need a notify call to
        // appear.
        return mCourierPayloadModelList.size();
    }

}
