/*
 * Binds a list of deal models to RecyclerView cards, using five card layouts plus a progress row.
 * getItemViewType gives a null entry VIEW_PROG and every other entry the one adapter-wide type set
 * by setVIEW_CHANGE, so onCreateViewHolder inflates the same card layout for all real rows.
 * onBindViewHolder fills that card from the model at its position. It also attaches switch, edit,
 * card and delete listeners, which report to the RVClickListener given to setOnItemClickListener.
 * The edit button fetches sub-category data for the deal's category and, on success, opens
 * DealUploadActivity with the deal's fields packed into a Bundle.
 */
package com.belrirex.app.ajkerdealseller.dealmanagement.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.CategorySelectionApiInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealManagementModelNew;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SubAndSubSubModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.DealManagementDealDeleteRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.SoldOutModelRequestBody;
import com.belrirex.app.ajkerdealseller.deal_upload.DealUploadActivity;
import com.belrirex.app.ajkerdealseller.dealsfeed.adapter.OnLoadMoreListener;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives the base ViewHolder type and
 * must test and cast to the concrete holder itself. The list given to the constructor is held by
 * reference. The dialog deletes and removeItemAtPosition therefore remove entries from the
 * caller's own list, and changes the caller makes appear once the adapter is notified.
 */
public class DealManagementAdapter extends RecyclerView.Adapter {

    public static final String TAG = "DealManagementAdapter";
    /**
     * View type of the first card layout. Types 2 to 5 are written as bare literals in
     * onCreateViewHolder and onBindViewHolder, so this constant, those literals and the values
     * passed to setVIEW_CHANGE must all agree, or rows fall through to the progress layout.
     */
    private final int VIEW_ITEM  = 1;
    /**
     * Type returned for a null list entry. onCreateViewHolder gives this type, and any other type
     * outside 1 to 5, the progress layout instead of a card.
     */
    private final int VIEW_PROG = 0;
    /**
     * Single receiver for every row click, card click, switch decision and delete. It stays null
     * until setOnItemClickListener runs. Holders and bound listeners read this field only when
     * they fire, so a click that arrives before it is set throws NullPointerException.
     */
    private RVClickListener mRVClickListener;

    private Bundle mDealEdit;
    /**
     * Layout type shared by every non-null row. Its int default of 0 equals VIEW_PROG, so until
     * setVIEW_CHANGE is called with a value from 1 to 5, every row, real deals included, is
     * created as a progress row.
     */
    private int mView_Change;
    /**
     * Every holder constructor assigns this field and footerView, overwriting the previous values.
     * After inflation they refer to the footer views of whichever card was created most recently,
     * not to any particular row.
     */
    private LinearLayout footerLayout;
    private View footerView;
    private int mVisibleThreshold = 6, mPreviousPosition = 0;


    private DealManagementDealDeleteRequestBody dealManagementDealDeleteRequestBody;

    private SoldOutModelRequestBody soldOutModelRequestBody = new SoldOutModelRequestBody();


    private int mTotalItemCount,mLastVisibleItem;
    private boolean mLoading;
    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * Row data in display order. A null entry is allowed and is shown as a progress row. The
     * position handed to onBindViewHolder, and captured by its listeners, indexes straight into
     * this list.
     */
    private List<DealManagementModelNew> dealManagementModels;




    /**
     * Stores the caller's list object itself rather than a copy, so the two share it. The list
     * must be non-null, because getItemCount calls size() on it as soon as RecyclerView asks for
     * the count.
     */
    public DealManagementAdapter(List<DealManagementModelNew> dealManagementModels){

        this.dealManagementModels = dealManagementModels;

    }

    /**
     * Holder for rows of type VIEW_PROG or any other type outside 1 to 5. Being static, it keeps
     * no reference to the adapter, and it only looks up the progress bar.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar mProgressBar;
        public ProgressViewHolder(View v) {
            super(v);
            mProgressBar = (ProgressBar) v.findViewById(R.id.rvprogressBar);
        }
    }






    /**
     * Holder for layout type 1. It is the only card that shows the offer message and the only one
     * whose switch state is taken straight from isSoldOut. Views are looked up once here and
     * reused through these fields on every bind. The RVClickListener argument is not stored;
     * clicks read the adapter's field instead.
     */
    public class DealManagementViewholder1 extends RecyclerView.ViewHolder implements View.OnClickListener {


        private CardView mainCard;
        private ImageView dealImageView;
        private TextView productName;
        private TextView dealId;
        private TextView dealStatus;
        private TextView dealComment, deal_cooments_link;
        private TextView totalView;
        private TextView totalOrder;
        private TextView dealImgEdit;
        private TextView dealEdit;
        private TextView mDealDlt;
        private TextView offerDealActiveTv;
        private Switch sellSwitch;




        /**
         * Resolves every view id against the inflated deal_management_cardview_one layout. If an
         * id is absent from that layout, findViewById returns null, and the failure only shows
         * when onBindViewHolder touches that field.
         */
        public DealManagementViewholder1(@NonNull View itemView, RVClickListener rvClickListener) {
            super(itemView);

            offerDealActiveTv = itemView.findViewById(R.id.offerDealActiveTv);

            dealImageView = (ImageView) itemView.findViewById(R.id.dealimage);
            productName = (TextView) itemView.findViewById(R.id.productName);
            dealStatus = (TextView) itemView.findViewById(R.id.deal_status_result);
            dealEdit = (TextView) itemView.findViewById(R.id.deal_edit);
            totalView = (TextView) itemView.findViewById(R.id.deal_view_result);
            mDealDlt= (TextView) itemView.findViewById(R.id.deal_delete);
            totalOrder = (TextView) itemView.findViewById(R.id.deal_order_result);
            dealId = (TextView) itemView.findViewById(R.id.deal_id);
            // These two assignments write the adapter's shared fields, not fields of this holder,
            // replacing whatever an earlier holder stored there.
            footerLayout = itemView.findViewById(R.id.footer_layout);
            footerView = itemView.findViewById(R.id.view_footer);

            deal_cooments_link = itemView.findViewById(R.id.deal_cooments_link);
            dealComment = itemView.findViewById(R.id.deal_comments);

            sellSwitch = itemView.findViewById(R.id.sell_switch);


            mainCard = itemView.findViewById(R.id.mainCard);


            // Makes the whole row clickable. The click reaches onItemClicked with a position
            // looked up when the click happens, not when the row was bound.
            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition is read at click time, so it follows insertions and removals made
            // after binding. It returns RecyclerView.NO_POSITION, which is -1, while the row is
            // being removed or before a pending layout completes, and that value is passed on
            // unchanged.
            mRVClickListener.onItemClicked(v, getAdapterPosition());

        }
    }



    /**
     * Holder for layout type 2. Unlike the other cards it has no stock switch. Its card is found
     * under mainCardView, which the delete confirmation slides and fades out before the row is
     * dropped from the list.
     */
    public class DealManagementViewholder2 extends RecyclerView.ViewHolder implements View.OnClickListener{


        private CardView mainCardView;
        private ImageView dealImageView;
        private TextView productName;
        private TextView dealId;
        private TextView dealStatus;
        private TextView dealComment, deal_cooments_link;
        private TextView totalView;
        private TextView totalOrder;
        private TextView dealImgEdit;
        private TextView dealEdit;
        private TextView mDealDlt;



        public DealManagementViewholder2(@NonNull View itemView, RVClickListener rvClickListener) {
            super(itemView);


            // The delete animation in onBindViewHolder moves and hides this card, so this id must
            // exist in deal_management_cardview_two.
            mainCardView = (CardView) itemView.findViewById(R.id.mainCardView);
            dealImageView = (ImageView) itemView.findViewById(R.id.dealimage);
            productName = (TextView) itemView.findViewById(R.id.productName);
            dealStatus = (TextView) itemView.findViewById(R.id.deal_status_result);
            dealEdit = (TextView) itemView.findViewById(R.id.deal_edit);
            totalView = (TextView) itemView.findViewById(R.id.deal_view_result);
            mDealDlt= (TextView) itemView.findViewById(R.id.deal_delete);
            totalOrder = (TextView) itemView.findViewById(R.id.deal_order_result);
            dealId = (TextView) itemView.findViewById(R.id.deal_id);
            footerLayout = itemView.findViewById(R.id.footer_layout);
            footerView = itemView.findViewById(R.id.view_footer);

            deal_cooments_link = itemView.findViewById(R.id.deal_cooments_link);
            dealComment = itemView.findViewById(R.id.deal_comments);


            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Same click-time position lookup as the other holders, so a row removed or moved
            // since binding reports its current index or -1.
            mRVClickListener.onItemClicked(v, getAdapterPosition());

        }
    }




    /**
     * Holder for layout type 3. Its switch is forced on at bind, and only turning it off by hand
     * opens a prompt.
     */
    public class DealManagementViewholder3 extends RecyclerView.ViewHolder implements View.OnClickListener{


        private CardView mainCard;
        private ImageView dealImageView;
        private TextView productName;
        private TextView dealId;
        private TextView dealStatus;
        private TextView dealComment, deal_cooments_link;
        private TextView totalView;
        private TextView totalOrder;
        private TextView dealImgEdit;
        private TextView dealEdit;
        private TextView mDealDlt;
        private Switch sellSwitch;




        public DealManagementViewholder3(@NonNull View itemView, RVClickListener rvClickListener) {
            super(itemView);


            dealImageView = (ImageView) itemView.findViewById(R.id.dealimage);
            productName = (TextView) itemView.findViewById(R.id.productName);
            dealStatus = (TextView) itemView.findViewById(R.id.deal_status_result);
            dealEdit = (TextView) itemView.findViewById(R.id.deal_edit);
            totalView = (TextView) itemView.findViewById(R.id.deal_view_result);
            mDealDlt= (TextView) itemView.findViewById(R.id.deal_delete);
            totalOrder = (TextView) itemView.findViewById(R.id.deal_order_result);
            dealId = (TextView) itemView.findViewById(R.id.deal_id);
            footerLayout = itemView.findViewById(R.id.footer_layout);
            footerView = itemView.findViewById(R.id.view_footer);

            deal_cooments_link = itemView.findViewById(R.id.deal_cooments_link);
            dealComment = itemView.findViewById(R.id.deal_comments);

            // Bind sets this switch on and visible for every type 3 row, so the layout must
            // contain an id sell_switch or binding throws NullPointerException.
            sellSwitch = itemView.findViewById(R.id.sell_switch);

            mainCard = itemView.findViewById(R.id.mainCard);


            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Reports the row with the position RecyclerView holds at click time.
            mRVClickListener.onItemClicked(v, getAdapterPosition());
        }
    }



    /**
     * Holder for layout type 4. Its switch is shown only for deals that are both active and
     * closed, and it is hidden in every other case.
     */
    public class DealManagementViewholder4 extends RecyclerView.ViewHolder implements View.OnClickListener{


        private CardView mainCard;
        private ImageView dealImageView;
        private TextView productName;
        private TextView dealId;
        private TextView dealStatus;
        private TextView dealComment, deal_cooments_link;
        private TextView totalView;
        private TextView totalOrder;
        private TextView dealImgEdit;
        private TextView dealEdit;
        private TextView mDealDlt;
        private Switch sellSwitch;




