package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.ErrorCode

/**
 * State of a search in the wizard: query, loading flag, results and error.
 */
data class WizardSearch(
    val query: String = "",
    val loading: Boolean = false,
    val results: List<Any>? = null,
    val error: ErrorCode? = null,
)
