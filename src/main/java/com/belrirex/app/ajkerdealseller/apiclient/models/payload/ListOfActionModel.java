/*
 * Holds the texts of an accept button and a reject button plus a ButtonActionUrl string, read from
 * JSON by Gson through the @SerializedName keys.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no constructor of its own, so instances start with all three fields null and are filled by
 * Gson or by the setters.
 */
public class ListOfActionModel  {
    @Expose
    @SerializedName("AceeptButtonText")
    private String aceeptButtonText;

    @Expose
    @SerializedName("ButtonActionUrl")
    private String buttonActionUrl;

    @Expose
    @SerializedName("RejectButtonText")
    private String rejectButtonText;

    public String getAceeptButtonText() {
        return aceeptButtonText;
    }

    public void setAceeptButtonText(String aceeptButtonText) {
        this.aceeptButtonText = aceeptButtonText;
    }

    public String getRejectButtonText() {
        return rejectButtonText;
    }

    public void setRejectButtonText(String rejectButtonText) {
        this.rejectButtonText = rejectButtonText;
    }

    public String getButtonActionUrl() {
        return buttonActionUrl;
    }

    public void setButtonActionUrl(String buttonActionUrl) {
        this.buttonActionUrl = buttonActionUrl;
    }

    @Override
    public String toString() {
        return "ListOfActionModel{" +
                "aceeptButtonText='" + aceeptButtonText + '\'' +
                ", rejectButtonText='" + rejectButtonText + '\'' +
                ", buttonActionUrl='" + buttonActionUrl + '\'' +
                '}';
    }
}
