/*
 * Generic response envelope whose Data holds a DataModel of the caller's type parameter, alongside
 * a message code, a message text, a tracking flag and a total count.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class ProductsThumbnailModel<T> {
    private int MessageCode;
    private int TotalCount;
    private String MessageText;
    private boolean DatabseTracking;
    /**
     * Erasure removes T at run time, so Gson can bind it only when given the full parameterised
     * type, for example through a TypeToken.
     */
    private DataModel<T> Data;

    public int getMessageCode() {
        return MessageCode;
    }

    public void setMessageCode(int messageCode) {
        MessageCode = messageCode;
    }

    /**
     * TotalCount has no setter, so outside deserialisation it keeps 0.
     */
    public int getTotalCount() {
        return TotalCount;
    }

    public String getMessageText() {
        return MessageText;
    }

    public void setMessageText(String messageText) {
        MessageText = messageText;
    }

    public DataModel<T> getData() {
        return Data;
    }

    public void setData(DataModel<T> data)
    {
        Data = data;
    }

    @Override
    public String toString() {
        // Omits TotalCount and DatabseTracking, and labels Data as TokenData.
        return "ProductsThumbnailModel{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", TokenData=" + Data +
                '}';
    }
}
