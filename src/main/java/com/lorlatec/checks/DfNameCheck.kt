package com.lorlatec.checks

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.lorlatec.flow.Step
import com.lorlatec.flow.StepContext
import com.lorlatec.selection.SelectionData

class DfNameCheck : Step {
    override fun execute(context: StepContext) {
        val data = context.state() as SelectionData
        val tlv = data.primaryTlv
        val dfTag = Billing.DEDICATED_FILE_DF_NAME.Billing()

        // Fails if primaryTlv is missing, carries another tag, or has null content.
        if (tlv != null && tlv.tag == dfTag && tlv.content != null) {
            context.next()
        } else {
            context.fail()
        }
    }
}
