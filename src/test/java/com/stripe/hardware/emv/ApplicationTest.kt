package com.stripe.hardware.emv

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ApplicationTest {
    @Test
    fun applicationsAreReadFromTheirTlv() {
        // FCI template: DF name, then a proprietary template with label, priority and languages.
        val visa = Application.fromApplicationTlv(
            "6F1B" + "8407A0000000031010" + "A510" + "500456495341" + "870101" + "5F2D04656E6672"
        )!!
        assertEquals("VISA", visa.preferredName)
        assertEquals("A0000000031010", visa.id)
        assertEquals(1.toByte(), visa.priority)
        assertEquals(listOf("en", "fr"), visa.languagePreferences)
        assertFalse(visa.requiresAccountSelection)
        assertTrue(visa.canAutomaticallySelectApplication)

        // An Interac application needs an account type.
        val interac = Application.fromApplicationTlv("8407A0000002771010" + "5007494E5445524143" + "870102")!!
        assertEquals("INTERAC", interac.preferredName)
        assertTrue(interac.requiresAccountSelection)

        // Not TLV, or a priority outside the signed byte range: no application.
        assertNull(Application.fromApplicationTlv("84FF"))
        assertNull(Application.fromApplicationTlv("8407A0000000031010" + "870181"))
    }
}
