/*
 * Request body for a money transfer request, written by Gson under the keys MerchantId,
 * RequestAmount, TransactionType and BatchId. The constructor sets the values, and the setters can
 * change them later.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.sure_cash;

import com.google.gson.annotations.SerializedName;

public class SureCashTransferMoney {
    @SerializedName("MerchantId")
    int merchantId;

    /**
     * An int holds only whole numbers, so any fractional amount has to be rounded or cut by the
     * caller before construction.
     */
    @SerializedName("RequestAmount")
    int requestAmount;

    /**
     * The only text field; the other three are ints and go out as JSON numbers.
     */
    @SerializedName("TransactionType")
    String transactionType;

    @SerializedName("BatchId")
    int batchId;

    public SureCashTransferMoney(int merchantId, int requestAmount, String transactionType, int batchId) {
        this.merchantId = merchantId;
        this.requestAmount = requestAmount;
        this.transactionType = transactionType;
        this.batchId = batchId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getRequestAmount() {
        return requestAmount;
    }

    public void setRequestAmount(int requestAmount) {
        this.requestAmount = requestAmount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }
}
