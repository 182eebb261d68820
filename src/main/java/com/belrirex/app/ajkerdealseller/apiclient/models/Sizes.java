/*
 * Holds one size row of a deal: a size label, five garment measurements, three dc dimensions and
 * two measurement strings, each bound to a capitalised JSON key through @SerializedName. Instances
 * come from JSON through those keys or from the two constructors, and can be passed between
 * Android components as a Parcelable. writeToParcel and the private Parcel constructor form a pair
 * that must keep the same field order. id takes part in JSON, toString and its accessors but not
 * in the parcel.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Sizes implements Parcelable {
    /**
     * JSON key Id. The twelve-argument constructor and the parcel path both leave this field at
     * its default of 0.
     */
    @SerializedName("Id")
    private int id;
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

    @SerializedName("DcLength")
    private float dcLength;
    @SerializedName("DcWidth")
    private float dcWidth;
    @SerializedName("DcHeight")
    private float dcHeight;

    @SerializedName("MeasurementSC")
    private String measurementSC;
    @SerializedName("MeasurementDC")
    private String measurementDC;

    /**
     * Leaves every number at 0 and every string at null, for callers that fill the object through
     * setters or deserialisation.
     */
    public Sizes() {
    }

    public Sizes(int id, int dealId, String size, float chest, float length, float shoulder, float coller, float sleeve, float dcLength, float dcWidth, float dcHeight, String measurementSC, String measurementDC) {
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
     * Sets the same fields as the full constructor except id, which stays 0.
     */
    public Sizes(int dealId, String size, float chest, float length, float shoulder, float coller, float sleeve, float dcLength, float dcWidth, float dcHeight, String measurementSC, String measurementDC) {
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
     * Reads fields in exactly the order writeToParcel writes them: an int, a string, eight floats,
     * then two strings. Changing a field on one side without the other shifts every later read, so
     * values land in the wrong fields. id is not read, so an unparcelled copy has id 0 whatever
     * the original held.
     */
    private Sizes(Parcel in) {
        dealId = in.readInt();
        size = in.readString();
        chest = in.readFloat();
        length = in.readFloat();
        shoulder = in.readFloat();
        coller = in.readFloat();
        sleeve = in.readFloat();
        dcLength = in.readFloat();
        dcWidth = in.readFloat();
        dcHeight = in.readFloat();
        measurementSC = in.readString();
        measurementDC = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString accept null, so a null size or measurement string comes back
        // as null.
        dest.writeInt(dealId);
        dest.writeString(size);
        dest.writeFloat(chest);
        dest.writeFloat(length);
        dest.writeFloat(shoulder);
        dest.writeFloat(coller);
        dest.writeFloat(sleeve);
        dest.writeFloat(dcLength);
        dest.writeFloat(dcWidth);
        dest.writeFloat(dcHeight);
        dest.writeString(measurementSC);
        dest.writeString(measurementDC);
    }

    /**
     * Android looks up this static CREATOR field to rebuild Sizes objects and arrays from a
     * Parcel.
     */
    public static final Creator<Sizes> CREATOR = new Creator<Sizes>() {
        @Override
        public Sizes createFromParcel(Parcel in) {
            return new Sizes(in);
        }

        @Override
        public Sizes[] newArray(int size) {
            // Returns an array of nulls of the requested length; the framework fills the slots.
            return new Sizes[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDealId() {
        return dealId;
    }

    public String getSize() {
        return size;
    }

    public float getChest() {
        return chest;
    }

    public float getLength() {
        return length;
    }

    public float getShoulder() {
        return shoulder;
    }

    public float getColler() {
        return coller;
    }

    public float getSleeve() {
        return sleeve;
    }

    public float getDcLength() {
        return dcLength;
    }

    public float getDcWidth() {
        return dcWidth;
    }

    public float getDcHeight() {
        return dcHeight;
    }

    public String getMeasurementSC() {
        return measurementSC;
    }

    public String getMeasurementDC() {
        return measurementDC;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setChest(float chest) {
        this.chest = chest;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public void setShoulder(float shoulder) {
        this.shoulder = shoulder;
    }

    public void setColler(float coller) {
        this.coller = coller;
    }

    public void setSleeve(float sleeve) {
        this.sleeve = sleeve;
    }

    public void setDcLength(float dcLength) {
        this.dcLength = dcLength;
    }

    public void setDcWidth(float dcWidth) {
        this.dcWidth = dcWidth;
    }

    public void setDcHeight(float dcHeight) {
        this.dcHeight = dcHeight;
    }

    public void setMeasurementSC(String measurementSC) {
        this.measurementSC = measurementSC;
    }

    public void setMeasurementDC(String measurementDC) {
        this.measurementDC = measurementDC;
    }

    @Override
    public String toString() {
        return "Sizes{" +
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

    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no special objects such as file descriptors.
        return 0;
    }
}
