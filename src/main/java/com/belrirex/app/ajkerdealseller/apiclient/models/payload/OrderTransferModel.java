/*
 * Top-level envelope for a transfer response: a message code and text, a tracking flag, and the
 * Data page that holds the entries.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class OrderTransferModel {

    private int MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    /**
     * Null when the payload has no Data, so callers should check it before reaching the entries.
     */
    private OrderTransferMainDataModel Data;

    public int getMessageCode() {
        return MessageCode;
    }

    public void setMessageCode(int messageCode) {
        MessageCode = messageCode;
    }

    public String getMessageText() {
        return MessageText;
    }

    public void setMessageText(String messageText) {
        MessageText = messageText;
    }

    public boolean isDatabseTracking() {
        return DatabseTracking;
    }

    public void setDatabseTracking(boolean databseTracking) {
        DatabseTracking = databseTracking;
    }

    public OrderTransferMainDataModel getData() {
        return Data;
    }

    public void setData(OrderTransferMainDataModel data) {
        Data = data;
    }

    @Override
    public String toString() {
        // Prints the Data object under the label TokenData rather than Data.
        return "OrderTransferModel{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", TokenData=" + Data +
                '}';
    }
}
