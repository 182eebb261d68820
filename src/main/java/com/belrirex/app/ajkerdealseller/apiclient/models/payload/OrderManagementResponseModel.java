/*
 * Holds one order record as plain scalars for status, coupon, delivery text and links, plus nested
 * customer, order, price, courier and payment objects and a list of buttons. Values arrive by
 * field binding and are read back through the getters, and nothing is computed or checked here. No
 * field carries a serialization annotation, so a name-based mapper such as Gson binds each one
 * under its exact spelling, and renaming a field changes the key it reads. toString descends into
 * every nested object, so its output also depends on their own toString.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import java.util.List;

public class OrderManagementResponseModel
{
    /**
     * Int fields read 0 when the payload omits them, so a sent 0 cannot be told apart from a
     * missing key.
     */
    private int BusinessModel;
    private int IsConfirmedByMerchant;
    private int CouponId;
    /**
     * Nested objects stay null when their key is absent, and callers must check them before
     * reading their fields.
     */
    private CustomerInfo CustomerInfo;
    private OrderInfo OrderInfo;
    private PriceInfo PriceInfo;
    private CourierInfo CourierInfo;
    private PaymentInfoForCourierDelivery PaymentInfoForCourierDelivery;
    /**
     * Null when the payload has no ButtonList, so code that iterates it has to check for null
     * first.
     */
    private List<ButtonInfo> ButtonList;
    private String ImageLink;
    private String StatusColor;
    private String DeliveryConditionMessage;
    private String ButtonLogo;
    private String Notes;
    private String DeliveryAddress;
    private String CustomerDeliveryMobile;
    private String MerchantStatusBng;
    private String CourierBarQRLink;
    /**
     * Backs two accessor pairs: getRemingDate/setRemingDate and getRemainingDate/setRemainingDate
     * read and write this same field, so a write through either pair is seen by both.
     */
    private int RemainingDate;
    /**
     * The only lowercase field; with no annotation it binds under the key isNoteOpenFlag and is
     * false when that key is absent. Its getter has the same name, which Java allows because
     * fields and methods live in separate namespaces.
     */
    private boolean isNoteOpenFlag;

    /**
     * Returns the same value as getRemainingDate, so any change to how RemainingDate is stored has
     * to update both accessor pairs.
     */
    public int getRemingDate() {
        return RemainingDate;
    }

    public void setRemingDate(int remingDate) {
        this.RemainingDate = remingDate;
    }

    public int getBusinessModel() {
        return BusinessModel;
    }

    public void setBusinessModel(int businessModel) {
        BusinessModel = businessModel;
    }

    public int getIsConfirmedByMerchant() {
        return IsConfirmedByMerchant;
    }

    public void setIsConfirmedByMerchant(int isConfirmedByMerchant) {
        IsConfirmedByMerchant = isConfirmedByMerchant;
    }

    public int getCouponId() {
        return CouponId;
    }

    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public CustomerInfo getCustomerInfo() {
        return CustomerInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        CustomerInfo = customerInfo;
    }

    public OrderInfo getOrderInfo() {
        return OrderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        OrderInfo = orderInfo;
    }

    public PriceInfo getPriceInfo() {
        return PriceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        PriceInfo = priceInfo;
    }

    public List<ButtonInfo> getButtonList() {
        return ButtonList;
    }

    public void setButtonList(List<ButtonInfo> buttonList) {
        ButtonList = buttonList;
    }

    public String getImageLink() {
        return ImageLink;
    }

    public void setImageLink(String imageLink) {
        ImageLink = imageLink;
    }

    public String getDeliveryAddress() {
        return DeliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        DeliveryAddress = deliveryAddress;
    }

    public String getCustomerDeliveryMobile() {
        return CustomerDeliveryMobile;
    }

    public void setCustomerDeliveryMobile(String customerDeliveryMobile) {
        CustomerDeliveryMobile = customerDeliveryMobile;
    }

    public String getMerchantStatusBng() {
        return MerchantStatusBng;
    }

    public void setMerchantStatusBng(String merchantStatusBng) {
        MerchantStatusBng = merchantStatusBng;
    }

    public int getRemainingDate() {
        return RemainingDate;
    }

    public void setRemainingDate(int remainingDate) {
        RemainingDate = remainingDate;
    }

    public String getButtonLogo() {
        return ButtonLogo;
    }

    public void setButtonLogo(String buttonLogo) {
        ButtonLogo = buttonLogo;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public boolean isNoteOpenFlag() {
        return isNoteOpenFlag;
    }

    public void setNoteOpenFlag(boolean noteOpenFlag) {
        isNoteOpenFlag = noteOpenFlag;
    }

    public String getStatusColor() {
        return StatusColor;
    }

    public void setStatusColor(String statusColor) {
        StatusColor = statusColor;
    }

    public CourierInfo getCourierInfo() {
        return CourierInfo;
    }

    public void setCourierInfo(CourierInfo courierInfo) {
        CourierInfo = courierInfo;
    }

    public PaymentInfoForCourierDelivery getPaymentInfoForCourierDelivery() {
        return PaymentInfoForCourierDelivery;
    }

    public void setPaymentInfoForCourierDelivery(PaymentInfoForCourierDelivery paymentInfoForCourierDelivery) {
        PaymentInfoForCourierDelivery = paymentInfoForCourierDelivery;
    }

    public String getDeliveryConditionMessage() {
        return DeliveryConditionMessage;
    }

    public void setDeliveryConditionMessage(String deliveryConditionMessage) {
        DeliveryConditionMessage = deliveryConditionMessage;
    }

    public String getCourierBarQRLink() {
        return CourierBarQRLink;
    }

    public void setCourierBarQRLink(String courierBarQRLink) {
        CourierBarQRLink = courierBarQRLink;
    }

    @Override
    public String toString() {
        // Prints RemainingDate first, not in declaration order. String fields are wrapped in
        // single quotes, so a null one shows as 'null', while nested objects and ButtonList print
        // through their own toString.
        return "OrderManagementResponseModel{" +
                "RemainingDate=" + RemainingDate +
                ", BusinessModel=" + BusinessModel +
                ", IsConfirmedByMerchant=" + IsConfirmedByMerchant +
                ", CouponId=" + CouponId +
                ", CustomerInfo=" + CustomerInfo +
                ", OrderInfo=" + OrderInfo +
                ", PriceInfo=" + PriceInfo +
                ", CourierInfo=" + CourierInfo +
                ", PaymentInfoForCourierDelivery=" + PaymentInfoForCourierDelivery +
                ", ButtonList=" + ButtonList +
                ", ImageLink='" + ImageLink + '\'' +
                ", StatusColor='" + StatusColor + '\'' +
                ", DeliveryConditionMessage='" + DeliveryConditionMessage + '\'' +
                ", ButtonLogo='" + ButtonLogo + '\'' +
                ", Notes='" + Notes + '\'' +
                ", DeliveryAddress='" + DeliveryAddress + '\'' +
                ", CustomerDeliveryMobile='" + CustomerDeliveryMobile + '\'' +
                ", MerchantStatusBng='" + MerchantStatusBng + '\'' +
                ", CourierBarQRLink='" + CourierBarQRLink + '\'' +
                ", isNoteOpenFlag=" + isNoteOpenFlag +
                '}';
    }


}
