/*
 * Holds one deal of a priority list as Gson maps it from JSON, each field bound to the key named
 * in its @SerializedName. Values are set once, by Gson or by the constructor, and read back
 * through getters. There are no setters and no toString, so printing an instance shows only
 * Object's default text.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class InitialDealPriorityListPayloadModel {

    @SerializedName("DealId")
    private int mDealId;

    @SerializedName("DealTitle")
    private String mDealTitle;

    @SerializedName("ShortDescription")
    private String mShortDescription;

    @SerializedName("SignupStartingDate")
    private String mSignupStartingDate;

    @SerializedName("SignupClosingDate")
    private String mSignupClosingDate;

    /**
     * QuantityRestrict, QtnAfterBooking and IsShowStartingDate are kept as strings even where they
     * hold counts or flags, so callers compare or parse them themselves. A missing key gives null,
     * not 0 or false.
     */
    @SerializedName("QuantityRestrict")
    private String mQuantityRestrict;

    /**
     * Unlike QuantityRestrict this is an int, so a fractional value fails the parse and a missing
     * key reads as 0.
     */
    @SerializedName("QtnLimitPerUser")
    private int mQtnLimitPerUser;

    @SerializedName("FolderName")
    private String mFolderName;

    @SerializedName("QtnAfterBooking")
    private String mQtnAfterBooking;

    @SerializedName("IsShowStartingDate")
    private String mIsShowStartingDate;

    @SerializedName("DealPrice")
    private String mDealPrice;

    /**
     * A String here but an int in DealsfeedPayloadModel for the same JSON key, so the two classes
     * accept different inputs.
     */
    @SerializedName("CommissionPerCoupon")
    private String mCommissionPerCoupon;

    @SerializedName("MerchantDealPriority")
    private int mMerchantDealPriority;

    /**
     * Takes the 13 values in field order. Several String parameters sit side by side, so swapped
     * arguments still compile.
     */
    public InitialDealPriorityListPayloadModel(int mDealId, String mDealTitle, String mShortDescription, String mSignupStartingDate, String mSignupClosingDate, String mQuantityRestrict, int mQtnLimitPerUser, String mFolderName, String mQtnAfterBooking, String mIsShowStartingDate, String mDealPrice, String mCommissionPerCoupon, int mMerchantDealPriority) {
        this.mDealId = mDealId;
        this.mDealTitle = mDealTitle;
        this.mShortDescription = mShortDescription;
        this.mSignupStartingDate = mSignupStartingDate;
        this.mSignupClosingDate = mSignupClosingDate;
        this.mQuantityRestrict = mQuantityRestrict;
        this.mQtnLimitPerUser = mQtnLimitPerUser;
        this.mFolderName = mFolderName;
        this.mQtnAfterBooking = mQtnAfterBooking;
        this.mIsShowStartingDate = mIsShowStartingDate;
        this.mDealPrice = mDealPrice;
        this.mCommissionPerCoupon = mCommissionPerCoupon;
        this.mMerchantDealPriority = mMerchantDealPriority;
    }

    public int getmDealId() {
        return mDealId;
    }

    public String getmDealTitle() {
        return mDealTitle;
    }

    public String getmShortDescription() {
        return mShortDescription;
    }

    public String getmSignupStartingDate() {
        return mSignupStartingDate;
    }

    public String getmSignupClosingDate() {
        return mSignupClosingDate;
    }

    public String getmQuantityRestrict() {
        return mQuantityRestrict;
    }

    public int getmQtnLimitPerUser() {
        return mQtnLimitPerUser;
    }

    public String getmFolderName() {
        return mFolderName;
    }

    public String getmQtnAfterBooking() {
        return mQtnAfterBooking;
    }

    public String getmIsShowStartingDate() {
        return mIsShowStartingDate;
    }

    public String getmDealPrice() {
        return mDealPrice;
    }

    public String getmCommissionPerCoupon() {
        return mCommissionPerCoupon;
    }

    public int getmMerchantDealPriority() {
        return mMerchantDealPriority;
    }
}
