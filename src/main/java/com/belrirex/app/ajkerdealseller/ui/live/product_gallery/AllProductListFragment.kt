/*
 * Shows the seller's products in a four-column grid and loads them in pages of 20. When the
 * arguments carry a positive liveId, it also lets the user pick products and send them for that
 * live. onViewCreated reads liveId, attaches the adapter and subscribes to the view model's
 * productsResult and loadingState. It then requests the first page at offset 0 and installs the
 * toggle, upload and scroll listeners. The isLoadingMore flag is shared between the scroll
 * listener and the result observer, and selection is kept in the adapter's selected map keyed by
 * adapter position.
 */
package com.belrirex.app.ajkerdealseller.ui.live.product_gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.market.app.seller.api.model.live.product.ProductItem
import com.market.app.seller.api.model.live.product.ProductListRequest
import com.market.app.seller.api.model.live.selection.ProductSelectionRequest
import com.market.app.seller.databinding.FragmentAllProductListBinding
import com.market.app.seller.ui.live.gallery.AllProductListViewModel
import com.market.app.seller.ui.live.gallery.ProductGalleryAdapter
import com.market.app.seller.ui.live.gallery.ProductSelectionObserver
import seller.app.shared.core.utils.Resource
import seller.app.shared.core.utils.SessionManager
import common.extension.android.context.toast
import org.koin.android.ext.android.inject

class AllProductListFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the nullable binding getter makes late
     * callbacks do nothing instead of crashing.
     */
    private var _binding: FragmentAllProductListBinding? = null
    private val binding get() = _binding

    lateinit var sessionManager: SessionManager

    private val viewModel: AllProductListViewModel by inject()
    private val adapter = ProductGalleryAdapter()
    /**
     * Stops the scroll listener from requesting another page until a result arrives, and stays set
     * after an empty page so paging ends.
     */
    private var isLoadingMore = false

    /**
     * How many items before the end the next page is requested.
     */
    private val prefetchThreshold = 5
    /**
     * Zero or less means browse-only: taps do not select and the upload button is hidden.
     */
    var liveId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAllProductListBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        // Dropped so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sessionManager = SessionManager(requireContext())

        // get liveId from arguments
        liveId = arguments?.getInt("liveId",0) ?: 0

        binding?.recyclerview?.apply {
            setHasFixedSize(true)
            layoutManager = androidx.recyclerview.widget.GridLayoutManager(requireContext(), 4, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        }
        binding?.recyclerview?.adapter = adapter

        // observers
        viewModel.productsResult.observe(viewLifecycleOwner) { res ->
            isLoadingMore = false
            if (res.isFirstPage) {
                // A first-page result replaces the whole list instead of appending.
                adapter.items.clear()
                adapter.items.addAll(res.data)
                adapter.notifyDataSetChanged()

                // Empty view check
                if (res.data.isEmpty()) {
                    binding?.emptyView?.isVisible = true
                } else {
                    binding?.emptyView?.isVisible = false
                }

            } else {
                // load more success
                res.data.let {
                    adapter.items.addAll(it)
                    // The start index is the old size: with 20 items shown and a 20-item page
                    // added, size becomes 40 and positions 20 to 39 are inserted.
                    adapter.notifyItemRangeInserted(adapter.items.size - it.size, it.size)

                    // If no more items -> stop pagination
                    if (it.isEmpty()) {
                        // The flag was cleared at the top of this observer, so it is set again
                        // here; the scroll check then stays false for good.
                        isLoadingMore = true
                    }
                }
            }
        }

        loadProducts(0)

        // adapter callbacks: selection logic
        adapter.onProductToggle = { product, position ->
            if (liveId > 0) { // If can select
                // Toggle selection in adapter
                if (adapter.selected.get(position, false)) {
                    adapter.selected.delete(position)
                } else {
                    // Products already added cannot be selected, but a selected one can still be
                    // cleared by the branch above.
                    if (!product.isAdded) {
                        adapter.selected.put(position, true)
                    }
                }
                adapter.notifyItemChanged(position)
            }
        }

        if (liveId > 0) {
            binding?.uploadBtn?.isVisible = true
        } else {
            binding?.uploadBtn?.isVisible = false
        }

        binding?.uploadBtn?.setOnClickListener {
            // Positions are read from the adapter before the selection is cleared below.
            val selectedItems = getSelectedItems(adapter)
            if (selectedItems.isEmpty()) {
                // Shown when nothing is selected; no request is sent in that case.
                context?.toast("\u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8")
            } else {
                binding?.progressBar1?.isVisible = true
                // Handle upload logic
                val list = ArrayList<ProductSelectionRequest>()
                selectedItems.forEach {
                    list.add(ProductSelectionRequest(liveId, it.productId))
                }
                // clear selection
                adapter.selected.clear()
                // Full refresh so every cell redraws without its selection mark while the request
                // runs.
                adapter.notifyDataSetChanged()
                // The returned LiveData is handled by ProductSelectionObserver, which is given
                // this fragment.
                viewModel.updateProductSelection(list).observe(viewLifecycleOwner, ProductSelectionObserver(this))
            }
        }

        // pagination
        binding?.recyclerview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward scrolls and dy of zero cannot reach the end of the list, so they are
                // skipped.
                if (dy <= 0) return

                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val totalItem = recyclerView.layoutManager?.itemCount ?: 0
                val lastVisible = layoutManager.findLastVisibleItemPosition()

                // Example: with 20 items loaded and last visible position 15, 20 <= 15 + 5 holds,
                // so the next page is requested at offset 20, the current count.
                if (!isLoadingMore && totalItem <= lastVisible + prefetchThreshold) {
                    isLoadingMore = true
                    loadProducts(totalItem)
                }
            }
        })

        viewModel.loadingState.observe(viewLifecycleOwner){
            when(it){
                is Resource.Error -> {
                    context?.toast(it.message)
                }
                is Resource.Loading -> {
                    // Controls progressBar for page loads, separate from progressBar1 shown on
                    // upload.
                    if (it.isLoading) {
                        binding?.progressBar?.visibility = View.VISIBLE
                    } else {
                        binding?.progressBar?.visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * Returns nothing; the page arrives later through productsResult, where an offset of 0 is
     * expected to come back as a first page.
     */
    private fun loadProducts(offset: Int) {
        val sellerId = sessionManager.sellerId
        // offset, page size, seller
        val req = ProductListRequest(offset, 20, sellerId)
        viewModel.getAllProducts(req)
    }

    private fun getSelectedItems(adapter: ProductGalleryAdapter): List<ProductItem> {
        // Each key in selected is an adapter position looked up in adapter.items, so this relies
        // on positions still matching the list.
        val items = ArrayList<ProductItem>(adapter.selected.size())
        for (i in 0 until adapter.selected.size()) {
            items.add(adapter.items[adapter.selected.keyAt(i)])
        }
        return items
    }

}
