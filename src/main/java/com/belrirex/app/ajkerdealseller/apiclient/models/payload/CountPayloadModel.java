/*
 * Holds one integer under the key Count; @Expose keeps it in JSON even for a Gson instance that
 * drops unannotated fields, and there is no setter.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountPayloadModel {

    @Expose
    @SerializedName("Count")
    private int mCount;

    public CountPayloadModel(int count) {
        mCount = count;
    }

    public int getmCount() {
        return mCount;
    }

    @Override
    public String toString() {
        return "CountPayloadModel{" +
                "mCount=" + mCount +
                '}';
    }
}
