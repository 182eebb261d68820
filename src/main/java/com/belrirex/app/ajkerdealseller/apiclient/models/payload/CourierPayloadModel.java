/*
 * Read-only courier record bound to the keys CourierName, ContactNo and CourierId, with getters
 * but no setters.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class CourierPayloadModel {

    @SerializedName("CourierName")
    private String mCourierName;
    @SerializedName("ContactNo")
    private String mContactNo;
    @SerializedName("CourierId")
    private int mCourierId;

    /**
     * Arguments come as id, name, contact, unlike the field declaration order; JSON binding goes
     * by key, so this order matters only to direct callers.
     */
    public CourierPayloadModel(int courierId, String courierName, String contactNo) {
        mCourierId = courierId;
        mCourierName = courierName;
        mContactNo = contactNo;
    }

    public int getmCourierId() {
        return mCourierId;
    }

    public String getmCourierName() {
        return mCourierName;
    }
    public String getmContactNo() {
        return mContactNo;
    }

    @Override
    public String toString() {
        return "CourierPayloadModel{" +
                "mCourierId=" + mCourierId +
                ", mCourierName='" + mCourierName + '\'' +
                ", mContactNo='" + mContactNo + '\'' +
                '}';
    }
}
