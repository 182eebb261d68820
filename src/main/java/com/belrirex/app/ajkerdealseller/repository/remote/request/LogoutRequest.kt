package com.belrirex.app.ajkerdealseller.repository.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the logout request: the seller and the push token left for the device (empty on logout).
 */
data class LogoutRequest(
    @SerializedName("ProfileId") val profileId: Int,
    @SerializedName("FireBaseToken") val insToken: String
)
