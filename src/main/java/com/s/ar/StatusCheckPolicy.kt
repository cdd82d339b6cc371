/*
 * Sets flag b on each option set whose combination supports status checks when the authorized
 * amount equals the threshold, then tries to finish the step.
 */
package com.s.ar

import com.talrolio.mpos.sdk.transaction.processing.Dashboard
import com.lorlatec.flow.Step
import com.lorlatec.flow.StepContext

class StatusCheckPolicy : Step {

    /**
     * This is an exact double match, so an amount of 1.00 sets the flag but 1.01 does not.
     */
    private val threshold = 1.0

    override fun execute(context: StepContext) {
        val data = context.data() as Dashboard

        for (pair in data.a) {
            val combination = pair.first
            val options = pair.second

            with(combination) {
                // Null support is treated as unsupported.
                if (statusCheckSupported == true) {
                    // Compares the amount with threshold 1.0, where OfflineAmountPolicy compares it with 0.0.
                    if (context.transactionData.amountAuthorized.value.toDouble() == threshold) {
                        with(options) {
                            b = true
                        }
                    }
                }
            }
        }
        context.tryFinish()
    }
}
