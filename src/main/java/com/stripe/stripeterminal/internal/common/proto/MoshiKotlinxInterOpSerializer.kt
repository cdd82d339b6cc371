/*
 * Routes each JSON conversion by class: types annotated with kotlinx Serializable go to
 * KotlinxJsonSerializer, and all others go to MoshiJsonSerializer.
 */
package com.stripe.stripeterminal.internal.common.proto

import kotlin.reflect.KClass
import kotlinx.serialization.Serializable

internal object MoshiKotlinxInterOpSerializer : JsonSerializer {
    /**
     * Only annotations placed directly on the class are checked, and the choice is made again on
     * every call.
     */
    private fun <T : Any> getSerializer(clazz: KClass<T>): JsonSerializer = clazz.takeIf {
        it.annotations.firstOrNull { it is Serializable } != null
    }?.let { KotlinxJsonSerializer } ?: MoshiJsonSerializer

    /**
     * this@fromJson refers to the string, not the chosen serializer that with puts in scope.
     */
    override fun <Output : Any> String.fromJson(clazz: KClass<Output>): Output =
        with(getSerializer(clazz)) { this@fromJson.fromJson(clazz) }

    override fun <Input : Any> Input.toJson(clazz: KClass<Input>): String =
        with(getSerializer(clazz)) { this@toJson.toJson(clazz) }
}
