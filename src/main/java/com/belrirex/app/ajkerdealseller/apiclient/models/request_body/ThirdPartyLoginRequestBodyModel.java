package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /MerchantAccess/SignUpLoginByFbGoogle: the name and e-mail a Google or Facebook
 * account gives, a mobile number if known, and the device's push token and id as LoginRequestBody
 * sends them.
 */
public class ThirdPartyLoginRequestBodyModel {

    @SerializedName("CompanyName")
    private String companyName;
    @SerializedName("LoginEmail")
    private String loginEmail;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("FireBaseToken")
    private String fireBaseToken;
    @SerializedName("DeviceId")
    private String deviceId;

    public ThirdPartyLoginRequestBodyModel(String companyName, String loginEmail, String mobile, String fireBaseToken, String deviceId) {
        this.companyName = companyName;
        this.loginEmail = loginEmail;
        this.mobile = mobile;
        this.fireBaseToken = fireBaseToken;
        this.deviceId = deviceId;
    }
}
