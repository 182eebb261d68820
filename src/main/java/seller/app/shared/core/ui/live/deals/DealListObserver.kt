package seller.app.shared.core.ui.live.deals

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import common.extension.android.context.toast
import seller.app.shared.core.data.model.live.LiveActionResult

/** Tells the result of adding a deal to the live session. */
class DealListObserver(private val fragment: Fragment) : Observer<LiveActionResult> {
    override fun onChanged(value: LiveActionResult) {
        fragment.context?.toast(value.message)
    }
}
