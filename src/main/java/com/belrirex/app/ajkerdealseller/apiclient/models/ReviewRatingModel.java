/*
 * Gson model of the seller's rating summary with no annotations, so each field is matched to the
 * JSON key of exactly the same name, capital first letter included. It has only getters: values
 * arrive by reflection, and a key absent from the reply leaves an int at 0 and a String at null.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

/**
 * The seller's review and rating summary, one element of the es2 host's GET /merchant/getMerchant/{merchantId}.
 * Delivery speeds are percentages (0..100); InsertedOn is an ISO date whose year shows how long the seller has been on.
 */
public class ReviewRatingModel {

    private String CompanyName;
    private int MerchantTotalOrder;
    private int TotalScore;
    private int PositiveReview;
    private int NegativeReview;
    /**
     * Three Dhaka speed buckets, One to Three, each its own key.
     */
    private int DeliverySpeedDhakaOne;
    private int DeliverySpeedDhakaTwo;
    private int DeliverySpeedDhakaThree;
    /**
     * Seven buckets outside Dhaka, One to Seven, each read from its own key.
     */
    private int DeliverySpeedOutDhakaOne;
    private int DeliverySpeedOutDhakaTwo;
    private int DeliverySpeedOutDhakaThree;
    private int DeliverySpeedOutDhakaFour;
    private int DeliverySpeedOutDhakaFive;
    private int DeliverySpeedOutDhakaSix;
    private int DeliverySpeedOutDhakaSeven;
    private String AwardName;
    private int AwardValue;
    /**
     * Kept as the raw string; any date parsing, such as reading the year, is left to the caller.
     */
    private String InsertedOn;
    private String InDhaka;
    private String OutDhaka;

    public String getCompanyName() {
        return CompanyName;
    }

    public int getMerchantTotalOrder() {
        return MerchantTotalOrder;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    /**
     * PositiveReview and NegativeReview are separate counts, and nothing here derives a ratio or
     * total from them.
     */
    public int getPositiveReview() {
        return PositiveReview;
    }

    public int getNegativeReview() {
        return NegativeReview;
    }

    public int getDeliverySpeedDhakaOne() {
        return DeliverySpeedDhakaOne;
    }

    public int getDeliverySpeedDhakaTwo() {
        return DeliverySpeedDhakaTwo;
    }

    public int getDeliverySpeedDhakaThree() {
        return DeliverySpeedDhakaThree;
    }

    public int getDeliverySpeedOutDhakaOne() {
        return DeliverySpeedOutDhakaOne;
    }

    public int getDeliverySpeedOutDhakaTwo() {
        return DeliverySpeedOutDhakaTwo;
    }

    public int getDeliverySpeedOutDhakaThree() {
        return DeliverySpeedOutDhakaThree;
    }

    public int getDeliverySpeedOutDhakaFour() {
        return DeliverySpeedOutDhakaFour;
    }

    public int getDeliverySpeedOutDhakaFive() {
        return DeliverySpeedOutDhakaFive;
    }

    public int getDeliverySpeedOutDhakaSix() {
        return DeliverySpeedOutDhakaSix;
    }

    public int getDeliverySpeedOutDhakaSeven() {
        return DeliverySpeedOutDhakaSeven;
    }

    public String getAwardName() {
        return AwardName;
    }

    public int getAwardValue() {
        return AwardValue;
    }

    public String getInsertedOn() {
        return InsertedOn;
    }

    public String getInDhaka() {
        return InDhaka;
    }

    public String getOutDhaka() {
        return OutDhaka;
    }
}
