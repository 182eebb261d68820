package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import java.util.List;

/**
 * One row of the home's refuse/complain figures: the status it counts, its label, its value (a
 * count or a percentage), the total it is taken of, and images of the products concerned.
 */
public class MerchantRefuseAndComplainPercentageResponse {

    private String StatusId;
    private float CountValue;
    private String TextValue;
    private int TotalCount;
    private List<String> ImageUrl;

    public String getStatusId() {
        return StatusId;
    }

    public float getCountValue() {
        return CountValue;
    }

    public String getTextValue() {
        return TextValue;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public List<String> getImageUrl() {
        return ImageUrl;
    }

    @Override
    public String toString() {
        return "MerchantRefuseAndComplainPercentageResponse{" +
                "StatusId='" + StatusId + '\'' +
                ", CountValue=" + CountValue +
                ", TextValue='" + TextValue + '\'' +
                ", TotalCount=" + TotalCount +
                ", ImageUrl=" + ImageUrl +
                '}';
    }
}
