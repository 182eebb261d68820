/*
 * Draws an order's action buttons as cards, each labelled with the button name and tinted
 * according to its status code. A tap reports the button's index to a single listener.
 * OrderManagementAdapter uses that index to look up the ButtonInfo and dispatch by status. The
 * constructor stores a context and fragmentTag, but only the data list is read while binding.
 */
package com.belrirex.app.ajkerdealseller.order_management.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ButtonInfo;
import com.belrirex.app.ajkerdealseller.utilities.CustomTextView;

import java.util.List;

public class OrderManagementStatusActionAdapter extends RecyclerView.Adapter<OrderManagementStatusActionAdapter.ViewHolder> {

    private OnItemClickLister mOnItemClickLister;
    private Context mContext;
    private List<ButtonInfo> mDataList;
    private int fragmentTag = 0;

    /**
     * Four light background tints, stored as strings and parsed with Color.parseColor on every
     * bind.
     */
    private final String yellow = "#FFFED2";
    private final String red = "#FFE6D2";
    private final String green = "#EAFFD2";
    private final String white = "#FFFFFF";

    public OrderManagementStatusActionAdapter(Context mContext, List<ButtonInfo> mDataList, int fragmentTag) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.fragmentTag = fragmentTag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_view_order_action, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ButtonInfo buttonInfo = mDataList.get(position);
        // The label is set before the switch. A recycled holder that showed the replacement print
        // label therefore gets the server's button name back before the -1 case decides again.
        holder.actionTV.setText(buttonInfo.getButtonName());


        // Status codes 15, 16, 100 and 111 use green, as does any code not listed. Codes 17, 18,
        // 28, 31, 41, 155 and 324 use red, 19 and 20 use yellow, and 26 uses white.
        switch (buttonInfo.getStatus()) {
            case 15:
            case 16:
                holder.parent.setCardBackgroundColor(Color.parseColor(green));
                break;
            case 18:
            case 28:
            case 41:
            case 31:
                holder.parent.setCardBackgroundColor(Color.parseColor(red));
                break;
            case 26:
                holder.parent.setCardBackgroundColor(Color.parseColor(white));
                break;
            case 19:
            case 20:
                holder.parent.setCardBackgroundColor(Color.parseColor(yellow));
                break;
            case 100:
                holder.parent.setCardBackgroundColor(Color.parseColor(green));
                break;
            case 111:
                holder.parent.setCardBackgroundColor(Color.parseColor(green));
                break;
            case 17:
                holder.parent.setCardBackgroundColor(Color.parseColor(red));
                break;
            case 155:
                holder.parent.setCardBackgroundColor(Color.parseColor(red));
                break;
            case 324:
                holder.parent.setCardBackgroundColor(Color.parseColor(red));
                break;
            // For the print button (-1), an isAlreadyPrint of 1 turns the card green and replaces
            // the label with fixed text. A value of 0, or any other value, leaves it yellow with
            // the server's label.
            case -1:
                if (buttonInfo.getIsAlreadyPrint() == 0) {
                    holder.parent.setCardBackgroundColor(Color.parseColor(yellow));
                } else if (buttonInfo.getIsAlreadyPrint() == 1) {
                    holder.parent.setCardBackgroundColor(Color.parseColor(green));
                    holder.actionTV.setText("প্রিন্ট করেছেন");
                } else {
                    holder.parent.setCardBackgroundColor(Color.parseColor(yellow));
                }
                break;
            default:
                holder.parent.setCardBackgroundColor(Color.parseColor(green));
                break;
        }


    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView parent;
        CustomTextView actionTV;

        public ViewHolder(@NonNull View view) {
            super(view);

            parent = view.findViewById(R.id.item_view_order_action_card);
            actionTV = view.findViewById(R.id.item_view_order_action_text);

            // The click reports getAdapterPosition() at the moment of the tap, not the position
            // from binding, so the index matches the button list as it currently stands.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLister != null) {
                        mOnItemClickLister.onItemClicked(view, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Only one listener is kept, and setting it again replaces the previous one. Taps are ignored
     * while it is null.
     */
    public void setOnItemClickLister(OnItemClickLister mOnItemClickLister) {
        this.mOnItemClickLister = mOnItemClickLister;
    }

    /**
     * position is the tapped button's index in the ButtonInfo list given to the constructor.
     */
    public interface OnItemClickLister {
        void onItemClicked(View v, int position);

    }

}
