package com.belrirex.app.ajkerdealseller;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import co.m.belrirex.chat.activity_class.HomeActivityChat;
import co.m.belrirex.chat.activity_class.NotificationActivity;

import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/**
 * Turns FCM data messages into notifications for logged-in sellers, choosing a layout by
 * notificationType. It also stores refreshed tokens in the realtime database.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private final String TAG = "Fcm";

    /**
     * Each builder overwrites this value before calling showNotification. A new message of the
     * same type therefore replaces the previous notification of that type.
     */
    private int notification_id = 2418;

    public static final String FCM_DATA_TAG_BUNDLE = "fcm_bundle";
    public static final String FCM_DATA_TAG_ACTION = "fcm_action";
    public static final String FCM_DATA_TAG_NOTIFICATION_TYPE = "notificationType";
    public static final String FCM_DATA_TAG_NOTIFICATION_ID = "notification_id";
    public static final String FCM_DATA_TAG_MESSAGE = "message";

    public static final String FCM_DATA_TAG_COUPON_ID = "couponId";
    public static final String FCM_DATA_TAG_TITLE = "title"; //notification title
    public static final String FCM_DATA_TAG_SHORT_DESCRIPTION = "shortDescription";
    public static final String FCM_DATA_TAG_IMAGE_LINK = "imageLink";
    public static final String FCM_DATA_TAG_WEB_LINK = "webLink";
    public static final String FCM_DATA_TAG_SIZE = "size";
    public static final String FCM_DATA_TAG_DISTRICT = "district";
    public static final String FCM_DATA_TAG_STATUS = "status";
    public static final String FCM_DATA_TAG_DEAL_ID = "dealId";
    public static final String FCM_DATA_TAG_PHONE_NO = "phoneNumber";
    public static final String FCM_DATA_TAG_NAME = "name";





    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        SessionManager sessionManager = new SessionManager(this);
        // Messages that arrive while no seller is logged in are dropped without showing anything.
        if(!sessionManager.isLoggedIn()) return;

        Map<String, String> info = remoteMessage.getData();
        if (info != null) {
            String notificationTypeStr = info.get(FCM_DATA_TAG_NOTIFICATION_TYPE);
            if(notificationTypeStr!=null && !notificationTypeStr.isEmpty()){
                // A type that is not numeric makes parseInt throw NumberFormatException out of
                // this method.
                int notificationType = Integer.parseInt(notificationTypeStr);
                // Types not listed here show nothing.
                switch (notificationType){
                    case 11 :
                        buildWebNotification(info);
                        break;
                    case 1 :
                        buildStockUpdateNotification(info);
                        break;
                    case 2 :
                        buildOrderConfirmNotification(info);
                        break;
                    case 3 :
                        buildReviewNotification(info);
                        break;
                    case 999:
                        buildChatNotification(info.get(FCM_DATA_TAG_NAME), info.get(FCM_DATA_TAG_MESSAGE));
                        break;

                }
            }

        }

    }

    /**
     * The bundle carries only the link and the type. There is no custom view, so the tap goes
     * through the content intent made in showNotification.
     */
    private void buildWebNotification(Map<String, String> info) {
        Bundle bundle = new Bundle();
        bundle.putString(FCM_DATA_TAG_WEB_LINK, info.get(FCM_DATA_TAG_WEB_LINK));
        bundle.putString(FCM_DATA_TAG_NOTIFICATION_TYPE,info.get(FCM_DATA_TAG_NOTIFICATION_TYPE));
        Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
        intent.putExtra(FCM_DATA_TAG_BUNDLE, bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notification_id = 2318;
        showNotification(info, intent, null);
    }

    private void buildStockUpdateNotification(Map<String, String> info) {

        Bundle bundle = new Bundle();
        bundle.putString(FCM_DATA_TAG_COUPON_ID, info.get(FCM_DATA_TAG_COUPON_ID));
        bundle.putString(FCM_DATA_TAG_NOTIFICATION_TYPE, info.get(FCM_DATA_TAG_NOTIFICATION_TYPE));
        bundle.putString(FCM_DATA_TAG_TITLE,info.get(FCM_DATA_TAG_TITLE));
        bundle.putString(FCM_DATA_TAG_IMAGE_LINK, info.get(FCM_DATA_TAG_IMAGE_LINK));
        bundle.putString(FCM_DATA_TAG_SIZE, info.get(FCM_DATA_TAG_SIZE));
        bundle.putString(FCM_DATA_TAG_DISTRICT, info.get(FCM_DATA_TAG_DISTRICT));
        bundle.putString(FCM_DATA_TAG_STATUS, info.get(FCM_DATA_TAG_STATUS));
        bundle.putString(FCM_DATA_TAG_DEAL_ID, info.get(FCM_DATA_TAG_DEAL_ID));
        bundle.putString(FCM_DATA_TAG_PHONE_NO, info.get(FCM_DATA_TAG_PHONE_NO));
        // This value matches the id passed to notify below, so the opened screen receives the id
        // of the notification it came from.
        bundle.putString(FCM_DATA_TAG_NOTIFICATION_ID,String.valueOf(2319));
        bundle.putString(FCM_DATA_TAG_ACTION,"bConfirm");

        Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
        intent.putExtra(FCM_DATA_TAG_BUNDLE, bundle);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two buttons use request codes 23 and 24. Extras are not part of PendingIntent
        // matching, so with FLAG_UPDATE_CURRENT a shared code would make one button's extras
        // overwrite the other's.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 23, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Bundle bundleOut = new Bundle();
        bundleOut.putString(FCM_DATA_TAG_COUPON_ID, info.get(FCM_DATA_TAG_COUPON_ID));
        bundleOut.putString(FCM_DATA_TAG_NOTIFICATION_TYPE, info.get(FCM_DATA_TAG_NOTIFICATION_TYPE));
        bundleOut.putString(FCM_DATA_TAG_TITLE,info.get(FCM_DATA_TAG_TITLE));
        bundleOut.putString(FCM_DATA_TAG_IMAGE_LINK, info.get(FCM_DATA_TAG_IMAGE_LINK));
        bundleOut.putString(FCM_DATA_TAG_SIZE, info.get(FCM_DATA_TAG_SIZE));
        bundleOut.putString(FCM_DATA_TAG_DISTRICT, info.get(FCM_DATA_TAG_DISTRICT));
        bundleOut.putString(FCM_DATA_TAG_STATUS, info.get(FCM_DATA_TAG_STATUS));
        bundleOut.putString(FCM_DATA_TAG_DEAL_ID, info.get(FCM_DATA_TAG_DEAL_ID));
        bundleOut.putString(FCM_DATA_TAG_PHONE_NO, info.get(FCM_DATA_TAG_PHONE_NO));
        bundleOut.putString(FCM_DATA_TAG_NOTIFICATION_ID,String.valueOf(2319));
        // This bundle is identical to the first one except for the action.
        bundleOut.putString(FCM_DATA_TAG_ACTION,"bOut");

        Intent intentOut = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
        intentOut.putExtra(FCM_DATA_TAG_BUNDLE, bundleOut);

        intentOut.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent resultPendingIntentOut = PendingIntent.getActivity(this, 24, intentOut, PendingIntent.FLAG_UPDATE_CURRENT);
        //remoteviewsettings.............
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_custom_remote);
        remoteViews.setTextViewText(R.id.TV_productNameName, info.get(FCM_DATA_TAG_TITLE));

        // The image is downloaded synchronously, which works because onMessageReceived runs off
        // the main thread. A malformed link is also an IOException, so a bad or unreachable link
        // leaves the image view unset.
        if (info.get(FCM_DATA_TAG_IMAGE_LINK)!= null){
            try {
                URL url = new URL(info.get(FCM_DATA_TAG_IMAGE_LINK));
                try (InputStream in = (InputStream) url.getContent()) {
                    Bitmap image = BitmapFactory.decodeStream(in);
                    remoteViews.setImageViewBitmap(R.id.imageForNotification,image);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String size = info.get(FCM_DATA_TAG_SIZE);
        // The size row is shown only when a size is present and is not "NA" or "0".
        if(size != null && !size.isEmpty() && !size.equals("NA") && !size.equals("0")){
            remoteViews.setViewVisibility(R.id.TV_size,View.VISIBLE);
            remoteViews.setTextViewText(R.id.TV_size, "Size : " + info.get(FCM_DATA_TAG_SIZE));
        }
        remoteViews.setOnClickPendingIntent(R.id.buttonStockAse,resultPendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.buttonStockNai, resultPendingIntentOut);
        notification_id = 2319;
        // The plain intent is passed, but because a custom view is given, showNotification never
        // uses it as the content intent. Taps go through the two buttons.
        showNotification(info, intent, remoteViews);
    }

    private void buildOrderConfirmNotification(Map<String, String> info) {

        Bundle bundle = new Bundle();
        bundle.putString(FCM_DATA_TAG_COUPON_ID, info.get(FCM_DATA_TAG_COUPON_ID));
        bundle.putString(FCM_DATA_TAG_NOTIFICATION_TYPE, info.get(FCM_DATA_TAG_NOTIFICATION_TYPE));
        bundle.putString(FCM_DATA_TAG_TITLE,info.get(FCM_DATA_TAG_TITLE));
        bundle.putString(FCM_DATA_TAG_IMAGE_LINK, info.get(FCM_DATA_TAG_IMAGE_LINK));
        bundle.putString(FCM_DATA_TAG_SIZE, info.get(FCM_DATA_TAG_SIZE));
        bundle.putString(FCM_DATA_TAG_DISTRICT, info.get(FCM_DATA_TAG_DISTRICT));
        bundle.putString(FCM_DATA_TAG_STATUS, info.get(FCM_DATA_TAG_STATUS));
        bundle.putString(FCM_DATA_TAG_DEAL_ID, info.get(FCM_DATA_TAG_DEAL_ID));
        bundle.putString(FCM_DATA_TAG_PHONE_NO, info.get(FCM_DATA_TAG_PHONE_NO));
        bundle.putString(FCM_DATA_TAG_NOTIFICATION_ID,String.valueOf(2320));
        bundle.putString(FCM_DATA_TAG_ACTION,"oderConfirm");

        Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
        intent.putExtra(FCM_DATA_TAG_BUNDLE, bundle);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 25 keeps this PendingIntent apart from the stock and review ones.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 25, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        //remoteviewsettings.............
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_custom_remote_two);
        if (info.get(FCM_DATA_TAG_IMAGE_LINK)!= null){
            try {
                URL url = new URL(info.get(FCM_DATA_TAG_IMAGE_LINK));
                try (InputStream in = (InputStream) url.getContent()) {
                    Bitmap image = BitmapFactory.decodeStream(in);
                    remoteViews.setImageViewBitmap(R.id.imageForNotification,image);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        remoteViews.setOnClickPendingIntent(R.id.oderConfirmNotification, resultPendingIntent);
        notification_id = 2320;
        showNotification(info, intent, remoteViews);
    }

    private void buildReviewNotification(Map<String, String> info) {
        Bundle bundle = new Bundle();
        bundle.putString(FCM_DATA_TAG_COUPON_ID, info.get(FCM_DATA_TAG_COUPON_ID));
        bundle.putString(FCM_DATA_TAG_NOTIFICATION_TYPE, info.get(FCM_DATA_TAG_NOTIFICATION_TYPE));
        bundle.putString(FCM_DATA_TAG_TITLE,info.get(FCM_DATA_TAG_TITLE));
        bundle.putString(FCM_DATA_TAG_IMAGE_LINK, info.get(FCM_DATA_TAG_IMAGE_LINK));
        bundle.putString(FCM_DATA_TAG_SIZE, info.get(FCM_DATA_TAG_SIZE));
        bundle.putString(FCM_DATA_TAG_DISTRICT, info.get(FCM_DATA_TAG_DISTRICT));
        bundle.putString(FCM_DATA_TAG_STATUS, info.get(FCM_DATA_TAG_STATUS));
        bundle.putString(FCM_DATA_TAG_DEAL_ID, info.get(FCM_DATA_TAG_DEAL_ID));
        bundle.putString(FCM_DATA_TAG_PHONE_NO, info.get(FCM_DATA_TAG_PHONE_NO));
        bundle.putString(FCM_DATA_TAG_NOTIFICATION_ID,String.valueOf(2321));
        bundle.putString(FCM_DATA_TAG_ACTION,"badReview");

        Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
        intent.putExtra(FCM_DATA_TAG_BUNDLE, bundle);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 26 keeps this PendingIntent apart from the stock and order ones.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 26, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        //remoteviewsettings.............
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_custom_remote_three);
        if (info.get(FCM_DATA_TAG_IMAGE_LINK)!= null){
            try {
                URL url = new URL(info.get(FCM_DATA_TAG_IMAGE_LINK));
                try (InputStream in = (InputStream) url.getContent()) {
                    Bitmap image = BitmapFactory.decodeStream(in);
                    remoteViews.setImageViewBitmap(R.id.imageForNotification,image);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        remoteViews.setOnClickPendingIntent(R.id.buttonReviewDekhun, resultPendingIntent);
        notification_id = 2321;
        showNotification(info, intent, remoteViews);
    }

    private void showNotification(Map<String, String> info, Intent intent, RemoteViews remoteViews) {
        // The request code is the notification id, so FLAG_UPDATE_CURRENT gives the newest extras
        // only to the PendingIntent of the same notification type.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, notification_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String channel_Id = "Merchant Promotion";

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channel_Id)
                .setSmallIcon(R.drawable.ic_ad_notification)
                .setContentTitle(info.get(FCM_DATA_TAG_TITLE))
                .setContentText(info.get(FCM_DATA_TAG_SHORT_DESCRIPTION))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.orangeForText))
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // With a custom view, the only tap targets are the PendingIntents set on the view itself.
        if(remoteViews != null) {
            notificationBuilder.setCustomBigContentView(remoteViews);
        } else {
            notificationBuilder.setContentIntent(resultPendingIntent);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // Channels exist only from Android O. Creating one that already exists updates only
            // its name and description, so calling this on every message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channel_Id,
                        "Merchant Promotion",
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("BelriRex offers and promotions");
                // Register the channel with the system; you can't change the importance
                // or other notification behaviors after this
                notificationManager.createNotificationChannel(channel);
            }
            Notification notification = notificationBuilder.build();
            // A fixed id per type means each new notification replaces the one already shown for
            // that type.
            notificationManager.notify(notification_id, notification);
        }
    }

    //==== Build chat notification============

    private void buildChatNotification(String Name, String Msg) {

        Uri defaultSoundUri;
        int notificationId;
        String channel_Id;

        String CHANNEL_ID = "Merchant Chat";// The id of the channel.
        Intent intent2 = new Intent(this, HomeActivityChat.class);
        // This id is fixed, so each chat message replaces the previous chat notification instead
        // of stacking.
        notificationId = 1823;
        channel_Id = CHANNEL_ID;

        // FLAG_ONE_SHOT lets this PendingIntent be sent once only.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 3201, intent2, PendingIntent.FLAG_ONE_SHOT);
        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channel_Id)
                .setSmallIcon(R.drawable.ic_ad_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.pro_img_default))
                .setContentTitle("\u0995\u09be\u09b8\u09cd\u099f\u09ae\u09be\u09b0 \u098f\u0995\u099f\u09bf \u09ae\u09c7\u09b8\u09c7\u099c \u09aa\u09be\u09a0\u09bf\u09df\u09c7\u099b\u09c7")
                .setContentText(Msg)
                .setSubText(Name)
                .setTicker(Msg)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.orangeForText))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        "Merchant Chat",
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("Chat with merchant");
                // Register the channel with the system; you can't change the importance
                // or other notification behaviors after this
                notificationManager.createNotificationChannel(channel);
            }
            Notification notification = notificationBuilder.build();
            notificationManager.notify(notificationId, notification);
        }

        // NotificationActivity is also started directly from this service with the sender and the
        // text. Any exception is caught so the notification above stays posted.
        try {
            Intent notintent = new Intent(this, NotificationActivity.class);
            notintent.putExtra("cus_name", Name);
            notintent.putExtra("cus_msg", Msg);
            notintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(notintent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds one to chatCount in "chatHistory" and starts it at 1 when the key is absent.
     */
    private void StoreNotificationCount() {

        SharedPreferences sharedPreferences = getSharedPreferences("chatHistory", Context.MODE_PRIVATE);

        if (sharedPreferences.contains("chatCount")) {
            int count = sharedPreferences.getInt("chatCount", 0);
            count = count + 1;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("chatCount", count);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("chatCount", 1);
            editor.apply();
        }

    }


    public void showDialog() {
        // Both buttons use this listener, and it does nothing, so either button only dismisses the
        // dialog.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Did the dialog display?")
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener);
        AlertDialog dialog = builder.create();
        // shown as a system alert window, since a service has no activity window
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // store the new token for this merchant in the realtime database
        SharedPreferences sharedPreferences = getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE);
        // The token is written only when a merchant id has been stored. Otherwise a refreshed
        // token is not recorded.
        if (sharedPreferences.contains("merchantId")) {
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference myRef = database.getReference(getResources().getString(R.string.app_name));
            // For merchant id 57 the path is <app_name>/FirebaseInstantID/sellerInsID/57/insToken,
            // and each refresh overwrites the value there.
            myRef.child("FirebaseInstantID").child("sellerInsID").child(sharedPreferences.getInt("merchantId", 0) + "").child("insToken").setValue(token);
        }
    }
}
