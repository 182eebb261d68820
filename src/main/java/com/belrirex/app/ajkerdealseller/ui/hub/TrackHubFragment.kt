/*
 * Shows the seller's location held in the shared view model, and asks the activity to fetch one
 * when none is held yet. onCreate reads hubView from the arguments, and onCreateView installs the
 * fragment's toolbar and finds the text views. onViewCreated then observes locationData, so every
 * new fix redraws the coordinates.
 */
package com.belrirex.app.ajkerdealseller.ui.hub

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity
import com.belrirex.app.ajkerdealseller.ui.home.MerchantViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

/**
 * Track hub (hubView = true) and track collector: shows the seller's current location, the one
 * MainActivity.fetchCurrentLocation obtains into MerchantViewModel.locationData.
 */
class TrackHubFragment : Fragment() {

    /**
     * sharedViewModel takes the activity's instance, so fixes posted there reach this screen.
     */
    private val merchantViewModel: MerchantViewModel by sharedViewModel()

    private var hubView = false

    private lateinit var statusView: TextView
    private lateinit var latitudeView: TextView
    private lateinit var longitudeView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give false, which selects the collector title.
        hubView = arguments?.getBoolean("hubView", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_track_hub, container, false)
        // The host must be MainActivity, because this screen installs its own toolbar as the
        // activity's action bar.
        val toolbar: Toolbar = view.findViewById(R.id.track_hub_toolbar)
        (activity as MainActivity).setSupportActionBar(toolbar)
        (activity as MainActivity).supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = if (hubView) HUB_TITLE else COLLECTOR_TITLE
        }
        // These lateinit views must be set here before the observer in onViewCreated or
        // showLocation uses them.
        statusView = view.findViewById(R.id.track_hub_status)
        latitudeView = view.findViewById(R.id.track_hub_latitude)
        longitudeView = view.findViewById(R.id.track_hub_longitude)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A value already
        // held is delivered once the view starts.
        merchantViewModel.locationData.observe(viewLifecycleOwner, Observer { showLocation(it) })
        // Only when there is no fix yet are the coordinates blanked and a fetch requested. A fix
        // that is already held is drawn by the observer instead.
        if (merchantViewModel.locationData.value == null) {
            showLocation(null)
            (activity as MainActivity).fetchCurrentLocation()
        }
    }

    private fun showLocation(location: Location?) {
        // Null shows the first status text and clears both coordinates.
        if (location == null) {
            statusView.text = "\u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09ac\u09b8\u09cd\u09a5\u09be\u09a8 \u0996\u09cb\u0981\u099c\u09be \u09b9\u099a\u09cd\u099b\u09c7"
            latitudeView.text = ""
            longitudeView.text = ""
        } else {
            statusView.text = "\u0986\u09aa\u09a8\u09be\u09b0 \u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8 \u0985\u09ac\u09b8\u09cd\u09a5\u09be\u09a8"
            // Locale.US keeps a dot and ASCII digits whatever the device language. Six decimals
            // are shown, so 23.8103 prints as "Latitude: 23.810300".
            latitudeView.text = String.format(Locale.US, "Latitude: %.6f", location.latitude)
            longitudeView.text = String.format(Locale.US, "Longitude: %.6f", location.longitude)
        }
    }

    companion object {
        const val TAG = "TrackHubFragment"
        private const val HUB_TITLE = "\u09a8\u09bf\u0995\u099f\u09b8\u09cd\u09a5 \u09b9\u09be\u09ac"
        private const val COLLECTOR_TITLE = "\u0995\u09be\u09b2\u09c7\u0995\u09cd\u099f\u09b0 \u099f\u09cd\u09b0\u09cd\u09af\u09be\u0995"

        @JvmStatic
        fun newInstance(bundle: Bundle): TrackHubFragment {
            // The bundle becomes the fragment's arguments, so hubView survives recreation.
            val fragment = TrackHubFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
