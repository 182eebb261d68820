/*
 * Displays reason labels in adapter_deal_status rows and reports taps by adapter position. It is
 * built with the label list and a parallel integer list. Row text and row count both come from the
 * labels, while ReasonsFragment uses the tapped position to pick the matching integer.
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

import java.util.List;

public class AdapterReason  extends RecyclerView.Adapter<AdapterReason.ViewHolderReason> {
    private RVClickListener mRVClickListener ;
    private List<String> mStringList ;
    private List<Integer> mIntegerList ;
    private Context mContext ;


    public AdapterReason(Context context , List<String> stringList, List<Integer> integerList) {
        mContext = context ;
        // Lists are kept by reference, so the fragment and the adapter share the same label list.
        mStringList = stringList;
        mIntegerList = integerList;
    }

    public class ViewHolderReason extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView mTextViewReason ;
        public ViewHolderReason( View itemView) {
            super(itemView);
            mTextViewReason = itemView.findViewById(R.id.textViewDealStatus);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is handed back unchanged; ReasonsFragment uses it for both the
            // confirmation text and the status code.
            mRVClickListener.onItemClick(getAdapterPosition(),view);
        }
    }

    @NonNull
    @Override
    public AdapterReason.ViewHolderReason onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_deal_status,parent,false);
        return new ViewHolderReason(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterReason.ViewHolderReason holder, final int position) {

            holder.mTextViewReason.setText(mStringList.get(position));

    }

    @Override
    public int getItemCount() {
        // Count follows the labels only.
        return mStringList.size();
    }

    // interface
    public void setOnItemClickListener (RVClickListener rvClickListener){
        // ReasonsFragment sets this right after creating the adapter, before the list is shown.
        this.mRVClickListener = rvClickListener;
    }
    public interface RVClickListener {
        void onItemClick(int pos,View v);
    }
}
