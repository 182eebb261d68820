/*
 * Lists monthly order counts in a RecyclerView. Each row shows the month from
 * DigitConverter.getBanglaMonth and the count passed through DigitConverter.toBanglaDigit. Rows
 * whose count is zero are hidden rather than removed, so the number of rows still matches the
 * data. Row taps go to an optional OnItemClickLister along with the row's current adapter
 * position.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderCountYearlyModel;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;

import java.util.List;

public class DeliveryByBelrirexAdapter extends RecyclerView.Adapter<DeliveryByBelrirexAdapter.ViewHolder> {
    private Context mContext;
    /**
     * May be null; getItemCount then reports zero rows, so RecyclerView never calls
     * onBindViewHolder against it.
     */
    private List<OrderCountYearlyModel> mContentList;
    private OnItemClickLister mOnItemClickLister;

    public DeliveryByBelrirexAdapter(Context mContext, List<OrderCountYearlyModel> mContentList) {
        this.mContext = mContext;
        this.mContentList = mContentList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_items_delivery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        OrderCountYearlyModel model = mContentList.get(position);

        int deliveryCount = model.getMonthwiseOrderCount();
        // A zero count sets the parent layout to GONE; the month and count texts keep whatever
        // they held before, which is not seen while the row is hidden.
        if (deliveryCount==0){
            holder.parentLayout.setVisibility(View.GONE);
        }else {
            holder.monthTV.setText(DigitConverter.getBanglaMonth(model.getMonthNumber()));
            // A count of 25, for example, becomes "25" through String.valueOf before toBanglaDigit
            // converts it.
            String banglaDeliveryCount = DigitConverter.toBanglaDigit(String.valueOf(deliveryCount));
            holder.deliveryCountTV.setText(banglaDeliveryCount);
            // VISIBLE must be set explicitly because holders are recycled: a row hidden for a zero
            // month would otherwise stay hidden when reused for a non-zero one.
            holder.parentLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mContentList != null ? mContentList.size() : 0;
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        mOnItemClickLister = onItemClickLister;
    }

    public interface OnItemClickLister {
        void onItemClicked(View v, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView monthTV;
        TextView deliveryCountTV;
        LinearLayout parentLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.item_home_item_parent);
            monthTV = itemView.findViewById(R.id.item_home_item_month);
            deliveryCountTV = itemView.findViewById(R.id.item_home_item_value);

            // The position is read when the tap happens, so it reflects any moves since binding
            // and may be RecyclerView.NO_POSITION (-1) during removal.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLister != null) {
                        mOnItemClickLister.onItemClicked(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
