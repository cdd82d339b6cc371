/*
 * Payment collection result carrying the UID string read from an NFC card.
 */
package com.stripe.paymentcollection

data class NfcCollectionResult(
    val nfcUid: String
) : PaymentCollectionResult()
