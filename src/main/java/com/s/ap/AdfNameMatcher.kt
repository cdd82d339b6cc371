/*
 * One chain link that checks a SelectionContext. It passes the context on when the card's ADF name
 * equals the configured application identifier, or starts with it while extended selection is
 * enabled. Otherwise it fails the step.
 */
package com.s.ap

import com.lorlatec.chain.ChainLink
import com.lorlatec.chain.StepCallback
import com.lorlatec.selection.SelectionContext

class AdfNameMatcher : ChainLink<Any?> {
    override fun execute(step: StepCallback, data: Any?) {
    val context: SelectionContext = data as SelectionContext
    val cardAdfName: String = context.adfName()
    val combinationAdfName: String = context.configuration.applicationIdentifier
    val byteRes = cardAdfName == combinationAdfName
    val extendedSearchRes = cardAdfName.startsWith(combinationAdfName)
    if (byteRes || (extendedSearchRes && context.extendedSelectionEnabled())) {
        //success
        step.next(context)
    } else {
        //fail
        step.fail()
    }
}}
