/*
 * Carries one order's update: coupon and deal ids, done and merchant-confirmation flags, a comment
 * and its author, courier and delivery details, dates, customer id, an update source and a card
 * type. Fifteen fields carry both @Expose and @SerializedName. Four capitalised fields carry
 * neither annotation, so whether they reach the JSON depends on how the Gson instance is built. A
 * caller can fill everything through the full constructor, or start from the empty one and use the
 * setters.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OMOrderUpdateRequest {

    @Expose
    @SerializedName("CouponId")
    private int couponId;

    /**
     * isDone and isConfirmedByMerchant are ints, not booleans, so they always appear in the JSON
     * and default to 0 when left unset.
     */
    @Expose
    @SerializedName("IsDone")
    private int isDone;

    @Expose
    @SerializedName("Comments")
    private String comments;

    @Expose
    @SerializedName("CommentedBy")
    private int commentedBy;

    @Expose
    @SerializedName("IsConfirmedByMerchant")
    private int isConfirmedByMerchant;

    @Expose
    @SerializedName("BusinessModel")
    private int businessModel;

    @Expose
    @SerializedName("CourierId")
    private int courierId;

    /**
     * Dates are plain Strings passed through unchanged. This class applies no date format or
     * parsing, so the caller must supply whatever format the server expects.
     */
    @Expose
    @SerializedName("DeliveryDate")
    private String deliveryDate;

    /**
     * The field pODnumber maps to the key PODnumber. The getter and setter keep the lowercase p in
     * their names, as getpODnumber and setpODnumber.
     */
    @Expose
    @SerializedName("PODnumber")
    private String pODnumber;

    @Expose
    @SerializedName("OrderDate")
    private String orderDate;

    @Expose
    @SerializedName("CrmConfirmationDate")
    private String crmConfirmationDate;

    @Expose
    @SerializedName("DealId")
    private int dealId;

    @Expose
    @SerializedName("CustomerId")
    private int customerId;

    @Expose
    @SerializedName("UpdateFrom")
    private int updateFrom;

    @Expose
    @SerializedName("CardType")
    private String cardType;

    private String CourierName;
    private String Delivered;
    private String CustomerPhone;
    private String CourierContactNo;

    /**
     * Leaves every int at 0 and every String at null. Fields never set through a setter therefore
     * go out as 0, and the Strings are omitted when null under Gson's default settings.
     */
    public OMOrderUpdateRequest() {
    }

    /**
     * Takes all nineteen values in declaration order. Ten of the parameters are ints, so a
     * misplaced int argument still compiles and lands under the wrong key, for instance couponId
     * swapped with dealId.
     */
    public OMOrderUpdateRequest(int couponId, int isDone, String comments, int commentedBy, int isConfirmedByMerchant, int businessModel, int courierId, String deliveryDate, String pODnumber, String orderDate, String crmConfirmationDate, int dealId, int customerId, int updateFrom, String cardType, String courierName, String delivered, String customerPhone, String courierContactNo) {
        this.couponId = couponId;
        this.isDone = isDone;
        this.comments = comments;
        this.commentedBy = commentedBy;
        this.isConfirmedByMerchant = isConfirmedByMerchant;
        this.businessModel = businessModel;
        this.courierId = courierId;
        this.deliveryDate = deliveryDate;
        this.pODnumber = pODnumber;
        this.orderDate = orderDate;
        this.crmConfirmationDate = crmConfirmationDate;
        this.dealId = dealId;
        this.customerId = customerId;
        this.updateFrom = updateFrom;
        this.cardType = cardType;
        // These assignments need no this prefix because the capitalised field names differ from
        // the lowercase parameter names.
        CourierName = courierName;
        Delivered = delivered;
        CustomerPhone = customerPhone;
        CourierContactNo = courierContactNo;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getIsDone() {
        return isDone;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getCommentedBy() {
        return commentedBy;
    }

    public void setCommentedBy(int commentedBy) {
        this.commentedBy = commentedBy;
    }

    public int getIsConfirmedByMerchant() {
        return isConfirmedByMerchant;
    }

    public void setIsConfirmedByMerchant(int isConfirmedByMerchant) {
        this.isConfirmedByMerchant = isConfirmedByMerchant;
    }

    public int getBusinessModel() {
        return businessModel;
    }

    public void setBusinessModel(int businessModel) {
        this.businessModel = businessModel;
    }

    public int getCourierId() {
        return courierId;
    }

    public void setCourierId(int courierId) {
        this.courierId = courierId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getpODnumber() {
        return pODnumber;
    }

    public void setpODnumber(String pODnumber) {
        this.pODnumber = pODnumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getCrmConfirmationDate() {
        return crmConfirmationDate;
    }

    public void setCrmConfirmationDate(String crmConfirmationDate) {
        this.crmConfirmationDate = crmConfirmationDate;
    }

    public int getDealId() {
        return dealId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getUpdateFrom() {
        return updateFrom;
    }

    public void setUpdateFrom(int updateFrom) {
        this.updateFrom = updateFrom;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCourierName() {
        return CourierName;
    }

    public void setCourierName(String courierName) {
        CourierName = courierName;
    }

    public String getDelivered() {
        return Delivered;
    }

    public void setDelivered(String delivered) {
        Delivered = delivered;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        CustomerPhone = customerPhone;
    }

    public String getCourierContactNo() {
        return CourierContactNo;
    }

    public void setCourierContactNo(String courierContactNo) {
        CourierContactNo = courierContactNo;
    }

    @Override
    public String toString() {
        return "OMOrderUpdateRequest{" +
                "couponId=" + couponId +
                ", isDone=" + isDone +
                ", comments='" + comments + '\'' +
                ", commentedBy=" + commentedBy +
                ", isConfirmedByMerchant=" + isConfirmedByMerchant +
                ", businessModel=" + businessModel +
                ", courierId=" + courierId +
                ", deliveryDate='" + deliveryDate + '\'' +
                ", pODnumber='" + pODnumber + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", crmConfirmationDate='" + crmConfirmationDate + '\'' +
                ", dealId=" + dealId +
                ", customerId=" + customerId +
                ", updateFrom=" + updateFrom +
                ", cardType='" + cardType + '\'' +
                ", CourierName='" + CourierName + '\'' +
                ", Delivered='" + Delivered + '\'' +
                ", CustomerPhone='" + CustomerPhone + '\'' +
                ", CourierContactNo='" + CourierContactNo + '\'' +
                '}';
    }
}
