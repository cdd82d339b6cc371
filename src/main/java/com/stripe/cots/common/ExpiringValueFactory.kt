/*
 * Builds ExpiringValue instances bound to the app-wide coroutine scope and the injected clock, so
 * callers supply only a value and, optionally, a lifetime.
 */
package com.stripe.cots.common

import com.stripe.jvmcore.dagger.AppScope
import com.stripe.time.Clock

import javax.inject.Inject
import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope

/**
 * Gives default values to [ExpiringValue] objects.
 */
class ExpiringValueFactory
    @Inject
    constructor(
        @AppScope private val appScope: CoroutineScope,
        private val clock: Clock,
    ) {
        fun <T : Any> create(value: T): ExpiringValue<T> =
            ExpiringValue<T>(
                value,
                appScope,
                clock,
            )

        // Delegates to the single-argument overload and then applies expiresIn, so both overloads
        // share the same scope and clock.
        fun <T : Any> create(
            value: T,
            expiresIn: Duration,
        ): ExpiringValue<T> = create(value).expiresIn(expiresIn)
    }
