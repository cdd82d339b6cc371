/*
 * Holds a device readiness report as seven boolean flags serialized under snake_case keys, and the
 * six-argument constructor builds one with SumUp readiness left false.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every flag defaults to false, so decoding JSON that lacks a key yields false for that flag.
 */
@Serializable
data class TapReport(
    @SerialName("nfc_present") val nfcPresent: Boolean = false,
    @SerialName("nfc_enabled") val nfcEnabled: Boolean = false,
    val gms: Boolean = false,
    @SerialName("developer_options") val developerOptions: Boolean = false,
    @SerialName("stripe_ready") val stripeReady: Boolean = false,
    @SerialName("mollie_tap_installed") val mollieTapInstalled: Boolean = false,
    @SerialName("sumup_ready") val sumupReady: Boolean = false
) {
    /** Report without SumUp readiness, which stays false. */
    constructor(
        nfcPresent: Boolean,
        nfcEnabled: Boolean,
        gms: Boolean,
        developerOptions: Boolean,
        stripeReady: Boolean,
        mollieTapInstalled: Boolean
    ) : this(nfcPresent, nfcEnabled, gms, developerOptions, stripeReady, mollieTapInstalled, false)
}
