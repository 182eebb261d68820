/*
 * Carries an English deal title and an integer checked marker, bound to the "EnglishDealTitle" and
 * "IsChecked" JSON keys.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealUploadHeading {

    @SerializedName("EnglishDealTitle")
    @Expose
    private String EnglishDealTitle;

    @SerializedName("IsChecked")
    @Expose
    private int IsChecked;


    /**
     * Sets only the title; IsChecked stays 0 until setIsChecked is called or Gson assigns it.
     */
    public DealUploadHeading(String englishDealTitle) {
        EnglishDealTitle = englishDealTitle;
    }

    public String getEnglishDealTitle() {
        return EnglishDealTitle;
    }

    public void setEnglishDealTitle(String englishDealTitle) {
        EnglishDealTitle = englishDealTitle;
    }

    public int getIsChecked() {
        return IsChecked;
    }

    public void setIsChecked(int isChecked) {
        IsChecked = isChecked;
    }
}
