/*
 * Holds an order-update payload with the same sixteen values, in the same constructor order, as
 * OrderUpdateRequestBody, but every value also has a setter, so one instance can be adjusted
 * before it is sent. There are no @SerializedName annotations, so under Gson's default naming the
 * JSON keys are the field names themselves, which match that class's keys (CouponId, Comments,
 * Status and so on).
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

public class RequestForOderUpdateBody {

    /**
     * The field names double as JSON keys, so renaming a field changes the request even though no
     * annotation is visible.
     */
    private int CouponId;
    private String Comments;
    private int Status;
    private int CommentedBy;
    /**
     * IsConfirmedByMerchant is an int, so the body carries a number rather than a JSON boolean.
     */
    private int IsConfirmedByMerchant;
    /**
     * POD, Delivered and DeliveryDateGiven are plain strings; this class never checks their date
     * or format.
     */
    private String POD;
    private String Delivered;
    /**
     * CourierCharge is an int, so it cannot hold a fractional amount; any fraction has to be
     * rounded before the value reaches the constructor or the setter.
     */
    private int CourierCharge;
    private String DeliveryDateGiven;
    private int DealId;
    private int MerchantId;
    private String CourierName;
    private String ContactNo;
    private int CourierId;
    private String CustomerPhone;
    private String Size;

    /**
     * Sixteen positional parameters include runs of the same type, such as pod and delivered,
     * dealId and merchantId, or courierName and contactNo, so swapping two arguments compiles
     * silently; call sites must follow this exact order.
     */
    public RequestForOderUpdateBody(int couponId, String comments, int status, int commentedBy, int isConfirmedByMerchant, String pod, String delivered, int courierCharge, String deliveryDateGiven, int dealId, int merchantId, String courierName, String contactNo, int courierId, String customerPhone, String size) {
        CouponId = couponId;
        Comments = comments;
        Status = status;
        CommentedBy = commentedBy;
        IsConfirmedByMerchant = isConfirmedByMerchant;
        POD = pod;
        Delivered = delivered;
        CourierCharge = courierCharge;
        DeliveryDateGiven = deliveryDateGiven;
        DealId = dealId;
        MerchantId = merchantId;
        CourierName = courierName;
        ContactNo = contactNo;
        CourierId = courierId;
        CustomerPhone = customerPhone;
        Size = size;
    }

    public int getCouponId() {
        return CouponId;
    }



    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getCommentedBy() {
        return CommentedBy;
    }

    public void setCommentedBy(int commentedBy) {
        CommentedBy = commentedBy;
    }

    public int getIsConfirmedByMerchant() {
        return IsConfirmedByMerchant;
    }

    public void setIsConfirmedByMerchant(int isConfirmedByMerchant) {
        IsConfirmedByMerchant = isConfirmedByMerchant;
    }

    public String getPOD() {
        return POD;
    }

    /**
     * Uses this.POD because the parameter has the same name as the field; without it the
     * assignment would set the parameter to itself and leave the field unchanged.
     */
    public void setPOD(String POD) {
        this.POD = POD;
    }

    public String getDelivered() {
        return Delivered;
    }

    public void setDelivered(String delivered) {
        Delivered = delivered;
    }

    public int getCourierCharge() {
        return CourierCharge;
    }

    public void setCourierCharge(int courierCharge) {
        CourierCharge = courierCharge;
    }

    public String getDeliveryDateGiven() {
        return DeliveryDateGiven;
    }

    public void setDeliveryDateGiven(String deliveryDateGiven) {
        DeliveryDateGiven = deliveryDateGiven;
    }

    public int getDealId() {
        return DealId;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public int getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(int merchantId) {
        MerchantId = merchantId;
    }

    public String getCourierName() {
        return CourierName;
    }

    public void setCourierName(String courierName) {
        CourierName = courierName;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public int getCourierId() {
        return CourierId;
    }

    public void setCourierId(int courierId) {
        CourierId = courierId;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        CustomerPhone = customerPhone;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }


    /**
     * Prints each field under its Java name, and here those are also the body's key names, so log
     * lines mirror the request.
     */
    @Override
    public String toString() {
        return "RequestForOderUpdateBody{" +
                "CouponId=" + CouponId +
                ", Comments='" + Comments + '\'' +
                ", Status=" + Status +
                ", CommentedBy=" + CommentedBy +
                ", IsConfirmedByMerchant=" + IsConfirmedByMerchant +
                ", POD='" + POD + '\'' +
                ", Delivered='" + Delivered + '\'' +
                ", CourierCharge=" + CourierCharge +
                ", DeliveryDateGiven='" + DeliveryDateGiven + '\'' +
                ", DealId=" + DealId +
                ", MerchantId=" + MerchantId +
                ", CourierName='" + CourierName + '\'' +
                ", ContactNo='" + ContactNo + '\'' +
                ", CourierId=" + CourierId +
                ", CustomerPhone='" + CustomerPhone + '\'' +
                ", Size='" + Size + '\'' +
                '}';
    }
}
