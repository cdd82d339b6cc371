/*
 * Implements the tap-to-pay reader adapter over TtpClient. Most overrides call the client inside
 * runBlocking, so the caller's thread waits until the service answers. Discovery reports the
 * single reader the service names, and connecting only checks that the device can take taps.
 * Collection maps the collection type to TtpCollectionParameters and the service's outcome to
 * PaymentMethodData or a TerminalException. Charge attempt changes are the one path that does not
 * block; they are launched on appScope.
 */
package com.stripe.stripeterminal.internal.common.adapter

import androidx.lifecycle.LifecycleOwner
import com.stripe.cots.aidlservice.TtpCollectPaymentMethodResponse
import com.stripe.cots.common.ExpiringValueFactory
import com.stripe.cots.common.NfcAntennaLogger
import com.stripe.cots.common.TtpClient
import com.stripe.cots.common.TtpCollectionParameters
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.localeconfig.LocaleConfigRepository
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.model.sdk.CardPaymentMethod
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.ActiveConnectionTypeProvider
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.terminal.appinfo.ApplicationInformationProvider
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.PaymentMethodCollectionType
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionLocaleRepository
import com.stripe.transaction.TransactionRepository
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The tap-to-pay reader: this device's NFC antenna, driven through the tap-to-pay service's
 * [ttpClient]. Each call waits for the service's answer; charge results are handed on to it in
 * the background ([appScope]).
 */
internal class TtpAdapter(
    private val applicationInformationProvider: ApplicationInformationProvider,
    private val ttpClient: TtpClient,
    private val terminalStatusManager: TerminalStatusManager,
    private val activeConnectionTypeProvider: ActiveConnectionTypeProvider,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val appScope: CoroutineScope,
    private val nfcAntennaLogger: NfcAntennaLogger,
    private val processLifecycleOwner: LifecycleOwner,
    private val analyticsTimeout: Duration,
    private val settingsRepository: SettingsRepository,
    private val transactionRepository: TransactionRepository,
    private val expiringValueFactory: ExpiringValueFactory,
    private val sessionTokenRepository: SessionTokenRepository,
    private val localeConfigRepository: LocaleConfigRepository,
    private val transactionLocaleRepository: TransactionLocaleRepository,
    private val resourceRepository: ResourceRepository,
    private val ttpWrapperLogger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : Adapter() {
    /**
     * Identifies this adapter as the tap-to-pay kind to callers that branch on adapter type.
     */
    override fun adapterType() = AdapterType.TTP

    /**
     * Always throws; no signal strength value is ever returned.
     */
    override fun requestReaderRssiInfo(): Int =
        throw TerminalException(TerminalErrorCode.UNSUPPORTED_OPERATION, "A tap-to-pay reader has no signal strength.")

    /** The service names the one reader this device is. */
    override fun discoverReaders(config: DiscoveryConfiguration, listener: DiscoveryListener) {
        // Blocks until the service replies. A null ttpReader becomes UNEXPECTED_SDK_ERROR, and the
        // listener is never called.
        val reader = runBlocking { ttpClient.discoverReader() }.ttpReader
            ?: throw TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "The tap-to-pay service found no reader.")
        // Reports a one-element list. Only the simulated flag and the serial come from the
        // service; the device type is fixed.
        listener.onUpdateDiscoveredReaders(
            listOf(Reader(deviceType = DeviceType.TAP_TO_PAY_DEVICE, isSimulated = reader.isSimulated, serialNumber = reader.serial))
        )
    }

    /** A device that can't take taps can't be connected. */
    override fun connectReader(
        reader: Reader,
        config: ConnectionConfiguration,
        onUnexpectedDisconnect: ((DisconnectReason, InternalDisconnectReason?) -> Unit)?,
    ): Reader {
        // A null result means the device is compatible. Any other value is put into the exception
        // message and the connect fails.
        ttpClient.checkDeviceCompatibility()?.let {
            throw TerminalException(TerminalErrorCode.UNSUPPORTED_OPERATION, "This device can't take taps: $it")
        }
        // Returns the same Reader it was given. config and onUnexpectedDisconnect play no part
        // here.
        return reader
    }

    /**
     * Blocks until the service has disconnected.
     */
    override fun disconnectReader() = runBlocking { ttpClient.disconnectReader() }

    /** The customer taps their card for the amount the collection asks. */
    override fun collectPaymentMethod(collectionType: PaymentMethodCollectionType): PaymentMethodData {
        // Sale and StrongCustomerAuthentication build identical PAYMENT parameters from amount and
        // intentId. Passthrough throws before the service is called.
        val parameters = when (collectionType) {
            is PaymentMethodCollectionType.Sale ->
                TtpCollectionParameters(collectionType.amount, TtpCollectionParameters.CollectionType.PAYMENT, collectionType.intentId)
            is PaymentMethodCollectionType.StrongCustomerAuthentication ->
                TtpCollectionParameters(collectionType.amount, TtpCollectionParameters.CollectionType.PAYMENT, collectionType.intentId)
            is PaymentMethodCollectionType.Passthrough ->
                throw TerminalException(TerminalErrorCode.UNSUPPORTED_OPERATION, "The tap-to-pay reader hands back no card data.")
        }
        // Blocks the caller until the tap finishes, is cancelled or fails.
        val response = runBlocking { ttpClient.collectPaymentMethod(parameters) }
        // The outcome is logged before it is mapped, so failed outcomes are recorded too.
        ttpWrapperLogger.d("Collected", "outcome" to response.outcome)
        return when (response.outcome) {
            // Both outcomes yield a card PaymentMethod built with an empty CardPaymentMethod, so
            // no card details are carried in this result.
            TtpCollectPaymentMethodResponse.Outcome.APPROVED,
            TtpCollectPaymentMethodResponse.Outcome.PROCEED_ONLINE,
            -> PaymentMethodData(paymentMethod = PaymentMethod(card = CardPaymentMethod()))
            // CANCELED maps to the CANCELED error code. Any other outcome gives
            // UNEXPECTED_SDK_ERROR with the service's userErrorMessage, or, when that is empty,
            // "Tap-to-pay collection ended: " followed by the outcome.
            TtpCollectPaymentMethodResponse.Outcome.CANCELED ->
                throw TerminalException(TerminalErrorCode.CANCELED, "User canceled the transaction.")
            else -> throw TerminalException(
                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                response.userErrorMessage.ifEmpty { "Tap-to-pay collection ended: ${response.outcome}" },
            )
        }
    }

    /**
     * Blocks until the service has handled the cancel.
     */
    override fun cancelCollectPaymentMethod() = runBlocking { ttpClient.cancelCollectPaymentMethod() }

    /**
     * A null attempt is ignored. A non-null attempt is passed to the service in appScope, so the
     * caller does not wait for it.
     */
    override fun onChargeAttemptChanged(chargeAttempt: ChargeAttempt?) {
        chargeAttempt?.let { appScope.launch { ttpClient.onChargeAttemptChanged(it) } }
    }
}
