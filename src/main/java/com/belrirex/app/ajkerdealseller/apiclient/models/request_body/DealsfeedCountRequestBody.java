/*
 * Carries the filters for a deals-feed count request: merchant, date range, deal, booking code, a
 * search field and value, delivery district and business model. Only the constructor assigns the
 * fields and there are no setters, so the values are fixed once built. Gson writes each value
 * under the key given in its @SerializedName rather than the m-prefixed field name.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class DealsfeedCountRequestBody {

  // Variable Area
  @SerializedName("MerchantId")
  private int mMerchantId;

  @SerializedName("FromDate")
  private String mFromDate;

  @SerializedName("ToDate")
  private String mToDate;

  /**
   * DealId is an int, so it is always serialised, with 0 included. A String filter passed as null
   * drops out of the JSON under Gson's default settings.
   */
  @SerializedName("DealId")
  private int mDealId;

  @SerializedName("BookingCode")
  private String mBookingCode;

  /**
   * SearchFor and SearchData are plain Strings passed through unchanged, and nothing here requires
   * one to be set when the other is.
   */
  @SerializedName("SearchFor")
  private String mSearchFor;

  @SerializedName("SearchData")
  private String mSearchData;

  @SerializedName("DeliveryDistrict")
  private String mDeliveryDistrict;

  @SerializedName("BusinessModel")
  private String mBusinessModel;

  // Constructor
  public DealsfeedCountRequestBody(int mMerchantId, String mFromDate, String mToDate, int mDealId, String mBookingCode, String mSearchFor, String mSearchData, String mDeliveryDistrict, String mBusinessModel) {
    // The nine arguments are copied unchanged. MerchantId and DealId are both ints, so passing
    // them in the wrong order still compiles and sends each value under the other's key.
    this.mMerchantId = mMerchantId;
    this.mFromDate = mFromDate;
    this.mToDate = mToDate;
    this.mDealId = mDealId;
    this.mBookingCode = mBookingCode;
    this.mSearchFor = mSearchFor;
    this.mSearchData = mSearchData;
    this.mDeliveryDistrict = mDeliveryDistrict;
    this.mBusinessModel = mBusinessModel;
  }

  // Getter methods
  public int getmMerchantId() {
    return mMerchantId;
  }

  public String getmFromDate() {
    return mFromDate;
  }

  public String getmToDate() {
    return mToDate;
  }

  public int getmDealId() {
    return mDealId;
  }

  public String getmBookingCode() {
    return mBookingCode;
  }

  public String getmSearchFor() {
    return mSearchFor;
  }

  public String getmSearchData() {
    return mSearchData;
  }

  public String getmDeliveryDistrict() {
    return mDeliveryDistrict;
  }

  public String getmBusinessModel() {
    return mBusinessModel;
  }

  /**
   * Prints the fields under their m-prefixed Java names, not the JSON keys the server receives.
   */
  @Override
  public String toString() {
    return "DealsfeedCountRequestBody{" +
        "mMerchantId=" + mMerchantId +
        ", mFromDate='" + mFromDate + '\'' +
        ", mToDate='" + mToDate + '\'' +
        ", mDealId=" + mDealId +
        ", mBookingCode='" + mBookingCode + '\'' +
        ", mSearchFor='" + mSearchFor + '\'' +
        ", mSearchData='" + mSearchData + '\'' +
        ", mDeliveryDistrict='" + mDeliveryDistrict + '\'' +
        ", mBusinessModel='" + mBusinessModel + '\'' +
        '}';
  }
}
