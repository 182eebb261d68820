/*
 * Shows the orders of one live session in a vertical list. onCreateView inflates the layout and
 * keeps its binding, and onViewCreated reads the "liveId" argument, attaches the adapter, then
 * fetches the orders through the view model's repository on the IO dispatcher. The result reaches
 * the screen through a local LiveData observed with the view's lifecycle.
 */
package com.belrirex.app.ajkerdealseller.ui.live.live_order_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.api.models.live.LiveOrderData
import com.belrirex.app.ajkerdealseller.databinding.FragmentLiveOrderListBinding
import com.belrirex.app.ajkerdealseller.utils.ViewState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class LiveOrderListFragment : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, since onDestroyView clears it.
     */
    private var binding: FragmentLiveOrderListBinding? = null
    /**
     * Stays 0 when the arguments or the "liveId" key are missing.
     */
    private var liveId: Int = 0
    private val viewModel: LiveOrderListViewModel by inject()
    private lateinit var dataAdapter: LiveOrderAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLiveOrderListBinding.bind(
            inflater.inflate(
                R.layout.fragment_live_order_list,
                container,
                false
            )
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        liveId = arguments?.getInt("liveId", 0) ?: 0
        dataAdapter = LiveOrderAdapter()
        binding?.recyclerView!!.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = dataAdapter
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )

        }
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = dataAdapter

            // Show progress, then load the live's orders in the background
            viewModel.viewState.value = ViewState.ProgressState(true)
            // A new LiveData is created on each onViewCreated, so every view creation starts its
            // own fetch and observation.
            val responseData = MutableLiveData<List<LiveOrderData>>()
            // The coroutine belongs to viewModelScope, so the fetch keeps running if the view is
            // destroyed and ends only with the ViewModel.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val response = viewModel.repository.fetchLiveOrderList(liveId)
                // postValue is used because this runs on an IO thread, where setValue is not
                // allowed.
                viewModel.viewState.postValue(ViewState.ProgressState(false))
                responseData.postValue(response)
            }
            // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed.
            responseData.observe(viewLifecycleOwner, LiveOrderObserver(this@LiveOrderListFragment))
        }
    }

    companion object {
        /**
         * Holds the fully qualified class name of this fragment.
         */
        val TAG: String = LiveOrderListFragment::class.java.name
    }

}
