/*
 * Encodes the manual card-entry options as a six-bit flag string and returns it as uppercase
 * hexadecimal.
 */
package com.stripe.core.bbpos.mappers

import com.stripe.bbpos.sdk.ManualPanEntryOption
import java.util.Locale

internal fun ManualPanEntryOption.convertToHexString(): String = StringBuilder().apply {
    append(if (showExpiryDateInClearText) '1' else '0')
    append(if (showPanFirstSixDigitsInClearText) '1' else '0')
    append('0')
    append(if (requireCvv) '1' else '0')
    append(if (requireExpiryDate) '1' else '0')
    append(if (requirePan) '1' else '0')
}.toString().run {
    // For example, all flags true gives "110111", which is 55, so "37". Leading zero bits are
    // dropped.
    toInt(2).toString(16).uppercase(Locale.ROOT)
}
