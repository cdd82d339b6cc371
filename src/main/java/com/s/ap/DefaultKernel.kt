package com.s.ap

/**
 * The kernel a card application is given when its directory entry names none (EMV Book B): the
 * default kernel of its registered application provider (RID, the first five bytes of the AID).
 * An AID of another provider has no default kernel.
 */
enum class DefaultKernel(private val rid: String, @JvmField val kernelIdentifier: ByteArray) {
    MASTERCARD("A000000004", byteArrayOf(0x02)),
    VISA("A000000003", byteArrayOf(0x03)),
    AMERICAN_EXPRESS("A000000025", byteArrayOf(0x04)),
    JCB("A000000065", byteArrayOf(0x05)),
    DISCOVER("A000000152", byteArrayOf(0x06)),
    UNIONPAY("A000000333", byteArrayOf(0x07)),
    NONE("", ByteArray(0));

    companion object {
        fun fromIdentifier(aid: String): DefaultKernel =
            entries.firstOrNull { it != NONE && aid.startsWith(it.rid, ignoreCase = true) } ?: NONE
    }
}
