/*
 * Holds the customer fields Gson reads for one order under each @SerializedName key; the class has
 * only getters, so the values stay as parsed.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

/**
 * The customer of one order in the order management list.
 */
public class CustomerInfo {

    /**
     * Gson leaves this at 0, and the string fields below at null, when the reply omits their key.
     */
    @SerializedName("CustomerId")
    private int mCustomerId;
    @SerializedName("CName")
    private String mCName;
    @SerializedName("CEmail")
    private String mCEmail;
    @SerializedName("CMobile")
    private String mCMobile;
    @SerializedName("CustomerAlternateMobile")
    private String mCustomerAlternateMobile;
    @SerializedName("CAddress")
    private String mCAddress;

    public int getCustomerId() {
        return mCustomerId;
    }

    public String getcName() {
        return mCName;
    }

    public String getcEmail() {
        return mCEmail;
    }

    public String getcMobile() {
        return mCMobile;
    }

    public String getCustomerAlternateMobile() {
        return mCustomerAlternateMobile;
    }

    public String getcAddress() {
        return mCAddress;
    }

    /**
     * Prints every field under its JSON key with strings in quotes; a missing string prints inside
     * the quotes as null, e.g. CName='null'.
     */
    @Override
    public String toString() {
        return "CustomerInfo{" +
                "CustomerId=" + mCustomerId +
                ", CName='" + mCName + '\'' +
                ", CEmail='" + mCEmail + '\'' +
                ", CMobile='" + mCMobile + '\'' +
                ", CustomerAlternateMobile='" + mCustomerAlternateMobile + '\'' +
                ", CAddress='" + mCAddress + '\'' +
                '}';
    }
}
