/*
 * Runs a WorkManager coroutine job that creates or updates a seller's deal on the server, uploads
 * its images in three sizes, and can then compress a video with FFmpeg and upload it. doWork reads
 * the input data: operationFlag picks insert (1) or update (2), and currentStep (1 to 4) picks
 * where the run starts: deal info, images, video compression or video upload. Later steps can
 * start alone only if the caller passes back what earlier steps produced: the dealUploadResponse
 * JSON, folderName, or compressFileUrl. Progress goes to one ongoing notification and to local
 * broadcasts tagged with currentStep, so currentStep, resultMsg and the shared notification
 * builder are mutable state that each stage sets before it calls the next. Each Result that doWork
 * returns comes from buildResult, which closes the notification and puts resultMsg into the output
 * under "work_result".
 */
package com.belrirex.app.ajkerdealseller.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.api.UploadRequestBody
import com.belrirex.app.ajkerdealseller.api.models.deal.DealUploadRequest
import com.belrirex.app.ajkerdealseller.api.models.deal.ProductUploadResponse
import com.belrirex.app.ajkerdealseller.repository.Repository
import com.belrirex.app.ajkerdealseller.utils.CompressListener
import com.belrirex.app.ajkerdealseller.utils.FileType
import com.belrirex.app.ajkerdealseller.utils.ScaleType
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.FFprobe
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import media.helper.image.util.ImageUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A CoroutineWorker that gets Gson and Repository through Koin injection. It also implements
 * UploadRequestBody.CompressListenerOwner, so every UploadRequestBody built here with `this`
 * reports upload progress to onProgress, which updates the same notification.
 */
