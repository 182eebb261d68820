/*
 * Holds one deal's data as plain strings plus an int brand id. Gson maps the fields to JSON keys
 * through @SerializedName, and the class is a Parcelable so it can be passed between Android
 * components. Instances come from Gson through the no-arg constructor, from app code through one
 * of two field-filling constructors, or from a Parcel through CREATOR, which calls the protected
 * Parcel constructor. writeToParcel and that constructor must keep the same field order, because a
 * Parcel has no keys and values are read back only by position. Prices, counts and flags stay as
 * text and nothing here parses or checks them.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DealInfo implements Parcelable {

    /**
     * Leaves every String null and BrandId at 0. Gson can build the object through this
     * constructor and then fill the fields from the matching JSON keys.
     */
    public DealInfo() {
    }

    /**
     * Leaves dealDiscount, profileID, userId, productColor, confirmByType and YoutubeEmbeddedCode
     * null. The arguments are positional and all but the last are Strings, so the compiler cannot
     * catch two swapped values. Only brandId has a different type.
     */
    public DealInfo(String dealTitle, String bulletDescription, String regularPrice, String dealPrice, String dealId, String categoryId, String subCategoryId, String subSubCategoryId, String imageCount, String commissionPerCoupon, String productCode, String sizes, String bulletDescriptionEng, String dealKeywords, String dealQtn, String isDealRestricted, String commissionPercent, String accountsTitle, int brandId) {
        this.dealTitle = dealTitle;
        this.bulletDescription = bulletDescription;
        this.regularPrice = regularPrice;
        this.dealPrice = dealPrice;
        this.dealId = dealId;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.subSubCategoryId = subSubCategoryId;
        this.imageCount = imageCount;
        this.commissionPerCoupon = commissionPerCoupon;
        this.productCode = productCode;
        this.sizes = sizes;
        this.bulletDescriptionEng = bulletDescriptionEng;
        this.dealKeywords = dealKeywords;
        this.dealQtn = dealQtn;
        this.isDealRestricted = isDealRestricted;
        this.commissionPercent = commissionPercent;
        this.accountsTitle = accountsTitle;
        BrandId = brandId;
    }

    /**
     * Fills the same fields as the shorter constructor plus profileID, userId, confirmByType and
     * youtubeEmbeddedCode, so only dealDiscount and productColor stay null. Here brandId comes
     * before youtubeEmbeddedCode, while DealInfo2's constructor takes its brand id last.
     */
    public DealInfo(String dealTitle, String bulletDescription, String regularPrice, String dealPrice, String dealId, String categoryId, String subCategoryId, String subSubCategoryId, String imageCount, String commissionPerCoupon, String profileID, String userId, String productCode, String sizes, String bulletDescriptionEng, String dealKeywords, String dealQtn, String isDealRestricted, String commissionPercent, String confirmByType, String accountsTitle, int brandId, String youtubeEmbeddedCode) {
        this.dealTitle = dealTitle;
        this.bulletDescription = bulletDescription;
        this.regularPrice = regularPrice;
        this.dealPrice = dealPrice;
        this.dealId = dealId;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.subSubCategoryId = subSubCategoryId;
        this.imageCount = imageCount;
        this.commissionPerCoupon = commissionPerCoupon;
        this.profileID = profileID;
        this.userId = userId;
        this.productCode = productCode;
        this.sizes = sizes;
        this.bulletDescriptionEng = bulletDescriptionEng;
        this.dealKeywords = dealKeywords;
        this.dealQtn = dealQtn;
        this.isDealRestricted = isDealRestricted;
        this.commissionPercent = commissionPercent;
        this.confirmByType = confirmByType;
        this.accountsTitle = accountsTitle;
        BrandId = brandId;
        YoutubeEmbeddedCode = youtubeEmbeddedCode;
    }

    /**
     * Reads values back in the exact order writeToParcel wrote them: 23 strings, then BrandId as
     * the only int in 24th place, then YoutubeEmbeddedCode. Adding, removing or reordering a field
     * on only one side shifts every later read onto the wrong value. Null strings written by
     * writeString come back as null.
     */
    protected DealInfo(Parcel in) {
        dealTitle = in.readString();
        bulletDescription = in.readString();
        regularPrice = in.readString();
        dealPrice = in.readString();
        dealId = in.readString();
        dealDiscount = in.readString();
        categoryId = in.readString();
        subCategoryId = in.readString();
        subSubCategoryId = in.readString();
        imageCount = in.readString();
        commissionPerCoupon = in.readString();
        profileID = in.readString();
        userId = in.readString();
        productColor = in.readString();
        productCode = in.readString();
        sizes = in.readString();
        bulletDescriptionEng = in.readString();
        dealKeywords = in.readString();
        dealQtn = in.readString();
        isDealRestricted = in.readString();
        commissionPercent = in.readString();
        confirmByType = in.readString();
        accountsTitle = in.readString();
        // BrandId is the only int in the sequence, so it must be read with readInt at this exact
        // position to match the writeInt in writeToParcel.
        BrandId = in.readInt();
        YoutubeEmbeddedCode = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild DealInfo objects from a
     * Parcel, for example when one is read back from an Intent extra or a Bundle. newArray lets
     * arrays of DealInfo be parcelled too.
     */
    public static final Creator<DealInfo> CREATOR = new Creator<DealInfo>() {
        @Override
        public DealInfo createFromParcel(Parcel in) {
            return new DealInfo(in);
        }

        @Override
        public DealInfo[] newArray(int size) {
            return new DealInfo[size];
        }
    };

    public String getDealTitle() {
        return dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public String getBulletDescription() {
        return bulletDescription;
    }

    public void setBulletDescription(String bulletDescription) {
        this.bulletDescription = bulletDescription;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    /**
     * Neither argument-taking constructor fills dealDiscount. It gets a value only from Gson, from
     * a Parcel, or through this setter, and is otherwise null.
     */
    public String getDealDiscount() {
        return dealDiscount;
    }

    public void setDealDiscount(String dealDiscount) {
        this.dealDiscount = dealDiscount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubSubCategoryId() {
        return subSubCategoryId;
    }

    public void setSubSubCategoryId(String subSubCategoryId) {
        this.subSubCategoryId = subSubCategoryId;
    }

    public String getImageCount() {
        return imageCount;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }

    public String getCommissionPerCoupon() {
        return commissionPerCoupon;
    }

    public void setCommissionPerCoupon(String commissionPerCoupon) {
        this.commissionPerCoupon = commissionPerCoupon;
    }

    public String getProfileID() {
        return profileID;
    }

    public void setProfileID(String profileID) {
        this.profileID = profileID;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Like dealDiscount, productColor is set only by Gson, by a Parcel, or through the setter
     * below, and neither argument-taking constructor fills it.
     */
    public String getProductColor() {
        return productColor;
    }

    public void setProductColor(String productColor) {
        this.productColor = productColor;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getSizes() {
        return sizes;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public String getBulletDescriptionEng() {
        return bulletDescriptionEng;
    }

    public void setBulletDescriptionEng(String bulletDescriptionEng) {
        this.bulletDescriptionEng = bulletDescriptionEng;
    }

    public String getDealKeywords() {
        return dealKeywords;
    }

    public void setDealKeywords(String dealKeywords) {
        this.dealKeywords = dealKeywords;
    }

    public String getDealQtn() {
        return dealQtn;
    }

    public void setDealQtn(String dealQtn) {
        this.dealQtn = dealQtn;
    }

    public String getIsDealRestricted() {
        return isDealRestricted;
    }

    public void setIsDealRestricted(String isDealRestricted) {
        this.isDealRestricted = isDealRestricted;
    }

    public String getCommissionPercent() {
        return commissionPercent;
    }

    public void setCommissionPercent(String commissionPercent) {
        this.commissionPercent = commissionPercent;
    }

    public String getConfirmByType() {
        return confirmByType;
    }

    public void setConfirmByType(String confirmByType) {
        this.confirmByType = confirmByType;
    }

    public String getAccountsTitle() {
        return accountsTitle;
    }

    public void setAccountsTitle(String accountsTitle) {
        this.accountsTitle = accountsTitle;
    }

    /**
     * Returns 0 when the JSON had no brand id key and no constructor or setter supplied one, since
     * an int field cannot be null.
     */
    public int getBrandId() {
        return BrandId;
    }

    public void setBrandId(int brandId) {
        BrandId = brandId;
    }

    public String getYoutubeEmbeddedCode() {
        return YoutubeEmbeddedCode;
    }

    public void setYoutubeEmbeddedCode(String youtubeEmbeddedCode) {
        YoutubeEmbeddedCode = youtubeEmbeddedCode;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only case that needs the
     * CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them, and the flags
     * argument is not used. writeString accepts null, so unset fields come back as null after the
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dealTitle);
        dest.writeString(bulletDescription);
        dest.writeString(regularPrice);
        dest.writeString(dealPrice);
        dest.writeString(dealId);
        dest.writeString(dealDiscount);
        dest.writeString(categoryId);
        dest.writeString(subCategoryId);
        dest.writeString(subSubCategoryId);
        dest.writeString(imageCount);
        dest.writeString(commissionPerCoupon);
        dest.writeString(profileID);
        dest.writeString(userId);
        dest.writeString(productColor);
        dest.writeString(productCode);
        dest.writeString(sizes);
        dest.writeString(bulletDescriptionEng);
        dest.writeString(dealKeywords);
        dest.writeString(dealQtn);
        dest.writeString(isDealRestricted);
        dest.writeString(commissionPercent);
        dest.writeString(confirmByType);
        dest.writeString(accountsTitle);
        // This is the only int write. It must stay matched with the readInt at the same position
        // in the Parcel constructor.
        dest.writeInt(BrandId);
        dest.writeString(YoutubeEmbeddedCode);
    }

    /**
     * Lists the 23 string fields in quotes, and a null prints as the word null inside them, for
     * example dealDiscount='null'. BrandId and YoutubeEmbeddedCode are not included, so this text
     * never shows them.
     */
    @Override
    public String toString() {
        return "DealInfo{" +
                "dealTitle='" + dealTitle + '\'' +
                ", bulletDescription='" + bulletDescription + '\'' +
                ", regularPrice='" + regularPrice + '\'' +
                ", dealPrice='" + dealPrice + '\'' +
                ", dealId='" + dealId + '\'' +
                ", dealDiscount='" + dealDiscount + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", subCategoryId='" + subCategoryId + '\'' +
                ", subSubCategoryId='" + subSubCategoryId + '\'' +
                ", imageCount='" + imageCount + '\'' +
                ", commissionPerCoupon='" + commissionPerCoupon + '\'' +
                ", profileID='" + profileID + '\'' +
                ", userId='" + userId + '\'' +
                ", productColor='" + productColor + '\'' +
                ", productCode='" + productCode + '\'' +
                ", sizes='" + sizes + '\'' +
                ", bulletDescriptionEng='" + bulletDescriptionEng + '\'' +
                ", dealKeywords='" + dealKeywords + '\'' +
                ", dealQtn='" + dealQtn + '\'' +
                ", isDealRestricted='" + isDealRestricted + '\'' +
                ", commissionPercent='" + commissionPercent + '\'' +
                ", confirmByType='" + confirmByType + '\'' +
                ", accountsTitle='" + accountsTitle + '\'' +
                '}';
    }

    @SerializedName("DealTitle")
    private String dealTitle;
    @SerializedName("BulletDescription")
    private String bulletDescription;
    @SerializedName("RegularPrice")
    private String regularPrice;
    @SerializedName("DealPrice")
    private String dealPrice;
    @SerializedName("DealId")
    private String dealId;
    @SerializedName("DealDiscount")
    private String dealDiscount;
    @SerializedName("CategoryId")
    private String categoryId;
    @SerializedName("SubCategoryId")
    private String subCategoryId;
    @SerializedName("SubSubCategoryId")
    private String subSubCategoryId;
    @SerializedName("ImageCount")
    private String imageCount;
    @SerializedName("CommissionPerCoupon")
    private String commissionPerCoupon;
    @SerializedName("ProfileID")
    private String profileID;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("ProductColor")
    private String productColor;
    @SerializedName("ProductCode")
    private String productCode;
    @SerializedName("Sizes")
    private String sizes;
    @SerializedName("BulletDescriptionEng")
    private String bulletDescriptionEng;
    @SerializedName("DealKeywords")
    private String dealKeywords;
    @SerializedName("DealQtn")
    private String dealQtn;
    @SerializedName("IsDealRestricted")
    private String isDealRestricted;
    @SerializedName("CommissionPercent")
    private String commissionPercent;
    @SerializedName("ConfirmByType")
    private String confirmByType;
    @SerializedName("AccountsTitle")
    private String accountsTitle;
    private int BrandId;
    @SerializedName("YoutubeEmbeddedCode")
    private String YoutubeEmbeddedCode;
}
