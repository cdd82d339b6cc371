/*
 * Passes a SelectionContext on when the configured kernel ID equals selectedAid, or when
 * selectedAid is "00", which matches any configuration; otherwise it fails the step.
 */
package com.s.ap

import com.lorlatec.chain.ChainLink
import com.lorlatec.chain.StepCallback
import com.lorlatec.selection.SelectionContext

class KernelIdMatcher : ChainLink<Any?> {
    override fun execute(step: StepCallback, data: Any?) {
    val context: SelectionContext = data as SelectionContext
    // selectedAid is lateinit, so it must be set before this link runs.
    val kernelIdOfSelectedApp = context.selectedAid

    if (kernelIdOfSelectedApp == "00" || context.configuration.kernelId ==
            kernelIdOfSelectedApp) {
        step.next(context)
    } else {
        step.fail()
    }
}}
