/*
 * Turns objects into JSON strings and back with a single Moshi instance built once for the object.
 */
package com.stripe.stripeterminal.internal.common.proto

import com.squareup.moshi.Moshi
import com.squareup.wire.WireJsonAdapterFactory
import com.stripe.jvmcore.proto.ExpandableChargeJsonAdapter
import kotlin.reflect.KClass

internal object MoshiJsonSerializer : JsonSerializer {
    /**
     * writeIdentityValues makes Wire include fields that hold default values in the output.
     */
    private val moshi = Moshi.Builder()
        .add(ExpandableChargeJsonAdapter)
        .addLast(WireJsonAdapterFactory(writeIdentityValues = true))
        .build()

    override fun <Input : Any> Input.toJson(clazz: KClass<Input>): String =
        moshi.adapter(clazz.java).toJson(this)

    /**
     * Input that is the JSON literal null fails here with a NullPointerException.
     */
    override fun <Output : Any> String.fromJson(clazz: KClass<Output>): Output =
        moshi.adapter(clazz.java).fromJson(this)!!
}
