package com.s.contactless.response

import com.gardatia.kernel.DeviceState
import com.s.command.CardResponse
import com.s.errors.ResponseParseException
import com.shared.hex.hexStringToByteArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CardResponseParsersTest {
    private fun response(hex: String) = CardResponse(hex.hexStringToByteArray())

    private fun List<DeviceState>.asHex() = map { Integer.toHexString(it.tag).uppercase() to it.value.toHex() }

    @Test
    fun ppseSelectResponseListsTheDirectoryEntries() {
        // 6F { 84 "2PAY.SYS.DDF01", A5 { BF0C { 61 { 4F A0000000041010, 87 01 }, 61 { 4F A0000000031010, 87 02 } } } }
        val fci = "6F31840E325041592E5359532E4444463031A51FBF0C1C610C4F07A0000000041010870101610C4F07A0000000031010870102"
        val entries = SelectResponseParser().parse(response(fci))
        assertEquals(listOf("4F" to "A0000000041010", "4F" to "A0000000031010"), entries.asHex())
        assertThrows(ResponseParseException::class.java) { SelectResponseParser().parse(response("7003570101")) }
    }

    @Test
    fun aSelectResponseWithoutDataIsAParseError() {
        assertThrows(ResponseParseException::class.java) { SelectResponseParser().parse(response("")) }
    }

    @Test
    fun gpoFormatOneGivesAipAndAfl() {
        val parsed = GetProcessingOptionsParser().parse(response("800A19800801010010010300"))
        assertEquals(listOf("82" to "1980", "94" to "0801010010010300"), parsed.asHex())
        assertThrows(ResponseParseException::class.java) { GetProcessingOptionsParser().parse(response("8004198008")) }
        // Format 2: the TLVs inside template 77.
        assertEquals(listOf("82" to "1980", "94" to "08010100"),
            ProcessingOptionsParser().parse(response("770A82021980940408010100")).asHex())
    }

    @Test
    fun generateAcResponsesInBothFormats() {
        // Format 1: CID, ATC, AC, then issuer application data.
        val format1 = ApplicationCryptogramParser().parse(response("800F80001C1122334455667788010203A5"))
        assertEquals(listOf("9F27" to "80", "9F36" to "001C", "9F26" to "1122334455667788", "9F10" to "010203A5"), format1.asHex())
        val format2 = ApplicationCryptogramParser().parse(response("77149F2701409F360200019F26081122334455667788"))
        assertEquals(listOf("9F27" to "40", "9F36" to "0001", "9F26" to "1122334455667788"), format2.asHex())
        assertThrows(ResponseParseException::class.java) { ApplicationCryptogramParser().parse(response("7003570101")) }
    }

    @Test
    fun readRecordFlattensTheRecordTemplate() {
        val parser = ReadRecordParser(object : ReadRecordState { override fun getRecordCount() = 1 })
        assertEquals(listOf("5A" to "5413330089601010", "5F24" to "251231"),
            parser.parse(response("70105A0854133300896010105F2403251231")).asHex())
        assertThrows(ResponseParseException::class.java) { parser.parse(response("77105A0854133300896010105F2403251231")) }
    }

    @Test
    fun relayResistanceResponseGivesEntropyAndTimes() {
        val parsed = RelayResistanceParser().parse(response("800A0A0B0C0D00100020000F"))
        assertEquals(listOf("DF8302" to "0A0B0C0D", "DF8303" to "0010", "DF8304" to "0020", "DF8305" to "000F"), parsed.asHex())
    }
}
