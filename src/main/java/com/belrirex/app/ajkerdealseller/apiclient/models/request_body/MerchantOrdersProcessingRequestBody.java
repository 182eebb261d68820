/*
 * Bundles the merchant, date range, coupon and deal filters for an orders-processing request. No
 * annotations are present, so Gson keys follow the field names exactly, capital first letters
 * included. Setters let a caller change any filter after construction.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

public class MerchantOrdersProcessingRequestBody {

    private int MerchantId;
    private String FromDate;
    private String ToDate;
    /**
     * CouponId and DealId are ints, so both are always sent, with 0 included. MerchantId here is
     * also an int, unlike in MerchantProductHistoryRequestBody where it is a String.
     */
    private int CouponId;
    private int DealId;

    /**
     * MerchantId, CouponId and DealId are all ints, in positions one, four and five. Misordered
     * int arguments still compile and send the values under the wrong keys. The dates are stored
     * as given, with no format check.
     */
    public MerchantOrdersProcessingRequestBody(int merchantId, String fromDate, String toDate, int couponId, int dealId) {
        MerchantId = merchantId;
        FromDate = fromDate;
        ToDate = toDate;
        CouponId = couponId;
        DealId = dealId;
    }

    public int getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(int merchantId) {
        MerchantId = merchantId;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public int getCouponId() {
        return CouponId;
    }

    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public int getDealId() {
        return DealId;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    /**
     * Prints all five fields under the names Gson also uses as keys.
     */
    @Override
    public String toString() {
        return "MerchantOrdersProcessingRequestBody{" +
                "MerchantId=" + MerchantId +
                ", FromDate='" + FromDate + '\'' +
                ", ToDate='" + ToDate + '\'' +
                ", CouponId=" + CouponId +
                ", DealId=" + DealId +
                '}';
    }
}
