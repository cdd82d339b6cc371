package com.sdk.execution

/** Shows the reader's screen state for a step node. */
interface UiController {
    fun showUi(status: UiStatus)
}
