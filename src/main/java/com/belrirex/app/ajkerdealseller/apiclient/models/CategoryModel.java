/*
 * Gson model of one category. The JSON keys CategoryId and Category map to the m-prefixed fields
 * through @SerializedName, and the getters expose them read-only.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One top-level category of GET DealEntry/Categories.
 */
public class CategoryModel {

    /**
     * Stays 0, and mCategory stays null, when the key is missing from the reply.
     */
    @Expose
    @SerializedName("CategoryId")
    private int mCategoryId;

    @Expose
    @SerializedName("Category")
    private String mCategory;

    public CategoryModel(int categoryId, String category) {
        mCategoryId = categoryId;
        mCategory = category;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public String getCategory() {
        return mCategory;
    }
}
