package com.stripe.core.storage

import android.content.Context

class DefaultRoomDbHelper(private val context: Context) : RoomDbHelper {

    /**
     * Delete the room database with the given name.
     */
    override fun deleteDatabase(name: String) {
        // Context.deleteDatabase returns false when nothing was deleted, and that result is
        // dropped here.
        context.deleteDatabase(name)
    }
}
