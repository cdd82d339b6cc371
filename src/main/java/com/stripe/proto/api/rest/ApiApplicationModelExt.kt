package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody

object ApiApplicationModelExt {

  /**
   * Adds app_id and app_version under context. Returns the same builder.
   */
  fun FormBody.Builder.addApiApplicationModel(
    message: ApiApplicationModel,
    context: String
  ): FormBody.Builder {
    add(wrapWith("app_id", context), message.app_id)
    add(wrapWith("app_version", context), message.app_version)
    return this
  }
}
