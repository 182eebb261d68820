/*
 * Holds the seller profile Gson parses from the merchant info reply: contact details, company
 * link, image links, location and business ids, and payout account details for mobile wallets and
 * a bank. Each field is filled by Gson through its @SerializedName key and read through a getter;
 * the class has no setters and no constructor of its own.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /MerchantAccess/MerchantInfo/{merchantId}: the seller's profile, under the keys
 * ChangeMerchantInformationRequestBody writes, plus the logo and banner image links.
 */
public class MerchantProfileInformationPayloadModel {

    /**
     * The int ids, like ProfileId here and BusinessID, DistrictId and LocationId below, stay 0
     * when their key is absent, so a 0 cannot be told apart from a missing value.
     */
    @SerializedName("ProfileId")
    private int mProfileId;
    @SerializedName("CompanyName")
    private String mCompanyName;
    @SerializedName("LoginEmail")
    private String mLoginEmail;
    @SerializedName("ContactPerson")
    private String mContactPerson;
    @SerializedName("Mobile")
    private String mMobile;
    @SerializedName("ContactAddress")
    private String mContactAddress;
    @SerializedName("CompanyURL")
    private String mCompanyURL;
    /**
     * Both image fields are links held as text; nothing here loads or checks them.
     */
    @SerializedName("LogoImageLink")
    private String mLogoImageLink;
    @SerializedName("BackgroundImageLink")
    private String mBackgroundImageLink;
    @SerializedName("BusinessID")
    private int mBusinessID;
    @SerializedName("DistrictId")
    private int mDistrictId;
    @SerializedName("LocationId")
    private int mLocationId;
    /**
     * Gson fills a field only when the reply's key matches this string exactly, so the key must
     * keep the server's spelling as written; its getter, unlike the rest, has no m in its name.
     */
    @SerializedName("SureCahAccountNumber")
    private String mSureCahAccountNumber;
    @SerializedName("BKashAccountNumber")
    private String mBKashAccountNumber;
    @SerializedName("RocketAccountNumber")
    private String mRocketAccountNumber;
    /**
     * Account, branch and routing numbers are strings, so leading zeros survive parsing and no
     * numeric overflow can occur.
     */
    @SerializedName("BankAccHolderName")
    private String mBankAccHolderName;
    @SerializedName("AccountNumber")
    private String mAccountNumber;
    @SerializedName("BankName")
    private String mBankName;
    @SerializedName("BranchName")
    private String mBranchName;
    @SerializedName("RoutingNumber")
    private String mRoutingNumber;

    public int getmProfileId() {
        return mProfileId;
    }

    public String getmCompanyName() {
        return mCompanyName;
    }

    public String getmLoginEmail() {
        return mLoginEmail;
    }

    public String getmContactPerson() {
        return mContactPerson;
    }

    public String getmMobile() {
        return mMobile;
    }

    public String getmContactAddress() {
        return mContactAddress;
    }

    public String getmCompanyURL() {
        return mCompanyURL;
    }

    public String getmLogoImageLink() {
        return mLogoImageLink;
    }

    public String getmBackgroundImageLink() {
        return mBackgroundImageLink;
    }

    public int getmBusinessID() {
        return mBusinessID;
    }

    public int getmDistrictId() {
        return mDistrictId;
    }

    public int getmLocationId() {
        return mLocationId;
    }

    public String getSureCahAccountNumber() {
        return mSureCahAccountNumber;
    }

    public String getmBKashAccountNumber() {
        return mBKashAccountNumber;
    }

    public String getmRocketAccountNumber() {
        return mRocketAccountNumber;
    }

    public String getmBankAccHolderName() {
        return mBankAccHolderName;
    }

    public String getmAccountNumber() {
        return mAccountNumber;
    }

    public String getmBankName() {
        return mBankName;
    }

    public String getmBranchName() {
        return mBranchName;
    }

    public String getmRoutingNumber() {
        return mRoutingNumber;
    }
}
