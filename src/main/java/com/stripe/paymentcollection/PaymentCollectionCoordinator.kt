/*
 * Builds the payment collection state machine and gives amounts a lowercase currency code. On
 * construction it gives every handler the same event delegate and loggers, then registers the
 * handler with this machine in list order. Every state change is logged with its source, target
 * and reason.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.metrics.CardChoiceSelectionLogger
import com.stripe.paymentcollection.metrics.PaymentCollectionDiscreteEventLogger
import com.stripe.paymentcollection.metrics.PaymentCollectionStageEventLogger
import com.stripe.statemachine.StateMachine

/**
 * Example: a currency enum constant named USD yields "usd".
 */
internal val Amount.currencyCode: String
    get() = currency.name.lowercase()

/**
 * Runs a payment collection: the state machine over [PaymentCollectionState] whose handlers read
 * [PaymentCollectionData] and hand the events they yield to [eventDelegate].
 */
class PaymentCollectionCoordinator internal constructor(
    handlers: List<PaymentCollectionStateHandler>,
    eventDelegate: PaymentCollectionEventDelegate,
    stageEventLogger: PaymentCollectionStageEventLogger,
    discreteEventLogger: PaymentCollectionDiscreteEventLogger,
    cardChoiceSelectionLogger: CardChoiceSelectionLogger,
    internal val logger: PaymentCollectionLogger,
) : StateMachine<PaymentCollectionState, PaymentCollectionData>() {
    init {
        // Each handler gets its delegate and loggers before register is called for it.
        handlers.forEach { handler ->
            handler.eventDelegate = eventDelegate
            handler.stageEventLogger = stageEventLogger
            handler.discreteEventLogger = discreteEventLogger
            handler.cardChoiceSelectionLogger = cardChoiceSelectionLogger
            handler.register(this)
        }
    }

    override fun onStateChanging(
        to: PaymentCollectionState,
        from: PaymentCollectionState?,
        data: PaymentCollectionData?,
        reason: String?,
    ) {
        // A null from or reason appears as "null" in the message and as a null value in the
        // fields.
        logger.i(
            "onStateChanged: ${from?.name} -> ${to.name}: $reason",
            "from" to from?.name,
            "to" to to.name,
            "reason" to reason,
        )
    }
}
