/*
 * Logs the outcome of a Firebase instance-ID request, writing either the failure's exception or
 * the returned token, and exposes one shared listener instance through its companion object.
 */
package com.belrirex.app.ajkerdealseller.ui.home

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import timber.log.Timber

class FirebaseTokenListener : OnCompleteListener<InstanceIdResult> {

    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            Timber.d("getInstanceId failed ${task.exception}")
        } else {
            // A missing result falls back to an empty string, so the log line prints an empty
            // token rather than the word null.
            val firebaseToken = task.result?.token ?: ""
            Timber.d("firebaseToken: $firebaseToken")
        }
    }

    companion object {
        val instance = FirebaseTokenListener()
    }
}
