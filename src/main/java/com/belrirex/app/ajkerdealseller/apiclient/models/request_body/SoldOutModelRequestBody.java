/*
 * Request body that Gson turns into a JSON object with the keys DealCategory, DealIdList, UserId
 * and IsSoldOut, each taken from the matching private field through its SerializedName annotation.
 * It can be filled all at once by the four-argument constructor, or built empty and filled through
 * the setters.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class SoldOutModelRequestBody {
    @SerializedName("DealCategory")
    private String mDealCategory;

    /**
     * Sent as a single JSON string value; the field has no list type, so the caller supplies the
     * id list as text.
     */
    @SerializedName("DealIdList")
    private String mDealIdList;

    @SerializedName("UserId")
    private int mUserId;

    @SerializedName("IsSoldOut")
    private String mIsSoldOut;

    /**
     * Leaves the three strings null and mUserId 0 until the setters are called.
     */
    public SoldOutModelRequestBody(){

    }

    public SoldOutModelRequestBody(String mDealCategory, String mDealIdList, int mUserId, String mIsSoldOut) {
        this.mDealCategory = mDealCategory;
        this.mDealIdList = mDealIdList;
        this.mUserId = mUserId;
        this.mIsSoldOut = mIsSoldOut;
    }

    public String getmDealCategory() {
        return mDealCategory;
    }

    public void setmDealCategory(String mDealCategory) {
        this.mDealCategory = mDealCategory;
    }

    public String getmDealIdList() {
        return mDealIdList;
    }

    public void setmDealIdList(String mDealIdList) {
        this.mDealIdList = mDealIdList;
    }

    public int getmUserId() {
        return mUserId;
    }

    public void setmUserId(int mUserId) {
        this.mUserId = mUserId;
    }

    public String getmIsSoldOut() {
        return mIsSoldOut;
    }

    public void setmIsSoldOut(String mIsSoldOut) {
        this.mIsSoldOut = mIsSoldOut;
    }

    @Override
    public String toString() {
        return "SoldOutModelRequestBody{" +
                "mDealCategory='" + mDealCategory + '\'' +
                ", mDealIdList='" + mDealIdList + '\'' +
                ", mUserId=" + mUserId +
                ", mIsSoldOut='" + mIsSoldOut + '\'' +
                '}';
    }
}
