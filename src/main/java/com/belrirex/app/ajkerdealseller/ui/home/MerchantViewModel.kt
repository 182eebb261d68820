/*
 * Holds the seller's latest location for the screens that share this view model. It also sends the
 * logout request without reporting the result to the caller.
 */
package com.belrirex.app.ajkerdealseller.ui.home

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient
import com.belrirex.app.ajkerdealseller.repository.remote.LogoutApi
import com.belrirex.app.ajkerdealseller.repository.remote.request.LogoutRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * MainActivity's view model: the last location fetched for the seller (read by TrackHubFragment)
 * and the logout request.
 */
class MerchantViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts with no value, and readers treat null as "no fix yet".
     */
    val locationData: MutableLiveData<Location> = MutableLiveData()

    fun logout(request: LogoutRequest) {
        // Fire-and-forget: callers get nothing back. Every reply, error codes included, reaches
        // onResponse and is only logged with its HTTP code.
        RetrofitClient.getInstance(getApplication()).create(LogoutApi::class.java)
            .logout(request)
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    Timber.d("logout sent: ${response.code()}")
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    Timber.e(t, "logout failed")
                }
            })
    }
}
