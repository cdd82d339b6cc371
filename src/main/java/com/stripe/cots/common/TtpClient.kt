/*
 * Declares the calls the SDK makes on the tap-to-pay service. The two flows carry what the service
 * pushes. initializeKeys and checkDeviceCompatibility return without suspending, and every other
 * call suspends until the service answers. Most answers are the service's own response messages,
 * but five calls return Unit, so the caller gets nothing back from them to inspect.
 */
package com.stripe.cots.common

import com.stripe.cots.aidlservice.TtpActivateReaderResponse
import com.stripe.cots.aidlservice.TtpCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.TtpCollectPinResponse
import com.stripe.cots.aidlservice.TtpDiscoverReaderResponse
import com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentResponse
import com.stripe.cots.aidlservice.TtpHandleNonCardPaymentMethodConfirmationResponse
import com.stripe.cots.aidlservice.TtpLocaleConfig
import com.stripe.cots.aidlservice.TtpSelectDynamicCurrencyConversionResponse
import com.stripe.cots.aidlservice.TtpUpdateReaderResponse
import com.stripe.cots.aidlservice.TtpUpdateRequirements
import com.stripe.cots.aidlservice.TtpUxConfig
import com.stripe.currency.Amount
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.DynamicCurrencyConversionData
import com.stripe.transaction.NonCardPaymentMethodData
import kotlinx.coroutines.flow.Flow

/**
 * The SDK's side of the tap-to-pay service: each call is one request to the service, answered
 * with its response message.
 */
interface TtpClient {
    /** Emits when the service connection ends; true when nobody asked for it to end. */
    val disconnectFlow: Flow<Boolean>

    /** The updates the service says the reader needs. */
    val updateRequirementsFlow: Flow<TtpUpdateRequirements?>

    fun initializeKeys()

    /** Why this device can't take taps, or null when it can. */
    fun checkDeviceCompatibility(): TtpDeviceCompatibilityError?

    suspend fun discoverReader(): TtpDiscoverReaderResponse

    /**
     * updateSessionTokens takes the same three session tokens, under the same names and in the
     * same order; localeConfig may be null.
     */
    suspend fun activateReader(
        sessionToken: String,
        sdkRpcSessionToken: String,
        readerRpcSessionToken: String,
        accountId: String,
        clientType: String,
        clientVersion: String,
        deviceUuid: String,
        countryCode: String,
        localeConfig: TtpLocaleConfig?,
    ): TtpActivateReaderResponse

    suspend fun updateSessionTokens(
        sessionToken: String,
        sdkRpcSessionToken: String,
        readerRpcSessionToken: String,
    )

    /**
     * Every collection option travels in one TtpCollectionParameters, whose defaults leave all but
     * amount and collectionType empty, null or false.
     */
    suspend fun collectPaymentMethod(parameters: TtpCollectionParameters): TtpCollectPaymentMethodResponse

    /**
     * Takes no argument, so it names no particular collection.
     */
    suspend fun cancelCollectPaymentMethod()

    suspend fun handleNonCardPaymentMethodConfirmationResponse(
        data: NonCardPaymentMethodData,
    ): TtpHandleNonCardPaymentMethodConfirmationResponse

    suspend fun selectDynamicCurrencyConversion(
        dynamicCurrencyConversionData: DynamicCurrencyConversionData,
    ): TtpSelectDynamicCurrencyConversionResponse

    /**
     * The subtotal and the surcharge are passed as two amounts; the notice and uxConfig may be
     * null.
     */
    suspend fun displaySurchargeConsent(
        amountSubtotal: Amount,
        amountSurcharge: Amount,
        surchargeConsentNotice: String?,
        uxConfig: TtpUxConfig?,
    ): TtpDisplaySurchargeConsentResponse

    suspend fun collectPin(amount: Amount): TtpCollectPinResponse

    /**
     * This call and onCollectPaymentMethodApiError only notify the service and return nothing.
     */
    suspend fun onChargeAttemptChanged(chargeAttempt: ChargeAttempt)

    suspend fun onCollectPaymentMethodApiError()

    suspend fun updateReader(): TtpUpdateReaderResponse

    suspend fun disconnectReader()
}
