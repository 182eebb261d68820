/*
 * Binds a list of deal bookings to a RecyclerView, one card per booking, and asks for more data
 * when the user scrolls near the end. The constructor attaches a scroll listener that calls the
 * OnLoadMoreListener once and then blocks further calls until setLoaded is called. So the caller
 * loads the next page, adds it to the same list it passed in, notifies the adapter and then calls
 * setLoaded. Null entries in that list become progress rows, and all others become DealsViewHolder
 * cards whose labels, status colour and action buttons are picked in onBindViewHolder from the
 * payload model. Clicks on a card or any of its buttons go back, with the adapter position,
 * through the RVClickListener set with setOnItemClickListener.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealsfeedPayloadModel;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

/**
 * Raw adapter type, so onCreateViewHolder can return either holder kind and onBindViewHolder tells
 * them apart with instanceof.
 */
public class AdapterDealsfeed extends RecyclerView.Adapter {

    //region Variable declaration part
    private final String TAG = "deaslsAdatper";
    /**
     * The caller's list is kept by reference and read at every bind, count and view-type query, so
     * any change to it must be followed by the matching notify call on this adapter.
     */
    private List<DealsfeedPayloadModel> mDealsfeedList;
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder inflates the card layout
     * only for VIEW_ITEM and the progress layout for any other value.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private Context mContext;

    //region For Recyclerview Pagination
    private int mPreviousPosition = 0;
    /**
     * Last values read from the layout manager in onScrolled; they only hold data between that
     * read and the threshold check that follows it.
     */
    private int mTotalItemCount;
    private int mLastVisibleItem;
    /**
     * True from the moment a page is requested until setLoaded is called; while it is true,
     * scrolling never requests another page.
     */
    private boolean mLoading;
    /**
     * How many rows before the end the next page is requested: with 20 rows, a last visible
     * position of 14 already triggers it, because 20 <= 14 + 6.
     */
    private int mVisibleThreshold = 6;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Read by each DealsViewHolder at click time, so it can be set after holders exist but has to
     * be set before the first click.
     */
    private RVClickListener mRVClickListener;
    //endregion

    //endregion

