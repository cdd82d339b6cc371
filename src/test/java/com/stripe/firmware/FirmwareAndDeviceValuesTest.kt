/*
 * Exercises handlers that turn raw device values into model objects: firmware hard-fault hex into
 * a stack trace, three reset-reason strings into a ResetReason, language and country into a
 * Locale, and a manufacturer string into HardwareManufacturer. Every handler logs through a
 * LogWriter that keeps "level message" lines, so the tests can also check which inputs write an
 * error and which fail silently.
 */
package com.stripe.firmware

import com.stripe.core.device.DefaultHardwareManufacturerFactory
import com.stripe.core.device.HardwareManufacturer
import com.stripe.core.locale.DefaultLocaleManager
import com.stripe.firmware.resetreason.DefaultResetReasonHandler
import com.stripe.firmware.resetreason.ResetReason
import com.stripe.firmware.stacktrace.DefaultHardFaultMessageHandler
import com.stripe.logging.terminal.log.DefaultLoggerFactory
import com.stripe.logging.terminal.log.NoTraces
import com.stripe.logwriter.LogWriter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FirmwareAndDeviceValuesTest {
    /**
     * Each entry is the level letter plus the message; tags are dropped.
     */
    private val lines = mutableListOf<String>()

    private val logWriter = object : LogWriter {
        override fun v(tag: String, message: String) { lines += "V $message" }
        override fun d(tag: String, message: String) { lines += "D $message" }
        override fun i(tag: String, message: String) { lines += "I $message" }
        override fun w(tag: String, message: String) { lines += "W $message" }
        override fun w(tag: String, message: String?, throwable: Throwable?) { lines += "W $message" }
        override fun e(tag: String, message: String) { lines += "E $message" }
        override fun e(tag: String, message: String?, throwable: Throwable?) { lines += "E $message" }
    }


    /**
     * One factory for every handler, so all their log lines land in the same list.
     */
    private val loggerFactory = DefaultLoggerFactory(logWriter, NoTraces)

    @Test
    fun hardFaultHexBecomesAStackTrace() {
        val handler = DefaultHardFaultMessageHandler(loggerFactory.create(DefaultHardFaultMessageHandler::class))

        // The 32 hex characters split into four 8-character fields, as the asserts show: 0000001A
        // is the crash id (26), 00008200 the CFSR, 200001F0 addr0 and 080012AB addr1.
        val trace = handler.mapHexToFirmwareStackTrace("1.2.3", "0000001A00008200200001F0080012AB")!!
        assertEquals("0000001A", trace.crashIDHex)
        assertEquals(26L, trace.crashID)
        assertEquals(0x8200L, trace.cfsr)
        assertEquals(0x200001F0L, trace.addr0)
        assertEquals(0x080012ABL, trace.addr1)

        // Defaults the firmware sends mean no trace, without a log line; bad input is logged.
        assertNull(handler.mapHexToFirmwareStackTrace("1.2.3", "F".repeat(32)))
        assertNull(handler.mapHexToFirmwareStackTrace("1.2.3", "0000000000000000FFFFFFFFFFFFFFFF"))
        // The two default patterns above return null without writing any log line.
        assertEquals(emptyList<String>(), lines)
        assertNull(handler.mapHexToFirmwareStackTrace("1.2.3", "1234"))
        assertNull(handler.mapHexToFirmwareStackTrace("1.2.3", "ZZZZZZZZ00008200200001F0080012AB"))
        // The 4-character string and the one with non-hex characters each return null and log one
        // parse error, hence 2.
        assertEquals(2, lines.count { it.startsWith("E Failed to parse stackTrace:") })
    }

    @Test
    fun resetReasonNeedsAllThreeValues() {
        // Only the call with a null device timestamp logs; an empty reason returns null without a
        // line.
        val handler = DefaultResetReasonHandler(loggerFactory.create("ResetReasonHandler"))
        assertEquals(ResetReason("WATCHDOG", "100", "200"), handler.handleResetReason("WATCHDOG", "100", "200"))
        assertNull(handler.handleResetReason("", "100", "200"))
        assertNull(handler.handleResetReason("WATCHDOG", "100", null))
        // The single line shows the empty-reason call above logged nothing.
        assertEquals(listOf("E Reset reason WATCHDOG and boot timestamp 100 found but missing device timestamp"), lines)
    }

    @Test
    fun localeAndManufacturerValues() {
        val locales = DefaultLocaleManager(
            { listOf(Locale.forLanguageTag("en-GB"), Locale.forLanguageTag("en"), Locale.forLanguageTag("zh-TW"), Locale.forLanguageTag("zh-CN")) },
            loggerFactory.create("LocaleManager"),
        )
        // The country matches despite lowercase "tw".
        assertEquals(Locale.forLanguageTag("zh-TW"), locales.getPreferredLocale("zh", "tw"))
        // No en-US in the list, so the plain "en" entry is chosen over en-GB.
        assertEquals(Locale.forLanguageTag("en"), locales.getPreferredLocale("en", "US"))
        // "no" with "NO" gives nb-NO even though the supplied list has no such locale.
        assertEquals(Locale.forLanguageTag("nb-NO"), locales.getPreferredLocale("no", "NO"))
        // "xx" is skipped and the first supported code, "no", is returned.
        assertEquals("no", locales.getFirstSupportedISO6391Code(listOf("xx", "no", "en")))

        // "bbpos" maps to Bbpos; any other string such as "Acme" is kept inside Other.
        assertEquals(HardwareManufacturer.Bbpos, DefaultHardwareManufacturerFactory { "bbpos" }.create())
        assertEquals(HardwareManufacturer.Other("Acme"), DefaultHardwareManufacturerFactory { "Acme" }.create())
    }
}
