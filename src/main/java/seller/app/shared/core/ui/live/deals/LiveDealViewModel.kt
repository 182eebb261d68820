/*
 * Loads pages of the seller's deals and adds a deal to a live session through the LiveInterface
 * Retrofit API. loadDealList reports loading and errors through viewState and each successful page
 * through pagingState; addDeal returns a new LiveData per call that gets that call's outcome. The
 * enqueue callbacks set values directly, which relies on Retrofit delivering them on the main
 * thread on Android.
 */
package seller.app.shared.core.ui.live.deals

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.LiveInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import seller.app.shared.core.data.model.deal.DealItem
import seller.app.shared.core.data.model.deal.DealListResponse
import seller.app.shared.core.data.model.deal.DealRequestParams
import seller.app.shared.core.data.model.live.LiveActionResult
import seller.app.shared.core.data.model.live.request.DealRequestBody
import seller.app.shared.core.utils.Resource

class LiveDealViewModel(private val context: Context) : ViewModel() {

    /** One page of deals: the first page (index 0) replaces the list. */
    data class PagingState(val isRefresh: Boolean, val items: List<DealItem>, val total: Int)

    val pagingState = MutableLiveData<PagingState>()
    val viewState = MutableLiveData<Resource>()

    /**
     * A getter, so each use builds the interface again from RetrofitClient.getInstance(context).
     */
    private val api get() = RetrofitClient.getInstance(context).create(LiveInterface::class.java)

    fun loadDealList(params: DealRequestParams) {
        /**
         * Read before the request so the page is tagged with the index that was asked for.
         */
        val index = params.index
        viewState.value = Resource.Loading(true)
        api.getDealList(params.copy()).enqueue(object : Callback<DealListResponse> {
            override fun onResponse(call: Call<DealListResponse>, response: Response<DealListResponse>) {
                // Cleared before the body check so loading ends on both the success and the error
                // path.
                viewState.value = Resource.Loading(false)
                val body = response.body()
                // Retrofit gives a null body for non-2xx responses, which are reported with the
                // HTTP status message.
                if (body == null) {
                    viewState.value = Resource.Error(response.message())
                    return
                }
                // Index 0 gives isRefresh true, so the observer replaces its list; any other
                // index, such as 20, gives false.
                pagingState.value = PagingState(index == 0, body.items, body.total)
            }

            override fun onFailure(call: Call<DealListResponse>, t: Throwable) {
                viewState.value = Resource.Loading(false)
                viewState.value = Resource.Error(t.message)
            }
        })
    }

    fun addDeal(body: DealRequestBody): LiveData<LiveActionResult> {
        val result = MutableLiveData<LiveActionResult>()
        api.addDeal(body).enqueue(object : Callback<LiveActionResult> {
            override fun onResponse(call: Call<LiveActionResult>, response: Response<LiveActionResult>) {
                // A missing body becomes a failed result carrying the status message, so observers
                // get a value once any response arrives.
                result.value = response.body() ?: LiveActionResult(false, response.message())
            }

            override fun onFailure(call: Call<LiveActionResult>, t: Throwable) {
                // Network failures go to the shared viewState.
                viewState.value = Resource.Error(t.message)
            }
        })
        return result
    }
}
