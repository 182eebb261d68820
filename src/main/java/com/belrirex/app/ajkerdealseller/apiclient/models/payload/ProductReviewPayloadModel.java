/*
 * Holds review tallies: good and bad counts, an integer average and a rating title.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class ProductReviewPayloadModel {
    /**
     * The m prefix exists only in Java. The keys are GoodReview and BadReview, while the accessors
     * keep the prefix as getmGoodReview and setmGoodReview.
     */
    @SerializedName("GoodReview")
    private int mGoodReview;
    @SerializedName("BadReview")
    private int mBadReview;
    /**
     * An int, so a fractional average such as 4.5 in the payload makes Gson's parse fail rather
     * than truncate.
     */
    private int AverageReview;
    private String RatingTitle;

    public String getRatingTitle() {
        return RatingTitle;
    }

    public void setRatingTitle(String ratingTitle) {
        RatingTitle = ratingTitle;
    }

    public int getmGoodReview() {
        return mGoodReview;
    }

    public int getmBadReview() {
        return mBadReview;
    }

    public void setmGoodReview(int mGoodReview) {
        this.mGoodReview = mGoodReview;
    }

    public void setmBadReview(int mBadReview) {
        this.mBadReview = mBadReview;
    }

    public int getAverageReview() {
        return AverageReview;
    }

    public void setAverageReview(int averageReview) {
        AverageReview = averageReview;
    }

    @Override
    public String toString() {
        return "ProductReviewPayloadModel{" +
                "mGoodReview=" + mGoodReview +
                ", mBadReview=" + mBadReview +
                ", AverageReview=" + AverageReview +
                ", RatingTitle='" + RatingTitle + '\'' +
                '}';
    }
}
