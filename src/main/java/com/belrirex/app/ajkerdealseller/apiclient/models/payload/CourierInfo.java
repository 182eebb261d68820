/*
 * Identifies a courier by id, number and name, with getters, setters and a toString over all
 * three.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class CourierInfo{

    private int CourierId;
    private String CourierNumber;
    private String CourierName;

    public int getCourierId() {
        return CourierId;
    }

    public void setCourierId(int CourierId) {
        this.CourierId = CourierId;
    }

    public String getCourierNumber() {
        return CourierNumber;
    }

    public void setCourierNumber(String CourierNumber) {
        this.CourierNumber = CourierNumber;
    }

    public String getCourierName() {
        return CourierName;
    }

    public void setCourierName(String CourierName) {
        this.CourierName = CourierName;
    }

    @Override
    public String toString() {
        return "CourierInfo{" +
                "CourierId=" + CourierId +
                ", CourierNumber='" + CourierNumber + '\'' +
                ", CourierName='" + CourierName + '\'' +
                '}';
    }
}
