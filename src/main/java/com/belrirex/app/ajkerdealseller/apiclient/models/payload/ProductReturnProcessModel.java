/*
 * Holds return-stage counts: items returned to the merchant, items held awaiting refund, returns
 * the merchant accepted and returns it did not accept, plus an overall TotalReturnCount.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class ProductReturnProcessModel {
    /**
     * Each annotated field reads its PascalCase key and stays 0 when that key is missing, which
     * looks the same as an explicit zero.
     */
    @SerializedName("MerchantProductReturnToMerchant")
    private int merchantProductReturnToMerchant;
    /**
     * The only unannotated field, bound under its own spelling. It is not computed from the four
     * counts, so any agreement between them rests on the sender.
     */
    private int TotalReturnCount;
    @SerializedName("MerchantProductInBelrirexToRefund")
    private int merchantProductInBelrirexToRefund;
    @SerializedName("ReturnProductAcceptByMerchant")
    private int returnProductAcceptByMerchant;
    @SerializedName("ReturnProductNotAcceptByMerchant")
    private int returnProductNotAcceptByMerchant;

    public int getTotalReturnCount() {
        return TotalReturnCount;
    }

    public void setTotalReturnCount(int totalReturnCount) {
        TotalReturnCount = totalReturnCount;
    }

    public int getMerchantProductInBelrirexToRefund() {
        return merchantProductInBelrirexToRefund;
    }

    public void setMerchantProductInBelrirexToRefund(int merchantProductInBelrirexToRefund) {
        this.merchantProductInBelrirexToRefund = merchantProductInBelrirexToRefund;
    }

    public int getMerchantProductReturnToMerchant() {
        return merchantProductReturnToMerchant;
    }

    public void setMerchantProductReturnToMerchant(int merchantProductReturnToMerchant) {
        this.merchantProductReturnToMerchant = merchantProductReturnToMerchant;
    }

    public int getReturnProductAcceptByMerchant() {
        return returnProductAcceptByMerchant;
    }

    public void setReturnProductAcceptByMerchant(int returnProductAcceptByMerchant) {
        this.returnProductAcceptByMerchant = returnProductAcceptByMerchant;
    }

    public int getReturnProductNotAcceptByMerchant() {
        return returnProductNotAcceptByMerchant;
    }

    public void setReturnProductNotAcceptByMerchant(int returnProductNotAcceptByMerchant) {
        this.returnProductNotAcceptByMerchant = returnProductNotAcceptByMerchant;
    }
}
