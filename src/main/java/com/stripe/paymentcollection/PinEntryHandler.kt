/*
 * Drives the PIN_ENTRY state of payment collection by comparing each new data snapshot with the
 * previous one and choosing the next state or redrawing the PIN screen. The first when reacts to a
 * device failure or a changed PIN entry status, and it returns early for terminal outcomes. The
 * second when runs only when the first did not return. It then picks processing, re-presenting the
 * card, payment confirmation, a redraw of the PIN screen, a cancellation or starting over. The PIN
 * entry log is opened when PIN is requested and closed with a success or failure result once the
 * outcome is known.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.emv.TransactionResult
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.PinSound
import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.COLLECTION
import com.stripe.paymentcollection.PaymentCollectionState.FINISHED
import com.stripe.paymentcollection.PaymentCollectionState.PAYMENT_CONFIRMATION
import com.stripe.paymentcollection.PaymentCollectionState.PIN_ENTRY
import com.stripe.paymentcollection.PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN
import com.stripe.paymentcollection.PaymentCollectionState.PROCESSING
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.metrics.PinEntryFailureReason
import com.stripe.paymentcollection.metrics.Result

/**
 * Registers the handler for PIN_ENTRY with the shared timer and logger through the base handler.
 */
internal class PinEntryHandler(
    timer: PaymentCollectionStateTimer,
    logger: PaymentCollectionLogger
) : PaymentCollectionStateHandler(
    PIN_ENTRY,
    timer,
    logger
) {
    /**
     * Replays the current data as an update with no previous snapshot, so the handler acts on the
     * status already present when the state is entered.
     */
    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        if (current != null) {
            // With old = null, every `old?.` comparison differs from a non-null value, so a
            // Requested status here opens the log and shows the PIN screen at once.
            onPaymentCollectionDataUpdate(data = current, old = null)
        }
    }

    override fun onExit(to: PaymentCollectionState) {
        super.onExit(to)

        // Only a move to CANCEL closes the log here, as a merchant cancellation; `data!!` throws
        // if the base handler holds no data.
        if (to == CANCEL) {
            stageEventLogger.closePinEntryLog(
                result = Result.FAILURE,
                currentData = data!!,
                reason = PinEntryFailureReason.MERCHANT_CANCELLED
            )
        }
    }

    override fun onPaymentCollectionDataUpdate(
        data: PaymentCollectionData,
        old: PaymentCollectionData?
    ) {
        super.onPaymentCollectionDataUpdate(
            data,
            old
        )

        // Set only on the update where the status newly becomes Requested, so the retry reason is
        // shown once per new request rather than on every later redraw.
        var shouldLogPinDisplayed = false

        when {
            // Collection ends only when the result has just changed to DEVICE_FAILURE and the
            // device capability opts in; otherwise the update falls through to the status checks.
            data.hardwareTransactionResult != old?.hardwareTransactionResult &&
                data.hardwareTransactionResult == TransactionResult.Result.DEVICE_FAILURE &&
                data.deviceCapability.endCollectionOnPinEntryDeviceFailure -> {
                transitionTo(
                    to = FINISHED,
                    reason = "PIN entry device failure."
                )

                stageEventLogger.closePinEntryLog(
                    result = Result.FAILURE,
                    currentData = data
                )
                return
            }

            // An update that keeps the same status skips this block and goes straight to the
            // second when.
            data.pinEntryStatus != old?.pinEntryStatus -> when (data.pinEntryStatus) {
                is PinEntryStatus.Requested -> {
                    shouldLogPinDisplayed = true

                    generateStartPinEntryEvent()

                    stageEventLogger.openPinEntryLog()
                }

                // The screen is redrawn with the CORRECT sound before moving to PROCESSING, and
                // the return stops the second when from redrawing it.
                PinEntryStatus.Success -> {
                    generateUserInteractionEvent(
                        amount = data.amount,
                        pinAsterisks = data.pinAsterisks,
                        language = data.selectedLanguage,
                        customerCancellationAllowed = data.enableCustomerCancellation,
                        accessibilityData = data.getPinEntryAccessibilityData(old),
                        pinSound = PinSound.CORRECT,
                        applicationName = data.applicationLabel,
                        preferredAmount = data.pinEntryDisplayAmount,
                    )

                    transitionTo(
                        to = PROCESSING,
                        reason = "PIN verified."
                    )

                    stageEventLogger.closePinEntryLog(
                        result = Result.SUCCESS,
                        currentData = data
                    )
                    return
                }

                PinEntryStatus.Cancel -> {
                    stageEventLogger.closePinEntryLog(
                        result = Result.FAILURE,
                        currentData = data,
                        reason = PinEntryFailureReason.CUSTOMER_CANCELLED
                    )

                    // With no retry capability the hardware transaction is cancelled; with retry
                    // and girocard off, collection restarts; with retry and girocard on, nothing
                    // further happens here.
                    when {
                        !data.deviceCapability.retryUponPinCancel -> {
                            yieldEvent(event = HardwareTransactionCancelledEvent)
                        }

                        !data.sposGirocardEnabled -> {
                            transitionTo(PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN, "PIN entry canceled.")
                        }
                    }
                    return
                }

                PinEntryStatus.Timeout,
                PinEntryStatus.IccRemoved -> {
                    stageEventLogger.closePinEntryLog(
                        result = Result.FAILURE,
                        currentData = data
                    )

                    // Girocard transactions do not restart here, but the early return still
                    // applies.
                    if (!data.sposGirocardEnabled) {
                        transitionTo(
                            to = PREPARE_TO_COLLECT_AGAIN,
                            reason = "PIN entry aborted."
                        )
                    }
                    return
                }

                // These failed attempts close the log without returning, so the second when
                // redraws the screen, for example with the INCORRECT sound after IncorrectPin.
                PinEntryStatus.WrongPinLength,
                PinEntryStatus.IncorrectPin,
                PinEntryStatus.CardError,
                PinEntryStatus.Bypass -> stageEventLogger.closePinEntryLog(
                    result = Result.FAILURE,
                    currentData = data
                )

                // Without a correctly inserted card, this returns with no transition.
                PinEntryStatus.ReselectApplication -> {
                    if (data.cardSlotState == ContactCardSlotState.CARD_INSERTED_CORRECTLY) {
                        transitionTo(
                            to = PROCESSING,
                            reason = "Application selection requested by user."
                        )
                    }
                    return
                }

                PinEntryStatus.NotRequested,
                PinEntryStatus.Entered -> Unit
            }
        }

        when {
            // Online authorization data while PIN is no longer being requested means the PIN was
            // captured.
            data.onlineAuthorizationData != null &&
                data.pinEntryStatus !is PinEntryStatus.Requested -> {
                transitionTo(
                    to = PROCESSING,
                    reason = "PIN entered."
                )

                stageEventLogger.closePinEntryLog(
                    result = Result.SUCCESS,
                    currentData = data
                )
            }
            // The transaction is still live: not declined, not terminated and the card not
            // removed.
            !data.isDeclined &&
                data.hardwareTransactionResult != TransactionResult.Result.TERMINATED &&
                !data.isIccCardRemoved -> {
                // This matches only the update where waiting for a card has just started while the
                // status is Entered; old must be non-null, so onEnter never reaches it.
                if (
                    data.isWaitingForCard && old != null && !old.isWaitingForCard &&
                    data.pinEntryStatus == PinEntryStatus.Entered
                ) {
                    // Flag that the card has to be presented again before going back to collection
                    val clearedCardCollectionData = data.copy(isCardRepresentationRequired = true)
                    // Stores the flagged copy before the transition to COLLECTION.
                    updateDataWithoutCallback(clearedCardCollectionData)

                    transitionTo(
                        to = COLLECTION,
                        reason = "Card must be presented again."
                    )
                } else {
                    // The PIN screen event below is still generated in the same call after this
                    // transition.
                    if (data.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.Requested) {
                        transitionTo(
                            to = PAYMENT_CONFIRMATION,
                            reason = "Payment confirmation requested."
                        )
                    }

                    // The sound follows the status, e.g. INCORRECT for WrongPinLength and NONE for
                    // Requested.
                    generateUserInteractionEvent(
                        amount = data.amount,
                        pinAsterisks = data.pinAsterisks,
                        language = data.selectedLanguage,
                        pinEntryRetryReason = if (shouldLogPinDisplayed) data.pinEntryRetryReason else null,
                        customerCancellationAllowed = data.enableCustomerCancellation,
                        accessibilityData = data.getPinEntryAccessibilityData(old),
                        pinSound = data.pinEntryStatus.toPinSound(),
                        applicationName = data.applicationLabel,
                        preferredAmount = data.pinEntryDisplayAmount,
                    )
                }
            }
            // A changed Timeout or IccRemoved status has already returned above, so this matches
            // later updates where the status is unchanged, such as the card being removed.
            data.isGirocardTransaction &&
                (data.pinEntryStatus == PinEntryStatus.Timeout || data.pinEntryStatus == PinEntryStatus.IccRemoved) -> {
                yieldEvent(event = HardwareTransactionCancelledEvent)

                stageEventLogger.closePinEntryLog(
                    result = Result.FAILURE,
                    currentData = data
                )
            }
            else -> {
                // For example, a declined update with status Cancel gives the reason "PIN entry
                // canceled. Prepare to collect again."
                val declinedMessage = when (data.pinEntryStatus) {
                    PinEntryStatus.Cancel -> "PIN entry canceled"
                    PinEntryStatus.Timeout -> "PIN entry aborted"
                    else -> "Transaction declined (${data.pinEntryStatus})"
                }

                transitionTo(
                    to = PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN,
                    reason = "$declinedMessage. Prepare to collect again."
                )
            }
        }
    }
}
