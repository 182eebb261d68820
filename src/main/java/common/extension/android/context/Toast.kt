/*
 * Shows a message as a short toast from any Context.
 */
package common.extension.android.context

import android.content.Context
import android.widget.Toast

fun Context.toast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
