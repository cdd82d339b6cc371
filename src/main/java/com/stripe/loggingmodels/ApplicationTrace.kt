package com.stripe.loggingmodels

/**
 * The request side of a traced operation: what was started.
 */
abstract class ApplicationTrace

/**
 * The result side of a traced operation.
 */
abstract class ApplicationTraceResult(val outcome: ApplicationTraceOutcome) {
    enum class ApplicationTraceOutcome {
        SUCCESS,
        FAILURE,
    }

    /** The result of an operation that threw [throwable]. */
    class Failed(val throwable: Throwable) : ApplicationTraceResult(ApplicationTraceOutcome.FAILURE)

    companion object {
        fun failure(throwable: Throwable): ApplicationTraceResult = Failed(throwable)
    }
}
