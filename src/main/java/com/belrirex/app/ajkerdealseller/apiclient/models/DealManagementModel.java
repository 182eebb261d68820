/*
 * Holds one deal record as read from JSON through Gson, where each SerializedName annotation ties
 * a private field to its capitalised response key, such as DealId to mDealId. The long constructor
 * fills every field in declared order, ending with the extra editable flag. Each field has a plain
 * getter and setter with no checks, so values like a negative price or a null title pass straight
 * through. The toString method dumps every field for logging. Prices, counts and identifiers are
 * int, while dates, statuses and descriptions stay as raw strings that nothing here parses.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

import com.google.gson.annotations.SerializedName;

public class DealManagementModel {

    /**
     * Deal identifier; if Gson builds the object without running the constructor, a response
     * missing the DealId key leaves this at the int default of 0.
     */
    @SerializedName("DealId")
    private int mDealId;

    @SerializedName("DealTitle")
    private String mDealTitle;

    /**
     * Kept as the exact string the server sends; no date parsing happens here, so any format
     * change reaches callers unchanged.
     */
    @SerializedName("InsertedOn")
    private String mInsertedOn;

    /**
     * The sold-out, closed and deleted flags are independent booleans, so any combination can be
     * held, including all three true; each stays false when its key is missing.
     */
    @SerializedName("IsSoldOut")
    private boolean mIsSoldOut;

    @SerializedName("IsDealClosed")
    private boolean mIsDealClosed;

    @SerializedName("IsDeleted")
    private boolean mIsDeleted;

    @SerializedName("ProfileID")
    private int mProfileID;

    @SerializedName("FolderName")
    private String mFolderName;

    @SerializedName("ImageLink")
    private String mImageLink;

    @SerializedName("CurrentStatus")
    private String mCurrentStatus;

    @SerializedName("DealsComment")
    private String mDealsComment;

    @SerializedName("IsHotDeal")
    private boolean mIsHotDeal;

    @SerializedName("IsActive")
    private boolean mIsActive;

    /**
     * Three category levels are held as separate ints, with the matching Bng strings further down;
     * nothing here checks that the levels or their labels agree with one another.
     */
    @SerializedName("CategoryId")
    private int mCategoryId;

    @SerializedName("SubCategoryId")
    private int mSubCategoryId;

    @SerializedName("SubSubCategoryID")
    private int mSubSubCategoryID;

    /**
     * Whole-number percent only; a JSON value with a fraction part cannot be stored in this int
     * field.
     */
    @SerializedName("CommissionPercent")
    private int mCommissionPercent;

    @SerializedName("ImageCount")
    private int mImageCount;

    /**
     * Sizes arrive as one string rather than a list, so any splitting is left to the caller.
     */
    @SerializedName("Sizes")
    private String mSizes;

    @SerializedName("ColorID")
    private int mColorID;

    @SerializedName("BulletDescription")
    private String mBulletDescription;

    @SerializedName("CategoryBng")
    private String mCategoryBng;

    @SerializedName("SubCategoryBng")
    private String mSubCategoryBng;

    @SerializedName("SubSubCategoryBng")
    private String mSubSubCategoryBng;

    @SerializedName("QtnAfterBooking")
    private int mQtnAfterBooking;

    @SerializedName("AccountsTitle")
    private String mAccountsTitle;

    /**
     * DealPrice and RegularPrice are separate ints and no ordering between them is enforced, so a
     * deal price above the regular price is stored as is; a saving such as regular 1000 and deal
     * 800 giving 200 exists only if a caller subtracts them.
     */
    @SerializedName("DealPrice")
    private int mDealPrice;

    @SerializedName("BulletDescriptionEng")
    private String mBulletDescriptionEng;

    @SerializedName("RegularPrice")
    private int mRegularPrice;

    /**
     * The only field without a SerializedName, so Gson maps it under its own name IsEditable;
     * being package-private, it can also be changed directly by any class in this package.
     */
    boolean IsEditable;

    /**
     * Assigns all thirty fields one to one in parameter order; because many parameters share a
     * type, swapping two int or two String arguments at a call site still compiles but stores
     * values in the wrong fields.
     */
    public DealManagementModel(int mDealId, String mDealTitle, String mInsertedOn, boolean mIsSoldOut, boolean mIsDealClosed, boolean mIsDeleted, int mProfileID, String mFolderName, String mImageLink, String mCurrentStatus, String mDealsComment, boolean mIsHotDeal, boolean mIsActive, int mCategoryId, int mSubCategoryId, int mSubSubCategoryID, int mCommissionPercent, int mImageCount, String mSizes, int mColorID, String mBulletDescription, String mCategoryBng, String mSubCategoryBng, String mSubSubCategoryBng, int mQtnAfterBooking, String mAccountsTitle, int mDealPrice, String mBulletDescriptionEng, int mRegularPrice, boolean editable) {
        this.mDealId = mDealId;
        this.mDealTitle = mDealTitle;
        this.mInsertedOn = mInsertedOn;
        this.mIsSoldOut = mIsSoldOut;
        this.mIsDealClosed = mIsDealClosed;
        this.mIsDeleted = mIsDeleted;
        this.mProfileID = mProfileID;
        this.mFolderName = mFolderName;
        this.mImageLink = mImageLink;
        this.mCurrentStatus = mCurrentStatus;
        this.mDealsComment = mDealsComment;
        this.mIsHotDeal = mIsHotDeal;
        this.mIsActive = mIsActive;
        this.mCategoryId = mCategoryId;
        this.mSubCategoryId = mSubCategoryId;
        this.mSubSubCategoryID = mSubSubCategoryID;
        this.mCommissionPercent = mCommissionPercent;
        this.mImageCount = mImageCount;
        this.mSizes = mSizes;
        this.mColorID = mColorID;
        this.mBulletDescription = mBulletDescription;
        this.mCategoryBng = mCategoryBng;
        this.mSubCategoryBng = mSubCategoryBng;
        this.mSubSubCategoryBng = mSubSubCategoryBng;
        this.mQtnAfterBooking = mQtnAfterBooking;
        this.mAccountsTitle = mAccountsTitle;
        this.mDealPrice = mDealPrice;
        this.mBulletDescriptionEng = mBulletDescriptionEng;
        this.mRegularPrice = mRegularPrice;
        IsEditable = editable;
    }

    /**
     * Accessors keep the m prefix in their names and do no validation, so a setter call changes
     * this instance for every holder of the same reference.
     */
    public int getmDealId() {
        return mDealId;
    }

    public void setmDealId(int mDealId) {
        this.mDealId = mDealId;
    }

    public String getmDealTitle() {
        return mDealTitle;
    }

    public void setmDealTitle(String mDealTitle) {
        this.mDealTitle = mDealTitle;
    }

    public String getmInsertedOn() {
        return mInsertedOn;
    }

    public void setmInsertedOn(String mInsertedOn) {
        this.mInsertedOn = mInsertedOn;
    }

    public boolean ismIsSoldOut() {
        return mIsSoldOut;
    }

    public void setmIsSoldOut(boolean mIsSoldOut) {
        this.mIsSoldOut = mIsSoldOut;
    }

    public boolean ismIsDealClosed() {
        return mIsDealClosed;
    }

    public void setmIsDealClosed(boolean mIsDealClosed) {
        this.mIsDealClosed = mIsDealClosed;
    }

    public boolean ismIsDeleted() {
        return mIsDeleted;
    }

    public void setmIsDeleted(boolean mIsDeleted) {
        this.mIsDeleted = mIsDeleted;
    }

    public int getmProfileID() {
        return mProfileID;
    }

    public void setmProfileID(int mProfileID) {
        this.mProfileID = mProfileID;
    }

    public String getmFolderName() {
        return mFolderName;
    }

    public void setmFolderName(String mFolderName) {
        this.mFolderName = mFolderName;
    }

    public String getmImageLink() {
        return mImageLink;
    }

    public void setmImageLink(String mImageLink) {
        this.mImageLink = mImageLink;
    }

    public String getmCurrentStatus() {
        return mCurrentStatus;
    }

    public void setmCurrentStatus(String mCurrentStatus) {
        this.mCurrentStatus = mCurrentStatus;
    }

    public String getmDealsComment() {
        return mDealsComment;
    }

    public void setmDealsComment(String mDealsComment) {
        this.mDealsComment = mDealsComment;
    }

    public boolean ismIsHotDeal() {
        return mIsHotDeal;
    }

    public void setmIsHotDeal(boolean mIsHotDeal) {
        this.mIsHotDeal = mIsHotDeal;
    }

    public boolean ismIsActive() {
        return mIsActive;
    }

    public void setmIsActive(boolean mIsActive) {
        this.mIsActive = mIsActive;
    }

    public int getmCategoryId() {
        return mCategoryId;
    }

    public void setmCategoryId(int mCategoryId) {
        this.mCategoryId = mCategoryId;
    }

    public int getmSubCategoryId() {
        return mSubCategoryId;
    }

    public void setmSubCategoryId(int mSubCategoryId) {
        this.mSubCategoryId = mSubCategoryId;
    }

    public int getmSubSubCategoryID() {
        return mSubSubCategoryID;
    }

    public void setmSubSubCategoryID(int mSubSubCategoryID) {
        this.mSubSubCategoryID = mSubSubCategoryID;
    }

    public int getmCommissionPercent() {
        return mCommissionPercent;
    }

    public void setmCommissionPercent(int mCommissionPercent) {
        this.mCommissionPercent = mCommissionPercent;
    }

    public int getmImageCount() {
        return mImageCount;
    }

    public void setmImageCount(int mImageCount) {
        this.mImageCount = mImageCount;
    }

    public String getmSizes() {
        return mSizes;
    }

    public void setmSizes(String mSizes) {
        this.mSizes = mSizes;
    }

    public int getmColorID() {
        return mColorID;
    }

    public void setmColorID(int mColorID) {
        this.mColorID = mColorID;
    }

    public String getmBulletDescription() {
        return mBulletDescription;
    }

    public void setmBulletDescription(String mBulletDescription) {
        this.mBulletDescription = mBulletDescription;
    }

    public String getmCategoryBng() {
        return mCategoryBng;
    }

    public void setmCategoryBng(String mCategoryBng) {
        this.mCategoryBng = mCategoryBng;
    }

    public String getmSubCategoryBng() {
        return mSubCategoryBng;
    }

    public void setmSubCategoryBng(String mSubCategoryBng) {
        this.mSubCategoryBng = mSubCategoryBng;
    }

    public String getmSubSubCategoryBng() {
        return mSubSubCategoryBng;
    }

    public void setmSubSubCategoryBng(String mSubSubCategoryBng) {
        this.mSubSubCategoryBng = mSubSubCategoryBng;
    }

    public int getmQtnAfterBooking() {
        return mQtnAfterBooking;
    }

    public void setmQtnAfterBooking(int mQtnAfterBooking) {
        this.mQtnAfterBooking = mQtnAfterBooking;
    }

    public String getmAccountsTitle() {
        return mAccountsTitle;
    }

    public void setmAccountsTitle(String mAccountsTitle) {
        this.mAccountsTitle = mAccountsTitle;
    }

    public int getmDealPrice() {
        return mDealPrice;
    }

    public void setmDealPrice(int mDealPrice) {
        this.mDealPrice = mDealPrice;
    }

    public String getmBulletDescriptionEng() {
        return mBulletDescriptionEng;
    }

    public void setmBulletDescriptionEng(String mBulletDescriptionEng) {
        this.mBulletDescriptionEng = mBulletDescriptionEng;
    }

    public int getmRegularPrice() {
        return mRegularPrice;
    }

    public void setmRegularPrice(int mRegularPrice) {
        this.mRegularPrice = mRegularPrice;
    }

    /**
     * The editable flag's getter and setter drop the m prefix used by every other accessor, so
     * they are named isEditable and setEditable rather than following the ismIs pattern.
     */
    public boolean isEditable() {
        return IsEditable;
    }

    public void setEditable(boolean editable) {
        IsEditable = editable;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field; String fields are wrapped in single quotes and a
        // null one prints as mDealTitle='null', while ints and booleans print bare.
        return "DealManagementModel{" +
                "mDealId=" + mDealId +
                ", mDealTitle='" + mDealTitle + '\'' +
                ", mInsertedOn='" + mInsertedOn + '\'' +
                ", mIsSoldOut=" + mIsSoldOut +
                ", mIsDealClosed=" + mIsDealClosed +
                ", mIsDeleted=" + mIsDeleted +
                ", mProfileID=" + mProfileID +
                ", mFolderName='" + mFolderName + '\'' +
                ", mImageLink='" + mImageLink + '\'' +
                ", mCurrentStatus='" + mCurrentStatus + '\'' +
                ", mDealsComment='" + mDealsComment + '\'' +
                ", mIsHotDeal=" + mIsHotDeal +
                ", mIsActive=" + mIsActive +
                ", mCategoryId=" + mCategoryId +
                ", mSubCategoryId=" + mSubCategoryId +
                ", mSubSubCategoryID=" + mSubSubCategoryID +
                ", mCommissionPercent=" + mCommissionPercent +
                ", mImageCount=" + mImageCount +
                ", mSizes='" + mSizes + '\'' +
                ", mColorID=" + mColorID +
                ", mBulletDescription='" + mBulletDescription + '\'' +
                ", mCategoryBng='" + mCategoryBng + '\'' +
                ", mSubCategoryBng='" + mSubCategoryBng + '\'' +
                ", mSubSubCategoryBng='" + mSubSubCategoryBng + '\'' +
                ", mQtnAfterBooking=" + mQtnAfterBooking +
                ", mAccountsTitle='" + mAccountsTitle + '\'' +
                ", mDealPrice=" + mDealPrice +
                ", mBulletDescriptionEng='" + mBulletDescriptionEng + '\'' +
                ", mRegularPrice=" + mRegularPrice +
                ", IsEditable=" + IsEditable +
                '}';
    }
}
