/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and keeps the seller's
 * messaging token saved in the Realtime Database. onMessageReceived resets the per-message fields
 * and fills title, body, image, type and big text from the notification and data payloads. It then
 * branches on the notificationType string: types 1 to 3 build custom RemoteViews layouts with
 * action buttons, 999 posts a chat notification itself, and the other types pass a plain intent to
 * showNotification. showNotification reads the fields and the notificationId set just before the
 * call, creates the channel on Android O and later, and picks a style by type; where it loads an
 * image with Glide, it posts from the load callbacks. onNewToken writes a refreshed token under
 * the stored merchant id.
 */
package com.belrirex.app.ajkerdealseller.fcm

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.Nullable
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import co.m.belrirex.chat.activity_class.HomeActivityChat
import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.GsonBuilder
import timber.log.Timber
import java.io.IOException
import java.io.InputStream
import java.net.URL

/**
 * Fields hold the last parsed message and are read by showNotification instead of being passed to
 * it, so they must be assigned before showNotification is called. All of them are cleared at the
 * start of each message, so a value the message does not carry leaves its field empty.
 */
class FCMService : FirebaseMessagingService() {
    /**
     * Only used to turn the data map into a JSON tree and then into FCMData; pretty printing has
     * no effect on that conversion.
     */
    private val gson = GsonBuilder().setPrettyPrinting().create()
    private var title = ""
    private var body = ""
    private var imageUrl = ""
    private var notificationType = ""
    private var bigText = ""
    /**
     * Passed to notify and used as the content PendingIntent request code. Every branch of
     * onMessageReceived that calls showNotification assigns it first, so this starting value is
     * replaced before any notification is posted there.
     */
    private var notificationId = 2418

