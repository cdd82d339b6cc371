/*
 * Lists the reader update outcomes with their proto3 wire numbers and maps those numbers back to
 * constants for the enum ADAPTER.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class TtpUpdateReaderStatus(
  override val `value`: Int,
) : WireEnum {
  UNKNOWN(0),
  SUCCESS(1),
  NETWORKING_ERROR(2),
  APPLICATION_CLIENT_ERROR(3),
  APPLICATION_SERVER_ERROR(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TtpUpdateReaderStatus> = object : EnumAdapter<TtpUpdateReaderStatus>(
      TtpUpdateReaderStatus::class, 
      Syntax.PROTO_3, 
      UNKNOWN
    ) {
      override fun fromValue(`value`: Int): TtpUpdateReaderStatus? =
          TtpUpdateReaderStatus.fromValue(value)
    }


    /**
     * Returns null for any number outside 0..4, for example 5; EnumAdapter then throws
     * EnumConstantNotFoundException, which TtpUpdateReaderResponse's decode keeps as an unknown
     * field.
     */
    @JvmStatic
    fun fromValue(`value`: Int): TtpUpdateReaderStatus? = when (value) {
      0 -> UNKNOWN
      1 -> SUCCESS
      2 -> NETWORKING_ERROR
      3 -> APPLICATION_CLIENT_ERROR
      4 -> APPLICATION_SERVER_ERROR
      else -> null
    }
  }
}
