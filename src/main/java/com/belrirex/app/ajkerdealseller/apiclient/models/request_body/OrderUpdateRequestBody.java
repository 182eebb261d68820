/*
 * Holds one order-update payload whose sixteen values are set once through the constructor and
 * then only read, since the class has no setters. Every field carries @SerializedName, which
 * strips the m prefix so the JSON keys read CouponId, Comments, CommentedBy and so on; Status is
 * the one field already named as its key. RequestForOderUpdateBody takes the same sixteen values
 * in the same order, but adds setters and uses its field names as the keys.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class OrderUpdateRequestBody {

    /**
     * The annotation value, not the field name, becomes the JSON key, and the match is
     * case-sensitive, so CouponId and couponId would be different keys.
     */
    @SerializedName("CouponId")
    private int mCouponId;

    @SerializedName("Comments")
    private String mComments;

    @SerializedName("Status")
    private int Status;

    @SerializedName("CommentedBy")
    private int mCommentedBy;

    /**
     * Merchant confirmation is stored as an int rather than a boolean, so the body carries a
     * number, not true or false.
     */
    @SerializedName("IsConfirmedByMerchant")
    private int mIsConfirmedByMerchant;

    /**
     * POD, Delivered and DeliveryDateGiven are free-form strings; nothing in this class checks
     * their format.
     */
    @SerializedName("POD")
    private String mPOD;

    @SerializedName("Delivered")
    private String mDelivered;

    @SerializedName("CourierCharge")
    private int mCourierCharge;

    @SerializedName("DeliveryDateGiven")
    private String mDeliveryDateGiven;

    @SerializedName("DealId")
    private int mDealId;

    @SerializedName("MerchantId")
    private int mMerchantId;

    @SerializedName("CourierName")
    private String mCourierName;

    @SerializedName("ContactNo")
    private String mContactNo;

    @SerializedName("CourierId")
    private int mCourierId;

    @SerializedName("CustomerPhone")
    private String mCustomerPhone;

    @SerializedName("Size")
    private String mSize;

    public int getmCouponId() {
        return mCouponId;
    }

    public String getmComments() {
        return mComments;
    }

    public int getStatus() {
        return Status;
    }

    public int getmCommentedBy() {
        return mCommentedBy;
    }

    /**
     * Arguments are stored by position, and neighbours often share a type (for example the ints
     * status, mCommentedBy and mIsConfirmedByMerchant), so swapping two of them compiles without
     * error and silently sends the wrong values.
     */
    public OrderUpdateRequestBody(int mCouponId, String mComments, int status, int mCommentedBy, int mIsConfirmedByMerchant, String mPOD, String mDelivered, int mCourierCharge, String mDeliveryDateGiven, int mDealId, int mMerchantId, String mCourierName, String mContactNo, int mCourierId, String mCustomerPhone, String mSize) {
        this.mCouponId = mCouponId;
        this.mComments = mComments;
        Status = status;
        this.mCommentedBy = mCommentedBy;
        this.mIsConfirmedByMerchant = mIsConfirmedByMerchant;
        this.mPOD = mPOD;
        this.mDelivered = mDelivered;
        this.mCourierCharge = mCourierCharge;
        this.mDeliveryDateGiven = mDeliveryDateGiven;
        this.mDealId = mDealId;
        this.mMerchantId = mMerchantId;
        this.mCourierName = mCourierName;
        this.mContactNo = mContactNo;
        this.mCourierId = mCourierId;
        this.mCustomerPhone = mCustomerPhone;
        this.mSize = mSize;
    }

    public int getmIsConfirmedByMerchant() {
        return mIsConfirmedByMerchant;
    }

    public String getmPOD() {
        return mPOD;
    }

    public String getmDelivered() {
        return mDelivered;
    }

    public int getmCourierCharge() {
        return mCourierCharge;
    }

    public String getmDeliveryDateGiven() {
        return mDeliveryDateGiven;
    }

    public int getmDealId() {
        return mDealId;
    }

    public int getmMerchantId() {
        return mMerchantId;
    }

    public String getmCourierName() {
        return mCourierName;
    }

    public String getmContactNo() {
        return mContactNo;
    }

    public int getmCourierId() {
        return mCourierId;
    }

    public String getmCustomerPhone() {
        return mCustomerPhone;
    }

    public String getmSize() {
        return mSize;
    }

    /**
     * Lists every field under its Java name rather than its JSON key, so log output shows
     * mCouponId where the request body has CouponId.
     */
    @Override
    public String toString() {
        return "OrderUpdateRequestBody{" +
                "mCouponId=" + mCouponId +
                ", mComments='" + mComments + '\'' +
                ", Status=" + Status +
                ", mCommentedBy=" + mCommentedBy +
                ", mIsConfirmedByMerchant=" + mIsConfirmedByMerchant +
                ", mPOD='" + mPOD + '\'' +
                ", mDelivered='" + mDelivered + '\'' +
                ", mCourierCharge=" + mCourierCharge +
                ", mDeliveryDateGiven='" + mDeliveryDateGiven + '\'' +
                ", mDealId=" + mDealId +
                ", mMerchantId=" + mMerchantId +
                ", mCourierName='" + mCourierName + '\'' +
                ", mContactNo='" + mContactNo + '\'' +
                ", mCourierId=" + mCourierId +
                ", mCustomerPhone='" + mCustomerPhone + '\'' +
                ", mSize='" + mSize + '\'' +
                '}';
    }
}
