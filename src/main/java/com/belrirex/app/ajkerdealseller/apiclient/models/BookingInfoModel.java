/*
 * Holds one booking record as returned by the booking-info endpoint: customer contact details, the
 * deal and coupon bought, size and colour choices, comments, delivery data and payment fields.
 * Each field is bound to its JSON key by @SerializedName, so the Java field names, some of them
 * capitalised, play no part in parsing. The class offers an all-field constructor and one setter
 * per field but no getters, so its values are read only by reflection, as Gson does.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

import com.google.gson.annotations.SerializedName;

public class BookingInfoModel {
    @SerializedName("CustomerId")
    private int customerId;
    @SerializedName("CName")
    private String cName;
    @SerializedName("CEmail")
    private String cEmail;
    /**
     * CMobile and CustomerMobile are separate keys filled into separate fields; nothing here keeps
     * the two in step.
     */
    @SerializedName("CMobile")
    private String cMobile;
    @SerializedName("CAddress")
    private String cAddress;
    /**
     * Named District like its key; the constructor and setter assign it without this. because
     * their parameter is the lowercase district, so there is no shadowing.
     */
    @SerializedName("District")
    private String District;
    @SerializedName("DealId")
    private int dealId;
    @SerializedName("DealTitle")
    private String dealTitle;
    @SerializedName("AccountsTitle")
    private String accountsTitle;
    /**
     * Price, quantity and amounts are ints, so a JSON value with a fractional part, such as 120.5,
     * makes Gson fail to parse the record instead of rounding it.
     */
    @SerializedName("CouponPrice")
    private int couponPrice;
    @SerializedName("CouponQtn")
    private int couponQtn;
    @SerializedName("Sizes")
    private String Sizes;
    @SerializedName("Colors")
    private String Colors;
    @SerializedName("CustomerAlternateMobile")
    private String customerAlternateMobile;
    @SerializedName("Comments")
    private String Comments;
    /**
     * CommentedOn, DeliveryDate and CrmConfirmationDate are kept as raw Strings; no date parsing
     * happens here, so their format is whatever the server sends.
     */
    @SerializedName("CommentedOn")
    private String CommentedOn;
    @SerializedName("DeliveryDate")
    private String deliveryDate;
    /**
     * When a key is missing from the JSON, a boolean stays false and an int stays 0, so those
     * defaults cannot be told apart from real values.
     */
    @SerializedName("IsDone")
    private boolean isDone;
    @SerializedName("CustomerMobile")
    private String customerMobile;
    @SerializedName("CustomerBillingAddress")
    private String customerBillingAddress;
    @SerializedName("IsAdvPaymentConfirmByCrm")
    private boolean isAdvPaymentConfirmByCrm;
    /**
     * No amount in this class is derived from another: paymentAmount is not computed from price,
     * quantity, delivery charge or advance. Each value is stored as received.
     */
    @SerializedName("AdvPaymentAmount")
    private int advPaymentAmount;
    @SerializedName("DeliveryCharge")
    private int deliveryCharge;
    @SerializedName("CardType")
    private String CardType;
    @SerializedName("PaymentAmount")
    private int paymentAmount;
    @SerializedName("CrmConfirmationDate")
    private String crmConfirmationDate;

    /**
     * Takes all 26 fields in declaration order. Gson does not need this constructor, because it
     * can create the object without calling one and then fill the fields directly.
     */
    public BookingInfoModel(int customerId, String cName, String cEmail, String cMobile, String cAddress, String district, int dealId, String dealTitle, String accountsTitle, int couponPrice, int couponQtn, String sizes, String colors, String customerAlternateMobile, String comments, String commentedOn, String deliveryDate, boolean isDone, String customerMobile, String customerBillingAddress, boolean isAdvPaymentConfirmByCrm, int advPaymentAmount, int deliveryCharge, String cardType, int paymentAmount, String crmConfirmationDate) {
        this.customerId = customerId;
        this.cName = cName;
        this.cEmail = cEmail;
        this.cMobile = cMobile;
        this.cAddress = cAddress;
        District = district;
        this.dealId = dealId;
        this.dealTitle = dealTitle;
        this.accountsTitle = accountsTitle;
        this.couponPrice = couponPrice;
        this.couponQtn = couponQtn;
        Sizes = sizes;
        Colors = colors;
        this.customerAlternateMobile = customerAlternateMobile;
        Comments = comments;
        CommentedOn = commentedOn;
        this.deliveryDate = deliveryDate;
        this.isDone = isDone;
        this.customerMobile = customerMobile;
        this.customerBillingAddress = customerBillingAddress;
        this.isAdvPaymentConfirmByCrm = isAdvPaymentConfirmByCrm;
        this.advPaymentAmount = advPaymentAmount;
        this.deliveryCharge = deliveryCharge;
        CardType = cardType;
        this.paymentAmount = paymentAmount;
        this.crmConfirmationDate = crmConfirmationDate;
    }

    /**
     * None of the setters checks its input: null strings, negative amounts and zero quantities are
     * stored as given.
     */
    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public void setcEmail(String cEmail) {
        this.cEmail = cEmail;
    }

    public void setcMobile(String cMobile) {
        this.cMobile = cMobile;
    }

    public void setcAddress(String cAddress) {
        this.cAddress = cAddress;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public void setAccountsTitle(String accountsTitle) {
        this.accountsTitle = accountsTitle;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponQtn(int couponQtn) {
        this.couponQtn = couponQtn;
    }

    public void setSizes(String sizes) {
        Sizes = sizes;
    }

    public void setColors(String colors) {
        Colors = colors;
    }

    public void setCustomerAlternateMobile(String customerAlternateMobile) {
        this.customerAlternateMobile = customerAlternateMobile;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public void setCommentedOn(String commentedOn) {
        CommentedOn = commentedOn;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * Follows the boolean is-prefix convention, so tools that derive property names from setters
     * see done, not isDone; Gson still uses the IsDone key from the annotation.
     */
    public void setDone(boolean done) {
        isDone = done;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerBillingAddress(String customerBillingAddress) {
        this.customerBillingAddress = customerBillingAddress;
    }

    public void setAdvPaymentConfirmByCrm(boolean advPaymentConfirmByCrm) {
        isAdvPaymentConfirmByCrm = advPaymentConfirmByCrm;
    }

    public void setAdvPaymentAmount(int advPaymentAmount) {
        this.advPaymentAmount = advPaymentAmount;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public void setPaymentAmount(int paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setCrmConfirmationDate(String crmConfirmationDate) {
        this.crmConfirmationDate = crmConfirmationDate;
    }
}
