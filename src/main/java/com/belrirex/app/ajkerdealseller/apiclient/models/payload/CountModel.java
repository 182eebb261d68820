package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class CountModel {

    // The count comes from TotalMerchantRefuseOrder; setter and constructor leave it untouched.
    private int TotalMerchantRefuseOrder;

    /**
     * TotalMerchantRefuseOrder is the only JSON key this class reads.
     */
    public int getCount() {
        return TotalMerchantRefuseOrder;
    }

    public void setCount(int Count) {
    }

    public CountModel(String Count) {
    }

    @Override
    public String toString() {
        return "CountModel{" +
                "Count='" + TotalMerchantRefuseOrder + '\'' +
                '}';
    }
}
