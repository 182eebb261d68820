/*
 * Wraps one page of transfer entries: TotalCount as sent and the Response list, which are not
 * checked against each other.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import java.util.List;

public class OrderTransferMainDataModel {

    private int TotalCount;
    /**
     * Null when the payload lacks Response.
     */
    private  List<OrderTransferDataModel> Response;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<OrderTransferDataModel> getResponse() {
        return Response;
    }

    public void setResponse(List<OrderTransferDataModel> response) {
        Response = response;
    }

    @Override
    public String toString() {
        return "OrderTransferMainDataModel{" +
                "TotalCount=" + TotalCount +
                ", Response=" + Response +
                '}';
    }
}
