// Stands in for the controller of the BBPOS card-reader SDK (com.stripe.bbpos.bbdevice), a
// proprietary device SDK that is not available: only the members the code names, with TLV
// decoding done by the project's own BER-TLV parser.
package com.stripe.bbpos.bbdevice

import com.stripe.kmpcore.ktlv.wire.TlvDataObject
import com.stripe.kmpcore.ktlv.wire.TlvObjectList

class BBDeviceController private constructor() {
    /** A character the reader's display can show next to an amount, such as a currency sign. */
    enum class CurrencyCharacter

    /** How writing one terminal setting on the reader went. */
    enum class TerminalSettingStatus {
        SUCCESS,
        TLV_INCORRECT,
        TAG_NOT_FOUND,
        LENGTH_INCORRECT,
        BOOTLOADER_NOT_SUPPORT,
        TAG_NOT_ALLOWED_TO_ACCESS,
        TAG_NOT_WRITTEN_CORRECTLY,
        INVALID_VALUE,
        USER_DEFINED_DATA_NOT_ENALBLED,
        TAG_NOT_UPDATED,
        UNKNOWN,
    }

    companion object {
        /**
         * The primitive data objects of a BER-TLV hex string, templates opened, by hex tag, with
         * their values as hex; empty when the string is not TLV.
         */
        @JvmStatic
        fun decodeTlv(tlv: String): Map<String, String> {
            val result = LinkedHashMap<String, String>()
            fun collect(objects: List<TlvDataObject>) {
                for (dataObject in objects) {
                    val nested = dataObject.constructedObjectList()
                    if (nested != null) {
                        collect(nested)
                    } else {
                        result.putIfAbsent(dataObject.tag.toString(), dataObject.value.joinToString("") { "%02X".format(it) })
                    }
                }
            }
            try {
                collect(TlvObjectList.fromStringOrThrow(tlv))
            } catch (e: IllegalArgumentException) {
                result.clear()
            }
            return result
        }
    }
}