    /**
     * FirebaseMessagingService runs this off the main thread, which is what allows the type 1 to 3
     * branches to download their image synchronously before posting.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("FCMServiceTag " + "onMessageReceived")
        Timber.d("FCMServiceTag ${remoteMessage.data}")
        // The isLoggedIn flag in this preference file gates only types 1, 2 and 999; every other
        // type is shown whether or not the seller is logged in.
        val sharedPreferences = getSharedPreferences("adMerchant", MODE_PRIVATE)
        title = ""
        body = ""
        imageUrl = ""
        notificationType = ""
        bigText = ""

            // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                Timber.d("Message Notification Title: ${it.title}")
                Timber.d("Message Notification Body: ${it.body}")
                Timber.d("Message Notification Image: ${it.imageUrl}")

                // A missing title or body becomes an empty string rather than null, so the builder
                // in showNotification always receives non-null text.
                title = it.title ?: ""
                body = it.body ?: ""
                imageUrl = it.imageUrl.toString()
            }

            // Check if message contains a data payload.
            if (remoteMessage.data.isNotEmpty()) {
                Timber.d("FCMServiceTag " + "Message data payload: ${remoteMessage.data}")
                // Data keys win over the notification payload. If the notification title is "Sale"
                // and the data title is "Flash", title ends as "Flash"; a key absent from data
                // leaves the notification value in place.
                remoteMessage.data["title"]?.let { title = it }
                remoteMessage.data["body"]?.let { body = it }
                remoteMessage.data["image"]?.let { imageUrl = it }
                // Type and big text come only from data, so a notification-only message leaves
                // notificationType empty and lands in the else branches here and in
                // showNotification.
                notificationType = remoteMessage.data["notificationType"] ?: ""
                bigText = remoteMessage.data["bigText"] ?: ""

            }

            // Converting the map through a JSON tree lets Gson match its string keys to FCMData
            // fields; keys with no matching field are ignored. Types 4 to 7 and the default attach
            // the result to the intent.
            val mapSerializer = gson.toJsonTree(remoteMessage.data)
            val notificationPayload =
                gson.fromJson<FCMData>(mapSerializer, FCMData::class.java)

            // Each branch below sets notificationId before calling showNotification because that
            // method reads the field rather than taking an id; branch 999 builds and posts its
            // notification on its own.
            when (notificationType) {
                "1" -> {
                    //Stock Check
                    if (!sharedPreferences.getBoolean("isLoggedIn", false)) {
                        return
                    }
                    // The two bundles differ only in fcm_action, bConfirm here and bOut below, so
                    // MainActivity can tell which button was pressed. notification_id is the same
                    // 2319 used to post the notification, sent as a string.
                    val fcmBundle = bundleOf(
                        Pair("couponId", remoteMessage.data["couponId"]),
                        Pair("notificationType", remoteMessage.data["notificationType"]),
                        Pair("title", remoteMessage.data["title"]),
                        Pair("imageLink", remoteMessage.data["imageLink"]),
                        Pair("size", remoteMessage.data["size"]),
                        Pair("district", remoteMessage.data["district"]),
                        Pair("status", remoteMessage.data["status"]),
                        Pair("dealId", remoteMessage.data["dealId"]),
                        Pair("phoneNumber", remoteMessage.data["phoneNumber"]),
                        Pair("notification_id", 2319.toString()),
                        Pair("fcm_action", "bConfirm")
                    )
                    val stocknaiBundle = bundleOf(
                        Pair("couponId", remoteMessage.data["couponId"]),
                        Pair("notificationType", remoteMessage.data["notificationType"]),
                        Pair("title", remoteMessage.data["title"]),
                        Pair("imageLink", remoteMessage.data["imageLink"]),
                        Pair("size", remoteMessage.data["size"]),
                        Pair("district", remoteMessage.data["district"]),
                        Pair("status", remoteMessage.data["status"]),
                        Pair("dealId", remoteMessage.data["dealId"]),
                        Pair("phoneNumber", remoteMessage.data["phoneNumber"]),
                        Pair("notification_id", 2319.toString()),
                        Pair("fcm_action", "bOut")
                    )

                    // This intent is also handed to showNotification as the content intent, so
                    // tapping the notification body delivers the same bConfirm bundle as the first
                    // button.
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("fcm_bundle", fcmBundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Request codes 23 and 24 differ because PendingIntents for the same activity
                    // are matched without comparing extras. With one shared code,
                    // FLAG_UPDATE_CURRENT would give both buttons whichever bundle was created
                    // last.
                    val pIntent = PendingIntent.getActivity(
                        this, 23, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    val intentNai = Intent(this, MainActivity::class.java)
                    intentNai.putExtra("fcm_bundle", stocknaiBundle)
                    intentNai.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val pIntentOut = PendingIntent.getActivity(
                        this, 24, intentNai,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    // This layout becomes the collapsed content view in showNotification; title
                    // and body are still set on the builder from the fields.
                    val notificationView =
                        RemoteViews(packageName, R.layout.notification_custom_remote)
                    // The product name is taken straight from the data title, not from the title
                    // field, so a title carried only in the notification payload does not appear
                    // here.
                    notificationView.setTextViewText(
                        R.id.TV_productNameName,
                        remoteMessage.data["title"]
                    )
                    // The image is fetched synchronously. A malformed URL or failed download
                    // throws an IOException, which is logged, and the layout keeps whatever image
                    // it defines.
                    remoteMessage.data["imageLink"]?.let { ImageUrlLink ->
                        try {
                            val urlImage = URL(ImageUrlLink)
                            // use closes the stream even if decoding throws. decodeStream returns
                            // null for bytes it cannot decode, and that null is then passed on as
                            // the bitmap.
                            val bitMap1 = (FirebasePerfUrlConnection.getContent(urlImage) as InputStream).use {
                                BitmapFactory.decodeStream(it)
                            }
                            notificationView.setImageViewBitmap(
                                R.id.imageForNotification,
                                bitMap1
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }

                    val size = remoteMessage.data["size"]
                    // The size row is filled only for a real value. Null, "", "NA" and "0" leave
                    // the row as the layout defines it, while "XL" shows "Size : XL".
                    if (!size.isNullOrEmpty() && size != "NA" && size != "0") {
                        notificationView.setViewVisibility(R.id.TV_size, View.VISIBLE)
                        notificationView.setTextViewText(
                            R.id.TV_size, "Size : ${
                                remoteMessage.data["size"]
                            }"
                        )
                    }

                    // buttonStockAse sends the bConfirm bundle and buttonStockNai sends the bOut
                    // bundle.
                    notificationView.setOnClickPendingIntent(R.id.buttonStockAse, pIntent)
                    notificationView.setOnClickPendingIntent(R.id.buttonStockNai, pIntentOut)
                    notificationId = 2319
                    showNotification(intent, notificationView)
                }
                "2" -> {
                    //Order Confirmation
                    if (!sharedPreferences.getBoolean("isLoggedIn", false)) {
                        // Type 2 is dropped silently when the seller is not logged in, like type
                        // 1.
                        return
                    }
                    // Same bundle shape as type 1, with fcm_action oderConfirm and notification_id
                    // 2320.
                    val fcmBundle = bundleOf(
                        Pair("couponId", remoteMessage.data["couponId"]),
                        Pair("notificationType", remoteMessage.data["notificationType"]),
                        Pair("title", remoteMessage.data["title"]),
                        Pair("imageLink", remoteMessage.data["imageLink"]),
                        Pair("size", remoteMessage.data["size"]),
                        Pair("district", remoteMessage.data["district"]),
                        Pair("status", remoteMessage.data["status"]),
                        Pair("dealId", remoteMessage.data["dealId"]),
                        Pair("phoneNumber", remoteMessage.data["phoneNumber"]),
                        Pair("notification_id", 2320.toString()),
                        Pair("fcm_action", "oderConfirm")
                    )

                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("fcm_bundle", fcmBundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Request code 25 keeps this PendingIntent apart from the ones for types 1 and
                    // 3, so posting one type does not overwrite another's extras.
                    val pIntent = PendingIntent.getActivity(
                        this, 25, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    // Unlike type 1, this layout gets no product name text or size row from this
                    // code, only the image and one click target.
                    val notificationView =
                        RemoteViews(packageName, R.layout.notification_custom_remote_two)
                    remoteMessage.data["imageLink"]?.let { ImageUrlLink ->
                        try {
                            val urlImage = URL(ImageUrlLink)
                            val bitMap1 = (FirebasePerfUrlConnection.getContent(urlImage) as InputStream).use {
                                BitmapFactory.decodeStream(it)
                            }
                            notificationView.setImageViewBitmap(
                                R.id.imageForNotification,
                                bitMap1
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }

                    // Only oderConfirmNotification receives a click action here; a tap on the body
                    // goes through the same intent via showNotification.
                    notificationView.setOnClickPendingIntent(
                        R.id.oderConfirmNotification,
                        pIntent
                    )
                    notificationId = 2320
                    showNotification(intent, notificationView)
                }
                "3" -> {
                    //Bad Review
                    val fcmBundle = bundleOf(
                        Pair("couponId", remoteMessage.data["couponId"]),
                        Pair("notificationType", remoteMessage.data["notificationType"]),
                        Pair("title", remoteMessage.data["title"]),
                        Pair("imageLink", remoteMessage.data["imageLink"]),
                        Pair("size", remoteMessage.data["size"]),
                        Pair("district", remoteMessage.data["district"]),
                        Pair("status", remoteMessage.data["status"]),
                        Pair("dealId", remoteMessage.data["dealId"]),
                        Pair("phoneNumber", remoteMessage.data["phoneNumber"]),
                        Pair("notification_id", 2321.toString()),
                        Pair("fcm_action", "badReview")
                    )

                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("fcm_bundle", fcmBundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Request code 26. This branch posts without checking the login flag.
                    val pIntent = PendingIntent.getActivity(
                        this, 26, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    val notificationView =
                        RemoteViews(packageName, R.layout.notification_custom_remote_three)
                    remoteMessage.data["imageLink"]?.let { ImageUrlLink ->
                        try {
                            val urlImage = URL(ImageUrlLink)
                            val bitMap1 = (FirebasePerfUrlConnection.getContent(urlImage) as InputStream).use {
                                BitmapFactory.decodeStream(it)
                            }
                            notificationView.setImageViewBitmap(
                                R.id.imageForNotification,
                                bitMap1
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }

                    // buttonReviewDekhun and the notification body both open MainActivity with the
                    // badReview bundle.
                    notificationView.setOnClickPendingIntent(R.id.buttonReviewDekhun, pIntent)
                    notificationId = 2321
                    showNotification(intent, notificationView)
                }
                "4" -> {
                    //Text only
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The parsed FCMData travels as the data extra, and fcm_bundle carries only
                    // the type, here "4".
                    intent.putExtra("data", notificationPayload)
                    intent.putExtra(
                        "fcm_bundle",
                        bundleOf(Pair("notificationType", "4"))
                    )
                    notificationId = 2322
                    // A null view makes showNotification choose a style from notificationType; for
                    // "4" that is BigTextStyle filled with bigText.
                    showNotification(intent, null)
                }
                "5" -> {
                    //Image Only
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("data", notificationPayload)
                    intent.putExtra(
                        "fcm_bundle",
                        bundleOf(Pair("notificationType", "5"))
                    )
                    notificationId = 2323
                    // For "5", showNotification loads imageUrl with Glide and posts once the load
                    // succeeds or fails.
                    showNotification(intent, null)
                }
                "6" -> {
                    //Big Text and Image
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("data", notificationPayload)
                    intent.putExtra(
                        "fcm_bundle",
                        bundleOf(Pair("notificationType", "6"))
                    )
                    notificationId = 2324
                    // For "6", the loaded image becomes the large icon and bigText becomes the
                    // expanded text.
                    showNotification(intent, null)
                }
                "7" -> {
                    // Type 7 has no case of its own in showNotification, so it falls to that
                    // method's else branch: title and body, plus a big picture when imageUrl is
                    // not empty.
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("data", notificationPayload)
                    intent.putExtra(
                        "fcm_bundle",
                        bundleOf(Pair("notificationType", "7"))
                    )
                    notificationId = 2326
                    showNotification(intent, null)
                }
                "999" -> {
                    if (!sharedPreferences.getBoolean("isLoggedIn", false)) {
                        return
                    }
                    // Name and message come only from data keys; either may be null if the message
                    // lacks it.
                    val Name = remoteMessage.data["name"]
                    val Msg = remoteMessage.data["message"]
                    // Tapping opens HomeActivityChat with no extras. FLAG_ONE_SHOT lets this
                    // PendingIntent be sent only once.
                    val pendingIntent = PendingIntent.getActivity(
                        this, 3201,
                        Intent(this, HomeActivityChat::class.java), PendingIntent.FLAG_ONE_SHOT
                    )
                    val defaultSoundUri =
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    // Posted on the Merchant Chat channel with a fixed title. The message text is
                    // used as content and ticker, the sender name as sub text, and
                    // VISIBILITY_PRIVATE hides the content on a secure lock screen.
                    val notificationLayout =
                        NotificationCompat.Builder(this, "Merchant Chat").setSmallIcon(R.drawable.ic_ad_notification)
                            .setLargeIcon(
                                BitmapFactory.decodeResource(
                                    this.resources,
                                    R.drawable.pro_img_default
                                )
                            )
                            .setContentTitle("\u0995\u09be\u09b8\u09cd\u099f\u09ae\u09be\u09b0 \u098f\u0995\u099f\u09bf \u09ae\u09c7\u09b8\u09c7\u099c \u09aa\u09be\u09a0\u09bf\u09df\u09c7\u099b\u09c7")
                            .setContentText(Msg)
                            .setSubText(Name)
                            .setTicker(Msg)
                            .setAutoCancel(true).setSound(defaultSoundUri)
                            .setColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.orangeForText
                                )
                            )
                            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                            .setContentIntent(pendingIntent)
                    val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    // Channels exist only from Android O. Creating a channel that already exists
                    // does not reset settings the user has changed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel = NotificationChannel(
                            "Merchant Chat",
                            "Merchant Chat",
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                        channel.description = "Chat with merchant"
                        notificationManager.createNotificationChannel(channel)
                    }
                    // The fixed id 1823 means each new chat message replaces the previous chat
                    // notification instead of adding another.
                    notificationManager.notify(1823, notificationLayout.build())

                }
                "11" -> {
                    // Type 11 forwards only webLink and the type; the title and body shown come
                    // from the fields.
                    val fcmBundle = bundleOf(
                        Pair("webLink", remoteMessage.data["webLink"]),
                        Pair("notificationType", remoteMessage.data["notificationType"])
                    )

                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("fcm_bundle", fcmBundle)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // In showNotification, the 11 case posts the plain builder with no style or
                    // image.
                    notificationId = 2318
                    showNotification(intent, null)
                }
                else -> {
                    // Any other type, including an empty one, is reported to MainActivity as type
                    // "0" and posted under id 2325.
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("data", notificationPayload)
                    intent.putExtra(
                        "fcm_bundle",
                        bundleOf(Pair("notificationType", "0"))
                    )
                    notificationId = 2325
                    showNotification(intent, null)
                }
            }

    }

    /**
     * Called when the messaging token is issued or refreshed.
     */
    override fun onNewToken(token: String) {
        val sharedPreferences = getSharedPreferences("merchantIdPref", MODE_PRIVATE)
        // Without a stored merchantId the token is not saved here. With merchantId 57, the token
        // is written to <app_name>/FirebaseInstantID/sellerInsID/57/insToken.
        if (sharedPreferences.contains("merchantId")) {
            val firebaseDatabase =
                FirebaseDatabase.getInstance().getReference(resources.getString(R.string.app_name))
        firebaseDatabase.child("FirebaseInstantID").child("sellerInsID")
            .child("${sharedPreferences.getInt("merchantId", 0)}")
            .child("insToken")
            .setValue(token)
        }
    }

