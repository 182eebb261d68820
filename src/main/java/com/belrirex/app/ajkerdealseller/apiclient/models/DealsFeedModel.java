/*
 * Holds one entry of a deal feed read through Gson, with each field bound to its JSON key by
 * SerializedName. Unlike the deal management record, price, commission and booking quantity are
 * kept as strings here, so callers must parse them before doing arithmetic. Fields have getters
 * only, so after construction an instance changes only through reflection such as Gson's.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

import com.google.gson.annotations.SerializedName;

public class DealsFeedModel {

    @SerializedName(value = "DealId")
    private int dealId;

    @SerializedName(value = "DealTitle")
    private String dealTitle;

    @SerializedName(value = "ShortDescription")
    private String shortDescription;

    @SerializedName(value = "SignupStartingDate")
    private String signUpStartingDate;

    @SerializedName(value = "SignupClosingDate")
    private String signUpClosingDate;

    /**
     * QuantityRestrict and IsShowStartingDate are strings, not booleans, so any yes or no test on
     * them has to compare text.
     */
    @SerializedName(value = "QuantityRestrict")
    private String quantityRestrict;

    @SerializedName(value = "QtnLimitPerUser")
    private int qtnLimitPerUser;

    @SerializedName(value = "FolderName")
    private String folderName;

    /**
     * Same JSON key as the int field in the deal management model, but held as a String in this
     * class.
     */
    @SerializedName(value = "QtnAfterBooking")
    private String qtnAfterBooking;

    @SerializedName(value = "IsShowStartingDate")
    private String isShowStartingDate;

    @SerializedName(value = "DealPrice")
    private String dealPrice;

    @SerializedName(value = "CommissionPerCoupon")
    private String commissionPerCoupon;

    /**
     * Int priority; a response missing this key leaves it at 0 when Gson fills the object.
     */
    @SerializedName(value = "MerchantDealPriority")
    private int merchantDealPriority;


    public DealsFeedModel(int dealId, String dealTitle, String shortDescription, String signUpStartingDate, String signUpClosingDate, String quantityRestrict, int qtnLimitPerUser, String folderName, String qtnAfterBooking, String isShowStartingDate, String dealPrice, String commissionPerCoupon, int merchantDealPriority) {
        this.dealId = dealId;
        this.dealTitle = dealTitle;
        this.shortDescription = shortDescription;
        this.signUpStartingDate = signUpStartingDate;
        this.signUpClosingDate = signUpClosingDate;
        this.quantityRestrict = quantityRestrict;
        this.qtnLimitPerUser = qtnLimitPerUser;
        this.folderName = folderName;
        this.qtnAfterBooking = qtnAfterBooking;
        this.isShowStartingDate = isShowStartingDate;
        this.dealPrice = dealPrice;
        this.commissionPerCoupon = commissionPerCoupon;
        this.merchantDealPriority = merchantDealPriority;
    }

    /**
     * Sets only the title and priority, leaving dealId and qtnLimitPerUser at 0 and every other
     * String null, so code calling getDealPrice or getFolderName on such an instance must handle
     * null.
     */
    public DealsFeedModel(String dealTitle, int merchantDealPriority) {
        this.dealTitle = dealTitle;
        this.merchantDealPriority = merchantDealPriority;
    }

    public int getDealId() {
        return dealId;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSignUpStartingDate() {
        return signUpStartingDate;
    }

    public String getSignUpClosingDate() {
        return signUpClosingDate;
    }

    public String getQuantityRestrict() {
        return quantityRestrict;
    }

    public int getQtnLimitPerUser() {
        return qtnLimitPerUser;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getQtnAfterBooking() {
        return qtnAfterBooking;
    }

    public String getIsShowStartingDate() {
        return isShowStartingDate;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public String getCommissionPerCoupon() {
        return commissionPerCoupon;
    }

    public int getMerchantDealPriority() {
        return merchantDealPriority;
    }
}
