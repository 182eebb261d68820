/*
 * A mutable, Serializable record for one package or coupon entry, holding deal, courier, customer,
 * payment and location details, plus one nested CourierThirdPartyInfoResponse object. It has no
 * constructor of its own, so every field starts at its default (0 for int, null for String and the
 * nested object) until a setter or a reflective mapper fills it. Each field has a plain getter and
 * setter that neither check nor convert anything, and toString prints every field for logging.
 * Amounts, phone numbers and IDs other than the integer ones are kept as text.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a member changes it, and bytes serialized from the earlier shape then fail to
 * deserialize.
 */
public class MerchantProductPackageModel implements Serializable {

    /**
     * The fields carry no name annotations, so a field-based JSON mapper would use these exact
     * capitalized names as keys, and renaming a field changes its key; int fields that are absent
     * stay 0, which cannot be told apart from a real 0.
     */
    private int CouponId;

    private String PostedOn;

    private int BookingCode;

    private int DealId;

    private String DealTitle;

    private String Sizes;

    private String Colors;

    private int CouponQtn;

    private String FolderName;

    /**
     * IsDone, like AssignType and IsButtonActive below, is a plain int rather than a boolean, and
     * nothing here limits it to any set of values.
     */
    private int IsDone;

    private int CourierId;

    private int AssignType;

    private int IsButtonActive;

    private String ImageLink;

    private String RecentDateTime;

    private String RecentTime;

    private String CourierName;

    private String CourierNumber;

    private String MerchantMobile;

    private String CustomerBillingAddress;

    private String CustomerMobile;

    private String CustomerAlternateMobile;

    private String CName;

    private String PaymentType;

    private String PODNumber;

    /**
     * CashToCollect, PaymentAmount, DeliveryCharge and CouponPrice are Strings, so they are never
     * parsed or rounded here, and any sum or comparison needs the caller to convert them first.
     */
    private String CashToCollect;

    private String PaymentAmount;

    private String DeliveryDist;

    private String CustomerId;

    private String DeviceId;

    private String FirebaseId;

    private String ContactAddress;

    private String DeliveryCharge;

    private String CompanyName;

    private String ProfileId;

    /**
     * This is stored apart from the int CouponId, and nothing keeps the two in step; setting one
     * does not update the other.
     */
    private String CouponIdBarCode;

    private String CouponPrice;

    private String DistrictName;

    private String ThanaName;

    /**
     * The field has the same simple name as its type. When this object goes through Java
     * serialization, that succeeds only if the referenced object is null or is itself
     * serializable, and otherwise it throws NotSerializableException.
     */
    private CourierThirdPartyInfoResponse CourierThirdPartyInfoResponse;



    /**
     * Getters and setters store and return values exactly as given, with no null checks or
     * validation; any holder of a reference can change the object, and every other holder then
     * sees the change.
     */
    public int getCouponId() {
        return CouponId;
    }

    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public String getPostedOn() {
        return PostedOn;
    }

    public void setPostedOn(String postedOn) {
        PostedOn = postedOn;
    }

    public int getBookingCode() {
        return BookingCode;
    }

    public void setBookingCode(int bookingCode) {
        BookingCode = bookingCode;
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

    public int getCouponQtn() {
        return CouponQtn;
    }

    public void setCouponQtn(int couponQtn) {
        CouponQtn = couponQtn;
    }

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String folderName) {
        FolderName = folderName;
    }

    public int getIsDone() {
        return IsDone;
    }

    public void setIsDone(int isDone) {
        IsDone = isDone;
    }

    public int getCourierId() {
        return CourierId;
    }

    public void setCourierId(int courierId) {
        CourierId = courierId;
    }

    public int getAssignType() {
        return AssignType;
    }

    public void setAssignType(int assignType) {
        AssignType = assignType;
    }

    public int getIsButtonActive() {
        return IsButtonActive;
    }

    public void setIsButtonActive(int isButtonActive) {
        IsButtonActive = isButtonActive;
    }

    public String getImageLink() {
        return ImageLink;
    }

    public void setImageLink(String imageLink) {
        ImageLink = imageLink;
    }

    public String getRecentDateTime() {
        return RecentDateTime;
    }

    public void setRecentDateTime(String recentDateTime) {
        RecentDateTime = recentDateTime;
    }

    public String getRecentTime() {
        return RecentTime;
    }

    public void setRecentTime(String recentTime) {
        RecentTime = recentTime;
    }

    public String getCourierName() {
        return CourierName;
    }

    public void setCourierName(String courierName) {
        CourierName = courierName;
    }

    public String getCourierNumber() {
        return CourierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        CourierNumber = courierNumber;
    }

    public String getMerchantMobile() {
        return MerchantMobile;
    }

    public void setMerchantMobile(String merchantMobile) {
        MerchantMobile = merchantMobile;
    }

    public String getCustomerBillingAddress() {
        return CustomerBillingAddress;
    }

    public void setCustomerBillingAddress(String customerBillingAddress) {
        CustomerBillingAddress = customerBillingAddress;
    }

    public String getCustomerMobile() {
        return CustomerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        CustomerMobile = customerMobile;
    }

    public String getCustomerAlternateMobile() {
        return CustomerAlternateMobile;
    }

