/*
 * Simulates a tap-to-pay reader connection. Reader discovery, simulated payment collection and
 * cancellation are sent as requests through the connection manager, and device checks go to the
 * pre-flight checks. Activation, disconnection, updates and surcharge consent only change local
 * state or return fixed answers, and a few operations always throw. Call order matters:
 * discoverReader caches the reader that activateReader returns, and activateReader sets the
 * connected flag that collectPaymentMethod requires.
 */
package com.stripe.cots.common

import com.stripe.cots.aidlservice.TtpActivateReaderResponse
import com.stripe.cots.aidlservice.TtpCancelCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.TtpCancelCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.TtpCollectPaymentMethodResponse
import com.stripe.cots.aidlservice.TtpCollectPinResponse
import com.stripe.cots.aidlservice.TtpDiscoverReaderRequest
import com.stripe.cots.aidlservice.TtpDiscoverReaderResponse
import com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentResponse
import com.stripe.cots.aidlservice.TtpLocaleConfig
import com.stripe.cots.aidlservice.TtpReader
import com.stripe.cots.aidlservice.TtpSimulateCollectPaymentMethodRequest
import com.stripe.cots.aidlservice.TtpUpdateReaderResponse
import com.stripe.cots.aidlservice.TtpUpdateReaderStatus
import com.stripe.cots.aidlservice.TtpUpdateRequirements
import com.stripe.cots.aidlservice.TtpUxConfig
import com.stripe.cots.common.compatibility.PreFlightChecks
import com.stripe.currency.Amount
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.DynamicCurrencyConversionData
import com.stripe.transaction.NonCardPaymentMethodData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Simplified TtpClient implementation for the simulated variant.
 */
internal class SimulatedTtpClient(
  private val preFlightChecks: PreFlightChecks,
  private val simulatedEmvBlobProvider: SimulatedEmvBlobProvider,
  private val connectionManager: TtpConnectionManager,
) : TtpClient {
  /**
   * Set to true by activateReader and to false by disconnectReader; only collectPaymentMethod
   * reads it.
   */
  private var isConnected = false
  /**
   * Filled by the first discoverReader call and never cleared, so activateReader returns null here
   * if it runs before any discovery.
   */
  private var reader: TtpReader? = null
  /**
   * Starts at false, and this class never pushes another value, not even in disconnectReader.
   */
  override val disconnectFlow: Flow<Boolean> = MutableStateFlow(false)
  /**
   * Passes the connection manager's flow through unchanged.
   */
  override val updateRequirementsFlow: Flow<TtpUpdateRequirements?> = connectionManager.updateRequirementsFlow

  override suspend fun onChargeAttemptChanged(chargeAttempt: ChargeAttempt) {
    // No-op for simulated client
  }

  override suspend fun onCollectPaymentMethodApiError() {
    // No-op for simulated client
  }

  override suspend fun discoverReader(): TtpDiscoverReaderResponse {
    // Only the first discovery sends a request; later calls reuse the cached reader, even after
    // disconnectReader.
    if (reader == null) {
      reader = connectionManager.makeRequest(TtpServiceRequestName.DISCOVER_READER, TtpDiscoverReaderRequest(), TtpDiscoverReaderResponse.ADAPTER).ttpReader
    }

    return TtpDiscoverReaderResponse(reader, null)
  }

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
  ): TtpActivateReaderResponse {
    // Simulated activation - just mark as connected
    isConnected = true
    // Sends no request and ignores every argument; the response only wraps whatever discoverReader
    // cached.
    return TtpActivateReaderResponse(reader, null)
  }

  override fun initializeKeys() {
    // Key setup is delegated entirely to the pre-flight checks.
    preFlightChecks.initialize()
  }

  override fun checkDeviceCompatibility(): TtpDeviceCompatibilityError? = preFlightChecks.checkDeviceCompatibility()

  override suspend fun updateSessionTokens(
    sessionToken: String,
    sdkRpcSessionToken: String,
    readerRpcSessionToken: String,
  ) {
    // No-op for simulated implementation
  }

  override suspend fun collectPaymentMethod(parameters: TtpCollectionParameters): TtpCollectPaymentMethodResponse {
    // Fails unless activateReader has run since the last disconnectReader. The provider is invoked
    // on each call, so each collection gets a fresh EMV blob, and the amount is split into its
    // value and currency name.
    if (!isConnected) {
      throw IllegalStateException("Can't call collectPaymentMethod from TtpReader. TtpService not connected.")
    }

    // The EMV blob comes from the simulator configuration.
    return connectionManager.makeRequest(
      TtpServiceRequestName.SIMULATE_COLLECT_PAYMENT_METHOD,
      TtpSimulateCollectPaymentMethodRequest(
        parameters.amount.value,
        parameters.amount.currency
          .name,
        simulatedEmvBlobProvider(),
        parameters.routingPriority?.name,
        parameters.collectionType.name,
        parameters.uxConfig,
        parameters.merchantDisplayName,
      ),
      TtpCollectPaymentMethodResponse.ADAPTER,
    )
  }

  /**
   * Declared as Nothing, so every call throws and callers never get a result.
   */
  override suspend fun handleNonCardPaymentMethodConfirmationResponse(data: NonCardPaymentMethodData): Nothing =
    throw NotImplementedError("handleNonCardPaymentMethodConfirmationResponse is not implemented in SimulatedTtpClient")

  override suspend fun selectDynamicCurrencyConversion(dynamicCurrencyConversionData: DynamicCurrencyConversionData): Nothing =
    throw NotImplementedError("selectDynamicCurrencyConversion is not implemented in SimulatedTtpClient")

  /**
   * Shows nothing and always reports consent as given, whatever amounts or notice are passed.
   */
  override suspend fun displaySurchargeConsent(
    amountSubtotal: Amount,
    amountSurcharge: Amount,
    surchargeConsentNotice: String?,
    uxConfig: TtpUxConfig?,
  ): TtpDisplaySurchargeConsentResponse {
    // Simplified implementation for simulated client
    return TtpDisplaySurchargeConsentResponse(true)
  }

  override suspend fun collectPin(amount: Amount): TtpCollectPinResponse =
    throw NotImplementedError("collectPin is not implemented in SimulatedTtpClient")

  /**
   * Only clears the connected flag; the cached reader stays and disconnectFlow is not updated.
   */
  override suspend fun disconnectReader() {
    // Simplified - just mark as disconnected
    isConnected = false
  }

  /**
   * Always reports success without sending any request.
   */
  override suspend fun updateReader(): TtpUpdateReaderResponse = TtpUpdateReaderResponse(status = TtpUpdateReaderStatus.SUCCESS)

  override suspend fun cancelCollectPaymentMethod() {
    // Sent whether or not the client is connected, and the decoded response is discarded.
    connectionManager.makeRequest(
      TtpServiceRequestName.CANCEL_COLLECT_PAYMENT_METHOD,
      TtpCancelCollectPaymentMethodRequest(),
      TtpCancelCollectPaymentMethodResponse.ADAPTER,
    )
  }
}
