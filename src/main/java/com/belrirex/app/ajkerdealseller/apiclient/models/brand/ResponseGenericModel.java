package com.belrirex.app.ajkerdealseller.apiclient.models.brand;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's usual envelope with a typed Data. Gson builds Data as T from the declared Call type.
 */
public class ResponseGenericModel<T> {

    @SerializedName("MessageCode")
    @Expose
    private int messageCode;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    @SerializedName("DatabseTracking")
    @Expose
    private boolean databseTracking;
    @SerializedName("Data")
    @Expose
    private T data;

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public boolean getDatabseTracking() {
        return databseTracking;
    }

    public T getData() {
        return data;
    }
}
