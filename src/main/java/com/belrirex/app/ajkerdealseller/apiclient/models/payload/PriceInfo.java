/*
 * Holds an order's price figures and is nested in OrderManagementResponseModel.
 * CommissionPerCoupon binds by its own name without @Expose, while paymentAmount and couponPrice
 * map to PascalCase keys. Under an expose-only Gson instance, the commission stays 0.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceInfo
{
    private int CommissionPerCoupon;

    /**
     * All three fields are ints, so a fractional amount in the payload makes parsing fail instead
     * of rounding.
     */
    @Expose
    @SerializedName("PaymentAmount")
    private int paymentAmount;

    @Expose
    @SerializedName("CouponPrice")
    private int couponPrice;

    public int getCommissionPerCoupon() {
        return CommissionPerCoupon;
    }

    public void setCommissionPerCoupon(int commissionPerCoupon) {
        CommissionPerCoupon = commissionPerCoupon;
    }

    public int getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(int paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    @Override
    public String toString() {
        return "PriceInfo{" +
                "CommissionPerCoupon=" + CommissionPerCoupon +
                ", paymentAmount=" + paymentAmount +
                ", couponPrice=" + couponPrice +
                '}';
    }
}
