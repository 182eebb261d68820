/*
 * Holds the filters for a merchant product history request: merchant, date range, coupon, deal and
 * a done marker. There are no annotations, so Gson uses the capitalised field names directly as
 * JSON keys. All six fields are set by the constructor and can be changed through setters.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

public class MerchantProductHistoryRequestBody {
    /**
     * MerchantId is a String here, while other request bodies in this package hold it as an int.
     * Callers must pass text, and a null value is omitted from the JSON under Gson's default
     * settings.
     */
    private String MerchantId;
    private String FromDate;
    private String ToDate;
    private int CouponId;
    private int DealId;
    /**
     * IsDone is a String here, whereas OMOrderUpdateRequest holds isDone as an int.
     */
    private String IsDone;

    /**
     * CouponId and DealId are the only int parameters and sit next to each other, so swapping them
     * still compiles. The Strings are stored as given, with no format check.
     */
    public MerchantProductHistoryRequestBody(String merchantId, String fromDate, String toDate, int couponId, int dealId, String isDone) {
        MerchantId = merchantId;
        FromDate = fromDate;
        ToDate = toDate;
        CouponId = couponId;
        DealId = dealId;
        IsDone = isDone;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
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

    public String getIsDone() {
        return IsDone;
    }

    public void setIsDone(String isDone) {
        IsDone = isDone;
    }

    /**
     * The printed label reads MerchantProductHistoryModel rather than the class name, so log
     * searches must use that label.
     */
    @Override
    public String toString() {
        return "MerchantProductHistoryModel{" +
                "MerchantId='" + MerchantId + '\'' +
                ", FromDate='" + FromDate + '\'' +
                ", ToDate='" + ToDate + '\'' +
                ", CouponId=" + CouponId +
                ", DealId=" + DealId +
                ", IsDone='" + IsDone + '\'' +
                '}';
    }
}
