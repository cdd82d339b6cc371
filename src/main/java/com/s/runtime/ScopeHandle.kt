package com.s.runtime

/**
 * Closes a scope: what runs in it is cancelled.
 */
interface ScopeHandle {
    fun close()
}
