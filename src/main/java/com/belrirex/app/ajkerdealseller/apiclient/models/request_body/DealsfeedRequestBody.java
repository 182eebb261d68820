/*
 * Carries the same filters as DealsfeedCountRequestBody plus a LowerLimit and UpperLimit pair,
 * which the count body lacks. Only the constructor assigns the fields and there are no setters, so
 * an instance is fixed once built. Gson serialises each field under its @SerializedName key.
 * toString prints the Java field names for logging.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

public class DealsfeedRequestBody {

  // Variable Area
  @SerializedName("MerchantId")
  private int mMerchantId;

  @SerializedName("FromDate")
  private String mFromDate;

  @SerializedName("ToDate")
  private String mToDate;

  @SerializedName("DealId")
  private int mDealId;

  @SerializedName("BookingCode")
  private String mBookingCode;

  /**
   * The limits are sent exactly as given. No check ensures that LowerLimit is at most UpperLimit
   * or that either is non-negative. Being ints, both always appear in the JSON, as 0 if 0 is
   * passed.
   */
  @SerializedName("LowerLimit")
  private int mLowerLimit;

  @SerializedName("UpperLimit")
  private int mUpperLimit;

  @SerializedName("SearchFor")
  private String mSearchFor;

  @SerializedName("SearchData")
  private String mSearchData;

  @SerializedName("DeliveryDistrict")
  private String mDeliveryDistrict;

  @SerializedName("BusinessModel")
  private String mBusinessModel;

  // Constructor
  public DealsfeedRequestBody(int mMerchantId, String mFromDate, String mToDate, int mDealId, String mBookingCode, int mLowerLimit, int mUpperLimit, String mSearchFor, String mSearchData, String mDeliveryDistrict, String mBusinessModel) {
    // The eleven arguments are assigned in declaration order. Four of them are ints: MerchantId,
    // DealId and the two limits. Swapping any two of these still compiles and sends each value
    // under the wrong key. Null Strings are left out of the JSON under Gson's default settings.
    this.mMerchantId = mMerchantId;
    this.mFromDate = mFromDate;
    this.mToDate = mToDate;
    this.mDealId = mDealId;
    this.mBookingCode = mBookingCode;
    this.mLowerLimit = mLowerLimit;
    this.mUpperLimit = mUpperLimit;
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

  public int getmLowerLimit() {
    return mLowerLimit;
  }

  public int getmUpperLimit() {
    return mUpperLimit;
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
   * Prints the fields under their m-prefixed Java names, the two limits included, rather than the
   * JSON keys.
   */
  @Override
  public String toString() {
    return "DealsfeedRequestBody{" +
        "mMerchantId=" + mMerchantId +
        ", mFromDate='" + mFromDate + '\'' +
        ", mToDate='" + mToDate + '\'' +
        ", mDealId=" + mDealId +
        ", mBookingCode='" + mBookingCode + '\'' +
        ", mLowerLimit=" + mLowerLimit +
        ", mUpperLimit=" + mUpperLimit +
        ", mSearchFor='" + mSearchFor + '\'' +
        ", mSearchData='" + mSearchData + '\'' +
        ", mDeliveryDistrict='" + mDeliveryDistrict + '\'' +
        ", mBusinessModel='" + mBusinessModel + '\'' +
        '}';
  }
}
