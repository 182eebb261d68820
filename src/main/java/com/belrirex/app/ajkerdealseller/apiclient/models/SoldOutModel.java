/*
 * Wraps one count bound to the JSON key Count; with no setter, the value stays as constructed or
 * deserialised.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

import com.google.gson.annotations.SerializedName;

public class SoldOutModel {

    @SerializedName("Count")
    private int mCount;

    public SoldOutModel(int count) {
        mCount = count;
    }

    public int getmCount() {
        return mCount;
    }

    @Override
    public String toString() {
        return "SoldOutModel{" +
                "mCount=" + mCount +
                '}';
    }
}
