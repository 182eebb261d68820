package com.belrirex.app.ajkerdealseller.utilities

/**
 * Kotlin face of [DigitConverter] for the callers that import it under this name.
 */
object DigitConverterK {

    @JvmStatic
    fun toBanglaDigit(number: String?): String = DigitConverter.toBanglaDigit(number)

    @JvmStatic
    fun includeCommaSeparator(number: Int): String = DigitConverter.includeCommaSeparator(number)
}
