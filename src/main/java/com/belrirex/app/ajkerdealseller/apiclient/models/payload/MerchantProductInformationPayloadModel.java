/*
 * Holds the 33 string values of one JSON payload, each field bound to its JSON key by a Gson
 * @SerializedName annotation. Values enter in one of two ways: Gson fills the fields straight from
 * JSON, or code passes all of them to the single constructor in declaration order. After that they
 * can only be read through getters, as there are no setters, and toString prints every field for
 * logging. Every value is a String, so any arithmetic on these counts needs the caller to parse
 * them first.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import com.google.gson.annotations.SerializedName;

/**
 * There is no no-arg constructor and no setter, so an instance built in code cannot be changed;
 * Gson does not call the parameterized constructor when it reads JSON into this class, so any key
 * missing from the JSON leaves its field null.
 */
public class MerchantProductInformationPayloadModel {


    @SerializedName("NewOrderM1")
    private String mNewOrderModuleOne;

    @SerializedName("NewOrderM2")
    private String mNewOrderModuleTwo;


    /**
     * The five order groups (NewOrder, OnDeliveryOrder, ProcessedOrder, CancelBeforeShipmentOrder,
     * CancelAfterShipmentOrder) plus RTOProduct each come as an M1 and an M2 pair, and the Java
     * names spell M1 and M2 out as ModuleOne and ModuleTwo.
     */
    @SerializedName("OnDeliveryOrderM1")
    private String mOnDeliveryOrderModuleOne;

    @SerializedName("OnDeliveryOrderM2")
    private String mOnDeliveryOrderModuleTwo;


    @SerializedName("ProcessedOrderM1")
    private String mProcessedOrderModuleOne;


    @SerializedName("ProcessedOrderM2")
    private String mProcessedOrderModuleTwo;

    @SerializedName("CancelBeforeShipmentOrderM1")
    private String mCancelBeforeShipmentOrderModuleOne;


    /**
     * This field has no m prefix, unlike its neighbours, so its getter is
     * getCancelBeforeShipmentOrderModuleTwo rather than getm…; callers must use that exact name.
     */
    @SerializedName("CancelBeforeShipmentOrderM2")
    private String CancelBeforeShipmentOrderModuleTwo;


    @SerializedName("CancelAfterShipmentOrderM1")
    private String mCancelAfterShipmentOrderModuleOne;

    @SerializedName("CancelAfterShipmentOrderM2")
    private String mCancelAfterShipmentOrderModuleTwo;

    /**
     * These two keys start with RTOProduct rather than ending in Order like the other grouped
     * keys, so a search for Order keys will not find them.
     */
    @SerializedName("RTOProductM1")
    private String mRTOProductModuleOne;

    @SerializedName("RTOProductM2")
    private String mRTOProductModuleTwo;

/**
 * Kept as text like the rest; nothing here checks it against the other counts, so a caller that
 * needs a total must choose between this value and one it computes itself.
 */
@SerializedName("TotalOrders")
  private String mTotalOrders;


