package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

/**
 * Count of the month's orders in statuses the tracking page has no own row for.
 */
public class MerchantTotalProductOthersStatus {

    private int TotalOtherStatusCount;

    public int getTotalOtherStatusCount() {
        return TotalOtherStatusCount;
    }

    @Override
    public String toString() {
        return "MerchantTotalProductOthersStatus{" +
                "TotalOtherStatusCount=" + TotalOtherStatusCount +
                '}';
    }
}