        public DealManagementViewholder4(@NonNull View itemView, RVClickListener rvClickListener) {
            super(itemView);


            dealImageView = (ImageView) itemView.findViewById(R.id.dealimage);
            productName = (TextView) itemView.findViewById(R.id.productName);
            dealStatus = (TextView) itemView.findViewById(R.id.deal_status_result);
            dealEdit = (TextView) itemView.findViewById(R.id.deal_edit);
            totalView = (TextView) itemView.findViewById(R.id.deal_view_result);
            mDealDlt= (TextView) itemView.findViewById(R.id.deal_delete);
            totalOrder = (TextView) itemView.findViewById(R.id.deal_order_result);
            dealId = (TextView) itemView.findViewById(R.id.deal_id);
            footerLayout = itemView.findViewById(R.id.footer_layout);
            footerView = itemView.findViewById(R.id.view_footer);

            deal_cooments_link = itemView.findViewById(R.id.deal_cooments_link);
            dealComment = itemView.findViewById(R.id.deal_comments);


            // For type 4 the bind step may hide this switch. A row whose flags do not match either
            // handled combination keeps it gone.
            sellSwitch = itemView.findViewById(R.id.sell_switch);

            mainCard = itemView.findViewById(R.id.mainCard);


            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Reports the row with the position RecyclerView holds at click time.
            mRVClickListener.onItemClicked(v, getAdapterPosition());

        }
    }


    /**
     * Holder for layout type 5. It is the only card whose delete button bind makes visible, and
     * only for inactive deals. Its switch visibility and state depend on isActive and isSoldOut.
     */
    public class DealManagementViewholderAll extends RecyclerView.ViewHolder implements View.OnClickListener{


        private CardView mainCard;
        private ImageView dealImageView;
        private TextView productName;
        private TextView dealId;
        private TextView dealStatus;
        private TextView dealComment, deal_cooments_link;
        private TextView totalView;
        private TextView totalOrder;
        private TextView dealImgEdit;
        private TextView dealEdit;
        private TextView mDealDlt;
        private View dealedit_view;
        private Switch sellSwitch;



        public DealManagementViewholderAll(@NonNull View itemView, RVClickListener rvClickListener) {
            super(itemView);

            mainCard = (CardView) itemView.findViewById(R.id.mainCard);
            dealImageView = (ImageView) itemView.findViewById(R.id.dealimage);
            productName = (TextView) itemView.findViewById(R.id.productName);
            dealStatus = (TextView) itemView.findViewById(R.id.deal_status_result);
            dealEdit = (TextView) itemView.findViewById(R.id.deal_edit);
            totalView = (TextView) itemView.findViewById(R.id.deal_view_result);
            mDealDlt= (TextView) itemView.findViewById(R.id.deal_delete);
            totalOrder = (TextView) itemView.findViewById(R.id.deal_order_result);
            dealId = (TextView) itemView.findViewById(R.id.deal_id);
            footerLayout = itemView.findViewById(R.id.footer_layout);
            footerView = itemView.findViewById(R.id.view_footer);

            deal_cooments_link = itemView.findViewById(R.id.deal_cooments_link);
            dealComment = itemView.findViewById(R.id.deal_comments);


            sellSwitch = itemView.findViewById(R.id.sell_switch);

            mainCard = itemView.findViewById(R.id.mainCard);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Reports the row with the position RecyclerView holds at click time.
            mRVClickListener.onItemClicked(v, getAdapterPosition());

        }
    }


