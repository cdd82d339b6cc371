package com.s.gv

import com.gardatia.kernel.ChannelFactory
import com.gardatia.kernel.DeviceMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RequiredTagRuleTest {

    /** The configuration check: tags given to the kernel must hold Amount Authorised (9F02), else it is refused with the rule's message. */
    @Test
    fun configurationWithoutRequiredTagIsRefused() {
        val rule = RequiredTagRule(0x9F02, "Mobile POS failed to configure Amount Authorised")
        val tags = DeviceMap()
        tags.add(ChannelFactory.create(0x9C, byteArrayOf(0x00)))

        val refused = assertThrows(IllegalArgumentException::class.java) { rule.validate(tags) }
        assertEquals("Mobile POS failed to configure Amount Authorised", refused.message)

        tags.add(ChannelFactory.create(0x9F02, byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x10, 0x00)))
        rule.validate(tags)
    }
}
