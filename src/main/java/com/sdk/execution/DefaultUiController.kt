package com.sdk.execution

import com.s.ed.OutcomeHandler
import com.sdk.context.TransactionContext

/**
 * Hands a node's screen state to the transaction's outcome handler.
 */
class DefaultUiController(
    context: TransactionContext,
    private val outcomeHandler: OutcomeHandler
) : UiController {
    override fun showUi(status: UiStatus) {
        outcomeHandler.onUiStatus(status)
    }
}
