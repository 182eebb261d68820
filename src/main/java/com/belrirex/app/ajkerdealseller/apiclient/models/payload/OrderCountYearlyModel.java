package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

/**
 * One month of GET /Merchant/Home/MerchantYearlyOrderMonthWise: month number (1..12) and orders
 * delivered in it.
 */
public class OrderCountYearlyModel {

    private int MonthNumber;
    private int MonthwiseOrderCount;

    public int getMonthNumber() {
        return MonthNumber;
    }

    public int getMonthwiseOrderCount() {
        return MonthwiseOrderCount;
    }
}
