/*
 * Envelope for review details, shaped like RefuseAndComplainMainResponseModel: message code and
 * text, a tracking flag, a total count and a Data list of ReviewDetailsPayloadModel rows.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import java.util.List;

public class ReviewDetailsMainModel {
    private String MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    private int TotalCount;
    private List<ReviewDetailsPayloadModel> Data;


    public String getMessageCode() {
        return MessageCode;
    }

    public void setMessageCode(String messageCode) {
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

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    /**
     * Returns the stored list itself, which is null until set, so callers must handle null before
     * iterating; changes made through it are seen by every holder.
     */
    public List<ReviewDetailsPayloadModel> getData() {
        return Data;
    }

    public void setData(List<ReviewDetailsPayloadModel> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return "ReviewDetailsMainModel{" +
                "MessageCode='" + MessageCode + '\'' +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", TotalCount=" + TotalCount +
                ", TokenData=" + Data +
                '}';
    }
}
