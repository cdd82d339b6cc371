package com.s.scheduler

internal class RequestScopeImpl(
    private val environment: Scheduler2,
) : RequestScope {

    private val requests = mutableListOf<PendingRequest<*>>()

    override fun <R> request(id: Long): PendingRequest<R> =
        synchronized(this) {
            environment
                .schedule<R>(id)
                .also(requests::add)
        }

    override fun disposeAll() {
        // The scheduler is shut down first; the list is then emptied, so repeat calls dispose
        // nothing twice.
        environment.shutdown()
        synchronized(this) {
            requests
                .forEach(PendingRequest<*>::dispose)
            requests.clear()
        }
    }

    companion object {
        fun createScope(
            scheduler: Scheduler2 = com.s.runtime.RuntimeScheduler(),
        ): RequestScope = RequestScopeImpl(scheduler)
    }
}
