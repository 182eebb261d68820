/*
 * Holds one count of accepted products, read from the key TotalProductAcceptByBelrirex and 0 when
 * that key is absent.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class ProductInformationToMerchantModel {

    @SerializedName("TotalProductAcceptByBelrirex")
    private int  totalProductAcceptByBelrirex;

    public int getTotalProductAcceptByBelrirex() {
        return totalProductAcceptByBelrirex;
    }

    public void setTotalProductAcceptByBelrirex(int totalProductAcceptByBelrirex) {
        this.totalProductAcceptByBelrirex = totalProductAcceptByBelrirex;
    }
}
