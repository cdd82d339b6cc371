/*
 * Search panel state whose defaults describe a closed, empty search, with null results kept apart
 * from an empty list.
 */
package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.ErrorCode

data class SearchState(
    val open: Boolean = false,
    val query: String = "",
    val loading: Boolean = false,
    val results: List<Place>? = null,
    val error: ErrorCode? = null
)
