// Stand-in for Room's Migration (n3.a_2 of the minified Room; room-runtime is an AAR the build can't
// use): a migration from one database version to another, as the migration registry keys it.
package n3

abstract class a_2(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    /** Brings [database] from [startVersion] to [endVersion]; runs inside the opening transaction. */
    abstract fun migrate(database: sqlite.SqlDatabase)
}
