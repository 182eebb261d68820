/*
 * Stores one size entry of a deal as a Realm object: a size label, five garment measurements,
 * three more dimensions with a dc prefix, and two measurement strings. Each field maps to a stored
 * column, and the getters and setters only read and write those fields.
 */
package com.belrirex.app.ajkerdealseller.database.model;

import io.realm.RealmObject;

public class SizeRealmlist extends RealmObject {
    /**
     * Ties this size row to a deal only by integer id; no Realm relation or index is declared, so
     * finding a deal's sizes means filtering on this value.
     */
    private int dealId;
    private String size;
    private float chest;
    private float length;
    private float shoulder;
    private float coller;
    private float sleeve;
    private float dcLength;
    private float dcWidth;
    private float dcHeight;
    /**
     * Text values kept next to the numeric measurements; nothing here checks or parses them.
     */
    private String measurementSC;
    private String measurementDC;

    /**
     * Realm needs a public no-argument constructor to build instances when it reads rows, so this
     * one must stay even though it sets nothing.
     */
    public SizeRealmlist() {
    }

    /**
     * Arguments follow the field order, and seven floats sit side by side, so swapping two of them
     * still compiles and silently stores the wrong measurement.
     */
    public SizeRealmlist(int dealId, String size, float chest, float length, float shoulder, float coller, float sleeve, float dcLength, float dcWidth,
                         float dcHeight, String measurementSC, String measurementDC) {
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

    @Override
    public String toString() {
        // Lists every stored field; the strings are wrapped in quotes, so a null size prints as
        // size='null'.
        return "SizeRealmlist{" +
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
