package com.stripe.transaction

import com.stripe.hardware.emv.EmvTransactionType

/**
 * The transaction settings of the connected reader.
 *
 * @property localMobile the reader is the phone itself
 */
data class Settings(
    val emvTransactionType: EmvTransactionType,
    val localMobile: Boolean,
) {
    companion object {
        /** The settings until a reader reports its own: a traditional EMV reader, not the phone. */
        val DEFAULT = Settings(emvTransactionType = EmvTransactionType.TRADITIONAL, localMobile = false)
    }
}
