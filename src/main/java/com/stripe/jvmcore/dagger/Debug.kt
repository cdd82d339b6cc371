/*
 * Dagger qualifier that tells apart bindings sharing a type, and it is kept at runtime.
 */
package com.stripe.jvmcore.dagger

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Debug
