package com.stripe.stripeterminal.internal.common.proto

import kotlin.reflect.KClass

/**
 * Turns values of a given class into JSON text and back.
 */
internal interface JsonSerializer {
    fun <Input : Any> Input.toJson(clazz: KClass<Input>): String

    fun <Output : Any> String.fromJson(clazz: KClass<Output>): Output
}
