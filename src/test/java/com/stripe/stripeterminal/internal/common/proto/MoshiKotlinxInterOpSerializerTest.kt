/*
 * Reads and writes JSON through the interop serializer's extension functions, for one wire message
 * and one kotlinx model. It pins how the amount and the expandable charge of a payment intent are
 * read, and that the model writes back exactly the text it was read from.
 */
package com.stripe.stripeterminal.internal.common.proto

import com.stripe.proto.model.rest.ExpandableCharge
import com.stripe.proto.model.rest.PaymentIntentWithExpandedPaymentRecord
import com.stripe.stripeterminal.external.models.WechatPayDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Wire messages go through Moshi (a charge id or object both read), `@Serializable` models through kotlinx. */
class MoshiKotlinxInterOpSerializerTest {
    @Test
    fun picksTheSerializerByClassAndReadsBothChargeForms() = with(MoshiKotlinxInterOpSerializer) {
        // The amount arrives as a string and is read as a Long. A charge given as a bare id reads
        // as a default ExpandableCharge.
        val byId = """{"id":"pi_1","amount":"1200","latest_charge":"ch_1"}"""
            .fromJson(PaymentIntentWithExpandedPaymentRecord::class)
        assertEquals("pi_1", byId.id)
        assertEquals(1200L, byId.amount)
        assertEquals(ExpandableCharge(), byId.latest_charge)
        // A camel-case key holding an object also yields a default ExpandableCharge, while an
        // explicit null leaves the field null.
        val expanded = """{"id":"pi_2","latestCharge":{"id":"ch_2","object":"charge"}}"""
            .fromJson(PaymentIntentWithExpandedPaymentRecord::class)
        assertEquals(ExpandableCharge(), expanded.latest_charge)
        assertNull("""{"id":"pi_3","latest_charge":null}""".fromJson(PaymentIntentWithExpandedPaymentRecord::class).latest_charge)

        val details = """{"transactionId":"wx_1"}""".fromJson(WechatPayDetails::class)
        assertEquals("wx_1", details.transactionId)
        // Writing back gives exactly the input text, with no fields added.
        assertEquals("""{"transactionId":"wx_1"}""", details.toJson(WechatPayDetails::class))
    }
}
