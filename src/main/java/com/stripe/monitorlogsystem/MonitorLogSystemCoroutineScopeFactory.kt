package com.stripe.monitorlogsystem

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object MonitorLogSystemCoroutineScopeFactory {
    /**
     * Creates a supervised coroutine scope named "MonitorLogSystem" that runs on [dispatcher]
     * limited to a parallelism of 1.
     */
    fun createMonitorLogSystemCoroutineScope(
        dispatcher: CoroutineDispatcher
    ): CoroutineScope {
        // SupervisorJob keeps one failed child from cancelling the scope or its siblings. A
        // parallelism of 1 runs this scope's coroutines one at a time.
        return CoroutineScope(
            SupervisorJob()
                .plus(
                    dispatcher
                        .limitedParallelism(1)
                )
                .plus(
                    CoroutineName("MonitorLogSystem")
                )
        )
    }
}
