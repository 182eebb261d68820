/*
 * Gson model of the slider reply: the MessageCode and MessageText envelope, and Data as a list of
 * DataModel groups, each holding a show flag and a list of SlideDataModel.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of POST Slider/v1/GetSliderInfo: the usual envelope whose Data lists banner groups, each
 * with a show flag and its slides.
 */
public class BannerData {

    @SerializedName("MessageCode")
    @Expose
    private int messageCode;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    /**
     * Null when the reply has no Data key, and iterating it then throws.
     */
    @SerializedName("Data")
    @Expose
    private List<DataModel> data;

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public List<DataModel> getData() {
        return data;
    }

    /**
     * Static nested so that Gson can create it without an outer BannerData instance.
     */
    public static class DataModel {

        @SerializedName("IsBannerShow")
        @Expose
        private boolean isBannerShow;
        @SerializedName("SlideDataModels")
        @Expose
        private List<SlideDataModel> slideDataModels;

        /**
         * False when IsBannerShow is absent, which is Gson's default for a boolean.
         */
        public boolean getIsBannerShow() {
            return isBannerShow;
        }

        public List<SlideDataModel> getSlideDataModels() {
            return slideDataModels;
        }
    }
}
