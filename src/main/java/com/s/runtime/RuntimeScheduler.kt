package com.s.runtime

import com.s.scheduler.PendingRequest
import com.s.dl.Scheduler2

internal class RuntimeScheduler(
    private val scopeProvider: ScopeProvider = ScopeProvider(),
) : Scheduler2 {

    override fun shutdown() {
        scopeProvider.release()
    }

    /**
     * Every request shares the one scopeProvider, so shutdown releases it for all.
     */
    override fun <R> schedule(id: Long): PendingRequest<R> = ScopedRequest(id, scopeProvider)
}
