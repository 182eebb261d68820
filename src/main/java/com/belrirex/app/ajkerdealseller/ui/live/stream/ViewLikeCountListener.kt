/*
 * Handles Firestore document updates and writes the counts they carry into LiveActivity. The
 * firebaseFirestoreException argument is never read. A null snapshot, or one that fails its a()
 * check, changes nothing.
 */
package com.belrirex.app.ajkerdealseller.ui.live.stream

import android.view.View
import com.google.firebase.firestore.FirebaseFirestoreException
import e.k.c.t.g
import e.k.c.t.h
import e1.a.a
import seller.app.core.main.utils.NumberFormatter

/** Kind 0 tracks the like count, kind 1 tracks the current viewer count. */
class ViewLikeCountListener<T>(
    private val kind: Int,
    private val target: Any
) : h<T> {
    override fun a(t: T?, firebaseFirestoreException: FirebaseFirestoreException?) {
        when (kind) {
            0 -> {
                val docSnapshot = t as g?
                if (docSnapshot != null && docSnapshot.a()) {
                    // A missing value counts as 0.
                    val totalLike = docSnapshot.c("like") ?: 0L
                    val activity = target as LiveActivity
                    // Only a rise is applied, so a lower or repeated value never lowers totalLike
                    // or calls likeView.e() again.
                    if (totalLike > activity.totalLike) {
                        activity.totalLike = totalLike
                        activity.binding.likeView.e()
                    }
                    a.a("firebaseDebug").a("totalLike $totalLike")
                }
            }
            1 -> {
                val docSnapshot = t as g?
                if (docSnapshot != null && docSnapshot.a()) {
                    val totalView = docSnapshot.c("view") ?: 0L
                    // A value of 1000 or more is shown in thousands with a "k" suffix; for
                    // example, 1500 becomes formatDecimal(1.5) + "k". Values from 1 to 999 are
                    // shown unchanged, and zero or negative values become "0".
                    val currentView = if (totalView >= 1_000) {
                        NumberFormatter.formatDecimal(totalView / 1000F) + "k"
                    } else if (totalView > 0) {
                        "$totalView"
                    } else {
                        "0"
                    }
                    val activity = target as LiveActivity
                    // Digits are localized before the fixed Bengali suffix is added.
                    activity.binding.viewCount.text =
                        NumberFormatter.localizeDigits(currentView) + " জন দেখছেন"
                    a.a("firebaseDebug").a("currentView $currentView")
                    // The label is made visible on the first valid update and stays visible after
                    // that.
                    if (activity.binding.viewCount.visibility == View.GONE) {
                        activity.binding.viewCount.visibility = View.VISIBLE
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }

}
