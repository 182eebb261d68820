package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /api/Merchant/App/LoadDealsForMerchant. "-1" leaves a text filter unset and empty
 * dates leave the date range open; OrderStatus may list several statuses separated by commas.
 * FilterType 1 is every order, 2 the seller's own pickups, 3 courier pickups. Index is the offset
 * of the page, Count its size.
 */
public class OrderManagementRequestBody {

    @SerializedName("MerchantId")
    private int merchantId;
    @SerializedName("DateFieldType")
    private int dateFieldType;
    @SerializedName("FromDate")
    private String fromDate;
    @SerializedName("ToDate")
    private String toDate;
    @SerializedName("OrderStatus")
    private String orderStatus;
    @SerializedName("DealId")
    private String dealId;
    @SerializedName("BookingCode")
    private String bookingCode;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("DealTitle")
    private String dealTitle;
    @SerializedName("DeliveryDistrict")
    private String deliveryDistrict;
    @SerializedName("BusinessModel")
    private String businessModel;
    @SerializedName("FilterType")
    private int filterType;
    @SerializedName("Index")
    private int index;
    @SerializedName("Count")
    private int count;

    public OrderManagementRequestBody(int merchantId, int dateFieldType, String fromDate, String toDate,
                                      String orderStatus, String dealId, String bookingCode, String mobile,
                                      String dealTitle, String deliveryDistrict, String businessModel,
                                      int filterType, int index, int count) {
        this.merchantId = merchantId;
        this.dateFieldType = dateFieldType;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.orderStatus = orderStatus;
        this.dealId = dealId;
        this.bookingCode = bookingCode;
        this.mobile = mobile;
        this.dealTitle = dealTitle;
        this.deliveryDistrict = deliveryDistrict;
        this.businessModel = businessModel;
        this.filterType = filterType;
        this.index = index;
        this.count = count;
    }
}
