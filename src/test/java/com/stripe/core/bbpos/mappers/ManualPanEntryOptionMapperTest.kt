/*
 * Round-trips ManualPanEntryOption and UpdateTerminalSettingResult through their protobuf
 * adapters, and checks the hex byte that convertToHexString builds from the option flags.
 */
package com.stripe.core.bbpos.mappers

import com.stripe.bbpos.sdk.ManualPanEntryOption
import com.stripe.bbpos.sdk.TerminalSettingValue
import com.stripe.bbpos.sdk.UpdateTerminalSettingResult
import org.junit.Assert.assertEquals
import org.junit.Test

class ManualPanEntryOptionMapperTest {
    @Test
    fun optionsBecomeTheSdkHexByteAfterTheWireRoundTrip() {
        val all = ManualPanEntryOption(
            requirePan = true,
            requireExpiryDate = true,
            requireCvv = true,
            showPanFirstSixDigitsInClearText = true,
            showExpiryDateInClearText = true,
        )
        val decoded = ManualPanEntryOption.ADAPTER.decode(ManualPanEntryOption.ADAPTER.encode(all))
        assertEquals(all, decoded)
        // Hex is written without a leading zero: 37 sets bits 0, 1, 2, 4 and 5; 3 is bits 0 and 1
        // from the two require flags; 20 is bit 5 from showExpiryDateInClearText.
        assertEquals("37", decoded.convertToHexString())
        assertEquals("3", ManualPanEntryOption(requirePan = true, requireExpiryDate = true).convertToHexString())
        assertEquals("20", ManualPanEntryOption(showExpiryDateInClearText = true).convertToHexString())

        val result = UpdateTerminalSettingResult(status = TerminalSettingValue.Status.TAG_NOT_FOUND)
        assertEquals(result, UpdateTerminalSettingResult.ADAPTER.decode(UpdateTerminalSettingResult.ADAPTER.encode(result)))
    }
}
