/*
 * Lists the gift card networks, each serialized under the lowercase name its SerialName gives.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The gift card networks.
 */
@Serializable
enum class GiftCardBrand {
    @SerialName("svs") SVS,
    @SerialName("givex") GIVEX,
    @SerialName("fiserv_valuelink") FISERV_VALUELINK,
}
