/*
 * Checks the default card choice selection logger against a fake health logger that records each
 * started event name and each ended result with its tags. Opening a log starts a timer only for
 * eligible data. Closing it ends that timer with a result code and tags read from the data passed
 * to close, and each eligible open here is followed by its close.
 */
package com.stripe.paymentcollection.metrics

import com.squareup.wire.WireEnum
import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.hardware.paymentcollection.CardChoiceSelectionStatus
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.loggingmodels.ComponentHealthMetricTimer
import com.stripe.paymentcollection.CancelReason
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.UserPaymentConfirmationStatus
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.CardChoiceSelection
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import com.stripe.transaction.PaymentCollectionDeviceCapability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.time.Duration

/**
 * Card choice selection metrics: timers run only where card choice selection is on, and each ends
 * with its result code and the tags of the collection (LPM flow, confirmation status, failure reason).
 */
class CardChoiceSelectionLoggerTest {
    /**
     * Holds the event names passed to startTimer, in call order. It is typed as Any because each
     * timer uses its own WireEnum type.
     */
    private val started = mutableListOf<Any>()
    private val ended = mutableListOf<Pair<ComponentHealthResultCodes, Map<String, String>>>()
    /**
     * A fake whose timers record their end call instead of reporting anything; maxExpectedDuration
     * and the start tags are ignored.
     */
    private val logger = DefaultCardChoiceSelectionLogger(object : ComponentHealthLogger {
        override fun <E> startTimer(
            clientMessage: Class<E>,
            eventName: E,
            maxExpectedDuration: Duration,
            tags: Map<String, String>?,
        ): ComponentHealthMetricTimer where E : Enum<E>, E : WireEnum {
            started += eventName as Any
            return object : ComponentHealthMetricTimer {
                override fun end(result: ComponentHealthResultCodes, tags: Map<String, String>) {
                    ended += result to tags
                }
            }
        }
    })
    /**
     * Girocard is enabled and card choice selection is requested; each case copies this and
     * changes only what it tests.
     */
    private val data = PaymentCollectionData(
        PaymentCollectionDeviceCapability(false, false, false, emptySet()),
        Amount(900, CurrencyCode.EUR),
        sposGirocardEnabled = true,
        cardChoiceSelectionStatus = CardChoiceSelectionStatus.Requested,
    )

    @Test
    fun cardChoiceSelectionTimers() {
        // With a NotEligible status, opening starts no timer, so neither list changes.
        logger.openPaymentConfirmationLog(data.copy(cardChoiceSelectionStatus = CardChoiceSelectionStatus.NotEligible))
        assertTrue(started.isEmpty())

        logger.openPaymentConfirmationLog(data)
        logger.closePaymentConfirmationLog(data.copy(userPaymentConfirmationStatus = UserPaymentConfirmationStatus.Completed(true)))
        // With girocard enabled the lpm_flow tag is "girocard". The type tag is the status's
        // toString, and with no cancel reason the result tag is empty.
        assertEquals(
            ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_SUCCESS to
                mapOf("lpm_flow" to "girocard", "type" to "Completed(confirmed=true)", "result" to ""),
            ended.last(),
        )

        logger.openApplicationSelectionLog(data)
        // A customer cancel ends the timer as CANCELLED, with the reason's name as the result tag.
        logger.closeApplicationSelectionLog(data.copy(isCancelled = true, cancelReason = CancelReason.CUSTOMER_CANCELLED))
        // Only the two eligible opens started timers, in the order they were opened.
        assertEquals(
            listOf<Any>(
                CardChoiceSelection.CARD_CHOICE_SELECTION_PAYMENT_CONFIRMATION,
                CardChoiceSelection.CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_CHOICE_BUTTON,
            ),
            started,
        )
        assertEquals(
            ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_CANCELLED to
                mapOf("lpm_flow" to "girocard", "contact" to "false", "result" to "CUSTOMER_CANCELLED"),
            ended.last(),
        )
    }
}
