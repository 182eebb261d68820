/*
 * Immutable request body carrying a deal id and a deal priority, both held as strings rather than
 * numbers. Gson therefore writes them as JSON string values under DealId and DealPriority, and
 * only getters and toString follow the constructor.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class UpdatePriorityRequestBody {
    @SerializedName("DealId")
    private String mDealId;

    @SerializedName("DealPriority")
    private String mDealPriority;

    public UpdatePriorityRequestBody(String mDealId, String mDealPriority) {
        this.mDealId = mDealId;
        this.mDealPriority = mDealPriority;
    }

    public String getmDealId() {
        return mDealId;
    }

    public String getmDealPriority() {
        return mDealPriority;
    }

    @Override
    public String toString() {
        return "UpdatePriorityRequestBody{" +
                "mDealId='" + mDealId + '\'' +
                ", mDealPriority='" + mDealPriority + '\'' +
                '}';
    }
}
