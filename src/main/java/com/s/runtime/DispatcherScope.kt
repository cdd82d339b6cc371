/*
 * Coroutine scope whose context pairs the main dispatcher with a Job taken from the JobHolder.
 * reset cancels that context if it is still active and then rebuilds it, so later coroutines run
 * under whatever Job the holder returns next.
 */
package com.s.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

internal class DispatcherScope(
    private val jobHolder: JobHolder = JobProvider(),
    private var mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private var ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ResettableScope {

    override var coroutineContext: CoroutineContext = mainDispatcher + jobHolder.getJob()
        private set

    fun getMainDispatcher() = mainDispatcher

    override fun getIoDispatcher() = ioDispatcher

    fun cancel() {
        coroutineContext.cancel()
    }

    override fun reset() {
        if (coroutineContext.isActive)
            cancel()
        // With the default JobProvider, a cancelled Job is replaced by a new one, while a Job that
        // is not cancelled is handed back again.
        coroutineContext = mainDispatcher + jobHolder.getJob()
    }
}
