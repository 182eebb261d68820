/*
 * Holds delivery and collection totals, pairing collected counts with coupon price sums for one
 * year, last month and last year, plus per-status values and the labels for the current and
 * previous month and year. No field carries a SerializedName annotation, so under Gson's default
 * naming each JSON key must match its field name exactly, capital first letter included. The
 * constructor sets all eighteen fields, and every field has an unchecked getter and setter. The
 * toString method prints them all.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

public class DelliveryStatusModel {

    /**
     * The one-year count and coupon price total are int, so a sum above Integer.MAX_VALUE,
     * 2147483647, cannot be held.
     */
    private int CollectedFromMerchantOneYear;
    private int CouponPriceOneYear;
    private int CollectedFromMerchantLastMonth;
    private int CouponPriceLastMonth;
    /**
     * Unlike the period-scoped collected counts, this overall value is a String, as are
     * PaymentSuccess, Courier, ProductReceivedToRefund, HandOverToMerchant and Processing, so
     * arithmetic on them needs Integer.parseInt or similar, and a null or non-numeric value will
     * fail there.
     */
    private String CollectedFromMerchant;
    private int CouponPrice;
    private String PaymentSuccess;
    private String Courier;
    private String ProductReceivedToRefund;
    private String HandOverToMerchant;
    private String Processing;
    /**
     * Coupon price sums for the payment-success and courier statuses are ints, while the matching
     * status values above are strings.
     */
    private int PaymentSuccessCouponPrice;
    private int CourierCouponPrice;
    /**
     * Period labels are strings taken as sent; nothing here derives them from the device clock, so
     * they follow the server's periods.
     */
    private String CurrentMonth;
    private String LastMonth;
    private String CurrentYear;
    /**
     * Stored apart from the one-year fields at the top; the two are separate values and nothing
     * here ties them together.
     */
    private int CollectedFromMerchantLastYear;
    private String LastYear;

    /**
     * Parameters follow field order but mix int and String, for example couponPrice is an int
     * between two Strings, so call sites must follow the signature exactly; swapping two adjacent
     * Strings such as paymentSuccess and courier still compiles.
     */
    public DelliveryStatusModel(int collectedFromMerchantOneYear, int couponPriceOneYear, int collectedFromMerchantLastMonth, int couponPriceLastMonth, String collectedFromMerchant, int couponPrice, String paymentSuccess, String courier, String productReceivedToRefund, String handOverToMerchant, String processing, int paymentSuccessCouponPrice, int courierCouponPrice, String currentMonth, String lastMonth, String currentYear, int collectedFromMerchantLastYear, String lastYear) {
        CollectedFromMerchantOneYear = collectedFromMerchantOneYear;
        CouponPriceOneYear = couponPriceOneYear;
        CollectedFromMerchantLastMonth = collectedFromMerchantLastMonth;
        CouponPriceLastMonth = couponPriceLastMonth;
        CollectedFromMerchant = collectedFromMerchant;
        CouponPrice = couponPrice;
        PaymentSuccess = paymentSuccess;
        Courier = courier;
        ProductReceivedToRefund = productReceivedToRefund;
        HandOverToMerchant = handOverToMerchant;
        Processing = processing;
        PaymentSuccessCouponPrice = paymentSuccessCouponPrice;
        CourierCouponPrice = courierCouponPrice;
        CurrentMonth = currentMonth;
        LastMonth = lastMonth;
        CurrentYear = currentYear;
        CollectedFromMerchantLastYear = collectedFromMerchantLastYear;
        LastYear = lastYear;
    }

    /**
     * Getters and setters pass values straight in and out with no checks, so a negative count or a
     * null label is stored unchanged.
     */
    public int getCollectedFromMerchantOneYear() {
        return CollectedFromMerchantOneYear;
    }

    public void setCollectedFromMerchantOneYear(int collectedFromMerchantOneYear) {
        CollectedFromMerchantOneYear = collectedFromMerchantOneYear;
    }

    public int getCouponPriceOneYear() {
        return CouponPriceOneYear;
    }

    public void setCouponPriceOneYear(int couponPriceOneYear) {
        CouponPriceOneYear = couponPriceOneYear;
    }

    public int getCollectedFromMerchantLastMonth() {
        return CollectedFromMerchantLastMonth;
    }

    public void setCollectedFromMerchantLastMonth(int collectedFromMerchantLastMonth) {
        CollectedFromMerchantLastMonth = collectedFromMerchantLastMonth;
    }

    public int getCouponPriceLastMonth() {
        return CouponPriceLastMonth;
    }

    public void setCouponPriceLastMonth(int couponPriceLastMonth) {
        CouponPriceLastMonth = couponPriceLastMonth;
    }

    public String getCollectedFromMerchant() {
        return CollectedFromMerchant;
    }

    public void setCollectedFromMerchant(String collectedFromMerchant) {
        CollectedFromMerchant = collectedFromMerchant;
    }

    public int getCouponPrice() {
        return CouponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        CouponPrice = couponPrice;
    }

    public String getPaymentSuccess() {
        return PaymentSuccess;
    }

    public void setPaymentSuccess(String paymentSuccess) {
        PaymentSuccess = paymentSuccess;
    }

    public String getCourier() {
        return Courier;
    }

    public void setCourier(String courier) {
        Courier = courier;
    }

    public String getProductReceivedToRefund() {
        return ProductReceivedToRefund;
    }

    public void setProductReceivedToRefund(String productReceivedToRefund) {
        ProductReceivedToRefund = productReceivedToRefund;
    }

    public String getHandOverToMerchant() {
        return HandOverToMerchant;
    }

    public void setHandOverToMerchant(String handOverToMerchant) {
        HandOverToMerchant = handOverToMerchant;
    }

    public String getProcessing() {
        return Processing;
    }

    public void setProcessing(String processing) {
        Processing = processing;
    }

    public int getPaymentSuccessCouponPrice() {
        return PaymentSuccessCouponPrice;
    }

    public void setPaymentSuccessCouponPrice(int paymentSuccessCouponPrice) {
        PaymentSuccessCouponPrice = paymentSuccessCouponPrice;
    }

    public int getCourierCouponPrice() {
        return CourierCouponPrice;
    }

    public void setCourierCouponPrice(int courierCouponPrice) {
        CourierCouponPrice = courierCouponPrice;
    }

    public String getCurrentMonth() {
        return CurrentMonth;
    }

    public void setCurrentMonth(String currentMonth) {
        CurrentMonth = currentMonth;
    }

    public String getLastMonth() {
        return LastMonth;
    }

    public void setLastMonth(String lastMonth) {
        LastMonth = lastMonth;
    }

    public String getCurrentYear() {
        return CurrentYear;
    }

    public void setCurrentYear(String currentYear) {
        CurrentYear = currentYear;
    }

    public int getCollectedFromMerchantLastYear() {
        return CollectedFromMerchantLastYear;
    }

    public void setCollectedFromMerchantLastYear(int collectedFromMerchantLastYear) {
        CollectedFromMerchantLastYear = collectedFromMerchantLastYear;
    }

    public String getLastYear() {
        return LastYear;
    }

    public void setLastYear(String lastYear) {
        LastYear = lastYear;
    }

    @Override
    public String toString() {
        // Lists all eighteen fields; String fields are quoted, so a null label shows as
        // LastYear='null', while int fields print bare, such as CouponPrice=0 when the value was
        // never set.
        return "DelliveryStatusModel{" +
                "CollectedFromMerchantOneYear=" + CollectedFromMerchantOneYear +
                ", CouponPriceOneYear=" + CouponPriceOneYear +
                ", CollectedFromMerchantLastMonth=" + CollectedFromMerchantLastMonth +
                ", CouponPriceLastMonth=" + CouponPriceLastMonth +
                ", CollectedFromMerchant='" + CollectedFromMerchant + '\'' +
                ", CouponPrice=" + CouponPrice +
                ", PaymentSuccess='" + PaymentSuccess + '\'' +
                ", Courier='" + Courier + '\'' +
                ", ProductReceivedToRefund='" + ProductReceivedToRefund + '\'' +
                ", HandOverToMerchant='" + HandOverToMerchant + '\'' +
                ", Processing='" + Processing + '\'' +
                ", PaymentSuccessCouponPrice=" + PaymentSuccessCouponPrice +
                ", CourierCouponPrice=" + CourierCouponPrice +
                ", CurrentMonth='" + CurrentMonth + '\'' +
                ", LastMonth='" + LastMonth + '\'' +
                ", CurrentYear='" + CurrentYear + '\'' +
                ", CollectedFromMerchantLastYear=" + CollectedFromMerchantLastYear +
                ", LastYear='" + LastYear + '\'' +
                '}';
    }
}
