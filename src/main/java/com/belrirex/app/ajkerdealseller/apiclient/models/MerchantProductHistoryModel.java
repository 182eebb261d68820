/*
 * Holds nine values for one item: ints for CouponId, DealId, CouponPrice, Commission, CouponQtn
 * and FinalPrice, and Strings for DealTitle, ImageLink and CommissionPercent. It is built in one
 * step by the nine-argument constructor, then read or overwritten one field at a time. Nothing is
 * derived, so FinalPrice is stored as passed and never worked out from CouponPrice, Commission or
 * CouponQtn.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

public class MerchantProductHistoryModel {


    private int CouponId;

    private int DealId;

    private String DealTitle;

    private int CouponPrice;

    private int Commission;

    private int CouponQtn;

    private String ImageLink;

    private int FinalPrice;

    /**
     * Stored as a String while Commission is an int. The class does not relate the two, so
     * changing one leaves the other as it was.
     */
    private String CommissionPercent;

    /**
     * Parameters follow field declaration order. couponPrice, commission and couponQtn are three
     * ints in a row, so swapping them compiles without error.
     */
    public MerchantProductHistoryModel(int couponId, int dealId, String dealTitle, int couponPrice, int commission, int couponQtn, String imageLink, int finalPrice, String commissionPercent) {
        CouponId = couponId;
        DealId = dealId;
        DealTitle = dealTitle;
        CouponPrice = couponPrice;
        Commission = commission;
        CouponQtn = couponQtn;
        ImageLink = imageLink;
        FinalPrice = finalPrice;
        CommissionPercent = commissionPercent;
    }

    public int getCouponId() {
        return CouponId;
    }

    /**
     * Setters change one field each with no checks, so ids may be set to 0 or to negative values.
     */
    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public int getDealId() {
        return DealId;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    public void setDealTitle(String dealTitle) {
        DealTitle = dealTitle;
    }

    public int getCouponPrice() {
        return CouponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        CouponPrice = couponPrice;
    }

    public int getCommission() {
        return Commission;
    }

    public void setCommission(int commission) {
        Commission = commission;
    }

    public int getCouponQtn() {
        return CouponQtn;
    }

    public void setCouponQtn(int couponQtn) {
        CouponQtn = couponQtn;
    }

    public String getImageLink() {
        return ImageLink;
    }

    public void setImageLink(String imageLink) {
        ImageLink = imageLink;
    }

    public int getFinalPrice() {
        return FinalPrice;
    }

    public void setFinalPrice(int finalPrice) {
        FinalPrice = finalPrice;
    }

    public String getCommissionPercent() {
        return CommissionPercent;
    }

    public void setCommissionPercent(String commissionPercent) {
        CommissionPercent = commissionPercent;
    }

    @Override
    public String toString() {
        // Ints print bare and Strings in single quotes, so a null ImageLink prints as
        // ImageLink='null'.
        return "MerchantProductHistoryModel{" +
                "CouponId=" + CouponId +
                ", DealId=" + DealId +
                ", DealTitle='" + DealTitle + '\'' +
                ", CouponPrice=" + CouponPrice +
                ", Commission=" + Commission +
                ", CouponQtn=" + CouponQtn +
                ", ImageLink='" + ImageLink + '\'' +
                ", FinalPrice=" + FinalPrice +
                ", CommissionPercent='" + CommissionPercent + '\'' +
                '}';
    }
}
