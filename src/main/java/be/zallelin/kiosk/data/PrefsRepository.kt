/*
 * Keeps local prefs in memory as a StateFlow and saves them, with an optional kiosk config, as
 * JSON strings in a key-value store. Call load before update, or update transforms the defaults
 * and overwrites the stored prefs.
 */
package be.zallelin.kiosk.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PrefsRepository(
    private val store: KioskKeyValueStore,
) {
    private val mutex = Mutex()
    private val mutableState = MutableStateFlow(LocalPrefs())
    val state: StateFlow<LocalPrefs> = mutableState.asStateFlow()

    suspend fun load(): LocalPrefs =
        mutex.withLock {
            // A missing key or JSON that fails to decode falls back to defaults instead of
            // throwing.
            mutableState.value = store.get("prefs")
                ?.let { runCatching { AppJson.decodeFromString(LocalPrefs.serializer(), it) }.getOrNull() }
                ?: LocalPrefs()
            mutableState.value
        }

    /**
     * Reads without the mutex; decoding errors give null.
     */
    suspend fun loadConfig(): KioskConfig? = store.get("config")
        ?.let { runCatching { AppJson.decodeFromString(KioskConfig.serializer(), it) }.getOrNull() }

    suspend fun saveConfig(config: KioskConfig?) {
        store.put(
            "config",
            config?.let { AppJson.encodeToString(KioskConfig.serializer(), it) },
        )
    }

    suspend fun update(transform: (LocalPrefs) -> LocalPrefs): LocalPrefs =
        mutex.withLock {
            val next = transform(mutableState.value)
            // An unchanged result skips the store write.
            if (next != mutableState.value) {
                mutableState.value = next
                store.put("prefs", AppJson.encodeToString(LocalPrefs.serializer(), next))
            }
            next
        }
}
