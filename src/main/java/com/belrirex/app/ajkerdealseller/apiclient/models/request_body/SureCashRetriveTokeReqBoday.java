package com.belrirex.app.ajkerdealseller.apiclient.models.request_body;

/**
 * Body of POST /ThirdParty/SureCashToken; the app declares the call but never makes it.
 */
public class SureCashRetriveTokeReqBoday {
}
