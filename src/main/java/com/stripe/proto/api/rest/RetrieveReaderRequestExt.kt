/*
 * Writes a RetrieveReaderRequest into an OkHttp URL builder as query parameters, and reads its
 * properties without changing them.
 */
package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import kotlin.reflect.KProperty1
import okhttp3.HttpUrl

public object RetrieveReaderRequestExt {
  public fun HttpUrl.Builder.addRetrieveReaderRequest(message: RetrieveReaderRequest,
      context: String) = apply {
      message.id?.let { addQueryParameter(wrapWith("id", context), it.toString() ) }
      // Each expand entry adds its own parameter under the same name with [] appended, so two
      // entries give two repeated keys; an empty list adds none.
      message.expand.forEach {
          addQueryParameter("${wrapWith("expand", context)}[]", it.toString() )
      }
  }

  public fun KProperty1<RetrieveReaderRequest, *>.getSanitizedProperty(message: RetrieveReaderRequest):
      Any? = get(message)
}
