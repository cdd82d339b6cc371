/*
 * Converts a charge attempt into the request that tells the tap-to-pay service how it stands. Each
 * attempt kind sets one field of TtpChargeAttempt and copies over only the details that kind
 * carries. Enum values are sent by name.
 */
package com.stripe.cots.common

import com.stripe.cots.aidlservice.TtpChargeAttempt
import com.stripe.cots.aidlservice.TtpChargeAttemptChangedRequest
import com.stripe.transaction.ChargeAttempt

/** The request that tells the tap-to-pay service how the charge attempt stands. */
internal fun ChargeAttempt.toProto(): TtpChargeAttemptChangedRequest = TtpChargeAttemptChangedRequest(
    chargeAttempt = when (this) {
        // Plain and installment successes both map to the same successful charge, so the request
        // does not tell them apart.
        ChargeAttempt.CompletedAttempt.SuccessfulCharge,
        ChargeAttempt.CompletedAttempt.SuccessfulInstallmentCharge,
        -> TtpChargeAttempt(successfulCharge = TtpChargeAttempt.SuccessfulCharge())
        is ChargeAttempt.CompletedAttempt.SuccessfulNonCardCharge -> TtpChargeAttempt(
            successfulNonCardCharge = TtpChargeAttempt.SuccessfulNonCardCharge(
                paymentMethodType = paymentMethodType.typeName,
                alreadyCompleted = alreadyCompleted,
            ),
        )
        is ChargeAttempt.CompletedAttempt.DeclinedGiftCardCharge -> TtpChargeAttempt(
            declinedCharge = TtpChargeAttempt.DeclinedCharge(declineCode = declineCode.orEmpty()),
        )
        // Object cases match by equality; kinds carrying data use is checks so their fields can be
        // read in the branch. The when has no else, so a new attempt kind fails compilation until
        // it is mapped.
        ChargeAttempt.CompletedAttempt.SuccessfulCollectedData -> TtpChargeAttempt(
            successfulCollectedData = TtpChargeAttempt.SuccessfulCollectedData(),
        )
        is ChargeAttempt.CompletedAttempt.InvalidCollectedData -> TtpChargeAttempt(
            invalidCollectedData = TtpChargeAttempt.InvalidCollectedData(passthroughType = type.name),
        )
        // A pending next action carries nothing; an extended attempt passes its id and its
        // requirement's name.
        ChargeAttempt.PendingNextActionAttempt -> TtpChargeAttempt(
            pendingNextActionAttempt = TtpChargeAttempt.PendingNextActionAttempt(),
        )
        is ChargeAttempt.ExtendedAttempt -> TtpChargeAttempt(
            extendedAttempt = TtpChargeAttempt.ExtendedAttempt(extendedId = id, extendedRequirement = requirement.name),
        )
    },
)
