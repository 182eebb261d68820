/*
 * Immutable request body with a merchant id and an int sent under the key Top. Both are fixed by
 * the constructor because no setters exist, and toString prints both for logging.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class TopSellingProductsRequestBody {
    @SerializedName("MerchantId")
    private int mMerchantId;

    @SerializedName("Top")
    private int mTop;

    public TopSellingProductsRequestBody(int mMerchantId, int mTop) {
        this.mMerchantId = mMerchantId;
        this.mTop = mTop;
    }

    public int getmMerchantId() {
        return mMerchantId;
    }

    public int getmTop() {
        return mTop;
    }

    @Override
    public String toString() {
        return "TopSellingProductsRequestBody{" +
                "mMerchantId=" + mMerchantId +
                ", mTop=" + mTop +
                '}';
    }
}
