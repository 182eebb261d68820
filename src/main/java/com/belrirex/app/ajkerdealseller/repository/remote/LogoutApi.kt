package com.belrirex.app.ajkerdealseller.repository.remote

import com.belrirex.app.ajkerdealseller.repository.remote.request.LogoutRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Tells the backend that the seller signed out on this device, so it stops pushing to the token.
 */
interface LogoutApi {
    @POST("/MerchantAccess/Logout")
    fun logout(@Body request: LogoutRequest): Call<Void>
}
