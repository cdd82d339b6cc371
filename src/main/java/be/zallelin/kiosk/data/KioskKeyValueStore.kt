package be.zallelin.kiosk.data

import kotlinx.serialization.json.Json

/** String key-value storage behind [PrefsRepository]. */
interface KioskKeyValueStore {
    suspend fun get(key: String): String?
    suspend fun put(key: String, value: String?)
}

/** The JSON format of stored prefs and config; the same one the API uses. */
val AppJson: Json get() = PassengerFieldModes.JSON
