// Stand-in for the customer's contactless card in the tap-to-pay reader's NFC field (a device that
// can't be had here): one test card with a Visa application. It answers SELECT PPSE, SELECT of its
// application, GET PROCESSING OPTIONS and READ RECORD with its data (any other command: 6A82) and
// keeps the commands it got. The cryptogram it gives (its CID, 9F27) and its card transaction
// qualifiers (CTQ, 9F6C) are its data: by default an ARQC (go online) that asks for online PIN.
package com.stripe.stripeterminal

import com.s.hex.HexEncoder
import com.support.hex.HexConverter
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.connectors.CardConnector

class ContactlessCard(val cid: String = "80", val ctq: String = "8000") : CardConnector {
    private class RawAnswer(private val bytes: ByteArray) : ApduResponse {
        override fun isSuccessful() = true
        override fun setContent(content: Any?) {}
        override fun getContent(): Any = bytes
        override fun setError(error: ApduError?) {}
        override fun getError(): ApduError? = null
        override fun isExecutionFailed() = false
    }

    /** The commands the card got, as hex. */
    val commands = mutableListOf<String>()

    private val answers = mapOf(
        "00A404000E325041592E5359532E444446303100" to tlv("6F", tlv("84", "325041592E5359532E4444463031"), tlv("A5", tlv("BF0C",
            tlv("61", tlv("4F", VISA), tlv("87", "01"), tlv("9F2A", "03"))))) + "9000",
        "00A4040007${VISA}00" to tlv("6F", tlv("84", VISA), tlv("A5", tlv("50", "56495341"), tlv("87", "01"))) + "9000",
        // Format 2: AIP, AFL (SFI 1 record 1), application cryptogram, ATC, IAD, CID, CTQ, CPR.
        "80A8000002830000" to tlv("77", tlv("82", "1980"), tlv("94", "08010100"), tlv("9F26", "8E19F0C4A3B2D571"),
            tlv("9F36", "0001"), tlv("9F10", "06011203A00000"), tlv("9F27", cid), tlv("9F6C", ctq), tlv("9F71", "0000")) + "9000",
        "00B2010C00" to tlv("70", tlv("5A", "4761739001010010"), tlv("5F24", "301231")) + "9000",
    )

    override fun execute(request: ApduRequest<*>): ApduResponse {
        val command = HexEncoder.encode(request.toByteArray())
        commands += command
        return RawAnswer(HexConverter.hexToBytes(answers[command] ?: "6A82"))
    }

    private companion object {
        const val VISA = "A0000000031010"

        fun tlv(tag: String, vararg value: String) = value.joinToString("").let { tag + "%02X".format(it.length / 2) + it }
    }
}
