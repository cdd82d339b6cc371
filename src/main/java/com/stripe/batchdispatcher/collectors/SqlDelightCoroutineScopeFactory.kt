/*
 * Builds the collector's coroutine scope. SupervisorJob stops one failing child from cancelling
 * the others, and limitedParallelism(1) runs the scope's work one task at a time.
 */
package com.stripe.batchdispatcher.collectors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object SqlDelightCoroutineScopeFactory {

    fun createSqlDelightCoroutineScope(dispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(
            SupervisorJob() +
                dispatcher.limitedParallelism(1) +
                CoroutineName("SqlDelightCollector")
        )
    }
}
