/*
 * Describes one business category: an integer id and the category name in two forms, bound to the
 * keys BusinessId, BusinessCategory and BusinessCategoryBng.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class BusinessTypePayloadModel {

    @SerializedName("BusinessId")
    private int mBusinessId;

    @SerializedName("BusinessCategory")
    private String mBusinessCategory;
    @SerializedName("BusinessCategoryBng")
    private String mBusinessCategoryBng;

    /**
     * No setters exist, so values set here or by deserialisation stay as they are.
     */
    public BusinessTypePayloadModel(int businessId, String businessCategory, String businessCategoryBng) {
        mBusinessId = businessId;
        mBusinessCategory = businessCategory;
        mBusinessCategoryBng = businessCategoryBng;
    }

    public int getmBusinessId() {
        return mBusinessId;
    }

    public String getmBusinessCategory() {
        return mBusinessCategory;
    }

    public String getmBusinessCategoryBng() {
        return mBusinessCategoryBng;
    }

    @Override
    public String toString() {
        return "BusinessTypePayloadModel{" +
                "mBusinessId=" + mBusinessId +
                ", mBusinessCategory='" + mBusinessCategory + '\'' +
                ", mBusinessCategoryBng='" + mBusinessCategoryBng + '\'' +
                '}';
    }
}
