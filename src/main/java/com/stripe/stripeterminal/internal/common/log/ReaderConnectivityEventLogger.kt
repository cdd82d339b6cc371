package com.stripe.stripeterminal.internal.common.log

/**
 * Logs the reader's connectivity events as structured events while started.
 */
internal interface ReaderConnectivityEventLogger {
    fun start()

    fun stop()
}
