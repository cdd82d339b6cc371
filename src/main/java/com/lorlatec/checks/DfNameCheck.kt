/*
 * Passes the selection data to the next link only when its primary TLV exists, carries the
 * dedicated-file name tag and has content; otherwise it fails the step.
 */
package com.lorlatec.checks

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.lorlatec.chain.ChainLink
import com.lorlatec.chain.StepCallback
import com.lorlatec.selection.SelectionData

class DfNameCheck : ChainLink<Any?> {
    override fun execute(step: StepCallback, data: Any?) {
        val data = data as SelectionData
        val tlv = data.primaryTlv
        val dfTag = Billing.DEDICATED_FILE_DF_NAME.Billing()

        // A null TLV, a TLV with another tag or one without content each take the fail path, so a
        // default SelectionData always fails here.
        if (tlv != null && tlv.tag == dfTag && tlv.content != null) {
            step.next(data)
        } else {
            step.fail()
        }
    }
}
