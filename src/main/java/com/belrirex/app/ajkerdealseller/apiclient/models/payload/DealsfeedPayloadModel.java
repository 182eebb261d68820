/*
 * Holds one record of coupon, customer, delivery and status data as Gson maps it from JSON. Each
 * annotated field takes the value of the key named in its @SerializedName. The three unannotated
 * id fields take keys spelled exactly like the field names under Gson's default naming. Other code
 * reads and edits a record through the getters and setters, which do no conversion or checking,
 * and toString prints every field for logging. Keys absent from the JSON leave ints at 0, the
 * boolean false and strings and lists null, so callers must allow for null in every reference
 * field.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealsfeedPayloadModel {

    /**
     * Read as a JSON number. A fractional value such as 12.5 makes Gson's parse fail for this and
     * every other int field, while a quoted whole number such as "12" is accepted.
     */
    @SerializedName("CouponId")
    private int mCouponId;

    @SerializedName("CustomerId")
    private int mCustomerId;

    @SerializedName("CName")
    private String mCName;

    @SerializedName("DealId")
    private int mDealId;

    @SerializedName("DealTitle")
    private String mDealTitle;

    @SerializedName("FolderName")
    private String mFolderName;

    @SerializedName("ImageLink")
    private String mImageLink;

    /**
     * This date and CommentedOn, DeliveryDate and CrmConfirmationDate stay as the raw strings from
     * the JSON. Nothing here parses them, so any format check belongs to the code that reads them.
     */
    @SerializedName("BookingDate")
    private String mBookingDate;

    @SerializedName("BookingCode")
    private String mBookingCode;

    /**
     * Unlike IsDone and IsConfirmedByMerchant, which are ints, this flag is read as a JSON
     * boolean. Gson also accepts the strings "true" and "false", but a numeric 0 or 1 here fails
     * the parse.
     */
    @SerializedName("IsAcknowledge")
    private boolean mIsAcknowledge;

    @SerializedName("CommentedOn")
    private String mCommentedOn;

    /**
     * Kept as an int, so whatever whole number the server sends passes through unchanged; nothing
     * restricts it to 0 and 1.
     */
    @SerializedName("IsDone")
    private int mIsDone;

    @SerializedName("DeliveryDate")
    private String mDeliveryDate;

    @SerializedName("CrmConfirmationDate")
    private String mCrmConfirmationDate;

    @SerializedName("MerchantStatusBng")
    private String mMerchantStatusBng;

    @SerializedName("DeliveryConditionMessage")
    private String mDeliveryConditionMessage;

    /**
     * Sizes and Colors are single strings rather than lists, so any splitting into separate values
     * is left to the code that reads them.
     */
    @SerializedName("Sizes")
    private String mSizes;

    @SerializedName("Colors")
    private String mColors;

    /**
     * ActionStatusText and ActionStatus arrive as two separate JSON arrays, and nothing here ties
     * their lengths together. Code that pairs a label with a code by index must check both sizes,
     * and the same holds for the DropDownStatusText and DropDownStatus pair below.
     */
    @SerializedName("ActionStatusText")
    private List<String> mActionStatusText;

    @SerializedName("ActionStatus")
    private List<Integer> mActionStatus;

    @SerializedName("ActionFlag")
    private int mActionFlag;

    @SerializedName("IsConfirmedByMerchant")
    private int mIsConfirmedByMerchant;

    @SerializedName("DropDownStatusText")
    private List<String> mDropDownStatusText;

    @SerializedName("DropDownStatus")
    private List<Integer> mDropDownStatus;

    /**
     * CouponPrice and DeliveryCharge are Strings, so Gson takes either a JSON number or text and
     * keeps it unparsed. CommissionPerCoupon, PaymentAmount and CouponQtn below are ints, so
     * arithmetic that mixes them needs an explicit parse, and that parse throws on non-numeric
     * text.
     */
    @SerializedName("CouponPrice")
    private String mCouponPrice;

    /**
     * DistrictsPayloadModel reads the same DeliveryCharge key as an int, while here it stays a
     * string.
     */
    @SerializedName("DeliveryCharge")
    private String mDeliveryCharge;

    @SerializedName("CommissionPerCoupon")
    private int mCommissionPerCoupon;

    @SerializedName("PaymentAmount")
    private int mPaymentAmount;

    @SerializedName("CouponQtn")
    private int mCouponQtn;

    /**
     * From here on the fields drop the m prefix. The annotations still fix the JSON keys, so these
     * field names only matter to Java code.
     */
    @SerializedName("CEmail")
    private String CEmail;
    @SerializedName("CMobile")
    private String CMobile;
    @SerializedName("CAddress")
    private String CAddress;
    @SerializedName("BusinessModel")
    private int BusinessModel;

    private int VoucherId;
    private int EventId;
    private int CashBackEventId;

    /**
     * Leaves every field at its default of 0, false or null. Gson uses this constructor when it
     * builds an instance from JSON, then writes whichever fields it finds in the input.
     */
    public DealsfeedPayloadModel() {
    }

    /**
     * Takes all 36 values by position in field order and stores them as given. It keeps references
     * to the passed lists rather than copies, so later changes to those lists show through the
     * getters. Many neighbouring parameters share a type, such as the run of Strings from
     * mDeliveryDate to mColors, so the compiler will not catch two swapped arguments.
     */
    public DealsfeedPayloadModel(int mCouponId, int mCustomerId, String mCName, int mDealId, String mDealTitle, String mFolderName, String mImageLink, String mBookingDate, String mBookingCode, boolean mIsAcknowledge, String mCommentedOn, int mIsDone, String mDeliveryDate, String mCrmConfirmationDate, String mMerchantStatusBng, String mDeliveryConditionMessage, String mSizes, String mColors, List<String> mActionStatusText, List<Integer> mActionStatus, int mActionFlag, int mIsConfirmedByMerchant, List<String> mDropDownStatusText, List<Integer> mDropDownStatus, String mCouponPrice, String mDeliveryCharge, int mCommissionPerCoupon, int mPaymentAmount, int mCouponQtn, String CEmail, String CMobile, String CAddress, int BusinessModel, int voucherId, int eventId, int cashBackEventId) {
        this.mCouponId = mCouponId;
        this.mCustomerId = mCustomerId;
        this.mCName = mCName;
        this.mDealId = mDealId;
        this.mDealTitle = mDealTitle;
        this.mFolderName = mFolderName;
        this.mImageLink = mImageLink;
        this.mBookingDate = mBookingDate;
        this.mBookingCode = mBookingCode;
        this.mIsAcknowledge = mIsAcknowledge;
        this.mCommentedOn = mCommentedOn;
        this.mIsDone = mIsDone;
        this.mDeliveryDate = mDeliveryDate;
        this.mCrmConfirmationDate = mCrmConfirmationDate;
        this.mMerchantStatusBng = mMerchantStatusBng;
        this.mDeliveryConditionMessage = mDeliveryConditionMessage;
        this.mSizes = mSizes;
        this.mColors = mColors;
        this.mActionStatusText = mActionStatusText;
        this.mActionStatus = mActionStatus;
        this.mActionFlag = mActionFlag;
        this.mIsConfirmedByMerchant = mIsConfirmedByMerchant;
        this.mDropDownStatusText = mDropDownStatusText;
        this.mDropDownStatus = mDropDownStatus;
        this.mCouponPrice = mCouponPrice;
        this.mDeliveryCharge = mDeliveryCharge;
        this.mCommissionPerCoupon = mCommissionPerCoupon;
        this.mPaymentAmount = mPaymentAmount;
        this.mCouponQtn = mCouponQtn;
        this.CEmail = CEmail;
        this.CMobile = CMobile;
        this.CAddress = CAddress;
        this.BusinessModel = BusinessModel;
        VoucherId = voucherId;
        EventId = eventId;
        CashBackEventId = cashBackEventId;
    }

    public int getmCouponId() {
        return mCouponId;
    }

    public void setmCouponId(int mCouponId) {
        this.mCouponId = mCouponId;
    }

    public int getmCustomerId() {
        return mCustomerId;
    }

    public void setmCustomerId(int mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public String getmCName() {
        return mCName;
    }

    public void setmCName(String mCName) {
        this.mCName = mCName;
    }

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

    public String getmBookingDate() {
        return mBookingDate;
    }

    public void setmBookingDate(String mBookingDate) {
        this.mBookingDate = mBookingDate;
    }

    public String getmBookingCode() {
        return mBookingCode;
    }

    public void setmBookingCode(String mBookingCode) {
        this.mBookingCode = mBookingCode;
    }

    public boolean ismIsAcknowledge() {
        return mIsAcknowledge;
    }

    public void setmIsAcknowledge(boolean mIsAcknowledge) {
        this.mIsAcknowledge = mIsAcknowledge;
    }

    public String getmCommentedOn() {
        return mCommentedOn;
    }

    public void setmCommentedOn(String mCommentedOn) {
        this.mCommentedOn = mCommentedOn;
    }

    public int getmIsDone() {
        return mIsDone;
    }

    public void setmIsDone(int mIsDone) {
        this.mIsDone = mIsDone;
    }

    public String getmDeliveryDate() {
        return mDeliveryDate;
    }

    public void setmDeliveryDate(String mDeliveryDate) {
        this.mDeliveryDate = mDeliveryDate;
    }

    public String getmCrmConfirmationDate() {
        return mCrmConfirmationDate;
    }

    public void setmCrmConfirmationDate(String mCrmConfirmationDate) {
        this.mCrmConfirmationDate = mCrmConfirmationDate;
    }

    public String getmMerchantStatusBng() {
        return mMerchantStatusBng;
    }

    public void setmMerchantStatusBng(String mMerchantStatusBng) {
        this.mMerchantStatusBng = mMerchantStatusBng;
    }

    public String getmDeliveryConditionMessage() {
        return mDeliveryConditionMessage;
    }

    public void setmDeliveryConditionMessage(String mDeliveryConditionMessage) {
        this.mDeliveryConditionMessage = mDeliveryConditionMessage;
    }

    public String getmSizes() {
        return mSizes;
    }

    public void setmSizes(String mSizes) {
        this.mSizes = mSizes;
    }

    public String getmColors() {
        return mColors;
    }

    public void setmColors(String mColors) {
        this.mColors = mColors;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it alter this
     * record. The result is null when the JSON had no ActionStatusText key.
     */
    public List<String> getmActionStatusText() {
        return mActionStatusText;
    }

    /**
     * Stores the caller's list by reference. Replacing only one list of the text and code pair can
     * leave them out of step.
     */
    public void setmActionStatusText(List<String> mActionStatusText) {
        this.mActionStatusText = mActionStatusText;
    }

    public List<Integer> getmActionStatus() {
        return mActionStatus;
    }

    public void setmActionStatus(List<Integer> mActionStatus) {
        this.mActionStatus = mActionStatus;
    }

    public int getmActionFlag() {
        return mActionFlag;
    }

    public void setmActionFlag(int mActionFlag) {
        this.mActionFlag = mActionFlag;
    }

    public int getmIsConfirmedByMerchant() {
        return mIsConfirmedByMerchant;
    }

    public void setmIsConfirmedByMerchant(int mIsConfirmedByMerchant) {
        this.mIsConfirmedByMerchant = mIsConfirmedByMerchant;
    }

    public List<String> getmDropDownStatusText() {
        return mDropDownStatusText;
    }

    public void setmDropDownStatusText(List<String> mDropDownStatusText) {
        this.mDropDownStatusText = mDropDownStatusText;
    }

    public List<Integer> getmDropDownStatus() {
        return mDropDownStatus;
    }

    public void setmDropDownStatus(List<Integer> mDropDownStatus) {
        this.mDropDownStatus = mDropDownStatus;
    }

    public String getmCouponPrice() {
        return mCouponPrice;
    }

    public void setmCouponPrice(String mCouponPrice) {
        this.mCouponPrice = mCouponPrice;
    }

    public String getmDeliveryCharge() {
        return mDeliveryCharge;
    }

    public void setmDeliveryCharge(String mDeliveryCharge) {
        this.mDeliveryCharge = mDeliveryCharge;
    }

    public int getmCommissionPerCoupon() {
        return mCommissionPerCoupon;
    }

    public void setmCommissionPerCoupon(int mCommissionPerCoupon) {
        this.mCommissionPerCoupon = mCommissionPerCoupon;
    }

    public int getmPaymentAmount() {
        return mPaymentAmount;
    }

    public void setmPaymentAmount(int mPaymentAmount) {
        this.mPaymentAmount = mPaymentAmount;
    }

    public int getmCouponQtn() {
        return mCouponQtn;
    }

    public void setmCouponQtn(int mCouponQtn) {
        this.mCouponQtn = mCouponQtn;
    }

    public String getCEmail() {
        return CEmail;
    }

    public void setCEmail(String CEmail) {
        this.CEmail = CEmail;
    }

    public String getCMobile() {
        return CMobile;
    }

    public void setCMobile(String CMobile) {
        this.CMobile = CMobile;
    }

    public String getCAddress() {
        return CAddress;
    }

    public void setCAddress(String CAddress) {
        this.CAddress = CAddress;
    }

    public int getBusinessModel() {
        return BusinessModel;
    }

    public void setBusinessModel(int businessModel) {
        BusinessModel = businessModel;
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

    public int getCashBackEventId() {
        return CashBackEventId;
    }

    public void setCashBackEventId(int cashBackEventId) {
        CashBackEventId = cashBackEventId;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. Null references print as null, the four lists
        // print through their own toString, strings appear in single quotes, and numbers and
        // booleans appear bare.
        return "DealsfeedPayloadModel{" +
                "mCouponId=" + mCouponId +
                ", mCustomerId=" + mCustomerId +
                ", mCName='" + mCName + '\'' +
                ", mDealId=" + mDealId +
                ", mDealTitle='" + mDealTitle + '\'' +
                ", mFolderName='" + mFolderName + '\'' +
                ", mImageLink='" + mImageLink + '\'' +
                ", mBookingDate='" + mBookingDate + '\'' +
                ", mBookingCode='" + mBookingCode + '\'' +
                ", mIsAcknowledge=" + mIsAcknowledge +
                ", mCommentedOn='" + mCommentedOn + '\'' +
                ", mIsDone=" + mIsDone +
                ", mDeliveryDate='" + mDeliveryDate + '\'' +
                ", mCrmConfirmationDate='" + mCrmConfirmationDate + '\'' +
                ", mMerchantStatusBng='" + mMerchantStatusBng + '\'' +
                ", mDeliveryConditionMessage='" + mDeliveryConditionMessage + '\'' +
                ", mSizes='" + mSizes + '\'' +
                ", mColors='" + mColors + '\'' +
                ", mActionStatusText=" + mActionStatusText +
                ", mActionStatus=" + mActionStatus +
                ", mActionFlag=" + mActionFlag +
                ", mIsConfirmedByMerchant=" + mIsConfirmedByMerchant +
                ", mDropDownStatusText=" + mDropDownStatusText +
                ", mDropDownStatus=" + mDropDownStatus +
                ", mCouponPrice='" + mCouponPrice + '\'' +
                ", mDeliveryCharge='" + mDeliveryCharge + '\'' +
                ", mCommissionPerCoupon=" + mCommissionPerCoupon +
                ", mPaymentAmount=" + mPaymentAmount +
                ", mCouponQtn=" + mCouponQtn +
                ", CEmail='" + CEmail + '\'' +
                ", CMobile='" + CMobile + '\'' +
                ", CAddress='" + CAddress + '\'' +
                ", BusinessModel=" + BusinessModel +
                ", VoucherId=" + VoucherId +
                ", EventId=" + EventId +
                ", CashBackEventId=" + CashBackEventId +
                '}';
    }
}
