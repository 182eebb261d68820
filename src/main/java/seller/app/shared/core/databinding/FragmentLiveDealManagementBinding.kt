/*
 * Inflates the live deal management layout and keeps typed references to its list,
 * pull-to-refresh, count label, empty view and progress bar. The private constructor leaves
 * inflate as the only way to build one, so each child is looked up once.
 */
package seller.app.shared.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.belrirex.app.ajkerdealseller.R

/** View binding of fragment_live_deal_management, written by hand (no Android Gradle plugin here). */
class FragmentLiveDealManagementBinding private constructor(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val count: TextView,
    val emptyView: View,
    val progressBar: ProgressBar
) : ViewBinding {

    /**
     * Returns the view that inflate got back from LayoutInflater, the same one each child was
     * searched under.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lets Java callers write FragmentLiveDealManagementBinding.inflate(...) without going
         * through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLiveDealManagementBinding {
            // With attachToParent true, LayoutInflater returns the parent instead of the layout
            // root, so the lookups and getRoot then work on the parent.
            val view = inflater.inflate(R.layout.fragment_live_deal_management, parent, attachToParent)
            return FragmentLiveDealManagementBinding(view, view.findViewById(R.id.recyclerView),
                view.findViewById(R.id.swipeRefreshLayout), view.findViewById(R.id.count),
                view.findViewById(R.id.emptyView), view.findViewById(R.id.progressBar))
        }
    }
}
