/*
 * Holds the deal and booking fields of one order as Gson fills them from each @SerializedName key;
 * with only getters and a toString, the app reads the values just as parsed.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

/**
 * The deal and booking side of one order in the order management list. Dates are
 * "yyyy-MM-dd'T'HH:mm:ss'Z'" except CrmConfirmationDateToShow ("dd/MM/yyyy hh:mm a");
 * IsEventOrder and IsGroupBuyOrder are empty when the order is neither.
 */
public class OrderInfo {

    @SerializedName("DealId")
    private int mDealId;
    @SerializedName("DealTitle")
    private String mDealTitle;
    /**
     * A count parsed as int; it stays 0 when the key is missing.
     */
    @SerializedName("CouponQtn")
    private int mCouponQtn;
    @SerializedName("Sizes")
    private String mSizes;
    @SerializedName("CardType")
    private String mCardType;
    /**
     * The dates are plain strings, so code that compares or sorts them must parse them in the
     * stated pattern first, while CrmConfirmationDateToShow is already in display form.
     */
    @SerializedName("BookingDate")
    private String mBookingDate;
    @SerializedName("CrmConfirmationDate")
    private String mCrmConfirmationDate;
    @SerializedName("CrmConfirmationDateToShow")
    private String mCrmConfirmationDateToShow;
    @SerializedName("ProductDeliveryDate")
    private String mProductDeliveryDate;
    /**
     * Arrives as text, not a number, so any sum must parse it and handle an empty or null value.
     */
    @SerializedName("DeliveryCharge")
    private String mDeliveryCharge;
    @SerializedName("PODNumber")
    private String mPODNumber;
    @SerializedName("OrderNote")
    private String mOrderNote;
    /**
     * These flags are strings, not booleans, so a check compares text and must treat both null
     * (key absent) and empty as the order not being of that kind.
     */
    @SerializedName("IsEventOrder")
    private String mIsEventOrder;
    @SerializedName("IsGroupBuyOrder")
    private String mIsGroupBuyOrder;

    public int getDealId() {
        return mDealId;
    }

    public String getDealTitle() {
        return mDealTitle;
    }

    public int getCouponQtn() {
        return mCouponQtn;
    }

    public String getSizes() {
        return mSizes;
    }

    public String getCardType() {
        return mCardType;
    }

    public String getBookingDate() {
        return mBookingDate;
    }

    public String getCrmConfirmationDate() {
        return mCrmConfirmationDate;
    }

    public String getCrmConfirmationDateToShow() {
        return mCrmConfirmationDateToShow;
    }

    public String getProductDeliveryDate() {
        return mProductDeliveryDate;
    }

    public String getDeliveryCharge() {
        return mDeliveryCharge;
    }

    public String getpODNumber() {
        return mPODNumber;
    }

    public String getOrderNote() {
        return mOrderNote;
    }

    public String getIsEventOrder() {
        return mIsEventOrder;
    }

    public String getIsGroupBuyOrder() {
        return mIsGroupBuyOrder;
    }

    /**
     * Writes each field under its JSON key with text values quoted; null strings print as 'null'.
     */
    @Override
    public String toString() {
        return "OrderInfo{" +
                "DealId=" + mDealId +
                ", DealTitle='" + mDealTitle + '\'' +
                ", CouponQtn=" + mCouponQtn +
                ", Sizes='" + mSizes + '\'' +
                ", CardType='" + mCardType + '\'' +
                ", BookingDate='" + mBookingDate + '\'' +
                ", CrmConfirmationDate='" + mCrmConfirmationDate + '\'' +
                ", CrmConfirmationDateToShow='" + mCrmConfirmationDateToShow + '\'' +
                ", ProductDeliveryDate='" + mProductDeliveryDate + '\'' +
                ", DeliveryCharge='" + mDeliveryCharge + '\'' +
                ", PODNumber='" + mPODNumber + '\'' +
                ", OrderNote='" + mOrderNote + '\'' +
                ", IsEventOrder='" + mIsEventOrder + '\'' +
                ", IsGroupBuyOrder='" + mIsGroupBuyOrder + '\'' +
                '}';
    }
}
