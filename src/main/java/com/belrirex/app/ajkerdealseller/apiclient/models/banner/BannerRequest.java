package com.belrirex.app.ajkerdealseller.apiclient.models.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST Slider/v1/GetSliderInfo: which app asks, and whether only active sliders are wanted.
 */
public class BannerRequest {

    @SerializedName("AppName")
    @Expose
    private String appName;
    @SerializedName("IsActive")
    @Expose
    private boolean isActive;

    public BannerRequest(String appName, boolean isActive) {
        this.appName = appName;
        this.isActive = isActive;
    }
}
