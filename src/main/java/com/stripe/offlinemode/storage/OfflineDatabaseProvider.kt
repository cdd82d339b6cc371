package com.stripe.offlinemode.storage

import kotlin.reflect.KProperty

/**
 * Supplies the [OfflineDatabase] used for offline storage.
 */
public interface OfflineDatabaseProvider {
    /**
     * Returns the offline database.
     */
    public fun get(): OfflineDatabase

    /**
     * Lets a provider be used as a property delegate.
     */
    public operator fun <T> getValue(thisRef: T, property: KProperty<*>): OfflineDatabase = get()
}
