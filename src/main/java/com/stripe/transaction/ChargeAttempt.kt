package com.stripe.transaction

import com.stripe.currency.Amount
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * Where the attempt to charge a collected payment method stands.
 */
sealed class ChargeAttempt {
    /**
     * The attempt has ended, one way or another.
     */
    sealed class CompletedAttempt : ChargeAttempt() {
        data object SuccessfulCharge : CompletedAttempt()

        data object SuccessfulInstallmentCharge : CompletedAttempt()

        data class SuccessfulNonCardCharge(
            val paymentMethodType: PaymentMethodType,
            val alreadyCompleted: Boolean,
        ) : CompletedAttempt()

        /** The gift card was declined; [balance] is what is left on it, when known. */
        data class DeclinedGiftCardCharge(
            val declineCode: String?,
            val balance: Amount?,
        ) : CompletedAttempt()

        /** Card data was collected and handed back without a charge. */
        data object SuccessfulCollectedData : CompletedAttempt()

        /** The collected data can't be used for the passthrough [type] asked for. */
        data class InvalidCollectedData(
            val type: PaymentMethodCollectionType.Passthrough.PassthroughType,
        ) : CompletedAttempt()
    }

    /**
     * The charge waits for a next action outside the reader, such as a redirect or a QR code.
     */
    data object PendingNextActionAttempt : ChargeAttempt()

    /**
     * The charge of the intent [id] needs more from the cardholder before it can go on.
     */
    data class ExtendedAttempt(val id: String, val requirement: Requirement) : ChargeAttempt() {
        enum class Requirement {
            ONLINE_OR_OFFLINE_PIN_REQUIRED,
            OFFLINE_PIN_REQUIRED,
            MOBILE_DEVICE_AUTHENTICATION_REQUIRED,
        }
    }
}
