/*
 * Shows the title of each live deal in adapter_livedeal_layout rows and forwards row taps to the
 * registered listener with the tapped position. The caller maps that position back to the list it
 * supplied.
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
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.LiveDealsPayloadModel;

import java.util.List;

public class AdapterLiveDeal extends RecyclerView.Adapter<AdapterLiveDeal.LiveDealHolder> {
    private RVClickListener mRVClickListener ;
    private Context mContext ;
    /**
     * Held by reference from the constructor; item count and titles are read from it at bind time.
     */
    private List<LiveDealsPayloadModel> mLiveDealsList ;

    public AdapterLiveDeal(Context context,List<LiveDealsPayloadModel> livedealsList ) {
        mContext = context ;
        mLiveDealsList = livedealsList;
    }
    @NonNull
    @Override
    public AdapterLiveDeal.LiveDealHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_livedeal_layout,parent,false);
        return new LiveDealHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterLiveDeal.LiveDealHolder holder, int position) {

        // Text comes from getmDealTitle of the model at the bound position.
        holder.mTextViewLiveDeal.setText(mLiveDealsList.get(position).getmDealTitle());

    }

    @Override
    public int getItemCount() {
        return mLiveDealsList.size();
    }

    public class LiveDealHolder  extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView mTextViewLiveDeal ;
        public LiveDealHolder( View itemView) {
            super(itemView);
            mTextViewLiveDeal = itemView.findViewById(R.id.textViewAdapterLiveDeal);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
           // Only the position and view are passed, so the listener needs the same list to find
           // the deal.
           mRVClickListener.onItemClick(getAdapterPosition(),view);
        }
    }

    // interface
    public void setOnItemClickListener (RVClickListener rvClickListener){
        // Each holder reads this field at click time, so it can be set after the rows exist but
        // before a tap.
        this.mRVClickListener = rvClickListener;
    }
    public interface RVClickListener {
        void onItemClick(int pos,View v);
    }
}
