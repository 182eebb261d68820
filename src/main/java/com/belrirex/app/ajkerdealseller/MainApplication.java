package com.belrirex.app.ajkerdealseller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MainApplicationInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.MainApplicationLogsModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.MainApplicationLogsModelRequestBody;
import com.belrirex.app.ajkerdealseller.logger.UserLogger;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Sends a session start log when a tracked activity is created and an end log when it stops, using
 * each activity's own preferences to hold the session state.
 */
public class MainApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks{

    private String ActivityType="sellerapp";
    private String mProfileId;
    Bundle bundle;
    String returnedSessionId,storedSessionId;
    private int Flag=1;
    private Retrofit retrofit;
    private MainApplicationInterface mainApplicationInterface;
    List<MainApplicationLogsModel>mainApplicationLogsModels ;
    String deviceId, android_id;

    /**
     * The profile id passed to UserLogger is the one saved when the process starts, not one read
     * again later.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        initializeFirebase();
        AppModules.start(this);
        SessionManager sessionManager1 = new SessionManager(this);
        UserLogger.initialize(this, sessionManager1.getProfileId());
    }

    /**
     * No google-services file is processed by this build, so FirebaseApp is set up from
     * placeholder options (messaging and instance id never get a real token with them).
     */
    private void initializeFirebase() {
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("AIzaSyA00000000000000000000000000000000")
                    .setProjectId("belrirex-seller")
                    .setGcmSenderId("000000000000")
                    .build());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Registering here, before onCreate, means lifecycle callbacks arrive for every activity,
        // including the first one created.
        registerActivityLifecycleCallbacks(MainApplication.this);
        MultiDex.install(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        // Any stored value other than 11, including the default when the key is absent, starts a
        // new session. onActivityStopped writes 1414, so the next creation of the same activity
        // starts one again.
        int valueOfTrack = sharedPref.getInt("valueOfTrack", 74171);
        if(valueOfTrack!=11){

            SharedPreferences.Editor editor = sharedPref.edit();
            // These removals use separate editors and are committed before the editor from above
            // writes 11, so the old sessionId is gone before a new one arrives.
            sharedPref.edit().remove("sessionId").commit();
            sharedPref.edit().remove("valueOfTrack").commit();
            editor.putInt("valueOfTrack", 11);
            editor.commit();


            mainApplicationLogsModels=new ArrayList<>();
            SessionManager sessionManager=new SessionManager(activity);
            Random r = new Random();
            // This gives a value from 1 to 999998, because nextInt(999998) returns 0 to 999997.
            int newNumber = r.nextInt(999999 - 1) + 1;
            String ran_no= Integer.toString(newNumber);
            HashMap<String, Integer> user = sessionManager.getMerchantAllKindOfIdsAndDealLimit();
            try {
                mProfileId = String.valueOf(user.get("userProfileId"));
                android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                // The device id is the Android ID with the random number appended. For example,
                // "abc" and 42 give "abc42", so each session start gets a fresh id.
                deviceId =android_id.concat(ran_no);
                Log.e("profileID1", "onCreateView: "+android_id );
                Log.e("profileID", "onCreateView: "+deviceId );
            }catch (Exception e){
                Log.e("profileID", "exception: "+mProfileId );
                mProfileId=android_id;
            }
            retrofit = RetrofitClient.getInstance(activity);
            mainApplicationInterface = retrofit.create(MainApplicationInterface.class);
            // The last argument is 1 for a session start. onActivityStopped sends 2 with the
            // stored session id.
            MainApplicationLogsModelRequestBody mainApplicationLogsModelRequestBody=new MainApplicationLogsModelRequestBody(deviceId,mProfileId,ActivityType,1);
            mainApplicationInterface.mainApplicationLogsModelCall(mainApplicationLogsModelRequestBody).enqueue(new Callback<List<MainApplicationLogsModel>>() {
                @Override
                public void onResponse(Call<List<MainApplicationLogsModel>> call, Response<List<MainApplicationLogsModel>> response) {
                    if (response.isSuccessful() && response.body()!=null){
                        mainApplicationLogsModels.addAll(response.body());
                        // Only the last element's session id is kept. An empty list leaves the
                        // previous returnedSessionId, which is still written below.
                        for (int i=0;i<response.body().size();i++) {
                            returnedSessionId = response.body().get(i).getSessionId();
                        }
                        // getPreferences is per activity class, so each activity keeps its own
                        // sessionId and valueOfTrack.
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("sessionId", returnedSessionId);
                        editor.commit();
                        Log.e("sessionStartStartflag", String.valueOf(returnedSessionId));
                    }
                }

                // If the call fails, no sessionId is written, so the next stop reports
                // "sessionIdNotGet" or an older id.
                @Override
                public void onFailure(Call<List<MainApplicationLogsModel>> call, Throwable t) {

                }
            });
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        // "sessionIdNotGet" is sent when no start response has been stored for this activity.
        storedSessionId = sharedPref.getString("sessionId","sessionIdNotGet");
        SharedPreferences.Editor editor = sharedPref.edit();
        // Writing a value other than 11 makes the next onActivityCreated for this activity start a
        // new session.
        editor.putInt("valueOfTrack", 1414);
        editor.commit();
        SessionManager sessionManager=new SessionManager(activity);
        HashMap<String, Integer> user = sessionManager.getMerchantAllKindOfIdsAndDealLimit();
        try {
            mProfileId = String.valueOf(user.get("userProfileId"));
            android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            Log.e("profileID", "onCreateView: "+mProfileId );
        }catch (Exception e){
            Log.e("profileID", "exception: "+mProfileId );
            mProfileId=android_id;
        }
        retrofit = RetrofitClient.getInstance(activity);
        mainApplicationInterface = retrofit.create(MainApplicationInterface.class);
        // The last argument is 2 for a session end. It reuses the id returned by the start call,
        // not a newly generated one.
        MainApplicationLogsModelRequestBody mainApplicationLogsModelRequestBody=new MainApplicationLogsModelRequestBody(storedSessionId,mProfileId,ActivityType,2);
        mainApplicationInterface.mainApplicationLogsModelCall(mainApplicationLogsModelRequestBody).enqueue(new Callback<List<MainApplicationLogsModel>>() {
            @Override
            public void onResponse(Call<List<MainApplicationLogsModel>> call, Response<List<MainApplicationLogsModel>> response) {
                Log.e("sessionStartStartflag4", String.valueOf(storedSessionId));
            }

            @Override
            public void onFailure(Call<List<MainApplicationLogsModel>> call, Throwable t) {

            }
        });

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
