/*
 * Adds a GetPaymentRecordRequest to an OkHttp URL builder as query parameters, and reads message
 * properties without changing them.
 */
package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import kotlin.reflect.KProperty1
import okhttp3.HttpUrl

public object GetPaymentRecordRequestExt {
  public fun HttpUrl.Builder.addGetPaymentRecordRequest(message: GetPaymentRecordRequest,
      context: String) = apply {
      // A null id adds no parameter; the parameter name comes from wrapWith with the given
      // context.
      message.id?.let { addQueryParameter(wrapWith("id", context), it.toString() ) }
  }

  public fun KProperty1<GetPaymentRecordRequest, *>.getSanitizedProperty(message: GetPaymentRecordRequest):
      Any? = get(message)
}