   /**
    * From here on, the same five groups split again into InSideDhaka and OutSideDhaka values for
    * M1 and M2, 20 fields in all; only this first one keeps the m prefix, so its getter is
    * getmInSideDhakaNewOrderM1 while the others have none.
    */
   @SerializedName("InSideDhakaNewOrderM1")
   private String mInSideDhakaNewOrderM1;
    @SerializedName("OutSideDhakaNewOrderM1")
   private String OutSideDhakaNewOrderM1;
   @SerializedName("InSideDhakaNewOrderM2")
   private String InSideDhakaNewOrderM2;
    @SerializedName("OutSideDhakaNewOrderM2")
   private String OutSideDhakaNewOrderM2;
   @SerializedName("InSideDhakaOnDeliveryOrderM1")
   private String InSideDhakaOnDeliveryOrderM1;
    @SerializedName("OutSideDhakaOnDeliveryOrderM1")
   private String OutSideDhakaOnDeliveryOrderM1;
    @SerializedName("InSideDhakaOnDeliveryOrderM2")
   private String InSideDhakaOnDeliveryOrderM2;
    @SerializedName("OutSideDhakaOnDeliveryOrderM2")
   private String OutSideDhakaOnDeliveryOrderM2;
    @SerializedName("InSideDhakaProcessedOrderM1")
   private String InSideDhakaProcessedOrderM1;
    @SerializedName("OutSideDhakaProcessedOrderM1")
   private String OutSideDhakaProcessedOrderM1;
    @SerializedName("InSideDhakaProcessedOrderM2")
   private String InSideDhakaProcessedOrderM2;
    @SerializedName("OutSideDhakaProcessedOrderM2")
   private String OutSideDhakaProcessedOrderM2;
    @SerializedName("InSideDhakaCancelBeforeShipmentOrderM1")
   private String InSideDhakaCancelBeforeShipmentOrderM1;
    @SerializedName("OutSideDhakaCancelBeforeShipmentOrderM1")
   private String OutSideDhakaCancelBeforeShipmentOrderM1;
    @SerializedName("InSideDhakaCancelBeforeShipmentOrderM2")
   private String InSideDhakaCancelBeforeShipmentOrderM2;
    @SerializedName("OutSideDhakaCancelBeforeShipmentOrderM2")
   private String OutSideDhakaCancelBeforeShipmentOrderM2;
    @SerializedName("InSideDhakaCancelAfterShipmentOrderM1")
   private String InSideDhakaCancelAfterShipmentOrderM1;
    @SerializedName("OutSideDhakaCancelAfterShipmentOrderM1")
   private String OutSideDhakaCancelAfterShipmentOrderM1;
    @SerializedName("InSideDhakaCancelAfterShipmentOrderM2")
   private String InSideDhakaCancelAfterShipmentOrderM2;
    /**
     * This is the last of the 33 fields, and the constructor, the getters and toString all list
     * the fields in this declaration order.
     */
    @SerializedName("OutSideDhakaCancelAfterShipmentOrderM2")
   private String OutSideDhakaCancelAfterShipmentOrderM2;

