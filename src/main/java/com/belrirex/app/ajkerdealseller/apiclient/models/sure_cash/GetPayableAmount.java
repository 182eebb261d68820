package com.belrirex.app.ajkerdealseller.apiclient.models.sure_cash;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /Payment/GetPayableAmount/{merchantId}: MessageCode 200 when Data holds the amount
 * the seller may ask for and whether asking is open now.
 */
public class GetPayableAmount {

    @SerializedName("MessageCode")
    private int messageCode;

    @SerializedName("MessageText")
    private String messageText;

    @SerializedName("Data")
    private PayableData data;

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public PayableData getData() {
        return data;
    }

    public static class PayableData {

        @SerializedName("PayableAmount")
        private int payableAmount;

        @SerializedName("IsPayableAmount")
        private boolean isPayableAmount;

        public int getPayableAmount() {
            return payableAmount;
        }

        public boolean isPayableAmount() {
            return isPayableAmount;
        }
    }
}
