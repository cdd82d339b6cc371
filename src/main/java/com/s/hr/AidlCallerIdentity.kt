/*
 * Value record of a binder caller: its package name, which may be null, and its process and user
 * IDs.
 */
package com.s.hr

data class AidlCallerIdentity(
    val packageName: String?,
    val pid: Int,
    val uid: Int
)
