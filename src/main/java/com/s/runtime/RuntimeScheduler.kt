/*
 * A Scheduler2 that builds each job as a ScopedRequest sharing one ScopeProvider, and cancels by
 * closing that provider.
 */
package com.s.runtime

import com.s.dl.Job
import com.s.dl.Scheduler2

internal class RuntimeScheduler(
    private val scopeProvider: ScopeProvider = ScopeProvider(),
) : Scheduler2 {

    override fun cancel() {
        scopeProvider.close()
    }

    override fun <R> create(id: Long): Job<R> = ScopedRequest(id, scopeProvider)
}
