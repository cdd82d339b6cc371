package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody

object ApiLocationExt {

  /**
   * Adds country under context. Returns the same builder.
   */
  fun FormBody.Builder.addApiLocation(message: ApiLocation, context: String): FormBody.Builder {
    add(wrapWith("country", context), message.country)
    return this
  }
}
