/*
 * Holds a single Count that is set at construction and can be changed through the setter.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class OrderUpdatePayloadModel {
    int Count;

    public OrderUpdatePayloadModel(int count) {
        Count = count;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
