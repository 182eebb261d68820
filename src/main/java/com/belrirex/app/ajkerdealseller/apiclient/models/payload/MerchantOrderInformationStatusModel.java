/*
 * Holds one set of merchant order status values that Gson fills from JSON. Each key named in a
 * @SerializedName annotation goes into the matching private String field, and the last two fields,
 * which have no annotation, are read under their own field names. Gson writes the fields directly
 * by reflection, so the getters and setters serve only the app's own code and do no checking. Any
 * key missing from the JSON leaves its field null. MerchantOrderTrackInfoModel holds one of these
 * as a field and prints it through this class's toString.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class MerchantOrderInformationStatusModel {

    /**
     * The JSON key that must match is the annotation value, not the field name, so renaming a
     * field here is harmless while editing an annotation changes what is read. Every field is
     * typed String, so a JSON number sent under one of these keys is kept as its text.
     */
    @SerializedName("TotalOrderListViaBelrirexDelivery")
    private String totalOrderListViaBelrirexDelivery;
    @SerializedName("ProductInCourierStatus")
    private String productInCourierStatus;
    @SerializedName("ProductNotInCourierStatus")
    private String productNotInCourierStatus;
    @SerializedName("PaymentSuccessStatus")
    private String paymentSuccessStatus;
    @SerializedName("PaymentInProcessStatus")
    private String paymentInProcessStatus;
    @SerializedName("PaymentReadyStatus")
    private String paymentReadyStatus;
    @SerializedName("PaymentInCourierStatus")
    private String paymentInCourierStatus;
    @SerializedName("MerchantProductInBelrirexToRefundStatus")
    private String merchantProductInBelrirexToRefundStatus;
    @SerializedName("MerchantProductReturnToMerchantStatus")
    private String merchantProductReturnToMerchantStatus;

    @SerializedName("ReturnProductAcceptByMerchantStatus")
    private String returnProductAcceptByMerchantStatus;
    @SerializedName("ReturnProductNotAcceptByMerchantStatus")
    private String returnProductNotAcceptByMerchantStatus;
    /**
     * Without an annotation, Gson's default naming reads the key spelled exactly
     * ProductComplainStaus, capital first letter included, so renaming this field changes the JSON
     * key it is filled from.
     */
    private String ProductComplainStaus;
    /**
     * Likewise read from the key OthersStatus exactly as the field is spelled.
     */
    private String OthersStatus;

    public String getTotalOrderListViaBelrirexDelivery() {
        return totalOrderListViaBelrirexDelivery;
    }

    public void setTotalOrderListViaBelrirexDelivery(String totalOrderListViaBelrirexDelivery) {
        this.totalOrderListViaBelrirexDelivery = totalOrderListViaBelrirexDelivery;
    }

    public String getProductInCourierStatus() {
        return productInCourierStatus;
    }

    public void setProductInCourierStatus(String productInCourierStatus) {
        this.productInCourierStatus = productInCourierStatus;
    }

    public String getProductNotInCourierStatus() {
        return productNotInCourierStatus;
    }

    public void setProductNotInCourierStatus(String productNotInCourierStatus) {
        this.productNotInCourierStatus = productNotInCourierStatus;
    }

    public String getPaymentSuccessStatus() {
        return paymentSuccessStatus;
    }

    public void setPaymentSuccessStatus(String paymentSuccessStatus) {
        this.paymentSuccessStatus = paymentSuccessStatus;
    }

    public String getPaymentInProcessStatus() {
        return paymentInProcessStatus;
    }

    public void setPaymentInProcessStatus(String paymentInProcessStatus) {
        this.paymentInProcessStatus = paymentInProcessStatus;
    }

    public String getPaymentReadyStatus() {
        return paymentReadyStatus;
    }

    public void setPaymentReadyStatus(String paymentReadyStatus) {
        this.paymentReadyStatus = paymentReadyStatus;
    }

    public String getPaymentInCourierStatus() {
        return paymentInCourierStatus;
    }

    public void setPaymentInCourierStatus(String paymentInCourierStatus) {
        this.paymentInCourierStatus = paymentInCourierStatus;
    }

    public String getMerchantProductInBelrirexToRefundStatus() {
        return merchantProductInBelrirexToRefundStatus;
    }

    public void setMerchantProductInBelrirexToRefundStatus(String merchantProductInBelrirexToRefundStatus) {
        this.merchantProductInBelrirexToRefundStatus = merchantProductInBelrirexToRefundStatus;
    }

    public String getMerchantProductReturnToMerchantStatus() {
        return merchantProductReturnToMerchantStatus;
    }

    public void setMerchantProductReturnToMerchantStatus(String merchantProductReturnToMerchantStatus) {
        this.merchantProductReturnToMerchantStatus = merchantProductReturnToMerchantStatus;
    }

    public String getReturnProductAcceptByMerchantStatus() {
        return returnProductAcceptByMerchantStatus;
    }

    public void setReturnProductAcceptByMerchantStatus(String returnProductAcceptByMerchantStatus) {
        this.returnProductAcceptByMerchantStatus = returnProductAcceptByMerchantStatus;
    }

    public String getReturnProductNotAcceptByMerchantStatus() {
        return returnProductNotAcceptByMerchantStatus;
    }

    public void setReturnProductNotAcceptByMerchantStatus(String returnProductNotAcceptByMerchantStatus) {
        this.returnProductNotAcceptByMerchantStatus = returnProductNotAcceptByMerchantStatus;
    }

    public String getProductComplainStaus() {
        return ProductComplainStaus;
    }

    /**
     * The parameter starts lowercase and the field uppercase, so this plain assignment reaches the
     * field without needing this; giving both the same spelling would turn it into a
     * self-assignment of the parameter.
     */
    public void setProductComplainStaus(String productComplainStaus) {
        ProductComplainStaus = productComplainStaus;
    }

    public String getOthersStatus() {
        return OthersStatus;
    }

    public void setOthersStatus(String othersStatus) {
        OthersStatus = othersStatus;
    }

    @Override
    public String toString() {
        // Builds a one-line dump with each value wrapped in single quotes. A null field prints as
        // 'null' inside the quotes, so a key absent from the JSON and the literal text null look
        // the same in the output.
        return "MerchantOrderInformationStatusModel{" +
                "totalOrderListViaBelrirexDelivery='" + totalOrderListViaBelrirexDelivery + '\'' +
                ", productInCourierStatus='" + productInCourierStatus + '\'' +
                ", productNotInCourierStatus='" + productNotInCourierStatus + '\'' +
                ", paymentSuccessStatus='" + paymentSuccessStatus + '\'' +
                ", paymentInProcessStatus='" + paymentInProcessStatus + '\'' +
                ", paymentReadyStatus='" + paymentReadyStatus + '\'' +
                ", paymentInCourierStatus='" + paymentInCourierStatus + '\'' +
                ", merchantProductInBelrirexToRefundStatus='" + merchantProductInBelrirexToRefundStatus + '\'' +
                ", merchantProductReturnToMerchantStatus='" + merchantProductReturnToMerchantStatus + '\'' +
                ", returnProductAcceptByMerchantStatus='" + returnProductAcceptByMerchantStatus + '\'' +
                ", returnProductNotAcceptByMerchantStatus='" + returnProductNotAcceptByMerchantStatus + '\'' +
                ", ProductComplainStaus='" + ProductComplainStaus + '\'' +
                ", OthersStatus='" + OthersStatus + '\'' +
                '}';
    }
}
