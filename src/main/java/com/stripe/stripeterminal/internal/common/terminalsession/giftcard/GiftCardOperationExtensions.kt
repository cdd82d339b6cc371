package com.stripe.stripeterminal.internal.common.terminalsession.giftcard

import com.stripe.giftcards.GiftCardOperationResult
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.transaction.ChargeAttempt

/** Tells the reader the gift card operation failed: its charge ends declined, with the balance known. */
internal fun Adapter.notifyGiftCardOperationResult(result: GiftCardOperationResult) {
    when (result) {
        is GiftCardOperationResult.Failure -> onChargeAttemptChanged(
            ChargeAttempt.CompletedAttempt.DeclinedGiftCardCharge(result.reason.name.lowercase(), result.remainingBalance)
        )
    }
}
