/*
 * Pairs a CountModel with a list of MerchantRefuseAndComplainPercentageResponse items, forming the
 * Data part of AllCountMainResponseModel.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import java.util.List;

public class AllCountDataResponse {

    private CountModel Count;
    private List<MerchantRefuseAndComplainPercentageResponse> Response;

    public CountModel getCount() {
        return Count;
    }

    public void setCount(CountModel Count) {
        this.Count = Count;
    }

    public List<MerchantRefuseAndComplainPercentageResponse> getResponse() {
        return Response;
    }

    public void setResponse(List<MerchantRefuseAndComplainPercentageResponse> Response) {
        this.Response = Response;
    }

    @Override
    public String toString() {
        return "AllCountDataResponse{" +
                "Count=" + Count +
                ", Response=" + Response +
                '}';
    }

}
