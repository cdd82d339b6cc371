package com.stripe.core.storage

/**
 * Reaches Room database files outside Room.
 */
fun interface RoomDbHelper {
    fun deleteDatabase(name: String)
}
