/*
 * Wraps one complaint count that Gson reads from the key TotalProductInComplain. Because the field
 * is a primitive int, an absent key gives 0, not null.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class MerchantProductInComplainResponse {

    private int TotalProductInComplain;

    public int getTotalProductInComplain() {
        return TotalProductInComplain;
    }

    public void setTotalProductInComplain(int totalProductInComplain) {
        TotalProductInComplain = totalProductInComplain;
    }

    @Override
    public String toString() {
        return "MerchantProductInComplainResponse{" +
                "TotalProductInComplain=" + TotalProductInComplain +
                '}';
    }
}
