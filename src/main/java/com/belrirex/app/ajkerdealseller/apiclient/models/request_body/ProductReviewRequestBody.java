/*
 * Packs a merchant id and a month number into a two-key JSON body; both values are fixed at
 * construction and there are no setters.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class ProductReviewRequestBody {

    /**
     * The Java field is named as a profile id, but its value goes out under the MerchantId key.
     */
    @SerializedName("MerchantId")
    private int mMerchantProfileId;

    @SerializedName("Month")
    private int mMonth;

    public ProductReviewRequestBody(int mMerchantProfileId, int mMonth) {
        this.mMerchantProfileId = mMerchantProfileId;
        this.mMonth = mMonth;
    }

    public int getmMerchantProfileId() {
        return mMerchantProfileId;
    }

    public int getmMonth() {
        return mMonth;
    }

    @Override
    public String toString() {
        return "ProductReviewRequestBody{" +
                "mMerchantProfileId=" + mMerchantProfileId +
                ", mMonth=" + mMonth +
                '}';
    }
}
