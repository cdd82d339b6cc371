/*
 * Turns each TtpClient operation into a named request sent through TtpConnectionManager. Each
 * method builds a request message from the caller's values and passes it with the matching
 * response ADAPTER, which decodes the reply. Methods declared to return a response hand it back;
 * methods that return Unit discard it and only pass on whatever makeRequest throws. Device
 * compatibility and key initialization go to PreFlightChecks and send no request. The disconnect
 * and update-requirement flows come straight from the connection manager, so connection state is
 * kept there and not in this class.
 */
package com.stripe.cots.common

import android.content.Context

import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.cots.aidlservice.TtpActivateReaderRequest
import com.stripe.cots.aidlservice.TtpActivateReaderResponse
import com.stripe.cots.aidlservice.TtpCancelCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.TtpCancelCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.TtpChargeAttemptChangedResponse
import com.stripe.cots.aidlservice.TtpCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.TtpCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.TtpCollectPinRequest
import com.stripe.cots.aidlservice.TtpCollectPinResponse
import com.stripe.cots.aidlservice.TtpDiscoverReaderRequest
import com.stripe.cots.aidlservice.TtpDiscoverReaderResponse
import com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentRequest
import com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentResponse
import com.stripe.cots.aidlservice.TtpHandleNonCardPaymentMethodConfirmationRequest
import com.stripe.cots.aidlservice.TtpHandleNonCardPaymentMethodConfirmationResponse
import com.stripe.cots.aidlservice.TtpLocaleConfig
import com.stripe.cots.aidlservice.TtpOnCollectPaymentMethodApiErrorRequest
import com.stripe.cots.aidlservice.TtpOnCollectPaymentMethodApiErrorResponse
import com.stripe.cots.aidlservice.TtpSelectDynamicCurrencyConversionRequest
import com.stripe.cots.aidlservice.TtpSelectDynamicCurrencyConversionResponse
import com.stripe.cots.aidlservice.TtpTransactionDataObject
import com.stripe.cots.aidlservice.TtpUpdateReaderRequest
import com.stripe.cots.aidlservice.TtpUpdateReaderResponse
import com.stripe.cots.aidlservice.TtpUpdateSessionTokensRequest
import com.stripe.cots.aidlservice.TtpUpdateSessionTokensResponse
import com.stripe.cots.aidlservice.TtpUxConfig
import com.stripe.cots.common.compatibility.PreFlightChecks
import com.stripe.currency.Amount
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.DynamicCurrencyConversionData
import com.stripe.transaction.NonCardPaymentMethodData

import okio.ByteString.Companion.toByteString

/**
 * Default concrete implementation of [TtpClient].
 */
