/*
 * The interface type a TlvMap reports follows the POS entry mode it holds, and is null for the
 * last input, which gives no such mode.
 */
package com.stripe.hardware.emv

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TlvMapTest {
    @Test
    fun interfaceTypeFollowsThePosEntryMode() {
        assertEquals(InterfaceType.ICC, TlvMap.toTlvMap("9F390105" + "8407A0000000031010")?.interfaceType)
        assertEquals(InterfaceType.NFC, TlvMap.toTlvMap("E0049F390107")?.interfaceType)
        assertEquals(InterfaceType.MAGSTRIPE, TlvMap.toTlvMap("9F390190")?.interfaceType)
        assertNull(TlvMap.toTlvMap("8407A0000000031010")?.interfaceType)
    }
}
