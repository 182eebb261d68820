/*
 * Holds a deal id, daily and live deal counts with their daily and maximum limits, and two string
 * lists of image messages and links. The fields carry no name annotations, so any name-based JSON
 * mapping uses the field names exactly as spelled, capitals included. Getters and setters read and
 * replace fields directly, with no checks.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import java.util.List;

public class DealUploadPayLoadModel {

    /**
     * The fields are package-private, so other classes in this package can read or assign them
     * directly, bypassing the setters.
     */
    int DealId;
    int DailyDealsCount;
    int LiveDealsCount;
    int DailyDealLimit;
    int MaximumDealLimit;
    List<String> ImageMessages;
    List<String> ImageLinks;

    /**
     * Leaves the ints at 0 and both lists null until they are set.
     */
    public DealUploadPayLoadModel() {
    }

    /**
     * Stores both lists by reference, so later changes made by the caller are visible through the
     * getters.
     */
    public DealUploadPayLoadModel(int dealId, int dailyDealsCount, int liveDealsCount, int dailyDealLimit, int maximumDealLimit, List<String> imageMessages, List<String> imageLinks) {
        DealId = dealId;
        DailyDealsCount = dailyDealsCount;
        LiveDealsCount = liveDealsCount;
        DailyDealLimit = dailyDealLimit;
        MaximumDealLimit = maximumDealLimit;
        ImageMessages = imageMessages;
        ImageLinks = imageLinks;
    }

    public int getDealId() {
        return DealId;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public int getDailyDealsCount() {
        return DailyDealsCount;
    }

    public void setDailyDealsCount(int dailyDealsCount) {
        DailyDealsCount = dailyDealsCount;
    }

    public int getLiveDealsCount() {
        return LiveDealsCount;
    }

    public void setLiveDealsCount(int liveDealsCount) {
        LiveDealsCount = liveDealsCount;
    }

    public int getDailyDealLimit() {
        return DailyDealLimit;
    }

    public void setDailyDealLimit(int dailyDealLimit) {
        DailyDealLimit = dailyDealLimit;
    }

    public int getMaximumDealLimit() {
        return MaximumDealLimit;
    }

    public void setMaximumDealLimit(int maximumDealLimit) {
        MaximumDealLimit = maximumDealLimit;
    }

    public List<String> getImageMessages() {
        return ImageMessages;
    }

    public void setImageMessages(List<String> imageMessages) {
        ImageMessages = imageMessages;
    }

    public List<String> getImageLinks() {
        return ImageLinks;
    }

    public void setImageLinks(List<String> imageLinks) {
        ImageLinks = imageLinks;
    }

    /**
     * Debug text; each list prints through its own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "DealUploadPayLoadModel{" +
                "DealId=" + DealId +
                ", DailyDealsCount=" + DailyDealsCount +
                ", LiveDealsCount=" + LiveDealsCount +
                ", DailyDealLimit=" + DailyDealLimit +
                ", MaximumDealLimit=" + MaximumDealLimit +
                ", ImageMessages=" + ImageMessages +
                ", ImageLinks=" + ImageLinks +
                '}';
    }
}
