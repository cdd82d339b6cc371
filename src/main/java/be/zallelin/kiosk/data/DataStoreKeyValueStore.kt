package be.zallelin.kiosk.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import be.zallelin.kiosk.KioskApp
import kotlinx.coroutines.flow.first

/**
 * Sleutel-waardeopslag bovenop de Preferences DataStore van de app.
 */
class DataStoreKeyValueStore(val dataStore: DataStore<Preferences>) : KioskKeyValueStore {

    constructor(app: KioskApp) : this(app.applicationContext.kioskDataStore)

    /**
     * Reads one snapshot rather than observing changes. Returns null when no string entry exists
     * under key.
     */
    override suspend fun get(key: String): String? =
        dataStore.data.first()[stringPreferencesKey(key)]

    override suspend fun put(key: String, value: String?) {
        dataStore.edit {
            val k = stringPreferencesKey(key)
            // Null removes the key, so a later get returns null.
            if (value == null) it.remove(k) else it[k] = value
        }
    }
}
