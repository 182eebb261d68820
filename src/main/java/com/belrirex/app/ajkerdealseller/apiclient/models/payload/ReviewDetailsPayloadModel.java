/*
 * Holds one customer review of a deal: coupon and deal ids, deal title, product-quality text and
 * comment, image location, a numeric rating and three text ratings. The first seven fields carry
 * explicit SerializedName keys. The last four have no annotation and rely on their field names, so
 * renaming one of them changes the key Gson matches. Values come from the constructors or from
 * Gson, since there are no setters.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class ReviewDetailsPayloadModel {
    @SerializedName("CouponId")
    private int mCouponId;

    @SerializedName("DealTitle")
    private String mDealTitle;

    @SerializedName("ProductQuality")
    private String mProductQuality;

    @SerializedName("ProductQltyComment")
    private String mProductQltyComment;

    @SerializedName("FolderName")
    private String mFolderName;

    @SerializedName("ImageLink")
    private String mImageLink;

    @SerializedName("DealId")
    private int mDealId;

    /**
     * Rating is a whole int, and the code sets no range, so any integer from the source is kept.
     */
    private int Rating;
    private String OverAllExperience;
    private String DeliveryServiceOnTime;
    private String PriceQuality;


    /**
     * The empty constructor leaves ints at 0 and strings null until Gson fills them.
     */
    public ReviewDetailsPayloadModel() {
    }

    /**
     * Takes all eleven values in field order; because several strings sit next to each other,
     * swapping two of them compiles without complaint.
     */
    public ReviewDetailsPayloadModel(int mCouponId, String mDealTitle, String mProductQuality, String mProductQltyComment, String mFolderName, String mImageLink, int mDealId, int rating, String overAllExperience, String deliveryServiceOnTime, String priceQuality) {
        this.mCouponId = mCouponId;
        this.mDealTitle = mDealTitle;
        this.mProductQuality = mProductQuality;
        this.mProductQltyComment = mProductQltyComment;
        this.mFolderName = mFolderName;
        this.mImageLink = mImageLink;
        this.mDealId = mDealId;
        Rating = rating;
        OverAllExperience = overAllExperience;
        DeliveryServiceOnTime = deliveryServiceOnTime;
        PriceQuality = priceQuality;
    }

    public int getmCouponId() {
        return mCouponId;
    }

    public String getmDealTitle() {
        return mDealTitle;
    }

    public String getmProductQuality() {
        return mProductQuality;
    }

    public String getmProductQltyComment() {
        return mProductQltyComment;
    }

    public String getmFolderName() {
        return mFolderName;
    }

    public String getmImageLink() {
        return mImageLink;
    }

    public int getmDealId() {
        return mDealId;
    }

    public int getRating() {
        return Rating;
    }

    public String getOverAllExperience() {
        return OverAllExperience;
    }

    public String getDeliveryServiceOnTime() {
        return DeliveryServiceOnTime;
    }

    public String getPriceQuality() {
        return PriceQuality;
    }

    @Override
    public String toString() {
        // DeliveryServiceOnTime and PriceQuality are printed without quotes, unlike the other
        // string fields.
        return "ReviewDetailsPayloadModel{" +
                "mCouponId=" + mCouponId +
                ", mDealTitle='" + mDealTitle + '\'' +
                ", mProductQuality='" + mProductQuality + '\'' +
                ", mProductQltyComment='" + mProductQltyComment + '\'' +
                ", mFolderName='" + mFolderName + '\'' +
                ", mImageLink='" + mImageLink + '\'' +
                ", mDealId=" + mDealId +
                ", Rating=" + Rating +
                ", OverAllExperience='" + OverAllExperience + '\'' +
                ", DeliveryServiceOnTime=" + DeliveryServiceOnTime +
                ", PriceQuality=" + PriceQuality +
                '}';
    }
}
