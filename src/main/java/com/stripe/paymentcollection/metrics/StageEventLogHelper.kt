package com.stripe.paymentcollection.metrics

import com.squareup.wire.Message
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.Outcome
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer

/**
 * Times one stage of a payment collection, from [openLogHelper] to [closeLogHelper], and records it
 * as a health timer of the scope field the stage's logger sets; the end-to-end logger hears of the
 * stage under its [latencyCategory].
 */
abstract class StageEventLogHelper<D : Message<D, DB>, DB : Message.Builder<D, DB>, S : Message<S, SB>, SB : Message.Builder<S, SB>>(
    private val logger: HealthLogger<D, DB, S, SB>,
    private val stageName: String,
    private val endToEndEventLogger: EndToEndEventLogger,
    loggerFactory: LoggerFactory,
    private val latencyCategory: LatencyCategory,
) {
    private val simpleLogger = loggerFactory.create(stageName)
    private var openLogLambda: (SB.(Timer) -> Unit)? = null
    private var openedAtMillis = 0L

    /** Starts timing the stage; [openLogLambda] puts the timer in the stage's scope field. */
    fun openLogHelper(openLogLambda: SB.(Timer) -> Unit) {
        this.openLogLambda = openLogLambda
        openedAtMillis = System.currentTimeMillis()
        endToEndEventLogger.onCategoryStart(LatencyCategoryEvent(latencyCategory, stageName))
    }

    /**
     * Records the stage's time with the outcome and tags [closeLogLambda] gives; a stage that was
     * not opened is not recorded.
     */
    fun closeLogHelper(
        data: PaymentCollectionData,
        closeLogLambda: (MutableMap<String, String>) -> Pair<Outcome, MutableMap<String, String>>,
    ) {
        val recordTimer = openLogLambda ?: run {
            simpleLogger.w("$stageName closed without being opened", "collectionResultType" to data.collectionResultType)
            return
        }
        openLogLambda = null
        val (outcome, tags) = closeLogLambda(mutableMapOf())
        logger.recordTimer(System.currentTimeMillis() - openedAtMillis, outcome, tags, recordTimer)
        endToEndEventLogger.onCategoryEnd(LatencyCategoryEvent(latencyCategory, stageName))
    }
}
