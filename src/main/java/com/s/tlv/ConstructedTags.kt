package com.s.tlv

/**
 * Tags of the EMV templates, the data objects that hold other TLVs.
 */
internal object ConstructedTags {
    val tags: Set<String> = setOf("61", "6F", "70", "71", "72", "73", "77", "A5", "BF0C")
}