   /**
    * Takes all 33 values by position in field declaration order; because every parameter is a
    * String, swapping two arguments still compiles and quietly mislabels the counts, so any call
    * site must be checked against this order whenever a key is added or moved.
    */
   public MerchantProductInformationPayloadModel(String mNewOrderModuleOne, String mNewOrderModuleTwo, String mOnDeliveryOrderModuleOne, String mOnDeliveryOrderModuleTwo, String mProcessedOrderModuleOne, String mProcessedOrderModuleTwo, String mCancelBeforeShipmentOrderModuleOne, String cancelBeforeShipmentOrderModuleTwo, String mCancelAfterShipmentOrderModuleOne, String mCancelAfterShipmentOrderModuleTwo, String mRTOProductModuleOne, String mRTOProductModuleTwo, String mTotalOrders, String mInSideDhakaNewOrderM1, String outSideDhakaNewOrderM1, String inSideDhakaNewOrderM2, String outSideDhakaNewOrderM2, String inSideDhakaOnDeliveryOrderM1, String outSideDhakaOnDeliveryOrderM1, String inSideDhakaOnDeliveryOrderM2, String outSideDhakaOnDeliveryOrderM2, String inSideDhakaProcessedOrderM1, String outSideDhakaProcessedOrderM1, String inSideDhakaProcessedOrderM2, String outSideDhakaProcessedOrderM2, String inSideDhakaCancelBeforeShipmentOrderM1, String outSideDhakaCancelBeforeShipmentOrderM1, String inSideDhakaCancelBeforeShipmentOrderM2, String outSideDhakaCancelBeforeShipmentOrderM2, String inSideDhakaCancelAfterShipmentOrderM1, String outSideDhakaCancelAfterShipmentOrderM1, String inSideDhakaCancelAfterShipmentOrderM2, String outSideDhakaCancelAfterShipmentOrderM2) {
        this.mNewOrderModuleOne = mNewOrderModuleOne;
        this.mNewOrderModuleTwo = mNewOrderModuleTwo;
        this.mOnDeliveryOrderModuleOne = mOnDeliveryOrderModuleOne;
        this.mOnDeliveryOrderModuleTwo = mOnDeliveryOrderModuleTwo;
        this.mProcessedOrderModuleOne = mProcessedOrderModuleOne;
        this.mProcessedOrderModuleTwo = mProcessedOrderModuleTwo;
        this.mCancelBeforeShipmentOrderModuleOne = mCancelBeforeShipmentOrderModuleOne;
        // No this. is needed where the parameter name differs from the field in case, as here and
        // in the Inside/Outside assignments below; where the names are identical, this. is
        // required, or the parameter would just be assigned to itself.
        CancelBeforeShipmentOrderModuleTwo = cancelBeforeShipmentOrderModuleTwo;
        this.mCancelAfterShipmentOrderModuleOne = mCancelAfterShipmentOrderModuleOne;
        this.mCancelAfterShipmentOrderModuleTwo = mCancelAfterShipmentOrderModuleTwo;
        this.mRTOProductModuleOne = mRTOProductModuleOne;
        this.mRTOProductModuleTwo = mRTOProductModuleTwo;
        this.mTotalOrders = mTotalOrders;
        this.mInSideDhakaNewOrderM1 = mInSideDhakaNewOrderM1;
        OutSideDhakaNewOrderM1 = outSideDhakaNewOrderM1;
        InSideDhakaNewOrderM2 = inSideDhakaNewOrderM2;
        OutSideDhakaNewOrderM2 = outSideDhakaNewOrderM2;
        InSideDhakaOnDeliveryOrderM1 = inSideDhakaOnDeliveryOrderM1;
        OutSideDhakaOnDeliveryOrderM1 = outSideDhakaOnDeliveryOrderM1;
        InSideDhakaOnDeliveryOrderM2 = inSideDhakaOnDeliveryOrderM2;
        OutSideDhakaOnDeliveryOrderM2 = outSideDhakaOnDeliveryOrderM2;
        InSideDhakaProcessedOrderM1 = inSideDhakaProcessedOrderM1;
        OutSideDhakaProcessedOrderM1 = outSideDhakaProcessedOrderM1;
        InSideDhakaProcessedOrderM2 = inSideDhakaProcessedOrderM2;
        OutSideDhakaProcessedOrderM2 = outSideDhakaProcessedOrderM2;
        InSideDhakaCancelBeforeShipmentOrderM1 = inSideDhakaCancelBeforeShipmentOrderM1;
        OutSideDhakaCancelBeforeShipmentOrderM1 = outSideDhakaCancelBeforeShipmentOrderM1;
        InSideDhakaCancelBeforeShipmentOrderM2 = inSideDhakaCancelBeforeShipmentOrderM2;
        OutSideDhakaCancelBeforeShipmentOrderM2 = outSideDhakaCancelBeforeShipmentOrderM2;
        InSideDhakaCancelAfterShipmentOrderM1 = inSideDhakaCancelAfterShipmentOrderM1;
        OutSideDhakaCancelAfterShipmentOrderM1 = outSideDhakaCancelAfterShipmentOrderM1;
        InSideDhakaCancelAfterShipmentOrderM2 = inSideDhakaCancelAfterShipmentOrderM2;
        OutSideDhakaCancelAfterShipmentOrderM2 = outSideDhakaCancelAfterShipmentOrderM2;

    }


    /**
     * Getters return the stored reference unchanged; a key that was absent from the JSON comes
     * back as null, so callers should null-check before parsing the text as a number.
     */
    public String getmNewOrderModuleOne() {
        return mNewOrderModuleOne;
    }

    public String getmNewOrderModuleTwo() {
        return mNewOrderModuleTwo;
    }

    public String getmOnDeliveryOrderModuleOne() {
        return mOnDeliveryOrderModuleOne;
    }

    public String getmOnDeliveryOrderModuleTwo() {
        return mOnDeliveryOrderModuleTwo;
    }

    public String getmProcessedOrderModuleOne() {
        return mProcessedOrderModuleOne;
    }

    public String getmProcessedOrderModuleTwo() {
        return mProcessedOrderModuleTwo;
    }

