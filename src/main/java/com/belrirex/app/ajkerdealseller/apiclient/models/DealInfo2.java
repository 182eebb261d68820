/*
 * Carries the same kind of deal data as DealInfo, but without Parcelable support. It adds an int
 * IsVerified and has no dealDiscount or productColor fields. App code builds it through the single
 * all-fields constructor or the setters. Gson maps the string fields through @SerializedName and
 * the two int fields by their own names. With no no-arg constructor, every caller must pass all 24
 * values in order.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

import com.google.gson.annotations.SerializedName;

/**
 * Does not implement Parcelable, so unlike DealInfo it cannot be put into a Parcel, Bundle or
 * Intent extra as a Parcelable.
 */
public class DealInfo2 {
    /**
     * Takes 21 positional Strings up to accountsTitle, then youtubeEmbeddedCode, then isVerified
     * and brandId as two ints in a row. Swapping those two ints still compiles and stores each
     * value in the other's field. Compared with DealInfo's fuller constructor, youtubeEmbeddedCode
     * comes before brandId here.
     */
    public DealInfo2(String dealTitle, String bulletDescription, String regularPrice, String dealPrice, String dealId, String categoryId, String subCategoryId, String subSubCategoryId, String imageCount, String commissionPerCoupon, String profileID, String userId, String productCode, String sizes, String bulletDescriptionEng, String dealKeywords, String dealQtn, String isDealRestricted, String commissionPercent, String confirmByType, String accountsTitle, String youtubeEmbeddedCode, int isVerified, int brandId) {
        // The fields have capitalised names, so the lowercase parameters do not shadow them and no
        // this. prefix is needed.
        DealTitle = dealTitle;
        BulletDescription = bulletDescription;
        RegularPrice = regularPrice;
        DealPrice = dealPrice;
        DealId = dealId;
        CategoryId = categoryId;
        SubCategoryId = subCategoryId;
        SubSubCategoryId = subSubCategoryId;
        ImageCount = imageCount;
        CommissionPerCoupon = commissionPerCoupon;
        ProfileID = profileID;
        UserId = userId;
        ProductCode = productCode;
        Sizes = sizes;
        BulletDescriptionEng = bulletDescriptionEng;
        DealKeywords = dealKeywords;
        DealQtn = dealQtn;
        IsDealRestricted = isDealRestricted;
        CommissionPercent = commissionPercent;
        ConfirmByType = confirmByType;
        AccountsTitle = accountsTitle;
        YoutubeEmbeddedCode = youtubeEmbeddedCode;
        IsVerified = isVerified;
        BrandId = brandId;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    /**
     * The setters store exactly what they are given, so a null or empty string replaces the old
     * value without any check.
     */
    public void setDealTitle(String dealTitle) {
        DealTitle = dealTitle;
    }

    public String getBulletDescription() {
        return BulletDescription;
    }

    public void setBulletDescription(String bulletDescription) {
        BulletDescription = bulletDescription;
    }

    public String getRegularPrice() {
        return RegularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        RegularPrice = regularPrice;
    }

    public String getDealPrice() {
        return DealPrice;
    }

    public void setDealPrice(String dealPrice) {
        DealPrice = dealPrice;
    }

    public String getDealId() {
        return DealId;
    }

    public void setDealId(String dealId) {
        DealId = dealId;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getSubCategoryId() {
        return SubCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        SubCategoryId = subCategoryId;
    }

    public String getSubSubCategoryId() {
        return SubSubCategoryId;
    }

    public void setSubSubCategoryId(String subSubCategoryId) {
        SubSubCategoryId = subSubCategoryId;
    }

    public String getImageCount() {
        return ImageCount;
    }

    public void setImageCount(String imageCount) {
        ImageCount = imageCount;
    }

    public String getCommissionPerCoupon() {
        return CommissionPerCoupon;
    }

    public void setCommissionPerCoupon(String commissionPerCoupon) {
        CommissionPerCoupon = commissionPerCoupon;
    }

    public String getProfileID() {
        return ProfileID;
    }

    public void setProfileID(String profileID) {
        ProfileID = profileID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getSizes() {
        return Sizes;
    }

    public void setSizes(String sizes) {
        Sizes = sizes;
    }

    public String getBulletDescriptionEng() {
        return BulletDescriptionEng;
    }

    public void setBulletDescriptionEng(String bulletDescriptionEng) {
        BulletDescriptionEng = bulletDescriptionEng;
    }

    public String getDealKeywords() {
        return DealKeywords;
    }

    public void setDealKeywords(String dealKeywords) {
        DealKeywords = dealKeywords;
    }

    public String getDealQtn() {
        return DealQtn;
    }

    public void setDealQtn(String dealQtn) {
        DealQtn = dealQtn;
    }

    public String getIsDealRestricted() {
        return IsDealRestricted;
    }

    public void setIsDealRestricted(String isDealRestricted) {
        IsDealRestricted = isDealRestricted;
    }

    public String getCommissionPercent() {
        return CommissionPercent;
    }

    public void setCommissionPercent(String commissionPercent) {
        CommissionPercent = commissionPercent;
    }

    public String getConfirmByType() {
        return ConfirmByType;
    }

    public void setConfirmByType(String confirmByType) {
        ConfirmByType = confirmByType;
    }

    public String getAccountsTitle() {
        return AccountsTitle;
    }

    public void setAccountsTitle(String accountsTitle) {
        AccountsTitle = accountsTitle;
    }

    public String getYoutubeEmbeddedCode() {
        return YoutubeEmbeddedCode;
    }

    public void setYoutubeEmbeddedCode(String youtubeEmbeddedCode) {
        YoutubeEmbeddedCode = youtubeEmbeddedCode;
    }

    /**
     * Returns 0 when the value was never set, since an int field has no null to mark that it is
     * missing.
     */
    public int getIsVerified() {
        return IsVerified;
    }

    public void setIsVerified(int isVerified) {
        IsVerified = isVerified;
    }

    /**
     * Like IsVerified, BrandId reads 0 when never set, so a real brand id of 0 cannot be told
     * apart from a missing one.
     */
    public int getBrandId() {
        return BrandId;
    }

    public void setBrandId(int brandId) {
        BrandId = brandId;
    }

    /**
     * Unlike DealInfo.toString, this includes every field. The two ints print without quotes, so
     * an object whose ints were never set shows IsVerified=0, BrandId=0.
     */
    @Override
    public String toString() {
        return "DealInfo2{" +
                "DealTitle='" + DealTitle + '\'' +
                ", BulletDescription='" + BulletDescription + '\'' +
                ", RegularPrice='" + RegularPrice + '\'' +
                ", DealPrice='" + DealPrice + '\'' +
                ", DealId='" + DealId + '\'' +
                ", CategoryId='" + CategoryId + '\'' +
                ", SubCategoryId='" + SubCategoryId + '\'' +
                ", SubSubCategoryId='" + SubSubCategoryId + '\'' +
                ", ImageCount='" + ImageCount + '\'' +
                ", CommissionPerCoupon='" + CommissionPerCoupon + '\'' +
                ", ProfileID='" + ProfileID + '\'' +
                ", UserId='" + UserId + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", Sizes='" + Sizes + '\'' +
                ", BulletDescriptionEng='" + BulletDescriptionEng + '\'' +
                ", DealKeywords='" + DealKeywords + '\'' +
                ", DealQtn='" + DealQtn + '\'' +
                ", IsDealRestricted='" + IsDealRestricted + '\'' +
                ", CommissionPercent='" + CommissionPercent + '\'' +
                ", ConfirmByType='" + ConfirmByType + '\'' +
                ", AccountsTitle='" + AccountsTitle + '\'' +
                ", YoutubeEmbeddedCode='" + YoutubeEmbeddedCode + '\'' +
                ", IsVerified=" + IsVerified +
                ", BrandId=" + BrandId +
                '}';
    }

    /**
     * Here the Java field names already equal the JSON keys, so the annotations repeat them. They
     * still fix the key if a field is renamed or the Gson instance uses a FieldNamingPolicy.
     */
    @SerializedName("DealTitle")
    private String DealTitle;
    @SerializedName("BulletDescription")
    private String BulletDescription;
    @SerializedName("RegularPrice")
    private String RegularPrice;
    @SerializedName("DealPrice")
    private String DealPrice;
    @SerializedName("DealId")
    private String DealId;
    @SerializedName("CategoryId")
    private String CategoryId;
    @SerializedName("SubCategoryId")
    private String SubCategoryId;
    @SerializedName("SubSubCategoryId")
    private String SubSubCategoryId;
    @SerializedName("ImageCount")
    private String ImageCount;
    @SerializedName("CommissionPerCoupon")
    private String CommissionPerCoupon;
    @SerializedName("ProfileID")
    private String ProfileID;
    @SerializedName("UserId")
    private String UserId;
    @SerializedName("ProductCode")
    private String ProductCode;
    @SerializedName("Sizes")
    private String Sizes;
    @SerializedName("BulletDescriptionEng")
    private String BulletDescriptionEng;
    @SerializedName("DealKeywords")
    private String DealKeywords;
    @SerializedName("DealQtn")
    private String DealQtn;
    @SerializedName("IsDealRestricted")
    private String IsDealRestricted;
    @SerializedName("CommissionPercent")
    private String CommissionPercent;
    @SerializedName("ConfirmByType")
    private String ConfirmByType;
    @SerializedName("AccountsTitle")
    private String AccountsTitle;
    @SerializedName("YoutubeEmbeddedCode")
    private String YoutubeEmbeddedCode;
    /**
     * IsVerified and BrandId have no annotation, so their JSON keys follow the field names.
     * Renaming either field changes the key it reads and writes.
     */
    private int IsVerified;
    private int BrandId;
}
