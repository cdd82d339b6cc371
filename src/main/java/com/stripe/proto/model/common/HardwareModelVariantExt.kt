/*
 * Turns a HardwareModelVariant into form fields, adding bbpos and verifone_third_party only when
 * they are non-null.
 */
package com.stripe.proto.model.common

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody

object HardwareModelVariantExt {
  fun FormBody.Builder.addHardwareModelVariant(
    message: HardwareModelVariant,
    context: String,
  ): FormBody.Builder {
    // Unset fields are skipped entirely, and each set field is sent as its name rather than its
    // number.
    message.bbpos?.let { add(wrapWith("bbpos", context), it.name) }
    message.verifone_third_party?.let { add(wrapWith("verifone_third_party", context), it.name) }
    return this
  }
}
