package com.s.select

import com.s.hex.HexEncoder
import com.s.w.FciTemplateParser
import com.s.w.Parser
import com.sdk.emv.TemplateSelect
import com.support.hex.HexConverter
import org.junit.Assert.assertEquals
import org.junit.Test

class SelectAnswerParsersTest {
    /** The FCI template (6F) of a SELECT answer: its DF name (84), then the proprietary template (A5). */
    private val fci = "8407A0000000031010" + "A52E" +
        "500B5649534120435245444954" + "870101" + "9F38039F6604" + "5F2D02656E" +
        // FCI issuer discretionary data: log entry, form factor indicator, then a proprietary tag.
        "BF0C10" + "9F4D020B0A" + "9F6E0420700000" + "DF600101"

    @Suppress("UNCHECKED_CAST")
    private val parser = FciTemplateParser(DirectoryParser(TemplateParser()) as Parser<TemplateSelect>)

    @Test
    fun selectAnswerIsReadIntoTheFciTemplate() {
        val template = parser.parse(HexConverter.hexToBytes(fci))
        assertEquals("A0000000031010", HexEncoder.encode(template.dfName.content!!))
        val application = template.fciProprietaryTemplate!!.cardApplication!!
        assertEquals("VISA CREDIT", String(application.applicationLabel.content!!))
        assertEquals("01", HexEncoder.encode(application.applicationPriority.content!!))
        // The remaining issuer data starts after the form factor indicator.
        val (logEntry, formFactor, rest) = template.fciProprietaryTemplate!!.issuerDataSelect!!
        assertEquals("9F4D:0B0A", "${logEntry.tag}:${HexEncoder.encode(logEntry.content!!)}")
        assertEquals("9F6E:20700000", "${formFactor.tag}:${HexEncoder.encode(formFactor.content!!)}")
        assertEquals(listOf("DF60"), rest.map { it.tag })
    }

    @Test
    fun answerWithoutProprietaryTemplateKeepsOnlyTheDfName() {
        val template = parser.parse(HexConverter.hexToBytes("8407A0000000031010"))
        assertEquals("A0000000031010", HexEncoder.encode(template.dfName.content!!))
        assertEquals(null, template.fciProprietaryTemplate)
    }
}
