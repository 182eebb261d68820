/*
 * Response body of a third-party login, mapped from JSON by Gson through the @SerializedName keys
 * on its fields. It describes the logged-in profile: ids, active and admin flags, deal limits,
 * contact and device data, and an image URL. Every field has a getter and a setter, and the
 * constructor fills all of them except IsVerified. toString prints every field.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyLoginResponseBodyModel {
    /**
     * Gson matches JSON keys exactly as they are written in these annotations, so the
     * capitalisation must stay. The Java field names can change without affecting the mapping.
     */
    @SerializedName("ProfileId")
    private int profileId;
    @SerializedName("IsActive")
    private boolean isActive;
    @SerializedName("BusinessID")
    private int businessID;
    @SerializedName("DistrictId")
    private int districtId;
    @SerializedName("LocationId")
    private int locationId;
    @SerializedName("LoginEmail")
    private String loginEmail;
    @SerializedName("CompanyName")
    private String companyName;
    @SerializedName("IsAdmin")
    private boolean isAdmin;
    @SerializedName("DailyDealLimit")
    private int dailyDealLimit;
    @SerializedName("MaximumDealLimit")
    private int maximumDealLimit;
    @SerializedName("ContactPerson")
    private String contactPerson;
    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("FirebaseId")
    private String firebaseId;
    @SerializedName("ProfileImageUrl")
    private String profileImageUrl;
    private int IsVerified;

    /**
     * Takes every field except IsVerified, in declaration order, with no checks. Swapping two
     * adjacent ints or Strings still compiles but puts values in the wrong fields, for example
     * districtId and locationId. Gson does not call this constructor: because there is no
     * no-argument constructor, it allocates the object and writes the fields directly.
     */
    public ThirdPartyLoginResponseBodyModel(int profileId, boolean isActive, int businessID, int districtId, int locationId, String loginEmail, String companyName, boolean isAdmin, int dailyDealLimit, int maximumDealLimit, String contactPerson, String deviceId, String firebaseId, String profileImageUrl) {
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
        this.contactPerson = contactPerson;
        this.deviceId = deviceId;
        this.firebaseId = firebaseId;
        this.profileImageUrl = profileImageUrl;

    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    /**
     * The boolean accessors drop the is prefix in their setters (isActive/setActive,
     * isAdmin/setAdmin). Gson reads and writes the fields, not these methods, so renaming them
     * does not change the JSON.
     */
    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getBusinessID() {
        return businessID;
    }

    public void setBusinessID(int businessID) {
        this.businessID = businessID;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLoginEmail() {
        return loginEmail;
    }

    public void setLoginEmail(String loginEmail) {
        this.loginEmail = loginEmail;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public int getDailyDealLimit() {
        return dailyDealLimit;
    }

    public void setDailyDealLimit(int dailyDealLimit) {
        this.dailyDealLimit = dailyDealLimit;
    }

    public int getMaximumDealLimit() {
        return maximumDealLimit;
    }

    public void setMaximumDealLimit(int maximumDealLimit) {
        this.maximumDealLimit = maximumDealLimit;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFirebaseId() {
        return firebaseId;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    /**
     * Returns an int, not a boolean like isActive and isAdmin. Whatever number arrives is kept as
     * is.
     */
    public int getIsVerified() {
        return IsVerified;
    }

    public void setIsVerified(int isVerified) {
        IsVerified = isVerified;
    }

    @Override
    public String toString() {
        // The output includes loginEmail, deviceId and firebaseId, so logging this object writes
        // those values out as well.
        return "ThirdPartyLoginResponseBodyModel{" +
                "profileId=" + profileId +
                ", isActive=" + isActive +
                ", businessID=" + businessID +
                ", districtId=" + districtId +
                ", locationId=" + locationId +
                ", loginEmail='" + loginEmail + '\'' +
                ", companyName='" + companyName + '\'' +
                ", isAdmin=" + isAdmin +
                ", dailyDealLimit=" + dailyDealLimit +
                ", maximumDealLimit=" + maximumDealLimit +
                ", contactPerson='" + contactPerson + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", firebaseId='" + firebaseId + '\'' +
                ", profileImageUrl='" + profileImageUrl + '\'' +
                ", IsVerified=" + IsVerified +
                '}';
    }
}
