package com.stripe.hardware.emv

/**
 * AidData provides local information about an application and allows modification of terminal settings associated with that application.
 * @param appIndex Index of the application
 * @param aid Application's AID
 * @param settings Values used to describe the capabilities and requirements of the application represented by this AID
 */
data class AidData(
    val appIndex: String?,
    val aid: String?,
    val settings: Map<String, String>
)