    public String getmCancelBeforeShipmentOrderModuleOne() {
        return mCancelBeforeShipmentOrderModuleOne;
    }

    /**
     * The getter name follows the unprefixed field name, so it breaks the getm… pattern used by
     * the getters around it.
     */
    public String getCancelBeforeShipmentOrderModuleTwo() {
        return CancelBeforeShipmentOrderModuleTwo;
    }

    public String getmCancelAfterShipmentOrderModuleOne() {
        return mCancelAfterShipmentOrderModuleOne;
    }

    public String getmCancelAfterShipmentOrderModuleTwo() {
        return mCancelAfterShipmentOrderModuleTwo;
    }

    public String getmRTOProductModuleOne() {
        return mRTOProductModuleOne;
    }

    public String getmRTOProductModuleTwo() {
        return mRTOProductModuleTwo;
    }

    public String getmTotalOrders() {
        return mTotalOrders;
    }

    /**
     * Only this Inside/Outside getter keeps the m prefix; the 19 that follow are named after
     * fields without it.
     */
    public String getmInSideDhakaNewOrderM1() {
        return mInSideDhakaNewOrderM1;
    }

    public String getOutSideDhakaNewOrderM1() {
        return OutSideDhakaNewOrderM1;
    }

    public String getInSideDhakaNewOrderM2() {
        return InSideDhakaNewOrderM2;
    }

    public String getOutSideDhakaNewOrderM2() {
        return OutSideDhakaNewOrderM2;
    }

    public String getInSideDhakaOnDeliveryOrderM1() {
        return InSideDhakaOnDeliveryOrderM1;
    }

    public String getOutSideDhakaOnDeliveryOrderM1() {
        return OutSideDhakaOnDeliveryOrderM1;
    }

    public String getInSideDhakaOnDeliveryOrderM2() {
        return InSideDhakaOnDeliveryOrderM2;
    }

    public String getOutSideDhakaOnDeliveryOrderM2() {
        return OutSideDhakaOnDeliveryOrderM2;
    }

    public String getInSideDhakaProcessedOrderM1() {
        return InSideDhakaProcessedOrderM1;
    }

    public String getOutSideDhakaProcessedOrderM1() {
        return OutSideDhakaProcessedOrderM1;
    }

    public String getInSideDhakaProcessedOrderM2() {
        return InSideDhakaProcessedOrderM2;
    }

    public String getOutSideDhakaProcessedOrderM2() {
        return OutSideDhakaProcessedOrderM2;
    }

    public String getInSideDhakaCancelBeforeShipmentOrderM1() {
        return InSideDhakaCancelBeforeShipmentOrderM1;
    }

    public String getOutSideDhakaCancelBeforeShipmentOrderM1() {
        return OutSideDhakaCancelBeforeShipmentOrderM1;
    }

    public String getInSideDhakaCancelBeforeShipmentOrderM2() {
        return InSideDhakaCancelBeforeShipmentOrderM2;
    }

    public String getOutSideDhakaCancelBeforeShipmentOrderM2() {
        return OutSideDhakaCancelBeforeShipmentOrderM2;
    }

    public String getInSideDhakaCancelAfterShipmentOrderM1() {
        return InSideDhakaCancelAfterShipmentOrderM1;
    }

    public String getOutSideDhakaCancelAfterShipmentOrderM1() {
        return OutSideDhakaCancelAfterShipmentOrderM1;
    }

    public String getInSideDhakaCancelAfterShipmentOrderM2() {
        return InSideDhakaCancelAfterShipmentOrderM2;
    }

    /**
     * Last accessor; each of the 33 fields has exactly one getter and none has a setter.
     */
    public String getOutSideDhakaCancelAfterShipmentOrderM2() {
        return OutSideDhakaCancelAfterShipmentOrderM2;
    }

