/*
 * Checks the REST source each payment kind builds for a charge request, the SDK source of a
 * simulated MOTO payment, and that a tap payment's string form leaves out its track data.
 */
package com.stripe.transaction.payment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class PaymentTest {
    /** Each kind of payment builds the REST source the charge request sends. */
    @Test
    fun paymentsBuildTheirRequestSources() {
        // A tap payment becomes a card_present source carrying its cryptogram, encryption type and
        // contactless capture method.
        val tap = TtpPayment(emvData = null, encryptedTrack2 = "track", cryptogram = "crypto").restSource
        assertEquals("card_present", tap.type)
        assertEquals("crypto", tap.card_present?.encrypted_track_2_cryptogram)
        assertEquals("pdk_aes", tap.card_present?.encryption_type)
        assertEquals("contactless", tap.card_present?.emv?.emv_capture_method)
        assertNull(tap.interac_present)
        // Without track 2 data no cryptogram is set, even though one was given.
        assertNull(TtpPayment(null, null, "crypto").restSource.card_present?.encrypted_track_2_cryptogram)

        val moto = SimulatedMotoPayment("4242424242424242", "12", "2030", cvc = null)
        assertEquals("card", moto.restSource.type)
        assertEquals("4242424242424242", moto.restSource.card?.number)
        assertNull(moto.restSource.card?.cvc)
        // Of the 16 digits, all but the last four are masked: 12 asterisks then 4242.
        assertEquals("************4242", moto.sdkSource?.card?.display_name)
        // The expiry is month followed by the four-digit year: 12 and 2030 give 122030.
        assertEquals("122030", moto.sdkSource?.card?.exp_date)

        val giftCard = GiftCardPayment("gc_1").restSource
        assertEquals("gift_card", giftCard.type)
        assertEquals("gc_1", giftCard.requested_gift_card?.id)
        // The track 2 value does not appear in the payment's string form.
        assertFalse(TtpPayment("9F02", "SECRET", "z").toString().contains("SECRET"))
    }
}
