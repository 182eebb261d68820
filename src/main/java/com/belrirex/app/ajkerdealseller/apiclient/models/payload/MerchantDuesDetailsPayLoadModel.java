/*
 * Carries one dues line (booking code, deal name, quantity and two amounts), filled by Gson,
 * exposed only through getters, and Serializable without a declared serialVersionUID.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class MerchantDuesDetailsPayLoadModel implements java.io.Serializable {

    @SerializedName("BookingCode")
    private String mBookingCode;

    @SerializedName("DealName")
    private String mDealName;

    @SerializedName("Quantity")
    private int mQuantity;

    /**
     * The Java names differ from the JSON keys: mSales is filled from SalesPrice and mCommission
     * from Amount, so the annotation strings, not the field names, must match the incoming JSON.
     */
    @SerializedName("SalesPrice")
    private int mSales;

    @SerializedName("Amount")
    private int mCommission;


    /**
     * Built by hand, the SalesPrice value goes fourth and the Amount value fifth; both are ints
     * next to quantity, so an out-of-order call still compiles.
     */
    public MerchantDuesDetailsPayLoadModel(String bookingCode, String dealName, int quantity, int sales, int commission) {
        this.mBookingCode = bookingCode;
        this.mDealName = dealName;
        this.mQuantity = quantity;
        this.mSales = sales;
        this.mCommission = commission;
    }

    public String getmBookingCode() {
        return mBookingCode;
    }

    public String getmDealName() {
        return mDealName;
    }

    public int getmQuantity() {
        return mQuantity;
    }

    public int getmSales() {
        return mSales;
    }

    public int getmCommission() {
        return mCommission;
    }


    @Override
    public String toString() {
        return "MerchantDuesDetailsPayLoadModel{" +
                "mBookingCode='" + mBookingCode + '\'' +
                ", mDealName='" + mDealName + '\'' +
                ", mQuantity=" + mQuantity +
                ", mSales=" + mSales +
                ", mCommission=" + mCommission +
                '}';
    }
}
