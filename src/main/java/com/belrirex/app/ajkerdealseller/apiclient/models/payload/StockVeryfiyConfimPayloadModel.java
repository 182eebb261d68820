/*
 * Wraps a single count, kept as a String and set by the constructor or setCount.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class StockVeryfiyConfimPayloadModel {

    String Count;

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public StockVeryfiyConfimPayloadModel(String count) {
        Count = count;
    }
}
