/*
 * Holds a deal id, daily and live deal counts with their daily and maximum limits, two string
 * lists of image messages and links, and an active marker. Each field is bound to a fixed JSON key
 * through @SerializedName, so renaming a field does not change the key it reads. Both constructors
 * and all setters assign fields directly, with no checks.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealUploadPayLoadModelNew {
    @SerializedName("DealId")
    private int dealId;
    @SerializedName("DailyDealsCount")
    private int dailyDealsCount;
    @SerializedName("LiveDealsCount")
    private int liveDealsCount;
    @SerializedName("DailyDealLimit")
    private int dailyDealLimit;
    @SerializedName("MaximumDealLimit")
    private int maximumDealLimit;
    @SerializedName("ImageMessages")
    private List<String> imageMessages;
    @SerializedName("ImageLinks")
    private List<String> imageLinks;
    /**
     * Held as an int rather than a boolean, so the JSON value must be a number; Gson rejects a
     * JSON true or false for this field.
     */
    @SerializedName("IsActive")
    private int isActive;


    /**
     * Stores the lists by reference, not as copies.
     */
    public DealUploadPayLoadModelNew(int dealId, int dailyDealsCount, int liveDealsCount, int dailyDealLimit, int maximumDealLimit, List<String> imageMessages, List<String> imageLinks, int isActive) {
        this.dealId = dealId;
        this.dailyDealsCount = dailyDealsCount;
        this.liveDealsCount = liveDealsCount;
        this.dailyDealLimit = dailyDealLimit;
        this.maximumDealLimit = maximumDealLimit;
        this.imageMessages = imageMessages;
        this.imageLinks = imageLinks;
        this.isActive = isActive;
    }

    /**
     * Leaves the counts and isActive at 0 and the lists null; Gson can create the object through
     * this constructor and then fill the keys present in the JSON.
     */
    public DealUploadPayLoadModelNew() {
    }

    public int getDealId() {
        return dealId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public int getDailyDealsCount() {
        return dailyDealsCount;
    }

    public void setDailyDealsCount(int dailyDealsCount) {
        this.dailyDealsCount = dailyDealsCount;
    }

    public int getLiveDealsCount() {
        return liveDealsCount;
    }

    public void setLiveDealsCount(int liveDealsCount) {
        this.liveDealsCount = liveDealsCount;
    }

    public int getDailyDealLimit() {
        return dailyDealLimit;
    }

    public void setDailyDealLimit(int dailyDealLimit) {
        this.dailyDealLimit = dailyDealLimit;
    }

    public int getMaximumDealLimit() {
        return maximumDealLimit;
    }

    public void setMaximumDealLimit(int maximumDealLimit) {
        this.maximumDealLimit = maximumDealLimit;
    }

    public List<String> getImageMessages() {
        return imageMessages;
    }

    public void setImageMessages(List<String> imageMessages) {
        this.imageMessages = imageMessages;
    }

    public List<String> getImageLinks() {
        return imageLinks;
    }

    public void setImageLinks(List<String> imageLinks) {
        this.imageLinks = imageLinks;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    /**
     * Debug text that includes isActive; the lists print through their own toString, or as null
     * when unset.
     */
    @Override
    public String toString() {
        return "DealUploadPayLoadModelNew{" +
                "dealId=" + dealId +
                ", dailyDealsCount=" + dailyDealsCount +
                ", liveDealsCount=" + liveDealsCount +
                ", dailyDealLimit=" + dailyDealLimit +
                ", maximumDealLimit=" + maximumDealLimit +
                ", imageMessages=" + imageMessages +
                ", imageLinks=" + imageLinks +
                ", isActive=" + isActive +
                '}';
    }
}
