/*
 * Gives every Context one shared Preferences DataStore named "kiosk" whose work runs on an
 * IO-dispatched scope.
 */
package be.zallelin.kiosk.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The SupervisorJob keeps one failed child coroutine from cancelling the whole scope.
 */
val Context.kioskDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "kiosk",
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
)
