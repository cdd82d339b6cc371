/*
 * Records when each latency category event starts and ends. A start adds an entry with its start
 * time and no end time. An end finds the latest matching open entry, sets its end time and logs
 * the duration. The history keeps every entry, ended ones included. The companion maps the outcome
 * of a collection to a failure reason.
 */
package com.stripe.paymentcollection.metrics

import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.paymentcollection.CancelReason
import com.stripe.paymentcollection.PaymentCollectionData

/**
 * Keeps the history of the latency categories a payment collection went through and logs how long
 * each took.
 */
class DefaultEndToEndEventLogger(loggerFactory: LoggerFactory) : EndToEndEventLogger {
    private val logger = loggerFactory.create(DefaultEndToEndEventLogger::class)
    /**
     * Holds one entry per start; an entry with a null endTime is still open.
     */
    private val history = mutableListOf<CategoryHistoryEvent>()

    override fun onCategoryStart(event: LatencyCategoryEvent) {
        history += CategoryHistoryEvent(event, System.currentTimeMillis(), null)
    }

    override fun onCategoryEnd(event: LatencyCategoryEvent) {
        // When the same event is started twice, an end closes the later entry first. For example,
        // starts at t1 and t2 followed by one end set the end time on the t2 entry, and the t1
        // entry stays open.
        val index = history.indexOfLast { it.categoryEvent == event && it.endTime == null }
        // An end with no open matching start is ignored and nothing is logged.
        if (index == -1) return
        val ended = history[index].copy(endTime = System.currentTimeMillis())
        history[index] = ended
        // The duration is endTime minus startTime in milliseconds; a start at 1000 and an end at
        // 1450 log 450.
        logger.d(
            "Latency category ended",
            "category" to event.category,
            "stage" to event.stageName,
            "durationMillis" to (ended.endTime!! - ended.startTime),
        )
    }

    companion object {
        /**
         * Why the collection failed, for a [result] that is a failure: who cancelled, a timeout, a
         * decline or a device failure; null for a success.
         */
        fun getCollectionFailureReason(data: PaymentCollectionData, result: Result): CollectionFailureReason? {
            if (result == Result.SUCCESS) return null
            // Checks run in this order: cancel reasons, then timeout, then decline, then device
            // failure. Data that is both customer-cancelled and timed out gives
            // CUSTOMER_CANCELLED.
            return when {
                data.cancelReason == CancelReason.CUSTOMER_CANCELLED -> CollectionFailureReason.CUSTOMER_CANCELLED
                data.cancelReason == CancelReason.MERCHANT_CANCELLED -> CollectionFailureReason.MERCHANT_CANCELLED
                data.cancelReason == CancelReason.HARDWARE_CANCELLED -> CollectionFailureReason.HARDWARE_CANCELLED
                data.isTimedOut -> CollectionFailureReason.TIMEOUT
                data.isDeclined ||
                    data.collectionResultType == PaymentCollectionResultType.DEVICE_DECLINED ||
                    data.collectionResultType == PaymentCollectionResultType.ONLINE_CONFIRMATION_DECLINED ->
                    CollectionFailureReason.DECLINED
                // Anything that matches none of the checks above is reported as UNKNOWN.
                data.collectionResultType == PaymentCollectionResultType.DEVICE_FAILURE -> CollectionFailureReason.DEVICE_FAILURE
                else -> CollectionFailureReason.UNKNOWN
            }
        }
    }
}
