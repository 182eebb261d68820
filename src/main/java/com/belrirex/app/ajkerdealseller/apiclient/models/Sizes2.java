/*
 * Carries the same deal size data as Sizes, under the same JSON keys, but without an id, a
 * no-argument constructor or Parcelable support. Its single constructor takes every field, so an
 * instance is always built complete, and setters allow later edits. With no id member, serialising
 * it never emits an Id key.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

import com.google.gson.annotations.SerializedName;

public class Sizes2 {
    /**
     * Links the row to its deal through the JSON key DealId.
     */
    @SerializedName("DealId")
    private int dealId;
    @SerializedName("Size")
    private String size;
    @SerializedName("Chest")
    private float chest;
    @SerializedName("Length")
    private float length;
    @SerializedName("Shoulder")
    private float shoulder;
    @SerializedName("Coller")
    private float coller;
    @SerializedName("Sleeve")
    private float sleeve;

    /**
     * Floats serialised under DcLength, DcWidth and DcHeight; like any Java float field they hold
     * 0 until something sets them.
     */
    @SerializedName("DcLength")
    private float dcLength;
    @SerializedName("DcWidth")
    private float dcWidth;
    @SerializedName("DcHeight")
    private float dcHeight;

    /**
     * Free-form strings; nothing in this class checks or parses them, so null or any text passes
     * through unchanged.
     */
    @SerializedName("MeasurementSC")
    private String measurementSC;
    @SerializedName("MeasurementDC")
    private String measurementDC;

    /**
     * Argument order matches the Sizes twelve-argument constructor, so the same argument list
     * builds either type.
     */
    public Sizes2(int dealId, String size, float chest, float length, float shoulder, float coller, float sleeve, float dcLength, float dcWidth, float dcHeight, String measurementSC, String measurementDC) {
        this.dealId = dealId;
        this.size = size;
        this.chest = chest;
        this.length = length;
        this.shoulder = shoulder;
        this.coller = coller;
        this.sleeve = sleeve;
        this.dcLength = dcLength;
        this.dcWidth = dcWidth;
        this.dcHeight = dcHeight;
        this.measurementSC = measurementSC;
        this.measurementDC = measurementDC;
    }

    public int getDealId() {
        return dealId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public float getChest() {
        return chest;
    }

    public void setChest(float chest) {
        this.chest = chest;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public float getShoulder() {
        return shoulder;
    }

    public void setShoulder(float shoulder) {
        this.shoulder = shoulder;
    }

    public float getColler() {
        return coller;
    }

    public void setColler(float coller) {
        this.coller = coller;
    }

    public float getSleeve() {
        return sleeve;
    }

    public void setSleeve(float sleeve) {
        this.sleeve = sleeve;
    }

    public float getDcLength() {
        return dcLength;
    }

    public void setDcLength(float dcLength) {
        this.dcLength = dcLength;
    }

    public float getDcWidth() {
        return dcWidth;
    }

    public void setDcWidth(float dcWidth) {
        this.dcWidth = dcWidth;
    }

    public float getDcHeight() {
        return dcHeight;
    }

    public void setDcHeight(float dcHeight) {
        this.dcHeight = dcHeight;
    }

    public String getMeasurementSC() {
        return measurementSC;
    }

    public void setMeasurementSC(String measurementSC) {
        this.measurementSC = measurementSC;
    }

    public String getMeasurementDC() {
        return measurementDC;
    }

    public void setMeasurementDC(String measurementDC) {
        this.measurementDC = measurementDC;
    }

    /**
     * Wraps size and the two measurement strings in single quotes, so a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "Sizes2{" +
                "dealId=" + dealId +
                ", size='" + size + '\'' +
                ", chest=" + chest +
                ", length=" + length +
                ", shoulder=" + shoulder +
                ", coller=" + coller +
                ", sleeve=" + sleeve +
                ", dcLength=" + dcLength +
                ", dcWidth=" + dcWidth +
                ", dcHeight=" + dcHeight +
                ", measurementSC='" + measurementSC + '\'' +
                ", measurementDC='" + measurementDC + '\'' +
                '}';
    }
}
