package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

/**
 * Reply of POST /api/Merchant/App/LoadDealsForMerchant: the envelope of ProductsThumbnailModel
 * with the page of orders in Data.DealsFeedResponseModel. Naming the element type here lets Gson
 * build the orders as OrderManagementResponseModel.
 */
public class OrderManagementResponseBody extends ProductsThumbnailModel<OrderManagementResponseModel> {
}
