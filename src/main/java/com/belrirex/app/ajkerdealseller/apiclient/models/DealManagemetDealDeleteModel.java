/*
 * Wraps the single Count value from a delete response, set once by the constructor or by Gson,
 * with a getter and toString but no setter.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

import com.google.gson.annotations.SerializedName;

public class DealManagemetDealDeleteModel {

    @SerializedName("Count")
    private int mCount;

    public DealManagemetDealDeleteModel(int mCount) {
        this.mCount = mCount;
    }

    public int getmCount() {
        return mCount;
    }

    @Override
    public String toString() {
        return "DealManagemetDealDeleteModel{" +
                "mCount=" + mCount +
                '}';
    }
}
