package com.belrirex.app.ajkerdealseller.apiclient.models.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slide of the home banner: its image, its name, and where a tap leads (RedirectionFragment
 * "internalWebview" opens RedirectionUrl inside the app).
 */
public class SlideDataModel {

    @SerializedName("SliderName")
    @Expose
    private String sliderName;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("RedirectionFragment")
    @Expose
    private String redirectionFragment;
    @SerializedName("RedirectionUrl")
    @Expose
    private String redirectionUrl;

    public String getSliderName() {
        return sliderName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRedirectionFragment() {
        return redirectionFragment;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }
}
