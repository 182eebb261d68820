/*
 * Carries one accrual line (booking code, product name, quantity, unit price and total payable),
 * filled by Gson from the matching JSON keys and exposed only through getters. It implements
 * Serializable and declares no serialVersionUID, so the JVM derives one from the class shape, and
 * adding or changing a field alters it.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class MerchantAccrualDetailsPayLoadModel implements java.io.Serializable {

    @SerializedName("BookingCode")
    private String mBookingCode;

    @SerializedName("ProductName")
    private String mProductName;

    @SerializedName("Quantity")
    private int mQuantity;

    @SerializedName("UnitPrice")
    private int mUnitPrice;

    /**
     * Stored as received and never checked against quantity times unit price: a quantity of 3 at
     * 120 may arrive with a total other than 360 and is kept as is.
     */
    @SerializedName("TotalPayableAmount")
    private int mTotalPayableAmount;

    public MerchantAccrualDetailsPayLoadModel(String bookingCode, String productName, int quantity, int unitPrice, int totalPayableAmount) {
        this.mBookingCode = bookingCode;
        this.mProductName = productName;
        this.mQuantity = quantity;
        this.mUnitPrice = unitPrice;
        this.mTotalPayableAmount = totalPayableAmount;
    }

    public String getmBookingCode() {
        return mBookingCode;
    }

    public String getmProductName() {
        return mProductName;
    }

    public int getmQuantity() {
        return mQuantity;
    }

    public int getmUnitPrice() {
        return mUnitPrice;
    }

    public int getmTotalPayableAmount() {
        return mTotalPayableAmount;
    }

    @Override
    public String toString() {
        return "MerchantAccrualDetailsPayLoadModel{" +
                "mBookingCode='" + mBookingCode + '\'' +
                ", mProductName='" + mProductName + '\'' +
                ", mQuantity=" + mQuantity +
                ", mUnitPrice=" + mUnitPrice +
                ", mTotalPayableAmount=" + mTotalPayableAmount +
                '}';
    }
}
