/*
 * Bridges the payment collection GIFT_CARD_OPERATION state to a separate gift card operation state
 * machine. Entering the state restarts that machine with the operation type, brand and amount
 * taken from the collection data, and leaving it passes on a cancel or timeout cause before
 * resetting the machine. Data updates decide when the state ends: a newly raised interface reset
 * is acknowledged, a completed redemption charge finishes at once, and otherwise an operation
 * result is emitted as an event before moving to FINISHED.
 */
package com.stripe.paymentcollection

import com.stripe.giftcards.GIFT_CARD_LOGGING_TAG
import com.stripe.giftcards.GiftCardOperationStateMachine
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.paymentcollection.CancelReason.CUSTOMER_CANCELLED
import com.stripe.paymentcollection.CancelReason.HARDWARE_CANCELLED
import com.stripe.paymentcollection.CancelReason.MERCHANT_CANCELLED
import com.stripe.paymentcollection.PaymentCollectionState.CANCEL
import com.stripe.paymentcollection.PaymentCollectionState.FINISHED
import com.stripe.paymentcollection.PaymentCollectionState.GIFT_CARD_OPERATION
import com.stripe.paymentcollection.PaymentCollectionState.TIMEOUT
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.transaction.ChargeAttempt

internal class GiftCardOperationBridgeHandler(
    timer: PaymentCollectionStateTimer,
    private val giftCardOperationStateMachine: GiftCardOperationStateMachine,
    private val logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(
    state = GIFT_CARD_OPERATION,
    timer = timer,
    logger = logger
) {
    override fun onEnter(
        current: PaymentCollectionData?,
        from: PaymentCollectionState?,
    ) {
        super.onEnter(current, from)
        // When there is no data, no operation type or no brand, entry stops after the base class
        // call and the operation machine is not touched.
        val data = current ?: return
        val operationType = data.giftCardOperationType ?: return
        val giftCardBrand = data.giftCardBrand ?: return
        logger.i(
            "Entering gift card operation bridge",
            GIFT_CARD_LOGGING_TAG,
            "operationType" to operationType,
            "from" to from
        )
        // Reset runs before start, so startOperation always runs on a freshly reset machine.
        giftCardOperationStateMachine.reset()
        giftCardOperationStateMachine.startOperation(
            operationType = operationType,
            brand = giftCardBrand,
            amount = data.amount
        )
    }

    override fun onExit(to: PaymentCollectionState) {
        super.onExit(to)
        // Only CANCEL and TIMEOUT notify the operation machine; any other target, such as
        // FINISHED, falls through straight to the reset below.
        when (to) {
            CANCEL -> {
                logger.i(
                    "Exiting gift card operation bridge via cancel",
                    GIFT_CARD_LOGGING_TAG,
                    "cancelReason" to getData()?.cancelReason
                )
                // Merchant and customer cancels both become the merchant-cancel notification,
                // while a missing reason is only logged and the machine is still reset below.
                when (getData()?.cancelReason) {
                    HARDWARE_CANCELLED -> giftCardOperationStateMachine.notifyHardwareCancel()

                    MERCHANT_CANCELLED, CUSTOMER_CANCELLED -> {
                        giftCardOperationStateMachine.notifyMerchantCancel()
                    }

                    null -> logger.w(
                        "Gift card operation cancelled without a reason.",
                        GIFT_CARD_LOGGING_TAG
                    )
                }
            }

            TIMEOUT -> {
                logger.i(
                    "Exiting gift card operation bridge via timeout",
                    GIFT_CARD_LOGGING_TAG
                )
                giftCardOperationStateMachine.onSwipeTimeout()
            }

            else -> {}
        }

        // Always reset the operation state machine regardless of why we exit the bridge state.
        giftCardOperationStateMachine.reset()
    }

    override fun onPaymentCollectionDataUpdate(
        data: PaymentCollectionData,
        old: PaymentCollectionData?,
    ) {
        super.onPaymentCollectionDataUpdate(data, old)
        // The acknowledgement fires only on the update where interfaceResetRequired turns on,
        // meaning old is false or absent and the new value is true; on that update the redemption
        // and result checks are skipped, but while the flag stays true they run as normal.
        if (data.interfaceResetRequired && !(old?.interfaceResetRequired ?: false)) {
            yieldEvent(AcknowledgeRequestResetReadCardInterfaceEvent)
        } else if (data.giftCardOperationType == GiftCardOperationType.REDEMPTION &&
            data.chargeAttempt is ChargeAttempt.CompletedAttempt
        ) {
            logger.i(
                "Gift card redemption completed via charge attempt",
                GIFT_CARD_LOGGING_TAG,
                "chargeAttempt" to data.chargeAttempt
            )
            // If the operation is a redemption and the charge attempt has already completed,
            // we want to immediately finish the bridge flow.
            transitionTo(FINISHED)
        } else {
            // With no result this update does nothing more; with one, the result event is yielded
            // first and the FINISHED transition follows.
            data.giftCardOperationResult?.let { result ->
                logger.i(
                    "Gift card operation result",
                    GIFT_CARD_LOGGING_TAG,
                    "result" to result
                )
                yieldEvent(GiftCardOperationCompleteEvent(result))
                transitionTo(FINISHED)
            }
        }
    }
}
