package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.hardware.ReaderConfiguration
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.emv.EmvTransactionType
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.stripeterminal.external.models.DeviceType

/**
 * Asks the reader to get ready for a card with the given [config].
 */
data class ConfigureReaderEvent(val config: ReaderConfiguration) : HardwareEvent()

/**
 * The reader configuration for one collection.
 */
internal fun generateConfigureReaderEvent(
    supportedReaderInterface: Set<ReaderInterface>,
    requestedAmount: Amount,
    transactionType: TransactionType,
    emvTransactionType: EmvTransactionType,
    filterEmvSchemes: Boolean,
    onlineHandlingRequired: Boolean,
    discoveryDeviceType: DeviceType,
    discoveryStripeLocationId: String?,
    applicableCardTypes: List<String>,
    isRestoredConfiguration: Boolean,
    applicationSelectionType: ReaderConfiguration.ApplicationSelectionType,
): ReaderConfiguration =
    ReaderConfiguration(
        supportedReaderInterface = supportedReaderInterface,
        requestedAmount = requestedAmount,
        transactionType = transactionType,
        emvTransactionType = emvTransactionType,
        filterEmvSchemes = filterEmvSchemes,
        onlineHandlingRequired = onlineHandlingRequired,
        discoveryDeviceType = discoveryDeviceType,
        discoveryStripeLocationId = discoveryStripeLocationId,
        applicableCardTypes = applicableCardTypes,
        isRestoredConfiguration = isRestoredConfiguration,
        applicationSelectionType = applicationSelectionType,
    )
