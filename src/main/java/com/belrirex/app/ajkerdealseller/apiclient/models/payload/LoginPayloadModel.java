/*
 * Holds a profile record, filled by Gson from the keys named in each @SerializedName: ids, active
 * and admin flags, email, company name, daily and maximum deal limits, contact person, logo and a
 * verification value. All fields except IsVerified are fixed after construction. IsVerified alone
 * has a setter and carries neither annotation. toString prints a summary that leaves out the
 * contact person, logo and verification value.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginPayloadModel {

    @Expose
    @SerializedName("ProfileId")
    private int profileId;
    @Expose
    @SerializedName("IsActive")
    private boolean isActive;
    @Expose
    @SerializedName("BusinessID")
    private int businessID;
    @Expose
    @SerializedName("DistrictId")
    private int districtId;
    @Expose
    @SerializedName("LocationId")
    private int locationId;
    @Expose
    @SerializedName("LoginEmail")
    private String loginEmail;
    @Expose
    @SerializedName("CompanyName")
    private String companyName;
    @Expose
    @SerializedName("IsAdmin")
    private boolean isAdmin;
    @Expose
    @SerializedName("DailyDealLimit")
    private int dailyDealLimit;
    @Expose
    @SerializedName("MaximumDealLimit")
    private int maximumDealLimit;
    @Expose
    @SerializedName("ContactPerson")
    private String mContactPerson;
    @Expose
    @SerializedName("MerchantLogo")
    private String mMerchantLogo;

    /**
     * Stored as an int rather than a boolean, so it holds whatever number the source supplied. It
     * is the only field that can be changed after the object exists.
     */
    private int IsVerified;

    /**
     * businessID, districtId and locationId are three adjacent ints, and dailyDealLimit and
     * maximumDealLimit are two more, so swapping any of them compiles and stores values in the
     * wrong fields.
     */
    public LoginPayloadModel(int profileId, boolean isActive, int businessID, int districtId, int locationId, String loginEmail, String companyName, boolean isAdmin, int dailyDealLimit, int maximumDealLimit, String contactPerson, String merchantLogo, int isVarified) {
        this.profileId = profileId;
        this.isActive = isActive;
        this.businessID = businessID;
        this.districtId = districtId;
        this.locationId = locationId;
        this.loginEmail = loginEmail;
        this.companyName = companyName;
        this.isAdmin = isAdmin;
        this.dailyDealLimit = dailyDealLimit;
        this.maximumDealLimit = maximumDealLimit;
        mContactPerson = contactPerson;
        mMerchantLogo = merchantLogo;
        IsVerified = isVarified;
    }

    public int getProfileId() {
        return profileId;
    }

    /**
     * getIsActive and getIsAdmin return primitive booleans. These read false when the key was
     * absent, because Gson writes only the keys it finds and primitives otherwise keep their
     * default.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public int getBusinessID() {
        return businessID;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLoginEmail() {
        return loginEmail;
    }

    public String getCompanyName() {
        return companyName;
    }

    public boolean getIsAdmin() {
        return isAdmin;
    }

    public int getDailyDealLimit() {
        return dailyDealLimit;
    }

    public int getMaximumDealLimit() {
        return maximumDealLimit;
    }

    public String getmContactPerson() {
        return mContactPerson;
    }

    public String getmMerchantLogo() {
        return mMerchantLogo;
    }

    public int getIsVerified() {
        return IsVerified;
    }

    public void setIsVerified(int isVerified) {
        this.IsVerified = isVerified;
    }

    @Override
    public String toString() {
        // The isActive and isAdmin values appear under the labels getIsActive and getIsAdmin, and
        // mContactPerson, mMerchantLogo and IsVerified are not printed.
        return "LoginPayloadModel {" +
                "profileId=" + profileId +
                ", getIsActive=" + isActive +
                ", businessID=" + businessID +
                ", districtId=" + districtId +
                ", locationId=" + locationId +
                ", loginEmail='" + loginEmail + '\'' +
                ", companyName='" + companyName + '\'' +
                ", getIsAdmin=" + isAdmin +
                ", dailyDealLimit=" + dailyDealLimit +
                ", maximumDealLimit=" + maximumDealLimit +
                '}';
    }
}
