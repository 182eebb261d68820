/*
 * Pairs a total count with a list of CustomseDateWiseOrderDetails items for Gson. The
 * @SerializedName values fix the JSON keys, so renaming a Java field leaves the mapping unchanged.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MerchantOrderDetailsList {

    @SerializedName("TotalCount")
    private int TotalCount;

    @SerializedName("CustomseDateWiseOrderDetails")
    private List<CustomseDateWiseOrderDetails> CustomseDateWiseOrderDetails;

    public MerchantOrderDetailsList() {
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this object; it stays null until set.
     */
    public List<CustomseDateWiseOrderDetails> getCustomseDateWiseOrderDetails() {
        return CustomseDateWiseOrderDetails;
    }

    public void setCustomseDateWiseOrderDetails(List<CustomseDateWiseOrderDetails> customseDateWiseOrderDetails) {
        CustomseDateWiseOrderDetails = customseDateWiseOrderDetails;
    }

    @Override
    public String toString() {
        return "MerchantProductHistoryModel{" +
                "TotalCount=" + TotalCount +
                ", CustomseDateWiseOrderDetails=" + CustomseDateWiseOrderDetails +
                '}';
    }
}
