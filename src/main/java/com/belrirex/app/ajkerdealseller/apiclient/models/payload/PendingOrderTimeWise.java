/*
 * Pairs a status text with an order count. Nothing links the count to the text, and the count is 0
 * when absent.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class PendingOrderTimeWise {
   private String StatusText;
   private int OrderCount;

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String statusText) {
        StatusText = statusText;
    }

    public int getOrderCount() {
        return OrderCount;
    }

    public void setOrderCount(int orderCount) {
        OrderCount = orderCount;
    }

    @Override
    public String toString() {
        // StatusText is quoted and OrderCount is printed bare.
        return "PendingOrderTimeWise{" +
                "StatusText='" + StatusText + '\'' +
                ", OrderCount=" + OrderCount +
                '}';
    }
}
