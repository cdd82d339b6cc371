/*
 * Decodes a TLV string through the BBPOS controller and uppercases every tag, so lookups do not
 * depend on letter case.
 */
package com.stripe.stripeterminal.internal.models

import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.hardware.emv.TlvMap

internal fun String.decodeTlvMap(): TlvMap? {
    return TlvMap(BBDeviceController.decodeTlv(this).mapKeys { it.key.uppercase() })
}
