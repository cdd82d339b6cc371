/*
 * Lists a class's public member properties through Kotlin reflection, inherited ones included; the
 * result is never null.
 */
package com.stripe.paymentcollection

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties

internal fun <T : Any> KClass<T>.getProperties(): List<KProperty1<T, *>>? = this.memberProperties
    .filter { it.visibility == KVisibility.PUBLIC }
    .toList()
