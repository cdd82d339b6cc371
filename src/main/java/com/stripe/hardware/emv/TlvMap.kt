package com.stripe.hardware.emv

import com.stripe.kmpcore.ktlv.wire.TlvDataObject
import com.stripe.kmpcore.ktlv.wire.TlvObjectList

/**
 * The primitive data objects of an EMV TLV string, by upper-case hex tag, with their values as
 * upper-case hex. Objects inside templates are found too; the first object with a tag wins.
 */
class TlvMap(private val values: Map<String, String>) {
    operator fun get(tag: String): String? = values[tag.uppercase()]

    operator fun contains(tag: String): Boolean = tag.uppercase() in values

    /** The application preferred name (9F12), else the application label (50), as text. */
    val applicationName: String
        get() = (get("9F12") ?: get("50"))?.let(::fromHexToAscii).orEmpty()

    /** The dedicated file name (84), else the application identifier (4F). */
    val dedicatedFileName: String
        get() = get("84") ?: get("4F").orEmpty()

    /** The application priority indicator (87), as hex. */
    val applicationPriority: String?
        get() = get("87")

    /** The language preference (5F2D) as two-letter codes. */
    val languagePreferences: List<String>?
        get() = get("5F2D")?.let(::fromHexToAscii)?.chunked(2)

    /** Interac applications are read from an Interac card; all others are card present. */
    val sourceType: SourceType
        get() = if ((get("84") ?: get("4F") ?: get("9F06")).orEmpty().startsWith(INTERAC_RID)) {
            SourceType.INTERAC_PRESENT
        } else {
            SourceType.CARD_PRESENT
        }

    /**
     * The interface the card was read through, from the POS entry mode (9F39): 05 chip, 07
     * contactless, 80 / 90 / 91 magstripe, 01 keyed; null when absent or another mode.
     */
    val interfaceType: InterfaceType?
        get() = when (get("9F39")) {
            "05" -> InterfaceType.ICC
            "07" -> InterfaceType.NFC
            "80", "90", "91" -> InterfaceType.MAGSTRIPE
            "01" -> InterfaceType.MANUAL_ENTRY
            else -> null
        }

    /** Bit 8 of the priority indicator asks for the cardholder's confirmation before selection. */
    val automaticallySelectApplication: Boolean
        get() = applicationPriority?.let { (it.toInt(16) and 0x80) == 0 } ?: true

    companion object {
        private const val INTERAC_RID = "A000000277"

        /** Null when the string is not BER-TLV. */
        fun toTlvMap(tlvString: String): TlvMap? = try {
            TlvMap(mutableMapOf<String, String>().also { collect(TlvObjectList.fromStringOrThrow(tlvString), it) })
        } catch (e: IllegalArgumentException) {
            null
        }

        /** Each pair of hex digits as one character, e.g. "5649534120" is "VISA ". */
        fun fromHexToAscii(hex: String): String =
            hex.chunked(2).map { it.toInt(16).toChar() }.joinToString("")

        private fun collect(objects: List<TlvDataObject>, into: MutableMap<String, String>) {
            for (dataObject in objects) {
                val nested = dataObject.constructedObjectList()
                if (nested != null) {
                    collect(nested, into)
                } else {
                    into.putIfAbsent(dataObject.tag.toString(), dataObject.value.joinToString("") { "%02X".format(it) })
                }
            }
        }
    }
}

/**
 * How the card was read, as the payment method the server is sent.
 */
enum class SourceType {
    CARD_PRESENT,
    INTERAC_PRESENT,
}

/**
 * Reads the first six and last four digits of the PAN from the reader's masked data.
 */
interface MaskedPanExtractor {
    fun getFirstSix(tlvMap: TlvMap): String?

    fun getLastFour(tlvMap: TlvMap): String?
}
