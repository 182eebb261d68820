/*
 * Wraps one coupon id for a history request. The no-argument constructor keeps the preset CouponId
 * and the other constructor replaces it. The field has no annotation, so Gson uses the field name
 * as the JSON key.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

public class HistoryRequestBody {

    String CouponId = "549420";

    public HistoryRequestBody() {
    }

    public HistoryRequestBody(String couponId) {

        CouponId = couponId;
    }


    public String getCouponId() {
        return CouponId;
    }

    public void setCouponId(String couponId) {
        CouponId = couponId;
    }
}
