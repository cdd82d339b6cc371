/*
 * Records the health-log stage for a non-card payment that is waiting on a user action, under the
 * user-action latency category. openLog starts the stage record through openLogHelper, and
 * closeLog finishes it through closeLogHelper. When closing, closeLog works out a result and a
 * failure reason from the collection data and the next state. It then adds tags for the chosen
 * payment method, the failure reason and the completion method, and returns the outcome together
 * with the tag map.
 */
package com.stripe.paymentcollection.metrics.qr

import com.stripe.hardware.magstripe.MagStripePaymentCollectionAuthority
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.paymentcollection.CancelReason
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.paymentcollection.metrics.EndToEndEventLogger
import com.stripe.paymentcollection.metrics.LatencyCategory
import com.stripe.paymentcollection.metrics.NonCardPaymentMethodActionRequiredFailureReason
import com.stripe.paymentcollection.metrics.Result
import com.stripe.paymentcollection.metrics.StageEventLogHelper
import com.stripe.paymentcollection.metrics.toOutcome
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.transaction.NonCardPaymentMethodCompletedAttempt
import naming.ClassNames

internal class NonCardPaymentMethodActionRequiredLogger(
    logger: HealthLogger<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>,
    endToEventLogger: EndToEndEventLogger,
    loggerFactory: LoggerFactory
) : StageEventLogHelper<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>(
    logger = logger,
    stageName = "NonCardPaymentMethodActionRequired",
    endToEndEventLogger = endToEventLogger,
    loggerFactory = loggerFactory,
    latencyCategory = LatencyCategory.USER_ACTION
) {
    /**
     * Hands the stage scope supplied by openLogHelper to the domain builder's
     * non_card_payment_method_action_required field.
     */
    fun openLog() {
        openLogHelper(
            openLogLambda = {
                non_card_payment_method_action_required = it
            }
        )
    }

    /**
     * The lambda gets the helper's tag map, fills it, and returns it paired with the outcome
     * derived from the computed result.
     */
    fun closeLog(data: PaymentCollectionData, nextState: PaymentCollectionState) {
        closeLogHelper(
            data = data,
            closeLogLambda = { tagMap ->
                val completionMethod =
                    (data.chargeAttempt as? NonCardPaymentMethodCompletedAttempt)?.let {
                        it.completionMethod
                    }

                val (result: Result, failureReason: NonCardPaymentMethodActionRequiredFailureReason?) = when {
                    nextState == PaymentCollectionState.FINISHED -> Result.SUCCESS to null
                    // For example, a timed-out attempt whose next state is CANCEL is reported as
                    // TIMEOUT, not as one of the cancel reasons.
                    data.isTimedOut -> Result.FAILURE to NonCardPaymentMethodActionRequiredFailureReason.TIMEOUT
                    nextState == PaymentCollectionState.CANCEL -> {
                        Result.FAILURE to when (data.cancelReason) {
                            CancelReason.MERCHANT_CANCELLED -> NonCardPaymentMethodActionRequiredFailureReason.MERCHANT_CANCELLED
                            CancelReason.HARDWARE_CANCELLED -> NonCardPaymentMethodActionRequiredFailureReason.HARDWARE_CANCELLED
                            CancelReason.CUSTOMER_CANCELLED -> NonCardPaymentMethodActionRequiredFailureReason.CUSTOMER_CANCELLED
                            // A cancel with no recorded reason is still a failure, tagged UNKNOWN.
                            null -> NonCardPaymentMethodActionRequiredFailureReason.UNKNOWN
                        }
                    }

                    else -> Result.FAILURE to NonCardPaymentMethodActionRequiredFailureReason.UNKNOWN
                }

                // Tag keys are derived from the value's class; the mag stripe authority class uses a fixed key
                data.selectedNonCardPaymentMethod?.let {
                    // The tag value is the enum constant's name. The tag is skipped when no
                    // non-card payment method was selected.
                    tagMap[
                        if (PaymentMethodType::class == MagStripePaymentCollectionAuthority::class) {
                            "MagStripeAllowReason"
                        } else {
                            ClassNames.tagName(PaymentMethodType::class.java)
                        }
                    ] = it.name
                }
                failureReason?.let {
                    // This tag is added only on failure, because success pairs the result with a
                    // null reason.
                    tagMap[
                        if (NonCardPaymentMethodActionRequiredFailureReason::class != MagStripePaymentCollectionAuthority::class) {
                            ClassNames.tagName(NonCardPaymentMethodActionRequiredFailureReason::class.java)
                        } else {
                            "MagStripeAllowReason"
                        }
                    ] = it.name
                }
                completionMethod?.let { tagMap["CompletionMethod"] = it.name }
                val outcome = result.toOutcome()
                outcome to tagMap
            }
        )
    }
}
