/*
 * Checks the default timeout of SecurePinBuilder.build through the static default-argument entry
 * point, using a builder that returns payload unchanged and records every timeoutMillis it
 * receives.
 */
package com.stripe.cots.pin.ui

import kotlin.time.DurationUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SecurePinBuilderTest {
    private val timeouts = mutableListOf<Int>()

    private val builder = object : SecurePinBuilder {
        override fun load(data: ByteArray) = Unit

        override fun build(
            firstValue: String,
            secondValue: String,
            thirdValue: String,
            payload: ByteArray,
            mode: Enum<*>,
            option: Int,
            timeoutMillis: Int,
        ): ByteArray = payload.also { timeouts += timeoutMillis }

        override fun connect() = Unit
    }

    @Test
    fun `a left-out timeout is one minute and a given one is kept`() {
        val payload = byteArrayOf(1)
        // In the mask argument, bit 6 (0x40) marks the seventh parameter, timeoutMillis, as left
        // out, so 60_000 is passed; assertSame shows the call reached the builder.
        assertSame(payload, SecurePinBuilder.`build$default`(builder, "a", "b", "c", payload, DurationUnit.SECONDS, 0, 5, 0x40, null))
        // A mask of 0 marks no parameter as left out, so the given 5 reaches the builder
        // unchanged.
        SecurePinBuilder.`build$default`(builder, "a", "b", "c", payload, DurationUnit.SECONDS, 0, 5, 0, null)
        assertEquals(listOf(60_000, 5), timeouts)
    }
}
