/*
 * Runs the health loggers against a real HealthLoggerBuilder whose batch dispatcher is wired to
 * reflection proxies, so every ObservabilityData handed to the collector lands in a list the tests
 * read. One test sends a reader step through the payment collection health logger. The others
 * build a stage logger scoped to payment collection stages and pass it to the remove card,
 * non-card action and selection loggers, then open and close each and inspect the records written.
 */
package com.stripe.paymentcollection.metrics

import com.stripe.batchdispatcher.BatchDispatcher
import com.stripe.batchdispatcher.Collector
import com.stripe.batchdispatcher.Dispatcher
import com.stripe.batchdispatcher.Scheduler
import com.stripe.batchdispatcher.orchestrator.LoggerOrchestrator
import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.NoTraces
import com.stripe.logwriter.PlatformLogWriter
import com.stripe.paymentcollection.CancelReason
import com.stripe.paymentcollection.DefaultPaymentCollectionHealthLogger
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionHealthLogger
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.paymentcollection.metrics.qr.NonCardPaymentMethodActionRequiredLogger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.time.SystemClock
import com.stripe.transaction.PaymentCollectionDeviceCapability
import com.stripe.uuid.DefaultUuidGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * Payment collection health metrics: reader steps are counted in both the BBPOS and the reader
 * domain; a stage is timed from open to close and tagged with why it or the collection failed.
 */
class PaymentCollectionHealthMetricsTest {
    /**
     * Filled by the collector proxy. JUnit 4 makes a new instance per test, so each test starts
     * with this list empty and can assert exact counts.
     */
    private val records = mutableListOf<ObservabilityData>()

    /**
     * Implements any interface with a dynamic proxy whose handler returns null for every call. A
     * call named collect whose second argument is ObservabilityData is appended to records; all
     * other calls, including those on the dispatcher and scheduler, do nothing else.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> recording(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        if (method.name == "collect" && args[1] is ObservabilityData) records += args[1] as ObservabilityData
        null
    } as T

    /**
     * The builder and BatchDispatcher are real, so the tests exercise the actual record building;
     * only the collector, dispatcher and scheduler are proxies.
     */
    private val healthLoggerBuilder = HealthLoggerBuilder(
        BatchDispatcher(
            recording(Collector::class.java) as Collector<ObservabilityData>,
            recording(Dispatcher::class.java) as Dispatcher<ObservabilityData>,
            recording(Scheduler::class.java),
            PlatformLogWriter,
            LoggerOrchestrator.getDynamicLoggerOrchestrator(PlatformLogWriter),
        ),
        SystemClock,
        DefaultUuidGenerator(),
    )
    /**
     * Hands NoTraces back for every logger name.
     */
    private val loggerFactory = object : LoggerFactory {
        override fun create(name: String) = NoTraces
    }

    @Test
    fun readerStepsAreCountedInBothDomains() {
        // A single StartReader event yields two records, the BBPOS domain first and the reader
        // domain second, as the index checks require.
        DefaultPaymentCollectionHealthLogger(healthLoggerBuilder).onEvent(PaymentCollectionHealthLogger.Event.StartReader)
        assertEquals(2, records.size)
        assertNotNull(records[0].metric_data?.health_metric?.bbpos?.payments?.start_reader)
        assertNotNull(records[1].metric_data?.health_metric?.reader_?.payments?.start_reader)
    }

    @Test
    fun removeCardStageIsTimedAndTagged() {
        // Metrics from this logger land under payment_collection.stage, which is where the
        // assertions below look.
        val stageLogger = healthLoggerBuilder
            .withDomain<PaymentCollectionDomain, PaymentCollectionDomain.Builder> { payment_collection = it }
            .withScope<StageScope, StageScope.Builder> { stage = it }
            .build()
        val removeCardLogger = RemoveCardLogger(stageLogger, DefaultEndToEndEventLogger(loggerFactory), loggerFactory)
        val data = PaymentCollectionData(
            PaymentCollectionDeviceCapability(false, false, false, emptySet()),
            Amount(100, CurrencyCode.USD),
            collectionResultType = PaymentCollectionResultType.CANCELLED,
            cancelReason = CancelReason.MERCHANT_CANCELLED,
        )

        // A close without an earlier open records nothing, so a record only appears for an open
        // and close pair.
        removeCardLogger.closeLog(data)
        assertEquals(0, records.size)

        removeCardLogger.openLog()
        removeCardLogger.closeLog(data)
        // single() fails unless the open and close pair wrote exactly one record.
        val metric = records.single().metric_data!!
        assertNotNull(metric.health_metric?.payment_collection?.stage?.remove_card)
        // The cancel reason's name becomes the CollectionFailureReason tag.
        assertEquals("MERCHANT_CANCELLED", metric.tags["CollectionFailureReason"])
    }

