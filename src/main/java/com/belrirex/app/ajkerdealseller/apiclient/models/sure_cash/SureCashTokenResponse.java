/*
 * Response model that Gson fills from a JSON object with an ApiStatus string and a Data object
 * mapped to TokenData. Either field stays null when its key is absent.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.sure_cash;

import com.google.gson.annotations.SerializedName;

public class SureCashTokenResponse {

    @SerializedName("ApiStatus")
    private String apiStatus;

    @SerializedName("Data")
    private  TokenData data;

    public String getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public TokenData getData() {
        return data;
    }

    public void setData(TokenData data) {
        this.data = data;
    }
}
