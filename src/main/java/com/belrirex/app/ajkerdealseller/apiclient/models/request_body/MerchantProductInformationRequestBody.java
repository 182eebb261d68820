/*
 * Holds a merchant id and a date range for a product information request. All three are set only
 * by the constructor, and Gson serialises them under MerchantId, FromDate and ToDate.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class MerchantProductInformationRequestBody {

  // Variable Area
  @SerializedName("MerchantId")
  private int mMerchantProfileId;

  @SerializedName("FromDate")
  private String mFromDate;

  @SerializedName("ToDate")
  private String mToDate;

  // Constructor
  public MerchantProductInformationRequestBody(int mMerchantProfileId, String mFromDate, String mToDate) {
    this.mMerchantProfileId = mMerchantProfileId;
    this.mFromDate = mFromDate;
    this.mToDate = mToDate;
  }

  // Getter methods
  public int getmMerchantProfileId() {
    return mMerchantProfileId;
  }

  public String getmFromDate() {
    return mFromDate;
  }

  public String getmToDate() {
    return mToDate;
  }

  /**
   * Prints the Java field name mMerchantProfileId, not the MerchantId key that is actually sent.
   */
  @Override
  public String toString() {
    return "MerchantProductInformationRequestBody{" +
        "mMerchantProfileId=" + mMerchantProfileId +
        ", mFromDate='" + mFromDate + '\'' +
        ", mToDate='" + mToDate + '\'' +
        '}';
  }
}
