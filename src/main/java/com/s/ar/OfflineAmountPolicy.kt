/*
 * For each pair in the dashboard's list, flags the option set when the authorized amount is
 * exactly zero and zero-amount offline use is not allowed for that combination.
 */
package com.s.ar

import com.talrolio.mpos.sdk.transaction.processing.Dashboard
import com.lorlatec.flow.Step
import com.lorlatec.flow.StepContext

class OfflineAmountPolicy : Step {
    override fun execute(context: StepContext) {
        val data = context.data() as Dashboard
        context.transactionData
        for (pair in data.a) {
            val combination = pair.first
            val options = pair.second
            with(combination) {
                // A null value counts as not allowed, since the test below is "!= true".
                val offlineAllowed = zeroAmountAllowedForOfflineAllowed
                // Only an amount of exactly 0.0 takes this branch; 0.01 leaves the options
                // unchanged.
                if (context.transactionData.amountAuthorized.value.toDouble() == 0.0
                        && offlineAllowed != true) {
                    with(options) {
                        // Only an explicit false sets c; true or null sets d.
                        if(zeroAmountAllowed == false) {
                            c = true
                        } else {
                            d = true
                        }
                    }
                }
            }
        }
        context.tryFinish()
    }
}
