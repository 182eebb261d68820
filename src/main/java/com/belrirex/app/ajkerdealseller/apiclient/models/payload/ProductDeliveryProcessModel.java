/*
 * Holds delivery-stage counts: a total courier count and the numbers of products in courier and
 * not in courier.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class ProductDeliveryProcessModel {
    /**
     * Unannotated, so it binds under its own spelling. It is stored as sent and not checked
     * against the two counts below, so with 10 total, 6 in and 3 out, the gap of 1 goes unnoticed.
     */
    private int TotalCourierCount;
    @SerializedName("ProductInCourier")
    private int productInCourier;
    @SerializedName("ProductNotInCourier")
    private int productNotInCourier;

    public int getTotalCourierCount() {
        return TotalCourierCount;
    }

    public void setTotalCourierCount(int totalCourierCount) {
        TotalCourierCount = totalCourierCount;
    }

    public int getProductInCourier() {
        return productInCourier;
    }

    public void setProductInCourier(int productInCourier) {
        this.productInCourier = productInCourier;
    }

    public int getProductNotInCourier() {
        return productNotInCourier;
    }

    public void setProductNotInCourier(int productNotInCourier) {
        this.productNotInCourier = productNotInCourier;
    }
}
