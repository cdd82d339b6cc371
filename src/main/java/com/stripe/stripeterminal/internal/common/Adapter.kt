package com.stripe.stripeterminal.internal.common

import com.stripe.currency.Amount
import com.stripe.discoverreaders.CancelDiscoverReadersReason
import com.stripe.hardware.installments.InstallmentPlan
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.terminal.activate.ActivationAuthToken
import com.stripe.terminal.api.ActivateReaderResponse
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.ChargeAttemptListener
import com.stripe.transaction.CollectiblePayment
import com.stripe.transaction.DynamicCurrencyConversionData
import com.stripe.transaction.PaymentMethodCollectionType

/**
 * The link between the Terminal's session operations and one kind of reader ([adapterType]).
 * Each member runs on the operation thread and reports a failure by throwing a
 * TerminalException; what a kind of reader can't do fails as UNSUPPORTED_OPERATION.
 */
internal abstract class Adapter : ChargeAttemptListener {
    abstract fun adapterType(): AdapterType

    /** Reads the connected reader's signal strength. */
    abstract fun requestReaderRssiInfo(): Int

    /** Looks for readers as [config] says, handing each list found to [listener]. */
    open fun discoverReaders(config: DiscoveryConfiguration, listener: DiscoveryListener): Unit =
        unsupported("discoverReaders")

    /** Stops a discovery started by [discoverReaders]. */
    open fun cancelDiscoverReaders(reason: CancelDiscoverReadersReason) = Unit

    /**
     * Connects [reader] and returns it as connected. When [onUnexpectedDisconnect] is given, a
     * disconnect the application did not ask for is handed to it.
     */
    open fun connectReader(
        reader: Reader,
        config: ConnectionConfiguration,
        onUnexpectedDisconnect: ((DisconnectReason, InternalDisconnectReason?) -> Unit)? = null,
    ): Reader = unsupported("connectReader")

    /** Activates the connected [reader] with Stripe using [auth]. */
    open fun activateReader(
        reader: Reader,
        auth: ActivationAuthToken,
        config: ConnectionConfiguration,
    ): ActivateReaderResponse = unsupported("activateReader")

    /** Starts the reader's own session on it. */
    open fun startSession(reader: Reader): Unit = unsupported("startSession")

    /** Connects again to [reader] after it went away, and returns it as connected. */
    open fun reconnectReader(reader: Reader): Reader = unsupported("reconnectReader")

    /** Stops a reconnect started by [reconnectReader]. */
    open fun cancelReconnectReader() = Unit

    /** The error a reconnect fails with when the reader goes away again while it runs. */
    open fun disconnectedDuringReconnectErrorCode(): TerminalErrorCode = TerminalErrorCode.NOT_CONNECTED_TO_READER

    /** Ends the connection to the connected reader. */
    open fun disconnectReader(): Unit = unsupported("disconnectReader")

    /** Installs [update] on the connected reader. */
    open fun installUpdate(update: ReaderSoftwareUpdate): Unit = unsupported("installUpdate")

    /** Stops an install started by [installUpdate]. */
    open fun cancelInstallUpdate() = Unit

    /** Reads the customer's payment method for [collectionType]. */
    open fun collectPaymentMethod(collectionType: PaymentMethodCollectionType): PaymentMethodData =
        unsupported("collectPaymentMethod")

    /** Stops a read started by [collectPaymentMethod]. */
    open fun cancelCollectPaymentMethod() = Unit

    /** Whether a charge that needs strong customer authentication reads the card again at once. */
    open fun getImmediateRecollectForSca(): Boolean = false

    /** Hands the reader the authorisation response [tlv] of the online request it made. */
    open fun handleAuthResponse(tlv: String) = Unit

    /** Asks the cardholder to consent to the surcharge [amount], showing [notice]. */
    open fun displaySurchargeConsent(amount: Amount, notice: String?): Unit = unsupported("displaySurchargeConsent")

    /** [displaySurchargeConsent] on a reader reached over the network. */
    open fun displaySurchargeConsentOnRemoteReader(amount: Amount, notice: String?): Unit =
        unsupported("displaySurchargeConsentOnRemoteReader")

    /**
     * Sends the collected payment method to Stripe on [paymentIntent], with what the collection
     * added to it, and returns the intent as updated.
     */
    open fun updatePaymentIntent(
        paymentIntent: PaymentIntent,
        collectiblePayment: CollectiblePayment?,
        dynamicCurrencyConversionRequested: Boolean,
        proxyResourceRepository: ProxyResourceRepository,
        collectedFleetPromptData: CollectedFleetPromptData?,
    ): PaymentIntent = unsupported("updatePaymentIntent")

    /** Offers the cardholder to pay in the card's own currency, as [data] says. */
    open fun selectDynamicCurrencyConversion(data: DynamicCurrencyConversionData): Unit =
        unsupported("selectDynamicCurrencyConversion")

    /** Lets the cardholder choose one of [plans]. */
    open fun selectInstallmentPlan(plans: List<InstallmentPlan>): Unit = unsupported("selectInstallmentPlan")

    override fun onChargeAttemptChanged(chargeAttempt: ChargeAttempt?) = Unit

    private fun unsupported(operation: String): Nothing = throw TerminalException(
        TerminalErrorCode.UNSUPPORTED_OPERATION,
        "$operation is not supported by the ${adapterType()} reader.",
    )
}
