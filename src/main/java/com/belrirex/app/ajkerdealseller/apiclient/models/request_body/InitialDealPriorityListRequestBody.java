/*
 * Holds a merchant id and a deal search string, both set once in the constructor and serialised by
 * Gson under MerchantId and SearchDeals.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class InitialDealPriorityListRequestBody {

  // Variable Area
  @SerializedName("MerchantId")
  private int mMerchantId;

  @SerializedName("SearchDeals")
  private String mSearchDeals;

  // Constructor
  public InitialDealPriorityListRequestBody(int mMerchantId, String mSearchDeals) {
    // MerchantId is an int and always appears in the JSON. A null search string is omitted under
    // Gson's default settings.
    this.mMerchantId = mMerchantId;
    this.mSearchDeals = mSearchDeals;
  }

  // Getter methods
  public int getmMerchantId() {
    return mMerchantId;
  }

  public String getmSearchDeals() {
    return mSearchDeals;
  }
}
