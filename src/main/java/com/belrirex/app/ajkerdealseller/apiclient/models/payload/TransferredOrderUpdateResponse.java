package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

/**
 * Reply of POST /api/MerchantOrderTransfer/MerchantAcceptRejectOrder: Data is 1 when the order was
 * updated.
 */
public class TransferredOrderUpdateResponse {

    private int MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    private int Data;

    public int getMessageCode() {
        return MessageCode;
    }

    public String getMessageText() {
        return MessageText;
    }

    public int getData() {
        return Data;
    }
}
