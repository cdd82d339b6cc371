package com.sdk.execution

import com.s.ed.OutcomeHandler
import com.sdk.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/**
 * Hands a node's screen state and UI requests to the transaction's outcome handler.
 */
class DefaultUiController(
    context: TransactionContext,
    private val outcomeHandler: OutcomeHandler
) : UiController {
    override fun showUi(status: UiStatus) {
        outcomeHandler.onUiStatus(status)
    }

    override fun showUiRequest(request: UiRequest) {
        outcomeHandler.onUiRequest(request)
    }
}
