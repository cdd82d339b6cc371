// Stand-in for androidx.datastore.preferences.preferencesDataStore (datastore-preferences, Android
// only): the property delegate that keeps one Preferences DataStore per name in the app's files
// dir, built with the served PreferenceDataStoreFactory of datastore-preferences-core.
package androidx.datastore.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

fun preferencesDataStore(name: String, scope: CoroutineScope): ReadOnlyProperty<Context, DataStore<Preferences>> =
    object : ReadOnlyProperty<Context, DataStore<Preferences>> {
        private var store: DataStore<Preferences>? = null

        override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
            synchronized(this) {
                store ?: PreferenceDataStoreFactory.create(scope = scope) {
                    File(thisRef.applicationContext.filesDir, "datastore/$name.preferences_pb")
                }.also { store = it }
            }
    }
