/*
 * Immutable pair of a deal status id and name, bound to the "StatusId" and "StatusName" JSON keys
 * and exposed only through getters.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealStatusPayloadModel {
    @SerializedName("StatusId")
    @Expose
    private int mStatusId;

    @SerializedName("StatusName")
    @Expose
    private String mStatusName;

    public DealStatusPayloadModel(int mStatusId, String mStatusName) {
        this.mStatusId = mStatusId;
        this.mStatusName = mStatusName;
    }

    public int getmStatusId() {
        return mStatusId;
    }

    public String getmStatusName() {
        return mStatusName;
    }

    @Override
    public String toString() {
        return "DealStatusPayloadModel{" +
                "mStatusId=" + mStatusId +
                ", mStatusName='" + mStatusName + '\'' +
                '}';
    }
}
