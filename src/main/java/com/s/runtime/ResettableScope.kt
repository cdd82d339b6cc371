package com.s.runtime

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope the requests share: work runs on its IO dispatcher (the one it supplies);
 * [reset] cancels what runs and starts afresh, which is also how the scope is closed.
 */
internal interface ResettableScope : CoroutineScope, DispatcherProvider, ScopeHandle {
    fun getIoDispatcher(): CoroutineDispatcher

    fun reset()

    override fun dispatcher(): CoroutineDispatcher = getIoDispatcher()

    override fun close() = reset()
}
