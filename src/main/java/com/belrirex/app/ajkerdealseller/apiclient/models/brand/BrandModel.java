/*
 * Carries one brand's numeric id and name, filled by Gson from the BrandId and BrandName keys or
 * built directly through the constructor; both fields are only read through getters.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.brand;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One brand found by a brand search.
 */
public class BrandModel {

    @SerializedName("BrandId")
    @Expose
    private int brandId;
    @SerializedName("BrandName")
    @Expose
    private String brandName;

    public BrandModel(int brandId, String brandName) {
        this.brandId = brandId;
        this.brandName = brandName;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }
}