class ProductUploadWorker(private val context:Context, private val parameters: WorkerParameters):CoroutineWorker(context,parameters),KoinComponent,
    UploadRequestBody.CompressListenerOwner {

    /**
     * Assigned in doWork before any other method runs. updateNotification, setNotificationText and
     * buildResult all use it, so calling them before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder
    /**
     * Set to true only by buildResult. After that, any late progress callback makes
     * updateNotification cancel the notification instead of redrawing it.
     */
    private var finished = false
    private val gson: Gson by inject()
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * One fixed id, so every notify call replaces the same notification instead of adding new
     * ones.
     */
    private val notificationId = 27720
    /**
     * Denominator for the "progress/max" text and the progress bar. Compression and upload
     * progress are both treated as percentages of it.
     */
    private var maxProgress = 100
    /**
     * Holds the most recent status text. Each network or compression stage overwrites it, and
     * buildResult returns it as work output. Only non-null strings are ever assigned, which the
     * many resultMsg!! calls depend on.
     */
    private var resultMsg:String? =""
    private val repository: Repository by inject()
    /**
     * Content type for image and video file parts. textMediaType below is used for plain string
     * and JSON parts.
     */
    private val multipartMediaType = "multipart/form-data".toMediaTypeOrNull()
    private val textMediaType="text/plain".toMediaTypeOrNull()
    /**
     * Broadcasts go through LocalBroadcastManager, so only receivers registered inside this app's
     * process get them.
     */
    private val broadcastManager = LocalBroadcastManager.getInstance(context)
    /**
     * Stage tag added to every progress broadcast and to most message broadcasts. doWork sets it
     * from input, and the pipeline raises it (2 images, 3 compression, 4 video upload) before
     * starting each stage, so receivers can tell which stage a message is about.
     */
    private var currentStep=1
    /**
     * Set from input in doWork. Besides being the compression source, it decides where temp images
     * are deleted: after the image confirmation when it is empty, or after a successful video
     * upload when it is not.
     */
    private var videoUrl = ""

    override suspend fun doWork(): Result {
        // The same channel id must be used when creating the channel and building the
        // notification, or the notification will not show on API 26+.
        val channelId = "channel2"

        var notificationBuilder:NotificationCompat.Builder
        // NotificationChannel exists only on API 26 (O) and later. On older versions the builder's
        // channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Product uploader",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        // The first notification has an indeterminate bar (setProgress with indeterminate = true).
        // It stays that way until a compression or upload callback reports a real percentage.
        notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle("Uploading product")
            .setSubText(context.getString(R.string.app_name))
            .setContentText("please wait")
            .setSmallIcon(R.drawable.ic_ad_notification)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setNumber(1)
            .setProgress(10,0,true)
        // The local variable shadows the field, so the builder has to be copied into the field
        // here for updateNotification and setNotificationText to reach it.
        this.notificationBuilder = notificationBuilder
        notificationManager.notify(notificationId,notificationBuilder.build())

        // Every input key has a default. A missing imageList becomes empty and a missing model
        // becomes "{}", which Gson turns into a request whose fields hold default values.
        val imageList =  parameters.inputData.getStringArray("imageList") ?: arrayOf()
        val jsonData = parameters.inputData.getString("model")?:"{}"
        val operationFlag = parameters.inputData.getInt("operationFlag", 0)
        // The value read here overwrites the field's initial 1, so broadcasts from a resumed run
        // carry the step it resumed at.
        currentStep = parameters.inputData.getInt("currentStep",1)
        val dealUploadResponse = parameters.inputData.getString("dealUploadResponse")?:"{}"
        videoUrl = parameters.inputData.getString("videoUrl") ?:""
        val compressFileUrl = parameters.inputData.getString("compressFileUrl") ?:""

        // An operationFlag other than 1 or 2, or a currentStep outside 1 to 4, falls to an else
        // branch that returns failure and leaves the notification showing the failed state.
        return when(operationFlag){
            1->{
                when (currentStep) {
                    // Step 1 runs the whole insert pipeline: create the deal, then images, then
                    // the optional video.
                    1 -> insertProductData(jsonData, imageList.toList())
                    2 -> {
                        // Resume at images. dealUploadResponse should be the JSON that
                        // insertNewDealInfo broadcast on success. With the "{}" default, dealId is
                        // null and the !! below throws NullPointerException before any upload.
                        val responseModel = gson.fromJson(dealUploadResponse, ProductUploadResponse::class.java)
                        // This title falls back to "title" and is used only for the video name.
                        // insertImage gets the raw title with "" as its fallback.
                        val title = responseModel.title ?: "title"
                        val dealId = responseModel.dealId!!
                        val isImageUploaded = insertImage(
                            responseModel.dealId!!,
                            responseModel.title ?: "",
                            responseModel.folderName!!,
                            imageList.toList()
                        )
                        // insertImage has already broadcast its own message at the current step.
                        // This adds a second message at step 5.
                        if (!isImageUploaded) {
                            broadcastServiceMsg(5,"\u09a8\u09a4\u09c1\u09a8 \u09a1\u09bf\u09b2 \u09a4\u09c8\u09b0\u09c0\u09a4\u09c7 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0)
                            return buildResult(false)
                        }
                        // With no video the run finishes here. The message goes out with msgType
                        // 1, the same value the success paths use.
                        if (videoUrl.isEmpty()) {
                            broadcastServiceMsg(5,"\u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09a1\u09bf\u09b2 \u0986\u09aa\u09b2\u09cb\u09a1 \u09b9\u09df\u09c7\u099b\u09c7",1,"")
                            return buildResult(true)
                        }
                        // currentStep is raised before compressVideo runs, so that function's
                        // progress and result broadcasts carry step 3.
                        currentStep=3
                        val compressedFile = compressVideo(videoUrl)
                        if (compressedFile == null) {
                            resultMsg = "\u09ad\u09bf\u09a1\u09bf\u0993 \u09aa\u09cd\u09b0\u09b8\u09c7\u09b8\u09bf\u0982 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
                            broadcastServiceMsg(5,resultMsg!!,0,"")
                            return buildResult(false)
                        }
                        currentStep=4
                        // Each whitespace character becomes one hyphen after trimming, so "  Red
                        // Shoe " becomes "Red--Shoe".
                        val videoName = title.trim().replace("\\s".toRegex(), "-")
                        val isVideoUploaded = uploadVideo(compressedFile, videoName, dealId)
                        if (!isVideoUploaded) {
                            broadcastServiceMsg(5,"\u09ad\u09bf\u09a1\u09bf\u0993 \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0)
                        }
                        buildResult(isVideoUploaded)
                    }
                    // Resume at compression. The deal and images are taken as already uploaded,
                    // and only dealUploadResponse and videoUrl are read.
                    3 -> {
                        currentStep=3
                        val responseModel = gson.fromJson(dealUploadResponse, ProductUploadResponse::class.java)
                        val title = responseModel.title ?: "title"
                        val dealId = responseModel.dealId!!
                        val compressedFile = compressVideo(videoUrl)
                        if (compressedFile == null) {
                            resultMsg = "\u09ad\u09bf\u09a1\u09bf\u0993 \u09aa\u09cd\u09b0\u09b8\u09c7\u09b8\u09bf\u0982 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
                            broadcastServiceMsg(5,resultMsg!!,0,"")
                            return buildResult(false)
                        }
                        currentStep=4
                        val videoName = title.trim().replace("\\s".toRegex(), "-")
                        val isVideoUploaded = uploadVideo(compressedFile, videoName, dealId)
                        if (!isVideoUploaded) {
                            broadcastServiceMsg(5,"\u09ad\u09bf\u09a1\u09bf\u0993 \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0)
                        }
                        buildResult(isVideoUploaded)
                    }
                    // Resume at upload. compressFileUrl should be the path that compressVideo's
                    // onSuccess broadcast as data. If it is missing, File("") does not exist and
                    // uploadVideo returns false at once.
                    4 -> {
                        currentStep=4
                        val responseModel = gson.fromJson(dealUploadResponse, ProductUploadResponse::class.java)
                        val title = responseModel.title ?: "title"
                        val dealId = responseModel.dealId!!
                        val videoName = title.trim().replace("\\s".toRegex(), "-")
                        val isVideoUploaded = uploadVideo(File(compressFileUrl), videoName, dealId)
                        if (!isVideoUploaded) {
                            broadcastServiceMsg(5,"\u09ad\u09bf\u09a1\u09bf\u0993 \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0)
                        }
                        buildResult(isVideoUploaded)
                    }
                    else -> buildResult(false)
                }
            }
            // The update branch takes the deal id and title from the request JSON in "model", not
            // from a server response.
            2->{
                when (currentStep) {
                    1 -> updateProductData(jsonData, imageList.toList())
                    2 -> {
                        // The update path never gets a folder name from the server, so it has to
                        // be passed in as input. Without it an empty string is sent.
                        val folderName = parameters.inputData.getString("folderName") ?: ""
                        val dealRequest = gson.fromJson(jsonData, DealUploadRequest::class.java)
                        val title = dealRequest.title ?: "title"
                        // id is turned into a string with toString, so a null id would be sent as
                        // the text "null".
                        val dealId = dealRequest.id.toString()
                        if (!updateImage(dealId, title, folderName, imageList.toList())) {
                            // updateImage leaves its last status in resultMsg. That status is
                            // broadcast at the current step, and then a general message is
                            // broadcast at step 5.
                            broadcastServiceMsg(currentStep,resultMsg!!,0,"")
                            broadcastServiceMsg(5,"\u099b\u09ac\u09bf \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7, \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0,"")
                            return buildResult(false)
                        }
                        // Reads the same input key as the videoUrl field, so this local copy holds
                        // the same value.
                        val videoUrl = parameters.inputData.getString("videoUrl") ?: ""
                        if (videoUrl.isEmpty()) {
                            broadcastServiceMsg(currentStep,"\u09a1\u09bf\u09b2 \u099b\u09ac\u09bf \u0986\u09aa\u09a1\u09c7\u099f \u09b9\u09df\u09c7\u099b\u09c7",1,"")
                            broadcastServiceMsg(5,"\u09a1\u09bf\u09b2 \u0986\u09aa\u09a1\u09c7\u099f \u09b9\u09df\u09c7\u099b\u09c7",1,"")
                            return buildResult(true)
                        }
                        currentStep=3
                        val compressedFile = compressVideo(videoUrl)
                        if (compressedFile == null) {
                            resultMsg = "\u09ad\u09bf\u09a1\u09bf\u0993 \u09aa\u09cd\u09b0\u09b8\u09c7\u09b8\u09bf\u0982 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
                            broadcastServiceMsg(5,resultMsg!!,0,"")
                            return buildResult(false)
                        }
                        currentStep=4
                        val videoName = title.trim().replace("\\s".toRegex(), "-")
                        val isVideoUploaded = uploadVideo(compressedFile, videoName, dealId)
                        if (!isVideoUploaded) {
                            broadcastServiceMsg(5,"\u09ad\u09bf\u09a1\u09bf\u0993 \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0)
                        }
                        buildResult(isVideoUploaded)
                    }
                    // Resume at compression for an update. The deal id and title come from "model"
                    // as in step 2.
                    3 -> {
                        currentStep=3
                        val dealRequest = gson.fromJson(jsonData, DealUploadRequest::class.java)
                        val title = dealRequest.title ?: "title"
                        val dealId = dealRequest.id.toString()
                        val compressedFile = compressVideo(videoUrl)
                        if (compressedFile == null) {
                            resultMsg = "\u09ad\u09bf\u09a1\u09bf\u0993 \u09aa\u09cd\u09b0\u09b8\u09c7\u09b8\u09bf\u0982 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
                            broadcastServiceMsg(5,resultMsg!!,0,"")
                            return buildResult(false)
                        }
                        currentStep=4
                        val videoName = title.trim().replace("\\s".toRegex(), "-")
                        val isVideoUploaded = uploadVideo(compressedFile, videoName, dealId)
                        if (!isVideoUploaded) {
                            broadcastServiceMsg(5,"\u09ad\u09bf\u09a1\u09bf\u0993 \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0)
                        }
                        buildResult(isVideoUploaded)
                    }
                    // Resume at upload for an update, using the compressed file path passed in
                    // compressFileUrl.
                    4 -> {
                        currentStep=4
                        val dealRequest = gson.fromJson(jsonData, DealUploadRequest::class.java)
                        val title = dealRequest.title ?: "title"
                        val dealId = dealRequest.id.toString()
                        val videoName = title.trim().replace("\\s".toRegex(), "-")
                        val isVideoUploaded = uploadVideo(File(compressFileUrl), videoName, dealId)
                        if (!isVideoUploaded) {
                            broadcastServiceMsg(5,"\u09ad\u09bf\u09a1\u09bf\u0993 \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0)
                        }
                        buildResult(isVideoUploaded)
                    }
                    else -> buildResult(false)
                }
            }
            else -> buildResult(false)
        }
    }

    /**
     * Shared by compression progress and upload progress. The title shows which one is running.
     * With progress 45 and max 100, the text reads "45/100".
     */
    private fun updateNotification(progress:Int,msg:String){
        // Once buildResult has set finished, later callbacks only remove the notification. This
        // stops an upload callback from bringing back an ongoing notification after the work has
        // ended.
        if (finished){
            notificationManager.cancel(notificationId)
        }else {
            notificationBuilder.setContentTitle(msg)
            notificationBuilder.setContentText(
                "$progress/$maxProgress"
            )
            notificationBuilder.setOngoing(true)


            notificationBuilder.setProgress(maxProgress, progress, false)

            // At exactly 100 the bar turns indeterminate and the text becomes "Processing". The
            // determinate values set just above are replaced before notify.
            if (progress == 100) {
                notificationBuilder.setContentText("Processing")
                notificationBuilder.setProgress(maxProgress, progress, true)
            }
            // Every notification update also sends a progress broadcast. compressVideo's
            // onProgress broadcasts as well, so each compression tick sends two progress
            // broadcasts.
            broadcastProgress(currentStep,progress)
            notificationManager.notify(
                notificationId,
                notificationBuilder.build()
            )
        }
    }

    /**
     * The currentStep parameter hides the field. Callers pass either the field or the literal 5,
     * and the receiver gets exactly that value. msgType is 1 on the success paths and 0 on the
     * failure paths. data carries JSON or a file path when a later resume will need it.
     */
    private fun broadcastServiceMsg(
        currentStep: Int,
        msg: String,
        msgType: Int,
        data: String = ""
    ) {
        val intent = Intent()
        intent.action = "com.belrirex.app.liveplaza.serviceMsg"
        intent.putExtra("currentStep", currentStep)
        intent.putExtra("msg", msg)
        intent.putExtra("msgType", msgType)
        intent.putExtra("data", data)
        broadcastManager.sendBroadcast(intent)
    }

    /**
     * The action string here differs from the one in broadcastServiceMsg, so receivers can listen
     * for progress and for messages separately.
     */
    private fun broadcastProgress(currentStep: Int, progress: Int) {
        val intent = Intent()
        intent.action = "com.belrirex.app.liveplaza.serviceProgress"
        intent.putExtra("currentStep", currentStep)
        intent.putExtra("progress", progress)
        broadcastManager.sendBroadcast(intent)
    }

    /**
     * Turns the notification into a final, dismissible one: it is no longer ongoing, and
     * setProgress(0, 0, false) hides the bar.
     */
    private fun setNotificationText(text:String){
        notificationBuilder.setContentText(text)
        notificationBuilder.setOngoing(false)
        notificationBuilder.setProgress(0, 0, false)
        notificationManager.notify(
            notificationId,
            notificationBuilder.build()
        )
    }


    /**
     * Runs the insert pipeline from step 1. Each stage must succeed before the next one starts,
     * and the deal id and folder name from the server's create response are passed on to the image
     * upload.
     */
    private suspend fun insertProductData(model:String,imageList:List<String>):Result{
        val dealRequest = gson.fromJson(model, DealUploadRequest::class.java)
        val newDealResponse = insertNewDealInfo(dealRequest)
        // insertNewDealInfo has already broadcast its failure at step 1, and this adds a step 5
        // message. Nothing else is sent to the server.
        if (newDealResponse ==null){
            broadcastServiceMsg(5,"\u09a8\u09a4\u09c1\u09a8 \u09a1\u09bf\u09b2 \u09a4\u09c8\u09b0\u09c0\u09a4\u09c7, \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0)
            return buildResult(false)
        }
        val title = dealRequest.title ?: "title"
        // The !! calls here and on folderName below throw if a successful create response leaves
        // out dealId or folderName.
        val dealId = newDealResponse.dealId!!
        // Raised before insertImage so that its broadcasts are tagged as step 2.
        currentStep=2
        if (!insertImage(dealId, title, newDealResponse.folderName!!, imageList)){
            broadcastServiceMsg(5,"\u09a8\u09a4\u09c1\u09a8 \u09a1\u09bf\u09b2 \u09a4\u09c8\u09b0\u09c0\u09a4\u09c7 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0)
            return buildResult(false)
        }
        val videoUrl = parameters.inputData.getString("videoUrl") ?: ""
        if (videoUrl.isEmpty()) {
            broadcastServiceMsg(5,"\u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09a1\u09bf\u09b2 \u0986\u09aa\u09b2\u09cb\u09a1 \u09b9\u09df\u09c7\u099b\u09c7",1,"")
            return buildResult(true)
        }
        currentStep=3
        val compressedFile = this.compressVideo(videoUrl)
        if (compressedFile == null) {
            resultMsg = "\u09ad\u09bf\u09a1\u09bf\u0993 \u09aa\u09cd\u09b0\u09b8\u09c7\u09b8\u09bf\u0982 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
            broadcastServiceMsg(5,resultMsg!!,0,"")
            return buildResult(false)
        }
        currentStep=4
        val videoName = title.trim().replace("\\s".toRegex(), "-")
        val isVideoUploaded = uploadVideo(compressedFile, videoName, dealId)
        if (!isVideoUploaded) {
            broadcastServiceMsg(5,"\u09ad\u09bf\u09a1\u09bf\u0993 \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0)
        }
        return buildResult(isVideoUploaded)
    }

    /**
     * Sends two multipart requests for the same images. The first carries the
     * ProductUploadResponse JSON (id, title, folder, image count) and the image files. The second
     * is a confirmation upload carrying the folder, the deal id and the same image bodies under
     * different file names. It returns true only if the first request reports success.
     */
    private suspend fun insertImage(dealId:String,title:String,folderName:String,imageList:List<String>):Boolean{
        // The count is imageList.size, taken before the existence checks. If one of two files is
        // missing, the JSON still says 2 while only the parts for the other file are sent.
        val dealUploadResponse = ProductUploadResponse(dealId,title,folderName,imageList.size)
        val json = gson.toJson(dealUploadResponse)
        val requestBody: RequestBody = json.toRequestBody(textMediaType)

        val dealIdRequestBody = dealId.toRequestBody(textMediaType)
        val folderRequestBody = folderName.toRequestBody(textMediaType)


        val imageFileList = mutableListOf<MultipartBody.Part>()
        val iamgeConfirmationList = mutableListOf<MultipartBody.Part>()

        // Form field numbers are index + 1, so each image keeps its position even when an earlier
        // file is skipped. If the first of two files is missing, only file2, fileSmall2 and
        // fileMini2 are sent.
        imageList.forEachIndexed { index, filePath ->
            val file = File(filePath)
            if (file.exists()){
                // Makes 1000, 300 and 110 pixel box versions of the image. If compression fails,
                // compressImage returns the original path, so a part is still added and holds the
                // uncompressed file.
                val bigFile =
                    compressImage(filePath, 1000, 1000)
                val smallFile =
                    compressImage(filePath, 300, 300)
                val miniFile =
                    compressImage(filePath, 110, 110)

                // For a file that exists, the path is never empty because compressImage returns
                // either a new file path or the original path.
                if (bigFile.isNotEmpty()) {
                    val bigFileBody = UploadRequestBody(
                        File(bigFile),
                        multipartMediaType, this
                    )

                    MultipartBody.Part.createFormData(
                        "file${index + 1}",
                        "${index + 1}.jpg",
                        bigFileBody
                    ).also {
                        // The large-size part object is added to both lists unchanged. Only the
                        // small and mini sizes get different file names in the confirmation list.
                        imageFileList.add(it)
                        iamgeConfirmationList.add(it)
                    }
                }
                if (smallFile.isNotEmpty()) {
                    val smallFileBody = UploadRequestBody(
                        File(smallFile),
                        multipartMediaType, this
                    )
                    MultipartBody.Part.createFormData(
                        "fileSmall${index + 1}",
                        "s${index + 1}.jpg",
                        smallFileBody
                    ).also {
                        imageFileList.add(it)
                    }
                    // This part reuses the same UploadRequestBody under the name smallimageN.jpg.
                    // Both requests write that body, so its progress callbacks run once for each
                    // request.
                    MultipartBody.Part.createFormData(
                        "fileSmall${index + 1}",
                        "smallimage${index + 1}.jpg",
                        smallFileBody
                    ).also { iamgeConfirmationList.add(it) }
                }
                if (miniFile.isNotEmpty()) {
                    val miniFileBody = UploadRequestBody(
                        File(miniFile),
                        multipartMediaType, this
                    )
                    MultipartBody.Part.createFormData(
                        "fileMini${index + 1}",
                        "m${index + 1}.jpg",
                        miniFileBody
                    ).also {
                        imageFileList.add(it)
                    }
                    MultipartBody.Part.createFormData(
                        "fileMini${index + 1}",
                        "miniimage${index + 1}.jpg",
                        miniFileBody
                    ).also { iamgeConfirmationList.add(it) }
                }
            }
        }

        // Only the insertImage request sets this flag. The confirmation upload below returns true
        // only when the flag is set.
        var isImageUploaded = false
        // The confirmation request below is sent whatever this result is. Only this branch changes
        // isImageUploaded.
        when (val result = this.repository.dealApi.insertImage(requestBody,imageFileList)) {
            is NetworkResponse.Success -> {
                if (result.body) {
                    resultMsg = "\u09a1\u09bf\u09b2 \u0986\u09aa\u09b2\u09cb\u09a1 \u09b9\u09df\u09c7\u099b\u09c7"
                    broadcastServiceMsg(currentStep,"\u09a1\u09bf\u09b2 \u099b\u09ac\u09bf \u0986\u09aa\u09b2\u09cb\u09a1 \u09b9\u09df\u09c7\u099b\u09c7",1,"")
                    isImageUploaded = true
                } else {
                    resultMsg = "\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
                }
            }
            is NetworkResponse.ServerError -> {
                resultMsg =
                    "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
            }
            is NetworkResponse.NetworkError -> {
                resultMsg = "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
            }
            is NetworkResponse.UnknownError -> {
                resultMsg = "\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
                Timber.e(result.error)
            }
        }

        // Uses the folder and deal id as separate text parts instead of the JSON body used in the
        // first request.
        when (val result = this.repository.dealApi.uploadSelfConfirmationImage(folderRequestBody,dealIdRequestBody,iamgeConfirmationList)) {
            is NetworkResponse.Success -> {
                if (result.body && isImageUploaded) {
                    resultMsg = "\u09a1\u09bf\u09b2 \u0986\u09aa\u09b2\u09cb\u09a1 \u09b9\u09df\u09c7\u099b\u09c7"
                    broadcastServiceMsg(currentStep,"\u09a1\u09bf\u09b2 \u099b\u09ac\u09bf \u0986\u09aa\u09b2\u09cb\u09a1 \u09b9\u09df\u09c7\u099b\u09c7",1,"")
                    // Temp images are deleted here only when there is no video. When there is one,
                    // uploadVideo deletes them after the video upload succeeds.
                    if (videoUrl.isEmpty()) {
                        ImageUtils.deleteTemp(context)
                    }
                    return true
                }
                resultMsg = "\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
            }
            is NetworkResponse.ServerError -> {
                resultMsg =
                    "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
            }
            is NetworkResponse.NetworkError -> {
                resultMsg = "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
            }
            is NetworkResponse.UnknownError -> {
                resultMsg = "\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
                Timber.e(result.error)
            }
        }
        // Reached when either upload did not succeed. Broadcasts the last message
        // for the current step.
        broadcastServiceMsg(currentStep,resultMsg!!,0,"")
        // A successful first request followed by a failed confirmation still returns true here,
        // after the confirmation's failure message has been broadcast with msgType 0.
        return isImageUploaded
    }

    /**
     * Creates the deal and returns the server's response with the request's title copied in, or
     * null after broadcasting the failure text at the current step.
     */
    private suspend fun insertNewDealInfo(model: DealUploadRequest):ProductUploadResponse?{
        when(val result = this.repository.dealApi.insertNewDealInfo(model)){
            is NetworkResponse.Success -> {
                resultMsg= "\u09a1\u09bf\u09b2 \u0986\u09aa\u09b2\u09cb\u09a1 \u09b9\u09df\u09c7\u099b\u09c7"
                val responseModel = result.body
                // The title from the request is copied in before the response is serialized, so
                // the broadcast JSON holds everything that a step 2 resume reads: dealId, title
                // and folderName.
                responseModel.title = model.title
                val data = gson.toJson(responseModel)
                // data is this JSON. A caller that saves it can pass it back as dealUploadResponse
                // to resume at step 2.
                broadcastServiceMsg(currentStep,"\u09a8\u09a4\u09c1\u09a8 \u09a1\u09bf\u09b2 \u09a4\u09c8\u09b0\u09c0 \u09b9\u09df\u09c7\u099b\u09c7",1,data)
                return responseModel
            }
            is NetworkResponse.ServerError -> {
                resultMsg = "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
            }
            is NetworkResponse.NetworkError -> {
                resultMsg = "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
            }
            is NetworkResponse.UnknownError -> {
                resultMsg = "\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
                Timber.e(result.error)
            }
        }
        broadcastServiceMsg(currentStep,resultMsg!!,0,"")
        return null
    }

    /**
     * Compresses the video into a new MP4 in the app's external DCIM folder and returns that file,
     * or null. The result depends only on the callback's outputPath, which only onSuccess fills.
     * FFmpeg.execute runs synchronously, so outputPath is final by the return.
     */
    private fun compressVideo(mediaFilePath: String): File ?{
        Timber.d(mediaFilePath.toString())
        val inputFile = File(mediaFilePath)
        // A missing source file is reported at the current step, and the caller adds its own step
        // 5 message on the null.
        if (!inputFile.exists()){
            resultMsg = "\u09ad\u09bf\u09a1\u09bf\u0993 \u09ab\u09be\u0987\u09b2 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf"
            broadcastServiceMsg(currentStep,"\u09ad\u09bf\u09a1\u09bf\u0993 \u09ab\u09be\u0987\u09b2 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf",0,"")
            return null
        }

        var outputPath = ""
        // Every call gets its own callback, and outputPath is the only result it passes back.
        // onFailure and onError clear it, so a failure reported after a success still gives null.
        val callback = object : CompressListener {
            override fun onProgress(percent: Int) {
                updateNotification(percent,"Compressing")
                broadcastProgress(currentStep, percent)
            }

            override fun onSuccess(path: String) {
                outputPath = path
                // The compressed file path is sent as data. A caller that saves it can pass it
                // back as compressFileUrl to resume at step 4 without compressing again.
                broadcastServiceMsg(currentStep,"\u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09ad\u09bf\u09a1\u09bf\u0993 \u09aa\u09cd\u09b0\u09b8\u09c7\u09b8 \u09b9\u09df\u09c7\u099b\u09c7",1,path)
            }

            override fun onFailure(msg: String) {
                outputPath = ""
                broadcastServiceMsg(currentStep,"\u09ad\u09bf\u09a1\u09bf\u0993 \u09aa\u09cd\u09b0\u09b8\u09c7\u09b8\u09bf\u0982 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0)
                FirebaseCrashlytics.getInstance().recordException(Throwable(msg))
            }

            override fun onError(msg: String) {
                outputPath = ""
                broadcastServiceMsg(currentStep,"\u09ad\u09bf\u09a1\u09bf\u0993 \u09aa\u09cd\u09b0\u09b8\u09c7\u09b8\u09bf\u0982 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8",0,"")
            }
        }

        // Output names use a seconds-resolution timestamp, with the pattern's 12-hour clock field
        // "hh".
        val timeStamp = SimpleDateFormat("yyyyMMdd_hhmmss", Locale.US).format(Date())
        // getExternalFilesDir is app-specific storage, and mkdirs creates the app-named subfolder
        // the first time.
        val mediaDir = File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), context.getString(R.string.app_name))
        if (!mediaDir.exists()) {
            mediaDir.mkdirs()
        }
        val compressFilePath = File(mediaDir, "VID_$timeStamp.mp4").absolutePath
        Timber.d("sourcePath: $mediaFilePath")
        Timber.d("destinationPath: $compressFilePath")
        try {
            // FFprobe runs first to read stream size and duration. The duration is needed to turn
            // FFmpeg's elapsed time into a percentage.
            val info = FFprobe.getMediaInformation(mediaFilePath)
            val streamList = info.streams
            Timber.d("FFprobeDebug $streamList")
            val videoStreams = streamList.filter { it.type == "video" }
            // A file with no video stream (audio only, for example) is reported through onFailure,
            // and outputPath stays empty.
            if (videoStreams.isEmpty()) {
                callback.onFailure("No video stream found")
            } else {
                val stream = videoStreams.first()
                val width = stream.width
                val height = stream.height
                // FFprobe gives the duration in seconds as text. "12.5" becomes 12500
                // milliseconds, which matches the millisecond time in FFmpeg statistics.
                val durationInSecond = info.duration.toDouble()
                val durationInMillis = (1000 * durationInSecond).toLong()
                Timber.d("FFprobeDebug width $width height $height durationInSecond $durationInSecond")
                // when the longer side exceeds 854, the shorter side is scaled to 480
                var scale = ""
                // A 720x1280 portrait clip gets "480:-2", giving 480x854. A 1920x1080 landscape
                // clip gets "-2:480", so its width is about 853, rounded to an even number. A
                // square 1000x1000 clip takes the width branch and becomes 480x480. Clips with
                // both sides 854 or less are not scaled.
                if (height > width) {
                    if (height > 854) {
                        scale = "480:-2"
                    }
                } else if (width > 854) {
                    scale = "-2:480"
                }
                val arguments = mutableListOf("-i", mediaFilePath)
                if (scale.isNotEmpty()) {
                    arguments.add("-vf")
                    arguments.add("scale=$scale")
                }
                // Every output is re-encoded at a target and maximum video bitrate of 1M, whether
                // or not it was scaled. The output path must be the last argument.
                arguments.addAll(listOf("-b:v", "1M", "-maxrate", "1M", compressFilePath))
                Timber.d("Command: ${arguments.joinToString(" ")}")
                // The statistics callback is set in the global FFmpeg Config before execute. With
                // 6250 ms done out of 12500 ms, the progress is 50.
                Config.enableStatisticsCallback { statistics ->
                    callback.onProgress((statistics.time * 100f / durationInMillis).toInt())
                }
                val returnCode = FFmpeg.execute(arguments.toTypedArray())
                // The return code and output path go to ImageUtils.handleCompressResult, which
                // reports through this callback.
                ImageUtils.handleCompressResult(compressFilePath, returnCode, callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFailure("Execution failed with ${e.message}")
        }

        return if (outputPath.isEmpty()) null else File(outputPath)
    }

    /**
     * Uploads the compressed file with its name, the deal id (sent as catalogId) and its bitrate.
     * It returns true only if the server's response body has isSuccess set. Every failure branch
     * broadcasts at the current step and leaves the step 5 message to the caller.
     */
    private suspend fun uploadVideo(compressedFileUrl: File, videoName: String, catalogId: String): Boolean {
        if (!compressedFileUrl.exists()) {
            resultMsg = "\u09aa\u09cd\u09b0\u09b8\u09c7\u09b8 \u09ad\u09bf\u09a1\u09bf\u0993 \u09ab\u09be\u0987\u09b2 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf"
            broadcastServiceMsg(currentStep,"\u09aa\u09cd\u09b0\u09b8\u09c7\u09b8 \u09ad\u09bf\u09a1\u09bf\u0993 \u09ab\u09be\u0987\u09b2 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf",0,"")
            return false
        }
        // A failed setDataSource is only recorded in Crashlytics. The upload still goes ahead,
        // with the bitrate taken from the code below.
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(compressedFileUrl.absolutePath)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // If the file has no bitrate metadata, the string "1000000" is sent instead. This matches
        // the 1M target used when compressing.
        val bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                ?: "1000000"
        // The retriever is released as soon as the bitrate is read, before the long network call.
        retriever.release()
        val bitRate = bitrate.toRequestBody(textMediaType)
        val videoNameRequestBody = videoName.toRequestBody(textMediaType)
        val catalogRequestBody = catalogId.toRequestBody(textMediaType)

        Timber.d("UploadDebug videoName $videoName catalogId $catalogId bitrate $bitrate")
        // The file existed at the top of the method. A null part is sent only if the file is
        // removed between that check and this one.
        val part: MultipartBody.Part? = if (compressedFileUrl.exists()) {
            MultipartBody.Part.createFormData(
                "content", videoName,
                UploadRequestBody(
                    compressedFileUrl,
                    multipartMediaType, this
                )
            )
        } else {
            null
        }
        var isUploaded = false
        when (val r = repository.videoApi.uploadVideo(videoNameRequestBody, catalogRequestBody, bitRate, part)) {
            is NetworkResponse.Success -> {
                if (r.body.isSuccess) {
                    resultMsg = "\u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09a8\u09a4\u09c1\u09a8 \u09a1\u09bf\u09b2 \u09a4\u09c8\u09b0\u09c0 \u0993 \u09ad\u09bf\u09a1\u09bf\u0993 \u0986\u09aa\u09b2\u09cb\u09a1 \u09b9\u09df\u09c7\u099b\u09c7"
                    broadcastServiceMsg(currentStep,"\u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09ad\u09bf\u09a1\u09bf\u0993 \u0986\u09aa\u09b2\u09cb\u09a1 \u09b9\u09df\u09c7\u099b\u09c7",1,"")
                    // A successful video upload sends two broadcasts: one at the current step, and
                    // a step 5 message carrying the combined success text in resultMsg.
                    broadcastServiceMsg(5,resultMsg!!,1,"")
                    // Depends on the videoUrl field. A step 4 resume that does not pass videoUrl
                    // keeps the temp images.
                    if (videoUrl.isNotEmpty()){
                        ImageUtils.deleteTemp(context)
                    }
                    isUploaded = true
                } else {
                    resultMsg = "\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
                    broadcastServiceMsg(currentStep,"\u09ad\u09bf\u09a1\u09bf\u0993 \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0,"")
                    FirebaseCrashlytics.getInstance().recordException(Throwable(r.body.message))
                }
            }
            is NetworkResponse.ServerError -> {
                resultMsg = "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
                broadcastServiceMsg(currentStep,resultMsg!!,0,"")
            }
            is NetworkResponse.NetworkError -> {
                resultMsg = "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
                broadcastServiceMsg(currentStep,resultMsg!!,0,"")
            }
            is NetworkResponse.UnknownError -> {
                resultMsg = "\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
                Timber.e(r.error)
                broadcastServiceMsg(currentStep,resultMsg!!,0,"")
            }
        }
        return isUploaded
    }

    /**
     * The update pipeline: deal info first, then images, then an optional video, with each stage
     * starting only after the previous one succeeds.
     */
    private suspend fun updateProductData(model: String, imageList:List<String>): Result {

        val folderName = parameters.inputData.getString("folderName") ?: ""

        val dealRequest = gson.fromJson(model, DealUploadRequest::class.java)

        val isDealUpdated = updateDealInfo(dealRequest)
        // updateDealInfo has already broadcast its failure at step 1. Unlike the insert path, no
        // step 5 message is added here.
        if(!isDealUpdated){
            return buildResult(isDealUpdated)
        }

        currentStep=2
        val title = dealRequest.title ?: "title"
        val dealId = dealRequest.id.toString()
        if (!updateImage(dealId, title,folderName, imageList)){
            broadcastServiceMsg(currentStep,resultMsg!!,0,"")
            broadcastServiceMsg(5,"\u099b\u09ac\u09bf \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7, \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0,"")
            return buildResult(false)
        }

        val videoUrl = parameters.inputData.getString("videoUrl") ?: ""
        if (videoUrl.isEmpty()){
            broadcastServiceMsg(currentStep,"\u09a1\u09bf\u09b2 \u099b\u09ac\u09bf \u0986\u09aa\u09a1\u09c7\u099f \u09b9\u09df\u09c7\u099b\u09c7",1,"")
            broadcastServiceMsg(5,"\u09a1\u09bf\u09b2 \u0986\u09aa\u09a1\u09c7\u099f \u09b9\u09df\u09c7\u099b\u09c7",1,"")
            return buildResult(true)
        }
        currentStep=3
        val compressedFileUrl = compressVideo(videoUrl)
        if (compressedFileUrl == null) {
            resultMsg = "\u09ad\u09bf\u09a1\u09bf\u0993 \u09aa\u09cd\u09b0\u09b8\u09c7\u09b8\u09bf\u0982 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
            broadcastServiceMsg(5,resultMsg!!,0,"")
            return buildResult(false)
        }
        currentStep=4
        val videoName = title.trim().replace("\\s".toRegex(), "-")
        val isVideoUploaded = uploadVideo(compressedFileUrl, videoName, dealId)
        if (!isVideoUploaded) {
            broadcastServiceMsg(5,"\u09ad\u09bf\u09a1\u09bf\u0993 \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",0)
        }
        return buildResult(isVideoUploaded)
    }

    /**
     * Uploads only the local images in imageList. Entries starting with "http" are skipped. If the
     * list is empty or every entry is "http", it reports success without any request. Otherwise it
     * sends the update and confirmation requests, and the result reflects the confirmation request
     * only.
     */
    private suspend fun updateImage(dealId:String,title:String,folderName: String, imageList: List<String>):Boolean{

        var isUpdated = false
        val dealUploadResponse =
            ProductUploadResponse(dealId, title, folderName, imageList.size)
        val json = gson.toJson(dealUploadResponse)
        val requestBody: RequestBody = json.toRequestBody(textMediaType)


        val dealIdRequestBody = dealId.toRequestBody(textMediaType)
        val folderRequestBody = folderName.toRequestBody(textMediaType)

        val imageFileList = mutableListOf<MultipartBody.Part>()
        val confirmationimageList = mutableListOf<MultipartBody.Part>()
        // An empty list counts as success, so an update with no image changes goes on to the video
        // step.
        if (imageList.isEmpty()){
            resultMsg="\u09a1\u09bf\u09b2 \u0986\u09aa\u09a1\u09c7\u099f \u09b9\u09df\u09c7\u099b\u09c7"
            broadcastServiceMsg(currentStep,"\u09a1\u09bf\u09b2 \u0986\u09aa\u09a1\u09c7\u099f \u09b9\u09df\u09c7\u099b\u09c7",1,"")
            return true
        }

        // When every entry is a URL, this reports success without sending any request.
        if (imageList.filter { it.startsWith("http") }.size==imageList.size){
            resultMsg = "\u09a1\u09bf\u09b2 \u099b\u09ac\u09bf \u0986\u09aa\u09a1\u09c7\u099f \u09b9\u09df\u09c7\u099b\u09c7"
            isUpdated = true
            broadcastServiceMsg(currentStep,"\u09a1\u09bf\u09b2 \u099b\u09ac\u09bf \u0986\u09aa\u09a1\u09c7\u099f \u09b9\u09df\u09c7\u099b\u09c7",1,"")
        }
        // Skipped URL entries still use up their index, so local files keep their positions. For
        // ["http…", "b.jpg"], the parts for b.jpg are named file2, fileSmall2 and fileMini2.
        imageList.forEachIndexed { index, filePath ->
            if (filePath.startsWith("http"))
                return@forEachIndexed

            val file = File(filePath)
            if (file.exists()) {
                val bigFile = compressImage(filePath, 1000, 1000)
                val smallFile = compressImage(filePath, 300, 300)
                val miniFile = compressImage(filePath, 110, 110)

                val d = """
                    updateImageDebug
                    bigFile: $bigFile
                    smallFile: $smallFile
                    miniFile: $miniFile
                """.trimIndent()
                Timber.d(d)

                if (bigFile.isNotEmpty()) {
                    val bigFileBody = UploadRequestBody(
                        File(bigFile),
                        multipartMediaType, this
                    )
                    MultipartBody.Part.createFormData(
                        "file${index + 1}",
                        "${index + 1}.jpg",
                        bigFileBody
                    ).also {
                        imageFileList.add(it)
                        confirmationimageList.add(it)
                    }
                    Timber.d( "updateImageDebug bigFile: MultipartBody Part added")
                }
                if (smallFile.isNotEmpty()) {
                    val smallFileBody = UploadRequestBody(
                        File(smallFile),
                        multipartMediaType, this
                    )
                    MultipartBody.Part.createFormData(
                        "fileSmall${index + 1}",
                        "s${index + 1}.jpg",
                        smallFileBody
                    ).also { imageFileList.add(it) }
                    MultipartBody.Part.createFormData(
                        "fileSmall${index + 1}",
                        "smallimage${index + 1}.jpg",
                        smallFileBody
                    )
                        .also { confirmationimageList.add(it) }
                    Timber.d( "updateImageDebug smallFile: MultipartBody Part added")
                }
                if (miniFile.isNotEmpty()) {
                    val miniFileBody = UploadRequestBody(
                        File(miniFile),
                        multipartMediaType, this
                    )
                    MultipartBody.Part.createFormData(
                        "fileMini${index + 1}",
                        "m${index + 1}.jpg",
                        miniFileBody
                    ).also {
                        imageFileList.add(it)
                    }
                    MultipartBody.Part.createFormData(
                        "fileMini${index + 1}",
                        "miniimage${index + 1}.jpg",
                        miniFileBody
                    ).also {
                        confirmationimageList.add(it)
                    }
                    Timber.d(  "updateImageDebug miniFile: MultipartBody Part added")
                }

            }
        }
        // Repeats the check made before the loop. When every entry is a URL, isUpdated is already
        // true from that block, and the method returns before any request.
        if (imageList.filter { it.startsWith("http") }.size==imageList.size) return isUpdated

            Timber.d(  "updateImageDebug requestBody: $dealUploadResponse")

            // The result here sets isUpdated, but the confirmation result below overwrites it. A
            // failed update followed by a successful confirmation returns true.
            when (val result = repository.dealApi.updateImage(requestBody, imageFileList)) {
                is NetworkResponse.Success -> {
                    if (result.body) {
                        resultMsg = "\u09a1\u09bf\u09b2 \u099b\u09ac\u09bf \u0986\u09aa\u09a1\u09c7\u099f \u09b9\u09df\u09c7\u099b\u09c7"
                        isUpdated = true
                    } else {
                        resultMsg = "\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
                        isUpdated = false
                    }
                }
                is NetworkResponse.ServerError -> {
                    resultMsg = "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
                    isUpdated = false
                }
                is NetworkResponse.NetworkError -> {
                    resultMsg = "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
                    isUpdated = false
                }
                is NetworkResponse.UnknownError -> {
                    resultMsg = "\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
                    Timber.e(result.error)
                    isUpdated = false
                }
            }

            // The confirmation list holds only the local images, never the skipped URL entries.
            when (val result = repository.dealApi.uploadSelfConfirmationImage(folderRequestBody, dealIdRequestBody, confirmationimageList)) {
                is NetworkResponse.Success -> {
                    if (result.body) {
                        resultMsg = "\u09a1\u09bf\u09b2 \u099b\u09ac\u09bf \u0986\u09aa\u09a1\u09c7\u099f \u09b9\u09df\u09c7\u099b\u09c7"
                        isUpdated = true
                        // As in insertImage, temp images are kept when a video is still to be
                        // uploaded.
                        if (videoUrl.isEmpty()) {
                            ImageUtils.deleteTemp(context)
                        }
                    } else {
                        resultMsg = "\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
                        isUpdated = false
                    }
                }
                is NetworkResponse.ServerError -> {
                    resultMsg = "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
                    isUpdated = false
                }
                is NetworkResponse.NetworkError -> {
                    resultMsg = "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
                    isUpdated = false
                }
                is NetworkResponse.UnknownError -> {
                    resultMsg = "\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
                    Timber.e(result.error)
                    isUpdated = false
                }
            }
        return isUpdated
    }

    /**
     * Sends the edited deal. On success it broadcasts a ProductUploadResponse made from the
     * request, with an empty folder name and 0 images, because the update response's body is not
     * read here.
     */
    private suspend fun updateDealInfo(model: DealUploadRequest):Boolean{
        when (val result = this.repository.dealApi.updateDealInfo(model)) {
            is NetworkResponse.Success -> {
                resultMsg = "\u09a1\u09bf\u09b2 \u0986\u09aa\u09a1\u09c7\u099f \u09b9\u09df\u09c7\u099b\u09c7"
                val responseModel = ProductUploadResponse(model.id.toString(),model.title,"",0)
                val data = gson.toJson(responseModel)
                broadcastServiceMsg(currentStep,"\u09a1\u09bf\u09b2 \u0986\u09aa\u09a1\u09c7\u099f \u09b9\u09df\u09c7\u099b\u09c7",1,data)
                return true
            }
            is NetworkResponse.ServerError -> {
                resultMsg = "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
            }
            is NetworkResponse.NetworkError -> {
                resultMsg = "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7"
            }
            is NetworkResponse.UnknownError -> {
                resultMsg = "\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
                Timber.e(result.error)
            }
        }
        // Reached only by the three error branches, each of which has set resultMsg, so the !!
        // cannot fail here.
        broadcastServiceMsg(currentStep,resultMsg!!,0,"")
        return false
    }

    /**
     * Draws the bitmap centered on a white canvas of the target size. A 300x200 image on a 300x300
     * canvas gets left 0 and top 50. Integer division rounds odd leftover space down. A bitmap
     * larger than the canvas gets negative offsets, and its edges are cut off.
     */
    private fun centerOnCanvas(scaledBitmap: Bitmap, actualWidth: Int, actualHeight: Int): Bitmap {
        val finalBitmap = Bitmap.createBitmap(actualWidth,actualHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(finalBitmap)
        val left = (actualWidth-scaledBitmap.width)/2
        val top = (actualHeight-scaledBitmap.height)/2
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(scaledBitmap, left.toFloat(), top.toFloat(), null)

        return finalBitmap
    }

    /**
     * Makes a JPEG at quality 75 whose size is exactly the given box and returns its path. If
     * anything throws, or no file can be created, it returns the original path.
     */
    private fun compressImage(fileUrl:String,desiredImageWidth:Int,desiredImageHeight:Int):String{
        var filePath:String? = null
        try {
            val scaledBitmap = ImageUtils.scaleToFit(fileUrl, desiredImageWidth, desiredImageHeight, ScaleType.FIT)

            // A fitted bitmap that is smaller on either side is padded to the full box. One that
            // matches the box exactly is used as it is.
            val finalImage = if (scaledBitmap.width <= desiredImageWidth && scaledBitmap.height <= desiredImageHeight) {
                if (scaledBitmap.width < desiredImageWidth || scaledBitmap.height < desiredImageHeight)
                    centerOnCanvas(scaledBitmap, desiredImageWidth, desiredImageHeight)
                else {
                    scaledBitmap
                }
            } else {
                //step 2
                val partiallyScaledBitmap = ImageUtils.scaleDown(scaledBitmap, desiredImageWidth, desiredImageHeight, ScaleType.FIT)
                // Up to three scaleDown passes are tried. The fourth branch centers the last
                // result even if it is still too big, so the output always has the box size.
                if (partiallyScaledBitmap.width <= desiredImageWidth && partiallyScaledBitmap.height <= desiredImageHeight) {
                    centerOnCanvas(partiallyScaledBitmap, desiredImageWidth, desiredImageHeight)
                } else {
                    //step 3
                    val nextStepScaledBitmap = ImageUtils.scaleDown(partiallyScaledBitmap, desiredImageWidth, desiredImageHeight, ScaleType.FIT)
                    if (nextStepScaledBitmap.width <= desiredImageWidth && nextStepScaledBitmap.height <= desiredImageHeight) {
                        centerOnCanvas(nextStepScaledBitmap, desiredImageWidth, desiredImageHeight)
                    } else {
                        //step 4 (last step)
                        val lastStepScaledBitmap = ImageUtils.scaleDown(nextStepScaledBitmap, desiredImageWidth, desiredImageHeight, ScaleType.FIT)
                        centerOnCanvas(lastStepScaledBitmap, desiredImageWidth, desiredImageHeight)
                    }
                }
            }

            val file = ImageUtils.createFile(context, FileType.Picture)
            // If createFile returns null, the bitmap is still recycled and the original path is
            // returned.
            if (file != null){
                FileOutputStream(file).use {
                    finalImage.compress(Bitmap.CompressFormat.JPEG, 75, it)
                    it.flush()
                    it.close()
                }
            }
            // Only the final bitmap is recycled here, after it has been written to disk.
            finalImage.recycle()
            if (file != null) {
                filePath = file.absolutePath
            }

        } catch (exception: Throwable) {
            Timber.e( exception)
        }
        return filePath ?: fileUrl
    }

    /**
     * Called by the UploadRequestBody instances built with `this` as their owner. It shows the
     * given value as upload progress under the title "Uploading".
     */
    override fun onProgress(p: Int) {
        updateNotification(p,"Uploading")
    }

    /**
     * Both outcomes set finished first, so later progress callbacks cannot bring back an ongoing
     * notification. On success the "Completed" notification is posted and then cancelled at once.
     * On failure a dismissible "Failed" notification stays. Either way resultMsg goes out as
     * "work_result".
     */
    private fun buildResult(isSuccess:Boolean): Result {
        return if (isSuccess) {
            finished = true
            setNotificationText("Completed")
            notificationManager.cancel(notificationId)

            val outputData: Data = Data.Builder()
                .putString("work_result", "$resultMsg")
                .build()
            Result.success(outputData)
        } else {
            finished = true
            setNotificationText("Failed")

            val outputData: Data = Data.Builder()
                .putString("work_result", "$resultMsg")
                .build()
            Result.failure(outputData)
        }
    }


}
