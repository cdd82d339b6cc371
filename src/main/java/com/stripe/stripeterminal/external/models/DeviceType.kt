package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.json.DeviceTypeSerializer
import kotlinx.serialization.Serializable

/**
 * The kind of reader.
 *
 * @property deviceName the name the Stripe API uses for it.
 */
@Serializable(with = DeviceTypeSerializer::class)
enum class DeviceType(val deviceName: String) {
    CHIPPER_1X("chipper1X"),
    CHIPPER_2X("chipper2X"),
    STRIPE_M2("stripeM2"),
    STRIPE_U200("stripeU200"),
    TAP_TO_PAY_DEVICE("tapToPayDevice"),
    WISECUBE("wisecube"),
    WISEPAD_3("wisePad3"),
    WISEPAD_3S("wisePad3s"),
    UNKNOWN("unknown"),
}
