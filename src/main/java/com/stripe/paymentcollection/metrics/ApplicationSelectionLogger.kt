/*
 * Logs the application-selection stage of payment collection as a health-log stage event. openLog
 * opens the event through the helper and stores it in the domain's application_selection field.
 * closeLog closes the event with an outcome that it derives from the next payment-collection
 * state, and tags it with how the application was chosen and, on failure, the reason.
 */
package com.stripe.paymentcollection.metrics

import com.stripe.hardware.magstripe.MagStripePaymentCollectionAuthority
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.paymentcollection.CancelReason
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope
import tagging.TagKeys

/**
 * The stage is named "ApplicationSelection", and its latency is counted in the USER_ACTION
 * category.
 */
internal class ApplicationSelectionLogger(
    logger: HealthLogger<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>,
    endToEndEventLogger: EndToEndEventLogger,
    loggerFactory: LoggerFactory,
) : StageEventLogHelper<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>(
    logger = logger,
    stageName = "ApplicationSelection",
    endToEndEventLogger = endToEndEventLogger,
    loggerFactory = loggerFactory,
    latencyCategory = LatencyCategory.USER_ACTION,
) {

    fun openLog() {
        openLogHelper { event ->
            application_selection = event
        }
    }

    /**
     * The tag map passed to the block is filled in place and then returned with the outcome.
     */
    fun closeLog(data: PaymentCollectionData, nextState: PaymentCollectionState) {
        closeLogHelper(data) { tagMap ->
            val actionType = if (data.shouldAutoSelectApplication) ActionType.AUTOMATIC else ActionType.CUSTOMER_INPUT

            // Only a move to LANGUAGE_SELECTION counts as success, and it carries no reason.
            // CANCEL, PREPARE_TO_COLLECT_AGAIN and any other next state all count as failure.
            val (result, reason) = when (nextState) {
                PaymentCollectionState.LANGUAGE_SELECTION -> {
                    Result.SUCCESS to null
                }
                PaymentCollectionState.CANCEL -> {
                    // An unset cancel reason is logged as UNKNOWN, while each set reason maps to
                    // the failure reason of the same name.
                    Result.FAILURE to when (data.cancelReason) {
                        null -> ApplicationSelectionFailureReason.UNKNOWN
                        CancelReason.MERCHANT_CANCELLED -> ApplicationSelectionFailureReason.MERCHANT_CANCELLED
                        CancelReason.HARDWARE_CANCELLED -> ApplicationSelectionFailureReason.HARDWARE_CANCELLED
                        CancelReason.CUSTOMER_CANCELLED -> ApplicationSelectionFailureReason.CUSTOMER_CANCELLED
                    }
                }
                PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN -> {
                    Result.FAILURE to ApplicationSelectionFailureReason.COLLECTION_FAILURE
                }
                else -> {
                    Result.FAILURE to ApplicationSelectionFailureReason.UNKNOWN
                }
            }

            // Tag keys are derived from the enum class, except for the mag stripe authority type
            val actionTypeKey = if (ActionType::class == MagStripePaymentCollectionAuthority::class) {
                "MagStripeAllowReason"
            } else {
                TagKeys.fromClass(ActionType::class.java)
            }
            // The value is the enum name, for example "AUTOMATIC" when the application was
            // auto-selected.
            tagMap[actionTypeKey] = actionType.name

            // Only failures get a reason tag, because success pairs its result with null.
            if (reason != null) {
                val reasonKey = if (ApplicationSelectionFailureReason::class != MagStripePaymentCollectionAuthority::class) {
                    TagKeys.fromClass(ApplicationSelectionFailureReason::class.java)
                } else {
                    "MagStripeAllowReason"
                }
                tagMap[reasonKey] = reason.name
            }

            // The pair is returned to closeLogHelper.
            val outcome = result.toOutcome()
            outcome to tagMap
        }
    }
}
