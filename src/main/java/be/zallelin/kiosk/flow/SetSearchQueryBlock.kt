/*
 * Debounces a search query, then stores up to eight matching places in the flow's search state, or
 * clears the results and records the error code when the API fails.
 */
package be.zallelin.kiosk.flow

import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.KioskApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class SetSearchQueryBlock(
    private val api: KioskApi,
    private val text: String,
    private val flowController: FlowController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Debounce typing before querying the API.
        delay(350)
        try {
            val results = api.searchAddresses(text.trim()).take(8).map { Place(it.placeId, it.text, it.secondary) }
            flowController.mutableState.update { state -> state.copy(search = state.search.copy(results = results, error = null)) }
        } catch (e: ApiException) {
            // Results become null rather than empty, so an error stays distinguishable from a
            // search with no matches.
            flowController.mutableState.update { state -> state.copy(search = state.search.copy(results = null, error = e.code)) }
        }
    }
}
