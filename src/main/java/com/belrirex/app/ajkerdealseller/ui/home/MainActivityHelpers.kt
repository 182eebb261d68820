/*
 * Callbacks and listeners that MainActivity hands to Firebase, the fragment manager, Play in-app
 * updates and Retrofit; each keeps the activity and acts on it when its event arrives. A
 * realtime-database change can force a log-out, back-stack changes rebuild the menu, and update
 * checks start or resume an immediate update. Network replies fill the help-line dialog, report
 * stock answers or open review details. The two stock-check callbacks share
 * STOCK_CHECK_NOTIFICATION_ID and cancel that notification only after a successful reply, so after
 * a failed answer it stays up for another try.
 */
package com.belrirex.app.ajkerdealseller.ui.home

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.apiclient.models.HelpLineModel
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.OrderUpdatePayloadModel
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ReviewDetailsMainModel
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.StockVeryfiyConfimPayloadModel
import com.belrirex.app.ajkerdealseller.dashboard.ReviewDetailsFragment
import com.belrirex.app.ajkerdealseller.signinsignup.SignInFragment
import com.belrirex.app.ajkerdealseller.utilities.SessionManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/** Id of the stock-check notification (FCMService type 1) whose buttons lead to bConfirm/bOut. */
private const val STOCK_CHECK_NOTIFICATION_ID = 2319

/** The extras as "key=value" pairs, for the logs. */
fun Bundle.bundleToString(): String =
    keySet().joinToString(prefix = "{", postfix = "}") { "$it=${get(it)}" }

/** An indefinite-style snackbar with one action. */
fun makeSnackbar(view: View, text: String, duration: Int, actionText: String, action: (View) -> Unit): Snackbar =
    Snackbar.make(view, text, duration).setAction(actionText, action)

/**
 * Forced log-out: when the seller's loginStatus node becomes 0 the session is cleared and the
 * sign-in screen replaces the current one.
 */
class SellerStatusListener(private val activity: MainActivity) : ValueEventListener {

    // Reading the value as the boxed Integer lets a null value come back as null. Only exactly 0
    // logs out, so 1 or null leaves the session alone, and a missing node (exists() false) does
    // nothing.
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.exists()) {
            val isLoggedIn = dataSnapshot.getValue(Int::class.javaObjectType)
            if (isLoggedIn == 0) {
                try {
                    // The session is cleared before the transaction. If commit throws, for example
                    // after the activity's state is saved, the seller is still logged out and only
                    // the screen change is lost.
                    SessionManager(activity.applicationContext).logOutUser(activity.applicationContext)
                    activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.containerHome, SignInFragment.newInstance(), SignInFragment.getFragmentTag())
                        .commit()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    // A cancelled read is ignored: there is no retry and no log-out.
    override fun onCancelled(databaseError: DatabaseError) {
    }
}

/**
 * The screens are added on top of each other and each installs its own toolbar; when the stack
 * changes the options menu is built again, so its items (log-in/log-out title, chat badge) follow.
 */
class BackStackListener(private val activity: MainActivity, private val fragmentManager: FragmentManager) :
    FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // invalidateOptionsMenu makes the activity build its menu again after any push or pop, so
        // the toolbar items match the screen now on top.
        Timber.d("back stack: ${fragmentManager.backStackEntryCount}")
        activity.invalidateOptionsMenu()
    }
}

/** GPS on (directly or after the settings check): fetch the current location. */
class GpsStatusCallback(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(isGpsOn: Boolean) {
        // false does nothing: no fetch and no message.
        if (isGpsOn) {
            activity.fetchCurrentLocation()
        }
    }
}

/** Starts an immediate update when the store has a newer version. */
class AppUpdateListener(private val activity: MainActivity) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        // Both checks are needed, so an available update that allows only a flexible flow goes to
        // the log branch. The flow reports back to the activity with fallbackRequestCode as the
        // request code.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            activity.appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.IMMEDIATE, activity, activity.fallbackRequestCode
            )
        } else {
            Timber.d("app update: none (${appUpdateInfo.updateAvailability()})")
        }
    }
}

/** Back from the background: an immediate update that was started is resumed. */
class AppUpdateResumeListener(private val activity: MainActivity) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        // This state means an immediate update that the app started is still running, and calling
        // the flow again brings the update screen back. Any other state is ignored.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            activity.appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.IMMEDIATE, activity, activity.fallbackRequestCode
            )
        }
    }
}

/**
 * A single shared object: any dialog that uses it as a button listener is dismissed whichever
 * button is pressed.
 */
object DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

/**
 * Fills the help-line dialog from the backend; a block whose value is empty is hidden.
 */