    /**
     * Chooses the layout purely from viewType, which getItemViewType derived from the list entry
     * and mView_Change. Each branch inflates with attachToRoot false, because RecyclerView
     * attaches the row view itself. Every branch assigns viewHolder, so the method never returns
     * null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // VIEW_ITEM is 1, so this branch serves the first card layout. The remaining card types
        // are compared against literal numbers.
        if (viewType == VIEW_ITEM) { //1

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // This local View shares its name with the int field mView_Change and hides it inside
            // the branch. The field is neither read nor changed here.
            View mView_Change = layoutInflater.inflate(R.layout.deal_management_cardview_one, parent, false);
            viewHolder = new DealManagementViewholder1(mView_Change, mRVClickListener);

        } else if (viewType == 2) { //2

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View mView_Change2 = layoutInflater.inflate(R.layout.deal_management_cardview_two, parent, false);
            viewHolder = new DealManagementViewholder2(mView_Change2, mRVClickListener);

        }
        else if (viewType == 3) { //3

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View mView_Change3 = layoutInflater.inflate(R.layout.deal_management_cardview_three, parent, false);
            viewHolder = new DealManagementViewholder3(mView_Change3, mRVClickListener);

        }
        else if (viewType == 4) { //4

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View mView_Change4 = layoutInflater.inflate(R.layout.deal_management_cardview_four, parent, false);
            viewHolder = new DealManagementViewholder4(mView_Change4, mRVClickListener);

        }
        else if (viewType == 5) { //5
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View mView_Change5 = layoutInflater.inflate(R.layout.deal_management_cardview_all, parent, false);
            viewHolder = new DealManagementViewholderAll(mView_Change5, mRVClickListener);
        }
        else  { //0, this will handle a NULL-item as well

            // Any viewType other than 1 to 5 reaches this branch, including an unexpected value
            // passed to setVIEW_CHANGE, so such rows show a spinner instead of a card.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);

            viewHolder = new ProgressViewHolder(v);


        }

        // The returned holder's class matches its type for every card type, and onBindViewHolder
        // relies on that pairing before casting.
        return viewHolder;


    }



    /**
     * Dispatches on the holder's view type and then on its class. Only types 1 to 5 are handled,
     * so a type 0 progress row is shown exactly as inflated. Each card branch reads the model at
     * this position, formats the title, id, status and comment, and loads the image. It then
     * attaches listeners that capture this position and values copied from the model now, so a
     * model changed in place is not seen by those listeners until the row is bound again.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // getItemViewType returned the same adapter-wide type when this holder was created, so
        // this test selects the branch for the card layout that was inflated.
        if (holder.getItemViewType() == VIEW_ITEM) {

            if (holder instanceof DealManagementViewholder1) {
                // RecyclerView will not return this holder to its pool for reuse at another
                // position. The listeners set below, which capture this position and this deal's
                // values, therefore stay with this deal while scrolling; RecyclerView creates
                // fresh holders for new rows instead.
                holder.setIsRecyclable(false);

                // Titles of 35 characters or more are cut to their first 35 characters followed by
                // three dots. A 40-character title shows 38 characters in all, and a title of
                // exactly 35 also gains the dots. A null title throws NullPointerException at the
                // length check.
                String fullTitle = dealManagementModels.get(position).getDealTitle();
                String dealTile;
                if (fullTitle.length() >= 35) {
                    dealTile = fullTitle.substring(0, 35) + "...";
                }
                else {
                    dealTile = fullTitle;
                }

                ((DealManagementViewholder1) holder).productName.setText(dealTile);

                // The plain decimal form of the id is kept for the switch callbacks and for
                // Integer.parseInt in the edit flow. Only the displayed copy goes through
                // DigitConverter.toBanglaDigit.
                String dealId = String.valueOf(dealManagementModels.get(position).getDealId());
                // The converted text is used only for display and is never parsed back.
                String convertedBengali = DigitConverter.toBanglaDigit(dealId);
                ((DealManagementViewholder1) holder).dealId.setText(convertedBengali);



                // Showing/hiding the offer deal message as per VoucherId and EventId
                if (dealManagementModels.get(position).getVoucherId() == 0 && dealManagementModels.get(position).getEventId() == 0){
                    // Both ids are zero on this path, so the row ends with the offer message
                    // hidden. The outer else shows the message whenever either the voucher id or
                    // the event id is non-zero.
                    if (dealManagementModels.get(position).getVoucherId() != 0 && dealManagementModels.get(position).getEventId() !=0){
                        ((DealManagementViewholder1) holder).offerDealActiveTv.setVisibility(View.VISIBLE);
                        ((DealManagementViewholder1) holder).offerDealActiveTv.setText("ডিলটি অফার এ ছিল");

                    }else {
                        ((DealManagementViewholder1) holder).offerDealActiveTv.setVisibility(View.GONE);
                    }
                }else {
                    ((DealManagementViewholder1) holder).offerDealActiveTv.setVisibility(View.VISIBLE);
                    ((DealManagementViewholder1) holder).offerDealActiveTv.setText("ডিলটি  অফার এ ছিল");
                }




                // isSoldOut is turned into the text true or false and compared as text, so the
                // switch starts on exactly when the deal is sold out. The state is set before the
                // listener below is attached, so this initial set never reaches that listener.
                String current_status = String.valueOf(dealManagementModels.get(position).isSoldOut());
                String current_active = String.valueOf(dealManagementModels.get(position).isActive());

                ((DealManagementViewholder1) holder).sellSwitch.setVisibility(View.VISIBLE);
                ((DealManagementViewholder1) holder).sellSwitch.setChecked(current_status.equals("true"));


                ((DealManagementViewholder1) holder).sellSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // isPressed() is true only while the user is touching the switch.
                        // setChecked calls made by code, including those inside the dialog
                        // buttons, change the state with isPressed() false and do not reopen the
                        // dialog. Checking the switch prompts for stock-out; unchecking prompts
                        // for stock-in.
                        if (isChecked && (buttonView.isPressed())){

                            // Prompt for a touch that turned the switch on. Yes keeps it on and
                            // reports status 0; No turns it back off and reports status 1. Closing
                            // the dialog by back press or an outside touch runs neither button, so
                            // the switch stays on and nothing is reported.
                            new AlertDialog.Builder(buttonView.getContext())
                                    .setTitle("স্টক ইন / স্টক আউট")
                                    .setMessage("আপনি কি পণ্যটি স্টক আউট করতে চান ?")

                                    // Specifying a listener allows you to take an action before dismissing the dialog.
                                    // The dialog is automatically dismissed when a dialog button is clicked.
                                    .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Toast.makeText(buttonView.getContext(), "আপনি স্টক আউট করেছেন", Toast.LENGTH_SHORT).show();
                                            buttonView.setChecked(true);
                                            // position is the index captured at bind time, and
                                            // dealId is the undisplayed decimal string. Status 0
                                            // always accompanies the switch ending up on.
                                            mRVClickListener.liveProductStockOut(buttonView,  position, 0,  dealId);
                                        }
                                    })

                                    .setNegativeButton("না ", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Toast.makeText(buttonView.getContext(), "আপনি স্টক ইন করেছেন", Toast.LENGTH_SHORT).show();
                                            buttonView.setChecked(false);
                                            // Status 1 accompanies the switch ending up off, which
                                            // undoes the touch the user just made.
                                            mRVClickListener.liveProductStockOut(buttonView,  position, 1,  dealId);

                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();

                        } else if (!isChecked && (buttonView.isPressed())){

                            // Mirror of the prompt above, opened by a touch that turned the switch
                            // off. Yes leaves it off and reports status 1; No turns it back on and
                            // reports status 0. Cancelling the dialog leaves the switch off with
                            // nothing reported.
                            new AlertDialog.Builder(buttonView.getContext())
                                    .setTitle("স্টক ইন / স্টক আউট")
                                    .setMessage("আপনি কি পণ্যটি স্টক ইন করতে চান ?")
                                    .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Toast.makeText(buttonView.getContext(), "আপনি স্টক ইন করেছেন", Toast.LENGTH_SHORT).show();
                                            buttonView.setChecked(false);
                                            mRVClickListener.liveProductStockOut(buttonView,  position, 1,  dealId);
                                        }
                                    })
                                    .setNegativeButton("না ", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Toast.makeText(buttonView.getContext(), "আপনি স্টক আউট করেছেন", Toast.LENGTH_SHORT).show();
                                            buttonView.setChecked(true);
                                            mRVClickListener.liveProductStockOut(buttonView,  position, 0,  dealId);
                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        }




                    }
                });




                // Status text is capped at 10 characters. A 12-character status shows only its
                // first 10, while a status of 10 or fewer characters is shown whole. A null status
                // throws NullPointerException at the length check.
                String deal_status = dealManagementModels.get(position).getCurrentStatus();
                String dealStatus1;
                if (deal_status.length() >= 10){
                    dealStatus1 = deal_status.substring(0, 10);
                }else {
                    dealStatus1 = deal_status;
                }

                ((DealManagementViewholder1) holder).dealStatus.setText(dealStatus1);

                // String.valueOf turns a null comment into the text null, so this single test
                // hides the comment view when the comment is missing, empty, or literally the word
                // null.
                String getDealComments = String.valueOf(dealManagementModels.get(position).getDealsComment());
                if (getDealComments.equals("null") || getDealComments.equals("")){
                    ((DealManagementViewholder1) holder).dealComment.setVisibility(View.GONE);

                }else {
                    // Writes every shown comment to the error log under the tag getLogg  1, once
                    // for each bind of the row.
                    Log.e("getLogg  1", getDealComments);

                    ((DealManagementViewholder1) holder).dealComment.setVisibility(View.VISIBLE);


                    ((DealManagementViewholder1) holder).dealComment.setText(getDealComments);
                }



                // Any exception raised while starting the image load is caught and ignored.
                // Binding continues, and the image view keeps whatever it showed before.
                try {

                    // The image is requested at a fixed 300 by 200 pixels with both Glide's disk
                    // cache and memory cache turned off, so every bind fetches it again from its
                    // source.
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .override(300,200);
                    Glide.with(holder.itemView.getContext())
                            .load(dealManagementModels.get(position).getImageLink())
                            .apply(options)
                            .into(((DealManagementViewholder1) holder).dealImageView);

                }catch (Exception ignored){}


                // Read later by the edit callback, which turns it back into an int with
                // Integer.parseInt. Because the string came from String.valueOf of the id, the
                // parse returns the same number.
                String dealId1 = dealId;


                // These values are copied from the model now, at bind time, and captured by the
                // edit listener. The Bundle the editor receives reflects the model as it was when
                // the row was last bound, not as it is when the button is pressed.
                int mCatId = dealManagementModels.get(position).getCategoryId();
                int mSubCatId = dealManagementModels.get(position).getSubCategoryId();
                int mSubSubCatId = dealManagementModels.get(position).getSubSubCategoryID();


                int comPercentage = dealManagementModels.get(position).getCommissionPercent();
                int imageCount = dealManagementModels.get(position).getImageCount();
                String dealSizes = dealManagementModels.get(position).getSizes();
                int colorId = dealManagementModels.get(position).getColorID();
                String BulletDescription = dealManagementModels.get(position).getBulletDescription();
                String mCategoryBng = dealManagementModels.get(position).getCategoryBng();
                String mSubCategoryBng = dealManagementModels.get(position).getSubCategoryBng();
                String mSubSubCategoryBng = dealManagementModels.get(position).getSubSubCategoryBng();
                String dealTile1 = dealManagementModels.get(position).getDealTitle();
                int profileId = dealManagementModels.get(position).getProfileID();
                String folderName = dealManagementModels.get(position).getFolderName();
                int QtnAfterBooking = dealManagementModels.get(position).getQtnAfterBooking();
                String AccountsTitle = dealManagementModels.get(position).getAccountsTitle();
                double DealPrice = dealManagementModels.get(position).getDealPrice();
                String BulletDescriptionEng = dealManagementModels.get(position).getBulletDescriptionEng();
                double RegularPrice = dealManagementModels.get(position).getRegularPrice();
                List sizesList = new ArrayList<>();
                int brandID =  dealManagementModels.get(position).getBrandId();
                String YoutubeEmbeddedCode =  dealManagementModels.get(position).getYoutubeEmbeddedCode();




                // Copies the size chart into a new list at bind time; a null size chart throws
                // NullPointerException here. The copy is later cast to a raw ArrayList and stored
                // as a Parcelable list, so its elements must be Parcelable when the Bundle is
                // marshalled.
                sizesList.addAll(dealManagementModels.get(position).getSizeChart());





                // For this card the edit decision uses isDealLive, not isEditable. Both outcomes
                // fetch the data and open the editor; they differ only in the isLive extra.
                boolean canDealEdit = dealManagementModels.get(position).isDealLive();

                // Builds a service proxy from RetrofitClient on every bind. The edit listener
                // captures it and uses it only when the button is pressed.
                CategorySelectionApiInterface mCategorySelectionApiInterface =
                        RetrofitClient.getInstance(holder.itemView.getContext()).create(CategorySelectionApiInterface.class);


                ((DealManagementViewholder1) holder).dealEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A live deal opens the editor with isLive true. The else branch makes the
                        // same request and opens it with isLive false.
                        if (canDealEdit){

                            // Asynchronous fetch keyed by the deal's category id. On Android,
                            // Retrofit delivers onResponse and onFailure on the main thread, so
                            // these callbacks can start an activity and show toasts directly. A
                            // second tap before the reply starts a second independent request.
                            mCategorySelectionApiInterface.getSubAndSubSub(mCatId).enqueue(new Callback<List<SubAndSubSubModel>>() {
                                @Override
                                public void onResponse(Call<List<SubAndSubSubModel>> call, Response<List<SubAndSubSubModel>> response) {

                                    List<SubAndSubSubModel> subOnlyFilterData = new ArrayList<>();
                                    List<SubAndSubSubModel> subSubOnlyFilterData = new ArrayList<>();

                                    // When the HTTP status is not successful, the editor is not
                                    // opened and a message is shown. A successful response must
                                    // carry a body, because the sort below dereferences it.
                                    if (response.isSuccessful()){
                                        // Sorts the response list in place, largest
                                        // sub-sub-category list first, because the comparison puts
                                        // o2 before o1. For example, list sizes 0, 3, 1 become 3,
                                        // 1, 0. Every element's getSubSubCategory must be
                                        // non-null, or the comparison throws.
                                        Collections.sort(response.body(), new Comparator<SubAndSubSubModel>() {
                                            @Override
                                            public int compare(SubAndSubSubModel o1, SubAndSubSubModel o2) {
                                                return Integer.valueOf(o2.getSubSubCategory().size()).compareTo(o1.getSubSubCategory().size());
                                            }
                                        });

                                        for (SubAndSubSubModel liveDataModel : response.body()) {
                                            if (!liveDataModel.getSubSubCategory().isEmpty()) {
                                                subOnlyFilterData.add(liveDataModel);
                                            } else {
                                                subSubOnlyFilterData.add(liveDataModel);
                                            }
                                        }

                                        // The keys written here are the contract with
                                        // DealUploadActivity. Renaming a key here without changing
                                        // the code that reads it leaves the editor without that
                                        // value.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("catID", mCatId);
                                        bundle.putInt("subCatID", mSubCatId);
                                        bundle.putInt("subSubCatID", mSubSubCatId);

                                        bundle.putString("subCatName", mSubCategoryBng);
                                        bundle.putString("subSubCatName", mSubSubCategoryBng);
                                        // The sorted list is passed on whole. The cast checks only
                                        // that the body is an ArrayList; its elements are written
                                        // as Parcelable when the Bundle is marshalled for the new
                                        // activity.
                                        bundle.putParcelableArrayList("sud_subSub", (ArrayList<? extends Parcelable>) response.body());
                                        bundle.putInt("QtnAfterBooking", QtnAfterBooking);
                                        bundle.putDouble("DealPrice", DealPrice);
                                        bundle.putDouble("RegularPrice", RegularPrice);
                                        bundle.putString("AccountsTitle", AccountsTitle);
                                        if (String.valueOf(BulletDescriptionEng).equals("null")){
                                            bundle.putString("BulletDescriptionEng", BulletDescriptionEng);
                                        }else {
                                            bundle.putString("BulletDescriptionEng", BulletDescriptionEng);
                                        }

                                        if (String.valueOf(BulletDescription).equals("null")){
                                            bundle.putString("BulletDescription", BulletDescription);
                                        }else {
                                            bundle.putString("BulletDescription", BulletDescription);
                                        }

                                        // The bind-time size chart copy, cast to a raw ArrayList.
                                        // It holds the chart as it was when the row was bound.
                                        bundle.putParcelableArrayList("sizelist", (ArrayList) sizesList);
                                        // Recovers the int id from its decimal string. For an id
                                        // of 1234 the string is "1234" and the parse gives 1234
                                        // again.
                                        bundle.putInt("dealId", Integer.parseInt(dealId1));
                                        bundle.putString("dealTitle", dealTile1);
                                        bundle.putInt("profileId", profileId);
                                        bundle.putString("folderName", folderName);
                                        bundle.putInt("comPercentage", comPercentage);
                                        bundle.putInt("imageCount", imageCount);
                                        bundle.putString("dealSizes", dealSizes);
                                        bundle.putInt("colorId", colorId);
                                        bundle.putString("mCategoryBng", mCategoryBng);
                                        bundle.putInt("mTrackId", 51);
                                        // Only this live branch of the type 1 card sends true. The
                                        // non-live branch and every other card type send false.
                                        bundle.putBoolean("isLive", true);
                                        bundle.putInt("BrandId", brandID);
                                        bundle.putString("YoutubeEmbeddedCode", YoutubeEmbeddedCode);

                                        // Starts the editor from the clicked view's context. The
                                        // success path is the only one that opens it; the other
                                        // outcomes show the not-opened message.
                                        v.getContext().startActivity(new Intent(v.getContext(), DealUploadActivity.class).putExtras(bundle));
                                    } else {
                                        showEditNotOpened(v);
                                    }

                                }

                                // On a network failure the editor does not open and a message is
                                // shown.
                                @Override
                                public void onFailure(Call<List<SubAndSubSubModel>> call, Throwable t) {
                                    showEditNotOpened(v);
                                }
                            });
                        }

                        else {

                            // Non-live path. It makes the same request, sort and Bundle as the
                            // live path above, except that isLive is false.
                            mCategorySelectionApiInterface.getSubAndSubSub(mCatId).enqueue(new Callback<List<SubAndSubSubModel>>() {
                                @Override
                                public void onResponse(Call<List<SubAndSubSubModel>> call, Response<List<SubAndSubSubModel>> response) {

                                    List<SubAndSubSubModel> subOnlyFilterData = new ArrayList<>();
                                    List<SubAndSubSubModel> subSubOnlyFilterData = new ArrayList<>();

                                    if (response.isSuccessful()){
                                        Collections.sort(response.body(), new Comparator<SubAndSubSubModel>() {
                                            @Override
                                            public int compare(SubAndSubSubModel o1, SubAndSubSubModel o2) {
                                                return Integer.valueOf(o2.getSubSubCategory().size()).compareTo(o1.getSubSubCategory().size());
                                            }
                                        });

                                        for (SubAndSubSubModel liveDataModel : response.body()) {
                                            if (!liveDataModel.getSubSubCategory().isEmpty()) {
                                                subOnlyFilterData.add(liveDataModel);
                                            } else {
                                                subSubOnlyFilterData.add(liveDataModel);
                                            }
                                        }

                                        Bundle bundle = new Bundle();
                                        bundle.putInt("catID", mCatId);
                                        bundle.putInt("subCatID", mSubCatId);
                                        bundle.putInt("subSubCatID", mSubSubCatId);

                                        bundle.putString("subCatName", mSubCategoryBng);
                                        bundle.putString("subSubCatName", mSubSubCategoryBng);
                                        bundle.putParcelableArrayList("sud_subSub", (ArrayList<? extends Parcelable>) response.body());
                                        bundle.putInt("QtnAfterBooking", QtnAfterBooking);
                                        bundle.putDouble("DealPrice", DealPrice);
                                        bundle.putDouble("RegularPrice", RegularPrice);
                                        bundle.putString("AccountsTitle", AccountsTitle);
                                        if (String.valueOf(BulletDescriptionEng).equals("null")){
                                            bundle.putString("BulletDescriptionEng", BulletDescriptionEng);
                                        }else {
                                            bundle.putString("BulletDescriptionEng", BulletDescriptionEng);
                                        }

                                        if (String.valueOf(BulletDescription).equals("null")){
                                            bundle.putString("BulletDescription", BulletDescription);
                                        }else {
                                            bundle.putString("BulletDescription", BulletDescription);
                                        }

                                        bundle.putParcelableArrayList("sizelist", (ArrayList) sizesList);
                                        bundle.putInt("dealId", Integer.parseInt(dealId1));
                                        bundle.putString("dealTitle", dealTile1);
                                        bundle.putInt("profileId", profileId);
                                        bundle.putString("folderName", folderName);
                                        bundle.putInt("comPercentage", comPercentage);
                                        bundle.putInt("imageCount", imageCount);
                                        bundle.putString("dealSizes", dealSizes);
                                        bundle.putInt("colorId", colorId);
                                        bundle.putString("mCategoryBng", mCategoryBng);
                                        bundle.putInt("mTrackId", 51);
                                        // The only value that differs from the live branch's
                                        // Bundle.
                                        bundle.putBoolean("isLive", false);
                                        bundle.putInt("BrandId", brandID);
                                        bundle.putString("YoutubeEmbeddedCode", YoutubeEmbeddedCode);

                                        v.getContext().startActivity(new Intent(v.getContext(), DealUploadActivity.class).putExtras(bundle));
                                    } else {
                                        showEditNotOpened(v);
                                    }

                                }

                                @Override
                                public void onFailure(Call<List<SubAndSubSubModel>> call, Throwable t) {
                                    showEditNotOpened(v);
                                }
                            });
                        }


                    }
                });



                String liveImageLink = dealManagementModels.get(position).getImageLink();

                ((DealManagementViewholder1) holder).mainCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Card clicks pass the position captured at bind time. Row clicks from the
                        // holder instead use getAdapterPosition at click time.
                        mRVClickListener.onItemClicked(v, position);

                    }
                });



                ((DealManagementViewholder1) holder).mDealDlt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }
            else { // OTHER VIEW
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.mProgressBar.setIndeterminate(true);
            }

        }
        else if (holder.getItemViewType() == 2){




            // Type 2 card. The title, id, status, comment and image are filled the same way as on
            // type 1, but there is no switch. The edit button depends on isEditable, and the
            // delete button works through the model reference captured below.
            if (holder instanceof DealManagementViewholder2) {
                holder.setIsRecyclable(false);

                // Same 35-character cut as the other cards: titles of 35 characters or more show
                // their first 35 followed by three dots.
                String fullTitle = dealManagementModels.get(position).getDealTitle();
                String dealTile;
                if (fullTitle.length() >= 35){
                    dealTile = fullTitle.substring(0, 35) + "...";
                }else {
                    dealTile = fullTitle;
                }


                ((DealManagementViewholder2) holder).productName.setText(dealTile);


                // The undisplayed decimal id feeds Integer.parseInt in the edit callback; only the
                // converted copy is shown.
                String dealId = String.valueOf(dealManagementModels.get(position).getDealId());
                String convertedBengali = DigitConverter.toBanglaDigit(dealId);
                ((DealManagementViewholder2) holder).dealId.setText(convertedBengali);

                // Statuses longer than 10 characters are cut to their first 10; shorter ones are
                // shown unchanged.
                String deal_status = dealManagementModels.get(position).getCurrentStatus();
                String dealStatus1;
                if (deal_status.length() >= 10){
                    dealStatus1 = deal_status.substring(0, 10);
                }else {
                    dealStatus1 = deal_status;
                }

                ((DealManagementViewholder2) holder).dealStatus.setText(dealStatus1);

                // A null comment becomes the text null through String.valueOf, so missing, empty
                // and literal null comments are all hidden.
                String getDealComments = String.valueOf(dealManagementModels.get(position).getDealsComment());
                if (getDealComments.equals("null") || getDealComments.equals("")){
                    ((DealManagementViewholder2) holder).dealComment.setVisibility(View.GONE);

                }else {
                    Log.e("getLogg  1", getDealComments);

                    ((DealManagementViewholder2) holder).dealComment.setVisibility(View.VISIBLE);


                    ((DealManagementViewholder2) holder).dealComment.setText(getDealComments);
                }



                // The image is loaded at 300 by 200 pixels with caching off, and any exception
                // while starting the load is swallowed so binding continues.
                try {
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .override(300,200);
                    Glide.with(holder.itemView.getContext())
                            .load(dealManagementModels.get(position).getImageLink())
                            .apply(options)
                            .into(((DealManagementViewholder2) holder).dealImageView);
                }catch (Exception ignored){}



                String dealId2 = dealId;


                int mCatId = dealManagementModels.get(position).getCategoryId();
                int mSubCatId = dealManagementModels.get(position).getSubCategoryId();
                int mSubSubCatId = dealManagementModels.get(position).getSubSubCategoryID();


                int comPercentage = dealManagementModels.get(position).getCommissionPercent();
                int imageCount = dealManagementModels.get(position).getImageCount();
                String dealSizes = dealManagementModels.get(position).getSizes();
                int colorId = dealManagementModels.get(position).getColorID();
                String BulletDescription = dealManagementModels.get(position).getBulletDescription();
                String mCategoryBng = dealManagementModels.get(position).getCategoryBng();
                String mSubCategoryBng = dealManagementModels.get(position).getSubCategoryBng();
                String mSubSubCategoryBng = dealManagementModels.get(position).getSubSubCategoryBng();
                String dealTile1 = dealManagementModels.get(position).getDealTitle();
                int profileId = dealManagementModels.get(position).getProfileID();
                String folderName = dealManagementModels.get(position).getFolderName();
                int QtnAfterBooking = dealManagementModels.get(position).getQtnAfterBooking();
                String AccountsTitle = dealManagementModels.get(position).getAccountsTitle();
                double DealPrice = dealManagementModels.get(position).getDealPrice();
                String BulletDescriptionEng = dealManagementModels.get(position).getBulletDescriptionEng();
                double RegularPrice = dealManagementModels.get(position).getRegularPrice();
                // Unlike type 1, editing here depends on isEditable. When it is false the button
                // only shows the edit_permission toast and sends no request.
                boolean canEdit = dealManagementModels.get(position).isEditable();
                List sizesList = new ArrayList<>();

                // Bind-time copy of the size chart for the Bundle; a null chart throws
                // NullPointerException here.
                sizesList.addAll(dealManagementModels.get(position).getSizeChart());
                int brandID =  dealManagementModels.get(position).getBrandId();
                String YoutubeEmbeddedCode =  dealManagementModels.get(position).getYoutubeEmbeddedCode();






                // Created on each bind and captured by the edit listener below.
                CategorySelectionApiInterface mCategorySelectionApiInterface =
                        RetrofitClient.getInstance(holder.itemView.getContext()).create(CategorySelectionApiInterface.class);


                ((DealManagementViewholder2) holder).dealEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only an editable deal triggers the network request; the else branch
                        // below shows the edit_permission toast.
                        if (canEdit){

                            // The editor opens only after a successful response with a body. A
                            // failed or unsuccessful request shows a message instead.
                            mCategorySelectionApiInterface.getSubAndSubSub(mCatId).enqueue(new Callback<List<SubAndSubSubModel>>() {
                                @Override
                                public void onResponse(Call<List<SubAndSubSubModel>> call, Response<List<SubAndSubSubModel>> response) {

                                    List<SubAndSubSubModel> subOnlyFilterData = new ArrayList<>();
                                    List<SubAndSubSubModel> subSubOnlyFilterData = new ArrayList<>();

                                    if (response.isSuccessful()){
                                        // Largest sub-sub-category list first: sizes 2, 0, 5
                                        // become 5, 2, 0. A null getSubSubCategory on any element
                                        // makes the comparison throw.
                                        Collections.sort(response.body(), new Comparator<SubAndSubSubModel>() {
                                            @Override
                                            public int compare(SubAndSubSubModel o1, SubAndSubSubModel o2) {
                                                return Integer.valueOf(o2.getSubSubCategory().size()).compareTo(o1.getSubSubCategory().size());
                                            }
                                        });

                                        for (SubAndSubSubModel liveDataModel : response.body()) {
                                            if (!liveDataModel.getSubSubCategory().isEmpty()) {
                                                subOnlyFilterData.add(liveDataModel);
                                            } else {
                                                subSubOnlyFilterData.add(liveDataModel);
                                            }
                                        }

                                        Bundle bundle = new Bundle();
                                        bundle.putInt("catID", mCatId);
                                        bundle.putInt("subCatID", mSubCatId);
                                        bundle.putInt("subSubCatID", mSubSubCatId);

                                        bundle.putString("subCatName", mSubCategoryBng);
                                        bundle.putString("subSubCatName", mSubSubCategoryBng);
                                        // The cast requires the response body to be an ArrayList;
                                        // its elements are marshalled as Parcelable when the
                                        // activity starts.
                                        bundle.putParcelableArrayList("sud_subSub", (ArrayList<? extends Parcelable>) response.body());

                                        bundle.putInt("QtnAfterBooking", QtnAfterBooking);
                                        bundle.putDouble("DealPrice", DealPrice);
                                        bundle.putDouble("RegularPrice", RegularPrice);
                                        bundle.putString("AccountsTitle", AccountsTitle);
                                        if (String.valueOf(BulletDescriptionEng).equals("null")){
                                            bundle.putString("BulletDescriptionEng", BulletDescriptionEng);
                                        }else {
                                            bundle.putString("BulletDescriptionEng", BulletDescriptionEng);
                                        }

                                        if (String.valueOf(BulletDescription).equals("null")){
                                            bundle.putString("BulletDescription", BulletDescription);
                                        }else {
                                            bundle.putString("BulletDescription", BulletDescription);
                                        }

                                        // dealId2 holds the decimal string built from the int id,
                                        // so this parse yields that same id.
                                        bundle.putInt("dealId", Integer.parseInt(dealId2));
                                        bundle.putString("dealTitle", dealTile1);
                                        bundle.putInt("profileId", profileId);
                                        bundle.putString("folderName", folderName);
                                        bundle.putInt("comPercentage", comPercentage);
                                        bundle.putInt("imageCount", imageCount);
                                        bundle.putString("dealSizes", dealSizes);
                                        bundle.putInt("colorId", colorId);
                                        bundle.putString("mCategoryBng", mCategoryBng);
                                        // The size chart as copied when the row was bound.
                                        bundle.putParcelableArrayList("sizelist", (ArrayList) sizesList);
                                        bundle.putInt("mTrackId", 51);
                                        // Type 2 always opens the editor with isLive false.
                                        bundle.putBoolean("isLive", false);
                                        bundle.putInt("BrandId", brandID);
                                        bundle.putString("YoutubeEmbeddedCode", YoutubeEmbeddedCode);

                                        v.getContext().startActivity(new Intent(v.getContext(), DealUploadActivity.class).putExtras(bundle));
                                    } else {
                                        showEditNotOpened(v);
                                    }

                                }

                                @Override
                                public void onFailure(Call<List<SubAndSubSubModel>> call, Throwable t) {
                                    showEditNotOpened(v);
                                }
                            });
                        }

                        else {
                            // No request is made when editing is not allowed. The toast uses the
                            // context of the holder's itemView, captured together with the holder.
                            Toast.makeText(holder.itemView.getContext(), R.string.edit_permission, Toast.LENGTH_SHORT).show();
                        }

                    }
                });




                String liveImageLink = dealManagementModels.get(position).getImageLink();

                ((DealManagementViewholder2) holder).mainCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the bind-time position, not a position looked up at click time.
                        mRVClickListener.onItemClicked(v, position);


                    }
                });



                // The model reference is taken once per bind and shared by the id lookup and the
                // removal below, so both act on the same object.
                DealManagementModelNew boundDeal = dealManagementModels.get(position);

                ((DealManagementViewholder2) holder).mDealDlt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This reads the deal this row was bound to, so it stays correct even if
                        // entries above were removed without a rebind.
                        int dealId2 = boundDeal.getDealId();

                        // Nothing is sent until Yes is pressed. Back press or an outside touch
                        // closes the dialog without sending anything.
                        new AlertDialog.Builder(v.getContext())
                                .setMessage("আপনি কি ডিলটি ডিলিট করতে চান ?")

                                // Specifying a listener allows you to take an action before dismissing the dialog.
                                // The dialog is automatically dismissed when a dialog button is clicked.
                                .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                        // The listener is called first, before the animation
                                        // starts. The row's local removal neither waits for nor
                                        // depends on what the listener does. profileId is the
                                        // value captured at bind time.
                                        mRVClickListener.dealDeleteWaitingProducts( dealId2, profileId);


                                        ((DealManagementViewholder2) holder).mainCardView.animate().translationY(((DealManagementViewholder2) holder).mainCardView.getWidth()).alpha(0.0f)
                                                .setDuration(500).setListener(new AnimatorListenerAdapter() {

                                            // Runs once the 500 ms animation ends. The card has
                                            // then slid down by a distance equal to its own width
                                            // and faded to zero alpha.
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);

                                                ((DealManagementViewholder2) holder).mainCardView.setVisibility(View.GONE);

                                                // This removes the bound deal itself, not an index,
                                                // so the correct entry is removed even if the list
                                                // shifted or was rebound during the animation.
                                                dealManagementModels.remove(boundDeal);
                                                // Refreshes every row rather than reporting a single
                                                // removal. Every row is then bound again, so
                                                // positions captured by other rows' listeners follow
                                                // the shortened list.
                                                notifyDataSetChanged();

                                            }
                                        });


                                        // The toast appears straight away, before the animation
                                        // finishes and without any result from the listener.
                                        Toast.makeText(v.getContext(), "ডিলটি ডিলিট করা হয়েছে", Toast.LENGTH_SHORT).show();

                                    }
                                })

                                // A null listener allows the button to dismiss the dialog and take no further action.
                                .setNegativeButton("না ", null)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                });



            }
            else { // OTHER VIEW
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.mProgressBar.setIndeterminate(true);
            }


        }
        else if (holder.getItemViewType() == 3){




            // Type 3 card. The switch is always shown on, and only switching it off opens a
            // prompt. Editing depends on isEditable, and the delete button has no action.
            if (holder instanceof DealManagementViewholder3) {
                holder.setIsRecyclable(false);

                String fullTitle = dealManagementModels.get(position).getDealTitle();
                String dealTile;
                if (fullTitle.length() >= 35){
                    dealTile = fullTitle.substring(0, 35) + "...";
                }else {
                    dealTile = fullTitle;
                }


                ((DealManagementViewholder3) holder).productName.setText(dealTile);

                String dealId = String.valueOf(dealManagementModels.get(position).getDealId());
                String convertedBengali = DigitConverter.toBanglaDigit(dealId);
                ((DealManagementViewholder3) holder).dealId.setText(convertedBengali);




                ((DealManagementViewholder3) holder).sellSwitch.setChecked(true);
                ((DealManagementViewholder3) holder).sellSwitch.setVisibility(View.VISIBLE);



                // Stock in switch: unchecking asks whether to put the product back in stock
                ((DealManagementViewholder3) holder).sellSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Only a touch that turns the switch off is handled; switching it back on
                        // by hand shows nothing and reports nothing. The switch was set on before
                        // this listener was attached, so that initial set never reached it.
                        if (!isChecked && (buttonView.isPressed())){

                            // Yes leaves the switch off and reports status 1; No turns it back on
                            // and reports status 0. Cancelling the dialog leaves it off with
                            // nothing reported.
                            new AlertDialog.Builder(buttonView.getContext())
                                    .setTitle("স্টক ইন / স্টক আউট")
                                    .setMessage("আপনি কি পণ্যটি স্টক ইন করতে চান ?")

                                    // Specifying a listener allows you to take an action before dismissing the dialog.
                                    // The dialog is automatically dismissed when a dialog button is clicked.
                                    .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Toast.makeText(buttonView.getContext(), "আপনি স্টক ইন করেছেন", Toast.LENGTH_SHORT).show();
                                            buttonView.setChecked(false);
                                            // Reports through stockFinishProductStockOut with the
                                            // bind-time position and the plain decimal id.
                                            mRVClickListener.stockFinishProductStockOut(buttonView,  position, 1,  dealId);

                                        }
                                    })

                                    .setNegativeButton("না ", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Toast.makeText(buttonView.getContext(), "আপনি স্টক আউট করেছেন", Toast.LENGTH_SHORT).show();
                                            buttonView.setChecked(true);
                                            // Status 0 accompanies the switch restored to on.
                                            mRVClickListener.stockFinishProductStockOut(buttonView,  position, 0,  dealId);
                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();



                        }
                    }





                });




                // Statuses of 10 characters or more keep their first 10; a null status throws
                // NullPointerException.
                String deal_status = dealManagementModels.get(position).getCurrentStatus();
                String dealStatus1;
                if (deal_status.length() >= 10){
                    dealStatus1 = deal_status.substring(0, 10);
                }else {
                    dealStatus1 = deal_status;
                }

                ((DealManagementViewholder3) holder).dealStatus.setText(dealStatus1);

                // Missing, empty and literal null comments are all hidden by this one text test.
                String getDealComments = String.valueOf(dealManagementModels.get(position).getDealsComment());
                if (getDealComments.equals("null") || getDealComments.equals("")){
                    ((DealManagementViewholder3) holder).dealComment.setVisibility(View.GONE);

                }else {
                    Log.e("getLogg  1", getDealComments);

                    ((DealManagementViewholder3) holder).dealComment.setVisibility(View.VISIBLE);


                    ((DealManagementViewholder3) holder).dealComment.setText(getDealComments);
                }



                try {
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .override(300,200);
                    Glide.with(holder.itemView.getContext())
                            .load(dealManagementModels.get(position).getImageLink())
                            .apply(options)
                            .into(((DealManagementViewholder3) holder).dealImageView);
                }catch (Exception ignored){}



                // Kept for the edit callback's Integer.parseInt, which recovers the int id.
                String dealId2 = dealId;


                int mCatId = dealManagementModels.get(position).getCategoryId();
                int mSubCatId = dealManagementModels.get(position).getSubCategoryId();
                int mSubSubCatId = dealManagementModels.get(position).getSubSubCategoryID();


                int comPercentage = dealManagementModels.get(position).getCommissionPercent();
                int imageCount = dealManagementModels.get(position).getImageCount();
                String dealSizes = dealManagementModels.get(position).getSizes();
                int colorId = dealManagementModels.get(position).getColorID();
                String BulletDescription = dealManagementModels.get(position).getBulletDescription();
                String mCategoryBng = dealManagementModels.get(position).getCategoryBng();
                String mSubCategoryBng = dealManagementModels.get(position).getSubCategoryBng();
                String mSubSubCategoryBng = dealManagementModels.get(position).getSubSubCategoryBng();
                String dealTile1 = dealManagementModels.get(position).getDealTitle();
                int profileId = dealManagementModels.get(position).getProfileID();
                String folderName = dealManagementModels.get(position).getFolderName();
                int QtnAfterBooking = dealManagementModels.get(position).getQtnAfterBooking();
                String AccountsTitle = dealManagementModels.get(position).getAccountsTitle();
                double DealPrice = dealManagementModels.get(position).getDealPrice();
                String BulletDescriptionEng = dealManagementModels.get(position).getBulletDescriptionEng();
                double RegularPrice = dealManagementModels.get(position).getRegularPrice();
                List sizesList = new ArrayList<>();
                // A null size chart throws NullPointerException here, during bind.
                sizesList.addAll(dealManagementModels.get(position).getSizeChart());
                // Editing depends on isEditable; when it is false the button shows the
                // edit_permission toast and sends no request.
                boolean canEdit = dealManagementModels.get(position).isEditable();
                int brandID =  dealManagementModels.get(position).getBrandId();
                String YoutubeEmbeddedCode =  dealManagementModels.get(position).getYoutubeEmbeddedCode();


                CategorySelectionApiInterface mCategorySelectionApiInterface =
                        RetrofitClient.getInstance(holder.itemView.getContext()).create(CategorySelectionApiInterface.class);


                ((DealManagementViewholder3) holder).dealEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (canEdit){

                            // Asynchronous fetch keyed by the category id. The editor opens only
                            // on a successful response with a body; a failure or unsuccessful
                            // status shows the not-opened message.
                            mCategorySelectionApiInterface.getSubAndSubSub(mCatId).enqueue(new Callback<List<SubAndSubSubModel>>() {
                                @Override
                                public void onResponse(Call<List<SubAndSubSubModel>> call, Response<List<SubAndSubSubModel>> response) {

                                    List<SubAndSubSubModel> subOnlyFilterData = new ArrayList<>();
                                    List<SubAndSubSubModel> subSubOnlyFilterData = new ArrayList<>();

                                    if (response.isSuccessful()){
                                        // In-place descending sort by the size of each element's
                                        // sub-sub-category list.
                                        Collections.sort(response.body(), new Comparator<SubAndSubSubModel>() {
                                            @Override
                                            public int compare(SubAndSubSubModel o1, SubAndSubSubModel o2) {
                                                return Integer.valueOf(o2.getSubSubCategory().size()).compareTo(o1.getSubSubCategory().size());
                                            }
                                        });

                                        for (SubAndSubSubModel liveDataModel : response.body()) {
                                            if (!liveDataModel.getSubSubCategory().isEmpty()) {
                                                subOnlyFilterData.add(liveDataModel);
                                            } else {
                                                subSubOnlyFilterData.add(liveDataModel);
                                            }
                                        }

                                        Bundle bundle = new Bundle();
                                        bundle.putInt("catID", mCatId);
                                        bundle.putInt("subCatID", mSubCatId);
                                        bundle.putInt("subSubCatID", mSubSubCatId);

                                        bundle.putString("subCatName", mSubCategoryBng);
                                        bundle.putString("subSubCatName", mSubSubCategoryBng);
                                        // The sorted response is passed on as a Parcelable list;
                                        // the body must be an ArrayList for the cast to succeed.
                                        bundle.putParcelableArrayList("sud_subSub", (ArrayList<? extends Parcelable>) response.body());

                                        bundle.putInt("QtnAfterBooking", QtnAfterBooking);
                                        bundle.putDouble("DealPrice", DealPrice);
                                        bundle.putDouble("RegularPrice", RegularPrice);
                                        bundle.putString("AccountsTitle", AccountsTitle);
                                        if (String.valueOf(BulletDescriptionEng).equals("null")){
                                            bundle.putString("BulletDescriptionEng", BulletDescriptionEng);
                                        }else {
                                            bundle.putString("BulletDescriptionEng", BulletDescriptionEng);
                                        }

                                        if (String.valueOf(BulletDescription).equals("null")){
                                            bundle.putString("BulletDescription", BulletDescription);
                                        }else {
                                            bundle.putString("BulletDescription", BulletDescription);
                                        }

                                        bundle.putInt("dealId", Integer.parseInt(dealId2));
                                        bundle.putString("dealTitle", dealTile1);
                                        bundle.putInt("profileId", profileId);
                                        bundle.putString("folderName", folderName);
                                        bundle.putInt("comPercentage", comPercentage);
                                        bundle.putInt("imageCount", imageCount);
                                        bundle.putString("dealSizes", dealSizes);
                                        bundle.putInt("colorId", colorId);
                                        bundle.putParcelableArrayList("sizelist", (ArrayList) sizesList);
                                        bundle.putString("mCategoryBng", mCategoryBng);
                                        bundle.putInt("mTrackId", 51);
                                        // Type 3 always opens the editor with isLive false.
                                        bundle.putBoolean("isLive", false);
                                        bundle.putInt("BrandId", brandID);
                                        bundle.putString("YoutubeEmbeddedCode", YoutubeEmbeddedCode);

                                        v.getContext().startActivity(new Intent(v.getContext(), DealUploadActivity.class).putExtras(bundle));
                                    } else {
                                        showEditNotOpened(v);
                                    }

                                }

                                @Override
                                public void onFailure(Call<List<SubAndSubSubModel>> call, Throwable t) {
                                    showEditNotOpened(v);
                                }
                            });
                        }

                        else {
                            // Shown instead of any request when the deal is not editable.
                            Toast.makeText(holder.itemView.getContext(), R.string.edit_permission, Toast.LENGTH_SHORT).show();
                        }

                    }
                });





                String liveImageLink = dealManagementModels.get(position).getImageLink();

                ((DealManagementViewholder3) holder).mainCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Card clicks report the position captured at bind time.
                        mRVClickListener.onItemClicked(v, position);

                    }
                });



                ((DealManagementViewholder3) holder).mDealDlt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });


            }
            else { // OTHER VIEW
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.mProgressBar.setIndeterminate(true);
            }

        }
        else if (holder.getItemViewType() == 4){
            // Type 4 card. The switch state and visibility come from the closed, sold-out and
            // active flags, switch decisions go to rejectProductStockOut, editing depends on
            // isEditable, and the delete button has no action.
            if (holder instanceof DealManagementViewholder4) {
                holder.setIsRecyclable(false);

                String fullTitle = dealManagementModels.get(position).getDealTitle();
                String dealTile;
                if (fullTitle.length() >= 35){
                    dealTile = fullTitle.substring(0, 35) + "...";
                }else {
                    dealTile = fullTitle;
                }


                ((DealManagementViewholder4) holder).productName.setText(dealTile);


                String dealId = String.valueOf(dealManagementModels.get(position).getDealId());
                String convertedBengali = DigitConverter.toBanglaDigit(dealId);
                ((DealManagementViewholder4) holder).dealId.setText(convertedBengali);


                // Sell Switch

                String current_close = String.valueOf(dealManagementModels.get(position).isDealClosed());
                // Each flag becomes the text true or false for the comparisons below.
                String current_status = String.valueOf(dealManagementModels.get(position).isSoldOut());
                String current_active = String.valueOf(dealManagementModels.get(position).isActive());


                // The switch is handled only for deals that are active and closed. If such a deal
                // is not sold out, the switch keeps its layout default and only a touch turning it
                // on prompts. If it is sold out, the switch is set on first and only a touch
                // turning it off prompts. Every other combination hides the switch.
                if (current_status.equals("false") && current_active.equals("true") && current_close.equals("true")){

                    ((DealManagementViewholder4) holder).sellSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Yes keeps the switch on and reports status 0; No turns it back off
                            // and reports status 1. Turning it off by hand does nothing here.
                            if (isChecked && (buttonView.isPressed())){

                                new AlertDialog.Builder(buttonView.getContext())
                                        .setTitle("স্টক ইন / স্টক আউট")
                                        .setMessage("আপনি কি পণ্যটি স্টক আউট করতে চান ?")

                                        // Specifying a listener allows you to take an action before dismissing the dialog.
                                        // The dialog is automatically dismissed when a dialog button is clicked.
                                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(buttonView.getContext(), "আপনি স্টক আউট করেছেন", Toast.LENGTH_SHORT).show();
                                                buttonView.setChecked(true);
                                                // The bind-time position and the plain decimal id go
                                                // to rejectProductStockOut.
                                                mRVClickListener.rejectProductStockOut(buttonView,  position, 0,  dealId);
                                            }
                                        })

                                        .setNegativeButton("না ", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(buttonView.getContext(), "আপনি স্টক ইন করেছেন", Toast.LENGTH_SHORT).show();
                                                buttonView.setChecked(false);
                                                mRVClickListener.rejectProductStockOut(buttonView,  position, 1, dealId);

                                            }
                                        })
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show();

                            }




                        }
                    });

                }else if (current_status.equals("true") && current_active.equals("true") && current_close.equals("true")){

                    ((DealManagementViewholder4) holder).sellSwitch.setChecked(true);



                    ((DealManagementViewholder4) holder).sellSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            // setChecked(true) ran before this listener was attached, so bind
                            // never reaches it. Yes leaves the switch off with status 1; No
                            // restores it to on with status 0.
                            if (!isChecked && (buttonView.isPressed())){

                                new AlertDialog.Builder(buttonView.getContext())
                                        .setTitle("স্টক ইন / স্টক আউট")
                                        .setMessage("আপনি কি পণ্যটি স্টক ইন করতে চান ?")

                                        // Specifying a listener allows you to take an action before dismissing the dialog.
                                        // The dialog is automatically dismissed when a dialog button is clicked.
                                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(buttonView.getContext(), "আপনি স্টক ইন করেছেন", Toast.LENGTH_SHORT).show();
                                                buttonView.setChecked(false);
                                                // Status 1 accompanies the switch left off.
                                                mRVClickListener.rejectProductStockOut(buttonView, position,1, dealId);

                                            }
                                        })

                                        .setNegativeButton("না ", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(buttonView.getContext(), "আপনি স্টক আউট করেছেন", Toast.LENGTH_SHORT).show();
                                                buttonView.setChecked(true);
                                                mRVClickListener.rejectProductStockOut(buttonView,  position, 0,  dealId);
                                            }
                                        })
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show();

                            }


                        }





                    });

                }

                else {
                    ((DealManagementViewholder4) holder).sellSwitch.setVisibility(View.GONE);





                }


                // Statuses longer than 10 characters are cut to their first 10 for display.
                String deal_status = dealManagementModels.get(position).getCurrentStatus();
                String dealStatus1;
                if (deal_status.length() >= 10){
                    dealStatus1 = deal_status.substring(0, 10);
                }else {
                    dealStatus1 = deal_status;
                }

                ((DealManagementViewholder4) holder).dealStatus.setText(dealStatus1);

                // A null comment turns into the text null and is hidden together with empty ones.
                String getDealComments = String.valueOf(dealManagementModels.get(position).getDealsComment());
                if (getDealComments.equals("null") || getDealComments.equals("")){
                    ((DealManagementViewholder4) holder).dealComment.setVisibility(View.GONE);

                }else {
                    Log.e("getLogg  1", getDealComments);

                    ((DealManagementViewholder4) holder).dealComment.setVisibility(View.VISIBLE);


                    ((DealManagementViewholder4) holder).dealComment.setText(getDealComments);
                }



                // A fixed 300 by 200 load with no caching; any exception while starting it is
                // ignored.
                try {
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .override(300,200);
                    Glide.with(holder.itemView.getContext())
                            .load(dealManagementModels.get(position).getImageLink())
                            .apply(options)
                            .into(((DealManagementViewholder4) holder).dealImageView);
                }catch (Exception ignored){}



                String dealId2 = dealId;


                int mCatId = dealManagementModels.get(position).getCategoryId();
                int mSubCatId = dealManagementModels.get(position).getSubCategoryId();
                int mSubSubCatId = dealManagementModels.get(position).getSubSubCategoryID();


                int comPercentage = dealManagementModels.get(position).getCommissionPercent();
                int imageCount = dealManagementModels.get(position).getImageCount();
                String dealSizes = dealManagementModels.get(position).getSizes();
                int colorId = dealManagementModels.get(position).getColorID();
                String BulletDescription = dealManagementModels.get(position).getBulletDescription();
                String mCategoryBng = dealManagementModels.get(position).getCategoryBng();
                String mSubCategoryBng = dealManagementModels.get(position).getSubCategoryBng();
                String mSubSubCategoryBng = dealManagementModels.get(position).getSubSubCategoryBng();
                String dealTile1 = dealManagementModels.get(position).getDealTitle();
                int profileId =  dealManagementModels.get(position).getProfileID();
                String folderName = dealManagementModels.get(position).getFolderName();
                int QtnAfterBooking = dealManagementModels.get(position).getQtnAfterBooking();
                String AccountsTitle = dealManagementModels.get(position).getAccountsTitle();
                double DealPrice = dealManagementModels.get(position).getDealPrice();
                String BulletDescriptionEng = dealManagementModels.get(position).getBulletDescriptionEng();
                double RegularPrice = dealManagementModels.get(position).getRegularPrice();
                List sizesList = new ArrayList<>();

                // Bind-time copy of the size chart; a null chart throws NullPointerException here.
                sizesList.addAll(dealManagementModels.get(position).getSizeChart());
                int brandID =  dealManagementModels.get(position).getBrandId();
                String YoutubeEmbeddedCode =  dealManagementModels.get(position).getYoutubeEmbeddedCode();


                // When this is false, the edit button shows the edit_permission toast instead of
                // fetching anything.
                boolean canEdit = dealManagementModels.get(position).isEditable();






                CategorySelectionApiInterface mCategorySelectionApiInterface =
                        RetrofitClient.getInstance(holder.itemView.getContext()).create(CategorySelectionApiInterface.class);


                ((DealManagementViewholder4) holder).dealEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (canEdit){

                            // On success the editor opens; on an unsuccessful status or a network
                            // failure the not-opened message is shown.
                            mCategorySelectionApiInterface.getSubAndSubSub(mCatId).enqueue(new Callback<List<SubAndSubSubModel>>() {
                                @Override
                                public void onResponse(Call<List<SubAndSubSubModel>> call, Response<List<SubAndSubSubModel>> response) {

                                    List<SubAndSubSubModel> subOnlyFilterData = new ArrayList<>();
                                    List<SubAndSubSubModel> subSubOnlyFilterData = new ArrayList<>();

                                    if (response.isSuccessful()){
                                        // Descending sort by sub-sub-category count, done in place
                                        // on the response list.
                                        Collections.sort(response.body(), new Comparator<SubAndSubSubModel>() {
                                            @Override
                                            public int compare(SubAndSubSubModel o1, SubAndSubSubModel o2) {
                                                return Integer.valueOf(o2.getSubSubCategory().size()).compareTo(o1.getSubSubCategory().size());
                                            }
                                        });

                                        for (SubAndSubSubModel liveDataModel : response.body()) {
                                            if (!liveDataModel.getSubSubCategory().isEmpty()) {
                                                subOnlyFilterData.add(liveDataModel);
                                            } else {
                                                subSubOnlyFilterData.add(liveDataModel);
                                            }
                                        }

                                        Bundle bundle = new Bundle();
                                        bundle.putInt("catID", mCatId);
                                        bundle.putInt("subCatID", mSubCatId);
                                        bundle.putInt("subSubCatID", mSubSubCatId);

                                        bundle.putString("subCatName", mSubCategoryBng);
                                        bundle.putString("subSubCatName", mSubSubCategoryBng);
                                        // The cast requires an ArrayList body; its elements are
                                        // marshalled as Parcelable.
                                        bundle.putParcelableArrayList("sud_subSub", (ArrayList<? extends Parcelable>) response.body());

                                        bundle.putInt("QtnAfterBooking", QtnAfterBooking);
                                        bundle.putDouble("DealPrice", DealPrice);
                                        bundle.putDouble("RegularPrice", RegularPrice);
                                        bundle.putString("AccountsTitle", AccountsTitle);
                                        if (String.valueOf(BulletDescriptionEng).equals("null")){
                                            bundle.putString("BulletDescriptionEng", BulletDescriptionEng);
                                        }else {
                                            bundle.putString("BulletDescriptionEng", BulletDescriptionEng);
                                        }

                                        if (String.valueOf(BulletDescription).equals("null")){
                                            bundle.putString("BulletDescription", BulletDescription);
                                        }else {
                                            bundle.putString("BulletDescription", BulletDescription);
                                        }

                                        // The decimal string parses back to the same int id it was
                                        // built from.
                                        bundle.putInt("dealId", Integer.parseInt(dealId2));
                                        bundle.putString("dealTitle", dealTile1);
                                        bundle.putInt("profileId", profileId);
                                        bundle.putString("folderName", folderName);
                                        bundle.putInt("comPercentage", comPercentage);
                                        bundle.putInt("imageCount", imageCount);
                                        bundle.putString("dealSizes", dealSizes);
                                        bundle.putInt("colorId", colorId);
                                        bundle.putString("mCategoryBng", mCategoryBng);
                                        bundle.putParcelableArrayList("sizelist", (ArrayList) sizesList);
                                        bundle.putInt("mTrackId", 51);
                                        // Type 4 always opens the editor with isLive false.
                                        bundle.putBoolean("isLive", false);
                                        bundle.putInt("BrandId", brandID);
                                        bundle.putString("YoutubeEmbeddedCode", YoutubeEmbeddedCode);

                                        v.getContext().startActivity(new Intent(v.getContext(), DealUploadActivity.class).putExtras(bundle));
                                    } else {
                                        showEditNotOpened(v);
                                    }

                                }

                                @Override
                                public void onFailure(Call<List<SubAndSubSubModel>> call, Throwable t) {
                                    showEditNotOpened(v);
                                }
                            });
                        }

                        else {
                            // Shown when the deal is not editable; no request is made.
                            Toast.makeText(holder.itemView.getContext(), R.string.edit_permission, Toast.LENGTH_SHORT).show();
                        }

                    }
                });




                String liveImageLink = dealManagementModels.get(position).getImageLink();

                ((DealManagementViewholder4) holder).mainCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Card clicks use the bind-time position.
                        mRVClickListener.onItemClicked(v, position);


                    }
                });



                ((DealManagementViewholder4) holder).mDealDlt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });


            }
            else { // OTHER VIEW
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.mProgressBar.setIndeterminate(true);
            }

        }
        else if (holder.getItemViewType() == 5){
            // Type 5 card. The switch depends on isActive and isSoldOut, switch decisions go to
            // productStockOut, editing depends on isEditable, and delete is offered only for
            // inactive deals.
            if (holder instanceof DealManagementViewholderAll) {
                holder.setIsRecyclable(false);

                // The undisplayed decimal id is kept for the switch calls and the edit Bundle,
                // while the converted form is shown.
                String dealId = String.valueOf(dealManagementModels.get(position).getDealId());
                ((DealManagementViewholderAll) holder).dealId.setText(DigitConverter.toBanglaDigit(dealId));

                // Each flag is turned into the text true or false and compared as text below.
                String current_close = String.valueOf(dealManagementModels.get(position).isDealClosed());
                String current_status = String.valueOf(dealManagementModels.get(position).isSoldOut());
                String current_active = String.valueOf(dealManagementModels.get(position).isActive());


                // Inactive deals hide the switch. Active deals show it, set on when sold out and
                // off otherwise.
                if (current_active.equals("false")){

                    ((DealManagementViewholderAll) holder).sellSwitch.setVisibility(View.GONE);

                } else if (current_status.equals("false") && current_active.equals("true")){


                    ((DealManagementViewholderAll) holder).sellSwitch.setVisibility(View.VISIBLE);

                    ((DealManagementViewholderAll) holder).sellSwitch.setChecked(false);

                    ((DealManagementViewholderAll) holder).sellSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Only a touch that turns the switch on prompts. Yes keeps it on with
                            // status 0, and No turns it back off with status 1. The
                            // setChecked(false) that follows this listener runs with isPressed
                            // false, so bind opens no dialog.
                            if (isChecked && (buttonView.isPressed())){

                                new AlertDialog.Builder(buttonView.getContext())
                                        .setTitle("স্টক ইন / স্টক আউট")
                                        .setMessage("আপনি কি পণ্যটি স্টক আউট করতে চান ?")

                                        // Specifying a listener allows you to take an action before dismissing the dialog.
                                        // The dialog is automatically dismissed when a dialog button is clicked.
                                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(buttonView.getContext(), "আপনি স্টক আউট করেছেন", Toast.LENGTH_SHORT).show();
                                                buttonView.setChecked(true);
                                                // The bind-time position and the plain decimal id go
                                                // to productStockOut.
                                                mRVClickListener.productStockOut(buttonView,  position, 0,  dealId);

                                            }
                                        })

                                        .setNegativeButton("না ", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(buttonView.getContext(), "আপনি স্টক ইন করেছেন", Toast.LENGTH_SHORT).show();
                                                buttonView.setChecked(false);
                                                mRVClickListener.productStockOut(buttonView,  position, 1,  dealId);

                                            }
                                        })
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show();

                            }




                        }
                    });
                    ((DealManagementViewholderAll) holder).sellSwitch.setChecked(false);

                }
                else if (current_status.equals("true") && current_active.equals("true")){

                    ((DealManagementViewholderAll) holder).sellSwitch.setVisibility(View.VISIBLE);

                    ((DealManagementViewholderAll) holder).sellSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            // setChecked(true) is called after this listener is attached, but
                            // isPressed is false for that call, so bind opens no dialog. Yes
                            // leaves the switch off with status 1; No restores it to on with
                            // status 0.
                            if (!isChecked && (buttonView.isPressed())){

                                new AlertDialog.Builder(buttonView.getContext())
                                        .setTitle("স্টক ইন / স্টক আউট")
                                        .setMessage("আপনি কি পণ্যটি স্টক ইন করতে চান ?")

                                        // Specifying a listener allows you to take an action before dismissing the dialog.
                                        // The dialog is automatically dismissed when a dialog button is clicked.
                                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(buttonView.getContext(), "আপনি স্টক ইন করেছেন", Toast.LENGTH_SHORT).show();
                                                buttonView.setChecked(false);
                                                // Status 1 accompanies the switch left off.
                                                mRVClickListener.productStockOut(buttonView,  position, 1,  dealId);

                                            }
                                        })

                                        .setNegativeButton("না ", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(buttonView.getContext(), "আপনি স্টক আউট করেছেন", Toast.LENGTH_SHORT).show();
                                                buttonView.setChecked(true);
                                                mRVClickListener.productStockOut(buttonView,  position, 0,  dealId);
                                            }
                                        })
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show();

                            }


                        }





                    });
                    ((DealManagementViewholderAll) holder).sellSwitch.setChecked(true);
                }else if (current_status.equals("false") && current_active.equals("true") && current_close.equals("true")){



                    ((DealManagementViewholderAll) holder).sellSwitch.setVisibility(View.VISIBLE);



                    ((DealManagementViewholderAll) holder).sellSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked && (buttonView.isPressed())){

                                new AlertDialog.Builder(buttonView.getContext())
                                        .setTitle("স্টক ইন / স্টক আউট")
                                        .setMessage("আপনি কি পণ্যটি স্টক আউট করতে চান ?")

                                        // Specifying a listener allows you to take an action before dismissing the dialog.
                                        // The dialog is automatically dismissed when a dialog button is clicked.
                                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(buttonView.getContext(), "আপনি স্টক আউট করেছেন", Toast.LENGTH_SHORT).show();
                                                buttonView.setChecked(true);
                                                mRVClickListener.productStockOut(buttonView,  position, 0,  dealId);
                                            }
                                        })

                                        .setNegativeButton("না ", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(buttonView.getContext(), "আপনি স্টক ইন করেছেন", Toast.LENGTH_SHORT).show();
                                                buttonView.setChecked(false);
                                                mRVClickListener.productStockOut(buttonView,  position, 1,  dealId);

                                            }
                                        })
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show();

                            }




                        }
                    });




                }else if (current_status.equals("true") && current_active.equals("true") && current_close.equals("true")){

                    ((DealManagementViewholderAll) holder).sellSwitch.setVisibility(View.VISIBLE);

                    ((DealManagementViewholderAll) holder).sellSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            if (!isChecked && (buttonView.isPressed())){

                                new AlertDialog.Builder(buttonView.getContext())
                                        .setTitle("স্টক ইন / স্টক আউট")
                                        .setMessage("আপনি কি পণ্যটি স্টক ইন করতে চান ?")

                                        // Specifying a listener allows you to take an action before dismissing the dialog.
                                        // The dialog is automatically dismissed when a dialog button is clicked.
                                        .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(buttonView.getContext(), "আপনি স্টক ইন করেছেন", Toast.LENGTH_SHORT).show();
                                                buttonView.setChecked(false);
                                                mRVClickListener.productStockOut(buttonView,  position, 1,  dealId);

                                            }
                                        })

                                        .setNegativeButton("না ", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(buttonView.getContext(), "আপনি স্টক আউট করেছেন", Toast.LENGTH_SHORT).show();
                                                buttonView.setChecked(true);
                                                mRVClickListener.productStockOut(buttonView,  position, 0,  dealId);
                                            }
                                        })
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show();

                            }


                        }





                    });
                    ((DealManagementViewholderAll) holder).sellSwitch.setChecked(true);
                }





                // Titles of 35 characters or more are cut to their first 35 followed by three
                // dots; a null title throws NullPointerException.
                String fullTitle = dealManagementModels.get(position).getDealTitle();
                String dealTile;
                if (fullTitle.length() >= 35){
                    dealTile = fullTitle.substring(0, 35) + "...";
                }else {
                    dealTile = fullTitle;
                }

                ((DealManagementViewholderAll) holder).productName.setText(dealTile);

                // Statuses of 10 characters or more keep only their first 10.
                String deal_status = dealManagementModels.get(position).getCurrentStatus();
                String dealStatus1;
                if (deal_status.length() >= 10){
                    dealStatus1 = deal_status.substring(0, 10);
                }else {
                    dealStatus1 = deal_status;
                }

                ((DealManagementViewholderAll) holder).dealStatus.setText(dealStatus1);

                // Same null and empty test as the other cards, but without writing the comment to
                // the log.
                String getDealComments = String.valueOf(dealManagementModels.get(position).getDealsComment());
                if (getDealComments.equals("null") || getDealComments.equals("")){
                    ((DealManagementViewholderAll) holder).dealComment.setVisibility(View.GONE);

                }else {

                    ((DealManagementViewholderAll) holder).dealComment.setVisibility(View.VISIBLE);


                    ((DealManagementViewholderAll) holder).dealComment.setText(getDealComments);
                }



                // Starts a cache-free 300 by 200 image load; any exception thrown while starting
                // it is swallowed.
                try {
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .override(300,200);
                    Glide.with(holder.itemView.getContext())
                            .load(dealManagementModels.get(position).getImageLink())
                            .apply(options)
                            .into(((DealManagementViewholderAll) holder).dealImageView);
                }catch (Exception ignored){}



                // Kept for the edit callback, which parses it back to the int id.
                String dealId2 = dealId;


                int mCatId = dealManagementModels.get(position).getCategoryId();
                int mSubCatId = dealManagementModels.get(position).getSubCategoryId();
                int mSubSubCatId = dealManagementModels.get(position).getSubSubCategoryID();


                int comPercentage = dealManagementModels.get(position).getCommissionPercent();
                int imageCount = dealManagementModels.get(position).getImageCount();
                String dealSizes = dealManagementModels.get(position).getSizes();
                int colorId = dealManagementModels.get(position).getColorID();
                String BulletDescription = dealManagementModels.get(position).getBulletDescription();
                String mCategoryBng = dealManagementModels.get(position).getCategoryBng();
                String mSubCategoryBng = dealManagementModels.get(position).getSubCategoryBng();
                String mSubSubCategoryBng = dealManagementModels.get(position).getSubSubCategoryBng();
                String dealTile1 = dealManagementModels.get(position).getDealTitle();
                int profileId =  dealManagementModels.get(position).getProfileID();
                String folderName = dealManagementModels.get(position).getFolderName();
                int QtnAfterBooking = dealManagementModels.get(position).getQtnAfterBooking();
                String AccountsTitle = dealManagementModels.get(position).getAccountsTitle();
                double DealPrice = dealManagementModels.get(position).getDealPrice();
                String BulletDescriptionEng = dealManagementModels.get(position).getBulletDescriptionEng();
                double RegularPrice = dealManagementModels.get(position).getRegularPrice();
                // When this is false, the edit button shows the edit_permission toast and sends no
                // request.
                boolean canEdit = dealManagementModels.get(position).isEditable();
                List sizesList = new ArrayList<>();

                // A null size chart throws NullPointerException here, during bind.
                sizesList.addAll(dealManagementModels.get(position).getSizeChart());
                int brandID =  dealManagementModels.get(position).getBrandId();
                String YoutubeEmbeddedCode =  dealManagementModels.get(position).getYoutubeEmbeddedCode();






                CategorySelectionApiInterface mCategorySelectionApiInterface =
                        RetrofitClient.getInstance(holder.itemView.getContext()).create(CategorySelectionApiInterface.class);


                ((DealManagementViewholderAll) holder).dealEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (canEdit){

                            // Fetches sub-category data for the deal's category. The editor opens
                            // only on a successful response, and otherwise the not-opened message
                            // is shown.
                            mCategorySelectionApiInterface.getSubAndSubSub(mCatId).enqueue(new Callback<List<SubAndSubSubModel>>() {
                                @Override
                                public void onResponse(Call<List<SubAndSubSubModel>> call, Response<List<SubAndSubSubModel>> response) {

                                    List<SubAndSubSubModel> subOnlyFilterData = new ArrayList<>();
                                    List<SubAndSubSubModel> subSubOnlyFilterData = new ArrayList<>();

                                    if (response.isSuccessful()){
                                        // Sorts the response list in place with the most
                                        // sub-sub-categories first: sizes 1, 4 become 4, 1.
                                        Collections.sort(response.body(), new Comparator<SubAndSubSubModel>() {
                                            @Override
                                            public int compare(SubAndSubSubModel o1, SubAndSubSubModel o2) {
                                                return Integer.valueOf(o2.getSubSubCategory().size()).compareTo(o1.getSubSubCategory().size());
                                            }
                                        });

                                        for (SubAndSubSubModel liveDataModel : response.body()) {
                                            if (!liveDataModel.getSubSubCategory().isEmpty()) {
                                                subOnlyFilterData.add(liveDataModel);
                                            } else {
                                                subSubOnlyFilterData.add(liveDataModel);
                                            }
                                        }

                                        Bundle bundle = new Bundle();
                                        bundle.putInt("catID", mCatId);
                                        bundle.putInt("subCatID", mSubCatId);
                                        bundle.putInt("subSubCatID", mSubSubCatId);

                                        bundle.putString("subCatName", mSubCategoryBng);
                                        bundle.putString("subSubCatName", mSubSubCategoryBng);
                                        // The sorted list is passed on; the cast requires the body
                                        // to be an ArrayList.
                                        bundle.putParcelableArrayList("sud_subSub", (ArrayList<? extends Parcelable>) response.body());

                                        bundle.putInt("QtnAfterBooking", QtnAfterBooking);
                                        bundle.putDouble("DealPrice", DealPrice);
                                        bundle.putDouble("RegularPrice", RegularPrice);
                                        bundle.putString("AccountsTitle", AccountsTitle);
                                        if (String.valueOf(BulletDescriptionEng).equals("null")){
                                            bundle.putString("BulletDescriptionEng", BulletDescriptionEng);
                                        }else {
                                            bundle.putString("BulletDescriptionEng", BulletDescriptionEng);
                                        }

                                        if (String.valueOf(BulletDescription).equals("null")){
                                            bundle.putString("BulletDescription", BulletDescription);
                                        }else {
                                            bundle.putString("BulletDescription", BulletDescription);
                                        }

                                        // Parses the decimal id string back into the int the
                                        // editor receives.
                                        bundle.putInt("dealId", Integer.parseInt(dealId2));
                                        bundle.putString("dealTitle", dealTile1);
                                        bundle.putInt("profileId", profileId);
                                        bundle.putString("folderName", folderName);
                                        bundle.putInt("comPercentage", comPercentage);
                                        bundle.putInt("imageCount", imageCount);
                                        bundle.putString("dealSizes", dealSizes);
                                        bundle.putInt("colorId", colorId);
                                        bundle.putString("mCategoryBng", mCategoryBng);
                                        bundle.putParcelableArrayList("sizelist", (ArrayList) sizesList);
                                        bundle.putInt("mTrackId", 51);
                                        // Type 5 always opens the editor with isLive false.
                                        bundle.putBoolean("isLive", false);
                                        bundle.putInt("BrandId", brandID);
                                        bundle.putString("YoutubeEmbeddedCode", YoutubeEmbeddedCode);

                                        v.getContext().startActivity(new Intent(v.getContext(), DealUploadActivity.class).putExtras(bundle));
                                    } else {
                                        showEditNotOpened(v);
                                    }

                                }

                                @Override
                                public void onFailure(Call<List<SubAndSubSubModel>> call, Throwable t) {
                                    showEditNotOpened(v);
                                }
                            });
                        }

                        else {
                            // Shown when the deal is not editable; nothing is fetched.
                            Toast.makeText(holder.itemView.getContext(), R.string.edit_permission, Toast.LENGTH_SHORT).show();
                        }


                    }
                });




                String liveImageLink = dealManagementModels.get(position).getImageLink();

                ((DealManagementViewholderAll) holder).mainCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Card clicks report the position captured at bind time.
                        mRVClickListener.onItemClicked(v, position);

                    }
                });



                // Delete is offered only for inactive deals. For active deals this code does not
                // touch the button's visibility, so it keeps whatever the layout sets.
                if (current_active.equals("false")){


                    ((DealManagementViewholderAll) holder).mDealDlt.setVisibility(View.VISIBLE);

                    // Captured once at bind and used by the removal below to find the row's own
                    // model object.
                    DealManagementModelNew boundDeal = dealManagementModels.get(position);

                    ((DealManagementViewholderAll) holder).mDealDlt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The id sent is read when the button is clicked, from the entry at
                            // the bind-time position, while the removal below uses boundDeal.
                            int dealId2 = dealManagementModels.get(position).getDealId();

                            // Nothing is sent until Yes is pressed. Back press, an outside touch
                            // or No closes the dialog without sending anything.
                            new AlertDialog.Builder(v.getContext())
                                    .setMessage("আপনি কি ডিলটি ডিলিট করতে চান ?")

                                    // Specifying a listener allows you to take an action before dismissing the dialog.
                                    // The dialog is automatically dismissed when a dialog button is clicked.
                                    .setPositiveButton("হ্যাঁ", new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {

                                            // Reports through dealDeletefromTotalDeal with the
                                            // bind-time profileId, before the animation starts and
                                            // independently of it.
                                            mRVClickListener.dealDeletefromTotalDeal(dealId2, profileId);


                                            ((DealManagementViewholderAll) holder).mainCard.animate().translationY(((DealManagementViewholderAll) holder).mainCard.getWidth()).alpha(0.0f)
                                                    .setDuration(500).setListener(new AnimatorListenerAdapter() {

                                                // Runs when the 500 ms animation ends. By then the
                                                // card has moved down by its own width and faded to
                                                // zero alpha.
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    super.onAnimationEnd(animation);

                                                    ((DealManagementViewholderAll) holder).mainCard.setVisibility(View.GONE);

                                                    // This removes the bound deal itself, not an index,
                                                    // so the correct entry is removed even if the list
                                                    // shifted or was rebound during the animation.
                                                    dealManagementModels.remove(boundDeal);
                                                    // Every row is bound again, so positions captured by
                                                    // other rows' listeners follow the shortened list.
                                                    notifyDataSetChanged();

                                                }
                                            });


                                            // Shown at once, before the animation finishes and
                                            // without any result from the listener.
                                            Toast.makeText(v.getContext(), "ডিলটি ডিলিট করা হয়েছে", Toast.LENGTH_SHORT).show();

                                        }
                                    })

                                    // A null listener allows the button to dismiss the dialog and take no further action.
                                    .setNegativeButton("না ", null)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();

                        }
                    });
                }



            }
            else { // OTHER VIEW
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.mProgressBar.setIndeterminate(true);
            }


        }


    }



    /**
     * Counts null entries too; each one is shown as a progress row.
     */
    @Override
    public int getItemCount() {
        return dealManagementModels.size();

    }

