package com.stripe.stripeterminal.internal.common.terminalsession

import kotlin.reflect.KProperty

/**
 * An object that wraps an intent. It can be used as a property delegate that yields
 * the wrapped intent.
 */
interface Confirmable<T> {
    val intent: T

    val uniqueId: String

    /**
     * Lets a property declared "by" a Confirmable return its current intent on every read.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = intent
}
