package com.sdk.execution

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/** Shows the reader's screen state for a step node. */
interface UiController {
    fun showUi(status: UiStatus)

    /** Shows [request] (a message, and the reader status with it) to the cardholder. */
    fun showUiRequest(request: UiRequest)
}
