/*
 * Works out which card-reading interfaces to enable for a transaction type. The public function
 * takes the interface set for the type from the private helper, then keeps only the interfaces the
 * device capability lists as supported. Manual entry replaces the type's set with manual entry
 * alone, and offline mode drops magstripe before filtering.
 */
@file:JvmName("TransactionTypeKtxKt")

package com.stripe.paymentcollection

import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.transaction.PaymentCollectionDeviceCapability

fun TransactionType.getDesiredReaderInterfaces(
    deviceCapability: PaymentCollectionDeviceCapability,
    manualEntry: Boolean,
    isOffline: Boolean
): Set<ReaderInterface> {
    // Example: CHARGE offline, on a device supporting ICC and MAGSTRIPE, gives MAGSTRIPE, ICC and
    // NFC, minus MAGSTRIPE, then filtered to ICC alone. The result may be empty, as with
    // MAGSTRIPE_PASSTHROUGH offline.
    return getInterfacesSupportedByTransaction(manualEntry, isOffline)
        .filter { readerInterface ->
            deviceCapability.supportedInterface.contains(readerInterface)
        }
        .toSet()
}

private fun TransactionType.getInterfacesSupportedByTransaction(
    manualEntry: Boolean,
    isOffline: Boolean
): Set<ReaderInterface> {
    // Manual entry overrides both the type and the offline flag, but the caller still filters it,
    // so the result is empty if the device lacks MANUAL_ENTRY.
    if (manualEntry) return setOf(ReaderInterface.MANUAL_ENTRY)

    // Sets are mutable so the offline step can remove from them, and this when expression must
    // cover every TransactionType, so a new type needs a branch here.
    val transactionInterfaces = when (this) {
        TransactionType.STRONG_CUSTOMER_AUTHENTICATION -> {
            mutableSetOf(
                ReaderInterface.ICC,
                ReaderInterface.MAGSTRIPE
            )
        }
        TransactionType.CHARGE -> {
            mutableSetOf(
                ReaderInterface.MAGSTRIPE,
                ReaderInterface.ICC,
                ReaderInterface.NFC
            )
        }
        TransactionType.REFUND -> {
            mutableSetOf(
                ReaderInterface.ICC,
                ReaderInterface.NFC
            )
        }
        TransactionType.REUSABLE_CARD -> {
            mutableSetOf(
                ReaderInterface.MAGSTRIPE,
                ReaderInterface.ICC
            )
        }
        TransactionType.SETUP -> {
            mutableSetOf(
                ReaderInterface.MAGSTRIPE,
                ReaderInterface.ICC,
                ReaderInterface.NFC
            )
        }
        TransactionType.MAGSTRIPE_PASSTHROUGH -> {
            mutableSetOf(ReaderInterface.MAGSTRIPE)
        }
        TransactionType.GIFT_CARD -> {
            mutableSetOf(ReaderInterface.MAGSTRIPE)
        }
        TransactionType.NFC_UID_PASSTHROUGH -> {
            mutableSetOf(ReaderInterface.NFC)
        }
    }

    // For MAGSTRIPE_PASSTHROUGH and GIFT_CARD this leaves no interfaces.
    if (isOffline) {
        transactionInterfaces.remove(ReaderInterface.MAGSTRIPE)
    }

    return transactionInterfaces.toSet()
}
