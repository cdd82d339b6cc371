package com.s.ge

import com.gardatia.kernel.DeviceMap
import com.gardatia.kernel.DeviceSettings
import com.gardatia.kernel.PinSettings
import com.gardatia.kernel.Ticker
import com.gardatia.kernel.TransactionTypeChecks
import com.s.bytes.ByteString
import com.s.bytes.Bytes
import com.s.context.OutcomeFactory
import com.s.context.TransactionContext
import com.s.store.TagStore
import com.s.terminal.Terminal
import com.s.tlv.DataObject
import com.support.hex.HexConverter
import com.zalratec.data.AmountValue
import com.zalratec.data.ApplicationProfile
import com.zalratec.data.CvmList
import com.zalratec.data.CvmResults
import org.junit.Assert.assertEquals
import org.junit.Test

/** CVM selection (EMV Book C-2): CD-CVM, the card's CVM List, its rules and conditions; the CVM Results, TVR and outcome CVM each sets. */
class CvmAssessmentsTest {
    private val kernel = TagStore().apply {
        put(CvmResults(Bytes.parse("000000")))
        put(PinSettings(Bytes.parse("0000000000")))
    }
    private val card = DeviceMap()
    private val billing = OutcomeFactory()
    private val terminal = object : Terminal {
        override fun getContext() = TransactionContext(DeviceMap(), kernel, card, billing)
    }

    private fun card(tag: Int, hex: String) = ByteString.fromBytes(HexConverter.hexToBytes(hex)).let {
        card.add(if (tag == 0x8E) CvmList(it) else ApplicationProfile(it))
    }

    /** CVM Results, TVR, and the outcome parameter set's CVM and receipt bytes. */
    private fun results() = listOf(kernel.get(0x9F34)!!.value.toString(), kernel.get(0x95)!!.value.toString(),
        billing.parameters.toDataObject().value.toHex().uppercase().substring(6, 10))

    private fun walk(rules: String, capabilities: String): List<String> {
        card(0x8E, "0000000000000000$rules")
        kernel.put(DeviceSettings(Bytes.parse(capabilities)))
        assertEquals(true, CvmListAssessment(terminal).performAssessment())
        return results()
    }

    @Test
    fun theFirstRuleWhoseConditionHoldsAndWhoseCvmTheTerminalSupportsDecides() {
        // Online PIN if the terminal supports it (9F33 byte 2 b7): TVR online PIN entered.
        assertEquals(listOf("420300", "0000040000", "2000"), walk("42031E031F00", "E04000"))
        // The terminal only takes a signature: the next rule, signature with a receipt.
        assertEquals(listOf("1E0300", "0000000000", "1008"), CvmAssessmentsTest().walk("42031E031F00", "E02000"))
        // Online PIN always, not supported, no succeeding rule (b7 clear): cardholder verification not successful.
        assertEquals(listOf("3F0001", "0000800000", "0000"), CvmAssessmentsTest().walk("0200", "E00800"))
    }

    /** Online PIN if under amount X (5000) in the application currency, else no CVM; or online PIN on purchase with cashback. */
    private fun condition(rule: String, amount: String, currency: String, type: String): String {
        kernel.put(AmountValue(Bytes.parse(amount)))
        kernel.put(DataObject(0x5F2A, Bytes.parse(currency)))
        kernel.put(TransactionTypeChecks(Bytes.parse(type)))
        card.put(0x9F42, HexConverter.hexToBytes("0978"))
        card(0x8E, "0000138800000000${rule}1F00")
        kernel.put(DeviceSettings(Bytes.parse("E04800")))
        CvmListAssessment(terminal).performAssessment()
        return kernel.get(0x9F34)!!.value.toString()
    }

    @Test
    fun amountAndTransactionTypeConditions() {
        assertEquals("420600", condition("4206", "000000001000", "0978", "00"))
        assertEquals("1F0002", CvmAssessmentsTest().condition("4206", "000000006000", "0978", "00"))
        assertEquals("1F0002", CvmAssessmentsTest().condition("4206", "000000001000", "0840", "00"))
        assertEquals("420500", CvmAssessmentsTest().condition("4205", "000000001000", "0978", "09"))
        assertEquals("1F0002", CvmAssessmentsTest().condition("4205", "000000001000", "0978", "00"))
    }

    private fun cdCvm(amount: String): List<String> {
        kernel.put(AmountValue(Bytes.parse(amount)))
        kernel.put(DataObject(0xDF8126, Bytes.parse("000000003000")))
        kernel.put(Ticker(Bytes.parse("20")))
        card(0x82, "0200")
        assertEquals(false, CdcvmAssessment(terminal).performAssessment())
        return results()
    }

    @Test
    fun cdCvmAboveTheCvmRequiredLimitElseNoCvm() {
        assertEquals(listOf("010002", "0000000000", "3000"), cdCvm("000000005000"))
        assertEquals(listOf("3F0002", "0000000000", "0000"), CvmAssessmentsTest().cdCvm("000000001000"))
    }

    @Test
    fun noCardholderVerificationOrNoCvmListEndsWithNoCvm() {
        card(0x82, "0000")
        assertEquals(false, CvmSupportAssessment(terminal).performAssessment())
        assertEquals(listOf("3F0000", "0000000000", "0000"), results())
        assertEquals(false, CvmListPresenceAssessment(terminal).performAssessment())
        // TVR ICC data missing.
        assertEquals(listOf("3F0000", "2000000000", "0000"), results())
    }
}
