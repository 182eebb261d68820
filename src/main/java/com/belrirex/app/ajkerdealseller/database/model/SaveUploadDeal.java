/*
 * A Realm entity that holds a deal as entered for upload, so it can be stored on the device and
 * read back later. Most values are kept as strings, including prices, counts and ids, while images
 * and sizes are held in lists of child Realm objects. The long constructor fills most fields in
 * one call, and ColorName, sizeRealmlists and BrandId are set only through their setters.
 */
package com.belrirex.app.ajkerdealseller.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class SaveUploadDeal extends RealmObject {


    /**
     * A plain int with no primary key annotation, so Realm does not enforce uniqueness here; the
     * caller chooses the value.
     */
    private int id;
    private String DealTitle;
    private String DealTitleEng;
    private String BulletDescription;
    /**
     * Prices, discount and quantity are strings, so any arithmetic or comparison must first parse
     * them and deal with null or non-numeric text.
     */
    private String RegularPrice;
    private String DealPrice;
    private String DealDiscount;
    /**
     * Three levels of category ids; only the lower two levels have their names kept, in
     * SubCategoryName and SubSubCategoryName.
     */
    private String CategoryId;
    private String SubCategoryId;
    private String SubSubCategoryId;
    /**
     * Stored apart from realmImageList, so nothing in this class keeps it equal to that list's
     * size.
     */
    private String ImageCount;
    private String CommissionPerCoupon;
    private String ProfileID;
    private String UserId;
    /**
     * The single Sizes string exists alongside sizeRealmlists, and the two are set independently.
     */
    private String Sizes;
    private String ProductColor;
    private String ProductCode;
    private String BulletDescriptionEng;
    private String DealKeywords;
    private String DealQtn;
    private String IsDealRestricted;
    private String CommissionPercent;
    private String SubCategoryName;
    private String SubSubCategoryName;
    /**
     * One RealmImageList entry per image string. When the deal is stored, Realm keeps these
     * entries as linked child objects.
     */
    private RealmList<RealmImageList> realmImageList;
    /**
     * java.util.Date is one of the types Realm stores directly. It stays null unless the
     * constructor or setDate provides it.
     */
    private Date date;
    private String ColorName;
    private RealmList<SizeRealmlist> sizeRealmlists;
    /**
     * An int rather than a String, so an unset brand reads as 0, not null.
     */
    private int BrandId;
    private String YoutubeEmbeddedCode;

    /**
     * No-argument constructor required by Realm.
     */
    public SaveUploadDeal() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.DealTitle = dealTitle;
    }

    public String getDealTitleEng() {
        return DealTitleEng;
    }

    public void setDealTitleEng(String dealTitleEng) {
        this.DealTitleEng = dealTitleEng;
    }

    public String getBulletDescription() {
        return BulletDescription;
    }

    public void setBulletDescription(String bulletDescription) {
        this.BulletDescription = bulletDescription;
    }

    public String getRegularPrice() {
        return RegularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.RegularPrice = regularPrice;
    }

    public String getDealPrice() {
        return DealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.DealPrice = dealPrice;
    }

    public String getDealDiscount() {
        return DealDiscount;
    }

    public void setDealDiscount(String dealDiscount) {
        this.DealDiscount = dealDiscount;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        this.CategoryId = categoryId;
    }

    public String getSubCategoryId() {
        return SubCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.SubCategoryId = subCategoryId;
    }

    public String getSubSubCategoryId() {
        return SubSubCategoryId;
    }

    public void setSubSubCategoryId(String subSubCategoryId) {
        this.SubSubCategoryId = subSubCategoryId;
    }

    public String getImageCount() {
        return ImageCount;
    }

    public void setImageCount(String imageCount) {
        this.ImageCount = imageCount;
    }

    public String getCommissionPerCoupon() {
        return CommissionPerCoupon;
    }

    public void setCommissionPerCoupon(String commissionPerCoupon) {
        this.CommissionPerCoupon = commissionPerCoupon;
    }

    public String getProfileID() {
        return ProfileID;
    }

    public void setProfileID(String profileID) {
        this.ProfileID = profileID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getSizes() {
        return Sizes;
    }

    public void setSizes(String sizes) {
        this.Sizes = sizes;
    }

    public String getProductColor() {
        return ProductColor;
    }

    public void setProductColor(String productColor) {
        this.ProductColor = productColor;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        this.ProductCode = productCode;
    }

    public String getBulletDescriptionEng() {
        return BulletDescriptionEng;
    }

    public void setBulletDescriptionEng(String bulletDescriptionEng) {
        this.BulletDescriptionEng = bulletDescriptionEng;
    }

    public String getDealKeywords() {
        return DealKeywords;
    }

    public void setDealKeywords(String dealKeywords) {
        this.DealKeywords = dealKeywords;
    }

    public String getDealQtn() {
        return DealQtn;
    }

    public void setDealQtn(String dealQtn) {
        this.DealQtn = dealQtn;
    }

    public String getIsDealRestricted() {
        return IsDealRestricted;
    }

    public void setIsDealRestricted(String isDealRestricted) {
        this.IsDealRestricted = isDealRestricted;
    }

    public String getCommissionPercent() {
        return CommissionPercent;
    }

    public void setCommissionPercent(String commissionPercent) {
        this.CommissionPercent = commissionPercent;
    }

    public String getSubCategoryName() {
        return SubCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.SubCategoryName = subCategoryName;
    }

    public String getSubSubCategoryName() {
        return SubSubCategoryName;
    }

    public void setSubSubCategoryName(String subSubCategoryName) {
        this.SubSubCategoryName = subSubCategoryName;
    }

    /**
     * Returns the field itself, so changes made through the returned list change this deal. On a
     * managed object those changes need a write transaction.
     */
    public RealmList<RealmImageList> getRealmImageList() {
        return realmImageList;
    }

    public void setRealmImageList(RealmList<RealmImageList> realmImageList) {
        this.realmImageList = realmImageList;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getColorName() {
        return ColorName;
    }

    /**
     * The full constructor does not set this field, so it stays null unless this setter is called.
     */
    public void setColorName(String colorName) {
        ColorName = colorName;
    }

    public RealmList<SizeRealmlist> getSizeRealmlists() {
        return sizeRealmlists;
    }

    /**
     * The only way to fill the size list; the full constructor leaves it null.
     */
    public void setSizeRealmlists(RealmList<SizeRealmlist> sizeRealmlists) {
        this.sizeRealmlists = sizeRealmlists;
    }

    public int getBrandId() {
        return BrandId;
    }

    /**
     * The only way to set a brand; the full constructor leaves it at 0.
     */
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
     * Fills every field except ColorName, sizeRealmlists and BrandId, which keep null, null and 0.
     * Parameters follow field order, with youtubeEmbeddedCode moved to the end. Most of them are
     * Strings, so swapping two arguments still compiles, and callers must keep this exact order.
     */
    public SaveUploadDeal(int id, String dealTitle, String dealTitleEng, String bulletDescription, String regularPrice, String dealPrice, String dealDiscount, String categoryId, String subCategoryId, String subSubCategoryId, String imageCount, String commissionPerCoupon, String profileID, String userId, String sizes, String productColor, String productCode, String bulletDescriptionEng, String dealKeywords, String dealQtn, String isDealRestricted, String commissionPercent, String subCategoryName, String subSubCategoryName, RealmList<RealmImageList> realmImageList, Date date,String youtubeEmbeddedCode) {
        this.id = id;
        DealTitle = dealTitle;
        DealTitleEng = dealTitleEng;
        BulletDescription = bulletDescription;
        RegularPrice = regularPrice;
        DealPrice = dealPrice;
        DealDiscount = dealDiscount;
        CategoryId = categoryId;
        SubCategoryId = subCategoryId;
        SubSubCategoryId = subSubCategoryId;
        ImageCount = imageCount;
        CommissionPerCoupon = commissionPerCoupon;
        ProfileID = profileID;
        UserId = userId;
        Sizes = sizes;
        ProductColor = productColor;
        ProductCode = productCode;
        BulletDescriptionEng = bulletDescriptionEng;
        DealKeywords = dealKeywords;
        DealQtn = dealQtn;
        IsDealRestricted = isDealRestricted;
        CommissionPercent = commissionPercent;
        SubCategoryName = subCategoryName;
        SubSubCategoryName = subSubCategoryName;
        this.realmImageList = realmImageList;
        this.date = date;
        this.YoutubeEmbeddedCode=youtubeEmbeddedCode;
    }
}
