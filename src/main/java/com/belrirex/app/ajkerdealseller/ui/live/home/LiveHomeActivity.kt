/*
 * Opens the seller's live selling screen. It asks the server for the merchant's current live
 * session, then fills a tabbed pager with three pages (orders, deals, products), and each page
 * receives that session's liveId. The pager is built only after the request ends, in either
 * callback, so the tabs stay empty until then. A missing session or a failed request gives liveId
 * 0, which the pages receive like any other id.
 */
package com.belrirex.app.ajkerdealseller.ui.live.home

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.api.models.live.LiveSession
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.LiveInterface
import com.belrirex.app.ajkerdealseller.ui.live.deal_management.LiveDealManagementFragment
import com.belrirex.app.ajkerdealseller.ui.live.live_order_list.LiveOrderListFragment
import com.belrirex.app.ajkerdealseller.ui.live.product_gallery.AllProductListFragment
import com.google.android.material.tabs.TabLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import seller.app.shared.core.utils.SessionManager

/** Live selling home: the seller's live session with its orders, deals and product gallery. */
class LiveHomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_home)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow just finishes the activity.
        toolbar.setNavigationOnClickListener { finish() }

        val merchantId = SessionManager(this).getMerchantId()
        // The merchant id comes from the stored session. The request runs asynchronously, and its
        // callbacks return on the main thread, where the pager can be built.
        RetrofitClient.getInstance(this).create(LiveInterface::class.java).getLiveSession(merchantId)
            .enqueue(object : Callback<LiveSession> {
                override fun onResponse(call: Call<LiveSession>, response: Response<LiveSession>) {
                    // An error response has no body, so it also falls back to liveId 0.
                    showScreens(response.body()?.liveId ?: 0)
                }

                override fun onFailure(call: Call<LiveSession>, t: Throwable) {
                    Toast.makeText(applicationContext, "Check Internet Connection", Toast.LENGTH_SHORT).show()
                    showScreens(0)
                }
            })
    }

    private fun showScreens(liveId: Int) {
        // The reply can arrive after the activity began finishing or saved its state, and then no
        // pages are built.
        if (isFinishing || supportFragmentManager.isStateSaved) return
        val pager = findViewById<ViewPager>(R.id.livePager)
        pager.adapter = LivePagerAdapter(supportFragmentManager, liveId)
        findViewById<TabLayout>(R.id.liveTabs).setupWithViewPager(pager)
    }

    private class LivePagerAdapter(fm: FragmentManager, private val liveId: Int) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val titles = arrayOf("লাইভ অর্ডার", "ডিল", "প্রোডাক্ট")

        override fun getCount() = titles.size

        override fun getPageTitle(position: Int) = titles[position]

        /**
         * Position 0 gives the orders page, 1 the deals page, and any other position the products
         * page.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = when (position) {
                0 -> LiveOrderListFragment()
                1 -> LiveDealManagementFragment()
                else -> AllProductListFragment()
            }
            // Every page gets the same liveId under the key "liveId", even when it is 0.
            fragment.arguments = Bundle().apply { putInt("liveId", liveId) }
            return fragment
        }
    }
}
