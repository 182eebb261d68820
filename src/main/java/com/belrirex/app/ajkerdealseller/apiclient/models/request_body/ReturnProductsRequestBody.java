/*
 * Pairs a merchant id with an order-status string and sends them under the keys MerchantId and
 * OrderStatus; the status is text, not a number, and is passed on unchanged.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class ReturnProductsRequestBody {

    @SerializedName("MerchantId")
    private int mMerchantId;

    @SerializedName("OrderStatus")
    private String mOrderStatus;

    /**
     * Neither value can change after construction, since there are no setters.
     */
    public ReturnProductsRequestBody(int mMerchantId, String mOrderStatus) {
        this.mMerchantId = mMerchantId;
        this.mOrderStatus = mOrderStatus;
    }

    public String getmOrderStatus() {
        return mOrderStatus;
    }

    public int getmMerchantId() {
        return mMerchantId;
    }

    @Override
    public String toString() {
        return "ReturnProductsRequestBody{" +
                "mMerchantId=" + mMerchantId +
                ", mOrderStatus='" + mOrderStatus + '\'' +
                '}';
    }
}
