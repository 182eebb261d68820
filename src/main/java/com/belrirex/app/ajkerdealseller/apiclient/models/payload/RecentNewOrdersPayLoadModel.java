/*
 * Describes one deal in a recent-orders summary: deal id, an order count, title, folder name and
 * product image link, each bound to a fixed JSON key through Gson's SerializedName.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class RecentNewOrdersPayLoadModel {

    @SerializedName("DealId")
    private int mDealId;

    @SerializedName("DealCount")
    private int mDealCount;

    @SerializedName("DealTitle")
    private String mDealTitle;

    @SerializedName("FolderName")
    private String mFolderName;

    @SerializedName("ProductImageLink")
    private String productImageLink;

    /**
     * Sets four of the five fields; productImageLink is left null here and is filled only by
     * setProductImageLink or when Gson populates the ProductImageLink key.
     */
    public RecentNewOrdersPayLoadModel(int mDealId, int mDealCount, String mDealTitle, String mFolderName) {
        this.mDealId = mDealId;
        this.mDealCount = mDealCount;
        this.mDealTitle = mDealTitle;
        this.mFolderName = mFolderName;
    }


    /**
     * None of the four m-prefixed fields has a setter, so after construction only productImageLink
     * can be changed through this class's methods.
     */
    public int getmDealId() {
        return mDealId;
    }

    public int getmDealCount() {
        return mDealCount;
    }

    public String getmDealTitle() {
        return mDealTitle;
    }

    public String getmFolderName() {
        return mFolderName;
    }

    public String getProductImageLink() {
        return productImageLink;
    }

    public void setProductImageLink(String productImageLink) {
        this.productImageLink = productImageLink;
    }

    @Override
    public String toString() {
        return "RecentNewOrdersPayLoadModel{" +
                "mDealId=" + mDealId +
                ", mDealCount=" + mDealCount +
                ", mDealTitle='" + mDealTitle + '\'' +
                ", mFolderName='" + mFolderName + '\'' +
                ", productImageLink='" + productImageLink + '\'' +
                '}';
    }
}
