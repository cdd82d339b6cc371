package be.zallelin.kiosk.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/** [KioskKeyValueStore] backed by Preferences DataStore. */
private class DataStoreKeyValueStore(private val dataStore: DataStore<Preferences>) :
    KioskKeyValueStore {
    /**
     * first() reads one current snapshot; an absent key yields null.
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
