package com.s.gv

import com.gardatia.kernel.ChannelFactory
import com.gardatia.kernel.DeviceMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Under Robolectric: the kernel's dictionary (EmvTags) reads the platform's view configuration when it loads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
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

        // A composite runs each of its rules: the second one refuses what the first lets through.
        val composite = CompositeTagRule()
        composite.rules.add(rule)
        composite.rules.add(RequiredTagRule(0x9F03, "Mobile POS failed to configure Amount Other"))
        assertEquals("Mobile POS failed to configure Amount Other",
            assertThrows(IllegalArgumentException::class.java) { composite.validate(tags) }.message)
    }

    private fun tags(vararg tags: Int) = DeviceMap().apply { tags.forEach { add(ChannelFactory.create(it, byteArrayOf(0x00))) } }

    /** Tags only the card gives may not be configured; a transaction may only pass tags the dictionary allows as transaction parameters. */
    @Test
    fun cardTagsAndTagsThatAreNoTransactionParametersAreRefused() {
        CardTagValidator().validate(tags(0x9F02, 0x9F09))
        val cardTag = assertThrows(IllegalArgumentException::class.java) { CardTagValidator().validate(tags(0x9F02, 0x9F07)) }
        assertEquals("Invalid mPOS configuration. Tag Application Usage Control is reserved for card usage only. " +
            "Please reinitialize the SDK with correct configuration.", cardTag.message)

        TransactionParamTagRule().validate(tags(0x9F02, 0x9F03))
        val notAParameter = assertThrows(IllegalArgumentException::class.java) { TransactionParamTagRule().validate(tags(0x9F02, 0x9F09)) }
        assertEquals("Invalid transaction parameter. Tag Application Version Number (Reader) is not allowed while initiating a " +
            "transaction. Please, retry transaction with valid transaction parameter.", notAParameter.message)
        val unknown = assertThrows(IllegalArgumentException::class.java) { TransactionParamTagRule().validate(tags(0xDF7F)) }
        assertEquals(true, unknown.message!!.contains("Tag DF7F is not allowed"))
    }
}