    /**
     * A null entry yields VIEW_PROG, and every other entry gets the adapter-wide type, whatever
     * the model holds. For example, after setVIEW_CHANGE(3), the list deal, deal, null gives types
     * 3, 3 and 0.
     */
    @Override
    public int getItemViewType(int position) {
        return dealManagementModels.get(position) == null ? VIEW_PROG : getVIEW_CHANGE();

    }

    /**
     * Removes by index and animates only that row; an index outside 0 to size minus 1 throws
     * IndexOutOfBoundsException from the list. Other rows are not bound again, so positions
     * captured by their listeners keep their old values until those rows are bound again.
     */
    public void removeItemAtPosition(int position){
        dealManagementModels.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Tells the user that a failed or unsuccessful edit request did not open the editor.
     */
    private static void showEditNotOpened(View v) {
        Toast.makeText(v.getContext(), "ডিলটি এডিট করার জন্য খোলা যায়নি, আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the shared type that getItemViewType uses for every non-null entry.
     */
    public int getVIEW_CHANGE() {
        return mView_Change;
    }

    /**
     * Values 1 to 5 select a card layout, and any other value selects the progress layout. Holders
     * that already exist keep their type until the adapter is notified of a change, so a call made
     * after display needs a notifyDataSetChanged to take effect.
     */
    public void setVIEW_CHANGE(int VIEW_CHANGE) {
        this.mView_Change = VIEW_CHANGE;
    }

    /**
     * Replaces the single receiver. Listeners bound earlier read the field when they fire, so they
     * report to the newest receiver.
     */
    public void setOnItemClickListener(DealManagementAdapter.RVClickListener mRVClickListener){
        this.mRVClickListener = mRVClickListener;
    }

    /**
     * Receiver for user actions from the cards. In every stock call, status is 0 when the switch
     * ends up on and 1 when it ends up off, position is the bind-time index, and dealId is the
     * plain decimal id string.
     */
    public interface RVClickListener {

        /**
         * Called by switch decisions on type 1 cards.
         */
        void liveProductStockOut(View buttonVIew, int position, int status, String dealId);

        /**
         * Called by switch decisions on type 5 cards.
         */
        void productStockOut(View buttonVIew, int position, int status, String dealId);

        /**
         * Called by switch decisions on type 4 cards.
         */
        void rejectProductStockOut(View buttonVIew, int position, int status, String dealId);

        /**
         * Called by switch decisions on type 3 cards, which prompt only when the switch is turned
         * off.
         */
        void stockFinishProductStockOut(View buttonVIew, int position, int status, String dealId);

        /**
         * Called after Yes on a type 2 delete, with the deal id and the row's bind-time profile
         * id, just before the row starts its removal animation.
         */
        void dealDeleteWaitingProducts( int id, int pro_id);

        /**
         * Called after Yes on a type 5 delete, with the id read at click time and the row's
         * bind-time profile id, before the removal animation.
         */
        void dealDeletefromTotalDeal( int id, int pro_id);

        /**
         * Receives whole-row clicks with the click-time adapter position and card clicks with the
         * bind-time position. The view passed in is whichever view was clicked.
         */
        void onItemClicked(View view, int position);

    }
}
