/*
 * Lists the three operation modes with their wire numbers and supplies the adapter that maps those
 * numbers to constants, with OPERATION_MODE_UNSPECIFIED as the proto3 default.
 */
package com.stripe.proto.terminal.terminal.pub.message.core

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ConfigOperationMode(override val value: Int) : WireEnum {
    OPERATION_MODE_UNSPECIFIED(0),

    OPERATION_MODE_ATTENDED(1),

    OPERATION_MODE_UNATTENDED(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConfigOperationMode> = object : EnumAdapter<ConfigOperationMode>(
            ConfigOperationMode::class,
            Syntax.PROTO_3,
            OPERATION_MODE_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): ConfigOperationMode? = ConfigOperationMode.fromValue(value)
        }

        /**
         * Returns null for any number other than 0, 1 or 2; the adapter's fromValue delegates
         * here, and that null is what makes decoding raise the EnumConstantNotFoundException
         * caught in BaseConfigurationMetadata.
         */
        @JvmStatic
        fun fromValue(value: Int): ConfigOperationMode? = when (value) {
            0 -> OPERATION_MODE_UNSPECIFIED
            1 -> OPERATION_MODE_ATTENDED
            2 -> OPERATION_MODE_UNATTENDED
            else -> null
        }
    }
}
