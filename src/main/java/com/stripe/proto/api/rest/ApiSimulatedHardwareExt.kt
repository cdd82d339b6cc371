/*
 * Adds a simulated hardware message to an OkHttp form body as one form parameter per set
 * device_type field, each keyed by wrapWith from the field name and the given context.
 */
package com.stripe.proto.api.rest

import com.stripe.proto.api.rest.ApiCOTSHardwareExt.addApiCOTSHardware
import com.stripe.proto.model.common.BBPosHardware
import com.stripe.proto.model.common.VerifoneHardware
import com.stripe.proto.model.common.VerifoneThirdPartyHardware
import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody

object ApiSimulatedHardwareExt {

  fun FormBody.Builder.addApiSimulatedHardware(
    message: ApiSimulatedHardware,
    context: String
  ): FormBody.Builder  {
    // Enum-coded fields are sent by their name. Null fields add nothing, so a message with nothing
    // set leaves the builder unchanged.
    message.verifone_hardware?.let { add(wrapWith("verifone_hardware", context), it.name) }
    message.bbpos_hardware?.let { add(wrapWith("bbpos_hardware", context), it.name) }
    // The nested message is flattened by its own extension, with this field's wrapped key passed
    // as the new context.
    message.cots_hardware
      ?.let { addApiCOTSHardware(it, wrapWith("cots_hardware", context)) }
    message.verifone_third_party_hardware
      ?.let { add(wrapWith("verifone_third_party_hardware", context), it.name) }

    // Returns the same builder so calls can be chained.
    return this
  }
}
