/*
 * Holds one order's full details as a mutable bean: timing strings, courier, coupon, customer and
 * merchant contact data, payment and delivery figures, and place names and ids. The 30-argument
 * constructor fills every field, each field then has its own getter and setter, and toString
 * prints all 30. Nothing is parsed, validated or computed, so date and time stay as strings and
 * money stays as whole ints. With no serialization annotations, any JSON mapping relies on the
 * capitalised field names exactly as written.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class MerchantIndividualOrderDetailsModel {

    /**
     * RecentDateTime and RecentTime are separate raw strings; they are never parsed or checked
     * against each other, so their format is whatever the producer supplied.
     */
    private String RecentDateTime;
    private String RecentTime;
    private String CourierName;
    /**
     * CouponId and the other id fields are primitive ints, so an unset id reads 0 and cannot be
     * told apart from a real id of 0.
     */
    private int CouponId;
    private String CustomerBillingAddress;
    private String CName;
    private String CustomerMobile;
    /**
     * PaymentType is free text, and this class does not tie it to CashToCollect or PaymentAmount;
     * which amount applies to which type is decided outside this class.
     */
    private String PaymentType;
    /**
     * CashToCollect, PaymentAmount and DeliveryCharge are independent ints; 500 to collect with a
     * charge of 60 is stored as 500 and 60, and any total has to be computed by the reader.
     */
    private int CashToCollect;
    private int PaymentAmount;
    /**
     * DeliveryDist and ThanaId are ints kept alongside the strings DistrictName and ThanaName.
     * Nothing links the numbers to the names, so changing one through a setter leaves the other as
     * it was.
     */
    private int DeliveryDist;
    private int ThanaId;
    private int CustomerId;
    /**
     * DeviceId and FirebaseId are opaque strings passed through untouched; the class never
     * inspects or formats them.
     */
    private String DeviceId;
    private String FirebaseId;
    private String ContactAddress;
    private int DeliveryCharge;
    private String CompanyName;
    private int ProfileId;
    private String CouponBarCode;
    private String DistrictName;
    private String ThanaName;
    private String DealTitle;
    private int CouponQtn;
    private int CouponPrice;
    private String CourierNumber;
    private int CourierId;
    /**
     * IsDone is an int here, unlike the Boolean of the same name in LoadBookingInfoPayloadModel,
     * so moving a value between the two models needs an explicit conversion; an unset value reads
     * 0.
     */
    private int IsDone;
    private String CustomerAlternateMobile;
    private String MerchantMobile;

    /**
     * Each of the 30 arguments is stored in the field in the same position. cashToCollect,
     * paymentAmount, deliveryDist, thanaId and customerId are five ints in a row, so a swapped
     * argument compiles and silently fills the wrong field.
     */
    public MerchantIndividualOrderDetailsModel(String recentDateTime, String recentTime, String courierName, int couponId, String customerBillingAddress, String CName, String customerMobile, String paymentType, int cashToCollect, int paymentAmount, int deliveryDist, int thanaId, int customerId, String deviceId, String firebaseId, String contactAddress, int deliveryCharge, String companyName, int profileId, String couponBarCode, String districtName, String thanaName, String dealTitle, int couponQtn, int couponPrice, String courierNumber, int courierId, int isDone, String customerAlternateMobile, String merchantMobile) {
        this.RecentDateTime = recentDateTime;
        this.RecentTime = recentTime;
        this.CourierName = courierName;
        this.CouponId = couponId;
        this.CustomerBillingAddress = customerBillingAddress;
        // this. is required for CName because its parameter has exactly the field's name; the
        // other lines would work without it, since their parameters differ in case.
        this.CName = CName;
        this.CustomerMobile = customerMobile;
        this.PaymentType = paymentType;
        this.CashToCollect = cashToCollect;
        this.PaymentAmount = paymentAmount;
        this.DeliveryDist = deliveryDist;
        this.ThanaId = thanaId;
        this.CustomerId = customerId;
        this.DeviceId = deviceId;
        this.FirebaseId = firebaseId;
        this.ContactAddress = contactAddress;
        this.DeliveryCharge = deliveryCharge;
        this.CompanyName = companyName;
        this.ProfileId = profileId;
        this.CouponBarCode = couponBarCode;
        this.DistrictName = districtName;
        this.ThanaName = thanaName;
        this.DealTitle = dealTitle;
        this.CouponQtn = couponQtn;
        this.CouponPrice = couponPrice;
        this.CourierNumber = courierNumber;
        this.CourierId = courierId;
        this.IsDone = isDone;
        this.CustomerAlternateMobile = customerAlternateMobile;
        this.MerchantMobile = merchantMobile;
    }

    /**
     * Each field has one getter and one setter with no side effects, so any field can be changed
     * after construction, and every holder of the same instance sees the change.
     */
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

    public int getCouponId() {
        return CouponId;
    }

    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public String getCustomerBillingAddress() {
        return CustomerBillingAddress;
    }

    public void setCustomerBillingAddress(String customerBillingAddress) {
        CustomerBillingAddress = customerBillingAddress;
    }

    public String getCName() {
        return CName;
    }

    /**
     * Like the constructor, setCName needs this. because its parameter shadows the field; the
     * other setters assign directly because their parameter names start in lower case.
     */
    public void setCName(String CName) {
        this.CName = CName;
    }

    public String getCustomerMobile() {
        return CustomerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        CustomerMobile = customerMobile;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public int getCashToCollect() {
        return CashToCollect;
    }

    public void setCashToCollect(int cashToCollect) {
        CashToCollect = cashToCollect;
    }

    public int getPaymentAmount() {
        return PaymentAmount;
    }

    public void setPaymentAmount(int paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public int getDeliveryDist() {
        return DeliveryDist;
    }

    public void setDeliveryDist(int deliveryDist) {
        DeliveryDist = deliveryDist;
    }

    public int getThanaId() {
        return ThanaId;
    }

    public void setThanaId(int thanaId) {
        ThanaId = thanaId;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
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

    public int getDeliveryCharge() {
        return DeliveryCharge;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        DeliveryCharge = deliveryCharge;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public int getProfileId() {
        return ProfileId;
    }

    public void setProfileId(int profileId) {
        ProfileId = profileId;
    }

    public String getCouponBarCode() {
        return CouponBarCode;
    }

    public void setCouponBarCode(String couponBarCode) {
        CouponBarCode = couponBarCode;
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

    public String getDealTitle() {
        return DealTitle;
    }

    public void setDealTitle(String dealTitle) {
        DealTitle = dealTitle;
    }

    public int getCouponQtn() {
        return CouponQtn;
    }

    public void setCouponQtn(int couponQtn) {
        CouponQtn = couponQtn;
    }

    public int getCouponPrice() {
        return CouponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        CouponPrice = couponPrice;
    }

    public String getCourierNumber() {
        return CourierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        CourierNumber = courierNumber;
    }

    public int getCourierId() {
        return CourierId;
    }

    public void setCourierId(int courierId) {
        CourierId = courierId;
    }

    /**
     * Keeps the Is prefix, unlike getDone in the booking model, and returns the raw int rather
     * than a boolean.
     */
    public int getIsDone() {
        return IsDone;
    }

    public void setIsDone(int isDone) {
        IsDone = isDone;
    }

    public String getCustomerAlternateMobile() {
        return CustomerAlternateMobile;
    }

    public void setCustomerAlternateMobile(String customerAlternateMobile) {
        CustomerAlternateMobile = customerAlternateMobile;
    }

    public String getMerchantMobile() {
        return MerchantMobile;
    }

    public void setMerchantMobile(String merchantMobile) {
        MerchantMobile = merchantMobile;
    }

    @Override
    public String toString() {
        // Prints all 30 fields in declaration order, with String values in single quotes and null
        // fields as the text null.
        return "MerchantIndividualOrderDetailsModel{" +
                "RecentDateTime='" + RecentDateTime + '\'' +
                ", RecentTime='" + RecentTime + '\'' +
                ", CourierName='" + CourierName + '\'' +
                ", CouponId=" + CouponId +
                ", CustomerBillingAddress='" + CustomerBillingAddress + '\'' +
                ", CName='" + CName + '\'' +
                ", CustomerMobile='" + CustomerMobile + '\'' +
                ", PaymentType='" + PaymentType + '\'' +
                ", CashToCollect=" + CashToCollect +
                ", PaymentAmount=" + PaymentAmount +
                ", DeliveryDist=" + DeliveryDist +
                ", ThanaId=" + ThanaId +
                ", CustomerId=" + CustomerId +
                ", DeviceId='" + DeviceId + '\'' +
                ", FirebaseId='" + FirebaseId + '\'' +
                ", ContactAddress='" + ContactAddress + '\'' +
                ", DeliveryCharge=" + DeliveryCharge +
                ", CompanyName='" + CompanyName + '\'' +
                ", ProfileId=" + ProfileId +
                ", CouponBarCode='" + CouponBarCode + '\'' +
                ", DistrictName='" + DistrictName + '\'' +
                ", ThanaName='" + ThanaName + '\'' +
                ", DealTitle='" + DealTitle + '\'' +
                ", CouponQtn=" + CouponQtn +
                ", CouponPrice=" + CouponPrice +
                ", CourierNumber='" + CourierNumber + '\'' +
                ", CourierId=" + CourierId +
                ", IsDone=" + IsDone +
                ", CustomerAlternateMobile='" + CustomerAlternateMobile + '\'' +
                ", MerchantMobile='" + MerchantMobile + '\'' +
                '}';
    }
}
