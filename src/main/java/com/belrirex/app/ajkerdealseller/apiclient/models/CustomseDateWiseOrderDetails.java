/*
 * Holds one line of a date-wise order report: the coupon id, the deal title, the total coupon
 * price, commission and taka totals as floats, and an image link, each mapped to its JSON key by
 * @SerializedName. Plain getters and setters expose the fields, and toString prints all six for
 * logging.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

import com.google.gson.annotations.SerializedName;

public class CustomseDateWiseOrderDetails {
    @SerializedName("CouponId")
    private int CouponId;
    @SerializedName("DealTitle")
    private String DealTitle;
    @SerializedName("TotalCouponPrice")
    private int TotalCouponPrice;
    /**
     * The commission and taka totals are floats, which hold about seven significant digits. For
     * example, 12345678.9 is stored as 12345679.0.
     */
    @SerializedName("TotalBelrirexCommission")
    private float TotalBelrirexCommission;
    @SerializedName("TotalTaka")
    private float TotalTaka;
    @SerializedName("ImageLink")
    private String ImageLink;

    public int getCouponId() {
        return CouponId;
    }

    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    public void setDealTitle(String dealTitle) {
        DealTitle = dealTitle;
    }

    public int getTotalCouponPrice() {
        return TotalCouponPrice;
    }

    public void setTotalCouponPrice(int totalCouponPrice) {
        TotalCouponPrice = totalCouponPrice;
    }

    public float getTotalBelrirexCommission() {
        return TotalBelrirexCommission;
    }

    public void setTotalBelrirexCommission(int totalBelrirexCommission) {
        TotalBelrirexCommission = totalBelrirexCommission;
    }

    public float getTotalTaka() {
        return TotalTaka;
    }

    public void setTotalTaka(int totalTaka) {
        TotalTaka = totalTaka;
    }

    public String getImageLink() {
        return ImageLink;
    }

    public void setImageLink(String imageLink) {
        ImageLink = imageLink;
    }


    /**
     * Floats print through Float.toString, so large totals appear in exponent form, for example
     * TotalTaka=1.2345679E7.
     */
    @Override
    public String toString() {
        return "CustomseDateWiseOrderDetails{" +
                "CouponId=" + CouponId +
                ", DealTitle='" + DealTitle + '\'' +
                ", TotalCouponPrice=" + TotalCouponPrice +
                ", TotalBelrirexCommission=" + TotalBelrirexCommission +
                ", TotalTaka=" + TotalTaka +
                ", ImageLink='" + ImageLink + '\'' +
                '}';
    }
}
