package com.stripe.cots.common

import com.stripe.time.Clock
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A value that is dropped once it has expired: [value] is null from then on.
 */
class ExpiringValue<T : Any>(
    value: T,
    private val appScope: CoroutineScope,
    private val clock: Clock,
) {
    @Volatile
    private var current: T? = value

    @Volatile
    private var expiresAt = Long.MAX_VALUE

    val value: T?
        get() = current?.takeIf { clock.elapsedTimeMillis() < expiresAt }

    /** The value expires [duration] from now. */
    fun expiresIn(duration: Duration): ExpiringValue<T> {
        expiresAt = clock.elapsedTimeMillis() + duration.inWholeMilliseconds
        appScope.launch {
            delay(duration)
            current = null
        }
        return this
    }
}
