/*
 * Lists the phases of a network request as a proto3 enum, with each constant tied to a fixed wire
 * integer from 0 to 7. ADAPTER converts between those integers and constants by delegating to the
 * companion's fromValue.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class RequestPhase(
  override val value: Int
) : WireEnum {
  /**
   * Value 0 is the proto3 default. ADAPTER uses this constant as its identity value.
   */
  REQUEST_PHASE_UNSPECIFIED(0),

  REQUEST_PHASE_DNS(1),

  REQUEST_PHASE_CONNECT(2),

  REQUEST_PHASE_TLS(3),

  REQUEST_PHASE_REQUEST(4),

  REQUEST_PHASE_RESPONSE_HEADERS(5),

  REQUEST_PHASE_RESPONSE_BODY(6),

  REQUEST_PHASE_PROXY(7);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RequestPhase> = object : EnumAdapter<RequestPhase>(
      RequestPhase::class, 
      Syntax.PROTO_3, 
      REQUEST_PHASE_UNSPECIFIED
    ) {
      public override fun fromValue(value: Int): RequestPhase? = RequestPhase.fromValue(value)
    }

    /**
     * Maps a wire integer to its constant. Any value outside 0 to 7, such as 8 or -1, yields null
     * rather than throwing.
     */
    @JvmStatic
    public fun fromValue(value: Int): RequestPhase? = when (value) {
      0 -> REQUEST_PHASE_UNSPECIFIED
      1 -> REQUEST_PHASE_DNS
      2 -> REQUEST_PHASE_CONNECT
      3 -> REQUEST_PHASE_TLS
      4 -> REQUEST_PHASE_REQUEST
      5 -> REQUEST_PHASE_RESPONSE_HEADERS
      6 -> REQUEST_PHASE_RESPONSE_BODY
      7 -> REQUEST_PHASE_PROXY
      else -> null
    }
  }
}
