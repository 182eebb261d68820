/*
 * Builds a review-details body from a merchant id, a month, a product-quality string and two more
 * ints, Index and Count. Every value can be replaced through a setter after construction, so one
 * instance can be reused for follow-up requests.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class ReviewDetailsRequestBody {

    @SerializedName("MerchantId")
    private int mMerchantId;

    @SerializedName("Month")
    private int mMonth;

    @SerializedName("ProductQuality")
    private String mProductQuality;

    private int Index;

    private int Count;

    /**
     * Argument order is merchant id, month, quality, index, count, and the three ints month, index
     * and count are easy to swap without a compile error.
     */
    public ReviewDetailsRequestBody(int mMerchantId, int mMonth, String mProductQuality, int index, int count) {
        this.mMerchantId = mMerchantId;
        this.mMonth = mMonth;
        this.mProductQuality = mProductQuality;
        Index = index;
        Count = count;
    }

    public int getmMerchantId() {
        return mMerchantId;
    }

    public int getmMonth() {
        return mMonth;
    }

    public String getmProductQuality() {
        return mProductQuality;
    }

    public void setmMerchantId(int mMerchantId) {
        this.mMerchantId = mMerchantId;
    }

    public void setmMonth(int mMonth) {
        this.mMonth = mMonth;
    }

    public void setmProductQuality(String mProductQuality) {
        this.mProductQuality = mProductQuality;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    @Override
    public String toString() {
        return "ReviewDetailsRequestBody{" +
                "mMerchantId=" + mMerchantId +
                ", mMonth=" + mMonth +
                ", mProductQuality='" + mProductQuality + '\'' +
                ", Index=" + Index +
                ", Count=" + Count +
                '}';
    }
}
