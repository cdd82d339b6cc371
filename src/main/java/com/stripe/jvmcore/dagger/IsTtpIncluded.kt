/*
 * Declares a marker annotation retained at runtime so reflection can read it.
 */
package com.stripe.jvmcore.dagger

@Retention(AnnotationRetention.RUNTIME)
annotation class IsTtpIncluded
