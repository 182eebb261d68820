/*
 * Carries a merchant id and a from/to date range, serialized under the keys MerchantId, FromDate
 * and ToDate through @SerializedName.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class RecentNewOrdersRequestBody {

    @SerializedName("MerchantId")
    private int mMerchantId;

    @SerializedName("FromDate")
    private String mFromDate;

    @SerializedName("ToDate")
    private String mToDate;

    /**
     * There are no setters, so a different range needs a new instance; the dates are passed
     * through as strings, with no parsing or checking.
     */
    public RecentNewOrdersRequestBody(int mMerchantId, String mFromDate, String mToDate) {
        this.mMerchantId = mMerchantId;
        this.mFromDate = mFromDate;
        this.mToDate = mToDate;
    }

    public int getmMerchantId() {
        return mMerchantId;
    }

    public String getmFromDate() {
        return mFromDate;
    }

    public String getmToDate() {
        return mToDate;
    }

    @Override
    public String toString() {
        return "RecentNewOrdersRequestBody{" +
                "mMerchantId=" + mMerchantId +
                ", mFromDate='" + mFromDate + '\'' +
                ", mToDate='" + mToDate + '\'' +
                '}';
    }
}
