/*
 * Passes the selection data to the next link only when its application-label TLV exists, carries
 * the application-label tag and has non-null content; any other case fails the step.
 */
package com.lorlatec.checks

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.lorlatec.chain.ChainLink
import com.lorlatec.chain.StepCallback
import com.lorlatec.selection.SelectionData

class ApplicationLabelCheck : ChainLink<Any?> {
    override fun execute(step: StepCallback, data: Any?) {
        // The cast throws ClassCastException if the chain hands over anything other than
        // SelectionData.
        val data = data as SelectionData

        val tlv = data.applicationLabelTlv
        val appLabelTag = Billing.APPLICATION_LABEL
        val labelTag = appLabelTag.Billing()

        if (tlv != null && tlv.tag == labelTag && tlv.content != null) {
            step.next(data)
        } else {
            step.fail()
        }

    }
}
