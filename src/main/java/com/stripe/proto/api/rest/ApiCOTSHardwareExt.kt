package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody

object ApiCOTSHardwareExt {

  /**
   * Adds name, model, manufacturer and mobile_os under context, the enum by its constant name.
   * Returns the same builder.
   */
  fun FormBody.Builder.addApiCOTSHardware(
    message: ApiCOTSHardware,
    context: String
  ): FormBody.Builder {
    add(wrapWith("name", context), message.name)
    add(wrapWith("model", context), message.model)
    add(wrapWith("manufacturer", context), message.manufacturer)
    add(wrapWith("mobile_os", context), message.mobile_os.name)
    return this
  }
}
