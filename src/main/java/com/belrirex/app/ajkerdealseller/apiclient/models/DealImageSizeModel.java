/*
 * Carries the height and width of a big and a small deal image as four ints and makes them
 * Parcelable, so they can travel inside an Intent or a Bundle. writeToParcel writes the four
 * values in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Any field added or moved must change both places together, or the values land
 * in the wrong fields.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DealImageSizeModel implements Parcelable {

    private int bigImageHeight;
    private int bigImageWidth;
    private int smallImageHeight;
    private int smallImageWidth;

    /**
     * Leaves all four sizes at 0 until the setters run.
     */
    public DealImageSizeModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no field
     * names, so swapping two reads would silently exchange values, for example a height of 300 and
     * a width of 400.
     */
    protected DealImageSizeModel(Parcel in) {
        bigImageHeight = in.readInt();
        bigImageWidth = in.readInt();
        smallImageHeight = in.readInt();
        smallImageWidth = in.readInt();
    }

    /**
     * Android finds this public static CREATOR field by its name when unparcelling. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<DealImageSizeModel> CREATOR = new Creator<DealImageSizeModel>() {
        @Override
        public DealImageSizeModel createFromParcel(Parcel in) {
            return new DealImageSizeModel(in);
        }

        @Override
        public DealImageSizeModel[] newArray(int size) {
            return new DealImageSizeModel[size];
        }
    };

    public int getBigImageHeight() {
        return bigImageHeight;
    }

    public void setBigImageHeight(int bigImageHeight) {
        this.bigImageHeight = bigImageHeight;
    }

    public int getBigImageWidth() {
        return bigImageWidth;
    }

    public void setBigImageWidth(int bigImageWidth) {
        this.bigImageWidth = bigImageWidth;
    }

    public int getSmallImageHeight() {
        return smallImageHeight;
    }

    public void setSmallImageHeight(int smallImageHeight) {
        this.smallImageHeight = smallImageHeight;
    }

    public int getSmallImageWidth() {
        return smallImageWidth;
    }

    public void setSmallImageWidth(int smallImageWidth) {
        this.smallImageWidth = smallImageWidth;
    }

    public DealImageSizeModel(int bigImageHeight, int bigImageWidth, int smallImageHeight, int smallImageWidth) {
        this.bigImageHeight = bigImageHeight;
        this.bigImageWidth = bigImageWidth;
        this.smallImageHeight = smallImageHeight;
        this.smallImageWidth = smallImageWidth;
    }

    /**
     * Returns 0 because the parcel holds only ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "DealImageSizeModel{" +
                "bigImageHeight=" + bigImageHeight +
                ", bigImageWidth=" + bigImageWidth +
                ", smallImageHeight=" + smallImageHeight +
                ", smallImageWidth=" + smallImageWidth +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bigImageHeight);
        dest.writeInt(bigImageWidth);
        dest.writeInt(smallImageHeight);
        dest.writeInt(smallImageWidth);
    }
}
