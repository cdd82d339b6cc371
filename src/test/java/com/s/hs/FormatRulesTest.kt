/*
 * Tests the value rules that RuleFactory builds from EMV format strings, and the template rule
 * that checks an element's parent tag. Each rule's validate takes a TlvElement and throws
 * IllegalArgumentException when the value breaks the rule. element builds a 9F02 element from hex,
 * and text builds a 50 element from ISO-8859-1 bytes.
 */
package com.s.hs

import com.sdk.data.DataValue
import com.sdk.tlv.TlvElement
import com.shared.hex.hexStringToByteArray
import org.junit.Assert.assertThrows
import org.junit.Test

class FormatRulesTest {
    private fun element(hex: String, parent: TlvElement? = null) =
        TlvElement(0x9F02, "Amount", DataValue(hex.hexStringToByteArray()), parent)

    private fun text(value: String) = TlvElement(0x50, "Label", DataValue(value.toByteArray(Charsets.ISO_8859_1)), null)

    private fun rejects(format: String, element: TlvElement) {
        assertThrows(IllegalArgumentException::class.java) { RuleFactory.ruleFor(format).validate(element) }
    }

    @Test
    fun configuredValuesAreCheckedAgainstTheirEmvFormat() {
        RuleFactory.ruleFor("n12").validate(element("000000001500"))
        // A hex digit above 9 breaks n. Next, four digits (two bytes) are too short for n12, which
        // needs six bytes.
        rejects("n12", element("0000000015A0"))
        rejects("n12", element("0015"))
        // cn accepts the trailing F padding.
        RuleFactory.ruleFor("cn").validate(element("5413330089601016FFFF"))
        RuleFactory.ruleFor("an1-16").validate(text("VISACREDIT"))
        // an takes letters and digits only, so the hyphen is refused; ans allows it but refuses
        // the byte 0x80.
        rejects("an1-16", text("VISA-CREDIT"))
        RuleFactory.ruleFor("ans1-16").validate(text("VISA-CREDIT"))
        rejects("ans1-16", TlvElement(0x50, "Label", DataValue(byteArrayOf(0x41, 0x80.toByte())), null))
        RuleFactory.ruleFor("b4").validate(element("36004000"))
        rejects("b4", element("3600"))
        // "b2:4" takes exactly 2 or 4 bytes.
        rejects("b2:4", element("360040"))
        // An unknown format letter is refused.
        rejects("x4", element("36004000"))
    }

    @Test
    fun elementsMustSitInAnAllowedTemplate() {
        val rule = ParentTemplateRule(listOf(0x70, 0x77))
        rule.validate(element("01", TlvElement(0x70, "Record", DataValue(ByteArray(0)), null)))
        // An element with no parent passes the template rule.
        rule.validate(element("01"))
        assertThrows(IllegalArgumentException::class.java) {
            rule.validate(element("01", TlvElement(0x6F, "FCI", DataValue(ByteArray(0)), null)))
        }
    }
}
