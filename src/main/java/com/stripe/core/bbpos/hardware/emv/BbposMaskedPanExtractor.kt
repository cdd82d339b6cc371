/*
 * Reads the card number under tag C4 of a TLV map and returns its first six or last four
 * characters.
 */
package com.stripe.core.bbpos.hardware.emv

import com.stripe.hardware.emv.MaskedPanExtractor
import com.stripe.hardware.emv.TlvMap

internal object BbposMaskedPanExtractor : MaskedPanExtractor {

    override fun getFirstSix(tlvMap: TlvMap): String? {
        val firstSix = tlvMap["C4"]?.take(6)
        // A missing tag, or a value shorter than six characters, gives null.
        return if (firstSix?.length == 6) {
            firstSix
        } else {
            null
        }
    }

    override fun getLastFour(tlvMap: TlvMap): String? {
        val lastFour = tlvMap["C4"]
            // Drop any filler "F" characters before taking the last digits.
            ?.replace("F", "")
            ?.takeLast(4)
        return if (lastFour?.length == 4) {
            lastFour
        } else {
            null
        }
    }
}
