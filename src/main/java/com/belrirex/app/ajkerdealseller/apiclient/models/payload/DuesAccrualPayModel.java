/*
 * Wraps a single TotalAmount read from JSON by Gson. A missing key leaves it at 0, and a
 * fractional number fails the parse because the field is an int.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class DuesAccrualPayModel {

    @SerializedName("TotalAmount")
    private int mTotalAmount;

    public DuesAccrualPayModel(int mTotalAmount) {
        this.mTotalAmount = mTotalAmount;
    }

    public int getmTotalAmount() {
        return mTotalAmount;
    }

    @Override
    public String toString() {
        return "DuesAccrualPayModel{" +
                "mTotalAmount=" + mTotalAmount +
                '}';
    }
}
