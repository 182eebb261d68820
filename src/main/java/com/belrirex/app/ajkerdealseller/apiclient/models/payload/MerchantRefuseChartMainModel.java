package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

/**
 * Reply of GET /RetentionOrder/MerchantRefusal/...; the app declares the call but never makes it
 * nor reads the reply.
 */
public class MerchantRefuseChartMainModel {
}
