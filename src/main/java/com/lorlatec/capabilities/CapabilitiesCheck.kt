package com.lorlatec.capabilities

import com.s.cz.ReceiptData
import com.lorlatec.flags.BitFlags
import com.lorlatec.step.Step
import com.lorlatec.step.StepContext

class CapabilitiesCheck : Step {

    override fun execute(context: StepContext) {
        val additionalTerminalCapabilities = context.stepData() as ReceiptData
        if (additionalTerminalCapabilities.maxCapabilities.length > 0 && additionalTerminalCapabilities.currentCapabilities.length > 0) {
            context.processingData().j().fifthSetting.put(
                BitFlags.Bit.EIGHTH,
                additionalTerminalCapabilities.maxCapabilities != additionalTerminalCapabilities.currentCapabilities
            )
        }
        context.proceed()
    }
}
