/*
 * Runs a deal upload as a foreground service. onStartCommand reads the deal info, size model,
 * image paths and size list from the start intent, then giveNotification posts the ongoing
 * notification and, when both models are present, calls uploadDeal. uploadDeal turns each path
 * into three JPEGs through decodeFile and DrawCanvas, picks the interface method that matches the
 * image count, and enqueues it. activeUploads is the one piece of state that spans starts: each
 * enqueued call adds one, each callback removes one, and the service stops at zero.
 */
package com.belrirex.app.ajkerdealseller.deal_upload.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Environment
import android.os.IBinder
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealUploadInterfaceAdm
import com.belrirex.app.ajkerdealseller.apiclient.models.DealImageSizeModel
import com.belrirex.app.ajkerdealseller.apiclient.models.DealInfo
import com.belrirex.app.ajkerdealseller.apiclient.models.Sizes
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.DealUploadPayLoadModelNew
import com.belrirex.app.ajkerdealseller.deal_upload.DealUploadActivity
import com.belrirex.app.ajkerdealseller.deal_upload.ScalingUtilities
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Foreground service that makes three sizes of each picked image and sends them in one multipart
 * call with the deal info and sizes JSON. It stops itself when no such call is left.
 */
class DealUploadService : Service() {

    private val TAG = "DealUploadService"


    /**
     * Created anew in every uploadDeal call and used only there, to turn the size list into JSON.
     */
    private lateinit var gson: Gson
    /**
     * Overwritten on every start. Both this and the size model must be non-null for an upload to
     * begin.
     */
    private var dealInfo: DealInfo? = null
    private var dealImageSizeModel: DealImageSizeModel? = null
    /**
     * Paths of the picked images. Their order sets the numbering of the temp files and the order
     * of the parts in the call.
     */
    private var listOfImage : List<String> = ArrayList()
    private var listOfSizes: List<Sizes> = ArrayList()

    private var dealUploadInterfaceAgain: DealUploadInterfaceAdm? = null
    private lateinit var retrofit: Retrofit
    private var id = 1
    /**
     * Counts enqueued calls whose callback has not run yet. It is raised before enqueue, so each
     * callback always finds its own upload counted.
     */
    private var activeUploads = 0


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        dealInfo = intent?.getParcelableExtra("infomodel")
        dealImageSizeModel = intent?.getParcelableExtra("sizemodel")
        // Throws when the intent or the imageList extra is missing. Past this line intent is known
        // to be non-null, which is why the next line needs no safe call.
        listOfImage = intent?.getStringArrayListExtra("imageList") ?: throw NullPointerException()
        listOfSizes = intent.getParcelableArrayListExtra("sizeList")

        giveNotification(intent)




