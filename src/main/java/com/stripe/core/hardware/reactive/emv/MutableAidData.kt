/*
 * Collects an AID entry's fields and settings, then turns them into AidData.
 */
package com.stripe.core.hardware.reactive.emv

import com.stripe.hardware.emv.AidData

private data class MutableAidData(
    private val appIndex: String,
    var aid: String,
    val settings: MutableMap<String, String> = mutableMapOf()
) {
    /**
     * toMap copies the settings, so later edits to this builder don't reach the returned AidData.
     */
    fun toAidData() = AidData(
        appIndex = appIndex,
        aid = aid,
        settings = settings.toMap()
    )
}
