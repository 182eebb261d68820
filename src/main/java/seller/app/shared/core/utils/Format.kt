package seller.app.shared.core.utils

import com.belrirex.app.ajkerdealseller.utilities.DigitConverter

/** The deal count label of the live deal list, in Bengali digits. */
fun formatCount(count: Int): String = "মোট ডিল: ${DigitConverter.toBanglaDigit(count.toString())}"
