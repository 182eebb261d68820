/*
 * Gson model of the pop-up banner reply: the message envelope, a DatabseTracking flag, and a Data
 * object whose BannerLink holds the image link.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /Slider/PopupBanner: the envelope, with the pop-up's image link in Data.
 */
public class PopUpBanner {

    @SerializedName("MessageCode")
    @Expose
    private int messageCode;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    /**
     * The key string must match the server's JSON spelling exactly, and the field and getter carry
     * the same spelling.
     */
    @SerializedName("DatabseTracking")
    @Expose
    private boolean databseTracking;
    /**
     * Null if the reply has no Data object, in which case getBannerLink cannot be reached.
     */
    @SerializedName("Data")
    @Expose
    private Data data;

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public boolean getDatabseTracking() {
        return databseTracking;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static nested so that Gson can instantiate it on its own.
     */
    public static class Data {

        @SerializedName("BannerLink")
        @Expose
        private String bannerLink;

        public String getBannerLink() {
            return bannerLink;
        }
    }
}
