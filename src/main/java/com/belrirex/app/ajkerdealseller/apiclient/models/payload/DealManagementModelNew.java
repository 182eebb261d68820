/*
 * Holds one deal record read from JSON and passes it between Android components as a Parcel. Gson
 * fills the fields from the keys named in @SerializedName, or by field name where a field has no
 * annotation. The Parcelable side writes the same fields into a Parcel and rebuilds them through
 * CREATOR. writeToParcel and the Parcel constructor walk the fields in one fixed order, and that
 * shared order is the only link between a written Parcel and the object read back, so adding,
 * removing or moving a field means changing both in step. The getters and setters read and replace
 * fields directly, with no checks.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Booleans travel through the Parcel as single bytes and the size chart as a typed list, so Sizes
 * must itself be Parcelable with a CREATOR for both directions to work.
 */
public class DealManagementModelNew implements Parcelable {

    //region configuration

    public static final Parcelable.Creator<DealManagementModelNew> CREATOR = new Parcelable.Creator<DealManagementModelNew>() {
        // The framework calls this when unparcelling; it hands off to the Parcel constructor,
        // which expects the Parcel to be positioned at the first value writeToParcel wrote.
        @Override
        public DealManagementModelNew createFromParcel(Parcel source) {
            return new DealManagementModelNew(source);
        }

        // Lets the framework allocate a typed array when a whole array of these models is
        // unparcelled; every slot starts out null.
        @Override
        public DealManagementModelNew[] newArray(int size) {
            return new DealManagementModelNew[size];
        }
    };

    //endregion

    //region fields
    @SerializedName("DealId")
    private int dealId;
    @SerializedName("DealTitle")
    private String dealTitle;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("InsertedOn")
    private String insertedOn;
    /**
     * Gson maps JSON true/false onto these primitives; a key missing from the JSON leaves the
     * field false.
     */
    @SerializedName("IsSoldOut")
    private boolean isSoldOut;
    @SerializedName("IsDealClosed")
    private boolean isDealClosed;
    @SerializedName("IsDeleted")
    private boolean isDeleted;
    @SerializedName("ProfileID")
    private int profileID;
    @SerializedName("FolderName")
    private String folderName;
    @SerializedName("ImageLink")
    private String imageLink;
    @SerializedName("CurrentStatus")
    private String currentStatus;
    @SerializedName("DealsComment")
    private String dealsComment;

    @SerializedName("IsHotDeal")
    private boolean isHotDeal;
    @SerializedName("IsActive")
    private boolean isActive;
    @SerializedName("CategoryId")
    private int categoryId;
    @SerializedName("SubCategoryId")
    private int subCategoryId;
    @SerializedName("SubSubCategoryID")
    private int subSubCategoryID;
    /**
     * Stored as a whole number; Gson rejects a fractional JSON value such as 12.5 for an int field
     * instead of rounding it.
     */
    @SerializedName("CommissionPercent")
    private int commissionPercent;
    @SerializedName("ImageCount")
    private int imageCount;
    /**
     * Plain text value of the "Sizes" key, separate from the structured sizeChart list below; the
     * two are read, written and set independently.
     */
    @SerializedName("Sizes")
    private String sizes;
    @SerializedName("ColorID")
    private int colorID;
    @SerializedName("BulletDescription")
    private String bulletDescription;
    @SerializedName("CategoryBng")
    private String categoryBng;
    @SerializedName("SubCategoryBng")
    private String subCategoryBng;
    @SerializedName("SubSubCategoryBng")
    private String subSubCategoryBng;
    @SerializedName("QtnAfterBooking")
    private int qtnAfterBooking;
    @SerializedName("AccountsTitle")
    private String accountsTitle;
    /**
     * Prices go through the Parcel with writeDouble and readDouble, so they come back with exactly
     * the same binary value.
     */
    @SerializedName("DealPrice")
    private double dealPrice;
    @SerializedName("BulletDescriptionEng")
    private String bulletDescriptionEng;
    @SerializedName("RegularPrice")
    private double regularPrice;
    @SerializedName("IsDealLive")
    private boolean isDealLive;
    @SerializedName("IsEditable")
    private boolean isEditable;
    /**
     * Filled from the "SizeChart" JSON array and null when that key is absent; the null survives a
     * Parcel round trip because writeTypedList marks a null list and createTypedArrayList returns
     * null for that mark.
     */
    @SerializedName("SizeChart")
    private List<Sizes> sizeChart;