    @Test
    fun nonCardActionRequiredStageIsTaggedWithMethodAndReason() {
        val stageLogger = healthLoggerBuilder
            .withDomain<PaymentCollectionDomain, PaymentCollectionDomain.Builder> { payment_collection = it }
            .withScope<StageScope, StageScope.Builder> { stage = it }
            .build()
        val logger = NonCardPaymentMethodActionRequiredLogger(stageLogger, DefaultEndToEndEventLogger(loggerFactory), loggerFactory)
        // Both isTimedOut and a customer cancel reason are set. The expected failure reason tag is
        // TIMEOUT, so here the timeout wins over the cancel reason.
        val data = PaymentCollectionData(
            PaymentCollectionDeviceCapability(false, false, false, emptySet()),
            Amount(100, CurrencyCode.USD),
            selectedNonCardPaymentMethod = PaymentMethodType.KLARNA,
            isTimedOut = true,
            cancelReason = CancelReason.CUSTOMER_CANCELLED,
        )

        logger.openLog()
        // The next state passed here is CANCEL. Compare the selection test, where closing toward
        // LANGUAGE_SELECTION leaves out the failure reason tag.
        logger.closeLog(data, PaymentCollectionState.CANCEL)
        val metric = records.single().metric_data!!
        assertNotNull(metric.health_metric?.payment_collection?.stage?.non_card_payment_method_action_required)
        assertEquals("KLARNA", metric.tags["PaymentMethodType"])
        assertEquals("TIMEOUT", metric.tags["NonCardPaymentMethodActionRequiredFailureReason"])
    }

    @Test
    fun selectionStagesAreTimedInTheirOwnFields() {
        val stageLogger = healthLoggerBuilder
            .withDomain<PaymentCollectionDomain, PaymentCollectionDomain.Builder> { payment_collection = it }
            .withScope<StageScope, StageScope.Builder> { stage = it }
            .build()
        // The auto-select flag and a customer cancel reason are shared by both selection loggers
        // below, so differences in their tags come from the next state and the logger.
        val data = PaymentCollectionData(
            PaymentCollectionDeviceCapability(false, false, false, emptySet()),
            Amount(100, CurrencyCode.USD),
            shouldAutoSelectApplication = true,
            cancelReason = CancelReason.CUSTOMER_CANCELLED,
        )

        ApplicationSelectionLogger(stageLogger, DefaultEndToEndEventLogger(loggerFactory), loggerFactory).apply {
            openLog()
            // Closing toward LANGUAGE_SELECTION gives a record with no
            // ApplicationSelectionFailureReason tag, even though a cancel reason is set.
            closeLog(data, PaymentCollectionState.LANGUAGE_SELECTION)
        }
        AccountSelectionLogger(stageLogger, DefaultEndToEndEventLogger(loggerFactory), loggerFactory).apply {
            openLog()
            // Closing toward CANCEL tags the cancel reason's name as the failure reason.
            closeLog(data, PaymentCollectionState.CANCEL)
        }
        // Destructuring needs at least two records, which arrive in the order the loggers were
        // closed.
        val (application, account) = records.map { it.metric_data!! }
        assertNotNull(application.health_metric?.payment_collection?.stage?.application_selection)
        // The auto-select flag makes the application stage AUTOMATIC, while the account stage is
        // tagged CUSTOMER_INPUT from the same data.
        assertEquals("AUTOMATIC", application.tags["ActionType"])
        assertEquals(null, application.tags["ApplicationSelectionFailureReason"])
        assertNotNull(account.health_metric?.payment_collection?.stage?.account_selection)
        assertEquals("CUSTOMER_INPUT", account.tags["ActionType"])
        assertEquals("CUSTOMER_CANCELLED", account.tags["AccountSelectionFailureReason"])
    }
}
