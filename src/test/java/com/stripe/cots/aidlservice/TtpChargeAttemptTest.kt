/*
 * Checks the TtpChargeAttempt protobuf adapter: a successful charge survives encode and decode,
 * and bytes that set two members of its oneof are rejected.
 */
package com.stripe.cots.aidlservice

import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class TtpChargeAttemptTest {
    @Test
    fun roundTripsThroughAdapter() {
        // Only successfulCharge is set, so declinedCharge should decode as null.
        val attempt = TtpChargeAttempt(
            successfulCharge = TtpChargeAttempt.SuccessfulCharge(
                brand = "visa",
                lastFour = "4242",
                amountChargedValue = 1250L,
                amountChargedCurrency = "eur",
                amountSurchargeValue = 0L,
            ),
        )
        val decoded = TtpChargeAttempt.ADAPTER.decode(TtpChargeAttempt.ADAPTER.encode(attempt))
        assertEquals(attempt, decoded)
        assertEquals("4242", decoded.successfulCharge!!.lastFour)
        // A present zero survives the trip; an absent optional stays null.
        assertEquals(0L, decoded.successfulCharge!!.amountSurchargeValue)
        assertNull(decoded.successfulCharge!!.amountRequestedValue)
        assertNull(decoded.declinedCharge)
    }

    @Test
    fun rejectsTwoMembersOfTheOneof() {
        // Tag 1 (successfulCharge) and tag 8 (declinedCharge), both empty messages.
        val bytes = "0a004200".decodeHex()
        // Decoding sets both oneof members, and the test expects building that message to throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { TtpChargeAttempt.ADAPTER.decode(bytes) }
    }
}
