/*
 * Immutable request body pairing a merchant id with a deal id. Gson writes them under the keys
 * MerchantId and DealId, and the class offers only a constructor, getters and a toString for
 * logging.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class TopSellingProductsDetailsRequestBody {
    @SerializedName("MerchantId")
    private int mMerchantId;

    @SerializedName("DealId")
    private int mDealId;

    public TopSellingProductsDetailsRequestBody(int mMerchantId, int mDealId) {
        this.mMerchantId = mMerchantId;
        this.mDealId = mDealId;
    }

    public int getmMerchantId() {
        return mMerchantId;
    }

    public int getmDealId() {
        return mDealId;
    }

    @Override
    public String toString() {
        return "TopSellingProductsDetailsRequestBody{" +
                "mMerchantId=" + mMerchantId +
                ", mDealId=" + mDealId +
                '}';
    }
}
