/*
 * Holds a live deal's id, title and accounts title as Gson reads them through the @SerializedName
 * keys, with getters only and a toString for logging.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveDealsPayloadModel  {

    @Expose
    @SerializedName("DealId")
    private int mDealId;

    @Expose
    @SerializedName("DealTitle")
    private String mDealTitle;

    @Expose
    @SerializedName("AccountsTitle")
    private String mAccountsTitle;

    public LiveDealsPayloadModel(int mDealId, String mDealTitle, String mAccountsTitle) {
        this.mDealId = mDealId;
        this.mDealTitle = mDealTitle;
        this.mAccountsTitle = mAccountsTitle;
    }

    public int getmDealId() {
        return mDealId;
    }

    public String getmDealTitle() {
        return mDealTitle;
    }

    public String getmAccountsTitle() {
        return mAccountsTitle;
    }

    @Override
    public String toString() {
        return "LiveDealsPayloadModel{" +
                "mDealId=" + mDealId +
                ", mDealTitle='" + mDealTitle + '\'' +
                ", mAccountsTitle='" + mAccountsTitle + '\'' +
                '}';
    }
}
