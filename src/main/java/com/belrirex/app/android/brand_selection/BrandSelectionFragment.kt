/*
 * Shows a bottom sheet where the user picks a brand from a server list that loads in pages of 20
 * and can be filtered by a search box. onCreateDialog builds the sheet and calls initView.
 * initView creates the Retrofit interface, asks for the first page, wires the search watcher and
 * sets up the list, whose scroll listener asks for later pages. loadBrand writes each response
 * into brandList, which the adapter shares: a request at index 0 replaces the list and a later
 * index appends to it. shouldLoadMore and loadedData keep more than one scroll-triggered page
 * request from running at a time.
 */
package com.belrirex.app.android.brand_selection

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.BrandInterface
import com.belrirex.app.ajkerdealseller.apiclient.models.brand.BrandModel
import com.belrirex.app.ajkerdealseller.apiclient.models.brand.BrandRequest
import com.belrirex.app.ajkerdealseller.apiclient.models.brand.ResponseGenericModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class BrandSelectionFragment : BottomSheetDialogFragment() {

    private lateinit var mContext: Context
    /**
     * Set in onCreateDialog once the content view has a parent, and null before that.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private lateinit var rvSelectDistrict: RecyclerView
    private lateinit var brandSelectionAdapter: BrandSelectionAdapter
    private val brandList: MutableList<BrandModel> = ArrayList()
    private lateinit var etDistrictSearch: AutoCompleteTextView
    private lateinit var distCross: ImageView
    private lateinit var mBrandInterface: BrandInterface//for brand
    private lateinit var linearLayoutManager:LinearLayoutManager

    /**
     * The scroll listener clears this before it asks for a page, and only a non-empty response
     * sets it again. After a failure or an empty later page it stays false, so scrolling asks for
     * nothing more.
     */
    private var shouldLoadMore = true
    private var layoutPosition: Int = 0
    /**
     * Number of rows now in brandList. It is both the next page's start index and the scroll
     * threshold.
     */
    private var loadedData: Int = 0

    var onBrandSelected: ((selectedBrand: BrandModel) -> Unit)? = null

    private var mOnBrandSelectedListener: OnBrandSelectedListener? = null

    var workRunnable: Runnable? = null
    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment. Search
     * requests are posted through it to delay them.
     */
    val handler = Handler()

    private var progressBar: ProgressBar? = null

    interface OnBrandSelectedListener {
        fun onBrandSelected(brand: BrandModel)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.fragment_brand_selection, null)
        initView(contentView)
        dialog.setContentView(contentView)
        // The sheet's container is only the parent after setContentView, so this has to come after
        // that call.
        bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        val extraSpace = contentView.findViewById<View>(R.id.extraSpace)
        // Makes the content at least one screen tall, so the expanded sheet fills the screen even
        // when the list is short.
        extraSpace.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        return dialog
    }

    private fun initView(contentView: View) {
        rvSelectDistrict = contentView.findViewById(R.id.rvSelectDistrict)
        distCross = contentView.findViewById(R.id.distCross)
        etDistrictSearch = contentView.findViewById(R.id.etDistrictSearch)
        progressBar = contentView.findViewById(R.id.progressBar)

        mBrandInterface = RetrofitClient.getInstance(context, RetrofitClient.BELRIREX_API).create<BrandInterface>(
            BrandInterface::class.java
        )
        // The call is asynchronous, and Retrofit runs its callback on the main thread after
        // initView returns. By then the adapter assigned below already exists.
        loadBrand(loadedData, 20)

        searchTextListener()

        brandSelectionAdapter = BrandSelectionAdapter(brandList)//call constructor and place data in it for adapter
        //vertical alignment for recycler view data
        linearLayoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)

        rvSelectDistrict.setHasFixedSize(true)
        rvSelectDistrict.layoutManager = linearLayoutManager

        rvSelectDistrict.addItemDecoration(
            DividerItemDecoration(
                mContext,
                DividerItemDecoration.VERTICAL
            )
        )
        rvSelectDistrict.adapter = brandSelectionAdapter

        // The chosen model goes to both the lambda and the listener. The sheet is not dismissed
        // here.
        brandSelectionAdapter.onItemClicked = { _, model ->
            hideSoftKeyBoard()
        onBrandSelected?.invoke(model)
            mOnBrandSelectedListener?.onBrandSelected(model)
        }

        distCross.setOnClickListener { //close the bottomsheet
            hideSoftKeyBoard()
            dismiss()
        }
        //rv scrolling
        rvSelectDistrict.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // Only downward scrolls are checked, so scrolling up never starts a page
                    // request.
                    layoutPosition = linearLayoutManager.findLastVisibleItemPosition()
                    Log.d(
                        "BrandLazyLoad", ("API called " + layoutPosition
                                + " " + shouldLoadMore) + " " + loadedData
                    )

                    // Example: with 20 rows loaded, the next page is requested once the last
                    // visible position reaches 16. It starts at index 20 and uses the current
                    // search text, so later pages keep the same filter.
                    if (shouldLoadMore && layoutPosition >= loadedData - 4) {
                        shouldLoadMore = false
                        loadBrand(loadedData, 20, etDistrictSearch.text.toString())
                    }
                }
            }
        })
    }

    //load data by lazy load
    fun loadBrand(index: Int, count: Int, searchKey: String = "") {
        progressBar?.visibility = View.VISIBLE

        mBrandInterface.getBrandListWithSearch(BrandRequest(searchKey, index, count))
            .enqueue(object : Callback<ResponseGenericModel<List<BrandModel>>> {
                override fun onFailure(
                    call: Call<ResponseGenericModel<List<BrandModel>>>,
                    t: Throwable
                ) {
                    Timber.d("fetchTopBrand onFailure: %s", t.message)
                    progressBar?.visibility = View.GONE
                }

                override fun onResponse(
                    call: Call<ResponseGenericModel<List<BrandModel>>>,
                    response: Response<ResponseGenericModel<List<BrandModel>>>
                ) {
                    Timber.d("fetchTopBrand onResponse: %d %s", response.code(), response.message())
                    progressBar?.visibility = View.GONE
                    // isAdded drops responses that arrive after the fragment has been detached.
                    if (response.isSuccessful && response.body() != null && isAdded) {
                        val data = response.body()!!.data
                        if (data.isNotEmpty()) {
                            // Index 0 comes from the first load or a new search, so it replaces
                            // the old rows instead of adding to them.
                            if (index == 0) {
                                brandList.clear()
                                brandList.addAll(data)
                                brandSelectionAdapter.notifyDataSetChanged()
                            } else {
                                // The old size marks where the new rows are inserted, so only the
                                // added rows are bound.
                                val previous = brandList.size
                                brandList.addAll(data)
                                brandSelectionAdapter.notifyItemRangeInserted(previous, data.size)
                            }
                            loadedData = brandList.size
                            // Example: index 20 returns 20 rows, so loadedData becomes 40 and 20
                            // <= 40 turns paging back on.
                            shouldLoadMore = index <= loadedData
                        } else if (index == 0) {
                            brandList.clear()
                            loadedData = 0
                            brandSelectionAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    private fun searchTextListener() {

        etDistrictSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Each edit cancels the pending search and schedules a new one. The request only
                // goes out after 500 ms with no typing, and it restarts from index 0 with the
                // final text.
                handler.removeCallbacks(workRunnable)
                workRunnable = object : Runnable {
                    override fun run() {

                        loadBrand(0, 20, s.toString())
                    }
                }
                //interval for search response from api

                handler.postDelayed(workRunnable, 500)
            }
        })
    }

    private fun hideSoftKeyBoard() {
        // A missing activity or focused view throws here. The exception is caught and printed, so
        // the click handlers still dismiss or deliver the selection.
        try {
            val inputMethodManager =
                activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                activity!!.currentFocus!!.windowToken, 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setOnBrandSelectedListerner(listener: OnBrandSelectedListener) {
        mOnBrandSelectedListener = listener
    }

    companion object {
        /**
         * JvmField exposes this to Java as a plain static field. It holds the class name, for use
         * as a fragment tag.
         */
        @JvmField
        val tag: String = BrandSelectionFragment::class.java.name
        /**
         * @return A new instance of fragment BrandSelectionFragment.
         */
        @JvmStatic
        fun newInstance(): BrandSelectionFragment {
            return BrandSelectionFragment()
        }
    }
}
