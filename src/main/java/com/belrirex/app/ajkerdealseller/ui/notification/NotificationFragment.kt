/*
 * Displays one push notification that arrives as a parcelable argument. newInstance stores it
 * under ARG_PAYLOAD and onCreate reads it back. onCreateView installs the fragment's own toolbar
 * as the host's action bar, and onViewCreated fills the title, text and picture. Arguments stay
 * with the fragment, so the payload is read again when the fragment is recreated.
 */
package com.belrirex.app.ajkerdealseller.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.belrirex.app.ajkerdealseller.R
import com.belrirex.app.ajkerdealseller.fcm.NotificationPayload
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity
import com.bumptech.glide.Glide

/**
 * Shows a push message the seller tapped: its title, its text (the long text when there is one)
 * and its picture.
 */
class NotificationFragment : Fragment() {

    private var payload: NotificationPayload? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        payload = arguments?.getParcelable(ARG_PAYLOAD)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_notification, container, false)
        val toolbar: Toolbar = view.findViewById(R.id.notification_toolbar)
        (activity as MainActivity).setSupportActionBar(toolbar)
        (activity as MainActivity).supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            // The title is a fixed string and replaces any title the toolbar had.
            it.title = "\u09a8\u09cb\u099f\u09bf\u09ab\u09bf\u0995\u09c7\u09b6\u09a8"
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleView: TextView = view.findViewById(R.id.notification_title)
        val bodyView: TextView = view.findViewById(R.id.notification_body)
        val imageView: ImageView = view.findViewById(R.id.notification_image)

        // Without a payload, the views keep what the layout gives them.
        val data = payload ?: return
        titleView.text = data.title ?: ""
        // A non-empty bigText wins. An empty or null one falls back to body, and a null body gives
        // empty text.
        bodyView.text = if (!data.bigText.isNullOrEmpty()) data.bigText else data.body ?: ""

        // image is preferred over imageLink. If both are null or empty, the picture is hidden.
        val image = if (!data.image.isNullOrEmpty()) data.image else data.imageLink
        if (image.isNullOrEmpty()) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            // Glide bound to this fragment follows its lifecycle.
            Glide.with(this).load(image).into(imageView)
        }
    }

    companion object {
        const val TAG = "NotificationFragment"
        private const val ARG_PAYLOAD = "payload"

        @JvmStatic
        fun newInstance(data: NotificationPayload): NotificationFragment {
            val fragment = NotificationFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_PAYLOAD, data) }
            return fragment
        }
    }
}
