/*
 * Turns a reader connection configuration into a ProxyReaderListener wired with the listeners that
 * configuration carries, then checks the result against that configuration before returning it.
 * Each configuration subtype maps to one branch that picks which listener arguments to pass, and
 * arguments left out take the ProxyReaderListener constructor defaults, as in the embedded case,
 * which passes only the logger factory.
 */
package com.stripe.stripeterminal.internal.common.callable

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.TerminalException

internal class AndroidSdkProxyReaderListenerFactory(
    private val loggerFactory: LoggerFactory
) : ProxyReaderListenerFactory {

    @Throws(TerminalException::class)
    override fun create(configuration: ConnectionConfiguration): ProxyReaderListener {
        // Used as an expression with no else branch, so adding a ConnectionConfiguration subtype
        // stops compilation until it gets a branch here.
        val proxyReaderListener = when (configuration) {
            is ConnectionConfiguration.BluetoothConnectionConfiguration -> ProxyReaderListener(
                loggerFactory = loggerFactory,
                readerListener = configuration.bluetoothReaderListener,
                readerPaymentInteractionListener = configuration.readerPaymentInteractionListener,
            )
            is ConnectionConfiguration.UsbConnectionConfiguration -> ProxyReaderListener(
                loggerFactory = loggerFactory,
                readerListener = configuration.usbReaderListener,
                readerPaymentInteractionListener = configuration.readerPaymentInteractionListener,
            )
            is ConnectionConfiguration.AppsOnDevicesConnectionConfiguration -> ProxyReaderListener(
                loggerFactory = loggerFactory,
                appsOnDevicesListener = configuration.appsOnDevicesListener,
            )
            is ConnectionConfiguration.TapToPayConnectionConfiguration -> ProxyReaderListener(
                loggerFactory = loggerFactory,
                tapToPayReaderListener = configuration.tapToPayReaderListener,
            )
            is ConnectionConfiguration.InternetConnectionConfiguration -> ProxyReaderListener(
                loggerFactory = loggerFactory,
                internetReaderListener = configuration.internetReaderListener,
            )
            is ConnectionConfiguration.EmbeddedConnectionConfiguration -> ProxyReaderListener(
                loggerFactory = loggerFactory,
            )
            is ConnectionConfiguration.ExternalUsbChannelConfiguration -> ProxyReaderListener(
                loggerFactory = loggerFactory,
                readerListener = configuration.readerListener,
                readerPaymentInteractionListener = configuration.readerPaymentInteractionListener,
            )
        }

        // Called before returning, so the built listener is always checked against the same
        // configuration it was built from; any exception it raises propagates out of create.
        proxyReaderListener.assertRequiredListener(configuration)

        return proxyReaderListener
    }
}
