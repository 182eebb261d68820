/*
 * Binds order cards in a RecyclerView. Each card holds a nested horizontal list of action buttons
 * drawn by OrderManagementStatusActionAdapter. A tap on one of those buttons is routed by its
 * ButtonInfo status to one of three listener callbacks, which receive the card's position and the
 * button's index. Whether a note is expanded is kept on the model's noteOpenFlag, so the state
 * survives holder recycling. fragmentTag decides whether cards show the print icon and is passed
 * on to the nested adapter.
 */
package com.belrirex.app.ajkerdealseller.order_management.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ButtonInfo;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderManagementResponseModel;
import com.belrirex.app.ajkerdealseller.utilities.CustomTextView;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderManagementAdapter extends RecyclerView.Adapter<OrderManagementAdapter.ViewHolder> {
    private OnItemClickLister mOnItemClickLister;
    private Context mContext;
    private List<OrderManagementResponseModel> mDataList;
    /**
     * The tab tag supplied by the caller. Value 3 makes each holder show the print icon.
     */
    private int fragmentTag = 0;

    public OrderManagementAdapter(Context mContext, List<OrderManagementResponseModel> mDataList, int fragmentTag) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.fragmentTag = fragmentTag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_view_order_card, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Declared final so the button click listener below can capture this order.
        final OrderManagementResponseModel model = mDataList.get(position);

        Glide.with(mContext).load(model.getImageLink()).into(holder.dealImage);
        // The note icon shows only when the note is non-null, not blank and not exactly "0". For
        // example, "  " and "0" both hide it.
        if ((model.getOrderInfo().getOrderNote()) != null && !model.getOrderInfo().getOrderNote().trim().isEmpty() && !model.getOrderInfo().getOrderNote().equals("0")) {
            holder.orderNote.setVisibility(View.VISIBLE);
            holder.orderNoteTV.setText(model.getOrderInfo().getOrderNote());
        } else {
            holder.orderNote.setVisibility(View.GONE);
        }
        // The note text's visibility is restored from the model flag on every bind. Holders are
        // recycled, so an open note would otherwise appear on whichever order reuses this view.
        if (mDataList.get(position).isNoteOpenFlag()) {
            holder.orderNoteTV.setVisibility(View.VISIBLE);
            holder.orderNoteTV.setText(model.getOrderInfo().getOrderNote());

        } else {
            holder.orderNoteTV.setVisibility(View.GONE);

        }
        // Any non-empty string shows the event icon; the text itself is never checked.
        if (model.getOrderInfo().getIsEventOrder() != null && !model.getOrderInfo().getIsEventOrder().isEmpty()) {
            holder.orderEvent.setVisibility(View.VISIBLE);

        } else {
            holder.orderEvent.setVisibility(View.GONE);

        }
        if (model.getOrderInfo().getIsGroupBuyOrder() != null && !model.getOrderInfo().getIsGroupBuyOrder().isEmpty()) {
            holder.orderGroupBuy.setVisibility(View.VISIBLE);

        } else {
            holder.orderGroupBuy.setVisibility(View.GONE);

        }

        // Only the text before the first space is kept and converted. A value with no space is
        // used whole, but a null value throws here.
        String[] date = model.getOrderInfo().getCrmConfirmationDateToShow().split(" ");
        String formatDate = DigitConverter.toBanglaDate(date[0]);
        holder.orderDateTV.setText(formatDate);

        String bookingCode = DigitConverter.toBanglaDigit(model.getCouponId());
        holder.orderBookingCodeTV.setText(bookingCode);

        holder.dealTitleTV.setText(model.getOrderInfo().getDealTitle());

        String dealCode = DigitConverter.toBanglaDigit(String.valueOf(model.getOrderInfo().getDealId()));
        holder.dealCodeTV.setText(dealCode);

        String statusText = "সর্বশেষ স্ট্যাটাসঃ " + model.getMerchantStatusBng();
        holder.orderStatusTV.setText(statusText);
        // Color.parseColor throws IllegalArgumentException on an unknown format, so getStatusColor
        // must return something like "#RRGGBB".
        holder.orderStatusTV.setTextColor(Color.parseColor(model.getStatusColor()));

        // One span on a horizontal grid gives a single row of buttons that scrolls sideways. A new
        // layout manager and adapter are created on every bind.
        GridLayoutManager layoutManager = new GridLayoutManager(holder.orderActionRV.getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        holder.orderActionRV.setLayoutManager(layoutManager);

        OrderManagementStatusActionAdapter adapter = new OrderManagementStatusActionAdapter(holder.orderActionRV.getContext(), model.getButtonList(), fragmentTag);
        holder.orderActionRV.setAdapter(adapter);

        // Maps the tapped button's status to a callback: 0 goes to onAcknowledgement, any positive
        // value to onStatusUpdate, and -1 to onPrintPackaged. Other negative values do nothing.
        // The position passed on is the one captured when the card was bound.
        adapter.setOnItemClickLister(new OrderManagementStatusActionAdapter.OnItemClickLister() {
            @Override
            public void onItemClicked(View view, int adapterPosition) {

                ButtonInfo buttonInfo = model.getButtonList().get(adapterPosition);
                if (buttonInfo.getStatus() == 0) {
                    if (mOnItemClickLister != null) {
                        mOnItemClickLister.onAcknowledgement(view, position, adapterPosition);
                    }
                } else if (buttonInfo.getStatus() > 0) {    //Status update functionality
                    if (mOnItemClickLister != null) {
                        mOnItemClickLister.onStatusUpdate(view, position, adapterPosition);
                    }
                } else if (buttonInfo.getStatus() == -1) {
                    if (mOnItemClickLister != null) {
                        mOnItemClickLister.onPrintPackaged(view, position, adapterPosition);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * This is an inner class rather than a static one, so its listeners can read the adapter's
     * mDataList, fragmentTag and mOnItemClickLister.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView dealImage;
        CustomTextView orderDateTV;
        CustomTextView orderBookingCodeTV;
        CustomTextView dealTitleTV;
        CustomTextView dealCodeTV;
        CustomTextView orderStatusTV;
        RecyclerView orderActionRV;
        ImageView orderNote;
        ImageView orderPrint;
        CustomTextView orderNoteTV;
        ImageView orderEvent;
        ImageView orderGroupBuy;

        public ViewHolder(@NonNull View view) {
            super(view);

            dealImage = view.findViewById(R.id.item_order_image);
            orderDateTV = view.findViewById(R.id.item_order_date_text);
            orderBookingCodeTV = view.findViewById(R.id.item_order_booking_code_text);
            dealTitleTV = view.findViewById(R.id.item_order_deal_title_text);
            dealCodeTV = view.findViewById(R.id.item_order_deal_code_text);
            orderStatusTV = view.findViewById(R.id.item_order_status_text);
            orderActionRV = view.findViewById(R.id.item_order_action_recyclerView);
            orderNote = view.findViewById(R.id.item_order_note);
            orderPrint = view.findViewById(R.id.item_order_print);
            orderNoteTV = view.findViewById(R.id.item_order_note_text);
            orderEvent = view.findViewById(R.id.item_order_event);
            orderGroupBuy = view.findViewById(R.id.item_order_group_buy);

            // Setting fixed size lets the nested list skip re-measuring itself when its contents
            // change.
            orderActionRV.setHasFixedSize(true);
            // print button only on the courier pickup tab
            if (fragmentTag == 3) {
                // This is decided once, when the holder is created, because fragmentTag does not
                // change for the life of the adapter.
                orderPrint.setVisibility(View.VISIBLE);
            } else {
                orderPrint.setVisibility(View.GONE);
            }
            // Toggles the note text for the order at the current adapter position. It stores the
            // new state on the model so that the next onBindViewHolder restores it, and it needs
            // no notify call.
            orderNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!mDataList.get(getAdapterPosition()).isNoteOpenFlag()) {
                        orderNoteTV.setVisibility(View.VISIBLE);
                        mDataList.get(getAdapterPosition()).setNoteOpenFlag(true);

                    } else {
                        orderNoteTV.setVisibility(View.GONE);
                        mDataList.get(getAdapterPosition()).setNoteOpenFlag(false);

                    }
                }
            });
            // A tap anywhere else on the card reports the card's current position through
            // onItemClicked.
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
     * Until a listener is set, every tap is silently ignored, since each dispatch checks for null.
     */
    public void setOnItemClickLister(OnItemClickLister mOnItemClickLister) {
        this.mOnItemClickLister = mOnItemClickLister;
    }

    /**
     * In the three button callbacks, position is the card's index in the order list and
     * adapterPosition is the button's index in that order's getButtonList().
     */
    public interface OnItemClickLister {
        void onItemClicked(View v, int position);

        void onAcknowledgement(View v, int position, int adapterPosition);

        void onStatusUpdate(View v, int position, int adapterPosition);
        
        void onPrintPackaged(View v, int position, int adapterPosition);
    }

}
