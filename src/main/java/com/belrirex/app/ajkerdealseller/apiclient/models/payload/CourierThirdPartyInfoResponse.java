/*
 * Holds one courier link string and implements Serializable, so the whole object can travel as a
 * Serializable extra.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import java.io.Serializable;

public class CourierThirdPartyInfoResponse implements Serializable{

    private String CourierLink;

    public String getCourierLink() {
        return CourierLink;
    }

    public void setCourierLink(String CourierLink) {
        this.CourierLink = CourierLink;
    }

    @Override
    public String toString() {
        return "CourierThirdPartyInfoResponse{" +
                "CourierLink='" + CourierLink + '\'' +
                '}';
    }
}
