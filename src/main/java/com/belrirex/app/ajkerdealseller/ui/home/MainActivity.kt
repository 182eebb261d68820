/*
 * Hosts the seller app's screens in the containerHome container, behind a navigation drawer and an
 * action bar that carries a chat badge and a switch that opens or closes the merchant account.
 * onCreate builds the Firebase references, the Retrofit interfaces and the session, places the
 * first fragment, then passes the launch intent through onNewIntent, which turns notification
 * extras into screens or server requests. Drawer items and option items push fragments, mostly
 * with add plus a back-stack entry, so back returns to the screen beneath. fetchCurrentLocation
 * binds LocationUpdatesService, serviceConnection starts the updates, and LocationReceiver takes
 * the first fix, hands it to merchantViewModel and unbinds. Receivers are paired with the
 * lifecycle: connectivity in onStart and onStop, location in onResume and onPause.
 */
package com.belrirex.app.ajkerdealseller.ui.home

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.m.belrirex.chat.activity_class.HomeActivityChat
import co.m.belrirex.chat.others_classes.Storage
import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.LoadBookingInfoInterface
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MerchantProfileInterface
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.NotificationInterface
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.DealsfeedInterface
import com.belrirex.app.ajkerdealseller.apiclient.models.SellerAccountActiveModel
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.RequestForOderUpdateBody
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.ReviewDetailsRequestBody
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.StockUpdateRequestBody
import com.belrirex.app.ajkerdealseller.broadcast.ConnectivityReceiver
import com.belrirex.app.ajkerdealseller.category_selection.CategorySelectionFragment
import com.belrirex.app.ajkerdealseller.courier_info.InfoPrintMainPageFragment
import com.belrirex.app.ajkerdealseller.dashboard.FragmentDetailsOfDeals
import com.belrirex.app.ajkerdealseller.dashboard.MainContentNewFragment
import com.belrirex.app.ajkerdealseller.dashboard.QuestionAnsMainFragment
import com.belrirex.app.ajkerdealseller.dashboard.WebViewFragment
import com.belrirex.app.ajkerdealseller.dashboard.sure_cash_bottom_sheet.SureCashBottomSheetFragment
import com.belrirex.app.ajkerdealseller.dealmanagement.DealDetailsFragment
import com.belrirex.app.ajkerdealseller.dealmanagement.DealManagementFragment
import com.belrirex.app.ajkerdealseller.dealmanagement.OnDealImageClickListener
import com.belrirex.app.ajkerdealseller.deal_upload.RetriveUploadedDeal
import com.belrirex.app.ajkerdealseller.dealsfeed.ExcelFileFragment
import com.belrirex.app.ajkerdealseller.fcm.NotificationPayload
import com.belrirex.app.ajkerdealseller.logger.UserLogger
import com.belrirex.app.ajkerdealseller.merchantprofile.ChangeMerchantsInformationFragment
import com.belrirex.app.ajkerdealseller.order_management.fragments.OrderManagementFragment
import com.belrirex.app.ajkerdealseller.qrcode_scanner.QRCodeScannerFragment
import com.belrirex.app.ajkerdealseller.repository.remote.request.LogoutRequest
import com.belrirex.app.ajkerdealseller.services.LocationUpdatesService
import com.belrirex.app.ajkerdealseller.transaction_report.TransactionActivity
import com.belrirex.app.ajkerdealseller.ui.hub.TrackHubFragment
import com.belrirex.app.ajkerdealseller.ui.live.home.LiveHomeActivity
import com.belrirex.app.ajkerdealseller.ui.notification.NotificationFragment
import com.belrirex.app.ajkerdealseller.signinsignup.SignInFragment
import com.belrirex.app.ajkerdealseller.utils.LocationCallbackAdapter
import com.belrirex.app.ajkerdealseller.utils.LocationHelper
import com.belrirex.app.ajkerdealseller.utils.LocationSettingsListener
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter
import com.belrirex.app.ajkerdealseller.utilities.SessionManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as the drawer's item listener, as the callback DealDetailsFragment reaches through
 * OnDealImageClickListener, and as the ConnectivityReceiver listener while started.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, OnDealImageClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Set in onCreate before onNewIntent(intent) runs there, because onNewIntent reads isLoggedIn
     * and profileId from it. Later reads of the session go through this object too.
     */
    private lateinit var mSessionManager: SessionManager

    private lateinit var sellerDatabaseRef: FirebaseDatabase
    /**
     * Points at the SellerAppFirebaseData child. The account switch writes SellerAccountActiveness
     * under a merchantId child of this node.
     */
    private lateinit var sellerFirebaseAppRef: DatabaseReference
    /**
     * Kept as fields so onDestroy can detach the loginStatus listener from the same reference it
     * was added to.
     */
    private var sellerStatusRef: DatabaseReference? = null
    private var sellerStatusListener: ValueEventListener? = null
    private lateinit var retrofit: Retrofit
    private lateinit var mNotificationInterface: NotificationInterface
    private lateinit var merchantProfileInterface: MerchantProfileInterface

    /**
     * True only during the 2000 ms after a first back press on an empty back stack. A second press
     * inside that window finishes the activity.
     */
    private var backPressedOnce: Boolean = false
    /**
     * Starts at 0 and is refreshed from the session in onCreate, onNewIntent and
     * onNavigationItemSelected. clearPushToken builds its Firebase path from this value.
     */
    private var profileId: Int = 0
    /**
     * These values are filled from the fcm_bundle extra in onNewIntent and read by the
     * notification-type branches. Only sNotificationType is reset afterwards, so an intent without
     * fcm_bundle still sees the previous bundle's values.
     */
    private var couponId: String? = null
    /**
     * Must hold a decimal integer string, because onNewIntent parses it with toInt. "-1" matches
     * no branch there, so it means no notification to handle.
     */
    private var sNotificationType = "-1"
    private var title: String? = null
    private var imageLink: String? = null
    private var size: String? = null
    private var status: String? = null
    private var dealId: String? = null
    private var fcmAction: String? = null
    private var phoneNumber: String? = null
    private var deviceId = ""
    lateinit var appUpdateManager: AppUpdateManager

    val fallbackRequestCode = 21720

    /**
     * The last offline snackbar, kept so onNetworkConnectionChanged can dismiss it when the
     * connection returns.
     */
    private var snackbar : Snackbar? = null
    private lateinit var connectivityReceiver: ConnectivityReceiver

    private lateinit var mDrawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private lateinit var parent: CoordinatorLayout
    /**
     * Both fields open the same file, merchantIdPref. The switch requests read merchantId through
     * chatDataSrf, and onCreate reads it through merchantIdPref.
     */
    private lateinit var chatDataSrf: SharedPreferences
    private lateinit var merchantIdPref: SharedPreferences

    companion object {
        @JvmField
        var count = 1
        @JvmField
        var switchAB: Switch? = null

        @JvmField
        var mTextViewName: TextView? = null
        @JvmField
        var mTextViewCompanyName: TextView? = null
        @JvmField
        var mImageviewLogo: ImageView? = null
        /**
         * Chat badge text and icon in the action bar. Both stay null until onCreateOptionsMenu
         * runs.
         */
        var cartCountView: TextView? = null
        var cartImageView: ImageView? = null

    }

    /**
     * Drops the focus of a focused text field when a touch goes down outside it. For example, a
     * field at screen position (100, 200) of size 300 by 50 keeps focus for a touch at (150, 220)
     * and loses it for one at (50, 220). Because the comparisons are strict, a touch exactly on an
     * edge also counts as outside.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        if (event != null && event.action == MotionEvent.ACTION_DOWN) {

            val v = currentFocus
            if (v != null && (v is TextInputEditText || v is EditText)) {
                // Raw coordinates are screen-relative, which matches what getLocationOnScreen
                // fills in below.
                val x = event.rawX
                val y = event.rawY

                val outLocation = IntArray(2)
                v.getLocationOnScreen(outLocation)

                // Clear the focus when the touch lands outside the focused field
                if (!(x > outLocation[0] && x < outLocation[0] + v.getWidth() && y > outLocation[1] && y < outLocation[1] + v.getHeight())) {
                    v.clearFocus()
                }
            }
        }
        // The event is always passed on, so the touched view still receives it after the focus
        // change.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Uses add, not replace, so the current fragment stays in the container beneath the new one.
     * The back-stack entry, named by tag, lets back remove only the new fragment.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.run {
            beginTransaction().let {
                it.add(R.id.containerHome, fragment, tag)
                it.addToBackStack(tag)
                it.commit()
            }
        }
    }

    /**
     * Shows the chatCount value from the chatHistory preferences as the badge, converted by
     * DigitConverter.toBanglaDigit; a stored 12 is passed in as the string "12". When the key
     * exists but cartCountView is still null, the !! throws and the catch only prints the trace.
     * onCreateOptionsMenu calls this again once the views exist.
     */
    fun updateChatBadge() {
        try {
            val sharedPreferences = getSharedPreferences("chatHistory", Context.MODE_PRIVATE)
            if (sharedPreferences.contains("chatCount")) {
                cartCountView!!.visibility = View.VISIBLE
                cartCountView!!.text = DigitConverter.toBanglaDigit(sharedPreferences.getInt("chatCount", 0).toString())
            } else {
                // When no count is stored, the badge is hidden. INVISIBLE keeps its space in the
                // action-bar layout.
                if (cartCountView != null) {
                    if (cartCountView!!.visibility == View.VISIBLE) {
                        cartCountView!!.visibility = View.INVISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only request code 1 is handled here. Any other result is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("debugActivityResult Home " + requestCode + " " + resultCode + " " + data?.extras?.bundleToString())
        // Request code 1 is the code of a DealUploadActivity started for a result.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {

                // A null data intent or a missing openSaveDeal extra compares as not true, so
                // nothing opens. When the extra is true, RetriveUploadedDeal is added over the
                // current screen with its own back-stack entry.
                if (data?.getBooleanExtra("openSaveDeal", false) == true)
                {
                    val tag = RetriveUploadedDeal.getFragmentTag()
                    val fragment = RetriveUploadedDeal.newInstance()
                    supportFragmentManager.run {
                        beginTransaction().let {
                            it.add(R.id.containerHome, fragment, tag)
                            it.addToBackStack(tag)
                            it.commit()
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds LocationUpdatesService only when fine location is granted. Below API 23 the permission
     * counts as granted. Otherwise the request is made and the method stops.
     * onRequestPermissionsResult calls this method again on a grant, and that second pass reaches
     * the bind.
     */
    fun fetchCurrentLocation()
    {
        var checkLocationPermission :Boolean

        // Check for location permissions
        checkLocationPermission= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Both branches make the same request. The rationale text is handled in
            // onRequestPermissionsResult, after a denial.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this, locationPermissions, locationPermissionRequestCode)
            } else {
                ActivityCompat.requestPermissions(this, locationPermissions, locationPermissionRequestCode)
            }
            false

        } else {
            true
        }

        if (checkLocationPermission){
            val locationService = Intent(this, LocationUpdatesService::class.java)
            // BIND_AUTO_CREATE creates the service if needed. The work continues in
            // serviceConnection.onServiceConnected once the binding completes.
            bindService(locationService, serviceConnection, Context.BIND_AUTO_CREATE)
            Timber.tag("LocationLog").d("fetchCurrentLocation")
        }
    }

    /**
     * Adds NotificationFragment with the payload over the current screen, on the back stack under
     * NotificationFragment.TAG.
     */
    fun openNotificationFragment(data : NotificationPayload){
        val fragment = NotificationFragment.newInstance(data)
        val tag = NotificationFragment.TAG
        supportFragmentManager.run {
            beginTransaction().let {
                it.add(R.id.containerHome, fragment, tag)
                it.addToBackStack(tag)
                it.commit()
            }
        }
    }

    /**
     * Order matters here. The session and Retrofit are created before onNewIntent(intent) uses
     * them, and the receivers are created before onStart and onResume register them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        mDrawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        parent = findViewById(R.id.parent)

        // sellerFirebaseAppRef ends up at the SellerAppFirebaseData child, the parent the switch
        // writes under.
        sellerDatabaseRef = FirebaseDatabase.getInstance()
        val databaseReference = sellerDatabaseRef.getReference("Belrirex Seller")
        sellerFirebaseAppRef = databaseReference.child("SellerAppFirebaseData")

        sellerDatabaseRef.getReference("SellerLoginLogout")

        // Without a stored merchantId, an existing userProfileId in adMerchant is overwritten with
        // -1. The options-menu logout also uses -1 as its default when it reads that key.
        chatDataSrf = getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE)
        merchantIdPref = getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE)
        if (merchantIdPref.contains("merchantId") == false) {
            val sharedPreferences = getSharedPreferences("adMerchant", Context.MODE_PRIVATE)
            if (sharedPreferences.contains("userProfileId")) {
                val editor = sharedPreferences.edit()
                editor.putInt("userProfileId", -1)
                editor.apply()
            }
        }
        navigationView.setNavigationItemSelectedListener(this)

        // Navigation drawer header views
        val mHeaderView = navigationView.getHeaderView(0)

        // Header views go into the companion fields, so they can be reached without an instance of
        // this activity.
        mTextViewName = mHeaderView.findViewById(R.id.Name)
        mTextViewCompanyName = mHeaderView.findViewById(R.id.textViewCompanyName)
        mImageviewLogo = mHeaderView.findViewById(R.id.imageViewlogo)

        // UserLogger is given the session's profile id before any logButtonClicked call sends
        // events.
        mSessionManager = SessionManager(applicationContext)
        profileId = mSessionManager.profileId
        Timber.d("debugChat sellerInsID profileID $profileId")
        UserLogger.setProfileId(profileId)
        subscribeToTopic()
        // The instance id is only fetched, and its arrival is logged.
        val insID = FirebaseInstanceId.getInstance()
        insID.instanceId.addOnSuccessListener {
            Timber.d("debugToken received")
        }

        retrofit = RetrofitClient.getInstance(this)
        merchantProfileInterface = retrofit.create(MerchantProfileInterface::class.java)
        mNotificationInterface = retrofit.create(NotificationInterface::class.java)
        // With no stored merchantId the value is "0", so the listener then watches the loginStatus
        // node under the child named 0.
        val merchantId = merchantIdPref.getInt("merchantId", 0).toString()
        sellerStatusRef = sellerDatabaseRef.getReference("Belrirex Seller")
            .child("SellerAppFirebaseData")
            .child("SellerLoginLogout")
            .child(merchantId)
            .child("loginStatus")
        // The returned listener is kept so onDestroy can remove it from sellerStatusRef.
        sellerStatusListener = sellerStatusRef?.addValueEventListener(SellerStatusListener(this@MainActivity))

        // The first fragment uses replace with no back-stack entry, so back on it falls through to
        // the double-press exit in onBackPressed.
        if (mSessionManager.isLoggedIn) {
            supportFragmentManager.run {
                beginTransaction().let {
                    it.replace(R.id.containerHome, MainContentNewFragment.newInstancePopUp(profileId, 1), MainContentNewFragment.getFragmentTag())
                    it.commit()
                }
            }
        } else {
            supportFragmentManager.run {
                beginTransaction().let {
                    it.replace(R.id.containerHome, SignInFragment(), null)
                    it.commit()
                }
            }
        }

        // The launch intent goes through the same notification handling as an intent delivered
        // while the activity is running.
        onNewIntent(intent)

        // Registered once here, with the manager it observes.
        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this@MainActivity,supportFragmentManager))

        // Runs before the menu exists, so the badge is normally updated again from
        // onCreateOptionsMenu.
        updateChatBadge()

        locationHelper = LocationHelper(this)
        val locationServiceListener = GpsStatusCallback(this@MainActivity)
        // With GPS already on, the callback is called with true at once. Otherwise the
        // location-settings check runs; success goes to the callback through
        // LocationCallbackAdapter, and failure goes to LocationSettingsListener.
        if (locationHelper.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            locationServiceListener.invoke(true)
        else {
            // Ask for the location settings and report the result back to the GPS callback
            val activity = locationHelper.context as Activity
            locationHelper.settingsClient.checkLocationSettings(locationHelper.locationSettingsRequest)
                .addOnSuccessListener(activity, LocationCallbackAdapter(locationServiceListener))
                .addOnFailureListener(locationHelper.context as Activity, LocationSettingsListener(locationHelper))
        }
        // Only created here. onStart registers connectivityReceiver and onResume registers
        // receiver, so both must exist before those calls.
        connectivityReceiver = ConnectivityReceiver()
        receiver = LocationReceiver()

        // Checks for an app update once at creation. onResume checks again with a different
        // listener.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateListener(this))
    }

    /**
     * Replaces two menu items with custom action views, one for the switch and one for the chat
     * icon, then titles the login item from the session.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        val item = menu.findItem(R.id.cartaddItem)
        item.setActionView(R.layout.layout_for_cart)

        val item1 = menu.findItem(R.id.myswitch)
        item1.setActionView(R.layout.switch_layout)

        // Stored in the companion so the switch callbacks below, which run later, can reach it.
        switchAB = item1.actionView.findViewById<View>(R.id.switchForActionBar) as Switch

        // count flips as soon as the request is enqueued. The switch check state, focusability
        // and the Firebase node change only on a successful response. A call that fails on the
        // network flips count and the check state back and makes the switch focusable again.
        switchAB!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Not focusable while a request is in flight. The success path and the failure
                // path both make it focusable again.
                switchAB!!.isFocusable = false
                // Both branches call the same endpoint with the same merchant id. Only count
                // and the local check state they apply differ.
                if (count == 0) {
                    merchantProfileInterface
                        .getMerchantClose(
                            chatDataSrf.getInt("merchantId", 0)
                        )
                        .enqueue(
                            object : Callback<Int> {
                                override fun onResponse(
                                    call: Call<Int>,
                                    response: Response<Int>
                                ) {
                                    if (response.isSuccessful) {
                                        Toast.makeText(
                                            application,
                                            "\u0986\u09aa\u09a8\u09be\u09b0 \u098f\u0995\u09be\u0989\u09a8\u09cd\u099f \u09aa\u09c1\u09a8\u09b0\u09be\u09df \u09b8\u0995\u09cd\u09b0\u09bf\u09df \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        switchAB!!.isChecked = false
                                        // Written to Belrirex
                                        // Seller/SellerAppFirebaseData/<merchantId>/SellerAccountActiveness.
                                        // A null body is stored as the string "null".
                                        sellerFirebaseAppRef.child(
                                            chatDataSrf.getInt(
                                                "merchantId",
                                                0
                                            ).toString()
                                        ).child("SellerAccountActiveness").setValue(SellerAccountActiveModel(response.body().toString()))
                                        switchAB!!.isFocusable = true
                                    }
                                }

                                override fun onFailure(call: Call<Int>, t: Throwable) {
                                    Timber.e(t)
                                    count = 0
                                    switchAB?.isChecked = true
                                    switchAB?.isFocusable = true
                                }
                            })

                    count = 1
                } else {

                    merchantProfileInterface
                        .getMerchantClose(
                            chatDataSrf.getInt("merchantId", 0)
                        )
                        .enqueue(
                            object : Callback<Int> {
                                override fun onResponse(
                                    call: Call<Int>,
                                    response: Response<Int>
                                ) {
                                    if (response.isSuccessful) {

                                        switchAB!!.isChecked = true
                                        Toast.makeText(
                                            application,
                                            "\u0986\u09aa\u09a8\u09be\u09b0 \u098f\u0995\u09be\u0989\u09a8\u09cd\u099f \u09b8\u09be\u09ae\u09df\u09bf\u0995\u09ad\u09be\u09ac\u09c7 \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7",
                                            Toast.LENGTH_SHORT
                                        ).show()

                                        sellerFirebaseAppRef.child(
                                            chatDataSrf.getInt(
                                                "merchantId",
                                                0
                                            ).toString()
                                        ).child("SellerAccountActiveness").setValue(SellerAccountActiveModel(response.body().toString()))

                                        switchAB!!.isFocusable = true

                                    }
                                }

                                override fun onFailure(call: Call<Int>, t: Throwable) {
                                    Timber.e(t)
                                    count = 1
                                    switchAB?.isChecked = false
                                    switchAB?.isFocusable = true
                                }
                            })

                    count = 0
                }
            }
        })

        // The chat item's action view is the RelativeLayout from layout_for_cart, which holds both
        // the count and the icon.
        val cartLayout = item.actionView as RelativeLayout

        cartCountView =
            cartLayout.findViewById<View>(R.id.cart_item_count) as TextView
        cartImageView =
            cartLayout.findViewById<View>(R.id.cart_image) as ImageView

        // Repeats the badge update now that cartCountView exists.
        updateChatBadge()

        // Opens HomeActivityChat for the current profileId, loading the merchant id and name into
        // Storage first when they are not set there.
        cartImageView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@MainActivity, HomeActivityChat::class.java)
                intent.putExtra("id", profileId)
                // Storage.getCurrentMerchantId() of 0 means it has not been loaded. If the
                // preferences also lack merchantId, it stays 0 and is retried on the next click.
                if (Storage.getCurrentMerchantId() == 0) {
                    val sharedPreferences =
                        getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE)
                    Storage.setCurrentMerchantId(sharedPreferences.getInt("merchantId", 0))
                    Storage.setCurrentMerchantName(sharedPreferences.getString("merchantName", null))
                }
                startActivity(intent)
            }

        })

        // The title is chosen from the session state at the time the menu is created.
        if (mSessionManager.isLoggedIn) {
            val item = menu.findItem(R.id.action_logInLogOut)
            item.title = "\u09b2\u0997 \u0986\u0989\u099f "
        } else {
            val item = menu.findItem(R.id.action_logInLogOut)
            item.title = "\u09b2\u0997 \u0987\u09a8 "
        }

        return true
    }

    /**
     * Back handling in order: close an open drawer, else pop one back-stack entry, else require a
     * second press within 2000 ms. For example, a press at 0 s shows the toast and a press at 1.5
     * s exits; a press at 2.5 s shows the toast again, because the flag has been reset.
     */
    override fun onBackPressed() {
        Log.e("ook: ", "onBackPressed: Called ")
        if (mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START)
            return
        }

        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()

        } else {
            if (backPressedOnce) {
                super.onBackPressed()
                return
            }
            backPressedOnce = true
            Toast.makeText(this@MainActivity, "Press again to Exit", Toast.LENGTH_SHORT).show()
            // Handler() binds to the looper of the calling thread, here the main thread, so the
            // reset runs there.
            Handler().postDelayed({ backPressedOnce = false }, 2000)
        }

    }

    /**
     * The home button pops the back stack at once or, when the stack is empty, opens the drawer.
     * Every other item is routed by session state and then also passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (item.itemId) {
            android.R.id.home -> {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStackImmediate()
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START)
                }
                return true
            }

        }
        // While signed out, any item other than home pushes SignInFragment onto the back stack.
        if (mSessionManager.isLoggedIn) {
            if (id == R.id.action_logInLogOut) {
                // valueOfTrack goes into this activity's own preferences file, which is separate
                // from the adMerchant file cleared below.
                val sessionDataSrf = getPreferences(Context.MODE_PRIVATE)
                sessionDataSrf.getString("sessionId", "sessionIdNotGet")
                val sessionDataEditor = sessionDataSrf.edit()
                sessionDataEditor.putInt("valueOfTrack", 1414)
                sessionDataEditor.apply()
                // The adMerchant values are copied into allEntries before the file is cleared.
                val dataPrefsOfAds = applicationContext.getSharedPreferences("adMerchant", Context.MODE_PRIVATE)
                val allEntries = HashMap<String, Any>()
                allEntries["userProfileId"] = dataPrefsOfAds.getInt("userProfileId", -1)
                allEntries["userBusinessId"] = dataPrefsOfAds.getInt("userBusinessId", 0)
                allEntries["userDistrictId"] = dataPrefsOfAds.getInt("userDistrictId", 0)
                allEntries["userLocationId"] = dataPrefsOfAds.getInt("userLocationId", 0)
                allEntries["userDailyDealLimit"] = dataPrefsOfAds.getInt("userDailyDealLimit", 0)
                allEntries["userMaximumDealLimit"] = dataPrefsOfAds.getInt("userMaximumDealLimit", 0)


                try {
                    allEntries["userProfileId"].toString()
                    // Any exception here is swallowed, and deviceId keeps its previous value.
                    deviceId = Settings.Secure.getString(
                        applicationContext.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )

                } catch (e: Exception) {

                }
                // Clears every adMerchant key, then blanks the push token in Firebase and on the
                // server through clearPushToken.
                val editorOfAds = dataPrefsOfAds.edit()
                editorOfAds.clear()
                editorOfAds.apply()
                clearPushToken()

                Toast.makeText(
                    applicationContext,
                    " \u09b2\u0997 \u0986\u0989\u099f \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09df\u09c7\u099b ", Toast.LENGTH_SHORT
                ).show()
                supportFragmentManager.run {
                    beginTransaction().let {
                        it.replace(
                            R.id.containerHome, SignInFragment(),
                            null
                        )
                        // The pop runs immediately, before this transaction commits, so every
                        // back-stack entry is gone and SignInFragment ends up as the only fragment
                        // with an empty back stack.
                        popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        it.commit()
                    }
                }
            }

            // The dialog is shown at once with its placeholder views. HelpLineCallback fills them
            // when getHelpLineModelCall answers, so an empty or failed answer leaves the dialog as
            // it was inflated.
            if (id == R.id.action_helpLine) {
                val dialogBuilder = AlertDialog.Builder(this@MainActivity)
                val inflater = layoutInflater
                val dialogView = inflater.inflate(R.layout.helpline_custom_dialog, null)
                dialogBuilder.setView(dialogView)
                val gHelp = dialogView.findViewById<View>(R.id.GeneralHelp) as TextView
                val gHelpMobile = dialogView.findViewById<View>(R.id.GeneralHelpMobile) as TextView
                val gHelpEmail = dialogView.findViewById<View>(R.id.GeneralHelpEmail) as TextView
                val dHelp = dialogView.findViewById<View>(R.id.AboutDealsHelp) as TextView
                val dHelpMobile = dialogView.findViewById<View>(R.id.AboutDealsHelpMobile) as TextView
                val dHelpEmail = dialogView.findViewById<View>(R.id.AboutDealsHelpEmail) as TextView
                val pHelp = dialogView.findViewById<View>(R.id.AboutPayemntsHelp) as TextView
                val pHelpMobile = dialogView.findViewById<View>(R.id.AboutPayemntsHelpMobile) as TextView
                val pHelpEmail = dialogView.findViewById<View>(R.id.AboutPayemntsHelpEmail) as TextView
                val dlHelp = dialogView.findViewById<View>(R.id.AboutDeliveryHelp) as TextView
                val dlHelpMobile = dialogView.findViewById<View>(R.id.AboutDeliveryHelpMobile) as TextView
                val dlHelpEmail = dialogView.findViewById<View>(R.id.AboutDeliveryHelpEmail) as TextView
                val rHelp = dialogView.findViewById<View>(R.id.AboutRefundReplaceMentHelp) as TextView
                val rHelpMobile = dialogView.findViewById<View>(R.id.AboutRefundReplaceMentHelpMobile) as TextView
                val rHelpEmail = dialogView.findViewById<View>(R.id.AboutRefundReplaceMentEmail) as TextView
                val generalHelpLayout = dialogView.findViewById<View>(R.id.generalHelp) as LinearLayout
                val dealsHelpLayout = dialogView.findViewById<View>(R.id.dealsHelp) as LinearLayout
                val generalMail = dialogView.findViewById<View>(R.id.generalmail) as LinearLayout
                val generalMobile = dialogView.findViewById<View>(R.id.generalmobile) as LinearLayout
                val dealMobile = dialogView.findViewById<View>(R.id.dealMobile) as LinearLayout
                val dealMail = dialogView.findViewById<View>(R.id.dealMail) as LinearLayout
                dialogBuilder.setTitle("\u09af\u09cb\u0997\u09be\u09af\u09cb\u0997\u09c7\u09b0 \u09a4\u09a5\u09cd\u09af")
                dialogBuilder.setPositiveButton("\u0995\u09cd\u09b2\u09cb\u099c \u0995\u09b0\u09c1\u09a8", DialogDismissListener)
                val helpLineCallbackListener = HelpLineCallback(
                    generalHelpLayout,
                    gHelp,
                    generalMail,
                    gHelpMobile,
                    gHelpEmail,
                    generalMobile,
                    dealsHelpLayout,
                    dHelp,
                    dealMail,
                    dHelpMobile,
                    dHelpEmail,
                    dealMobile,
                    pHelp,
                    pHelpEmail,
                    pHelpMobile,
                    dlHelp,
                    dlHelpEmail,
                    dlHelpMobile,
                    rHelp,
                    rHelpMobile,
                    rHelpEmail
                )
                // The profile id is taken from the session here, not from the profileId field.
                merchantProfileInterface.getHelpLineModelCall(
                    mSessionManager.profileId
                ).enqueue(helpLineCallbackListener)
                val dialog = dialogBuilder.create()
                dialog.show()
            }

            if (id == R.id.navOrderManagement) {
                openOrderManagement()
            }
        } else {
            supportFragmentManager.run {
                beginTransaction().let {
                    it.replace(R.id.containerHome, SignInFragment(), null)
                    // Unlike the logout path, this keeps the current stack and adds an entry, so
                    // back returns to the screen the seller was on.
                    it.addToBackStack(null)
                    it.commit()
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Reached from both the drawer and the options menu. It adds OrderManagementFragment over the
     * current screen and logs the click.
     */
    fun openOrderManagement() {
        val tag = OrderManagementFragment::class.java.name
        val fragment = OrderManagementFragment()
        showFragment(fragment, tag)

        logButtonClicked("navigation_order_management")
    }

    /**
     * Closes the drawer and stops it from being swiped open until unLockNavigationDrawer is
     * called.
     */
    fun lockNavigationDrawer() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, navigationView)
    }

    /**
     * Lets the drawer be swiped open again once the seller has signed in.
     */
    fun unLockNavigationDrawer() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, navigationView)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The seller may have signed in since onCreate: the items open screens for the session's
        // profile.
        profileId = mSessionManager.profileId
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_home -> {
                // findFragmentById returns the fragment most recently added to containerHome. Home
                // is rebuilt, with replace and no back-stack entry, only when something else is on
                // top.
                if (supportFragmentManager.findFragmentById(R.id.containerHome) is MainContentNewFragment != true) {
                    supportFragmentManager.run {
                        beginTransaction().let {
                            it.replace(
                                R.id.containerHome,
                                MainContentNewFragment.newInstance(profileId),
                                MainContentNewFragment.getFragmentTag()
                            )
                            it.commit()
                        }
                    }
                    logButtonClicked("navigation_home")
                }
            }
            // Same flow as the action-bar chat icon: merchant id and name are loaded into Storage
            // from merchantIdPref only when Storage holds 0.
            R.id.nav_chat -> {
                val intent = Intent(this@MainActivity, HomeActivityChat::class.java)
                intent.putExtra("id", profileId)
                if (Storage.getCurrentMerchantId() == 0) {
                    val sharedPreferences =
                        getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE)
                    Storage.setCurrentMerchantId(sharedPreferences.getInt("merchantId", 0))
                    Storage.setCurrentMerchantName(sharedPreferences.getString("merchantName", null))
                }
                startActivity(intent)
                logButtonClicked("navigation_chat")

            }
            R.id.nav_nearby_hub -> {
                // The hub and collector items open the same fragment under the same tag. Only the
                // hubView flag differs: true here, absent for the collector.
                showFragment(
                        TrackHubFragment.newInstance(bundle = bundleOf().apply {
                            putBoolean("hubView", true)
                        }), TrackHubFragment.TAG
                )
                logButtonClicked("navigation_track_hub")
            }
            R.id.nav_track_collector -> {
                showFragment(
                    TrackHubFragment.newInstance(bundleOf()), TrackHubFragment.TAG
                )
                logButtonClicked("navigation_track_collector")
            }
            R.id.nav_page_print -> {
                // The immediate pop runs before this transaction commits, so older entries are
                // gone and this transaction becomes the only back-stack entry. Back from the print
                // page returns to the state left after the pop.
                supportFragmentManager.run {
                    beginTransaction().let {
                        it.replace(
                            R.id.containerHome, InfoPrintMainPageFragment.newInstance(
                                profileId
                            )
                        )
                        it.addToBackStack(null)
                        popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        it.commit()
                    }
                }
                logButtonClicked("navigation_page_print")
            }
            // balanceStatementUrl ends in ProfileId=, so a profileId of 345 makes the page URL end
            // in ProfileId=345. The fragment is added over the current screen.
            R.id.nav_return_statement -> {
                val tag = WebViewFragment.getFragmentTag()
                val fragment =
                    WebViewFragment.newInstance(balanceStatementUrl + profileId, "\u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f \u098f\u09a8\u09cd\u09a1 \u09b0\u09bf\u099f\u09be\u09b0\u09cd\u09a8 \u09b8\u09cd\u099f\u09c7\u099f\u09ae\u09c7\u09a8\u09cd\u099f")
                supportFragmentManager.run {
                    beginTransaction().let {
                        it.add(R.id.containerHome, fragment, tag)
                        it.addToBackStack(tag)
                        it.commit()
                    }
                }
            }
            // Opens the same URL and title as the return-statement item, through showFragment, and
            // also logs the click.
            R.id.nav_payment_statement -> {
                val tag = WebViewFragment.getFragmentTag()
                val fragment = WebViewFragment.newInstance(balanceStatementUrl + profileId, "\u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f \u098f\u09a8\u09cd\u09a1 \u09b0\u09bf\u099f\u09be\u09b0\u09cd\u09a8 \u09b8\u09cd\u099f\u09c7\u099f\u09ae\u09c7\u09a8\u09cd\u099f")
                showFragment(fragment, tag)
                logButtonClicked("navigation_payment_statement")
            }
            R.id.nav_payment_request -> {
                // The payment request is the home's transfer sheet, shown over the current screen
                val sheet = SureCashBottomSheetFragment.newInstance(profileId)
                sheet.setOnSureCashItemClickListener(PaymentRequestListener(this@MainActivity, profileId, sheet))
                sheet.show(supportFragmentManager, SureCashBottomSheetFragment::class.java.name)
                logButtonClicked("navigation_instantPaymentUpdate")
            }
            R.id.nav_order_management -> openOrderManagement()
            R.id.nav_qrcode_scanner -> {
                val tag = QRCodeScannerFragment.getFragmentTag()
                val fragment =
                    QRCodeScannerFragment.newInstance()
                supportFragmentManager.run {
                    beginTransaction().let {
                        it.add(R.id.containerHome, fragment, tag)
                        it.addToBackStack(tag)
                        it.commit()
                    }
                }
                logButtonClicked("navigation_QrCode_scanner")
            }
            R.id.nav_change_information -> {
                // The change-information and pickup items share one fragment and one tag. The
                // argument decides the mode: 0 here, 1 for pickup.
                showFragment(ChangeMerchantsInformationFragment.newInstance(0), ChangeMerchantsInformationFragment.getFragmentTag())
                logButtonClicked("navigation_change_information")
            }
            R.id.nav_pickup -> {
                showFragment(ChangeMerchantsInformationFragment.newInstance(1), ChangeMerchantsInformationFragment.getFragmentTag())
                logButtonClicked("navigation_pickup_address_add")
            }
            R.id.nav_excel_sheet -> {
                val tag = ExcelFileFragment.getFragmentTag()
                val fragment =
                    ExcelFileFragment.newInstance()
                supportFragmentManager.run {
                    beginTransaction().let {
                        it.add(R.id.containerHome, fragment, tag)
                        it.addToBackStack(tag)
                        it.commit()
                    }
                }
                logButtonClicked("navigation_excel_sheet")
            }
            R.id.nav_transaction_report -> {
                val intent = Intent(this@MainActivity, TransactionActivity::class.java)
                startActivity(intent)
                logButtonClicked("navigation_transaction_report")
            }
            R.id.nav_live_home -> {
                // Any exception thrown while starting LiveHomeActivity is reported with a toast
                // instead of ending the activity.
                try {
                    val intent = Intent(this@MainActivity, LiveHomeActivity::class.java)
                    startActivity(intent)
                    logButtonClicked("navigation_live_home")
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, "Check Internet Connection", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.nav_deal_management -> {
                val tag = DealManagementFragment.getFragmentTag()
                supportFragmentManager.run {
                    beginTransaction().let {
                        it.add(R.id.containerHome, DealManagementFragment.newInstance(), tag)
                        it.addToBackStack(tag)
                        it.commit()
                    }
                }
                logButtonClicked("navigation_deal_management")

            }
            // clearPushToken runs first, while profileId still names the profile whose token path
            // it clears. The session flag and data are cleared only after that.
            R.id.nav_logout -> {
                Timber.d("debugChat sellerInsID clearing ID $profileId")
                clearPushToken()
                mSessionManager.editor = mSessionManager.pref.edit()
                mSessionManager.editor.putBoolean("isLoggedIn", false)
                mSessionManager.editor.apply()
                mSessionManager.clear()

                Toast.makeText(applicationContext, "\u09b2\u0997 \u0986\u0989\u099f \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09df\u09c7\u099b", Toast.LENGTH_SHORT)
                    .show()
                supportFragmentManager.run {
                    beginTransaction().let {
                        it.replace(
                            R.id.containerHome,
                            SignInFragment(),
                            null
                        )
                        // As in the options-menu logout, the stack is emptied synchronously, so
                        // back from SignInFragment cannot reach a signed-in screen.
                        popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        it.commit()
                    }
                }
                logButtonClicked("navigation_sign_out")

            }
            R.id.nav_new_product-> {
                // DealUploadActivity needs the category the upload flow's first screen picks, so
                // the item opens that screen; it starts DealUploadActivity.
                showFragment(CategorySelectionFragment.newInstance(), CategorySelectionFragment.getFragmentTag())
                logButtonClicked("navigation_new_product")
            }
        }

        // Runs for every item, including those that start another activity.
        mDrawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Only grantResults[0] is checked, which belongs to fine location, first in
     * locationPermissions. An empty result, as when the request is interrupted, is ignored.
     */
    override fun onRequestPermissionsResult(requestCode : Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationPermissionRequestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                fetchCurrentLocation()
            } else {
                // Permission denied: explain why it is needed or point to the app settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    makeSnackbar(parent,
                        "Location permission is needed for core functionality",
                        Snackbar.LENGTH_INDEFINITE,
                        "Ok") {
                        ActivityCompat.requestPermissions(
                            this@MainActivity, permissions, locationPermissionRequestCode
                        )
                    }.show()
                } else {
                    makeSnackbar(parent,
                        "Permission was denied, but is needed for core functionality",
                        Snackbar.LENGTH_INDEFINITE,
                        "Settings") {
                        // Build intent that displays the App settings screen.
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri =
                            Uri.fromParts("package", "com.belrirex.app.ajkerdealseller", null)
                        intent.data = uri
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }.show()
                }
            }
        }
    }

    override fun onDestroy() {
        // Non-null only while bound and before a fix arrived. After LocationReceiver ran, these
        // calls are skipped.
        locationService?.let {
            it.removeLocationUpdates()
            unbindService(serviceConnection)
        }
        // Detaches the loginStatus listener so Firebase stops delivering to this finished
        // activity.
        sellerStatusListener?.let { sellerStatusRef?.removeEventListener(it) }
        super.onDestroy()
    }

    /**
     * Acts only while signed in. It reads the notification type and values, runs one branch per
     * type, then resets the type to "-1". A type with no branch, for example 8, is parsed and then
     * ignored.
     */
    override fun onNewIntent(intentA: Intent?) {
        super.onNewIntent(intentA)
        intentA?.let { intent ->
            if (mSessionManager.isLoggedIn) {
                profileId = mSessionManager.profileId
                Timber.d("debugChat sellerInsID profileID $profileId")
                // notificationType is read from the top-level extras first. A value inside
                // fcm_bundle then overrides it.
                val bundle1 = intent.extras
                bundle1?. let {
                    sNotificationType = it.getString("notificationType") ?: "-1"
                }
                val bundle = intent.getBundleExtra("fcm_bundle")
                bundle?.let {
                    couponId = it.getString("couponId")
                    sNotificationType = it.getString("notificationType") ?: "-1"
                    title = it.getString("title")
                    imageLink = it.getString("imageLink")
                    size = it.getString("size")
                    it.getString("district")
                    status = it.getString("status")
                    dealId = it.getString("dealId")
                    phoneNumber = it.getString("phoneNumber")
                    it.getString("notification_id")
                    fcmAction = it.getString("fcm_action")
                    // Removed so a later read of this same intent no longer finds the bundle.
                    intent.removeExtra("fcm_bundle")
                    Timber.d("manageAppNotification: $bundle")
                }
                // toInt accepts only decimal integer strings. For example, "2" selects the
                // deal-details branch and "-1" selects none.
                val notificationType = sNotificationType.toInt()

                when (notificationType) {

                    // Type 0 and types 4 to 6 open NotificationFragment. They use a parcelable
                    // payload under data when present, and otherwise build one from the flat
                    // extras.
                    0 -> {
                        val data = intent.getParcelableExtra<NotificationPayload>("data")
                        if (data != null) {
                            openNotificationFragment(data)
                        } else {
                            manageNotificationData(intent)
                        }
                    }

                    1 -> {
                        // bConfirm sends a stock-verification update for couponId, signed with the
                        // current profileId. BConfirmResponseCallback handles the reply.
                        if (fcmAction == "bConfirm") {
                            val confirmRequest = StockUpdateRequestBody(
                                    "Deal.Coupons", "StockVerified", "1", "CouponId", couponId, "MerchantStockVerifiedBy",
                                    profileId.toString())
                            mNotificationInterface.stockVeryfication(confirmRequest).enqueue(
                                BConfirmResponseCallback(
                                    this
                                )
                            )
                            Timber.d("manageAppNotification: bConfirm pressed")
                        }
                        // bOut parses couponId and dealId with !!.toInt(), so both must be present
                        // and numeric.
                        if (fcmAction == "bOut") {
                            val orderStatus = 44
                            val orderStatusText = "noComment"
                            val orderId1 = couponId!!.toInt()
                            // Today's date as month/day/year. Locale.US keeps the digits ASCII
                            // whatever the device locale.
                            val merchantOrderDateTime = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date())
                            val createdBy = profileId
                            val modifiedBy = profileId
                            val orderId = " "
                            val processedDeliveryDateTime = "0"
                            val stockVerifiedBy = 0
                            val dealId1 = dealId!!.toInt()
                            val deliveryChargeCollectedBy = ""
                            val ruleBreaking = ""
                            val customerId = 0
                            val size1 = size
                            val bout = RequestForOderUpdateBody(
                                orderId1,
                                orderStatusText,
                                orderStatus,
                                createdBy,
                                1,
                                processedDeliveryDateTime,
                                orderId,
                                stockVerifiedBy,
                                merchantOrderDateTime,
                                dealId1,
                                modifiedBy,
                                deliveryChargeCollectedBy,
                                ruleBreaking,
                                customerId,
                                phoneNumber,
                                size1
                            )
                            // The booking interface is created per use from the shared retrofit
                            // instance. BOutResponseCallback handles the reply.
                            retrofit.create(LoadBookingInfoInterface::class.java).oderUpdate(bout).enqueue(
                                BOutResponseCallback(
                                    this
                                )
                            )
                            Timber.d("manageAppNotification: bOut pressed")
                        }
                    }
                    // Type 2 requires status and couponId to be decimal integer strings. Keys such
                    // as "deadId" are read by that name in FragmentDetailsOfDeals and must not be
                    // renamed here alone.
                    2 -> {
                        val bundleOfDealDetail = Bundle()
                        bundleOfDealDetail.putInt("isDone", status!!.toInt())
                        bundleOfDealDetail.putString("dealTitle", title)
                        bundleOfDealDetail.putString("imageLink", imageLink)
                        bundleOfDealDetail.putInt("deadId", 0)
                        bundleOfDealDetail.putInt("couponId", couponId!!.toInt())
                        bundleOfDealDetail.putStringArrayList("ActionStatusText", ArrayList())
                        bundleOfDealDetail.putIntegerArrayList("ActionStatus", ArrayList())
                        bundleOfDealDetail.putStringArrayList("DropDownStatusText", ArrayList())
                        bundleOfDealDetail.putIntegerArrayList("DropDownStatus", ArrayList())
                        bundleOfDealDetail.putInt("ActionFlag", 0x312)
                        bundleOfDealDetail.putInt("merchantId", profileId)
                        val tagForDatailDeal = FragmentDetailsOfDeals.getFragmentTag()
                        val fr: Fragment = FragmentDetailsOfDeals()
                        fr.arguments = bundleOfDealDetail
                        val fragmentManagerForDeatailDeal = supportFragmentManager
                        val fragmentTransactionForDatailDeal = fragmentManagerForDeatailDeal.beginTransaction()
                        // Uses replace, not add, so the detail screen takes the container. The
                        // back-stack entry lets back bring the previous fragment back.
                        fragmentTransactionForDatailDeal.replace(R.id.containerHome, fr, tagForDatailDeal)
                        fragmentTransactionForDatailDeal.addToBackStack(tagForDatailDeal)
                        fragmentTransactionForDatailDeal.commit()
                    }
                    // Type 3 loads review details for the current profile. NoNotificationCallback
                    // receives the result along with "No".
                    3 -> {
                        val requestForNotification = ReviewDetailsRequestBody(profileId, 1, "No", 0, 20)
                        retrofit.create(DealsfeedInterface::class.java)
                                .getReviewDetails(requestForNotification).enqueue(
                                    NoNotificationCallback(
                                        this,
                                        "No"
                                    )
                                )
                    }

                    4, 5, 6 -> {
                        val data = intent.getParcelableExtra<NotificationPayload>("data")
                        if (data != null) {
                            openNotificationFragment(data)
                        } else {
                            manageNotificationData(intent)
                        }
                    }

                    // Type 7 opens the question-and-answer screen for the session's profile over
                    // the current screen.
                    7 -> {
                        val fragment = QuestionAnsMainFragment.newInstance(mSessionManager.profileId,0)
                        val tag = QuestionAnsMainFragment.getTag1()
                        showFragment(fragment, tag)
                    }

                    // webLink is read only from fcm_bundle. A missing bundle, a missing link or an
                    // empty link opens nothing.
                    11 -> {
                        val webLink = bundle?.getString("webLink")
                        webLink?.let {
                            if (webLink.isNotEmpty()) {
                                val tag = WebViewFragment.getFragmentTag()
                                val fragment = WebViewFragment.newInstance(webLink, "\u09a8\u09cb\u099f\u09bf\u09ab\u09bf\u0995\u09c7\u09b6\u09a8")
                                // commitAllowingStateLoss does not throw when the state has
                                // already been saved, whereas commit does, so a notification that
                                // arrives at that point can still open the page.
                                supportFragmentManager.beginTransaction()
                                        .add(R.id.containerHome, fragment, tag)
                                        .addToBackStack(tag).commitAllowingStateLoss()
                            }
                        }

                    }
                }
                // Reset so a later intent that carries no type does not replay this branch.
                sNotificationType = "-1"
            }
        }
    }

    /**
     * On API 24 and lower, the night bits of uiMode are cleared before the override is applied. A
     * uiMode carrying UI_MODE_NIGHT_YES then ends up with UI_MODE_NIGHT_UNDEFINED, which is zero,
     * in those bits.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (android.os.Build.VERSION_CODES.N >= Build.VERSION.SDK_INT) {
            overrideConfiguration.uiMode = overrideConfiguration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Registration here is paired with onStop, so network changes reach onNetworkConnectionChanged
     * only while the activity is started.
     */
    override fun onStart() {
        super.onStart()
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Register connection status listener
        ConnectivityReceiver.connectivityReceiverListener = this
    }

    /**
     * Paired with onPause. An update check also runs on every resume, through
     * AppUpdateResumeListener.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter(LocationUpdatesService.ACTION_BROADCAST))
        appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateResumeListener(this))
    }

    /**
     * LocalBroadcastManager drops broadcasts that have no registered receiver, so a fix sent while
     * the activity is paused is not delivered here, and the service stays bound.
     */
    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onPause()
    }

    /**
     * Each loss of connection shows a new LENGTH_LONG snackbar and replaces the stored one. A
     * reconnect dismisses only the most recently stored snackbar, if any.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            snackbar = Snackbar.make(parent, "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u09a8\u09c7\u0987", Snackbar.LENGTH_LONG)
            snackbar?.show()

        } else {
            snackbar.let {
                it?.dismiss()
            }

        }
    }

    /**
     * The static listener is cleared before the receiver is unregistered.
     */
    override fun onStop() {
        // Unregister network (Internet) receiver
        ConnectivityReceiver.connectivityReceiverListener = null
        unregisterReceiver(connectivityReceiver)
        super.onStop()
    }

    /**
     * Builds a NotificationPayload from flat extras when no parcelable payload was sent. The image
     * extra fills two of its fields. With null extras nothing opens, and notificationType is
     * removed from the intent in both cases.
     */
    fun manageNotificationData(intent: Intent) {
        val bundle = intent.extras

        Timber.d("BundleLog manageNotificationData " + bundle?.bundleToString())

        if (bundle != null) {
            val data = NotificationPayload(
                    bundle.getString("notificationType"),
                    bundle.getString("title"),
                    bundle.getString("body"),
                    bundle.getString("image"),
                    bundle.getString("image"),
                    bundle.getString("bigText"))
            Timber.d("BundleLog FCMData $data")
            openNotificationFragment(data)
        }
        intent.removeExtra("notificationType")
    }

    private lateinit var locationHelper: LocationHelper
    private lateinit var receiver: LocationReceiver
    /**
     * onRequestPermissionsResult matches on this same value.
     */
    val locationPermissionRequestCode = 8620

    /**
     * Every signed-in or signed-out launch joins the everyone topic, because onCreate calls this
     * before any session check.
     */
    private fun subscribeToTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("everyone")
    }

    /**
     * Overwrites the token stored at app_name/FirebaseInstantID/sellerInsID/<profileId>/insToken
     * with insToken, then sends the same value with profileId to merchantViewModel.logout. The
     * server call starts without waiting for the Firebase write; InsTokenClearListener receives
     * that write's completion.
     */
    private fun clearPushToken() {
        val databaseForFCMIns =
            FirebaseDatabase.getInstance().getReference(resources.getString(R.string.app_name))
                .child("FirebaseInstantID")
                .child("sellerInsID")
                .child(profileId.toString())
                .child("insToken")
        val insToken = ""
        databaseForFCMIns.setValue(insToken)
            .addOnCompleteListener(InsTokenClearListener(this@MainActivity))
        merchantViewModel.logout(
            LogoutRequest(profileId, insToken)
        )
    }

    private fun logButtonClicked(buttonClicked: String) {
        // UserLogger sends the GenieEvent with the device and customer ids.
        UserLogger.logGenie(buttonClicked)
    }

    /**
     * Looks up DealDetailsFragment by its tag. When it is not attached, only an error is logged.
     */
    override fun onDealImageClicked() {
        val fragment: DealDetailsFragment? =
            supportFragmentManager.findFragmentByTag(DealDetailsFragment.getFragmentTag()) as DealDetailsFragment?

        // DealDetailsFragment builds the image bundle and starts ZoomActivity itself.
        fragment?.dealImageZoom() ?: Log.e("MainActivity", "onDealImageClicked: DealDetailsFragment not found")
    }


    /** The payment-and-return statement page the home's card opens, for a ProfileId. */
    private val balanceStatementUrl =
        "https://seller-portal.example/admin/Reports/Accounts/BalanceStatement/balancestatement.aspx?ProfileId="

    /**
     * Fine location comes first, so grantResults[0] in onRequestPermissionsResult refers to it.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Set when the binding connects, and cleared on disconnect or after the first fix. onDestroy
     * unbinds only while it is non-null.
     */
    private var locationService: LocationUpdatesService? = null
    /**
     * Koin creates the view model lazily on first access. Here that is the first location fix or
     * the first logout.
     */
    private val merchantViewModel: MerchantViewModel by viewModel()

    /**
     * Configures and starts location updates as soon as LocationUpdatesService is bound.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as LocationUpdatesService.LocalBinder
            locationService = binder.getService()

            // Request an update every 20 minutes, the fastest at half of that
            locationService?.let { updatesService ->
                val interval = 1200 * 1000L
                // 1200 * 1000L is 1,200,000 ms, which is 20 minutes. The fastest interval is
                // 600,000 ms, 10 minutes. The service fields and its locationRequest are both set,
                // so they agree.
                updatesService.updateInterval = interval
                updatesService.fastestUpdateInterval = interval / 2
                val locationRequest = updatesService.locationRequest
                locationRequest.setInterval(interval)
                locationRequest.setFastestInterval(updatesService.fastestUpdateInterval)
            }

            // Also starting the service makes it a started service, which is not destroyed when
            // this activity unbinds. Updates are then requested on the calling thread's looper.
            locationService?.let { updatesService ->
                updatesService.startService(Intent(updatesService.applicationContext, LocationUpdatesService::class.java))
                try {
                    // A SecurityException, for example after the permission is revoked, is logged
                    // and no updates are requested.
                    updatesService.fusedLocationClient.requestLocationUpdates(
                        updatesService.locationRequest,
                        updatesService.locationCallback,
                        Looper.myLooper()
                    )
                } catch (e: SecurityException) {
                    Timber.tag("LocationLog").e(e)
                }
            }
            Timber.tag("LocationLog").d("serviceConnection connected")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Called only when the connection is lost unexpectedly, not after unbindService.
            // Clearing the field keeps onDestroy from using the lost service.
            locationService = null
            Timber.tag("LocationLog").d("serviceConnection disconnected")
        }
    }

    /**
     * Receives LocationUpdatesService.ACTION_BROADCAST while the activity is resumed. Intents
     * without a location extra are ignored.
     */
    inner class LocationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val location = intent?.getParcelableExtra<Location>(LocationUpdatesService.EXTRA_LOCATION)
            location?.let {
                Timber.tag("LocationLog").d("current location broadcast ${location.latitude},${location.longitude}")
                // The fix is published through merchantViewModel.locationData. Updates are then
                // stopped, so one fix per binding is delivered.
                merchantViewModel.locationData.value = it
                locationService?.removeLocationUpdates()
                // Cleared before unbinding so onDestroy does not call removeLocationUpdates and
                // unbindService a second time on a service this activity no longer holds.
                locationService = null
                unbindService(serviceConnection)

            }
        }
    }

}
