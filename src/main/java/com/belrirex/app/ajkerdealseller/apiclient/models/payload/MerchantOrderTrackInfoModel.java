/*
 * Top-level Gson target that gathers a merchant's order tracking data into one object: six
 * annotated nested sections plus two unannotated ones. Gson builds each nested object from the
 * JSON object under its key and assigns the fields directly, so the getters and setters only
 * return or replace the reference. A section that is absent or sent as null stays null, so callers
 * must check each getter's result before reading into it. toString joins the nested objects' own
 * toString output into one line.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class MerchantOrderTrackInfoModel {

    /**
     * Each key must hold a nested JSON object. A plain string or array under one of these keys
     * makes Gson fail the whole parse rather than skip that section.
     */
    @SerializedName("MerchantOrderInformationStatus")
    private MerchantOrderInformationStatusModel merchantOrderInformationStatus;
    @SerializedName("ProductInformationToMerchant")
    private ProductInformationToMerchantModel productInformationToMerchant;
    @SerializedName("ProductDeliveryProcess")
    private ProductDeliveryProcessModel productDeliveryProcess;
    @SerializedName("ProductPaymentProcess")
    private ProductPaymentProcessModel productPaymentProcess;
    @SerializedName("ProductReturnProcess")
    private ProductReturnProcessModel productReturnProcess;
    @SerializedName("MerchantOrderResponseText")
    private MerchantOrderResponseTextModel merchantOrderResponseText;

    /**
     * Unannotated, so Gson's default naming reads the key MerchantProductInComplainResponseModel,
     * which follows the field name and not the type name. Renaming this field changes the key it
     * is filled from.
     */
    private MerchantProductInComplainResponse MerchantProductInComplainResponseModel;
    /**
     * Read in the same way from the key MerchantTotalProductOthersStatusResponse, spelled exactly
     * as the field.
     */
    private MerchantTotalProductOthersStatus MerchantTotalProductOthersStatusResponse;

    public MerchantOrderInformationStatusModel getMerchantOrderInformationStatus() {
        return merchantOrderInformationStatus;
    }

    public void setMerchantOrderInformationStatus(MerchantOrderInformationStatusModel merchantOrderInformationStatus) {
        this.merchantOrderInformationStatus = merchantOrderInformationStatus;
    }

    public ProductInformationToMerchantModel getProductInformationToMerchant() {
        return productInformationToMerchant;
    }

    public void setProductInformationToMerchant(ProductInformationToMerchantModel productInformationToMerchant) {
        this.productInformationToMerchant = productInformationToMerchant;
    }

    public ProductDeliveryProcessModel getProductDeliveryProcess() {
        return productDeliveryProcess;
    }

    public void setProductDeliveryProcess(ProductDeliveryProcessModel productDeliveryProcess) {
        this.productDeliveryProcess = productDeliveryProcess;
    }

    public ProductPaymentProcessModel getProductPaymentProcess() {
        return productPaymentProcess;
    }

    public void setProductPaymentProcess(ProductPaymentProcessModel productPaymentProcess) {
        this.productPaymentProcess = productPaymentProcess;
    }

    public ProductReturnProcessModel getProductReturnProcess() {
        return productReturnProcess;
    }

    public void setProductReturnProcess(ProductReturnProcessModel productReturnProcess) {
        this.productReturnProcess = productReturnProcess;
    }

    public MerchantOrderResponseTextModel getMerchantOrderResponseText() {
        return merchantOrderResponseText;
    }

    public void setMerchantOrderResponseText(MerchantOrderResponseTextModel merchantOrderResponseText) {
        this.merchantOrderResponseText = merchantOrderResponseText;
    }

    public MerchantProductInComplainResponse getMerchantProductInComplainResponseModel() {
        return MerchantProductInComplainResponseModel;
    }

    public void setMerchantProductInComplainResponseModel(MerchantProductInComplainResponse merchantProductInComplainResponseModel) {
        MerchantProductInComplainResponseModel = merchantProductInComplainResponseModel;
    }

    public MerchantTotalProductOthersStatus getMerchantTotalProductOthersStatusResponse() {
        return MerchantTotalProductOthersStatusResponse;
    }

    public void setMerchantTotalProductOthersStatusResponse(MerchantTotalProductOthersStatus merchantTotalProductOthersStatusResponse) {
        MerchantTotalProductOthersStatusResponse = merchantTotalProductOthersStatusResponse;
    }

    /**
     * The concatenation calls each section's toString, so a null section prints as null.
     * MerchantOrderResponseTextModel has no toString override, so that section prints as its class
     * name and hash code.
     */
    @Override
    public String toString() {
        return "MerchantOrderTrackInfoModel{" +
                "merchantOrderInformationStatus=" + merchantOrderInformationStatus +
                ", productInformationToMerchant=" + productInformationToMerchant +
                ", productDeliveryProcess=" + productDeliveryProcess +
                ", productPaymentProcess=" + productPaymentProcess +
                ", productReturnProcess=" + productReturnProcess +
                ", merchantOrderResponseText=" + merchantOrderResponseText +
                ", MerchantProductInComplainResponseModel=" + MerchantProductInComplainResponseModel +
                ", MerchantTotalProductOthersStatusResponse=" + MerchantTotalProductOthersStatusResponse +
                '}';
    }
}
