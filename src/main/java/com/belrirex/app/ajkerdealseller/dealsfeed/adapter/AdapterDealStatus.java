/*
 * Shows the status name of each DealStatusPayloadModel in adapter_deal_status rows and reports
 * taps by adapter position. The click listener it accepts is AdapterDealsfeed.RVClickListener, so
 * a caller handles status taps with that adapter's listener type.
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
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealStatusPayloadModel;

import java.util.List;

public class AdapterDealStatus extends RecyclerView.Adapter<AdapterDealStatus.DealStatusViewHolder> {
    private final String TAG = "AdapterDealStatus";
    private Context mContext ;
    private List<DealStatusPayloadModel> mDealStatusList;
    /**
     * Declared with AdapterDealsfeed's listener type rather than this class's nested
     * RVClickListener; setOnItemClickListener takes the same type.
     */
    private AdapterDealsfeed.RVClickListener mRVClickListener;
    public AdapterDealStatus(List<DealStatusPayloadModel> dealStatusList, Context context) {
        mDealStatusList = dealStatusList;
        mContext = context;
    }

    public class DealStatusViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        private TextView mTextViewDealStatus ;
        public DealStatusViewHolder(@NonNull View itemView) {
            super(itemView);

            mTextViewDealStatus = itemView.findViewById(R.id.textViewDealStatus);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the position is passed; the caller looks up the status in the list it supplied.
            mRVClickListener.onItemClick(getAdapterPosition(),view);
        }
    }

    @NonNull
    @Override
    public DealStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_deal_status,parent,false);
        return new DealStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterDealStatus.DealStatusViewHolder holder, int position) {

                 // Each row shows getmStatusName of the model at that position.
                 holder.mTextViewDealStatus.setText(mDealStatusList.get(position).getmStatusName());
    }

    @Override
    public int getItemCount() {
        return mDealStatusList.size();
    }


    // interface
    public void setOnItemClickListener (AdapterDealsfeed.RVClickListener rvClickListener){
        // Has to be called before the first tap, since the holder reads this field on click.
        this.mRVClickListener = rvClickListener;
    }
    public interface RVClickListener {
        void onItemClick(int pos,View v);
    }

}
