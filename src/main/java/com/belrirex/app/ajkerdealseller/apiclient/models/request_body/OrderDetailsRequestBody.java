/*
 * Carries the filter for an order-details request: a profile id, a from/to date pair kept as plain
 * strings, and a delivery value also kept as a string. Each field's JSON key is fixed by its
 * @SerializedName, so renaming a Java field leaves the wire format alone, but editing an
 * annotation value changes it.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class OrderDetailsRequestBody {
    @SerializedName("ProfileId")
    private int ProfileId;

    @SerializedName("FromDate")
    private String FromDate;

    @SerializedName("ToDate")
    private String ToDate;

    @SerializedName("BelrirexViaDelivery")
    private String BelrirexViaDelivery;

    /**
     * Leaves ProfileId at 0 and the three strings null until the setters run; Gson by default
     * drops null fields when serializing.
     */
    public OrderDetailsRequestBody() {
    }

    /**
     * No date format is checked here; whatever text is passed is sent as is.
     */
    public OrderDetailsRequestBody(int profileId, String fromDate, String toDate, String belrirexViaDelivery) {
        ProfileId = profileId;
        FromDate = fromDate;
        ToDate = toDate;
        BelrirexViaDelivery = belrirexViaDelivery;
    }

    public int getProfileId() {
        return ProfileId;
    }

    public void setProfileId(int profileId) {
        ProfileId = profileId;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getBelrirexViaDelivery() {
        return BelrirexViaDelivery;
    }

    public void setBelrirexViaDelivery(String belrirexViaDelivery) {
        BelrirexViaDelivery = belrirexViaDelivery;
    }

    @Override
    public String toString() {
        return "OrderDetailsRequestBody{" +
                "ProfileId=" + ProfileId +
                ", FromDate='" + FromDate + '\'' +
                ", ToDate='" + ToDate + '\'' +
                ", BelrirexViaDelivery='" + BelrirexViaDelivery + '\'' +
                '}';
    }
}
