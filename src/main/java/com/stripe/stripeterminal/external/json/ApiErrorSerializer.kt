/*
 * Converts an ApiError to and from the same encoded form as its InnerError. Both directions
 * delegate to InnerError's generated serializer, so ApiError itself only adds the wrapping object
 * around that inner value.
 */
package com.stripe.stripeterminal.external.json

import com.stripe.stripeterminal.external.api.ApiError
import com.stripe.stripeterminal.external.serialization.InnerError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * [KSerializer] implementation for [ApiError]
 */
internal object ApiErrorSerializer : KSerializer<ApiError> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ApiError") {
        element("error", InnerError.serializer().descriptor)
    }

    /**
     * Reads the InnerError straight from the current decoder position and wraps it, so no
     * surrounding object is consumed here.
     */
    override fun deserialize(decoder: Decoder): ApiError {
        val error = InnerError.serializer().deserialize(decoder)
        return ApiError(error)
    }

    /**
     * Writes only the inner error, so this output reads back through deserialize unchanged.
     */
    override fun serialize(encoder: Encoder, value: ApiError) {
        InnerError.serializer().serialize(encoder, value.error)
    }
}
