package com.stripe.hardware

import com.stripe.currency.Amount
import com.stripe.hardware.emv.EmvTransactionType
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.stripeterminal.external.models.DeviceType

/**
 * How the reader is set up for a transaction.
 *
 * @property supportedReaderInterface the interfaces the reader listens on for the card
 * @property requestedAmount the amount the reader shows and authorises
 * @property filterEmvSchemes the reader keeps only the card schemes of [applicableCardTypes]
 * @property onlineHandlingRequired the reader hands the card data over for online authorisation
 * @property discoveryDeviceType the kind of reader discovered
 * @property discoveryStripeLocationId the location the reader was registered at, if any
 * @property isRestoredConfiguration the configuration is put back after an interruption
 */
data class ReaderConfiguration(
    val supportedReaderInterface: Set<ReaderInterface>,
    val requestedAmount: Amount,
    val transactionType: TransactionType,
    val emvTransactionType: EmvTransactionType,
    val filterEmvSchemes: Boolean,
    val onlineHandlingRequired: Boolean,
    val discoveryDeviceType: DeviceType,
    val discoveryStripeLocationId: String?,
    val applicableCardTypes: List<String>,
    val isRestoredConfiguration: Boolean,
    val applicationSelectionType: ApplicationSelectionType,
) {
    /** How the card application is picked; callers name only the automatic pick. */
    enum class ApplicationSelectionType {
        AUTO,
    }
}
