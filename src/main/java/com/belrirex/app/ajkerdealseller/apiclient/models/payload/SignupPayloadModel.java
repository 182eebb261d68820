/*
 * Carries the four sign-up values (login email, company name, mobile and contact address), sent as
 * JSON under the keys named in SerializedName.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignupPayloadModel {

    /**
     * Expose has an effect only when Gson is built to exclude unexposed fields; each of the four
     * fields here has it, so the output is the same either way.
     */
    @SerializedName("LoginEmail")
    @Expose
    private String mLoginEmail;

    @SerializedName("CompanyName")
    @Expose
    private String mCompanyName;

    @SerializedName("Mobile")
    @Expose
    private String mMobile;

    @SerializedName("ContactAddress")
    @Expose
    private String mContactAddress;

    /**
     * With no getters, these values are read back through Gson's reflection or toString rather
     * than by callers.
     */
    public SignupPayloadModel(String mLoginEmail, String mCompanyName, String mMobile, String mContactAddress) {
        this.mLoginEmail = mLoginEmail;
        this.mCompanyName = mCompanyName;
        this.mMobile = mMobile;
        this.mContactAddress = mContactAddress;
    }

    @Override
    public String toString() {
        return "SignupPayloadModel{" +
                "mLoginEmail='" + mLoginEmail + '\'' +
                ", mCompanyName='" + mCompanyName + '\'' +
                ", mMobile='" + mMobile + '\'' +
                ", mContactAddress='" + mContactAddress + '\'' +
                '}';
    }
}
