package be.zallelin.kiosk.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import be.zallelin.kiosk.KioskApp
import kotlinx.coroutines.flow.first

/**
 * Sleutel-waardeopslag bovenop de Preferences DataStore van de app.
 */
class DataStoreKeyValueStore(app: KioskApp) {
    val dataStore: DataStore<Preferences> = app.applicationContext.kioskStore

    /**
     * Reads one snapshot rather than observing changes. Returns null when no string entry exists
     * under name.
     */
    suspend fun get(name: String): Any? {
        val prefs = dataStore.data.first()
        return prefs[stringPreferencesKey(name)]
    }
}
