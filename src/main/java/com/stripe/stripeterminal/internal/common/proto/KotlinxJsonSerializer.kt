/*
 * Encodes and decodes with kotlinx.serialization's default Json instance, looking up each
 * serializer at runtime from the given class.
 */
package com.stripe.stripeterminal.internal.common.proto

import kotlin.reflect.KClass
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * [JsonSerializer] for classes annotated with kotlinx.serialization's `@Serializable`.
 */
internal object KotlinxJsonSerializer : JsonSerializer {
    override fun <Input : Any> Input.toJson(clazz: KClass<Input>): String =
        Json.encodeToString(serializer(clazz.java), this)

    /**
     * The serializer looked up at runtime is untyped, so the decoded value is cast back to Output.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <Output : Any> String.fromJson(clazz: KClass<Output>): Output =
        Json.decodeFromString(serializer(clazz.java), this) as Output
}
