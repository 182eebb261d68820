/*
 * Gson model for one entry in a top-selling products list: ids, deal title, folder name, accounts
 * title, price, company name and a Total count. Values come from the constructor or from Gson
 * writing the annotated fields, since the class has no setters.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class TopSellingProductsPayloadModel {
    @SerializedName("ProfileId")
    private int mProfileId;
    @SerializedName("DealId")
    private int mDealId;
    @SerializedName("DealTitle")
    private String mDealTitle;
    @SerializedName("FolderName")
    private String mFolderName;
    @SerializedName("AccountsTitle")
    private String mAccountsTitle;
    @SerializedName("DealPrice")
    private int mDealPrice;
    @SerializedName("CompanyName")
    private String mCompanyName;
    /**
     * The only field not shared with TopSellingProductsDetailsPayLoad. It is an int, so a JSON
     * number with a fraction, or one beyond int range, fails to parse.
     */
    @SerializedName("Total")
    private int mTotal;

    /**
     * Stores all eight arguments in declaration order with no checks. A null String is kept and
     * prints as null in toString.
     */
    public TopSellingProductsPayloadModel(int mProfileId, int mDealId, String mDealTitle, String mFolderName, String mAccountsTitle, int mDealPrice, String mCompanyName, int mTotal) {
        this.mProfileId = mProfileId;
        this.mDealId = mDealId;
        this.mDealTitle = mDealTitle;
        this.mFolderName = mFolderName;
        this.mAccountsTitle = mAccountsTitle;
        this.mDealPrice = mDealPrice;
        this.mCompanyName = mCompanyName;
        this.mTotal = mTotal;
    }

    public int getmProfileId() {
        return mProfileId;
    }

    public int getmDealId() {
        return mDealId;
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

    /**
     * Named with the m prefix like every other getter here.
     */
    public int getmTotal() {
        return mTotal;
    }

    @Override
    public String toString() {
        return "TopSellingProductsPayloadModel{" +
                "mProfileId=" + mProfileId +
                ", mDealId=" + mDealId +
                ", mDealTitle='" + mDealTitle + '\'' +
                ", mFolderName='" + mFolderName + '\'' +
                ", mAccountsTitle='" + mAccountsTitle + '\'' +
                ", mDealPrice=" + mDealPrice +
                ", mCompanyName='" + mCompanyName + '\'' +
                ", mTotal=" + mTotal +
                '}';
    }
}
