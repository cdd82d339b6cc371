package com.stripe.stripeterminal.internal.common.callable

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.callable.AppsOnDevicesListener
import com.stripe.stripeterminal.external.callable.InternetReaderListener
import com.stripe.stripeterminal.external.callable.MobileReaderListener
import com.stripe.stripeterminal.external.callable.ReaderDisconnectListener
import com.stripe.stripeterminal.external.callable.ReaderPaymentInteractionListener
import com.stripe.stripeterminal.external.callable.TapToPayReaderListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Stands between the SDK and the listeners the application handed in with a connection
 * configuration: each reader event goes to whichever of them the configuration carries.
 */
internal class ProxyReaderListener(
    loggerFactory: LoggerFactory,
    private val readerListener: MobileReaderListener? = null,
    private val readerPaymentInteractionListener: ReaderPaymentInteractionListener? = null,
    private val appsOnDevicesListener: AppsOnDevicesListener? = null,
    private val tapToPayReaderListener: TapToPayReaderListener? = null,
    private val internetReaderListener: InternetReaderListener? = null,
) : ReaderDisconnectListener {
    private val logger = loggerFactory.create(ProxyReaderListener::class)

    private val disconnectListener: ReaderDisconnectListener?
        get() = readerListener ?: appsOnDevicesListener ?: tapToPayReaderListener ?: internetReaderListener

    /**
     * Throws when [configuration] is for a mobile reader and no reader listener came with it:
     * those readers report updates, battery and input requests that someone must hear.
     */
    @Throws(TerminalException::class)
    fun assertRequiredListener(configuration: ConnectionConfiguration) {
        val needsReaderListener = when (configuration) {
            is ConnectionConfiguration.BluetoothConnectionConfiguration,
            is ConnectionConfiguration.UsbConnectionConfiguration,
            is ConnectionConfiguration.ExternalUsbChannelConfiguration -> true
            else -> false
        }
        if (needsReaderListener && readerListener == null) {
            throw TerminalException(
                TerminalErrorCode.INVALID_REQUIRED_PARAMETER,
                "A MobileReaderListener is required for ${configuration.javaClass.simpleName}"
            )
        }
    }

    override fun onDisconnect(reason: DisconnectReason) {
        logger.d("onDisconnect", "reason" to reason)
        disconnectListener?.onDisconnect(reason)
    }
}
