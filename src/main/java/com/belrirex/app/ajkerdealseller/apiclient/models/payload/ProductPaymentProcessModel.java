/*
 * Summarises payment stages as four pairs of a coupon quantity and a money amount (success, ready,
 * in process and in courier) plus an overall TotalDeliveryCount. Quantities are ints and amounts
 * are doubles, but every amount setter takes an int. Code can therefore store only whole values
 * through the setters. Gson writes the fields directly and keeps fractions from the payload.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class ProductPaymentProcessModel {
    /**
     * Unannotated, so it binds under its own name, and nothing ties it to the four stage
     * quantities.
     */
    private int TotalDeliveryCount;
    @SerializedName("PaymentSuccessCouponQtn")
    private int paymentSuccessCouponQtn;
    /**
     * Gson reads a payload value such as 1250.75 into this field unchanged, because it bypasses
     * the setter.
     */
    @SerializedName("PaymentSuccessToMerchantCouponPrice")
    private double paymentSuccessToMerchantCouponPrice;
    @SerializedName("PaymentReadyCouponQtn")
    private  int paymentReadyCouponQtn;
    @SerializedName("PaymentReadyToMerchantCouponPrice")
    private double paymentReadyToMerchantCouponPrice;
    @SerializedName("PaymentInProcessCouponQtn")
    private int paymentInProcessCouponQtn;
    @SerializedName("PaymentInProcessToMerchantCouponPrice")
    private double paymentInProcessToMerchantCouponPrice;
    @SerializedName("PaymentInCourierCouponQtn")
    private int paymentInCourierCouponQtn;
    @SerializedName("PaymentInCourierToMerchantCouponPrice")
    private double paymentInCourierToMerchantCouponPrice;

    public int getTotalDeliveryCount() {
        return TotalDeliveryCount;
    }

    public void setTotalDeliveryCount(int totalDeliveryCount) {
        TotalDeliveryCount = totalDeliveryCount;
    }

    public int getPaymentSuccessCouponQtn() {
        return paymentSuccessCouponQtn;
    }

    public void setPaymentSuccessCouponQtn(int paymentSuccessCouponQtn) {
        this.paymentSuccessCouponQtn = paymentSuccessCouponQtn;
    }

    public double getPaymentSuccessToMerchantCouponPrice() {
        return paymentSuccessToMerchantCouponPrice;
    }

    /**
     * The int argument widens to double, so setPaymentSuccessToMerchantCouponPrice(1250) stores
     * 1250.0 and no fraction can be passed.
     */
    public void setPaymentSuccessToMerchantCouponPrice(int paymentSuccessToMerchantCouponPrice) {
        this.paymentSuccessToMerchantCouponPrice = paymentSuccessToMerchantCouponPrice;
    }

    public int getPaymentReadyCouponQtn() {
        return paymentReadyCouponQtn;
    }

    public void setPaymentReadyCouponQtn(int paymentReadyCouponQtn) {
        this.paymentReadyCouponQtn = paymentReadyCouponQtn;
    }

    public double getPaymentReadyToMerchantCouponPrice() {
        return paymentReadyToMerchantCouponPrice;
    }

    /**
     * Widens the same way as the success setter: 300 becomes 300.0.
     */
    public void setPaymentReadyToMerchantCouponPrice(int paymentReadyToMerchantCouponPrice) {
        this.paymentReadyToMerchantCouponPrice = paymentReadyToMerchantCouponPrice;
    }

    public int getPaymentInProcessCouponQtn() {
        return paymentInProcessCouponQtn;
    }

    public void setPaymentInProcessCouponQtn(int paymentInProcessCouponQtn) {
        this.paymentInProcessCouponQtn = paymentInProcessCouponQtn;
    }

    public double getPaymentInProcessToMerchantCouponPrice() {
        return paymentInProcessToMerchantCouponPrice;
    }

    /**
     * Same int-to-double widening. A caller holding a double amount must cast, which drops the
     * fraction, so 99.9 is stored as 99.0.
     */
    public void setPaymentInProcessToMerchantCouponPrice(int paymentInProcessToMerchantCouponPrice) {
        this.paymentInProcessToMerchantCouponPrice = paymentInProcessToMerchantCouponPrice;
    }

    public int getPaymentInCourierCouponQtn() {
        return paymentInCourierCouponQtn;
    }

    public void setPaymentInCourierCouponQtn(int paymentInCourierCouponQtn) {
        this.paymentInCourierCouponQtn = paymentInCourierCouponQtn;
    }

    public double getPaymentInCourierToMerchantCouponPrice() {
        return paymentInCourierToMerchantCouponPrice;
    }

    /**
     * Same widening for the in-courier amount: an int such as 480 is stored as 480.0.
     */
    public void setPaymentInCourierToMerchantCouponPrice(int paymentInCourierToMerchantCouponPrice) {
        this.paymentInCourierToMerchantCouponPrice = paymentInCourierToMerchantCouponPrice;
    }
}
