/*
 * Logs the "RemoveCard" payment-collection stage as a user-action latency metric through the
 * shared StageEventLogHelper. openLog starts the stage and has the helper's Timer stored in the
 * stage scope's remove_card field. closeLog ends the stage, turning the collection result into an
 * outcome and, when one is found, tagging a failure reason.
 */
package com.stripe.paymentcollection.metrics

import com.stripe.hardware.magstripe.MagStripePaymentCollectionAuthority
import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.Outcome
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import tagging.TagKeys

internal class RemoveCardLogger
constructor(
    logger: HealthLogger<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>,
    endToEndEventLogger: EndToEndEventLogger,
    loggerFactory: LoggerFactory
) : StageEventLogHelper<
    PaymentCollectionDomain,
    PaymentCollectionDomain.Builder,
    StageScope,
    StageScope.Builder
>(
    logger,
    "RemoveCard",
    endToEndEventLogger,
    loggerFactory,
    LatencyCategory.USER_ACTION
) {
    fun openLog() {
        // Inside the lambda, `this` is the StageScope.Builder the helper supplies, so the timer
        // goes onto that builder.
        openLogHelper { event ->
            setRemoveCardTimer(this, event)
        }
    }

    fun closeLog(data: PaymentCollectionData) {
        // The lambda must return the outcome together with the tags the helper logs.
        closeLogHelper(data) { tagMap ->
            buildCloseLogTags(data, tagMap)
        }
    }

    private companion object {
        fun setRemoveCardTimer(scopeBuilder: StageScope.Builder, timer: Timer) {
            scopeBuilder.remove_card = timer
        }

        fun buildCloseLogTags(
            data: PaymentCollectionData,
            tagMap: MutableMap<String, String>
        ): Pair<Outcome, MutableMap<String, String>> {
            // Anything other than a finished success or an unfinished collection counts as a failure
            val result = if (data.collectionResultType != PaymentCollectionResultType.SUCCESS &&
                data.collectionResultType != PaymentCollectionResultType.NOT_FINISHED
            ) {
                Result.FAILURE
            } else {
                // A NOT_FINISHED collection is reported as SUCCESS, so it is logged with
                // Outcome.Ok.
                Result.SUCCESS
            }
            // When no reason comes back, the ?.let is skipped and the tag map is returned without
            // a reason tag.
            DefaultEndToEndEventLogger.getCollectionFailureReason(data, result)
                ?.let {
                    val key = if (CollectionFailureReason::class == MagStripePaymentCollectionAuthority::class) {
                        "MagStripeAllowReason"
                    } else {
                        TagKeys.keyOf(CollectionFailureReason::class.java)
                    }
                    tagMap[key] = it.name
                }
            // The returned map is the same instance that came in, changed in place.
            return Pair(result.toOutcome(), tagMap)
        }
    }
}
