/*
 * Result of a barcode creation call: a success flag, a message and a base64 string payload.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class CreateBarCodeForPaperFlyModel {

    private boolean IsSuccess;
    private String Message;
    private String base64string;

    /**
     * Leaves the flag false and both strings null until setters or deserialisation fill them.
     */
    public CreateBarCodeForPaperFlyModel() {
    }

    public CreateBarCodeForPaperFlyModel(boolean isSuccess, String message, String base64string) {
        IsSuccess = isSuccess;
        Message = message;
        this.base64string = base64string;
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

    public String getBase64string() {
        return base64string;
    }

    public void setBase64string(String base64string) {
        this.base64string = base64string;
    }

    @Override
    public String toString() {
        return "CreateBarCodeForPaperFlyModel{" +
                "IsSuccess=" + IsSuccess +
                ", Message='" + Message + '\'' +
                ", base64string='" + base64string + '\'' +
                '}';
    }
}