internal class DefaultTtpClient(
    private val context: Context,
    private val preFlightChecks: PreFlightChecks,
    private val connectionManager: TtpConnectionManager,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : TtpClient {
    /**
     * TtpActivateReaderRequest is built with positional arguments in a different order from this
     * method's parameters: clientType, clientVersion, deviceUuid and countryCode come before
     * readerRpcSessionToken and accountId. All of these are Strings, so reordering either list
     * still compiles but sends values in the wrong fields.
     */
    @Throws(
        IllegalStateException::class,
        AidlRpcException::class,
        ReaderNotConnectedException::class,
        DebuggableException::class,
    )
    override suspend fun activateReader(
        sessionToken: String,
        sdkRpcSessionToken: String,
        readerRpcSessionToken: String,
        accountId: String,
        clientType: String,
        clientVersion: String,
        deviceUuid: String,
        countryCode: String,
        localeConfig: TtpLocaleConfig?,
    ): TtpActivateReaderResponse =
        connectionManager.makeRequest(
            TtpServiceRequestName.ACTIVATE_READER,
            TtpActivateReaderRequest(
                sessionToken,
                sdkRpcSessionToken,
                clientType,
                clientVersion,
                deviceUuid,
                countryCode,
                readerRpcSessionToken,
                accountId,
                localeConfig,
            ),
            TtpActivateReaderResponse.ADAPTER,
        )

    /**
     * The decoded response is dropped, so callers only learn whether the cancel request completed
     * or threw.
     */
    override suspend fun cancelCollectPaymentMethod() {
        connectionManager.makeRequest(
            TtpServiceRequestName.CANCEL_COLLECT_PAYMENT_METHOD,
            TtpCancelCollectPaymentMethodRequest(),
            TtpCancelCollectPaymentMethodResponse.ADAPTER,
        )
    }

    /**
     * The unsupported-application check runs first and returns early with DebugNotAllowed, so
     * PreFlightChecks runs only when that check passes. Its result, which may be null, is returned
     * unchanged.
     */
    @Throws(InterruptedException::class)
    override fun checkDeviceCompatibility(): TtpDeviceCompatibilityError? {
        if (context.isApplicationUnsupported) {
            return TtpDeviceCompatibilityError.DebugNotAllowed
        }

        return preFlightChecks.checkDeviceCompatibility()
    }

    @Throws(
        IllegalStateException::class,
        AidlRpcException::class,
        ReaderNotConnectedException::class,
        DebuggableException::class,
    )
    /**
     * The Amount is split into its raw value and the currency enum's name. Optional enum fields
     * are sent as their names, or null when unset. Every argument before surchargeNotice is
     * positional and must match the request constructor's order.
     */
    override suspend fun collectPaymentMethod(
        parameters: TtpCollectionParameters,
    ) = connectionManager.makeRequest(
        TtpServiceRequestName.COLLECT_PAYMENT_METHOD,
        TtpCollectPaymentMethodRequest(
            parameters.amount.value,
            parameters.amount.currency.name,
            parameters.tlvEntries.map {
                // Each TLV entry maps to one data object that keeps its tag and carries its value
                // bytes as an okio ByteString, so the list keeps the same length and order.
                TtpTransactionDataObject(
                    it.tag,
                    it.value.toByteString(),
                )
            },
            parameters.uxConfig,
            parameters.routingPriority?.name,
            parameters.intentId,
            parameters.collectionType.name,
            parameters.disabledApplicationIds.map { it.id },
            parameters.paymentMethodTypes.map { it.typeName },
            parameters.connectionType?.name,
            parameters.merchantDisplayName,
            parameters.requestDynamicCurrencyConversion,
            surchargeNotice = parameters.surchargeNotice,
        ),
        TtpCollectPaymentMethodResponse.ADAPTER,
    )

    /**
     * Runs synchronously through PreFlightChecks, and no request goes to the service.
     */
    override fun initializeKeys() {
        preFlightChecks.initialize()
    }

    /**
     * Besides splitting settlementAmount into value and currency name, some fields are renamed on
     * the wire: savePaymentMethod is sent as setupFutureUsage, merchantCountry as readerCountry
     * and cardIssuerCountry as cardCountry. Null countries are sent as null.
     */
    override suspend fun selectDynamicCurrencyConversion(
        dynamicCurrencyConversionData: DynamicCurrencyConversionData,
    ) = connectionManager.makeRequest(
        TtpServiceRequestName.SELECT_DYNAMIC_CURRENCY_CONVERSION,
        TtpSelectDynamicCurrencyConversionRequest(
            amount = dynamicCurrencyConversionData.settlementAmount.value,
            currency = dynamicCurrencyConversionData.settlementAmount.currency.name,
            transactionFxRate = dynamicCurrencyConversionData.transactionFxRate,
            transactionMarkupPercent = dynamicCurrencyConversionData.transactionMarkupPercent,
            cardholderRate = dynamicCurrencyConversionData.cardholderRate,
            referenceFxRate = dynamicCurrencyConversionData.referenceFxRate,
            referenceMarkupPercent = dynamicCurrencyConversionData.referenceMarkupPercent,
            fxAsOf = dynamicCurrencyConversionData.fxAsOf,
            setupFutureUsage = dynamicCurrencyConversionData.savePaymentMethod,
            requestIncrementalAuth = dynamicCurrencyConversionData.requestIncrementalAuthorizationSupport,
            requestExtendedAuth = dynamicCurrencyConversionData.requestExtendedAuthorization,
            readerCountry = dynamicCurrencyConversionData.merchantCountry?.name,
            cardCountry = dynamicCurrencyConversionData.cardIssuerCountry?.name,
        ),
        TtpSelectDynamicCurrencyConversionResponse.ADAPTER,
    )

    /**
     * Only the value and currency name of the amount are sent. The decoded PIN response is
     * returned to the caller.
     */
    override suspend fun collectPin(
        amount: Amount,
    ) = connectionManager.makeRequest(
        TtpServiceRequestName.COLLECT_PIN,
        TtpCollectPinRequest(
            amount = amount.value,
            currency = amount.currency.name,
        ),
        TtpCollectPinResponse.ADAPTER,
    )

    /**
     * Read once when this client is constructed, so subscribers see the connection manager's
     * disconnect events without this class adding any state.
     */
    override val disconnectFlow = connectionManager.disconnectFlow

    /**
     * Logs and then delegates to the connection manager's disconnect, without sending a named
     * request.
     */
    @Throws(AidlRpcException::class)
    override suspend fun disconnectReader() {
        logger.d("disconnectReader")
        connectionManager.disconnect()
    }

    @Throws(
        AidlRpcException::class,
        DebuggableException::class,
        ReaderNotConnectedException::class,
    )
    /**
     * Sends an empty request, and the returned response carries the discovery result decoded by
     * its ADAPTER.
     */
    override suspend fun discoverReader() = connectionManager.makeRequest(
        TtpServiceRequestName.DISCOVER_READER,
        TtpDiscoverReaderRequest(),
        TtpDiscoverReaderResponse.ADAPTER,
    )

    /**
     * Taken from the connection manager when this client is built, like disconnectFlow.
     */
    override val updateRequirementsFlow = connectionManager.updateRequirementsFlow

    /**
     * The currency sent comes only from amountSurcharge, and amountSubtotal contributes just its
     * value. Callers must therefore pass both amounts in the same currency, or the subtotal is
     * read in the surcharge's currency.
     */
    override suspend fun displaySurchargeConsent(
        amountSubtotal: Amount,
        amountSurcharge: Amount,
        surchargeConsentNotice: String?,
        uxConfig: TtpUxConfig?,
    ) = connectionManager.makeRequest(
        TtpServiceRequestName.DISPLAY_SURCHARGE_CONSENT,
        TtpDisplaySurchargeConsentRequest(
            amountSurcharge = amountSurcharge.value,
            currency = amountSurcharge.currency.name,
            surchargeNotice = surchargeConsentNotice,
            amountSubtotal = amountSubtotal.value,
            uxConfig = uxConfig,
        ),
        TtpDisplaySurchargeConsentResponse.ADAPTER,
    )

    /**
     * The payment method type goes over the wire by its typeName, together with the raw data and
     * whether the transaction can be restarted.
     */
    override suspend fun handleNonCardPaymentMethodConfirmationResponse(
        data: NonCardPaymentMethodData,
    ) = connectionManager.makeRequest(
        TtpServiceRequestName.HANDLE_NON_CARD_PAYMENT_METHOD_CONFIRMATION,
        TtpHandleNonCardPaymentMethodConfirmationRequest(
            paymentMethodType = data.type.typeName,
            paymentMethodData = data.data,
            transactionIsRestartable = data.transactionIsRestartable,
        ),
        TtpHandleNonCardPaymentMethodConfirmationResponse.ADAPTER,
    )

    /**
     * Sends an empty request and returns the decoded update response.
     */
    override suspend fun updateReader() = connectionManager.makeRequest(
        TtpServiceRequestName.UPDATE_READER,
        TtpUpdateReaderRequest(),
        TtpUpdateReaderResponse.ADAPTER,
    )

    /**
     * The three tokens are positional and in the same order as this method's parameters. The
     * response is discarded.
     */
    override suspend fun updateSessionTokens(
        sessionToken: String,
        sdkRpcSessionToken: String,
        readerRpcSessionToken: String,
    ) {
        connectionManager.makeRequest(
            TtpServiceRequestName.UPDATE_SESSION_TOKENS,
            TtpUpdateSessionTokensRequest(
                sessionToken,
                sdkRpcSessionToken,
                readerRpcSessionToken,
            ),
            TtpUpdateSessionTokensResponse.ADAPTER,
        )
    }

    /**
     * The charge attempt's own proto conversion serves as the request body, and the
     * acknowledgement is discarded.
     */
    override suspend fun onChargeAttemptChanged(
        chargeAttempt: ChargeAttempt,
    ) {
        connectionManager.makeRequest(
            TtpServiceRequestName.ON_CHARGE_ATTEMPT_CHANGED,
            chargeAttempt.toProto(),
            TtpChargeAttemptChangedResponse.ADAPTER,
        )
    }

    /**
     * Sends an empty request that only tells the service an API error happened during collection.
     * The reply is ignored.
     */
    override suspend fun onCollectPaymentMethodApiError() {
        connectionManager.makeRequest(
            TtpServiceRequestName.ON_COLLECT_PAYMENT_METHOD_API_ERROR,
            TtpOnCollectPaymentMethodApiErrorRequest(),
            TtpOnCollectPaymentMethodApiErrorResponse.ADAPTER,
        )
    }
}
