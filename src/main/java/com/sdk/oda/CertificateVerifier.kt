package com.sdk.oda

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.s.tlv.ByteAccumulator
import com.s.ck.OdaKeyRetrievalConfig
import com.sdk.certificate.RecoveredCertificate
import com.sdk.cipher.CipherState
import com.gardatia.parsing.RecoveredDataParser
import com.sdk.reflect.MethodCache
import com.sdk.util.DateUtils
import com.sdk.util.HexDecoder
import com.sdk.util.HexEncoder
import com.sdk.util.LazyFactory
import com.gardatia.validation.CertificateFormatValidator

import java.lang.reflect.Method
import java.math.BigInteger
import java.util.Calendar

class CertificateVerifier(config: OdaKeyRetrievalConfig) {
    @JvmField
    val base: ByteArray = config.certificate.content ?: byteArrayOf()

    private val exponent: ByteArray = config.exponentUsedInDataRecovering.content ?: byteArrayOf()

    @JvmField
    val suffix: ByteArray = config.exponentUsedInHash.content ?: byteArrayOf()

    @JvmField
    val cardSerial: ByteArray = config.reminder.content ?: byteArrayOf()

    @JvmField
    val prefixData: ByteArray = config.panTrack2

    @JvmField
    val modulus: ByteArray = config.key

    private val sdkVersion: Int = config.panLength

    private val validator: CertificateFormatValidator = config.validator

    lateinit var lastResponse: ByteArray

    private var hexLength: Int = 0

    private val parsedCardLazy = LazyFactory.create { computeBuildData() }
    private val sessionKeyLazy = LazyFactory.create { buildSessionKey() }

    val buildInfo: RecoveredCertificate get() = parsedCardLazy.value as RecoveredCertificate

    val sessionKey: ByteArray get() = sessionKeyLazy.value as ByteArray

    val response: ByteArray get() = lastResponse

    fun hasValidLengths(): Boolean = base.isNotEmpty() && base.size == modulus.size

