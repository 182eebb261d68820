/*
 * Holds one location as an area id plus two location strings, filled by Gson from the keys AreaId,
 * Location and LocationBng; with no setters, values come only from the constructor or from Gson
 * writing the fields.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class LocationPayloadModel {

    /**
     * The JSON key comes from the annotation, so the m-prefixed field can be renamed without
     * effect, but the annotation string must match the incoming key.
     */
    @SerializedName("AreaId")
    private int mAreaId;
    @SerializedName("Location")
    private String mLocation;
    @SerializedName("LocationBng")
    private String mLocationBng;

    public LocationPayloadModel(int areaId, String location, String locationBng) {
        this.mAreaId = areaId;
        this.mLocation = location;
        this.mLocationBng = locationBng;
    }

    public int getmAreaId() {
        return mAreaId;
    }

    public String getmLocation() {
        return mLocation;
    }

    public String getmLocationBng() {
        return mLocationBng;
    }

    @Override
    public String toString() {
        return "LocationPayloadModel{" +
                "mAreaId=" + mAreaId +
                ", mLocation='" + mLocation + '\'' +
                ", mLocationBng='" + mLocationBng + '\'' +
                '}';
    }
}
