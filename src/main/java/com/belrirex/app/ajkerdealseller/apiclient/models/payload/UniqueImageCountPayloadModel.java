/*
 * Holder for a count, an image link, a deal id and a deal title. All four are set once in the
 * constructor and read through getters, with no setters, annotations or toString.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

public class UniqueImageCountPayloadModel {
    int mCount;
    String mImageLink;
    int mDealId;

    public int getmCount() {
        return mCount;
    }

    public String getmImageLink() {
        return mImageLink;
    }

    public int getmDealId() {
        return mDealId;
    }

    public String getmDealTitle() {
        return mDealTitle;
    }

    /**
     * Declared after the getters, but the constructor sets it like the other three fields.
     */
    String mDealTitle;

    public UniqueImageCountPayloadModel(int count, String imageLink, int dealId, String dealTitle) {
        mCount = count;
        mImageLink = imageLink;
        mDealId = dealId;
        mDealTitle = dealTitle;
    }
}