    public void setCustomerAlternateMobile(String customerAlternateMobile) {
        CustomerAlternateMobile = customerAlternateMobile;
    }

    public String getCName() {
        return CName;
    }

    /**
     * The parameter has the same name as the field, so this. is needed here; without it the
     * parameter would be assigned to itself and the field would not change.
     */
    public void setCName(String CName) {
        this.CName = CName;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public String getPODNumber() {
        return PODNumber;
    }

    /**
     * this. is needed for the same reason as in setCName, because the parameter name PODNumber is
     * identical to the field name.
     */
    public void setPODNumber(String PODNumber) {
        this.PODNumber = PODNumber;
    }

    public String getCashToCollect() {
        return CashToCollect;
    }

    public void setCashToCollect(String cashToCollect) {
        CashToCollect = cashToCollect;
    }

    public String getPaymentAmount() {
        return PaymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public String getDeliveryDist() {
        return DeliveryDist;
    }

    public void setDeliveryDist(String deliveryDist) {
        DeliveryDist = deliveryDist;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getFirebaseId() {
        return FirebaseId;
    }

    public void setFirebaseId(String firebaseId) {
        FirebaseId = firebaseId;
    }

    public String getContactAddress() {
        return ContactAddress;
    }

    public void setContactAddress(String contactAddress) {
        ContactAddress = contactAddress;
    }

    public String getDeliveryCharge() {
        return DeliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        DeliveryCharge = deliveryCharge;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getProfileId() {
        return ProfileId;
    }

    public void setProfileId(String profileId) {
        ProfileId = profileId;
    }

    public String getCouponIdBarCode() {
        return CouponIdBarCode;
    }

    public void setCouponIdBarCode(String couponIdBarCode) {
        CouponIdBarCode = couponIdBarCode;
    }

    public String getCouponPrice() {
        return CouponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        CouponPrice = couponPrice;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getThanaName() {
        return ThanaName;
    }

    public void setThanaName(String thanaName) {
        ThanaName = thanaName;
    }

    /**
     * The fully qualified name here refers to the same class as the field's declared type.
     */
    public com.belrirex.app.ajkerdealseller.apiclient.models.payload.CourierThirdPartyInfoResponse getCourierThirdPartyInfoResponse() {
        return CourierThirdPartyInfoResponse;
    }

    public void setCourierThirdPartyInfoResponse(com.belrirex.app.ajkerdealseller.apiclient.models.payload.CourierThirdPartyInfoResponse courierThirdPartyInfoResponse) {
        CourierThirdPartyInfoResponse = courierThirdPartyInfoResponse;
    }

    @Override
    public String toString() {
        // Int fields print without quotes (CouponId=0) and String fields print in quotes, with
        // null shown as 'null'; the nested object prints through its own toString, or as null when
        // it is unset.
        return "MerchantProductPackageModel{" +
                "CouponId=" + CouponId +
                ", PostedOn='" + PostedOn + '\'' +
                ", BookingCode=" + BookingCode +
                ", DealId=" + DealId +
                ", DealTitle='" + DealTitle + '\'' +
                ", Sizes='" + Sizes + '\'' +
                ", Colors='" + Colors + '\'' +
                ", CouponQtn=" + CouponQtn +
                ", FolderName='" + FolderName + '\'' +
                ", IsDone=" + IsDone +
                ", CourierId=" + CourierId +
                ", AssignType=" + AssignType +
                ", IsButtonActive=" + IsButtonActive +
                ", ImageLink='" + ImageLink + '\'' +
                ", RecentDateTime='" + RecentDateTime + '\'' +
                ", RecentTime='" + RecentTime + '\'' +
                ", CourierName='" + CourierName + '\'' +
                ", CourierNumber='" + CourierNumber + '\'' +
                ", MerchantMobile='" + MerchantMobile + '\'' +
                ", CustomerBillingAddress='" + CustomerBillingAddress + '\'' +
                ", CustomerMobile='" + CustomerMobile + '\'' +
                ", CustomerAlternateMobile='" + CustomerAlternateMobile + '\'' +
                ", CName='" + CName + '\'' +
                ", PaymentType='" + PaymentType + '\'' +
                ", PODNumber='" + PODNumber + '\'' +
                ", CashToCollect='" + CashToCollect + '\'' +
                ", PaymentAmount='" + PaymentAmount + '\'' +
                ", DeliveryDist='" + DeliveryDist + '\'' +
                ", CustomerId='" + CustomerId + '\'' +
                ", DeviceId='" + DeviceId + '\'' +
                ", FirebaseId='" + FirebaseId + '\'' +
                ", ContactAddress='" + ContactAddress + '\'' +
                ", DeliveryCharge='" + DeliveryCharge + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                ", ProfileId='" + ProfileId + '\'' +
                ", CouponIdBarCode='" + CouponIdBarCode + '\'' +
                ", CouponPrice='" + CouponPrice + '\'' +
                ", DistrictName='" + DistrictName + '\'' +
                ", ThanaName='" + ThanaName + '\'' +
                ", CourierThirdPartyInfoResponse=" + CourierThirdPartyInfoResponse +
                '}';
    }
}
