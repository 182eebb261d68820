/*
 * Result of a delivery info creation call: a success flag, a message and a base64 string, shaped
 * like the barcode result but with the key spelled Base64STring.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class CreateDelivaryInfoModel {

    private boolean IsSuccess;
    private String Message;
    private String Base64STring;

    /**
     * This is the only constructor and it takes all three values; unlike the barcode result class,
     * there is no no-argument form.
     */
    public CreateDelivaryInfoModel(boolean isSuccess, String message, String base64String) {
        IsSuccess = isSuccess;
        Message = message;
        Base64STring = base64String;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Accessor names keep the field's STring spelling, so callers must use getBase64STring.
     */
    public String getBase64STring() {
        return Base64STring;
    }

    public void setBase64STring(String base64STring) {
        Base64STring = base64STring;
    }

    @Override
    public String toString() {
        return "CreateDelivaryInfoModel{" +
                "IsSuccess=" + IsSuccess +
                ", Message='" + Message + '\'' +
                ", Base64STring='" + Base64STring + '\'' +
                '}';
    }
}
