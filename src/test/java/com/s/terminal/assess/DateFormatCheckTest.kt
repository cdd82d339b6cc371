package com.s.terminal.assess

import com.shared.hex.hexStringToByteArray
import org.junit.Assert.assertEquals
import org.junit.Test

class DateFormatCheckTest {
    @Test
    fun aCertificateExpiryDateMustBeAnMmyyDate() {
        assertEquals(true, DateFormatCheck("1225".hexStringToByteArray()).performAssessment())
        // Month 12, then a year that is not two digits.
        assertEquals(false, DateFormatCheck("122A".hexStringToByteArray()).performAssessment())
    }
}
