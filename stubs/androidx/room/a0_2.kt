// Stand-in for Room's RoomDatabase.Builder (androidx.room.a0_2 of the minified Room; room-runtime is an
// AAR the build can't use): the database file and the migrations a RoomDatabase opens with.
package androidx.room

class a0_2(@JvmField val path: String) {
    @JvmField
    val migrations: MutableList<n3.a_2> = mutableListOf()

    fun addMigrations(vararg migrations: n3.a_2): a0_2 = apply { this.migrations += migrations }
}