        // With START_NOT_STICKY, the system does not recreate the service on its own if it kills
        // the process, so an interrupted upload is not retried.
        return START_NOT_STICKY
    }


    private fun giveNotification(startIntent: Intent) {
        //Make a pendingIntent that will reopen the activity when user clicks the notification,
        //with the category extras the form was opened with (DealUploadActivity passes them on)
        val notifyIntent = Intent(this, DealUploadActivity::class.java).putExtras(startIntent)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every start reuse one PendingIntent and
        // replace its extras with those of the latest start.
        val pendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)


        //Notification manager
        val updatePaymentNotificationManagerObject = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val alarmSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        //Getting Logo
        val logo: Int = if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) R.drawable.ajkerdeallogo else R.mipmap.ic_launcher_round


        val channelId = getString(R.string.notification_channel_id_deal_upload)
        //Notification Channel for Oreo and above devices
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            val name: CharSequence = getString(R.string.notification_channel_name_deal_upload)
            val description = getString(R.string.notification_channel_description)
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = description

            channel.setShowBadge(true)
            // Configure the notification channel.
            channel.enableLights(true)


            //Set the color of Notification Light
            channel.lightColor = Color.RED
            channel.enableVibration(true)

            val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()

            val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            channel.setSound(notificationSound, audioAttributes)
            updatePaymentNotificationManagerObject.createNotificationChannel(channel)
        }
        // The notification is ongoing and shows an indeterminate bar (max 0, progress 0). On Oreo
        // and above the channel's sound applies, not the one set here.
        val notification = NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setProgress(0, 0, true)
                .setContentTitle("আপনার প্রোডাক্টটি আপলোড হচ্ছে")
                .setContentText("অপেক্ষা করুন")
                .setSmallIcon(logo)
                .setContentIntent(pendingIntent)
                .setSound(alarmSound)
                .setColor(Color.RED)
                .build()
        // startForeground needs a non-zero id. id is 1 and stays the same, so each start updates
        // the one notification.
        startForeground(id, notification)

        // When either model is missing, this start only shows the notification, and no upload is
        // counted.
        if (dealImageSizeModel != null && dealInfo != null)
            uploadDeal(dealInfo!!, dealImageSizeModel!!, listOfSizes)


    }


    private fun uploadDeal(dealInfo: DealInfo, dealImageSizeModel : DealImageSizeModel, listOfSizes: List<Sizes>) {

        //Upload Toast
        Toast.makeText(application, R.string.string_title_upload_progressbar_, Toast.LENGTH_LONG).show()

        Timber.tag(TAG).d("DealInfo:\n$dealInfo")
        gson = GsonBuilder().create()
        retrofit = RetrofitClient.getInstanceImage(this)
        dealUploadInterfaceAgain = retrofit.create(DealUploadInterfaceAdm::class.java)
        //Json of sizes list

        val listOfSizesJson : String = gson.toJson(listOfSizes)
        // The sizes list goes as one JSON text part next to the image parts.
        val sizes = RequestBody.create(MediaType.parse("text/plain"), listOfSizesJson)
        Timber.tag(TAG).d("Sizes:\n$listOfSizesJson")

        // Numbering starts at 1. The first image becomes smallimage1.jpg, miniimage1.jpg and 1.jpg
        // in TMMFOLDER. Each part's form name is its file name, so the server tells the images
        // apart by these names. The same names are reused on every run, so each part takes the
        // file's bytes as written now and a later upload that rewrites the files leaves it as is.
        var index = 0
        // The three lists are filled in step, so position i in each holds the big, small and mini
        // version of the same source image.
        val listOfBigImagePart = java.util.ArrayList<MultipartBody.Part>()
        val listOfImagePart = java.util.ArrayList<MultipartBody.Part>()
        val listOfMiniImagePart = java.util.ArrayList<MultipartBody.Part>()

        for (i in listOfImage) {

            index++
            val fileSmallImage = File(decodeFile(i, dealImageSizeModel.smallImageWidth, dealImageSizeModel.smallImageHeight, "smallimage$index"))
            val requestSmallImageFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileSmallImage.readBytes())
            val smallImagePart = MultipartBody.Part.createFormData(fileSmallImage.name, fileSmallImage.name, requestSmallImageFile)

            //For Mini Image
            val fileMiniImage = File(decodeFile(i, 90, 80, "miniimage$index"))
            val requestMiniImageFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileMiniImage.readBytes())
            val miniImagePart = MultipartBody.Part.createFormData(fileMiniImage.name, fileMiniImage.name, requestMiniImageFile)

            //For Big Image
            val fileBigImage = File(decodeFile(i, dealImageSizeModel.bigImageWidth, dealImageSizeModel.bigImageHeight, index.toString()))
            val requestBigImageFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileBigImage.readBytes())
            val bigImagePart = MultipartBody.Part.createFormData(fileBigImage.name, fileBigImage.name, requestBigImageFile)

            listOfBigImagePart.add(bigImagePart)
            listOfImagePart.add(smallImagePart)
            listOfMiniImagePart.add(miniImagePart)

        }

        // Stays null when there are no images or more than five, because the when below has no
        // branch for those counts. With six images, for example, no call is made.
        var call: retrofit2.Call<DealUploadPayLoadModelNew>? = null


        when (listOfImagePart.size) {
            1 -> {
                call = dealUploadInterfaceAgain!!.uploadImage(dealInfo, sizes, listOfBigImagePart[0], listOfImagePart[0], listOfMiniImagePart[0])
            }
            2 -> {
                call = dealUploadInterfaceAgain!!.uploadImageForTwoImage(dealInfo, sizes, listOfBigImagePart[0], listOfImagePart[0], listOfMiniImagePart[0], listOfBigImagePart[1], listOfImagePart[1], listOfMiniImagePart[1])
            }
            3 -> {
                call = dealUploadInterfaceAgain!!.uploadImageForThreeImage(dealInfo, sizes, listOfBigImagePart[0], listOfImagePart[0], listOfMiniImagePart[0], listOfBigImagePart[1], listOfImagePart[1], listOfMiniImagePart[1], listOfBigImagePart[2], listOfImagePart[2], listOfMiniImagePart[2])
            }
            4 -> {
                call = dealUploadInterfaceAgain!!.uploadImageForFourImage(dealInfo, sizes, listOfBigImagePart[0], listOfImagePart[0], listOfMiniImagePart[0], listOfBigImagePart[1], listOfImagePart[1], listOfMiniImagePart[1], listOfBigImagePart[2], listOfImagePart[2], listOfMiniImagePart[2], listOfBigImagePart[3], listOfImagePart[3], listOfMiniImagePart[3])
            }
            5 -> {
                call = dealUploadInterfaceAgain!!.uploadImageForFiveImage(dealInfo, sizes, listOfBigImagePart[0], listOfImagePart[0], listOfMiniImagePart[0], listOfBigImagePart[1], listOfImagePart[1], listOfMiniImagePart[1], listOfBigImagePart[2], listOfImagePart[2], listOfMiniImagePart[2], listOfBigImagePart[3], listOfImagePart[3], listOfMiniImagePart[3], listOfBigImagePart[4], listOfImagePart[4], listOfMiniImagePart[4])
            }
        }


        // With no call, the service stops only if no earlier upload is still running. Otherwise
        // the last pending callback stops it.
        if (call != null) activeUploads++ else if (activeUploads == 0) stopSelf()

        call?.enqueue(object : Callback<DealUploadPayLoadModelNew?> {
            override fun onResponse(call: retrofit2.Call<DealUploadPayLoadModelNew?>?, response: Response<DealUploadPayLoadModelNew?>?) {

                Timber.tag(TAG).d("uploadDeal onResponse: ${response?.code()} ${response?.message()}")
                // A toast is shown only for a 2xx response with a body. Either way this upload
                // ends, and the service stops once no upload is left.
                if (response?.isSuccessful!! && response.body() != null) {
                    Timber.tag(TAG).d("Successfully uploadDeal")
                    Timber.tag(TAG).d("uploadDeal onResponseBody: ${response.body()}")

                    Toast.makeText(application, R.string.string_upload_success, Toast.LENGTH_LONG).show()
                }

                // The pre-decrement compares the new count. With two uploads in flight, the first
                // answer leaves 1 and the service keeps running; the second leaves 0 and stops it.
                if (--activeUploads == 0) stopSelf()

            }

            // Runs on a network error or when the response can't be read. No toast is shown, and
            // the count drops the same way as in onResponse.
            override fun onFailure(call: retrofit2.Call<DealUploadPayLoadModelNew?>, t: Throwable) {
                Timber.tag(TAG).d("uploadDeal onFailure: ${t.message}")
                if (--activeUploads == 0) stopSelf()
            }
        })
    }

    /**
     * Returns the path of a JPEG sized to DESIREDWIDTH x DESIREDHEIGHT. If decoding, scaling or
     * writing the temp file fails, it returns the original path instead.
     */
    private fun decodeFile(path: String, DESIREDWIDTH: Int, DESIREDHEIGHT: Int, ImageName: String): String {
        var strMyImagePath: String? = null
        var scaledBitmap: Bitmap? = null
        try {
            // The result is checked against the target box below, and the branches decide whether
            // to shrink it, pad it or keep it.
            val unscaledBitmap = ScalingUtilities.decodeFile(path, DESIREDWIDTH, DESIREDHEIGHT, ScalingUtilities.ScalingLogic.FIT)

            // If the bitmap is wider or taller than the target, createScaledBitmap is applied up
            // to three times, each pass only if the previous result still overflows. The last
            // result always goes through DrawCanvas, so the output is exactly DESIREDWIDTH by
            // DESIREDHEIGHT.
            if (!(unscaledBitmap.width <= DESIREDWIDTH && unscaledBitmap.height <= DESIREDHEIGHT)) {
                // Scale image, up to three passes
                val scaledBitmap1 = ScalingUtilities.createScaledBitmap(unscaledBitmap, DESIREDWIDTH, DESIREDHEIGHT, ScalingUtilities.ScalingLogic.FIT)
                scaledBitmap = if (!(scaledBitmap1.width <= DESIREDWIDTH && scaledBitmap1.height <= DESIREDHEIGHT)) {
                    val scaledBitmap2 = ScalingUtilities.createScaledBitmap(scaledBitmap1, DESIREDWIDTH, DESIREDHEIGHT, ScalingUtilities.ScalingLogic.FIT)


                    if (!(scaledBitmap2.width <= DESIREDWIDTH && scaledBitmap2.height <= DESIREDHEIGHT)) {
                        val scaledBitmap3 = ScalingUtilities.createScaledBitmap(scaledBitmap2, DESIREDWIDTH, DESIREDHEIGHT, ScalingUtilities.ScalingLogic.FIT)
                        DrawCanvas(scaledBitmap3, DESIREDWIDTH, DESIREDHEIGHT)
                    } else {
                        DrawCanvas(scaledBitmap2, DESIREDWIDTH, DESIREDHEIGHT)
                    }
                } else {
                    DrawCanvas(scaledBitmap1, DESIREDWIDTH, DESIREDHEIGHT)
                }
            } else {

                // The bitmap fits inside the box. Padding is added when either side is short, and
                // an exact match is kept as is. For example, a 60x80 bitmap for the 90x80 mini
                // size is drawn at left 15, top 0.
                if (unscaledBitmap.width < DESIREDWIDTH || unscaledBitmap.height < DESIREDHEIGHT) {
                    //  Smaller than the target size: center it on a white canvas
                    scaledBitmap = DrawCanvas(unscaledBitmap, DESIREDWIDTH, DESIREDHEIGHT)
                } else {
                    scaledBitmap = unscaledBitmap
                }
            }
            // Store to tmp file
            val fullPath = Environment.getExternalStorageDirectory().toString()
            // mkdir creates only this one folder, directly under the external storage root.
            val foldername = "/TMMFOLDER"
            val fpath = File("$fullPath$foldername")
            if (!fpath.exists()) {
                fpath.mkdir()
            }
            // Names are fixed per image number, so each run overwrites the previous run's files
            // with the same number.
            strMyImagePath = "$ImageName.jpg"
            val fl = File(fpath.absolutePath, strMyImagePath)
            strMyImagePath = fl.absolutePath
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(fl)
                // JPEG keeps no alpha channel; any padded area was already filled white by
                // DrawCanvas.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos)
                fos.flush()
                fos.close()
            } catch (e: FileNotFoundException) {
                // A write failure clears the path, so the caller gets the source path back.
                strMyImagePath = null
                e.printStackTrace()
            } catch (e: Exception) {
                strMyImagePath = null
                e.printStackTrace()
            }
            scaledBitmap.recycle()
        } catch (e: Throwable) {
        }
        if (strMyImagePath == null) {
            return path
        }
        return strMyImagePath
    }

    /**
     * Returns a new ARGB_8888 bitmap of exactly dstWidth by dstHeight, filled white, with the
     * source centered. The offsets use integer division and go negative when the source is bigger,
     * so the source is cropped evenly: a 100-wide source on a 90-wide canvas starts at left -5 and
     * loses 5 pixels on each side.
     */
    fun DrawCanvas(unscaledBitmap1: Bitmap, dstWidth: Int, dstHeight: Int): Bitmap {
        //create a mutable bitmap
        val mutableBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)


        //create a canvas of that bitmap
        val tempCanvas = Canvas(mutableBitmap)


        //calculate the left,top of image to draw
        val top = (dstHeight - unscaledBitmap1.height) / 2
        val left = (dstWidth - unscaledBitmap1.width) / 2


        //draw a white color in that bitmap
        tempCanvas.drawColor(Color.WHITE)


        //draw the scaled bitmap with respect to center
        tempCanvas.drawBitmap(unscaledBitmap1, left.toFloat(), top.toFloat(), null)
        return mutableBitmap
    }





    /**
     * Sends a local broadcast with action GPSLocationUpdates and the value under Status. Only
     * receivers in this process that are registered through LocalBroadcastManager get it.
     */
    private fun sendMessageToActivity(data: Int) {
        val intent = Intent("GPSLocationUpdates")
        // You can also include some extra data.
        intent.putExtra("Status", data)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }


}
