/*
 * Checks DefaultPaymentCollectionStateTimer on a TestScope's virtual clock, together with
 * DefaultPaymentCollectionTimeoutSupplier. The tests cover when a timed state fires and whether an
 * untimed one starts, how surcharge consent time depends on the device, and how a second start or
 * a cancel drops the pending timeout. Every log message at any level is recorded, so the timeout
 * log line can be compared exactly.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.transaction.PaymentCollectionDeviceCapability
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class PaymentCollectionStateTimerTest {
    /**
     * Receives the message of every log call at every level; tags are dropped.
     */
    private val lines = mutableListOf<String>()
    private val logger = PaymentCollectionLogger(object : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
        override fun v(message: String, vararg tags: Pair<String, Any?>) { lines += message }
        override fun d(message: String, vararg tags: Pair<String, Any?>) { lines += message }
        override fun i(message: String, vararg tags: Pair<String, Any?>) { lines += message }
        override fun w(message: String, vararg tags: Pair<String, Any?>) { lines += message }
        override fun e(message: String, vararg tags: Pair<String, Any?>) { lines += message }
        override fun e(message: String, throwable: Throwable?, vararg tags: Pair<String, Any?>) { lines += message }
        override fun startOperation(trace: ApplicationTrace, identifier: String) = Unit
        override fun endOperation(result: ApplicationTraceResult, identifier: String) = Unit
    })
    private val scope = TestScope()
    private val timer = DefaultPaymentCollectionStateTimer(scope, DefaultPaymentCollectionTimeoutSupplier(), logger)

    /**
     * Only directlyControlsScreenInput varies, which is the input the surcharge consent timeout
     * depends on.
     */
    private fun data(directlyControlsScreenInput: Boolean) = PaymentCollectionData(
        PaymentCollectionDeviceCapability(
            directlyControlsScreenInput = directlyControlsScreenInput,
            endCollectionOnPinEntryDeviceFailure = false,
            retryUponPinCancel = false,
            supportedInterface = emptySet(),
        ),
        Amount(100, CurrencyCode.USD),
    )

    /** A timed state fires once its time is up; an untimed state starts nothing. */
    @Test
    fun processingTimesOutAfterThirtySecondsAndUntimedStatesDoNot() {
        var timeouts = 0
        // start returns true when the state has a timeout and it was started.
        assertTrue(timer.start(PaymentCollectionState.PROCESSING, null) { timeouts++ })
        scope.advanceTimeBy(29_999)
        assertEquals(0, timeouts)
        // 29,999 + 2 = 30,001 ms passes the 30 s PROCESSING timeout, which fires exactly once.
        scope.advanceTimeBy(2)
        assertEquals(1, timeouts)
        assertEquals(listOf("Payment collection timed-out after 30s"), lines)

        // COLLECTION has no timeout, so start returns false, and 10 minutes pass with no firing.
        assertFalse(timer.start(PaymentCollectionState.COLLECTION, null) { timeouts++ })
        scope.advanceTimeBy(600_000)
        assertEquals(1, timeouts)
    }

    /** Surcharge consent waits 60 s on a device that takes the screen input itself, else 90 s. */
    @Test
    fun surchargeConsentTimeoutDependsOnTheDevice() {
        val supplier = DefaultPaymentCollectionTimeoutSupplier()
        // With data that directly controls screen input the wait is 60 s; without it, or with no
        // data at all, it is 90 s.
        assertEquals(60_000L, supplier.get(PaymentCollectionState.SURCHARGE_CONSENT, data(true))?.inWholeMilliseconds)
        assertEquals(90_000L, supplier.get(PaymentCollectionState.SURCHARGE_CONSENT, data(false))?.inWholeMilliseconds)
        assertEquals(90_000L, supplier.get(PaymentCollectionState.SURCHARGE_CONSENT, null)?.inWholeMilliseconds)
        // Installment selection takes 60 s even with no data.
        assertEquals(60_000L, supplier.get(PaymentCollectionState.INSTALLMENT_SELECTION, null)?.inWholeMilliseconds)
    }

    /** Starting again or cancelling drops the pending timeout. */
    @Test
    fun restartAndCancelDropThePendingTimeout() {
        val fired = mutableListOf<PaymentCollectionState>()
        timer.start(PaymentCollectionState.PROCESSING, null) { fired += PaymentCollectionState.PROCESSING }
        scope.advanceTimeBy(20_000)
        // Restarting at 20 s replaces the PROCESSING timeout, which would otherwise have fired at
        // 30 s.
        timer.start(PaymentCollectionState.ONLINE_AUTHORIZATION, null) { fired += PaymentCollectionState.ONLINE_AUTHORIZATION }
        // At 79 s in total nothing has fired, so the replaced PROCESSING timeout never ran.
        scope.advanceTimeBy(59_000)
        assertEquals(emptyList<PaymentCollectionState>(), fired)
        // At 80,001 ms, which is 60,001 ms after the restart, only the online authorisation
        // timeout has fired.
        scope.advanceTimeBy(1_001)
        assertEquals(listOf(PaymentCollectionState.ONLINE_AUTHORIZATION), fired)

        timer.start(PaymentCollectionState.CANCEL, null) { fired += PaymentCollectionState.CANCEL }
        // Cancelling right after start leaves nothing due, even after a further 60 s and
        // runCurrent.
        timer.cancel()
        scope.advanceTimeBy(60_000)
        scope.runCurrent()
        assertEquals(listOf(PaymentCollectionState.ONLINE_AUTHORIZATION), fired)
    }
}
