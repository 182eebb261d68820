/*
 * Holds a status id and a list of time-wise pending order entries, which Gson fills from keys
 * spelled exactly like the capitalized, unannotated field names.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import java.util.List;

public class MerchantPendingOrderResponseModel {

    private String StatusId;
    /**
     * A missing key leaves this list null rather than empty. The getter hands back this same list,
     * so changes made through it alter this object.
     */
    private List<PendingOrderTimeWise> MerchantAppOrderTimeWiseResponse;

    public String getStatusId() {
        return StatusId;
    }

    public void setStatusId(String statusId) {
        StatusId = statusId;
    }

    public List<PendingOrderTimeWise> getMerchantAppOrderTimeWiseResponse() {
        return MerchantAppOrderTimeWiseResponse;
    }

    public void setMerchantAppOrderTimeWiseResponse(List<PendingOrderTimeWise> merchantAppOrderTimeWiseResponse) {
        MerchantAppOrderTimeWiseResponse = merchantAppOrderTimeWiseResponse;
    }

    @Override
    public String toString() {
        return "MerchantPendingOrderResponseModel{" +
                "StatusId='" + StatusId + '\'' +
                ", MerchantAppOrderTimeWiseResponse=" + MerchantAppOrderTimeWiseResponse +
                '}';
    }
}
