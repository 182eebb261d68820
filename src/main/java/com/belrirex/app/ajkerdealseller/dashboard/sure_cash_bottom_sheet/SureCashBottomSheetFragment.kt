/*
 * Shows a bottom sheet where a merchant picks a payout target, either a bank account or a wallet,
 * and passes that choice to an outside listener. onViewCreated binds the views and builds two
 * Retrofit interfaces. It then starts two asynchronous requests, for the profile and for the
 * payable amount, and only after that wires the click handlers. The responses fill mbankName,
 * mSureCashName and merchantPayableAmount, which the handlers read later. A tap made before a
 * response arrives therefore sees the initial empty strings or -1.
 */
package com.belrirex.app.ajkerdealseller.dashboard.sure_cash_bottom_sheet

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MerchantProfileInterface
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.PaymentInterface
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.MerchantProfileInformationPayloadModel
import com.belrirex.app.ajkerdealseller.apiclient.models.sure_cash.GetPayableAmount
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class SureCashBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmField
        val tag: String = SureCashBottomSheetFragment::class.java.name
        /**
         * The no-argument factory leaves merchantId at -1, and both requests in onViewCreated are
         * still sent with -1.
         */
        @JvmStatic
        fun newInstance(): SureCashBottomSheetFragment {
            return SureCashBottomSheetFragment()
        }
        /**
         * merchantId is kept in a plain field, not in the arguments Bundle. A fragment the system
         * rebuilds through the empty constructor starts again with -1.
         */
        @JvmStatic
        fun newInstance(merchantIdT: Int): SureCashBottomSheetFragment {
            val fragment = SureCashBottomSheetFragment()
            fragment.merchantId = merchantIdT
            return fragment
        }
    }

    private lateinit var sure_cash_bank_ly: LinearLayout
    private lateinit var sure_cash_wallet_ly2: LinearLayout
    /**
     * Selection state: 0 means a bank with a non-empty value, 1 means a wallet with a non-empty
     * value, and -1 means nothing usable is chosen. The transfer button does nothing while this is
     * -1.
     */
    private var m_sure_cash_Flag = -1
    private lateinit var sure_cash_bank_wallet_error_ly: LinearLayout
    private lateinit var sure_cash_bank_error_ly: LinearLayout
    private lateinit var sure_cash_error_ly: LinearLayout
    private lateinit var sure_cash_infor_error_ly: LinearLayout
    private lateinit var sure_cash_heading_title: TextView
    private lateinit var ic_checkbox_circle_fill_1: ImageView
    private lateinit var ic_checkbox_circle_fill_2: ImageView
    private lateinit var mtransfer_bt: Button
    private var mbankSelection = -1
    private var mbankName:String? = ""
    private var mSureCashName:String? = ""

    private var merchantId = -1
    /**
     * Stays -1 unless the payable-amount call succeeds with message code 200. In that case -1 is
     * what the listener receives.
     */
    private var merchantPayableAmount=-1

    //Interface
    private lateinit var mMerchantProfileInterface: MerchantProfileInterface
    private lateinit var paymentInterfaceGetPayableAmount: PaymentInterface
    private lateinit var retrofit: Retrofit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_sure_cash_bottom_sheet2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sure_cash_bank_ly = view.findViewById(R.id.sure_cash_bank_ly)
        sure_cash_wallet_ly2 = view.findViewById(R.id.sure_cash_wallet_ly2)
        sure_cash_bank_wallet_error_ly = view.findViewById(R.id.sure_cash_bank_wallet_error_ly)
        sure_cash_bank_error_ly = view.findViewById(R.id.sure_cash_bank_error_ly)
        sure_cash_error_ly = view.findViewById(R.id.sure_cash_error_ly)
        sure_cash_infor_error_ly = view.findViewById(R.id.sure_cash_infor_error_ly)
        sure_cash_heading_title = view.findViewById(R.id.sure_cash_heading_title)
        ic_checkbox_circle_fill_1 = view.findViewById(R.id.ic_checkbox_circle_fill_1)
        ic_checkbox_circle_fill_2 = view.findViewById(R.id.ic_checkbox_circle_fill_2)
        mtransfer_bt = view.findViewById(R.id.transfer_bt)

        sure_cash_heading_title.setText(R.string.sure_cash_heading)

        retrofit = RetrofitClient.getInstance(activity)
        mMerchantProfileInterface = retrofit.create(MerchantProfileInterface::class.java)
        paymentInterfaceGetPayableAmount = retrofit.create(PaymentInterface::class.java)

        // Both calls are enqueued and return at once, and their responses may arrive in either
        // order. Neither response touches the views; each only stores values for later clicks.
        firstLoadProfileInformation(merchantId)
        getPayableAmount(merchantId)

        clickEvent()
    }

    fun clickEvent(){

        // Picking the bank shows the first check icon and hides the wallet error, then sets the
        // flag from whether a bank value has been loaded. For example, if the profile response has
        // not arrived yet, mbankName is still "", so the flag becomes -1 and the bank error shows.
        sure_cash_bank_ly.setOnClickListener {
            ic_checkbox_circle_fill_1.setVisibility(View.VISIBLE)
            ic_checkbox_circle_fill_2.setVisibility(View.GONE)

            sure_cash_error_ly.setVisibility(View.GONE)

            if (!TextUtils.isEmpty(mbankName) && mbankName != null){
                m_sure_cash_Flag = 0
                sure_cash_bank_wallet_error_ly.setVisibility(View.GONE)
            } else {
                m_sure_cash_Flag = -1
                sure_cash_bank_wallet_error_ly.setVisibility(View.VISIBLE)
            }

            // The tapped option gets sure_cash_bank_sure_bg2 and the other one gets
            // sure_cash_bank_sure_bg, so exactly one option looks selected.
            sure_cash_bank_ly.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.sure_cash_bank_sure_bg2))
            sure_cash_wallet_ly2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.sure_cash_bank_sure_bg))
        }

        sure_cash_wallet_ly2.setOnClickListener {
            ic_checkbox_circle_fill_2.setVisibility(View.VISIBLE)
            ic_checkbox_circle_fill_1.setVisibility(View.GONE)

            sure_cash_bank_wallet_error_ly.setVisibility(View.GONE)

            // Mirrors the bank branch. A non-empty wallet number gives flag 1; an empty or null
            // one gives -1 with the wallet error shown.
            if (!TextUtils.isEmpty(mSureCashName) && mSureCashName != null){
                m_sure_cash_Flag = 1
                sure_cash_error_ly.setVisibility(View.GONE)
            } else {
                m_sure_cash_Flag = -1
                sure_cash_error_ly.setVisibility(View.VISIBLE)
            }

            sure_cash_wallet_ly2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.sure_cash_bank_sure_bg2))
            sure_cash_bank_ly.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.sure_cash_bank_sure_bg))
        }

        mtransfer_bt.setOnClickListener {
            // The listener receives the flag as it was set by the last option tap, together with
            // whatever amount is stored at that moment, which may still be -1.
            if (m_sure_cash_Flag != -1){
                if (mListener != null){
                    mListener!!.onItemClick(m_sure_cash_Flag, merchantPayableAmount)
                }
            }
        }

        // Both error areas forward to the same onItemClickError callback, so the listener cannot
        // tell which one was tapped.
        sure_cash_bank_error_ly.setOnClickListener {
            if (mListener != null){
                mListener!!.onItemClickError()
            }
        }

        sure_cash_infor_error_ly.setOnClickListener {
            if (mListener != null){
                mListener!!.onItemClickError()
            }
        }
    }

    private fun getPayableAmount(merchantId: Int) {
        paymentInterfaceGetPayableAmount.getGetPayableAmount(merchantId).enqueue(object : Callback<GetPayableAmount?> {
                override fun onResponse(
                    call: Call<GetPayableAmount?>,
                    response: Response<GetPayableAmount?>
                ) {
                    // A non-2xx response, a null body, or a message code other than 200 all leave
                    // merchantPayableAmount unchanged.
                    if(response.isSuccessful && response.body() != null){
                        val response = response.body()
                        if(response!!.getMessageCode() == 200){
                            this@SureCashBottomSheetFragment.merchantPayableAmount = response.getData().getPayableAmount()
                        }
                    }
                }

                // Network failures are dropped silently, so the amount stays at its earlier value.
                override fun onFailure(call: Call<GetPayableAmount?>, t: Throwable) {
                }
            })
    }

    private fun firstLoadProfileInformation(merchantId: Int) {
        this.mMerchantProfileInterface.getMerchantProfileInformation(
            merchantId
        )
            .enqueue(object : Callback<MerchantProfileInformationPayloadModel?> {
                override fun onResponse(
                    call: Call<MerchantProfileInformationPayloadModel?>,
                    response: Response<MerchantProfileInformationPayloadModel?>
                ) {
                    // Each field is copied only when the matching getter returns non-null;
                    // otherwise the field keeps "". The bank field is filled only when
                    // getmBankName is non-null, and the value stored is what getmAccountNumber
                    // returns.
                    if (response.body() != null) {
                        Log.d("merchantProfile", "onResponse: " + response.body())
                        if (response.body()!!.getSureCahAccountNumber() != null) {
                            mSureCashName = response.body()!!.getSureCahAccountNumber()
                        }
                        if (response.body()!!.getmBankName() != null) {
                            mbankName = response.body()!!.getmAccountNumber()
                        }
                    }
                }

                override fun onFailure(call: Call<MerchantProfileInformationPayloadModel?>, t: Throwable) {
                }
            })
    }

    /**
     * Sets mbankSelection to 1 when bankName exactly matches one of the listed spellings, compared
     * case-sensitively. Any other value, including null, gives 0.
     */
    fun bank_selection(bankName:String?){

        when(bankName){

            "bank Asia", "Bank asia", "dutch-bangla", "one Bank", "commercial bank", "bank" , "Commercial bank" , "one" , "dutch-bangla bank" , "commercial" , "Bank Asia", "dutch-Bangla bank", "Dutch Bangla Bank", "Commercial Bank", "One Bank", "Dutch-Bangla Bank", "Dutch bangla bank", "Dutch-bangla bank", "commercial Bank", "dutch Bangla bank", "one bank", "bank asia", "dutch bangla bank", "dutch bangla" -> mbankSelection = 1
            else -> mbankSelection = 0

        }
        Log.e("mbankSelection","mbankSelection"+mbankSelection)

    }

    /**
     * Stays null until setOnSureCashItemClickListener is called. Until then, taps on transfer and
     * on the error areas have no effect.
     */
    private var mListener: SureCashItemClickListener? = null

    fun setOnSureCashItemClickListener(listener: SureCashItemClickListener){
        mListener = listener
    }

    interface SureCashItemClickListener {
        /**
         * Called only with a flag of 0 or 1. The amount comes from the server and is -1 when it
         * was never loaded.
         */
        fun onItemClick(m_sure_cash_Flag:Int, merchantPayableAmount: Int)
        fun onItemClickError()
    }

}
