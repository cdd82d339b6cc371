/*
 * Records every job it requests from the wrapped Scheduler2 so that cancel can stop them all.
 * cancel first cancels the environment, then, under the same lock that guards request, cancels
 * each recorded job and empties the list.
 */
package com.s.scheduler

import com.s.dl.Job
import com.s.dl.Scheduler1
import com.s.dl.Scheduler2

internal class RequestScopeImpl(
    private val environment: Scheduler2,
) : Scheduler1 {

    /**
     * Guarded by this instance's monitor; jobs stay in the list until cancel clears them.
     */
    private val requests = mutableListOf<Job<*>>()

    override fun <R> request(id: Long): Job<R> =
        synchronized(this) {
            environment
                .create<R>(id)
                .also(requests::add)
        }

    override fun cancel() {
        environment.cancel()
        synchronized(this) {
            requests
                .forEach(Job<*>::cancel)
            requests.clear()
        }
    }

    companion object {
        /**
         * By default the scope is backed by a new RuntimeScheduler with its own ScopeProvider.
         */
        fun createScope(
            scheduler: Scheduler2 = com.s.runtime.RuntimeScheduler(),
        ): Scheduler1 = RequestScopeImpl(scheduler)
    }
}