    private int VoucherId;
    private int EventId;
    /**
     * Unlike the capitalised fields around it, this one is annotated, so its JSON key stays fixed
     * even if the field is renamed.
     */
    @SerializedName("YoutubeEmbeddedCode")
    private String YoutubeEmbeddedCode;
    /**
     * Has no parameter in the all-arguments constructor, so an object built that way holds 0 here
     * until setBrandId is called or Gson or a Parcel fills it.
     */
    private int BrandId;

//endregion

    //region ctor
    public DealManagementModelNew() {
    }

    /**
     * Sets every field from its argument except BrandId. The arguments follow field declaration
     * order, which differs from the Parcel order at the end, where the Parcel puts BrandId before
     * YoutubeEmbeddedCode.
     */
    public DealManagementModelNew(int dealId, String dealTitle, String insertedOn, boolean isSoldOut, boolean isDealClosed, boolean isDeleted, int profileID, String folderName, String imageLink, String currentStatus, String dealsComment, boolean isHotDeal, boolean isActive, int categoryId, int subCategoryId, int subSubCategoryID, int commissionPercent, int imageCount, String sizes, int colorID, String bulletDescription, String categoryBng, String subCategoryBng, String subSubCategoryBng, int qtnAfterBooking, String accountsTitle, double dealPrice, String bulletDescriptionEng, double regularPrice, boolean isDealLive, boolean isEditable, List<Sizes> sizeChart, int voucherId, int eventId, String youtubeEmbeddedCode) {
        this.dealId = dealId;
        this.dealTitle = dealTitle;
        this.insertedOn = insertedOn;
        this.isSoldOut = isSoldOut;
        this.isDealClosed = isDealClosed;
        this.isDeleted = isDeleted;
        this.profileID = profileID;
        this.folderName = folderName;
        this.imageLink = imageLink;
        this.currentStatus = currentStatus;
        this.dealsComment = dealsComment;
        this.isHotDeal = isHotDeal;
        this.isActive = isActive;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.subSubCategoryID = subSubCategoryID;
        this.commissionPercent = commissionPercent;
        this.imageCount = imageCount;
        this.sizes = sizes;
        this.colorID = colorID;
        this.bulletDescription = bulletDescription;
        this.categoryBng = categoryBng;
        this.subCategoryBng = subCategoryBng;
        this.subSubCategoryBng = subSubCategoryBng;
        this.qtnAfterBooking = qtnAfterBooking;
        this.accountsTitle = accountsTitle;
        this.dealPrice = dealPrice;
        this.bulletDescriptionEng = bulletDescriptionEng;
        this.regularPrice = regularPrice;
        this.isDealLive = isDealLive;
        this.isEditable = isEditable;
        this.sizeChart = sizeChart;
        // No "this." is needed here because the parameters start lower-case and the fields start
        // with a capital, so the names differ.
        VoucherId = voucherId;
        EventId = eventId;
        YoutubeEmbeddedCode = youtubeEmbeddedCode;
    }

