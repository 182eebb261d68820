/*
 * Collects seven sign-up strings: login email, company name, contact person, mobile, contact
 * address, company URL and login password, all set once by the constructor. Each field carries
 * @SerializedName, which maps it to a key without the m prefix, and @Expose, which matters only
 * when Gson is built to exclude fields without @Expose; in that mode any new field lacking @Expose
 * would be left out of the body.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignupReqestBody {

    @SerializedName("LoginEmail")
    @Expose
    private String mLoginEmail;

    @SerializedName("CompanyName")
    @Expose
    private String mCompanyName;

    @SerializedName("ContactPerson")
    @Expose
    private String mContactPerson;

    @SerializedName("Mobile")
    @Expose
    private String mMobile;

    @SerializedName("ContactAddress")
    @Expose
    private String mContactAddress;

    @SerializedName("CompanyURL")
    @Expose
    private String mCompanyURL;

    @SerializedName("LoginPassword")
    @Expose
    private String mLoginPassword;

    /**
     * No value is checked or trimmed here; empty or null strings pass straight through, and Gson's
     * default settings drop null fields from the JSON.
     */
    public SignupReqestBody(String mLoginEmail, String mCompanyName, String mContactPerson, String mMobile, String mContactAddress, String mCompanyURL, String mLoginPassword) {
        this.mLoginEmail = mLoginEmail;
        this.mCompanyName = mCompanyName;
        this.mContactPerson = mContactPerson;
        this.mMobile = mMobile;
        this.mContactAddress = mContactAddress;
        this.mCompanyURL = mCompanyURL;
        this.mLoginPassword = mLoginPassword;
    }

    @Override
    public String toString() {
        return "SignupReqestBody{" +
                "mLoginEmail='" + mLoginEmail + '\'' +
                ", mCompanyName='" + mCompanyName + '\'' +
                ", mContactPerson='" + mContactPerson + '\'' +
                ", mMobile='" + mMobile + '\'' +
                ", mContactAddress='" + mContactAddress + '\'' +
                ", mCompanyURL='" + mCompanyURL + '\'' +
                ", mLoginPassword='" + mLoginPassword + '\'' +
                '}';
    }
}
