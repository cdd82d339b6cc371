package com.lorlatec.checks

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.lorlatec.flow.Step
import com.lorlatec.flow.StepContext
import com.lorlatec.selection.SelectionData

class ApplicationLabelCheck : Step {
    override fun execute(context: StepContext) {
        val data = context.state() as SelectionData

        val tlv = data.applicationLabelTlv
        val appLabelTag = Billing.APPLICATION_LABEL
        val labelTag = appLabelTag.Billing()

        // Same rule as DfNameCheck for applicationLabelTlv: missing, wrongly tagged or
        // content-less labels fail.
        if (tlv != null && tlv.tag == labelTag && tlv.content != null) {
            context.next()
        } else {
            context.fail()
        }

    }
}
