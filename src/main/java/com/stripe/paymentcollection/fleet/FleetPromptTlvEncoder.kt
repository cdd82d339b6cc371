package com.stripe.paymentcollection.fleet

import com.stripe.hardware.emv.FleetPromptType

/* Encoding fleet prompt data follows the same format as the values extracted from the card.
 * See [TlvMap] for details
 */
internal fun Map<FleetPromptType, String>.toFleetPromptTlvHex(): String {
    return this.mapNotNull { (promptType, response) ->
        val tag = promptType.tag
        // Types without a tag and empty responses produce no TLV entry.
        if (tag != null && response.isNotEmpty()) {
            encodeTlv(
                tag = tag,
                value = response
            )
        } else {
            null
        }
    }.joinToString(separator = "")
}

private fun encodeTlv(tag: String, value: String): String {
    val contents = value.toByteArray()
    // The length is the byte count in hex, e.g. "1234" gives "04" then "31323334".
    val length = contents.size.toString(16).padStart(2, '0').uppercase()
    val hexContents = contents.joinToString(separator = "") { b ->
        (b.toInt() and 0xff).toString(16).padStart(2, '0').uppercase()
    }

    return "${tag.uppercase()}$length$hexContents"
}
