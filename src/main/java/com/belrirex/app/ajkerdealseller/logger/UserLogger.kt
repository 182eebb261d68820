/*
 * Sends Firebase Analytics events for logins, Genie button clicks and deal views, tagging each
 * with the device's Android ID and a stored customer profile id. All state lives in companion
 * fields shared by every call, so initialize must run first; until then the bundle and analytics
 * instance are null and each logging method quietly sends nothing. Every event reuses one Bundle,
 * which is cleared and refilled on each call.
 */
package com.belrirex.app.ajkerdealseller.logger

import android.content.Context
import android.os.Bundle
import android.provider.Settings

import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

class UserLogger private constructor() {

    companion object {
        private var firebaseAnalytics: FirebaseAnalytics? = null
        private var deviceId: String? = null
        private var eventBundle: Bundle? = null
        /**
         * Stays 0 until initialize, setProfileId or logLogIn stores a value, and is attached as
         * CustomerId to every event.
         */
        private var profileId: Int = 0

        @JvmStatic
        fun initialize(context: Context, profileId: Int) {
            // Only the first call takes effect; a later call with a different profileId is
            // ignored, so setProfileId is the way to change it afterwards.
            if (firebaseAnalytics == null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(context)

                eventBundle = Bundle()
                deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

                this.profileId = profileId
            }
        }

        @JvmStatic
        fun setProfileId(profileId: Int) {
            this.profileId = profileId
        }

        @JvmStatic
        fun logLogIn(profileId: Int, method: String) {
            // Storing the id here makes later Genie and view_item events carry the same
            // CustomerId.
            this.profileId = profileId

            // The bundle is shared, so without clearing, keys from an earlier event such as
            // ViewSource would be sent with the login event.
            if (eventBundle != null) eventBundle!!.clear()

            if (eventBundle != null) eventBundle!!.putString("method", method)
            if (eventBundle != null) eventBundle!!.putString("DeviceId", deviceId)
            if (eventBundle != null) eventBundle!!.putInt("CustomerId", profileId)
            if (firebaseAnalytics != null) firebaseAnalytics!!.logEvent("login", eventBundle)
        }

        @JvmStatic
        fun logGenie(buttonClicked: String) {
            // Exceptions are printed rather than rethrown, so a logging failure does not reach the
            // caller.
            try {
                if (eventBundle != null) eventBundle!!.clear()
                if (eventBundle != null) eventBundle!!.putString("DeviceId", deviceId)
                if (eventBundle != null) eventBundle!!.putInt("CustomerId", profileId)
                if (eventBundle != null) eventBundle!!.putString("ButtonClicked", buttonClicked)
                if (firebaseAnalytics != null) firebaseAnalytics!!.logEvent("GenieEvent", eventBundle)
                Timber.d("GenieEvent : %s", buttonClicked)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        @JvmStatic
        fun logViewItem(dealId: Int, dealTitle: String, viewSource: String) {
            try {
                if (eventBundle != null) eventBundle!!.clear()
                // The id is sent as a string, so dealId 42 becomes "42".
                if (eventBundle != null) eventBundle!!.putString("item_id", dealId.toString())
                if (eventBundle != null) eventBundle!!.putString("item_name", dealTitle)
                if (eventBundle != null) eventBundle!!.putString("ViewSource", viewSource)
                if (eventBundle != null) eventBundle!!.putInt("CustomerId", profileId)
                if (eventBundle != null) eventBundle!!.putString("DeviceId", deviceId)
                if (firebaseAnalytics != null) firebaseAnalytics!!.logEvent("view_item", eventBundle)
                Timber.d("logViewItem dealId: %d", dealId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

}