    //region Class Constructor
    public AdapterDealsfeed(List<DealsfeedPayloadModel> mDealsfeedList, RecyclerView recyclerView, Context mContext) {
        this.mDealsfeedList = mDealsfeedList;
        // Used for every Glide load and for every colour and colour-state-list lookup during
        // binding.
        this.mContext = mContext;

        // Pagination only works when the RecyclerView already has a LinearLayoutManager, or a
        // subclass such as GridLayoutManager, at construction time; with no layout manager yet, or
        // another kind, no scroll listener is added and onLoadMore is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            // onScrolled runs for scrolls in either direction, so the check
                            // depends only on how close the last visible row is to the end.
                            mTotalItemCount = linearLayoutManager.getItemCount();
                            mLastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // Example: 30 rows and last visible position 23 gives 30 <= 29, which
                            // is false; at position 24 it gives 30 <= 30, and one page is
                            // requested.
                            if (!mLoading
                                    && mTotalItemCount <= (mLastVisibleItem + mVisibleThreshold)) {
                                // End has been reached
                                if (mOnLoadMoreListener != null) {
                                    mOnLoadMoreListener.onLoadMore();
                                }
                                // Set even when no listener is registered, so requests stay
                                // blocked until setLoaded is called.
                                mLoading = true;
                            }
                        }
                    });
        }

    }
    //endregion

    //region Overrided methods part for recyclerview
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder;

        if (viewType == VIEW_ITEM) {
            // Inflated with the parent's context and not attached, because RecyclerView attaches
            // the row itself.
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dealsfeed_layout, parent, false);
            mViewHolder = new DealsViewHolder(mView, mRVClickListener);
        } else {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
            mViewHolder = new ProgressViewHolder(mView);
        }
        return mViewHolder;
    }

    /**
     * Fills one row; the offer label, size, colour and button groups are each set to visible or
     * gone on every path, because a holder is reused for other rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Progress rows fall to the else branch, and any exception while filling a card is caught
        // below, so one malformed model does not stop the list from drawing.
        if (holder instanceof DealsViewHolder) {
            try {


                //region Collect Item view & assign information
                RequestBuilder<Drawable> thumbnailRequest;

                // Built from the same image link and passed to the main load below as its
                // thumbnail; both loads follow the lifecycle of mContext.
                thumbnailRequest = Glide
                        .with(mContext)
                        .load(mDealsfeedList.get(position).getmImageLink());

                // booking date is split into date, time and AM/PM parts
                String parse[] = mDealsfeedList.get(position).getmBookingDate().split(" ");
                // Expects a booking date of the form "<date> <hh:mm:ss> <AM|PM>"; with fewer than
                // three space-separated parts, or a non-numeric hour, an exception is thrown
                // before any view of this row is set.
                String DateOfCreate = parse[0];
                String HourMinsec = parse[1];
                String parsehour = HourMinsec.split(":")[0];

                // the booking hour is only checked here, no view depends on it
                if((Integer.parseInt(parsehour)>=12 && parse[2].equals("AM")) || (Integer.parseInt(parsehour)>6 && Integer.parseInt(parsehour)<12 && parse[2].equals("PM")) )
                {
                }
                else if (Integer.parseInt(parsehour)>=1 && Integer.parseInt(parsehour)<=6 && parse[2].equals("PM") )
                {
                }

                // Glide clears any earlier request on the same ImageView when this load starts, so
                // a reused card stops loading the previous row's image.
                Glide
                        .with(mContext)
                        .load(mDealsfeedList.get(position).getmImageLink())
                        .thumbnail(thumbnailRequest)
                        .into(((DealsViewHolder) holder).mImageViewDealsfeed);

               String mDealTitle = mDealsfeedList.get(position).getmDealTitle();
               final int DealId = mDealsfeedList.get(position).getmDealId();
               String ProductTitle = mDealTitle;
               // Titles of 20 or more characters are cut to 20 and get ".." plus the deal id in
               // brackets, while shorter titles are shown unchanged and with no id. Example: a
               // 27-character title with id 512 becomes its first 20 characters, then "..", then "
               // (", the converted 512 and ")"; a title of exactly 20 characters keeps all of them
               // and still gets the suffix.
               if(ProductTitle.length()>=20){
                   ProductTitle = ProductTitle.substring(0,20);
                   ProductTitle = ProductTitle+".."+" ("+ DigitConverter.toBanglaDigit(DealId+"")+")";
               }

                ((DealsViewHolder) holder).dealname_dealsfeed.setText(ProductTitle);

                // The offer label appears when any one of the voucher, event or cash-back event
                // ids is non-zero, and it is hidden otherwise.
                if( mDealsfeedList.get(position).getVoucherId()!=0 || mDealsfeedList.get(position).getEventId()!=0 || mDealsfeedList.get(position).getCashBackEventId()!=0) {
                    ((DealsViewHolder) holder).textViewOfferDeal.setVisibility(View.VISIBLE);
                    ((DealsViewHolder) holder).textViewOfferDeal.setText("অর্ডারটি  অফার এ ছিল");
                }
                else{
                        ((DealsViewHolder) holder).textViewOfferDeal.setVisibility(View.GONE);
                }
                ((DealsViewHolder) holder).mTextViewBokingCode.setText(DigitConverter.toBanglaDigit(mDealsfeedList.get(position).getmBookingCode()));
                ((DealsViewHolder) holder).mTextViewTitle.setText("কাস্টমার : "+mDealsfeedList.get(position).getmCName() + "");

                //Convert date to Bangla Digit
                ((DealsViewHolder) holder).mTextViewBookingDate.setText(DigitConverter.toBanglaDate(DateOfCreate));

                // Size is shown only if it is not empty and, after trimming, not "N/A", "NA" or
                // "0"; the empty check is made without trimming, so a value of only spaces is
                // shown. A null size throws on the first equals and ends in the catch.
                if(!(mDealsfeedList.get(position).getmSizes().equals(""))
                        && !(mDealsfeedList.get(position).getmSizes().trim().equals("N/A"))
                        && !(mDealsfeedList.get(position).getmSizes().trim().equals("NA"))
                        && !(mDealsfeedList.get(position).getmSizes().trim().equals("0"))
                        && !(mDealsfeedList.get(position).getmSizes().equals(null))) {
                    ((DealsViewHolder) holder).mTextViewSize.setText("সাইজ : " + DigitConverter.toBanglaDigit(mDealsfeedList.get(position).getmSizes()));
                    ((DealsViewHolder) holder).mTextViewSize.setVisibility(View.VISIBLE);
                }else{
                    ((DealsViewHolder) holder).mTextViewSize.setVisibility(View.GONE);
                }

                // Colour uses the same filter as size except that "0" is let through, and its text
                // is shown without digit conversion.
                if( !(mDealsfeedList.get(position).getmColors().equals(""))
                        && !(mDealsfeedList.get(position).getmColors().trim().equals("N/A"))
                        && !(mDealsfeedList.get(position).getmColors().trim().equals("NA"))
                        && !(mDealsfeedList.get(position).getmColors().equals(null))) {
                    ((DealsViewHolder) holder).mTextViewColor.setText("কালার : " + mDealsfeedList.get(position).getmColors());
                    ((DealsViewHolder) holder).mTextViewColor.setVisibility(View.VISIBLE);
                }else{
                    ((DealsViewHolder) holder).mTextViewColor.setVisibility(View.GONE);
                }
                // Every branch shows the divider view and the latest-status text in the same
                // wording; the flag only picks the colour: 1 is green, 2 is red, and 4, 5 or any
                // other value is brown.
                switch (mDealsfeedList.get(position).getmActionFlag()) {
                    case 1:
                        ((DealsViewHolder) holder).mView.setVisibility(View.VISIBLE);
                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setVisibility(View.VISIBLE);

                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setText("সর্বশেষ স্ট্যাটাস : " + mDealsfeedList.get(position).getmMerchantStatusBng() + "");
                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green_500));
                        break;
                    case 2:
                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setVisibility(View.VISIBLE);
                        ((DealsViewHolder) holder).mView.setVisibility(View.VISIBLE);
                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setText("সর্বশেষ স্ট্যাটাস : " + mDealsfeedList.get(position).getmMerchantStatusBng() + "");
                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red_500));
                        break;
                    case 4:
                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setVisibility(View.VISIBLE);
                        ((DealsViewHolder) holder).mView.setVisibility(View.VISIBLE);
                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setText("সর্বশেষ স্ট্যাটাস : " + mDealsfeedList.get(position).getmMerchantStatusBng() + "");
                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.brown_500));
                        break;
                    case 5:
                        ((DealsViewHolder) holder).mView.setVisibility(View.VISIBLE);
                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setVisibility(View.VISIBLE);
                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setText("সর্বশেষ স্ট্যাটাস : " + mDealsfeedList.get(position).getmMerchantStatusBng() + "");
                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.brown_500));
                        break;
                    default:
                        ((DealsViewHolder) holder).mView.setVisibility(View.VISIBLE);
                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setText("সর্বশেষ স্ট্যাটাস : " + mDealsfeedList.get(position).getmMerchantStatusBng() + "");
                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setVisibility(View.VISIBLE);
                        ((DealsViewHolder) holder).mTextViewCurrentStatus.setTextColor(ContextCompat.getColor(mContext, R.color.brown_500));
                }

                // Flag 3 takes priority over the action list: only the single-button group is
                // shown, with a fixed label, and all of the tint and size logic below is skipped
                // for this row.
                if (mDealsfeedList.get(position).getmActionFlag() == 3) {

                    ((DealsViewHolder) holder).mLinearLayoutSingle.setVisibility(View.VISIBLE);
                    ((DealsViewHolder) holder).mLayoutButtonThree.setVisibility(View.GONE);
                    ((DealsViewHolder) holder).mRelativeLayoutDouble.setVisibility(View.GONE);
                    ((DealsViewHolder) holder).mLinearLayoutTriple.setVisibility(View.GONE);
                    ((DealsViewHolder) holder).mButtonSingle.setText(" অবগত  হলাম ");

                } else {


                    // A null action list hides all four button groups; otherwise the tints are set
                    // first and then the list size picks one group in the switch further down.
                    if (mDealsfeedList.get(position).getmActionStatus() != null) {

                        // setBackgroundTintList needs API 21, and this check is strictly above 21,
                        // so on API 21 and lower no tint is changed. On newer versions an empty
                        // list throws at get(0) and lands in the catch, which hides the same
                        // groups as the size-0 case.
                        if (Build.VERSION.SDK_INT > 21) {

                            // The first three-group button is tinted as confirmed only for a
                            // three-entry list starting with 17; the index-1 check below can still
                            // make it confirmed.
                            if (mDealsfeedList.get(position).getmActionStatus().get(0) == 17
                                    && mDealsfeedList.get(position).getmActionStatus().size() == 3) {
                                ((DealsViewHolder) holder).mButtonThreeFirst.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.backgroundconfirm));
                            } else {
                                ((DealsViewHolder) holder).mButtonThreeFirst.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.backgroundcolornormal));
                            }
                            //for three
                            if (mDealsfeedList.get(position).getmActionStatus().size() == 3) {
                                // Three-group tints follow list order rather than button order:
                                // list index 0 drives the second button and index 1 drives the
                                // first, which matches the texts set in case 3.
                                if (mDealsfeedList.get(position).getmActionStatus().get(0) == 17) {//first
                                    ((DealsViewHolder) holder).mButtonThreeSecond.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.redcolorlight));
                                } else {
                                    ((DealsViewHolder) holder).mButtonThreeSecond.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.backgroundcolornormal));
                                }
                                // Example: statuses 17, 100, 324 give a confirmed first button,
                                // redcolorlight on the second and redcolordreamlight on the third;
                                // statuses 20, 100, 5 set the first to normal above, then to
                                // confirmed here, and leave the second and third normal.
                                if (mDealsfeedList.get(position).getmActionStatus().get(1) == 100) {//second
                                    ((DealsViewHolder) holder).mButtonThreeFirst.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.backgroundconfirm));
                                }
                                if (mDealsfeedList.get(position).getmActionStatus().get(2) == 324) {//third
                                    ((DealsViewHolder) holder).mButtonThreeThird.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.redcolordreamlight));
                                } else {
                                    ((DealsViewHolder) holder).mButtonThreeThird.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.backgroundcolornormal));
                                }

                            }

                            // Four or more entries tint the triple group's first button as
                            // confirmed, and fewer give it the plain button colour. Next, a list
                            // starting with 15 or 16 makes the first double button confirmed and
                            // the second plain; any other start makes the first double button
                            // normal.
                            if (mDealsfeedList.get(position).getmActionStatus().size() > 3) {
                                ((DealsViewHolder) holder).mButtonTripleOne.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.backgroundconfirm));
                            } else {
                                ((DealsViewHolder) holder).mButtonTripleOne.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.buttonbgcolor));
                            }
                            //for button double
                            if (mDealsfeedList.get(position).getmActionStatus().get(0) == 16
                                    || mDealsfeedList.get(position).getmActionStatus().get(0) == 15) {
                                ((DealsViewHolder) holder).mButtonDoubleOne.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.backgroundconfirm));
                                ((DealsViewHolder) holder).mButtonDoubleTwo.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.buttonbgcolor));


                            } else {
                                ((DealsViewHolder) holder).mButtonDoubleOne.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.backgroundcolornormal));
                            }

                            //for one button for all status
                            if (mDealsfeedList.get(position).getmActionStatus().size() == 1) {
                                ((DealsViewHolder) holder).mButtonSingle.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.backgroundconfirm));
                            }

                            // This runs after the size-1 confirmed tint, so with flag 5 a lone
                            // button ends up in the plain button colour.
                            if (mDealsfeedList.get(position).getmActionStatus().size() == 1
                                    && mDealsfeedList.get(position).getmActionFlag() == 5) {
                                ((DealsViewHolder) holder).mButtonSingle.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.buttonbgcolor));
                            }

                        }

                        // The size picks exactly one visible group and hides the other three; the
                        // text list is read at fixed indices, so it needs at least as many entries
                        // as the group uses, or the catch hides every group.
                        switch (mDealsfeedList.get(position).getmActionStatus().size()) {
                            // An empty action list shows no buttons at all.
                            case 0:
                                ((DealsViewHolder) holder).mLinearLayoutSingle.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mLayoutButtonThree.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mRelativeLayoutDouble.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mLinearLayoutTriple.setVisibility(View.GONE);
                                break;
                            case 1:
                                ((DealsViewHolder) holder).mLinearLayoutSingle.setVisibility(View.VISIBLE);
                                ((DealsViewHolder) holder).mLayoutButtonThree.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mRelativeLayoutDouble.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mLinearLayoutTriple.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mButtonSingle.setText(mDealsfeedList.get(position).getmActionStatusText().get(0));
                                break;
                            case 2:
                                ((DealsViewHolder) holder).mRelativeLayoutDouble.setVisibility(View.VISIBLE);
                                ((DealsViewHolder) holder).mLinearLayoutSingle.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mLayoutButtonThree.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mLinearLayoutTriple.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mButtonDoubleOne.setText(mDealsfeedList.get(position).getmActionStatusText().get(0));
                                ((DealsViewHolder) holder).mButtonDoubleTwo.setText(mDealsfeedList.get(position).getmActionStatusText().get(1));
                                break;
                            // In the three-button group the first button shows text 1 and the
                            // second shows text 0, the same swap that the tint code uses for the
                            // statuses.
                            case 3:
                                ((DealsViewHolder) holder).mLayoutButtonThree.setVisibility(View.VISIBLE);
                                ((DealsViewHolder) holder).mRelativeLayoutDouble.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mLinearLayoutSingle.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mLinearLayoutTriple.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mButtonThreeFirst.setText(mDealsfeedList.get(position).getmActionStatusText().get(1));
                                ((DealsViewHolder) holder).mButtonThreeSecond.setText(mDealsfeedList.get(position).getmActionStatusText().get(0));
                                ((DealsViewHolder) holder).mButtonThreeThird.setText(mDealsfeedList.get(position).getmActionStatusText().get(2));
                                break;
                            // Four or more entries use the triple group, with texts 2 and 3 on its
                            // first two buttons; the text of its third button is not set here.
                            default:
                                ((DealsViewHolder) holder).mLinearLayoutTriple.setVisibility(View.VISIBLE);
                                ((DealsViewHolder) holder).mRelativeLayoutDouble.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mLinearLayoutSingle.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mLayoutButtonThree.setVisibility(View.GONE);
                                ((DealsViewHolder) holder).mButtonTripleOne.setText(mDealsfeedList.get(position).getmActionStatusText().get(2));
                                ((DealsViewHolder) holder).mButtonTripleTwo.setText(mDealsfeedList.get(position).getmActionStatusText().get(3));
                        }

                    } else {
                        ((DealsViewHolder) holder).mLinearLayoutSingle.setVisibility(View.GONE);
                        ((DealsViewHolder) holder).mLayoutButtonThree.setVisibility(View.GONE);
                        ((DealsViewHolder) holder).mRelativeLayoutDouble.setVisibility(View.GONE);
                        ((DealsViewHolder) holder).mLinearLayoutTriple.setVisibility(View.GONE);

                    }
                }

                //endregion
            } catch (Exception e) {
                // Errors are printed and the action buttons are hidden. Other views stay as far
                // as they were bound.
                e.printStackTrace();
                ((DealsViewHolder) holder).mLinearLayoutSingle.setVisibility(View.GONE);
                ((DealsViewHolder) holder).mLayoutButtonThree.setVisibility(View.GONE);
                ((DealsViewHolder) holder).mRelativeLayoutDouble.setVisibility(View.GONE);
                ((DealsViewHolder) holder).mLinearLayoutTriple.setVisibility(View.GONE);

            }

        } else {
            ((ProgressViewHolder) holder).mProgressBar.setIndeterminate(true);
        }
    }

    /**
     * Counts null progress entries too, so a spinner row takes up a position like any deal.
     */
    @Override
    public int getItemCount() {
        return mDealsfeedList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a null entry makes a progress row; any model, even one with empty fields, becomes a
        // card.
        return (mDealsfeedList.get(position) != null ? VIEW_ITEM : VIEW_PROG);
    }
    //endregion

    //region setter methods
    public void setOnItemClickListener(RVClickListener mRVClickListener) {
        // Stored on the adapter and read by each holder's onClick, so replacing it affects cards
        // that were already created.
        this.mRVClickListener = mRVClickListener;
    }

    /**
     * To be called once the requested page has been added or the request has ended; until then no
     * further onLoadMore is sent.
     */
    public void setLoaded() {
        mLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        // Read at scroll time, so setting it after construction takes effect on the next scroll.
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }
    //endregion

    //region onclick interface
    public interface RVClickListener {
        /**
         * Receives the adapter position and the clicked view for any click that is not on a
         * Button, which covers a tap anywhere else on the card.
         */
        public void onItemClick(int index, View view);

        /**
         * Receives the position and the button itself, so the listener can tell buttons apart by
         * id or read the label set during binding.
         */
        public void onButtonClick(int index, Button mButton);
    }
    //endregion

    //region Viewholder class for recyclerview
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar mProgressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            // The progress layout must contain rvprogressBar; binding only switches it to
            // indeterminate.
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.rvprogressBar);
        }
    }
    //endregion

    //region View Holder
    public class DealsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //region Class variable declaration
        private TextView mTextViewMerchantStatus;
        private TextView textViewOfferDeal;
        private TextView dealname_dealsfeed;
        private ImageView mImageViewDealsfeed;
        private TextView mTextViewTitle;
        private TextView mTextViewBookingDate;
        private TextView mTextViewBokingCode;
        private TextView mTextViewCurrentStatus;
        private View mView;
        private TextView mTextViewSize;
        private TextView mTextViewColor;

        /**
         * The four button groups below are mutually exclusive after a bind: at most one of them is
         * visible, and which one depends on the action flag and the size of the action list.
         */
        private LinearLayout mLinearLayoutSingle;
        private Button mButtonSingle;
        private RelativeLayout mRelativeLayoutDouble;
        private Button mButtonDoubleOne;
        private Button mButtonDoubleTwo;
        private LinearLayout mLayoutButtonThree;
        private Button mButtonThreeFirst;
        private Button mButtonThreeSecond;
        private Button mButtonThreeThird;
        private CardView cardViewForAnimation;
        private LinearLayout mLinearLayoutTriple;
        private Button mButtonTripleOne;
        private Button mButtonTripleTwo;
        private Button mButtonTripleThree;

        //endregion

        //region View Holder
        public DealsViewHolder(View itemView, final RVClickListener mRVClickListener) {
            super(itemView);

            //offer label
            textViewOfferDeal = (TextView) itemView.findViewById(R.id.textViewOfferDeal);
            //product name
            dealname_dealsfeed = (TextView) itemView.findViewById(R.id.dealname_dealsfeed);

            mImageViewDealsfeed = (ImageView) itemView.findViewById(R.id.imageViewDealsfeed);
            mTextViewTitle = (TextView) itemView.findViewById(R.id.textViewTitleDealsfeed);

            mTextViewBookingDate = (TextView) itemView.findViewById(R.id.textViewBookingDate);
            mTextViewBokingCode = (TextView) itemView.findViewById(R.id.textViewBookingCode);
            mTextViewCurrentStatus = (TextView) itemView.findViewById(R.id.textViewCurrentStatus);
            // Plain divider view that every status branch makes visible.
            mView = itemView.findViewById(R.id.viewId);
            mTextViewSize = (TextView) itemView.findViewById(R.id.textViewSize);
            mTextViewColor = (TextView) itemView.findViewById(R.id.textViewColor);

            mLinearLayoutSingle = (LinearLayout) itemView.findViewById(R.id.layoutSingle);
            mButtonSingle = (Button) itemView.findViewById(R.id.buttonSingle);

            mRelativeLayoutDouble = (RelativeLayout) itemView.findViewById(R.id.layoutDouble);
            mButtonDoubleOne = (Button) itemView.findViewById(R.id.buttonDoubleOne);
            mButtonDoubleTwo = (Button) itemView.findViewById(R.id.buttonDoubleTwo);
            mLayoutButtonThree = (LinearLayout) itemView.findViewById(R.id.layoutButtonThree);
            mButtonThreeFirst = (Button) itemView.findViewById(R.id.buttonThreeFirst);
            mButtonThreeSecond = (Button) itemView.findViewById(R.id.buttonThreeSecond);
            mButtonThreeThird = (Button) itemView.findViewById(R.id.buttonThreeThird);
            cardViewForAnimation = (CardView) itemView.findViewById(R.id.cardViewForAnimation);
            mLinearLayoutTriple = (LinearLayout) itemView.findViewById(R.id.layoutThriple);
            mButtonTripleOne = (Button) itemView.findViewById(R.id.buttonlayoutThripleOne);
            mButtonTripleTwo = (Button) itemView.findViewById(R.id.buttonlayoutThripleTwo);
            mButtonTripleThree = (Button) itemView.findViewById(R.id.buttonlayoutThripleThree);

            // The card and each button route to the same onClick, which sorts them by type because
            // a Button is also a View.
            itemView.setOnClickListener(this);
            mButtonSingle.setOnClickListener(this);
            mButtonThreeFirst
                    .setOnClickListener(this);
            mButtonDoubleOne
                    .setOnClickListener(this);
            mButtonDoubleTwo
                    .setOnClickListener(this);
            mButtonTripleOne
                    .setOnClickListener(this);
            mButtonTripleTwo
                    .setOnClickListener(this);
            mButtonTripleThree
                    .setOnClickListener(this);
            mButtonThreeFirst
                    .setOnClickListener(this);
            mButtonThreeSecond
                    .setOnClickListener(this);
            mButtonThreeThird
                    .setOnClickListener(this);
        }
        //endregion

        //region onclick event
        @Override
        public void onClick(View view) {
            // Uses the adapter's current listener field, because this is an inner class.
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, while a row is
            // being removed, so the listener receives -1 in that case.
            if (view instanceof Button) {
                mRVClickListener.onButtonClick(getAdapterPosition(), (Button) view);
            } else {
                mRVClickListener.onItemClick(getAdapterPosition(), view);
            }
        }
        //endregion
    }
    //endregion
}
