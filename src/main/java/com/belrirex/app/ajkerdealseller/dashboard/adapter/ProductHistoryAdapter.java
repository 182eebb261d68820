/*
 * Lists an order's tracking history, one row per HistoryPayLoadModel. Each row shows the day part
 * of the confirmation date and the Bangla status text. The list is held by reference and is not
 * copied.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.HistoryPayLoadModel;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;

import java.util.List;

public class ProductHistoryAdapter extends RecyclerView.Adapter<ProductHistoryAdapter.historyViewHolder> {

    List<HistoryPayLoadModel> historyList;
    public ProductHistoryAdapter(List<HistoryPayLoadModel> historyList) {
        this.historyList = historyList;
    }

    @NonNull
    @Override
    public historyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_product, parent, false);
        return new historyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull historyViewHolder holder, int position) {
        // Keeps only the text before the first space. For a value with a time part, the time is
        // dropped. A value with no space is used whole, since split then returns a one-element
        // array.
        String[] str = historyList.get(position).getConfirmationDate().split(" ");
        holder.textViewtime.setText(DigitConverter.toBanglaDate(str[0]) + " :");
        holder.textViewStatus.setText(historyList.get(position).getTrackStatusBng());
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so the list must not be null.
        return historyList.size();
    }

    public static class historyViewHolder extends RecyclerView.ViewHolder{

        public TextView textViewtime,textViewStatus;

        public historyViewHolder(View itemView) {
            super(itemView);

            textViewtime = itemView.findViewById(R.id.text_time);
            textViewStatus = itemView.findViewById(R.id.text_status);
        }
    }
}
