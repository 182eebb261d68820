/*
 * Carries a boolean status with two message Strings, set together by the three-argument
 * constructor or one at a time by the setters; nothing links the status to either message.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

public class PaymentRequestModel {

    /**
     * A primitive boolean, so isStatus returns true or false and never null, while both messages
     * may be null.
     */
    private boolean Status;
    private String Message;
    private String MessageBng;

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getMessageBng() {
        return MessageBng;
    }

    public void setMessageBng(String messageBng) {
        MessageBng = messageBng;
    }

    public PaymentRequestModel(boolean status, String message, String messageBng) {
        Status = status;
        Message = message;
        MessageBng = messageBng;
    }

    @Override
    public String toString() {
        return "PaymentRequestModel{" +
                "Status=" + Status +
                ", Message='" + Message + '\'' +
                ", MessageBng='" + MessageBng + '\'' +
                '}';
    }
}
