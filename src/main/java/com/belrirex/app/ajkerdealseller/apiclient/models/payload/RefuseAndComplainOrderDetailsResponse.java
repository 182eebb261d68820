/*
 * Holds one order row for the refused-and-complained list: deal title, image location, status
 * texts, identifiers, quantity, commission, customer mobile, chosen size and colour, and price. It
 * is a mutable bean with a getter and setter per field and no logic.
 * RefuseAndComplainMainResponseModel carries a list of these in Data. No field carries a key
 * annotation, so if a mapper such as Gson fills it with default settings, the field names are the
 * keys, and renaming a field changes which value lands in it.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class RefuseAndComplainOrderDetailsResponse {
    private String DealTitle;
    private String FolderName;
    private String ImageLink;
    private String MerchantStatusBng;
    private String OrderStatus;
    private int DealId;
    /**
     * IsDone and IsActive are plain ints rather than booleans, so whatever integer the source
     * sends is kept as is; the code does not limit them to 0 and 1.
     */
    private int IsDone;
    private int CouponId;
    private int IsActive;
    /**
     * BookingCode is an int, so leading zeros are lost and a code containing letters cannot be
     * held here.
     */
    private int BookingCode;
    private String Comments;
    private String PostedOn;
    private int CouponQtn;
    private int Commission;
    private String PostedOnFormatTime;
    private String CustomerMobile;

    /**
     * Sizes and Colors are single strings; a value listing several choices stays as one string and
     * is not split in this class.
     */
    private String Sizes;
    private String Colors;
    private int CouponPrice;

    public String getSizes() {
        return Sizes;
    }

    public void setSizes(String sizes) {
        Sizes = sizes;
    }

    public String getColors() {
        return Colors;
    }

    public void setColors(String colors) {
        Colors = colors;
    }

    /**
     * getPrice and setPrice read and write the CouponPrice field, so a name-based mapper sees
     * CouponPrice while callers see Price; toString also labels it Price.
     */
    public int getPrice() {
        return CouponPrice;
    }

    public void setPrice(int price) {
        CouponPrice = price;
    }

    /**
     * PostedOnFormatTime is a second string beside PostedOn; the class does no date parsing, so
     * the two are never checked against each other.
     */
    public String getPostedOnFormatTime() {
        return PostedOnFormatTime;
    }

    public void setPostedOnFormatTime(String postedOnFormatTime) {
        PostedOnFormatTime = postedOnFormatTime;
    }

    public String getCustomerMobile() {
        return CustomerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        CustomerMobile = customerMobile;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }


    public String getDealTitle() {
        return DealTitle;
    }

    public void setDealTitle(String dealTitle) {
        DealTitle = dealTitle;
    }

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String folderName) {
        FolderName = folderName;
    }

    public String getImageLink() {
        return ImageLink;
    }

    public void setImageLink(String imageLink) {
        ImageLink = imageLink;
    }

    public String getMerchantStatusBng() {
        return MerchantStatusBng;
    }

    public void setMerchantStatusBng(String merchantStatusBng) {
        MerchantStatusBng = merchantStatusBng;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public int getDealId() {
        return DealId;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public int getIsDone() {
        return IsDone;
    }

    public void setIsDone(int isDone) {
        IsDone = isDone;
    }

    public int getCouponId() {
        return CouponId;
    }

    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public int getBookingCode() {
        return BookingCode;
    }

    public void setBookingCode(int bookingCode) {
        BookingCode = bookingCode;
    }

    public String getPostedOn() {
        return PostedOn;
    }

    public void setPostedOn(String postedOn) {
        PostedOn = postedOn;
    }

    public int getCouponQtn() {
        return CouponQtn;
    }

    public void setCouponQtn(int couponQtn) {
        CouponQtn = couponQtn;
    }

    public int getCommission() {
        return Commission;
    }

    public void setCommission(int commission) {
        Commission = commission;
    }

    @Override
    public String toString() {
        return "RefuseAndComplainOrderDetailsResponse{" +
                "DealTitle='" + DealTitle + '\'' +
                ", FolderName='" + FolderName + '\'' +
                ", ImageLink='" + ImageLink + '\'' +
                ", MerchantStatusBng='" + MerchantStatusBng + '\'' +
                ", OrderStatus='" + OrderStatus + '\'' +
                ", DealId=" + DealId +
                ", IsDone=" + IsDone +
                ", CouponId=" + CouponId +
                ", IsActive=" + IsActive +
                ", BookingCode=" + BookingCode +
                ", Comments='" + Comments + '\'' +
                ", PostedOn='" + PostedOn + '\'' +
                ", CouponQtn=" + CouponQtn +
                ", Commission=" + Commission +
                ", PostedOnFormatTime='" + PostedOnFormatTime + '\'' +
                ", CustomerMobile='" + CustomerMobile + '\'' +
                ", Sizes='" + Sizes + '\'' +
                ", Colors='" + Colors + '\'' +
                ", Price=" + CouponPrice +
                '}';
    }
}