    /**
     * Suppresses lint's warning about the PendingIntent below being created with no mutability
     * flag.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    fun showNotification(intent: Intent, remoteView: RemoteViews?) {
        // The request code is the notification's id, so each notification still shown keeps its
        // own intent; a new message of the same type replaces both.
        val pendingIntent =
            PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // The default notification sound is set both on the builder and on the channel. Before
        // Android O the builder's sound is what plays; from O on, the channel's sound applies.
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The builder posts to channel id "Merchant Promotion", while the channel created below
        // takes its id from the default_channel string resource.
        val notificationBuilder = NotificationCompat.Builder(this, "Merchant Promotion")
            .setSmallIcon(R.drawable.ic_ad_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setSound(defaultSoundUri)
            .setColor(ContextCompat.getColor(applicationContext, R.color.orangeForText))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.O
        ) {
            val channelId =
                getString(R.string.default_channel)
            val audioAttr: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            // This runs on every call, but the system keeps an existing channel and only refreshes
            // its name and description. Importance, lights, vibration and sound therefore apply
            // only when the channel is first created.
            val notificationChannel = NotificationChannel(
                channelId,
                "Merchant Promotion",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = "Marketly offers and promotions"
            notificationChannel.setShowBadge(true)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.enableVibration(true)
            notificationChannel.setSound(defaultSoundUri, audioAttr)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // For types 1 to 3, the custom view is the collapsed content and the notification is
        // posted at once; otherwise notificationType picks the style.
        if (remoteView != null) {
            notificationBuilder.setCustomContentView(remoteView)
            notificationManager.notify(notificationId, notificationBuilder.build())
        } else {
            when (notificationType) {
                "4" -> { //Big Text

                    val style = NotificationCompat.BigTextStyle()
                    style.bigText(bigText)
                    notificationBuilder.setStyle(style)
                    notificationManager.notify(notificationId, notificationBuilder.build())
                }
                "5" -> { //Big Image

                    // The notify call lives inside the Glide callbacks, so the notification
                    // appears only after the image loads or the load fails.
                    val imageTarget: CustomTarget<Bitmap> = object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val style = NotificationCompat.BigPictureStyle()
                            style.bigPicture(resource)
                            // Passing null hides the large icon in the expanded view, so only the
                            // big picture shows.
                            style.bigLargeIcon(null)
                            notificationBuilder.setStyle(style)
                            notificationManager.notify(notificationId, notificationBuilder.build())
                        }

                        // On failure the notification is still posted, just without a picture.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            notificationManager.notify(notificationId, notificationBuilder.build())
                        }

                        // The target draws into no view, so clearing needs no work.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    }
                    // Using applicationContext ties the request to the application rather than to
                    // this service's lifetime.
                    Glide.with(applicationContext)
                        .asBitmap()
                        .load(imageUrl)
                        .into(imageTarget)
                }
                "6" -> { //Big Text and Image
                    val targetTextAndImage: CustomTarget<Bitmap> =
                        object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                bitmap: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // Here the image is shown as the large icon beside the text rather
                                // than as a big picture.
                                notificationBuilder.setLargeIcon(bitmap)
                                val style = NotificationCompat.BigTextStyle()
                                style.bigText(bigText)
                                notificationBuilder.setStyle(style)
                                notificationManager.notify(
                                    notificationId,
                                    notificationBuilder.build()
                                )
                            } //onResourceReady

                            // As with type 5, a failed load still posts the text-only
                            // notification.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                notificationManager.notify(notificationId, notificationBuilder.build())
                            }

                            override fun onLoadCleared(@Nullable placeholder: Drawable?) {} //onLoadCleared
                        } //CustomTarget
                    Glide.with(applicationContext)
                        .asBitmap()
                        .load(imageUrl)
                        .into(targetTextAndImage)
                }
                "11" -> {
                    // Type 11 is posted as plain title and body; the web link travels only in the
                    // intent.
                    notificationManager.notify(notificationId, notificationBuilder.build())
                }
                else -> {
                    Timber.d("Notification message handle called")
                    notificationBuilder.setContentTitle(title)
                    notificationBuilder.setContentText(body)

                    // An empty imageUrl posts immediately. Otherwise the image becomes both the
                    // large icon and the big picture once loaded.
                    if (imageUrl.isNotEmpty()) {
                        val target: CustomTarget<Bitmap> = object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(@Nullable placeholder: Drawable?) {}
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {

                                // The collapsed view shows the image as the large icon, and
                                // bigLargeIcon(null) below hides it once expanded so it is not
                                // shown twice.
                                notificationBuilder.setLargeIcon(resource)
                                val pictureStyle = NotificationCompat.BigPictureStyle()
                                pictureStyle.bigPicture(resource)
                                pictureStyle.bigLargeIcon(null)
                                notificationBuilder.setStyle(pictureStyle)
                                notificationManager.notify(
                                    notificationId,
                                    notificationBuilder.build()
                                )
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                notificationManager.notify(notificationId, notificationBuilder.build())
                            }
                        }

                        // Only this branch sets an 8000 ms HTTP timeout on the Glide request. A
                        // timeout reaches onLoadFailed, which still posts the notification.
                        Glide.with(applicationContext)
                            .asBitmap()
                            .load(imageUrl)
                            .apply(
                                RequestOptions().set(
                                    HttpGlideUrlLoader.TIMEOUT,
                                    8000
                                )
                            )
                            .into(target)
                    } else {
                        notificationManager.notify(notificationId, notificationBuilder.build())
                    }
                }
            }
        }
    }
}
