/*
 * Holds twenty-five independent values: int figures for one-year and last-month periods, a mix of
 * String and int figures for current order and payment states with paired coupon prices, three
 * String period labels, two courier-processing Strings, and a boolean flag with its text. It is
 * filled in one step by the positional constructor and can be changed afterward field by field
 * through the setters. The getters return the stored values without computing anything. No field
 * is derived from another, so no call order matters after construction.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

public class MerchantOrdersProcessing {

    /**
     * These ints default to 0 and cannot hold a missing value, unlike the String fields below,
     * which may be null.
     */
    private int CollectedFromMerchantOneYear;
    private int CouponPriceOneYear;

    private int CollectedFromMerchantLastMonth;
    private int CouponPriceLastMonth;

    /**
     * This field is typed String while its partner CouponPrice is int, so combining them needs a
     * parse first. With + a String concatenates instead, so "5" + 3 gives "53", not 8.
     */
    private String CollectedFromMerchant;
    private int CouponPrice;

    /**
     * Start of six String figures, PaymentSuccess through Processing, each set and read on its own
     * and free to be null.
     */
    private String PaymentSuccess;

    private String Courier;
    private String ProductReceivedToRefund;
    private String ReturnProductSendToMerchant;
    private String HandOverToMerchant;
    private String Processing;

    /**
     * Int coupon prices named after PaymentSuccess and Courier. No code keeps a pair in step, so
     * setting one side leaves the other as it was.
     */
    private int PaymentSuccessCouponPrice;
    private int CourierCouponPrice;

    /**
     * Period labels are stored as Strings; the class never parses or compares them.
     */
    private String CurrentMonth;
    private String LastMonth;
    private String CurrentYear;

    /**
     * These are typed String despite the Is prefix, so their accessors are getIs and setIs
     * methods. This differs from the boolean IsRequestable, whose getter uses the is form.
     */
    private String IsCourierProcessing;
    private String IsNotCourierProcessing;

    /**
     * The payment-ready and given-payment figures are Strings, while their coupon prices below are
     * ints.
     */
    private String PaymentReady;
    private String GivenPayment;

    private int PaymentReadyCouponPrice;
    private int GivenPaymentCouponPrice;

    /**
     * The only boolean field; its accessors are isRequestable and setRequestable, dropping the Is
     * from the field name.
     */
    private boolean IsRequestable;

    /**
     * Text stored beside IsRequestable. Nothing here ties its value to the flag, so either can
     * change alone.
     */
    private String RequestText;

    /**
     * Takes twenty-five positional parameters in field declaration order. Runs of one type let
     * swapped arguments compile silently: positions 1 to 4 are ints, 7 to 12 are six Strings, and
     * 15 to 21 are seven Strings. For example, passing lastMonth where currentMonth belongs fills
     * CurrentMonth with the other label without any error. No other constructor is declared, so
     * every instance created with new supplies all twenty-five values.
     */
    public MerchantOrdersProcessing(int collectedFromMerchantOneYear, int couponPriceOneYear, int collectedFromMerchantLastMonth,
                                    int couponPriceLastMonth, String collectedFromMerchant, int couponPrice,
                                    String paymentSuccess,String courier,
                                    String productReceivedToRefund,String returnProductSendToMerchant,
                                    String handOverToMerchant, String processing,int paymentSuccessCouponPrice,
                                    int courierCouponPrice,String currentMonth, String lastMonth, String currentYear,
                                    String isCourierProcessing, String isNotCourierProcessing, String paymentReady,
                                    String givenPayment, int paymentReadyCouponPrice, int givenPaymentCouponPrice,
                                    boolean isRequestable, String requestText) {
        // One assignment per field and no checks, so null Strings and negative ints are stored as
        // given.
        CollectedFromMerchantOneYear = collectedFromMerchantOneYear;
        CouponPriceOneYear = couponPriceOneYear;
        CollectedFromMerchantLastMonth = collectedFromMerchantLastMonth;
        CouponPriceLastMonth = couponPriceLastMonth;
        CollectedFromMerchant = collectedFromMerchant;
        CouponPrice = couponPrice;
        PaymentSuccess = paymentSuccess;
        Courier=courier;
        ProductReceivedToRefund = productReceivedToRefund;
        ReturnProductSendToMerchant = returnProductSendToMerchant;
        HandOverToMerchant = handOverToMerchant;
        Processing = processing;
        PaymentSuccessCouponPrice = paymentSuccessCouponPrice;
        CourierCouponPrice = courierCouponPrice;
        CurrentMonth=currentMonth;
        LastMonth = lastMonth;
        CurrentYear = currentYear;
        IsCourierProcessing = isCourierProcessing;
        IsNotCourierProcessing = isNotCourierProcessing;
        PaymentReady = paymentReady;
        GivenPayment = givenPayment;
        PaymentReadyCouponPrice = paymentReadyCouponPrice;
        GivenPaymentCouponPrice = givenPaymentCouponPrice;
        // Besides setRequestable, this is the only write to IsRequestable.
        IsRequestable = isRequestable;
        RequestText = requestText;
    }

    /**
     * Getters return fields directly. The int and boolean ones can never return null, while the
     * String ones return whatever was stored, null included.
     */
    public int getCollectedFromMerchantOneYear() {
        return CollectedFromMerchantOneYear;
    }

    public int getCouponPriceOneYear() {
        return CouponPriceOneYear;
    }

    public int getCollectedFromMerchantLastMonth() {
        return CollectedFromMerchantLastMonth;
    }

    public int getCouponPriceLastMonth() {
        return CouponPriceLastMonth;
    }

    public String getCollectedFromMerchant() {
        return CollectedFromMerchant;
    }

    public int getCouponPrice() {
        return CouponPrice;
    }

    public String getPaymentSuccess() {
        return PaymentSuccess;
    }

    public String getCourier() {
        return Courier;
    }

    public String getProductReceivedToRefund() {
        return ProductReceivedToRefund;
    }

    public String getReturnProductSendToMerchant() {
        return ReturnProductSendToMerchant;
    }

    public String getHandOverToMerchant() {
        return HandOverToMerchant;
    }

    public String getProcessing() {
        return Processing;
    }

    public int getPaymentSuccessCouponPrice() {
        return PaymentSuccessCouponPrice;
    }

    public int getCourierCouponPrice() {
        return CourierCouponPrice;
    }

    public String getCurrentMonth() {
        return CurrentMonth;
    }

    public String getLastMonth() {
        return LastMonth;
    }

    public String getCurrentYear() {
        return CurrentYear;
    }

    public String getIsCourierProcessing() {
        return IsCourierProcessing;
    }

    public String getIsNotCourierProcessing() {
        return IsNotCourierProcessing;
    }

    public String getPaymentReady() {
        return PaymentReady;
    }

    public String getGivenPayment() {
        return GivenPayment;
    }

    public int getPaymentReadyCouponPrice() {
        return PaymentReadyCouponPrice;
    }

    public int getGivenPaymentCouponPrice() {
        return GivenPaymentCouponPrice;
    }

    public boolean isRequestable() {
        return IsRequestable;
    }

    public String getRequestText() {
        return RequestText;
    }

    /**
     * Each setter overwrites one field with no checks, so a value set here replaces the
     * constructor's value and keeps no record of the old one.
     */
    public void setCollectedFromMerchantOneYear(int collectedFromMerchantOneYear) {
        CollectedFromMerchantOneYear = collectedFromMerchantOneYear;
    }

    public void setCouponPriceOneYear(int couponPriceOneYear) {
        CouponPriceOneYear = couponPriceOneYear;
    }

    public void setCollectedFromMerchantLastMonth(int collectedFromMerchantLastMonth) {
        CollectedFromMerchantLastMonth = collectedFromMerchantLastMonth;
    }

    public void setCouponPriceLastMonth(int couponPriceLastMonth) {
        CouponPriceLastMonth = couponPriceLastMonth;
    }

    /**
     * Takes a String, while the OneYear and LastMonth setters just above take int.
     */
    public void setCollectedFromMerchant(String collectedFromMerchant) {
        CollectedFromMerchant = collectedFromMerchant;
    }

    public void setCouponPrice(int couponPrice) {
        CouponPrice = couponPrice;
    }

    public void setPaymentSuccess(String paymentSuccess) {
        PaymentSuccess = paymentSuccess;
    }

    public void setCourier(String courier) {
        Courier = courier;
    }

    public void setProductReceivedToRefund(String productReceivedToRefund) {
        ProductReceivedToRefund = productReceivedToRefund;
    }

    public void setReturnProductSendToMerchant(String returnProductSendToMerchant) {
        ReturnProductSendToMerchant = returnProductSendToMerchant;
    }

    public void setHandOverToMerchant(String handOverToMerchant) {
        HandOverToMerchant = handOverToMerchant;
    }

    public void setProcessing(String processing) {
        Processing = processing;
    }

    public void setPaymentSuccessCouponPrice(int paymentSuccessCouponPrice) {
        PaymentSuccessCouponPrice = paymentSuccessCouponPrice;
    }

    public void setCourierCouponPrice(int courierCouponPrice) {
        CourierCouponPrice = courierCouponPrice;
    }

    public void setCurrentMonth(String currentMonth) {
        CurrentMonth = currentMonth;
    }

    public void setLastMonth(String lastMonth) {
        LastMonth = lastMonth;
    }

    public void setCurrentYear(String currentYear) {
        CurrentYear = currentYear;
    }

    public void setIsCourierProcessing(String isCourierProcessing) {
        IsCourierProcessing = isCourierProcessing;
    }

    public void setIsNotCourierProcessing(String isNotCourierProcessing) {
        IsNotCourierProcessing = isNotCourierProcessing;
    }

    public void setPaymentReady(String paymentReady) {
        PaymentReady = paymentReady;
    }

    public void setGivenPayment(String givenPayment) {
        GivenPayment = givenPayment;
    }

    public void setPaymentReadyCouponPrice(int paymentReadyCouponPrice) {
        PaymentReadyCouponPrice = paymentReadyCouponPrice;
    }

    public void setGivenPaymentCouponPrice(int givenPaymentCouponPrice) {
        GivenPaymentCouponPrice = givenPaymentCouponPrice;
    }

    public void setRequestable(boolean requestable) {
        IsRequestable = requestable;
    }

    public void setRequestText(String requestText) {
        RequestText = requestText;
    }

    @Override
    public String toString() {
        // Prints all twenty-five fields in declaration order, with ints and the boolean bare and
        // Strings in single quotes. So a zero int shows as CouponPrice=0, while a null String
        // shows as Courier='null'.
        return "MerchantOrdersProcessing{" +
                "CollectedFromMerchantOneYear=" + CollectedFromMerchantOneYear +
                ", CouponPriceOneYear=" + CouponPriceOneYear +
                ", CollectedFromMerchantLastMonth=" + CollectedFromMerchantLastMonth +
                ", CouponPriceLastMonth=" + CouponPriceLastMonth +
                ", CollectedFromMerchant='" + CollectedFromMerchant + '\'' +
                ", CouponPrice=" + CouponPrice +
                ", PaymentSuccess='" + PaymentSuccess + '\'' +
                ", Courier='" + Courier + '\'' +
                ", ProductReceivedToRefund='" + ProductReceivedToRefund + '\'' +
                ", ReturnProductSendToMerchant='" + ReturnProductSendToMerchant + '\'' +
                ", HandOverToMerchant='" + HandOverToMerchant + '\'' +
                ", Processing='" + Processing + '\'' +
                ", PaymentSuccessCouponPrice=" + PaymentSuccessCouponPrice +
                ", CourierCouponPrice=" + CourierCouponPrice +
                ", CurrentMonth='" + CurrentMonth + '\'' +
                ", LastMonth='" + LastMonth + '\'' +
                ", CurrentYear='" + CurrentYear + '\'' +
                ", IsCourierProcessing='" + IsCourierProcessing + '\'' +
                ", IsNotCourierProcessing='" + IsNotCourierProcessing + '\'' +
                ", PaymentReady='" + PaymentReady + '\'' +
                ", GivenPayment='" + GivenPayment + '\'' +
                ", PaymentReadyCouponPrice=" + PaymentReadyCouponPrice +
                ", GivenPaymentCouponPrice=" + GivenPaymentCouponPrice +
                ", IsRequestable=" + IsRequestable +
                ", RequestText='" + RequestText + '\'' +
                '}';
    }
}
