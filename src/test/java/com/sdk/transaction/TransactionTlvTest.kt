/*
 * Checks the TLV values buildTlv produces from a TransactionData for tags a card may request,
 * reading each value back as uppercase hex.
 */
package com.sdk.transaction

import com.s.amount.Amount
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal
import java.util.Currency

/** The terminal's transaction data objects, as the card's DOLs ask for them. */
class TransactionTlvTest {
    /**
     * Formats the TLV's value bytes as two uppercase hex digits each, or gives null when buildTlv
     * returns no TLV for the tag.
     */
    private fun hex(tag: String, data: TransactionData) = buildTlv(data, tag)?.content?.joinToString("") { "%02X".format(it) }

    @Test
    fun amountsCurrencyAndTypeInTheirEmvFormats() {
        val data = TransactionData(Amount(BigDecimal("12.34")), Amount(BigDecimal("5")), Currency.getInstance("EUR"),
            TransactionType.PURCHASE_WITH_CASHBACK)
        // Amounts are twelve digits in minor units: 12.34 EUR is 1234 cents, left-padded with
        // zeros to 000000001234.
        assertEquals("000000001234", hex("9F02", data))
        assertEquals("000000000500", hex("9F03", data))
        // The value is EUR's ISO 4217 numeric code 978, padded to four digits.
        assertEquals("0978", hex("5F2A", data))
        assertEquals("09", hex("9C", data))
        // Japanese yen has no minor unit; no cashback gives a zero Amount, Other.
        val yen = TransactionData(Amount(BigDecimal("1500")), null, Currency.getInstance("JPY"), TransactionType.PURCHASE)
        // With no minor unit, 1500 yen stays 1500 and is not scaled by 100.
        assertEquals("000000001500", hex("9F02", yen))
        assertEquals("000000000000", hex("9F03", yen))
        assertEquals("00", hex("9C", yen))
        // buildTlv gives null for 9F37 with this data.
        assertNull(buildTlv(yen, "9F37"))
    }
}
