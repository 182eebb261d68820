/*
 * Holds one row of a deal's size chart: a size label, five body measurements, three Dc dimensions
 * and two measurement strings, each bound to a JSON key by SerializedName. It is a mutable bean
 * with a getter and setter per field. It does no unit conversion or validation of its own.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class SizeChart {

    @SerializedName("Id")
    private int id;
    @SerializedName("DealId")
    private int dealId;
    @SerializedName("Size")
    private String size;
    /**
     * Measurements are floats, which keep about seven significant digits; 38.5 is stored exactly,
     * while 38.1 is kept as the nearest float and Float.toString still prints it as 38.1.
     */
    @SerializedName("Chest")
    private float chest;
    @SerializedName("Length")
    private float length;
    @SerializedName("Shoulder")
    private float shoulder;
    /**
     * The key Coller is matched letter for letter, so the JSON must use this exact spelling for
     * the value to arrive.
     */
    @SerializedName("Coller")
    private float coller;
    @SerializedName("Sleeve")
    private float sleeve;
    @SerializedName("DcLength")
    private float dcLength;
    @SerializedName("DcWidth")
    private float dcWidth;
    @SerializedName("DcHeight")
    private float dcHeight;
    /**
     * measurementSC and measurementDC are free strings, and nothing here ties them to the numeric
     * fields.
     */
    @SerializedName("MeasurementSC")
    private String measurementSC;
    @SerializedName("MeasurementDC")
    private String measurementDC;

    /**
     * Takes all thirteen values in field order; with eight floats side by side, swapping two of
     * them compiles without complaint.
     */
    public SizeChart(int id, int dealId, String size, float chest, float length, float shoulder, float coller, float sleeve, float dcLength, float dcWidth, float dcHeight, String measurementSC, String measurementDC) {
        this.id = id;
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

    /**
     * The empty constructor leaves numbers at 0 and strings null, so a chart built this way and
     * never filled reports 0.0 for every measurement.
     */
    public SizeChart() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    @Override
    public String toString() {
        // Float fields print through Float.toString, so a whole value such as 40 shows as 40.0.
        return "SizeChart{" +
                "id=" + id +
                ", dealId=" + dealId +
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
