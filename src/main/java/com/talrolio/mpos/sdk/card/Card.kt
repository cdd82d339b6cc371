package com.talrolio.mpos.sdk.card

import com.s.ah.AppSelectCommand
import com.s.ah.PpseParser
import com.s.appselect.AppSelectResponse
import com.s.hex.HexEncoder
import com.s.readrecord.TrailerParser
import com.s.record.ReadRecordResponse
import com.s.select.DirectoryParser
import com.s.select.SelectParser
import com.s.select.TemplateParser
import com.s.selectresult.SelectResult
import com.s.w.FciTemplateParser
import com.s.w.Parser
import com.sdk.base.ApduChannel
import com.sdk.emv.TemplateSelect
import com.sdk.gpo.GetProcessingOptionsExchange
import com.sdk.gpo.GetProcessingOptionsResponse
import com.sdk.gpo.ProcessingOptionsHandler
import com.sdk.readrecord.ReadRecordCommand
import com.sdk.select.SelectApplicationCommand
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.HexStringCommandData
import com.talrolio.mpos.sdk.card.apdu.base.RequestData
import com.talrolio.mpos.sdk.card.connectors.CardConnector

/**
 * The card in the field as the kernel's steps use it: each command is built as its APDU, sent over
 * [connector] and the answer read by the command's parser (status word 9000: its content, else its
 * error).
 */
class Card(private val connector: CardConnector) {
    private val statusOk = object : ApduChannel<ByteArray> {
        override fun isValid(answer: ByteArray) =
            answer.size >= 2 && answer[answer.size - 2] == 0x90.toByte() && answer[answer.size - 1] == 0.toByte()
    }

    /** SELECT of the Proximity Payment System Environment [name] (EMV Book B 3.3.2). */
    fun selectPpse(name: String): AppSelectResponse =
        AppSelectCommand(select(HexEncoder.encode(name.toByteArray(Charsets.US_ASCII))), PpseParser(), statusOk)
            .execute(connector) as AppSelectResponse

    /** SELECT of the application [aid] (hex digits), as final selection sends it (EMV Book B 3.4). */
    @Suppress("UNCHECKED_CAST")
    fun selectApplication(aid: String): SelectResult =
        SelectApplicationCommand(select(aid), SelectParser(FciTemplateParser(DirectoryParser(TemplateParser()) as Parser<TemplateSelect>)), statusOk)
            .execute(connector) as SelectResult

    /** GET PROCESSING OPTIONS (80 A8 [p1] 00) with [data] (the command template and what follows it). */
    fun getProcessingOptions(p1: Int, data: ByteArray): GetProcessingOptionsResponse =
        GetProcessingOptionsExchange(ApduRequest(0x80, 0xA8, p1, 0x00, CommandData(data), 0x00), ProcessingOptionsHandler(), statusOk)
            .execute(connector) as GetProcessingOptionsResponse

    /** READ RECORD (00 B2) of [record] with the reference [p2] (the SFI with "P1 is a record number"). */
    fun readRecord(p2: Int, record: Int): ReadRecordResponse =
        ReadRecordCommand(ApduRequest<ByteArray>(0x00, 0xB2, record, p2, null, 0x00), TrailerParser(), statusOk)
            .execute(connector) as ReadRecordResponse

    /** A command's data as it is sent. */
    private class CommandData(data: ByteArray) : RequestData<ByteArray>(data) {
        override fun toByteArray(): ByteArray = data
    }

    /** SELECT by name (P1 04), first or only occurrence, with the name in hex digits. */
    private fun select(name: String) = ApduRequest(0x00, 0xA4, 0x04, 0x00, HexStringCommandData(name), 0x00)
}
