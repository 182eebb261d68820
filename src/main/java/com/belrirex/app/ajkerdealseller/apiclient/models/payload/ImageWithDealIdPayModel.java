/*
 * Groups a deal id with its image link and title, all set once in the constructor and exposed only
 * through getters.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class ImageWithDealIdPayModel {
    /**
     * With no annotations, any JSON mapping uses these exact field names, including the capital ID
     * in dealID.
     */
    private int dealID;
    private String imageLink;
    private String dealTitle;

    public ImageWithDealIdPayModel(int dealID, String imageLink, String dealTitle) {
        this.dealID = dealID;
        this.imageLink = imageLink;
        this.dealTitle = dealTitle;
    }

    public int getDealID() {
        return dealID;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    @Override
    public String toString() {
        return "ImageWithDealIdPayModel{" +
                "dealID=" + dealID +
                ", imageLink='" + imageLink + '\'' +
                ", dealTitle='" + dealTitle + '\'' +
                '}';
    }
}
