/*
 * Gson reads IsRequestable and RequestText into these fields. A missing IsRequestable leaves the
 * boolean false, and a missing RequestText leaves null.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class MerchantOrderResponseTextModel {

    @SerializedName("IsRequestable")
    private boolean isRequestable;
    @SerializedName("RequestText")
    private String requestText;

    public boolean isRequestable() {
        return isRequestable;
    }

    public void setRequestable(boolean requestable) {
        isRequestable = requestable;
    }

    public String getRequestText() {
        return requestText;
    }

    public void setRequestText(String requestText) {
        this.requestText = requestText;
    }
}
