/*
 * Defines a protobuf enum for a surcharge consent collection setting, plus a Wire adapter that
 * turns wire numbers into its three constants.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SurchargeConsentCollection(
        override val value: Int
) : WireEnum {
    INVALID(0),

    ENABLED(1),

    DISABLE(2);

    companion object {
        /**
         * INVALID (0) is passed to EnumAdapter as the proto3 default value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SurchargeConsentCollection> = object : EnumAdapter<SurchargeConsentCollection>(SurchargeConsentCollection::class, Syntax.PROTO_3, INVALID) {
            override fun fromValue(`value`: Int): SurchargeConsentCollection? = SurchargeConsentCollection.fromValue(`value`)
        }

        /**
         * Any number outside 0 to 2 gives null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): SurchargeConsentCollection? = when (value) {
            0 -> INVALID
            1 -> ENABLED
            2 -> DISABLE
            else -> null
        }
    }
}
