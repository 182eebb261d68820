package com.belrirex.app.ajkerdealseller.apiclient.models.sure_cash;

/**
 * Data of SureCashTokenResponse; the app never reads into it.
 */
public class TokenData {
}
