package com.s.ar

import com.s.amount.Amount
import com.s.context.ContextStep
import com.s.context.ProcessingContext
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.processing.Dashboard
import com.talrolio.mpos.sdk.transaction.processing.a_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class PreProcessingChecksTest {
    /** Runs the steps in turn: proceed hands on to the next, stop ends the run. */
    private class Run(private val data: Dashboard, private val steps: List<ContextStep>) : ProcessingContext {
        private var index = -1
        var stopped = false
        var finished = false
        override fun getTransactionData() = data.b
        override fun processingData(): Any = data
        override fun proceed() {
            index++
            if (index == steps.size) finished = true else steps[index].handle(null, this)
        }
        override fun stop() { stopped = true }
    }

    private fun amount(value: String) = Amount(BigDecimal(value))

    private fun combination(ttq: String, transactionLimit: String?, floorLimit: String?, cvmLimit: String?) =
        CombinationConfiguration("A0000000041010", "02", null, TerminalTransactionQualifiers(ttq), transactionLimit?.let(::amount),
            floorLimit?.let(::amount), null, cvmLimit?.let(::amount))

    private fun preProcess(amount: String, vararg combinations: CombinationConfiguration): Pair<Run, List<a_2>> {
        val data = Dashboard(TransactionData(amount(amount)), combinations.toList())
        // The order of the entry point's pre-processing chain.
        val run = Run(data, listOf(CombinationInitializer(), QualifiersReset(), TransactionLimitCheck(), FloorLimitCheck(),
            CvmLimitCheck(), QualifierUpdater(), CombinationAvailabilityCheck()))
        run.proceed()
        return run to data.a.map { it.second as a_2 }
    }

    @Test
    fun limitsSetTheIndicatorsAndTheTtqOfEachCombination() {
        val (run, indicators) = preProcess("60.00",
            combination("36000000", "100.00", "20.00", "50.00"),
            combination("36000000", "50.00", null, null))
        assertTrue(run.finished)
        val first = indicators[0]
        assertFalse(first.c)
        assertTrue(first.f)
        assertTrue(first.e)
        // Online cryptogram required (byte 2, bit 8) and CVM required (bit 7); the rest untouched.
        assertTrue(first.a!!.isOnlineCryptogramRequired)
        assertTrue(first.a!!.isCvmRequired)
        assertTrue(first.a!!.isEmvModeSupported)
        // The transaction limit reached at 50.00 rules the second combination out.
        assertTrue(indicators[1].c)
        assertFalse(indicators[1].a!!.isOnlineCryptogramRequired)
    }

    @Test
    fun offlineOnlyReaderOverTheFloorLimitIsNotAllowed() {
        val (run, indicators) = preProcess("25.00", combination("08000000", null, "20.00", null))
        assertTrue(indicators.single().c)
        assertFalse(indicators.single().a!!.isOnlineCryptogramRequired)
        assertTrue(run.stopped)
    }

    @Test
    fun everyCombinationOverItsTransactionLimitStopsTheTransaction() {
        val (run, indicators) = preProcess("150.00",
            combination("36000000", "100.00", null, null), combination("36000000", "150.00", null, null))
        assertEquals(listOf(true, true), indicators.map { it.c })
        assertTrue(run.stopped)
        assertFalse(run.finished)
    }
}
