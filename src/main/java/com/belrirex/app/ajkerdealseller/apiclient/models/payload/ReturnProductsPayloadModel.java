/*
 * Describes one returned-product entry: folder name, image link, deal id, comment date and deal
 * title, each bound to a JSON key through Gson's SerializedName.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

public class ReturnProductsPayloadModel {

    @SerializedName("FolderName")
    private String mFolderName;

    @SerializedName("ImageLink")
    private String mImageLink;

    @SerializedName("DealId")
    private int mDealId;

    @SerializedName("CommentDate")
    private String mCommentDate;

    @SerializedName("DealTitle")
    private String mDealTitle;


    /**
     * All five fields are set only here and there are no setters, so after construction the values
     * change only if Gson writes them by reflection while parsing.
     */
    public ReturnProductsPayloadModel(String mFolderName, String mImageLink, int mDealId, String mCommentDate, String mDealTitle) {
        this.mFolderName = mFolderName;
        this.mImageLink = mImageLink;
        this.mDealId = mDealId;
        this.mCommentDate = mCommentDate;
        this.mDealTitle = mDealTitle;
    }

    public String getmFolderName() {
        return mFolderName;
    }

    public String getmImageLink() {
        return mImageLink;
    }

    public int getmDealId() {
        return mDealId;
    }

    /**
     * The comment date is returned as the raw string; no parsing or formatting happens in this
     * class.
     */
    public String getmCommentDate() {
        return mCommentDate;
    }

    public String getmDealTitle() {
        return mDealTitle;
    }

    @Override
    public String toString() {
        return "ReturnProductsPayloadModel{" +
                "mFolderName='" + mFolderName + '\'' +
                ", mImageLink='" + mImageLink + '\'' +
                ", mDealId=" + mDealId +
                ", mCommentDate='" + mCommentDate + '\'' +
                ", mDealTitle='" + mDealTitle + '\'' +
                '}';
    }
}
