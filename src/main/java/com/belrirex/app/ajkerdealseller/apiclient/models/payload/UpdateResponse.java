/*
 * Result of an update call: a success flag and a message. With no explicit constructor, a new
 * instance holds false and null until the setters or Gson fill it.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class UpdateResponse {
    private boolean IsSuccess;
    private String Message;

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

    @Override
    public String toString() {
        return "UpdateResponse{" +
                "IsSuccess=" + IsSuccess +
                ", Message='" + Message + '\'' +
                '}';
    }
}
