package com.stripe.paymentcollection

/**
 * Marks a field that holds card data and must not be shown in logs.
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Redact
