/*
 * Carries one transferred deal entry: title, folder, price, size and colour text, image link, an
 * action model and three numeric fields. An instance is filled either through the all-arguments
 * constructor or by Gson from a payload. Seven fields are marked @Expose with explicit keys.
 * Commission, CouponId and DealId are not, so a Gson instance built to honour only @Expose fields
 * neither reads nor writes those three, and they stay 0.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTransferDataModel {
    @Expose
    @SerializedName("DealTitle")
    private String dealTitle;
    @Expose
    @SerializedName("FolderName")
    private String folderName;
    /**
     * dealPrice is an int, so a fractional price in the payload makes Gson's parse fail rather
     * than round.
     */
    @Expose
    @SerializedName("DealPrice")
    private int dealPrice;
    @Expose
    @SerializedName("Sizes")
    private String sizes;
    @Expose
    @SerializedName("Colors")
    private String colors;
    @Expose
    @SerializedName("ImageLink")
    private String imageLink;
    @Expose
    @SerializedName("ListOfAction")
    private ListOfActionModel listOfAction;
    private int Commission;
    private int CouponId;
    private int DealId;

    /**
     * There is no no-arg constructor, so Gson allocates parsed instances without running this one
     * and sets the fields directly. Any logic added here would not run for deserialised objects.
     */
    public OrderTransferDataModel(String dealTitle, String folderName, int dealPrice, String sizes, String colors, String imageLink, ListOfActionModel listOfAction, int commission, int couponId, int dealId) {
        this.dealTitle = dealTitle;
        this.folderName = folderName;
        this.dealPrice = dealPrice;
        this.sizes = sizes;
        this.colors = colors;
        this.imageLink = imageLink;
        this.listOfAction = listOfAction;
        Commission = commission;
        CouponId = couponId;
        DealId = dealId;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(int dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getSizes() {
        return sizes;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public ListOfActionModel getListOfAction() {
        return listOfAction;
    }

    public void setListOfAction(ListOfActionModel listOfAction) {
        this.listOfAction = listOfAction;
    }

    public int getCommission() {
        return Commission;
    }

    public void setCommission(int commission) {
        Commission = commission;
    }

    public int getCouponId() {
        return CouponId;
    }

    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public int getDealId() {
        return DealId;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    @Override
    public String toString() {
        // Strings are quoted, and listOfAction prints through its own toString.
        return "OrderTransferDataModel{" +
                "dealTitle='" + dealTitle + '\'' +
                ", folderName='" + folderName + '\'' +
                ", dealPrice=" + dealPrice +
                ", sizes='" + sizes + '\'' +
                ", colors='" + colors + '\'' +
                ", imageLink='" + imageLink + '\'' +
                ", listOfAction=" + listOfAction +
                ", Commission=" + Commission +
                ", CouponId=" + CouponId +
                ", DealId=" + DealId +
                '}';
    }
}
