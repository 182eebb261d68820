/*
 * Gson model for one row of top-selling product details: profile, deal and coupon ids, a deal
 * title, folder name, accounts title, price and two company-name strings. It has only getters, so
 * after construction the values change only through reflection, such as Gson writing the annotated
 * fields. It carries CouponId and CName where TopSellingProductsPayloadModel carries Total.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class TopSellingProductsDetailsPayLoad {
    /**
     * The m prefix is only a Java naming habit. The JSON keys are the annotated strings, so a
     * field can be renamed without changing the wire format as long as its annotation stays.
     */
    @SerializedName("ProfileId")
    private int mProfileId;
    @SerializedName("DealId")
    private int mDealId;
    @SerializedName("CouponId")
    private int mCouponId;
    @SerializedName("DealTitle")
    private String mDealTitle;
    @SerializedName("FolderName")
    private String mFolderName;
    @SerializedName("AccountsTitle")
    private String mAccountsTitle;
    /**
     * Stored as an int. A JSON value with a fraction, such as 12.5, makes Gson's int parsing fail
     * instead of rounding.
     */
    @SerializedName("DealPrice")
    private int mDealPrice;
    @SerializedName("CompanyName")
    private String mCompanyName;
    @SerializedName("CName")
    private String mCName;

    /**
     * Arguments are assigned in field order with no checks. The three leading ints, and the run of
     * Strings, are easy to swap without any error.
     */
    public TopSellingProductsDetailsPayLoad(int mProfileId, int mDealId, int mCouponId, String mDealTitle, String mFolderName, String mAccountsTitle, int mDealPrice, String mCompanyName, String mCName) {
        this.mProfileId = mProfileId;
        this.mDealId = mDealId;
        this.mCouponId = mCouponId;
        this.mDealTitle = mDealTitle;
        this.mFolderName = mFolderName;
        this.mAccountsTitle = mAccountsTitle;
        this.mDealPrice = mDealPrice;
        this.mCompanyName = mCompanyName;
        this.mCName = mCName;
    }

    /**
     * Every getter keeps the m prefix (getmProfileId), so callers must use these exact spellings.
     */
    public int getmProfileId() {
        return mProfileId;
    }

    public int getmDealId() {
        return mDealId;
    }

    public int getmCouponId() {
        return mCouponId;
    }

    public String getmDealTitle() {
        return mDealTitle;
    }

    public String getmFolderName() {
        return mFolderName;
    }

    public String getmAccountsTitle() {
        return mAccountsTitle;
    }

    public int getmDealPrice() {
        return mDealPrice;
    }

    public String getmCompanyName() {
        return mCompanyName;
    }

    public String getmCName() {
        return mCName;
    }

    @Override
    public String toString() {
        // Prints all nine fields. A null String shows as the text null inside quotes.
        return "TopSellingProductsDetailsPayLoad{" +
                "mProfileId=" + mProfileId +
                ", mDealId=" + mDealId +
                ", mCouponId=" + mCouponId +
                ", mDealTitle='" + mDealTitle + '\'' +
                ", mFolderName='" + mFolderName + '\'' +
                ", mAccountsTitle='" + mAccountsTitle + '\'' +
                ", mDealPrice=" + mDealPrice +
                ", mCompanyName='" + mCompanyName + '\'' +
                ", mCName='" + mCName + '\'' +
                '}';
    }
}
