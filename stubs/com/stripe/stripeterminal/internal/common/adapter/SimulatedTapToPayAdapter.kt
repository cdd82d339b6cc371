// Stand-in for the tap-to-pay reader: this device's NFC antenna as the SDK's tap-to-pay service
// drives it (the service's own code is encoded and its simulated twin is not in the tree). It
// finds the one reader this device is, connects and activates it at once, and reads the customer's
// card (PaymentNetwork) for the amount a collection shows.
package com.stripe.stripeterminal.internal.common.adapter

import android.os.Build
import com.stripe.stripeterminal.PaymentNetwork
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.terminal.activate.ActivationAuthToken
import com.stripe.terminal.api.ActivateReaderResponse
import com.stripe.transaction.PaymentMethodCollectionType

internal class SimulatedTapToPayAdapter : Adapter() {
    override fun adapterType() = AdapterType.TTP

    override fun requestReaderRssiInfo(): Int =
        throw TerminalException(TerminalErrorCode.UNSUPPORTED_OPERATION, "A tap-to-pay reader has no signal strength.")

    override fun discoverReaders(config: DiscoveryConfiguration, listener: DiscoveryListener) {
        listener.onUpdateDiscoveredReaders(
            listOf(
                Reader(
                    deviceType = DeviceType.TAP_TO_PAY_DEVICE,
                    isSimulated = config.isSimulated,
                    serialNumber = "TTP-" + Build.SERIAL,
                )
            )
        )
    }

    override fun connectReader(
        reader: Reader,
        config: ConnectionConfiguration,
        onUnexpectedDisconnect: ((DisconnectReason, InternalDisconnectReason?) -> Unit)?,
    ): Reader = reader

    override fun activateReader(reader: Reader, auth: ActivationAuthToken, config: ConnectionConfiguration) =
        ActivateReaderResponse()

    override fun disconnectReader() = Unit

    /** The customer taps their card for the amount the collection shows. */
    override fun collectPaymentMethod(collectionType: PaymentMethodCollectionType): PaymentMethodData = when (collectionType) {
        is PaymentMethodCollectionType.Sale -> PaymentNetwork.readCard(collectionType.amount.value)
        is PaymentMethodCollectionType.StrongCustomerAuthentication -> PaymentNetwork.readCard(collectionType.amount.value)
        is PaymentMethodCollectionType.Passthrough -> throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "The tap-to-pay reader hands back no card data.",
        )
    }
}
