/*
 * Shows a paged, swipe-refreshable list of a merchant's deals and lets each row add its deal to a
 * live session identified by the liveId argument. One shared DealRequestParams object carries the
 * filters and the page offset into every LiveDealViewModel.loadDealList call, whether the call
 * comes from the first load, a scroll near the end, or a pull to refresh. Results come back
 * through pagingState, which either replaces the list or appends to it, while viewState drives the
 * progress bar and error toasts. The isLoading and totalCount fields are shared between the scroll
 * listener and the paging observer to keep requests from overlapping or running past the end.
 */
package com.belrirex.app.ajkerdealseller.ui.live.deal_management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.extension.android.context.toast
import org.koin.android.ext.android.inject
import seller.app.shared.core.data.model.deal.DealRequestParams
import seller.app.shared.core.data.model.live.request.DealRequestBody
import seller.app.shared.core.databinding.FragmentLiveDealManagementBinding
import seller.app.shared.core.ui.live.deals.DealAdapter
import seller.app.shared.core.ui.live.deals.DealListObserver
import seller.app.shared.core.ui.live.deals.LiveDealViewModel
import seller.app.shared.core.utils.Resource
import seller.app.shared.core.utils.SessionManager
import seller.app.shared.core.utils.formatCount

class LiveDealManagementFragment : Fragment() {

    /**
     * Nullable because it is cleared in onDestroyView, which keeps the fragment from holding the
     * view hierarchy after it is gone; later accesses go through safe calls.
     */
    private var binding: FragmentLiveDealManagementBinding? = null
    private lateinit var sessionManager: SessionManager


    private val viewModel: LiveDealViewModel by inject()
    /**
     * Set when the scroll listener requests a page and cleared by the next pagingState emission,
     * so only one page request is in flight at a time.
     */
    private var isLoading = false
    /**
     * Server-reported total, updated only on refresh results; scrolling stops requesting pages
     * once the adapter holds this many items.
     */
    private var totalCount = 0
    private var liveId = 0
    private var adapter: DealAdapter = DealAdapter()
    private val prefetchThreshold = 5
    /**
     * Reused across all requests, so a changed index stays in effect for later calls until it is
     * set again.
     */
    private var requestParams = DealRequestParams()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        //initializes layout state
        binding = FragmentLiveDealManagementBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = SessionManager(requireContext())
        requestParams.merchantId = sessionManager.getMerchantId()
        requestParams.status = "1"
        requestParams.order = "DESC"
        requestParams.tab = "deal"
        // With no arguments the live id falls back to 0.
        liveId = arguments?.getInt("liveId", 0) ?: 0

        //sets the adapter item callback
        adapter.onAddClick = {

            viewModel.addDeal(DealRequestBody(
                it.dealId,
                liveId,
                sessionManager.getMerchantId()
            )).observe(viewLifecycleOwner, DealListObserver(this))
        }


        //loads the first page
        viewModel.loadDealList(requestParams)

        //initializes recycler view
        binding?.recyclerView?.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@LiveDealManagementFragment.adapter
        }


        //data loading status
        viewModel.pagingState.observe(viewLifecycleOwner, Observer {
            // Any result clears the loading flag, which reopens scroll-triggered paging.
            isLoading = false

            //hides refresh circle
            binding?.swipeRefreshLayout?.run {
                if (isRefreshing) isRefreshing = false
            }

            //handles pagination data
            when {

                //case for refreshing
                it.isRefresh -> {
                    // A refresh replaces the whole list rather than merging, so the first-page
                    // results and the count stay consistent.
                    adapter.dataList.clear()
                    adapter.dataList.addAll(it.items)
                    adapter.notifyDataSetChanged()
                    totalCount = it.total
                    binding?.count?.text = formatCount(totalCount)

                    //determines empty view status according to data size
                    if (it.items.isEmpty()) {
                        binding?.emptyView?.visibility = View.VISIBLE
                    } else {
                        binding?.emptyView?.visibility = View.GONE
                    }
                }

                //case for paginating
                else -> {

                    // Appends only the new range; for example, with 20 items held and 10 received,
                    // notifyItemRangeInserted(20, 10) animates positions 20 to 29.
                    val positionStart = adapter.dataList.size
                    val insertedCount = it.items.size
                    adapter.dataList.addAll(it.items)
                    adapter.notifyItemRangeInserted(positionStart, insertedCount)
                }

            }
        })


        //scroll listener for onScrollEnd loading deals
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Only downward scrolls can trigger a load; upward scrolls and layout passes with
                // dy of 0 are ignored.
                if (dy > 0) {

                    //reads item count and last visible position to load more items
                    val totalItemCount =
                        (recyclerView.layoutManager as LinearLayoutManager).itemCount
                    val lastVisibleItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                    //requests data if scroll reaches the last five items of current list
                    if (!isLoading && totalItemCount <= (lastVisibleItem + prefetchThreshold) && totalItemCount < totalCount) {
                        isLoading = true

                        // The offset equals the number of items already loaded, so the next page
                        // begins right after the last loaded row.
                        requestParams.index = totalItemCount
                        viewModel.loadDealList(requestParams)
                    }
                }
            }
        })

        //handles refreshing current list
        binding?.swipeRefreshLayout?.run {
            setOnRefreshListener {
                // Resets the offset to the start, and since requestParams is shared, later scroll
                // loads continue from the offsets computed after this reload.
                requestParams.index = initialPage
                viewModel.loadDealList(requestParams)
            }
        }

        //observes loading and error status
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            when (it) {

                //showing error
                is Resource.Error -> {
                    // The toast is shown only while the fragment is attached to a context.
                    context?.run {
                        toast(it.message)
                    }
                }

                //shows loading view to the user
                is Resource.Loading -> {
                    // A single Loading state carries both start and end, toggling the progress bar
                    // either way.
                    if (it.isLoading) {

                        binding?.progressBar?.visibility = View.VISIBLE
                    } else {
                        binding?.progressBar?.visibility = View.GONE
                    }
                }
            }
        })
    }

    companion object {
        internal const val initialPage = 0
        val tag: String = LiveDealManagementFragment::class.java.name
    }


}
