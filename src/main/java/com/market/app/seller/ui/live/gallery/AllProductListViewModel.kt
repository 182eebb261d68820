/*
 * Loads the seller's products page by page and sends product selections for a live session. Both
 * use Retrofit callbacks, which arrive on the main thread, so they set LiveData values directly.
 * productsResult carries the pages, and loadingState carries the progress and errors of those
 * loads.
 */
package com.market.app.seller.ui.live.gallery

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.LiveInterface
import com.market.app.seller.api.model.live.product.ProductItem
import com.market.app.seller.api.model.live.product.ProductListRequest
import com.market.app.seller.api.model.live.selection.ProductSelectionRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import seller.app.shared.core.data.model.live.LiveActionResult
import seller.app.shared.core.utils.Resource

class AllProductListViewModel(private val context: Context) : ViewModel() {

    /** A page of products: isFirstPage marks the first page, which replaces the list; later pages add to it. */
    data class ProductsResult(val isFirstPage: Boolean, val data: List<ProductItem>)

    val productsResult = MutableLiveData<ProductsResult>()
    val loadingState = MutableLiveData<Resource>()

    /**
     * A getter, so each use creates the API interface anew from the client.
     */
    private val api get() = RetrofitClient.getInstance(context).create(LiveInterface::class.java)

    fun getAllProducts(request: ProductListRequest) {
        loadingState.value = Resource.Loading(true)
        api.getProducts(request).enqueue(object : Callback<List<ProductItem>> {
            override fun onResponse(call: Call<List<ProductItem>>, response: Response<List<ProductItem>>) {
                loadingState.value = Resource.Loading(false)
                val body = response.body()
                if (body == null) {
                    // An error status has no body, so loading ends and the response message is
                    // posted as the error.
                    loadingState.value = Resource.Error(response.message())
                    return
                }
                // Offset 0 marks a first page: a request with offset 0 replaces the list, and one
                // with offset 20 adds to it.
                productsResult.value = ProductsResult(request.offset == 0, body)
            }

            override fun onFailure(call: Call<List<ProductItem>>, t: Throwable) {
                loadingState.value = Resource.Loading(false)
                loadingState.value = Resource.Error(t.message)
            }
        })
    }

    /**
     * Each call returns its own LiveData, which gets one result: the server's, or a failed one
     * carrying the response or error message.
     */
    fun updateProductSelection(list: List<ProductSelectionRequest>): LiveData<LiveActionResult> {
        val result = MutableLiveData<LiveActionResult>()
        api.updateProductSelection(list).enqueue(object : Callback<LiveActionResult> {
            override fun onResponse(call: Call<LiveActionResult>, response: Response<LiveActionResult>) {
                result.value = response.body() ?: LiveActionResult(false, response.message())
            }

            override fun onFailure(call: Call<LiveActionResult>, t: Throwable) {
                result.value = LiveActionResult(false, t.message)
            }
        })
        return result
    }
}
