package com.lorlatec.capabilities

import com.s.cz.ReceiptData
import com.lorlatec.flow.Step
import com.lorlatec.flow.StepContext
import com.shared.bits.ByteInfo

class CapabilitiesCheck : Step {

    override fun execute(context: StepContext) {
        val additionalTerminalCapabilities = context.data() as ReceiptData
        if (additionalTerminalCapabilities.maxCapabilities.length > 0 && additionalTerminalCapabilities.currentCapabilities.length > 0) {
            context.processingData().j().fifthSetting.setBit(
                ByteInfo.AnalysisField.EIGHTH,
                additionalTerminalCapabilities.maxCapabilities != additionalTerminalCapabilities.currentCapabilities
            )
        }
        context.tryFinish()
    }
}
