/*
 * Holds an expiration date as year, month and optional day bytes and builds a java Date from them
 * on first request, then caches it. calendar() sets the year (plus 2000) and zero-based month, and
 * the lazy value picks the day from the byte count. clear() alters the cached Date and wipes the
 * bytes.
 */
package com.s.eb

import android.os.Process
import be.zallelin.kiosk.data.CommonUtils
import com.s.core.HexSerializable
import com.sdk.tlv.TlvUtils
import com.sdk.util.HexDecoder
import com.sdk.util.LazyFactory
import java.util.Calendar
import java.util.Date

/**
 * Date read from year, month and optional day bytes.
 */
class ExpirationDate(internal val bytes: ByteArray?) : HexSerializable {

    private val yearIndex = 0
    private val monthIndex = 1
    internal val dayIndex = 2
    private val yearBase = 2000
    internal val fullLength = 3
    internal val shortLength = 2
    private val monthBias = 1

    /**
     * Each field is formatted as two decimal digits, so year 25 and month 6 give the string
     * "2506".
     */
    constructor(year: Int, month: Int)
            : this(HexDecoder.fromHex(String.format("%02d%02d", year, month)))

    // Without a day byte the date falls on the last day of the month.
    private val lazyDate: Lazy<Date?> = LazyFactory.create {
        // A null array or any size other than three or two yields a null date.
        val date: Calendar? = when (bytes?.size) {
            fullLength -> calendar().apply { set(Calendar.DAY_OF_MONTH, HexDecoder.toDigits(bytes!![dayIndex]).toInt()) }
            shortLength -> calendar().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            }
            else -> null
        }
        date?.time
    }

    fun calendar(): Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, HexDecoder.toDigits(bytes!![yearIndex]).toInt() + yearBase)
        set(Calendar.MONTH, HexDecoder.toDigits(bytes!![monthIndex]).toInt() - monthBias)
    }

    fun date(): Date? = lazyDate.value

    override fun clear() {
        // This changes the cached Date, so later date() calls return the epoch rather than null.
        date()?.time = 0L
        bytes?.let { TlvUtils.wipe(it) }
    }

    override fun toByteArray(): ByteArray = bytes?.copyOf() ?: byteArrayOf()

    companion object {
        var counter: Int = 0
        var cachedPid: Int = 0
        var cachedRandom = 0
        var randomCounter = 0

        fun nextRandom(): Int {
            // Post-increment makes the first call refresh, then 7477704 calls reuse the cached
            // value.
            return if (randomCounter++ % 7477705 != 0) cachedRandom else {
                cachedRandom = CommonUtils.randomInt()
                cachedRandom
            }
        }

        fun nextPid(): Int {
            return if (counter++ % 7746116 != 0) cachedPid else {
                cachedPid = Process.myPid()
                cachedPid
            }
        }
    }
}
