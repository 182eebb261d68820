/*
 * Holds eight text values for one notification entry, with get/set pairs and a debug string. It
 * does no checks or conversion, so any field may stay null.
 */
package com.belrirex.app.ajkerdealseller.apiclient;

public class NotificationModel {
    /**
     * The field names start with capitals. If Gson maps this class with default naming, the JSON
     * keys are spelled exactly like these fields, so renaming a field changes its key.
     */
    private String CouponId;
    private String NotificationType;
    private String DealTitle;
    private String ImageLink;
    private String Size;
    private String District;
    private String Status;
    private String DealId;

    /**
     * Leaves every field null so the setters can fill them in later.
     */
    public NotificationModel() {
    }

    /**
     * Stores all eight values as passed, nulls included. Every argument is a String, so two
     * swapped arguments still compile, and each position must be checked against this order.
     */
    public NotificationModel(String couponId, String notificationType, String dealTitle, String imageLink, String size, String district, String status, String dealId) {
        CouponId = couponId;
        NotificationType = notificationType;
        DealTitle = dealTitle;
        ImageLink = imageLink;
        Size = size;
        District = district;
        Status = status;
        DealId = dealId;
    }

    public String getCouponId() {
        return CouponId;
    }

    public void setCouponId(String couponId) {
        CouponId = couponId;
    }

    public String getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(String notificationType) {
        NotificationType = notificationType;
    }


    public void setDealTitle(String dealTitle) {
        DealTitle = dealTitle;
    }

    public String getDealTitle() {
        return DealTitle;
    }


    public void setImageLink(String imageLink) {
        ImageLink = imageLink;
    }

    public String getImageLink() {
        return ImageLink;
    }


    public void setSize(String size) {
        Size = size;
    }

    public String getSize() {
        return Size;
    }


    public void setDistrict(String district) {
        District = district;
    }

    public String getDistrict() {
        return District;
    }


    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getStatus() {
        return Status;
    }


    public void setDealId(String DealId) {
        this.DealId = DealId;
    }

    public String getDealId() {
        return DealId;
    }

    /**
     * Each value is wrapped in single quotes. A null field prints as the word null inside them,
     * for example Size='null'.
     */
    @Override
    public String toString() {
        return "NotificationModel{" +
                "CouponId='" + CouponId + '\'' +
                ", NotificationType='" + NotificationType + '\'' +
                ", DealTitle='" + DealTitle + '\'' +
                ", ImageLink='" + ImageLink + '\'' +
                ", Size='" + Size + '\'' +
                ", District='" + District + '\'' +
                ", Status='" + Status + '\'' +
                ", DealId='" + DealId + '\'' +
                '}';
    }
}
