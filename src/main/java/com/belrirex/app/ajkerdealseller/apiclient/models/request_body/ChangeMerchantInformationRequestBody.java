/*
 * Carries a merchant's profile, payout and bank details as one JSON request object. The
 * constructor takes all twenty-one values in a fixed order, Gson writes each field under the key
 * named in its @SerializedName, and the getters and setters let a caller change single values
 * before sending. The wire keys come only from the annotations, so a Java field can be renamed
 * while its key stays the same. toString renders every field as name=value text.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class ChangeMerchantInformationRequestBody {
	/**
	 * The annotation string is the exact JSON key, case included; changing it changes what the
	 * server receives, while renaming mLoginEmail does not.
	 */
	@SerializedName("LoginEmail")
	private String mLoginEmail;
	@SerializedName("CompanyName")
	private String mCompanyName;
	@SerializedName("ContactPerson")
	private String mContactPerson;
	@SerializedName("Mobile")
	private String mMobile;
	@SerializedName("ContactAddress")
	private String mContactAddress;
	@SerializedName("CompanyURL")
	private String mCompanyURL;
	@SerializedName("LoginPassword")
	private String mLoginPassword;
	/**
	 * The key string here is spelled differently from the field name; the key as written, not the
	 * field name, is what goes on the wire and what the server must match.
	 */
	@SerializedName("SureCahAccountNumber")
	private String mSureCashNumber;
	@SerializedName("BKashAccountNumber")
	private String mBikashNumber;
	@SerializedName("RocketAccountNumber")
	private String mRoketNumber;
	/**
	 * The four ids are ints, so Gson always writes them: an id the caller has no value for goes
	 * out as 0 rather than being left out.
	 */
	@SerializedName("ProfileId")
	private int mProfileId;
	@SerializedName("BusinessID")
	private int mBusinessID;
	@SerializedName("DistrictId")
	private int mDistrictId;
	@SerializedName("LocationId")
	private int mLocationId;
	/**
	 * UpdatedOn is sent as plain text, so any date format must be produced by the caller before
	 * construction; the class does not check or convert it.
	 */
	@SerializedName("UpdatedOn")
	private String mUpdatedOn;
	/**
	 * With Gson's default settings a null String field is left out of the JSON entirely, so any
	 * bank detail passed as null sends no key at all rather than an empty value.
	 */
	@SerializedName("BankInformation")
	private String mBankInformation;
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

	/**
	 * Arguments bind by position: ten Strings come first, then four ints, then seven more Strings.
	 * Swapping two neighbouring Strings, such as mBikashNumber and mRoketNumber, still compiles
	 * and sends each value under the other's key.
	 */
	public ChangeMerchantInformationRequestBody(String mLoginEmail, String mCompanyName, String mContactPerson, String mMobile, String mContactAddress, String mCompanyURL, String mLoginPassword, String mSureCashNumber, String mBikashNumber, String mRoketNumber, int mProfileId, int mBusinessID, int mDistrictId, int mLocationId, String mUpdatedOn, String mBankInformation, String mBankAccHolderName, String mAccountNumber, String mBankName, String mBranchName, String mRoutingNumber) {
		// Each parameter shares its field's name, so the this. prefix is what stores the value in
		// the field; without it the line would assign the parameter to itself and leave the field
		// null or 0.
		this.mLoginEmail = mLoginEmail;
		this.mCompanyName = mCompanyName;
		this.mContactPerson = mContactPerson;
		this.mMobile = mMobile;
		this.mContactAddress = mContactAddress;
		this.mCompanyURL = mCompanyURL;
		this.mLoginPassword = mLoginPassword;
		this.mSureCashNumber = mSureCashNumber;
		this.mBikashNumber = mBikashNumber;
		this.mRoketNumber = mRoketNumber;
		this.mProfileId = mProfileId;
		this.mBusinessID = mBusinessID;
		this.mDistrictId = mDistrictId;
		this.mLocationId = mLocationId;
		this.mUpdatedOn = mUpdatedOn;
		this.mBankInformation = mBankInformation;
		this.mBankAccHolderName = mBankAccHolderName;
		this.mAccountNumber = mAccountNumber;
		this.mBankName = mBankName;
		this.mBranchName = mBranchName;
		this.mRoutingNumber = mRoutingNumber;
	}

	/**
	 * Setters replace one value after construction and do no validation, so a null or empty String
	 * is stored as given.
	 */
	public String getmRoutingNumber() {
		return mRoutingNumber;
	}

	public void setmRoutingNumber(String mRoutingNumber) {
		this.mRoutingNumber = mRoutingNumber;
	}

	public String getmLoginEmail() {
		return mLoginEmail;
	}

	public void setmLoginEmail(String mLoginEmail) {
		this.mLoginEmail = mLoginEmail;
	}

	public String getmCompanyName() {
		return mCompanyName;
	}

	public void setmCompanyName(String mCompanyName) {
		this.mCompanyName = mCompanyName;
	}

	public String getmContactPerson() {
		return mContactPerson;
	}

	public void setmContactPerson(String mContactPerson) {
		this.mContactPerson = mContactPerson;
	}

	public String getmMobile() {
		return mMobile;
	}

	public void setmMobile(String mMobile) {
		this.mMobile = mMobile;
	}

	public String getmContactAddress() {
		return mContactAddress;
	}

	public void setmContactAddress(String mContactAddress) {
		this.mContactAddress = mContactAddress;
	}

	public String getmCompanyURL() {
		return mCompanyURL;
	}

	public void setmCompanyURL(String mCompanyURL) {
		this.mCompanyURL = mCompanyURL;
	}

	public String getmLoginPassword() {
		return mLoginPassword;
	}

	public void setmLoginPassword(String mLoginPassword) {
		this.mLoginPassword = mLoginPassword;
	}

	public String getmSureCashNumber() {
		return mSureCashNumber;
	}

	public void setmSureCashNumber(String mSureCashNumber) {
		this.mSureCashNumber = mSureCashNumber;
	}

	public String getmBikashNumber() {
		return mBikashNumber;
	}

	public void setmBikashNumber(String mBikashNumber) {
		this.mBikashNumber = mBikashNumber;
	}

	public String getmRoketNumber() {
		return mRoketNumber;
	}

	public void setmRoketNumber(String mRoketNumber) {
		this.mRoketNumber = mRoketNumber;
	}

	public int getmProfileId() {
		return mProfileId;
	}

	public void setmProfileId(int mProfileId) {
		this.mProfileId = mProfileId;
	}

	public int getmBusinessID() {
		return mBusinessID;
	}

	public void setmBusinessID(int mBusinessID) {
		this.mBusinessID = mBusinessID;
	}

	public int getmDistrictId() {
		return mDistrictId;
	}

	public void setmDistrictId(int mDistrictId) {
		this.mDistrictId = mDistrictId;
	}

	public int getmLocationId() {
		return mLocationId;
	}

	public void setmLocationId(int mLocationId) {
		this.mLocationId = mLocationId;
	}

	public String getmUpdatedOn() {
		return mUpdatedOn;
	}

	public void setmUpdatedOn(String mUpdatedOn) {
		this.mUpdatedOn = mUpdatedOn;
	}

	public String getmBankInformation() {
		return mBankInformation;
	}

	public void setmBankInformation(String mBankInformation) {
		this.mBankInformation = mBankInformation;
	}

	public String getmBankAccHolderName() {
		return mBankAccHolderName;
	}

	public void setmBankAccHolderName(String mBankAccHolderName) {
		this.mBankAccHolderName = mBankAccHolderName;
	}

	public String getmAccountNumber() {
		return mAccountNumber;
	}

	public void setmAccountNumber(String mAccountNumber) {
		this.mAccountNumber = mAccountNumber;
	}

	public String getmBankName() {
		return mBankName;
	}

	public void setmBankName(String mBankName) {
		this.mBankName = mBankName;
	}

	public String getmBranchName() {
		return mBranchName;
	}

	public void setmBranchName(String mBranchName) {
		this.mBranchName = mBranchName;
	}

	@Override
	public String toString() {
		// toString emits fields in its own order, with mRoutingNumber placed after
		// mBankInformation rather than last. It prints a null String as the text null inside
		// quotes, e.g. mCompanyURL='null'.
		return "ChangeMerchantInformationRequestBody{" +
				"mLoginEmail='" + mLoginEmail + '\'' +
				", mCompanyName='" + mCompanyName + '\'' +
				", mContactPerson='" + mContactPerson + '\'' +
				", mMobile='" + mMobile + '\'' +
				", mContactAddress='" + mContactAddress + '\'' +
				", mCompanyURL='" + mCompanyURL + '\'' +
				", mLoginPassword='" + mLoginPassword + '\'' +
				", mSureCashNumber='" + mSureCashNumber + '\'' +
				", mBikashNumber='" + mBikashNumber + '\'' +
				", mRoketNumber='" + mRoketNumber + '\'' +
				", mProfileId=" + mProfileId +
				", mBusinessID=" + mBusinessID +
				", mDistrictId=" + mDistrictId +
				", mLocationId=" + mLocationId +
				", mUpdatedOn='" + mUpdatedOn + '\'' +
				", mBankInformation='" + mBankInformation + '\'' +
				", mRoutingNumber='" + mRoutingNumber + '\'' +
				", mBankAccHolderName='" + mBankAccHolderName + '\'' +
				", mAccountNumber='" + mAccountNumber + '\'' +
				", mBankName='" + mBankName + '\'' +
				", mBranchName='" + mBranchName + '\'' +
				'}';
	}
}
