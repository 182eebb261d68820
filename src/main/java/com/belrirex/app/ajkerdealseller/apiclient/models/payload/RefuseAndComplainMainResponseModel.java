/*
 * Envelope for a list response: a message code and text, a tracking flag, a total count and the
 * RefuseAndComplainOrderDetailsResponse rows held in Data.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import java.util.List;

public class RefuseAndComplainMainResponseModel {

    private String MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    /**
     * TotalCount is stored apart from Data's size and the code never compares them, so a response
     * can report 50 while Data holds 10 rows.
     */
    private int TotalCount;
    private List<RefuseAndComplainOrderDetailsResponse> Data;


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

    public List<RefuseAndComplainOrderDetailsResponse> getData() {
        return Data;
    }

    public void setData(List<RefuseAndComplainOrderDetailsResponse> data) {
        Data = data;
    }

    @Override
    public String toString() {
        // The list is printed under the label TokenData, so log lines show the rows with that name
        // rather than Data.
        return "RefuseAndComplainMainResponseModel{" +
                "MessageCode='" + MessageCode + '\'' +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", TotalCount=" + TotalCount +
                ", TokenData=" + Data +
                '}';
    }
}
