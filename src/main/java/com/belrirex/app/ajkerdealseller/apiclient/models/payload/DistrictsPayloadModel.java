/*
 * Holds one district entry as Gson reads it from JSON, each field bound to the key in its
 * @SerializedName, with read-only getters and a toString for logging.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class DistrictsPayloadModel {
    @SerializedName("DistrictId")
    private int mDistrictId;

    @SerializedName("District")
    private String mDistrict;

    /**
     * Read as a whole JSON number, whereas DealsfeedPayloadModel keeps the same key as a String. A
     * fractional charge that class would accept therefore makes the parse of this one fail.
     */
    @SerializedName("DeliveryCharge")
    private int mDeliveryCharge;

    @SerializedName("DistrictBng")
    private String mDistrictBng;

    /**
     * An int flag, not a boolean, so a JSON true or false here fails the parse.
     */
    @SerializedName("IsAdvPaymentActive")
    private int mIsAdvPaymentActive;

    public DistrictsPayloadModel(int mDistrictId, String mDistrict, int mDeliveryCharge, String mDistrictBng, int mIsAdvPaymentActive) {
        this.mDistrictId = mDistrictId;
        this.mDistrict = mDistrict;
        this.mDeliveryCharge = mDeliveryCharge;
        this.mDistrictBng = mDistrictBng;
        this.mIsAdvPaymentActive = mIsAdvPaymentActive;
    }

    public int getmDistrictId() {
        return mDistrictId;
    }

    public String getmDistrict() {
        return mDistrict;
    }

    public int getmDeliveryCharge() {
        return mDeliveryCharge;
    }

    public String getmDistrictBng() {
        return mDistrictBng;
    }

    public int getmIsAdvPaymentActive() {
        return mIsAdvPaymentActive;
    }

    @Override
    public String toString() {
        return "DistrictsPayloadModel{" +
                "mDistrictId=" + mDistrictId +
                ", mDistrict='" + mDistrict + '\'' +
                ", mDeliveryCharge=" + mDeliveryCharge +
                ", mDistrictBng='" + mDistrictBng + '\'' +
                ", mIsAdvPaymentActive=" + mIsAdvPaymentActive +
                '}';
    }
}
