package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /Merchant/Home/MerchantRefuseAndComplainPercentageOrderDetails/{index}/{count}:
 * the status whose orders are listed, the seller, an optional date range and a flag (0 = all).
 */
public class RefuseAndComplainOrderDetailsRequesBody {

    @SerializedName("StatusId")
    private String statusId;
    @SerializedName("MerchantId")
    private int merchantId;
    @SerializedName("FromDate")
    private String fromDate;
    @SerializedName("ToDate")
    private String toDate;
    @SerializedName("Flag")
    private int flag;

    public RefuseAndComplainOrderDetailsRequesBody(String statusId, int merchantId, String fromDate, String toDate, int flag) {
        this.statusId = statusId;
        this.merchantId = merchantId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.flag = flag;
    }
}