class HelpLineCallback(
    private val generalHelpLayout: LinearLayout,
    private val generalHelp: TextView,
    private val generalMailLayout: LinearLayout,
    private val generalHelpMobile: TextView,
    private val generalHelpEmail: TextView,
    private val generalMobileLayout: LinearLayout,
    private val dealsHelpLayout: LinearLayout,
    private val dealsHelp: TextView,
    private val dealMailLayout: LinearLayout,
    private val dealsHelpMobile: TextView,
    private val dealsHelpEmail: TextView,
    private val dealMobileLayout: LinearLayout,
    private val paymentsHelp: TextView,
    private val paymentsHelpEmail: TextView,
    private val paymentsHelpMobile: TextView,
    private val deliveryHelp: TextView,
    private val deliveryHelpEmail: TextView,
    private val deliveryHelpMobile: TextView,
    private val refundHelp: TextView,
    private val refundHelpMobile: TextView,
    private val refundHelpEmail: TextView
) : Callback<HelpLineModel> {

    override fun onResponse(call: Call<HelpLineModel>, response: Response<HelpLineModel>) {
        val helpLine = response.body()
        // A non-2xx reply or a missing body leaves the dialog as it was inflated, and nothing is
        // logged.
        if (!response.isSuccessful || helpLine == null) return

        // The general and deals rows go through show, which hides a row whose value is empty. For
        // example, a generalHelpMobile of "" sets generalMobileLayout to GONE.
        show(generalHelpLayout, generalHelp, helpLine.generalHelp)
        show(generalMobileLayout, generalHelpMobile, helpLine.generalHelpMobile)
        show(generalMailLayout, generalHelpEmail, helpLine.generalHelpEmail)
        show(dealsHelpLayout, dealsHelp, helpLine.aboutDealsHelp)
        show(dealMobileLayout, dealsHelpMobile, helpLine.aboutDealsHelpMobile)
        show(dealMailLayout, dealsHelpEmail, helpLine.aboutDealsHelpEmail)
        // The payments, delivery and refund texts are never hidden: a null value becomes "" and
        // its row stays visible.
        paymentsHelp.text = helpLine.aboutPayemntsHelp ?: ""
        paymentsHelpMobile.text = helpLine.aboutPayemntsHelpMobile ?: ""
        paymentsHelpEmail.text = helpLine.aboutPayemntsHelpEmail ?: ""
        deliveryHelp.text = helpLine.aboutDeliveryHelp ?: ""
        deliveryHelpMobile.text = helpLine.aboutDeliveryHelpMobile ?: ""
        deliveryHelpEmail.text = helpLine.aboutDeliveryHelpEmail ?: ""
        refundHelp.text = helpLine.aboutRefundReplaceMentHelp ?: ""
        refundHelpMobile.text = helpLine.aboutRefundReplaceMentHelpMobile ?: ""
        refundHelpEmail.text = helpLine.aboutRefundReplaceMentEmail ?: ""
    }

    private fun show(layout: LinearLayout, textView: TextView, value: String?) {
        // Null and empty both hide the row. VISIBLE is set explicitly instead of relying on the
        // layout's initial state.
        if (value.isNullOrEmpty()) {
            layout.visibility = View.GONE
        } else {
            layout.visibility = View.VISIBLE
            textView.text = value
        }
    }

    override fun onFailure(call: Call<HelpLineModel>, t: Throwable) {
        // A failure is only logged, and the views keep their layout values.
        Timber.e(t, "help line")
    }
}

/** The logout's emptying of the push token in Firebase finished. */
class InsTokenClearListener(private val activity: MainActivity) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // Only the outcome is logged; a failed clear is not retried.
        Timber.d("debugChat sellerInsID cleared: ${task.isSuccessful} (${activity.localClassName})")
    }
}

/** "Stock available" pressed on a stock-check notification. */
class BConfirmResponseCallback(private val activity: MainActivity) : Callback<StockVeryfiyConfimPayloadModel> {
    override fun onResponse(call: Call<StockVeryfiyConfimPayloadModel>, response: Response<StockVeryfiyConfimPayloadModel>) {
        // Success needs both a 2xx code and a parsed body, and only then is the stock-check
        // notification removed. Otherwise, as in onFailure, the same other text is shown and the
        // notification stays so the seller can press again.
        if (response.isSuccessful && response.body() != null) {
            Toast.makeText(activity, "\u09b8\u09cd\u099f\u0995 \u0986\u099b\u09c7 \u099c\u09be\u09a8\u09be\u09a8\u09cb \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show()
            cancelStockCheckNotification(activity)
        } else {
            Toast.makeText(activity, "\u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<StockVeryfiyConfimPayloadModel>, t: Throwable) {
        Toast.makeText(activity, "\u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show()
    }
}

/** "No stock" pressed on a stock-check notification: the order was set to status 44. */
class BOutResponseCallback(private val activity: MainActivity) : Callback<OrderUpdatePayloadModel> {
    override fun onResponse(call: Call<OrderUpdatePayloadModel>, response: Response<OrderUpdatePayloadModel>) {
        val body = response.body()
        // Besides a 2xx code and a body, count must be above 0. A 2xx reply with count 0 is
        // handled as a failure and keeps the notification.
        if (response.isSuccessful && body != null && body.count > 0) {
            Toast.makeText(activity, "\u09b8\u09cd\u099f\u0995 \u09a8\u09c7\u0987 \u099c\u09be\u09a8\u09be\u09a8\u09cb \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show()
            cancelStockCheckNotification(activity)
        } else {
            Toast.makeText(activity, "\u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<OrderUpdatePayloadModel>, t: Throwable) {
        Toast.makeText(activity, "\u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show()
    }
}

private fun cancelStockCheckNotification(context: Context) {
    // cancel(int) removes the notification posted under this id with no tag, so the id must match
    // the one used when posting.
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(STOCK_CHECK_NOTIFICATION_ID)
}

/** A bad-review notification: opens the list of reviews the seller got with "No". */
class NoNotificationCallback(private val activity: MainActivity, private val yesOrNo: String) :
    Callback<ReviewDetailsMainModel> {

    override fun onResponse(call: Call<ReviewDetailsMainModel>, response: Response<ReviewDetailsMainModel>) {
        // A null body gives null reviews, and a null or empty list opens nothing. yesOrNo is
        // passed on unchanged.
        val reviews = response.body()?.data
        if (response.isSuccessful && !reviews.isNullOrEmpty()) {
            activity.showFragment(
                ReviewDetailsFragment.newInstance(reviews, yesOrNo, "#F26750"),
                ReviewDetailsFragment.getFragmentTag()
            )
        }
    }

    override fun onFailure(call: Call<ReviewDetailsMainModel>, t: Throwable) {
        // A failure is only logged and no screen opens.
        Timber.e(t, "review details")
    }
}
