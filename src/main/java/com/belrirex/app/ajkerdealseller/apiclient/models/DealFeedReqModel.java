/*
 * Request body carrying a merchant id and a search text under the keys MerchantId and SearchDeals.
 * The merchant id is a String here, so it is sent as a JSON string rather than as a number.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

import com.google.gson.annotations.SerializedName;

public class DealFeedReqModel {
    @SerializedName("MerchantId")
    private String merchantId;
    @SerializedName("SearchDeals")
    private String searchDeals;

    public DealFeedReqModel(String merchantId, String searchDeals) {
        this.merchantId = merchantId;
        this.searchDeals = searchDeals;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setSearchDeals(String searchDeals) {
        this.searchDeals = searchDeals;
    }
}
