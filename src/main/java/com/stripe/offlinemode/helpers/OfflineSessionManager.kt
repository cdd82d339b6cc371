package com.stripe.offlinemode.helpers

/** Runs the reader work that needs a session once the device is online again. */
interface OfflineSessionManager {
    /** Runs [activate] when the device is online, to activate the connected reader. */
    fun activateReaderWhenOnline(activate: () -> Unit)
}
