/*
 * Handles the choice made on the transfer sheet: it dismisses the sheet, sends a transfer request
 * for the merchant's payable amount and reports the outcome with a toast. When the sheet reports
 * an error instead, it opens the merchant information screen. Nothing is returned to the caller,
 * so the toast is the only sign of the result.
 */
package com.belrirex.app.ajkerdealseller.ui.home

import android.widget.Toast
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.PaymentInterface
import com.belrirex.app.ajkerdealseller.apiclient.models.sure_cash.SureCashTransferMoney
import com.belrirex.app.ajkerdealseller.dashboard.sure_cash_bottom_sheet.SureCashBottomSheetFragment
import com.belrirex.app.ajkerdealseller.merchantprofile.ChangeMerchantsInformationFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The drawer's payment request: the transfer sheet of the home's payment card. A chosen transfer
 * (0 bank, 1 wallet) is requested as the home requests it; missing account details open the
 * pickup-and-payment information screen.
 */
class PaymentRequestListener(
    private val activity: MainActivity,
    private val merchantId: Int,
    private val sheet: SureCashBottomSheetFragment
) : SureCashBottomSheetFragment.SureCashItemClickListener {

    override fun onItemClick(m_sure_cash_Flag: Int, merchantPayableAmount: Int) {
        // The sheet closes before the request is sent, so the outcome shows only as a toast.
        sheet.dismiss()
        // Only flag 0 means bank; any other value, such as 1 or 2, is sent as wallet.
        val transactionType = if (m_sure_cash_Flag == 0) "bank" else "wallet"
        // The body carries merchantId, the amount passed in from the sheet, the chosen type string
        // and the fixed 12. The reply is parsed into the same model type.
        RetrofitClient.getInstanceSureCash(activity).create(PaymentInterface::class.java)
            .updateSureCashTransferMoney(SureCashTransferMoney(merchantId, merchantPayableAmount, transactionType, 12))
            .enqueue(object : Callback<SureCashTransferMoney> {
                override fun onResponse(call: Call<SureCashTransferMoney>, response: Response<SureCashTransferMoney>) {
                    // The text depends on the flag only for a 2xx reply with a body. Any other
                    // reply shows the same text as onFailure.
                    val text = if (response.isSuccessful && response.body() != null) {
                        if (m_sure_cash_Flag == 0)
                            "\u09ac\u09cd\u09af\u09be\u0982\u0995\u09c7 \u099f\u09cd\u09b0\u09be\u09a8\u09cd\u09b8\u09ab\u09be\u09b0 \u09b0\u09bf\u0995\u09cb\u09df\u09c7\u09b8\u09cd\u099f \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7"
                        else
                            "\u09b6\u09bf\u0993\u09b0\u0995\u09cd\u09af\u09be\u09b6 \u0993\u09df\u09be\u09b2\u09c7\u099f\u09c7 \u099f\u09cd\u09b0\u09be\u09a8\u09cd\u09b8\u09ab\u09be\u09b0 \u09b0\u09bf\u0995\u09cb\u09df\u09c7\u09b8\u09cd\u099f \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7"
                    } else {
                        "\u099f\u09cd\u09b0\u09be\u09a8\u09cd\u09b8\u09ab\u09be\u09b0 \u09b9\u09df\u09a8\u09bf"
                    }
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
                }

                override fun onFailure(call: Call<SureCashTransferMoney>, t: Throwable) {
                    // A network failure is logged as well as toasted, unlike an error reply, which
                    // is only toasted.
                    Timber.e(t, "payment request")
                    Toast.makeText(activity, "\u099f\u09cd\u09b0\u09be\u09a8\u09cd\u09b8\u09ab\u09be\u09b0 \u09b9\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Dismisses the sheet, then shows the information screen built with 1.
     */
    override fun onItemClickError() {
        sheet.dismiss()
        activity.showFragment(
            ChangeMerchantsInformationFragment.DefaultInstance(1),
            ChangeMerchantsInformationFragment.getFragmentTag()
        )
    }
}
