package com.sdk.performer

/**
 * Thrown when the performer running a step node's work is stopped.
 */
class PerformerStopException : RuntimeException()
