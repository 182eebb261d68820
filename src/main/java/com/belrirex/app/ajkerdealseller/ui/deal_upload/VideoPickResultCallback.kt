/*
 * Accepts a picked video only if it lasts at most 91000 ms and measures at most 400 decimal
 * megabytes. Both branches obtain a file path, read the duration with MediaMetadataRetriever, then
 * check the file size. An accepted file sets the activity's videoPath, shows the preview with a
 * Glide thumbnail, and clears and hides the typed video url field. A rejected file shows a long
 * toast and changes nothing. Any type other than 0 or 1 throws NullPointerException.
 */
package com.belrirex.app.ajkerdealseller.ui.deal_upload

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.Glide
import common.android.view.extension.showToast
import seller.app.core.main.utils.FilePathResolver
import seller.app.core.main.utils.NumberFormatter
import timber.log.Timber
import java.io.File

// type 0 takes a file path from the "videoUrl" extra, type 1 resolves the returned content uri
class VideoPickResultCallback<O>(private val type: Int, private val target: Any) : ActivityResultCallback<O> {
    override fun onActivityResult(output: O) {
        when (type) {
            0 -> {
                val result = output as ActivityResult
                // Only RESULT_OK results are processed, and a cancelled pick does nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    run {
                        val filePath = result.data?.getStringExtra("videoUrl") ?: ""
                        Timber.d("FilePath: $filePath")
                        val file = File(filePath)
                        val retriever = MediaMetadataRetriever()
                        try {
                            retriever.setDataSource(filePath)
                            val time =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0"
                            val durationInMS = time.toInt()
                            Timber.d("durationInMS $durationInMS")
                            // 1.5 minutes is 90000 ms, so the limit allows one second past what
                            // the toast states: a duration of 91000 passes, while 91001 is
                            // rejected.
                            if (durationInMS > 91000) {
                                (target as DealUploadActivity).showToast(
                                        "ভিডিও দৈর্ঘ্য ${NumberFormatter.formatNumber(
                                            1.5
                                        )} মিনিট এর বেশি হতে পারবে না",
                                        Toast.LENGTH_LONG
                                    )
                                // Because run is inline, this return leaves onActivityResult
                                // itself, and the finally block still releases the retriever.
                                return
                            } else {
                                val length = file.length().toDouble()
                                // Size is measured in decimal megabytes, so a file of 400,000,000
                                // bytes gives exactly 400 and passes, while 400,000,001 bytes
                                // gives 400.000001 and is rejected.
                                val sizeInMB = length / (1000 * 1000)
                                if (sizeInMB > 400) {
                                    (target as DealUploadActivity).showToast(
                                            "ভিডিও ফাইল সাইজ ${NumberFormatter.formatNumber(
                                                400
                                            )} এমবি এর বেশি হতে পারবে না",
                                            Toast.LENGTH_LONG
                                        )
                                    return
                                } else {
                                    (target as DealUploadActivity).apply {
                                        // videoPath is assigned before Glide loads from it, so the
                                        // thumbnail comes from the file just accepted.
                                        videoPath = filePath
                                        binding.videoPreviewLayout.visibility = View.VISIBLE
                                        Glide.with(binding.thumbnail)
                                            .load(videoPath)
                                            .into(binding.thumbnail)
                                        // Once a file is accepted, the typed video url is cleared
                                        // and its input field hidden.
                                        binding.videoUrl.text?.clear()
                                        binding.videoUrlLayout.visibility = View.GONE
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // A failure while reading metadata or parsing the duration is only
                            // printed, and the activity's state is left unchanged.
                            e.printStackTrace()
                        } finally {
                            // The retriever is released on every path out of the try, including
                            // both early returns.
                            retriever.release()
                        }
                    }
                }
            }

            1 -> {
                val result = output as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // The returned content uri is taken from the intent's data and is null when
                    // the intent carries none.
                    val fileUri = result.data?.data
                    Timber.d("FileUri: $fileUri")

                    // FilePathResolver turns the uri into a file system path, so File and
                    // MediaMetadataRetriever can read it just as they read type 0's extra.
                    val filePath = FilePathResolver(target as DealUploadActivity).getPath(fileUri)
                    Timber.d("FilePath: $filePath")
                    val file = File(filePath)
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(filePath)
                        val time =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0"
                        val durationInMS = time.toInt()
                        Timber.d("durationInMS $durationInMS")
                        // The limits match type 0: over 91000 ms or over 400 decimal megabytes is
                        // rejected with a long toast, and the return still passes through finally.
                        if (durationInMS > 91000) {
                            (target as DealUploadActivity).showToast(
                                "ভিডিও দৈর্ঘ্য ${NumberFormatter.formatNumber(
                                    1.5
                                )} মিনিট এর বেশি হতে পারবে না",
                                Toast.LENGTH_LONG
                            )
                            return
                        } else {
                            val length = file.length().toDouble()
                            val sizeInMB = length / (1000 * 1000)
                            if (sizeInMB > 400) {
                                (target as DealUploadActivity).showToast(
                                    "ভিডিও ফাইল সাইজ ${NumberFormatter.formatNumber(
                                        400
                                    )} এমবি এর বেশি হতে পারবে না",
                                    Toast.LENGTH_LONG
                                )
                                return
                            } else {
                                (target as DealUploadActivity).apply {
                                    videoPath = filePath
                                    binding.videoPreviewLayout.visibility = View.VISIBLE
                                    // The thumbnail loads from videoPath, which is set from the
                                    // resolved path just above.
                                    Glide.with(binding.thumbnail)
                                        .load(videoPath)
                                        .into(binding.thumbnail)
                                    binding.videoUrl.text?.clear()
                                        binding.videoUrlLayout.visibility = View.GONE
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Releasing here covers the success path, both rejections and any
                        // exception.
                        retriever.release()
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
