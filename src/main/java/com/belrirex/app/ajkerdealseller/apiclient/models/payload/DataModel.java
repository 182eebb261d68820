/*
 * Generic page of results: a TotalCount and a list of T held under the name
 * DealsFeedResponseModel, so one wrapper serves any item type.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import java.util.List;

public class DataModel<T> {

    /**
     * Nothing ties TotalCount to the list's size; each is set on its own.
     */
    private int TotalCount;
    private List<T> DealsFeedResponseModel;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<T> getDealsFeedResponseModel() {
        return DealsFeedResponseModel;
    }

    public void setDealsFeedResponseModel(List<T> DealsFeedResponseModel) {
        this.DealsFeedResponseModel = DealsFeedResponseModel;
    }

    @Override
    public String toString() {
        return "DataModel{" +
                "TotalCount=" + TotalCount +
                ", OrderManagementResponseModel=" + DealsFeedResponseModel +
                '}';
    }
}