    /**
     * Reads the fields back in exactly the sequence writeToParcel wrote them. Parcel values carry
     * no names, so reading one slot early or late misreads every field after it.
     */
    protected DealManagementModelNew(Parcel in) {
        this.dealId = in.readInt();
        this.dealTitle = in.readString();
        this.insertedOn = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.isSoldOut = in.readByte() != 0;
        this.isDealClosed = in.readByte() != 0;
        this.isDeleted = in.readByte() != 0;
        this.profileID = in.readInt();
        this.folderName = in.readString();
        this.imageLink = in.readString();
        this.currentStatus = in.readString();
        this.dealsComment = in.readString();
        this.isHotDeal = in.readByte() != 0;
        this.isActive = in.readByte() != 0;
        this.categoryId = in.readInt();
        this.subCategoryId = in.readInt();
        this.subSubCategoryID = in.readInt();
        this.commissionPercent = in.readInt();
        this.imageCount = in.readInt();
        this.sizes = in.readString();
        this.colorID = in.readInt();
        this.bulletDescription = in.readString();
        this.categoryBng = in.readString();
        this.subCategoryBng = in.readString();
        this.subSubCategoryBng = in.readString();
        this.qtnAfterBooking = in.readInt();
        this.accountsTitle = in.readString();
        this.dealPrice = in.readDouble();
        this.bulletDescriptionEng = in.readString();
        this.regularPrice = in.readDouble();
        this.isDealLive = in.readByte() != 0;
        this.isEditable = in.readByte() != 0;
        // Uses Sizes.CREATOR to rebuild each element, so the list must have been written with
        // writeTypedList, as writeToParcel does.
        sizeChart = in.createTypedArrayList(Sizes.CREATOR);
        this.VoucherId = in.readInt();
        this.EventId = in.readInt();
        // BrandId comes before YoutubeEmbeddedCode here to match writeToParcel, even though the
        // fields are declared the other way round.
        this.BrandId = in.readInt();
        this.YoutubeEmbeddedCode = in.readString();
    }  //endregion

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, BrandId included, in the order the Parcel constructor reads them; the
     * flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dealId);
        dest.writeString(this.dealTitle);
        dest.writeString(this.insertedOn);
        // Each boolean goes out as one byte, 1 for true and 0 for false, to pair with readByte on
        // the reading side.
        dest.writeByte(this.isSoldOut ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDealClosed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.profileID);
        dest.writeString(this.folderName);
        dest.writeString(this.imageLink);
        dest.writeString(this.currentStatus);
        dest.writeString(this.dealsComment);
        dest.writeByte(this.isHotDeal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        dest.writeInt(this.categoryId);
        dest.writeInt(this.subCategoryId);
        dest.writeInt(this.subSubCategoryID);
        dest.writeInt(this.commissionPercent);
        dest.writeInt(this.imageCount);
        dest.writeString(this.sizes);
        dest.writeInt(this.colorID);
        dest.writeString(this.bulletDescription);
        dest.writeString(this.categoryBng);
        dest.writeString(this.subCategoryBng);
        dest.writeString(this.subSubCategoryBng);
        dest.writeInt(this.qtnAfterBooking);
        dest.writeString(this.accountsTitle);
        dest.writeDouble(this.dealPrice);
        dest.writeString(this.bulletDescriptionEng);
        dest.writeDouble(this.regularPrice);
        dest.writeByte(this.isDealLive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditable ? (byte) 1 : (byte) 0);
        // Writes the list length and then each Sizes element in its own parcel form; a null list
        // is written as a marker that reads back as null.
        dest.writeTypedList(this.sizeChart);
        dest.writeInt(this.VoucherId);
        dest.writeInt(this.EventId);
        // BrandId before YoutubeEmbeddedCode, the same order the Parcel constructor uses.
        dest.writeInt(this.BrandId);
        dest.writeString(this.YoutubeEmbeddedCode);
    }

    /**
     * Builds debug text from the fields in declaration order; YoutubeEmbeddedCode is not included,
     * the brand id is labelled brandId, and sizeChart prints through the list's toString and each
     * Sizes element's.
     */
    @Override
    public String toString() {
        return "DealManagementModelNew{" +
                "dealId=" + dealId +
                ", dealTitle='" + dealTitle + '\'' +
                ", insertedOn='" + insertedOn + '\'' +
                ", isSoldOut=" + isSoldOut +
                ", isDealClosed=" + isDealClosed +
                ", isDeleted=" + isDeleted +
                ", profileID=" + profileID +
                ", folderName='" + folderName + '\'' +
                ", imageLink='" + imageLink + '\'' +
                ", currentStatus='" + currentStatus + '\'' +
                ", dealsComment='" + dealsComment + '\'' +
                ", isHotDeal=" + isHotDeal +
                ", isActive=" + isActive +
                ", categoryId=" + categoryId +
                ", subCategoryId=" + subCategoryId +
                ", subSubCategoryID=" + subSubCategoryID +
                ", commissionPercent=" + commissionPercent +
                ", imageCount=" + imageCount +
                ", sizes='" + sizes + '\'' +
                ", colorID=" + colorID +
                ", bulletDescription='" + bulletDescription + '\'' +
                ", categoryBng='" + categoryBng + '\'' +
                ", subCategoryBng='" + subCategoryBng + '\'' +
                ", subSubCategoryBng='" + subSubCategoryBng + '\'' +
                ", qtnAfterBooking=" + qtnAfterBooking +
                ", accountsTitle='" + accountsTitle + '\'' +
                ", dealPrice=" + dealPrice +
                ", bulletDescriptionEng='" + bulletDescriptionEng + '\'' +
                ", regularPrice=" + regularPrice +
                ", isDealLive=" + isDealLive +
                ", isEditable=" + isEditable +
                ", sizeChart=" + sizeChart +
                ", VoucherId=" + VoucherId +
                ", EventId=" + EventId +
                ", brandId=" + BrandId +
                '}';
    }

    /**
     * The getters and setters below read and replace single fields with no validation or copying.
     */
    public int getDealId() {
        return dealId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public String getInsertedOn() {
        return insertedOn;
    }

    public void setInsertedOn(String insertedOn) {
        this.insertedOn = insertedOn;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }

    public boolean isDealClosed() {
        return isDealClosed;
    }

    public void setDealClosed(boolean dealClosed) {
        isDealClosed = dealClosed;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public int getProfileID() {
        return profileID;
    }

    public void setProfileID(int profileID) {
        this.profileID = profileID;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getDealsComment() {
        return dealsComment;
    }

    public void setDealsComment(String dealsComment) {
        this.dealsComment = dealsComment;
    }

    public boolean isHotDeal() {
        return isHotDeal;
    }

    public void setHotDeal(boolean hotDeal) {
        isHotDeal = hotDeal;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public int getSubSubCategoryID() {
        return subSubCategoryID;
    }

    public void setSubSubCategoryID(int subSubCategoryID) {
        this.subSubCategoryID = subSubCategoryID;
    }

    public int getCommissionPercent() {
        return commissionPercent;
    }

    public void setCommissionPercent(int commissionPercent) {
        this.commissionPercent = commissionPercent;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public String getSizes() {
        return sizes;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public int getColorID() {
        return colorID;
    }

    public void setColorID(int colorID) {
        this.colorID = colorID;
    }

    public String getBulletDescription() {
        return bulletDescription;
    }

    public void setBulletDescription(String bulletDescription) {
        this.bulletDescription = bulletDescription;
    }

    public String getCategoryBng() {
        return categoryBng;
    }

    public void setCategoryBng(String categoryBng) {
        this.categoryBng = categoryBng;
    }

    public String getSubCategoryBng() {
        return subCategoryBng;
    }

    public void setSubCategoryBng(String subCategoryBng) {
        this.subCategoryBng = subCategoryBng;
    }

    public String getSubSubCategoryBng() {
        return subSubCategoryBng;
    }

    public void setSubSubCategoryBng(String subSubCategoryBng) {
        this.subSubCategoryBng = subSubCategoryBng;
    }

    public int getQtnAfterBooking() {
        return qtnAfterBooking;
    }

    public void setQtnAfterBooking(int qtnAfterBooking) {
        this.qtnAfterBooking = qtnAfterBooking;
    }

    public String getAccountsTitle() {
        return accountsTitle;
    }

    public void setAccountsTitle(String accountsTitle) {
        this.accountsTitle = accountsTitle;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getBulletDescriptionEng() {
        return bulletDescriptionEng;
    }

    public void setBulletDescriptionEng(String bulletDescriptionEng) {
        this.bulletDescriptionEng = bulletDescriptionEng;
    }

    public double getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(double regularPrice) {
        this.regularPrice = regularPrice;
    }

    public boolean isDealLive() {
        return isDealLive;
    }

    public void setDealLive(boolean dealLive) {
        isDealLive = dealLive;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this model too.
     */
    public List<Sizes> getSizeChart() {
        return sizeChart;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setSizeChart(List<Sizes> sizeChart) {
        this.sizeChart = sizeChart;
    }

    public int getVoucherId() {
        return VoucherId;
    }

    public void setVoucherId(int voucherId) {
        VoucherId = voucherId;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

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
}
