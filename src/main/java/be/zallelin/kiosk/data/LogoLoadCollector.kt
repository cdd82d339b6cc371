/*
 * Takes logo URLs and publishes each loaded result to the cache's mutable state, resetting it to
 * null for a null or blank URL.
 */
package be.zallelin.kiosk.data

import kotlinx.coroutines.flow.FlowCollector

internal class LogoLoadCollector(
    private val cache: LogoCache
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        loadLogo(value)
    }

    suspend fun loadLogo(logoUrl: String?) {
        cache.mutableState.value = when {
            logoUrl.isNullOrBlank() -> null
            else -> cache.load(logoUrl)
        }
    }
}
