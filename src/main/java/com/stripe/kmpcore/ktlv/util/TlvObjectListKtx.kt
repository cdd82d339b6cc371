package com.stripe.kmpcore.ktlv.util

import com.stripe.kmpcore.ktlv.wire.Tag
import com.stripe.kmpcore.ktlv.wire.TlvObjectList

/**
 * Outputs a string representation of this [TlvObjectList], redacting the data values for any tags from [sensitiveTags]
 * @param redactionChar the character to use for the redactions
 */
@Throws(IllegalArgumentException::class)
public fun TlvObjectList.toStringRedacted(sensitiveTags: List<Tag>, redactionChar: Char = '█'): String {
    var result = ""
    for (obj in this.dataObjects) {
        // A 3-byte value gives 6, the number of trailing characters that are replaced or dropped.
        val displayLength = obj.value.size * 2 // number of hex characters taken by the value
        // Tag.toString is uppercase hex, so sensitive tags are uppercased to match regardless of
        // how they were written.
        if (sensitiveTags.isNotEmpty() && sensitiveTags.any { it.toString().uppercase() == obj.tag.toString() }) {
            result += obj.toString().dropLast(displayLength) + redactionChar.toString().repeat(displayLength)
        } else if (!obj.isConstructed) {
            result += obj.toString()
        } else {
            // The value is replaced by the redacted rendering of its children, so nested sensitive
            // tags are hidden too. If this is null, the object is left out entirely.
            val constructedList = obj.constructedObjectList()
            if (constructedList != null) {
                result += obj.toString().dropLast(displayLength) +
                    constructedList.toStringRedacted(sensitiveTags, redactionChar)
            }
        }
    }
    return result
}