    @Override
    public String toString() {
        // Every value is printed between single quotes, including nulls, so a missing value shows
        // as mTotalOrders='null' and cannot be told apart from a server value that is the literal
        // text null.
        return "MerchantProductInformationPayloadModel{" +
                "mNewOrderModuleOne='" + mNewOrderModuleOne + '\'' +
                ", mNewOrderModuleTwo='" + mNewOrderModuleTwo + '\'' +
                ", mOnDeliveryOrderModuleOne='" + mOnDeliveryOrderModuleOne + '\'' +
                ", mOnDeliveryOrderModuleTwo='" + mOnDeliveryOrderModuleTwo + '\'' +
                ", mProcessedOrderModuleOne='" + mProcessedOrderModuleOne + '\'' +
                ", mProcessedOrderModuleTwo='" + mProcessedOrderModuleTwo + '\'' +
                ", mCancelBeforeShipmentOrderModuleOne='" + mCancelBeforeShipmentOrderModuleOne + '\'' +
                ", CancelBeforeShipmentOrderModuleTwo='" + CancelBeforeShipmentOrderModuleTwo + '\'' +
                ", mCancelAfterShipmentOrderModuleOne='" + mCancelAfterShipmentOrderModuleOne + '\'' +
                ", mCancelAfterShipmentOrderModuleTwo='" + mCancelAfterShipmentOrderModuleTwo + '\'' +
                ", mRTOProductModuleOne='" + mRTOProductModuleOne + '\'' +
                ", mRTOProductModuleTwo='" + mRTOProductModuleTwo + '\'' +
                ", mTotalOrders='" + mTotalOrders + '\'' +
                ", mInSideDhakaNewOrderM1='" + mInSideDhakaNewOrderM1 + '\'' +
                ", OutSideDhakaNewOrderM1='" + OutSideDhakaNewOrderM1 + '\'' +
                ", InSideDhakaNewOrderM2='" + InSideDhakaNewOrderM2 + '\'' +
                ", OutSideDhakaNewOrderM2='" + OutSideDhakaNewOrderM2 + '\'' +
                ", InSideDhakaOnDeliveryOrderM1='" + InSideDhakaOnDeliveryOrderM1 + '\'' +
                ", OutSideDhakaOnDeliveryOrderM1='" + OutSideDhakaOnDeliveryOrderM1 + '\'' +
                ", InSideDhakaOnDeliveryOrderM2='" + InSideDhakaOnDeliveryOrderM2 + '\'' +
                ", OutSideDhakaOnDeliveryOrderM2='" + OutSideDhakaOnDeliveryOrderM2 + '\'' +
                ", InSideDhakaProcessedOrderM1='" + InSideDhakaProcessedOrderM1 + '\'' +
                ", OutSideDhakaProcessedOrderM1='" + OutSideDhakaProcessedOrderM1 + '\'' +
                ", InSideDhakaProcessedOrderM2='" + InSideDhakaProcessedOrderM2 + '\'' +
                ", OutSideDhakaProcessedOrderM2='" + OutSideDhakaProcessedOrderM2 + '\'' +
                ", InSideDhakaCancelBeforeShipmentOrderM1='" + InSideDhakaCancelBeforeShipmentOrderM1 + '\'' +
                ", OutSideDhakaCancelBeforeShipmentOrderM1='" + OutSideDhakaCancelBeforeShipmentOrderM1 + '\'' +
                ", InSideDhakaCancelBeforeShipmentOrderM2='" + InSideDhakaCancelBeforeShipmentOrderM2 + '\'' +
                ", OutSideDhakaCancelBeforeShipmentOrderM2='" + OutSideDhakaCancelBeforeShipmentOrderM2 + '\'' +
                ", InSideDhakaCancelAfterShipmentOrderM1='" + InSideDhakaCancelAfterShipmentOrderM1 + '\'' +
                ", OutSideDhakaCancelAfterShipmentOrderM1='" + OutSideDhakaCancelAfterShipmentOrderM1 + '\'' +
                ", InSideDhakaCancelAfterShipmentOrderM2='" + InSideDhakaCancelAfterShipmentOrderM2 + '\'' +
                ", OutSideDhakaCancelAfterShipmentOrderM2='" + OutSideDhakaCancelAfterShipmentOrderM2 + '\'' +
                '}';
    }
}
