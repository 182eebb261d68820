/*
 * Takes a StreamInfo result and copies its live id, first stream URL, title and description onto
 * the LiveActivity passed as target. It then either starts playback or marks the stream idle,
 * depending on the extra string. Kinds 0 and 1 run the same steps, so an edit to one branch must
 * be repeated in the other. The response message is passed to r0.a.a.a.a.H after every response,
 * successful or not.
 */
package com.belrirex.app.ajkerdealseller.ui.live.stream

import e1.a.a
import q0.p.q
import seller.app.core.main.data.remote.live.model.StreamInfo
import seller.app.core.main.ui.live.stream.RunState

/** Applies a live stream response to [LiveActivity]; both kinds handle it the same way. */
class StreamStateObserver<T>(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : q<T> {
    /**
     * t is cast to StreamInfo, so this observer must only be attached to a source that emits
     * StreamInfo values.
     */
    override fun a(t: T) {
        when (kind) {
            0 -> {
                val s = t as StreamInfo
                val activity: LiveActivity = target as LiveActivity
                activity.hideLoading()
                if (s.isSuccess) {
                    // A missing or non-numeric id becomes 0. For example, "42" gives 42 and "4a"
                    // gives 0.
                    activity.liveId = s.liveId?.toIntOrNull() ?: 0
                    // Only the first streamList entry is used. A null or empty list leaves an
                    // empty URL, and that empty URL is still passed to initStream when starting.
                    val playUrl = s.streamList?.firstOrNull()?.url ?: ""
                    activity.streamUrl = playUrl
                    activity.liveTitle = s.title ?: ""
                    activity.liveDescription = s.description ?: ""

                    // extra must be a String, because this cast throws otherwise. Only the exact
                    // value "start" starts playback; any other value leaves the state IDLE.
                    if ((extra as String) == "start") {
                        activity.streamState = RunState.RUNNING
                        activity.initStream(playUrl)
                        activity.binding.streamBtn.isEnabled = true
                        activity.hideLoading()
                        activity.onStreamReady()
                    } else {
                        activity.streamState = RunState.IDLE
                    }
                    a.d.a("$s")
                }
                // This line runs whether isSuccess is true or false.
                r0.a.a.a.a.H(activity, s.message, 0, 2)
            }
            // This branch repeats kind 0 step for step.
            1 -> {
                val s = t as StreamInfo
                val activity: LiveActivity = target as LiveActivity
                activity.hideLoading()
                if (s.isSuccess) {
                    activity.liveId = s.liveId?.toIntOrNull() ?: 0
                    val playUrl = s.streamList?.firstOrNull()?.url ?: ""
                    activity.streamUrl = playUrl
                    activity.liveTitle = s.title ?: ""
                    activity.liveDescription = s.description ?: ""

                    if ((extra as String) == "start") {
                        activity.streamState = RunState.RUNNING
                        activity.initStream(playUrl)
                        activity.binding.streamBtn.isEnabled = true
                        activity.hideLoading()
                        activity.onStreamReady()
                    } else {
                        activity.streamState = RunState.IDLE
                    }
                    a.d.a("$s")
                }
                r0.a.a.a.a.H(activity, s.message, 0, 2)
            }
            else -> throw NullPointerException()
        }
    }

}
