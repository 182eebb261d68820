/*
 * Outer envelope of a count response: a message code and text, a tracking flag and the
 * AllCountDataResponse payload in Data.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class AllCountMainResponseModel {

    private String MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    /**
     * Stays null when the payload is absent, so callers must check getData before reaching Count
     * or Response.
     */
    private AllCountDataResponse Data;

    public String getMessageCode() {
        return MessageCode;
    }

    public void setMessageCode(String MessageCode) {
        this.MessageCode = MessageCode;
    }

    public String getMessageText() {
        return MessageText;
    }

    public void setMessageText(String MessageText) {
        this.MessageText = MessageText;
    }

    public boolean isDatabseTracking() {
        return DatabseTracking;
    }

    public void setDatabseTracking(boolean DatabseTracking) {
        this.DatabseTracking = DatabseTracking;
    }

    public AllCountDataResponse getData() {
        return Data;
    }

    public void setData(AllCountDataResponse Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        return "AllCountMainResponseModel{" +
                "MessageCode='" + MessageCode + '\'' +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", TokenData=" + Data +
                '}';
    }
}
