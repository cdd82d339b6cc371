package com.stripe.offlinemode.helpers

/** What the account's offline configuration allows. */
interface OfflineConfigHelper {
    /** Whether payments may be collected while the device is offline. */
    val isOfflineModeEnabled: Boolean

    /** Whether the account's country defers authorisation of offline payments. */
    val isDeferredAuthorizationCountry: Boolean
}
