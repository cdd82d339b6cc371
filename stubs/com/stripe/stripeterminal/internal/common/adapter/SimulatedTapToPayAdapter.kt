// Stand-in for the tap-to-pay reader: this device's NFC antenna as the SDK's tap-to-pay service
// drives it (the service's own code is encoded and its simulated twin is not in the tree). It
// finds the one reader this device is, connects it and activates it with its connection token at
// Stripe's API (PaymentNetwork), and runs each collection through the SDK's payment collection:
// when the collection sets the reader up, the customer's card is read (PaymentNetwork) for the
// amount it shows and the contactless kernel runs over the card in the field (ContactlessKernel),
// and the reader reports the tap, the issuer's answer and the charge result back into the
// collection.
package com.stripe.stripeterminal.internal.common.adapter

import android.os.Build
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.emv.TlvMap
import com.stripe.hardware.emv.TransactionResult
import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.paymentcollection.CancelReason
import com.stripe.paymentcollection.CollectionCompletedEvent
import com.stripe.paymentcollection.ConfigureReaderEvent
import com.stripe.paymentcollection.HardwareTransactionCancelledEvent
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.RequestOnlineAuthorisationEvent
import com.stripe.stripeterminal.ContactlessCard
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
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.PaymentCollectionDeviceCapability
import com.stripe.transaction.PaymentMethodCollectionType
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException

internal class SimulatedTapToPayAdapter(
    private val paymentCollection: PaymentCollectionCoordinatorWrapper,
    /** The card the customer holds in the NFC field at each tap. */
    private val cardInField: () -> ContactlessCard = { ContactlessCard() },
) : Adapter() {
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
        PaymentNetwork.activateReader(auth)

    override fun disconnectReader() = Unit

    /**
     * Runs a collection of the amount [collectionType] asks for: the card read is handed back once
     * the collection asks for its online authorisation; a collection that ends before (cancelled)
     * fails the call.
     */
    override fun collectPaymentMethod(collectionType: PaymentMethodCollectionType): PaymentMethodData {
        val amount = when (collectionType) {
            is PaymentMethodCollectionType.Sale -> collectionType.amount
            is PaymentMethodCollectionType.StrongCustomerAuthentication -> collectionType.amount
            is PaymentMethodCollectionType.Passthrough -> throw TerminalException(
                TerminalErrorCode.UNSUPPORTED_OPERATION,
                "The tap-to-pay reader hands back no card data.",
            )
        }
        val collected = CompletableFuture<PaymentMethodData>()
        var card: PaymentMethodData? = null
        paymentCollection.startCollection(PaymentCollectionData(TAP_TO_PAY_CAPABILITY, amount)) { event ->
            when (event) {
                // The reader waits for the card: the customer taps it, or cancels. The kernel's cryptogram
                // that stands goes to the online authorisation with the card's data; any other end declines.
                is ConfigureReaderEvent -> try {
                    card = PaymentNetwork.readCard(event.config.requestedAmount.value)
                    val tap = ContactlessKernel.run(cardInField(), event.config.requestedAmount.value)
                    if (tap.exits == listOf("proceed")) {
                        paymentCollection.update { copy(onlineAuthorizationData = CONTACTLESS_TAP_TLV + tap.cryptogramData()) }
                    } else {
                        decline()
                    }
                } catch (e: TerminalException) {
                    paymentCollection.update { copy(isCancelled = true, cancelReason = CancelReason.CUSTOMER_CANCELLED) }
                }
                is RequestOnlineAuthorisationEvent -> collected.complete(card)
                HardwareTransactionCancelledEvent ->
                    paymentCollection.update { copy(hardwareTransactionResult = TransactionResult.Result.TERMINATED) }
                is CollectionCompletedEvent -> collected.completeExceptionally(
                    if (event.model.result == PaymentCollectionResultType.CANCELLED) {
                        TerminalException(TerminalErrorCode.CANCELED, "User canceled the transaction.")
                    } else {
                        TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "Collection ended: ${event.model.result}.")
                    }
                )
                else -> Unit
            }
        }
        return try {
            collected.get()
        } catch (e: ExecutionException) {
            throw e.cause!!
        }
    }

    override fun cancelCollectPaymentMethod() =
        paymentCollection.update { copy(isCancelled = true, cancelReason = CancelReason.MERCHANT_CANCELLED) }

    /** The issuer's answer to the authorisation: a response code (tag 8A) other than approved declines it. */
    override fun handleAuthResponse(tlv: String) {
        if (TlvMap.toTlvMap(tlv)?.get("8A") != APPROVED_RESPONSE_CODE) decline()
    }

    private fun decline() = paymentCollection.update {
        copy(isDeclined = true, collectionResultType = PaymentCollectionResultType.ONLINE_CONFIRMATION_DECLINED)
    }

    override fun onChargeAttemptChanged(chargeAttempt: ChargeAttempt?) {
        chargeAttempt?.let { paymentCollection.update { copy(chargeAttempt = it) } }
    }

    private companion object {
        /** Reads contactless only; the phone's own screen takes the customer's input. */
        val TAP_TO_PAY_CAPABILITY = PaymentCollectionDeviceCapability(
            directlyControlsScreenInput = true,
            endCollectionOnPinEntryDeviceFailure = false,
            retryUponPinCancel = false,
            supportedInterface = setOf(ReaderInterface.NFC),
        )

        /** A tap's authorisation data: POS entry mode (9F39) 07, contactless chip. */
        const val CONTACTLESS_TAP_TLV = "9F390107"

        /** Response code "00" (approved), as its ASCII hex. */
        const val APPROVED_RESPONSE_CODE = "3030"
    }
}
