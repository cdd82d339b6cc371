package com.s.gd

import com.s.assessment.CompositeAssessment
import com.s.bytes.Bytes
import com.s.store.TagStore
import com.s.store.TerminalStores
import com.s.terminal.TerminalContext
import com.s.tlv.CryptogramRequest
import com.s.tlv.DataObject
import com.s.tlv.IssuerActionCodeDefault
import com.s.tlv.IssuerActionCodeDenial
import com.s.tlv.IssuerActionCodeOnline
import com.s.tlv.TerminalType
import org.junit.Assert.assertEquals
import org.junit.Test

class ActionCodeAssessmentTest {
    private val cryptogramRequestTag = -16777204

    /**
     * Terminal action analysis over the TVR (95) with the terminal's (DF8120-22) and the card's
     * (9F0D-0F) action codes, in EMV order: denial, online, default. Gives the GENERATE AC reference
     * control it asks for: 00 AAC, 40 TC, 80 ARQC.
     */
    private fun analyse(
        tvr: String,
        terminalType: String = "22",
        tacDenial: String = "0000000000", tacOnline: String = "0000000000", tacDefault: String = "0000000000",
        iacDenial: String? = null, iacOnline: String? = null, iacDefault: String? = null,
    ): String {
        val card = TagStore().apply {
            iacDenial?.let { put(IssuerActionCodeDenial(Bytes.parse(it))) }
            iacOnline?.let { put(IssuerActionCodeOnline(Bytes.parse(it))) }
            iacDefault?.let { put(IssuerActionCodeDefault(Bytes.parse(it))) }
        }
        val terminal = TagStore().apply {
            put(TerminalType(Bytes.parse(terminalType)))
            put(DataObject(0xDF8120, Bytes.parse(tacDefault)))
            put(DataObject(0xDF8121, Bytes.parse(tacDenial)))
            put(DataObject(0xDF8122, Bytes.parse(tacOnline)))
        }
        val request = CryptogramRequest(cryptogramRequestTag)
        val transaction = TagStore().apply {
            put(DataObject(0x95, Bytes.parse(tvr)))
            put(request)
        }
        val context = object : TerminalContext {
            override fun getStores(): Any = TerminalStores(card, terminal, transaction)
        }
        CompositeAssessment()
            .add(DenialAssessment(context))
            .add(OnlineAssessment(context))
            .add(CoreAssessment(context))
            .let { (it as CompositeAssessment).evaluate() }
        return request.value.toString()
    }

    @Test
    fun cleanTvrIsApprovedOffline() {
        assertEquals("40", analyse(tvr = "0000000000", tacOnline = "FC50BCA000", iacOnline = "FC50BC8800"))
    }

    @Test
    fun denialCodesMatchingTheTvrDecline() {
        // Card on the exception file (byte 1 bit 5) with IAC-Denial set for it.
        assertEquals("00", analyse(tvr = "1000000000", iacDenial = "1000000000", tacOnline = "FFFFFFFFFF"))
        // The same bit only in TAC-Denial declines as well.
        assertEquals("00", analyse(tvr = "1000000000", tacDenial = "1000000000"))
    }

    @Test
    fun onlineCodesMatchingTheTvrGoOnline() {
        // Offline data authentication not performed (byte 1 bit 8), which the issuer wants online.
        assertEquals("80", analyse(tvr = "8000000000", iacOnline = "8000000000"))
        // An online-only terminal goes online even with a clean TVR.
        assertEquals("80", analyse(tvr = "0000000000", terminalType = "21"))
    }

    @Test
    fun offlineOnlyTerminalUsesTheDefaultCodes() {
        // Would go online, but cannot: a default bit matches, so the terminal declines.
        assertEquals("00", analyse(tvr = "8000000000", terminalType = "23", tacOnline = "8000000000", iacDefault = "8000000000"))
        // Unable to go online: no default bit matches, so the terminal approves offline.
        assertEquals("40", analyse(tvr = "8000000000", terminalType = "23", tacOnline = "8000000000", iacDefault = "0000000000"))
    }
}