    private fun matchPrefix(data: ByteArray, len: Int): Boolean {
        return try {
            val cmp =
                if (len % 2 != 0) {
                    HexDecoder.fromHex(
                        if (len == 19) {
                            HexEncoder.toHex(prefixData.copyOfRange(0, len)) + ""
                        } else {
                            HexEncoder.toHex(prefixData.copyOfRange(0, len + 1)).dropLast(2) + ""
                        }
                    )
                } else {
                    prefixData.copyOfRange(0, len)
                }

            len <= prefixData.size && data.contentEquals(cmp)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Hashes the recovered fields together with [commandApdu] and compares the result with the recovered hash.
     */
    fun verify(commandApdu: ByteArray): Boolean {
        val digest: Any?
        try {
            val className = arrayOfNulls<Any>(1)
            decryptString(null, "", TextUtils.lastIndexOf("", '0', 0) + 128, null, className)
            val digestClass = Class.forName(className[0] as String)
            val methodName = arrayOfNulls<Any>(1)
            decryptString(null, "", 127 - TextUtils.getCapsMode("", 0, 0), null, methodName)
            digest = digestClass.getMethod(methodName[0] as String, String::class.java).invoke(null, "")
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val toE = ByteAccumulator()
            .append(buildInfo.certificateFormat)
            .append(buildInfo.issuerIdentifier)
            .append(buildInfo.expiryBytes)
            .append(buildInfo.serialNumber)
            .append(buildInfo.hashAlgorithm)
            .append(buildInfo.keyAlgorithm)
            .append(buildInfo.keyLength)
            .append(buildInfo.exponentLength)
            .append(buildInfo.keyDigits)
            .append(cardSerial)
            .append(suffix)
            .toByteArray().plus(commandApdu)

        val hashed: ByteArray
        try {
            val className = arrayOfNulls<Any>(1)
            decryptString(null, "", TextUtils.indexOf("", "") + 127, null, className)
            val digestClass = Class.forName(className[0] as String)
            val methodName = arrayOfNulls<Any>(1)
            decryptString(null, "", 127 - Color.argb(0, 0, 0, 0), null, methodName)
            hashed = digestClass.getMethod(methodName[0] as String, ByteArray::class.java)
                .invoke(digest, toE) as ByteArray
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        lastResponse = hashed

        return buildInfo.hashResult.contentEquals(lastResponse)
    }

    fun isValid(): Boolean {
        return validator.matches(buildInfo)
    }

    fun computeBuildData(): RecoveredCertificate {
        var recovered: ByteArray
        try {
            val modulusValue = BigInteger(1, modulus)
            val exponentValue = BigInteger(1, exponent)
            recovered = BigInteger(1, base).modPow(exponentValue, modulusValue).toByteArray()
            // Drop the sign byte added by BigInteger
            if (recovered[0].toInt() == 0) {
                recovered = recovered.copyOfRange(1, recovered.size)
            }
        } catch (e: NumberFormatException) {
            recovered = ByteArray(0)
        }

        return RecoveredCertificate(recovered, RecoveredDataParser(), sdkVersion)
    }

    fun verifyHashPrefix(): Boolean {
        val expectedHex = HexEncoder.toHex(buildInfo.issuerIdentifier)
        val expected = HexDecoder.fromHex(expectedHex)

        val fCount = expectedHex.count { it.equals('F', ignoreCase = true) }
        val len = expectedHex.length
        if ((1 > fCount || 20 < fCount || len != 20) && (1 > fCount || 5 < fCount || len != 8)) {
            if (fCount == 0) {
                hexLength = expectedHex.length
                val dat = prefixData.copyOfRange(0, hexLength)
                val expectedFPrefixProbe = HexEncoder.convert(expected)
                if (hexLength <= prefixData.size && expectedFPrefixProbe.contentEquals(dat)) {
                    return true
                }
            }
            return false
        }

        // F-padded value: compare its unpadded hex form against the prefix
        val tag9f6btoHex: String = expectedHex.replace("", "", true)
        hexLength = tag9f6btoHex.length
        val cmp = HexDecoder.fromHex(if (hexLength % 2 != 0) tag9f6btoHex + "" else tag9f6btoHex)

        return matchPrefix(normalize(cmp), hexLength)
    }

    fun buildSessionKey(): ByteArray = buildInfo.trimmedBytes + cardSerial

    fun isNotExpired(): Boolean {
        val expiryDate = buildInfo.expiryBytes
        val month = HexDecoder.toDigits(expiryDate[0]).toInt()
        val year = HexDecoder.toDigits(expiryDate[1]).toInt()

        return DateUtils.withMonthAndYear(Calendar.getInstance(), month, year).after(Calendar.getInstance())
    }

    fun isFirstByteOne(): Boolean = 1 == buildInfo.keyAlgorithm.first().toInt()

    fun getAllFields(): Array<ByteArray> {
        return arrayOf(
            buildInfo.certificateFormat,
            buildInfo.issuerIdentifier,
            buildInfo.expiryBytes,
            buildInfo.serialNumber,
            buildInfo.hashAlgorithm,
            buildInfo.keyAlgorithm,
            buildInfo.keyLength,
            buildInfo.exponentLength,
            buildInfo.keyDigits
        )
    }

    companion object {
        private var cipherTable = charArrayOf()
        private var key = 1485327763
        private var canFirst = true
        private var canSecond = true

        // Removes the trailing F padding nibbles
        private fun normalize(bs: ByteArray): ByteArray =
            HexEncoder.convert(
                HexDecoder.fromHex(HexEncoder.toHex(bs).dropLastWhile { it == 'F' || it == 'f' }.toString())
            )

        /**
         * Decodes an obfuscated string and stores it in bss[0].
         */
        private fun decryptString(
            cfKey: String?,
            mfValue: String?,
            packedKey: Int,
            dataSet: IntArray?,
            bss: Array<Any?>
        ) {
            try {
                val b = if (mfValue != null) (mfValue as java.lang.String).getBytes("") else null
                val c = cfKey?.toCharArray()
                val counter = CipherState()
                var table = cipherTable
                val intType: Class<*> = Integer.TYPE

                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    val ch = table[i]
                    val value: Char
                    try {
                        var method: Any? = MethodCache.lookup(-578057580)
                        if (method == null) {
                            val first = 708 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodCache.resolve(
                                first,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 21,
                                (44608 - TextUtils.indexOf("", "", 0, 0)).toChar(), 847364915, false, "",
                                arrayOf(intType)
                            )
                        }
                        value = (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[i] = value
                }
                table = decodedTable

                val keyValue = key
                val offset: Int
                try {
                    val cached: Any? = MethodCache.lookup(619185043)
                    offset = ((cached ?: MethodCache.resolve(
                        6949 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 48,
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), -874362316, false, "",
                        arrayOf(intType)
                    )) as Method).invoke(null, keyValue) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                if (canSecond) {
                    counter.length = b!!.size
                    val ar = CharArray(counter.length)
                    counter.index = 0
                    while (true) {
                        val idx = counter.index
                        var idx2 = counter.length
                        if (idx >= idx2) {
                            bss[0] = String(ar)
                            return
                        }
                        idx2--
                        ar[idx] = table[b[idx2 - idx] + packedKey] - offset
                        try {
                            var method: Any? = MethodCache.lookup(815701853)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = MethodCache.resolve(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 69438,
                                    KeyEvent.getModifierMetaStateMask().toByte() + 30,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), -543893766,
                                    false, "", arrayOf(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, counter, counter)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                if (canFirst) {
                    counter.length = c!!.size
                    val ar = CharArray(counter.length)
                    counter.index = 0
                    while (true) {
                        val idx = counter.index
                        var idx2 = counter.length
                        if (idx >= idx2) {
                            bss[0] = String(ar)
                            return
                        }
                        idx2--
                        ar[idx] = table[c[idx2 - idx].code - packedKey] - offset
                        try {
                            var method: Any? = MethodCache.lookup(815701853)
                            if (method == null) {
                                val first = 69438 - View.resolveSize(0, 0)
                                val second = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 29
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = MethodCache.resolve(
                                    first, second,
                                    ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar(),
                                    -543893766, false, "", arrayOf(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, counter, counter)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                counter.length = dataSet!!.size
                val ar = CharArray(counter.length)
                counter.index = 0
                while (true) {
                    var idx = counter.index
                    var idx2 = counter.length
                    if (idx >= idx2) {
                        break
                    }
                    idx2--
                    ar[idx] = table[dataSet[idx2 - idx] - packedKey] - offset
                    idx++
                    counter.index = idx
                }
                bss[0] = String(ar)
            } catch (e: Throwable) {
                throw e
            }
        }
    }
}
