/*
 * Models a firmware event that carries at most one of two Timers, sign_data (tag 1) or
 * request_reader_info (tag 2), and serializes it with the ADAPTER in the companion object. The
 * constructor, Builder.build, copy, decode and redact all create instances through the init check,
 * so every object keeps the one-of rule. Encoding writes only the set timer and then the preserved
 * unknown bytes. Decoding reads tags until the message ends. redact drops the unknown bytes while
 * redacting whichever timer is set.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import okio.ByteString

public class FirmwareScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
    oneofName = "event",
    jsonName = "signData",
    schemaIndex = 0,
  )
  public val sign_data: Timer? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
    oneofName = "event",
    jsonName = "requestReaderInfo",
    schemaIndex = 1,
  )
  public val request_reader_info: Timer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FirmwareScope, FirmwareScope.Builder>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the non-null arguments. With both timers set it is 2, and require throws
    // IllegalArgumentException with this message. The same happens when a Builder has both fields
    // set at build() or decoded bytes contain both tags.
    require(countNonNull(sign_data, request_reader_info) <= 1) {
      "At most one of sign_data, request_reader_info may be non-null"
    }
  }

  @Suppress("UNCHECKED_CAST")
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sign_data = sign_data
    builder.request_reader_info = request_reader_info
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FirmwareScope) return false
    // Unknown bytes take part in equality, so unrecognized tags alone can make two scopes differ.
    if (unknownFields != other.unknownFields) return false
    if (sign_data != other.sign_data) return false
    if (request_reader_info != other.request_reader_info) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With unknown-bytes hash u, sign_data hash s and no request_reader_info, the result is
      // (u*37 + s)*37 + 0. It is cached unless that sum is 0.
      result = result * 37 + (sign_data?.hashCode() ?: 0)
      result = result * 37 + (request_reader_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (sign_data != null) result += """sign_data=$sign_data"""
    // The init check forbids both timers being set, so at most one entry is printed, and an empty
    // scope prints FirmwareScope{}.
    if (request_reader_info != null) result += """request_reader_info=$request_reader_info"""
    return result.joinToString(prefix = "FirmwareScope{", separator = ", ", postfix = "}")
  }

  /**
   * copy goes through the constructor, so setting one timer while the other is still set throws.
   * Pass null for the other timer to switch between them.
   */
  public fun copy(
    sign_data: Timer? = this.sign_data,
    request_reader_info: Timer? = this.request_reader_info,
    unknownFields: ByteString = this.unknownFields,
  ): FirmwareScope = FirmwareScope(sign_data, request_reader_info, unknownFields)

  public class Builder : Message.Builder<FirmwareScope, Builder>() {
    @JvmField
    public var sign_data: Timer? = null

    @JvmField
    public var request_reader_info: Timer? = null

    // Builder fields are unchecked until this call, where the constructor rejects a builder with
    // both timers set.
    public override fun build(): FirmwareScope = FirmwareScope(
      sign_data = sign_data,
      request_reader_info = request_reader_info,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FirmwareScope> = object : ProtoAdapter<FirmwareScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      FirmwareScope::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.reader.FirmwareScope",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/reader/reader_health.proto"
    ) {
      public override fun encodedSize(`value`: FirmwareScope): Int {
        var size = value.unknownFields.size
        size += Timer.ADAPTER.encodedSizeWithTag(1, value.sign_data)
        // A null timer adds 0, so the size is the unknown bytes plus the tag, length and payload
        // of the one timer that is set.
        size += Timer.ADAPTER.encodedSizeWithTag(2, value.request_reader_info)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FirmwareScope) {
        Timer.ADAPTER.encodeWithTag(writer, 1, value.sign_data)
        Timer.ADAPTER.encodeWithTag(writer, 2, value.request_reader_info)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: FirmwareScope) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer builds output from the end, so tag 2 is written before tag 1 here,
        // and the final bytes read tag 1, tag 2, then unknown bytes, as in the forward encode.
        Timer.ADAPTER.encodeWithTag(writer, 2, value.request_reader_info)
        Timer.ADAPTER.encodeWithTag(writer, 1, value.sign_data)
      }

      public override fun decode(reader: ProtoReader): FirmwareScope {
        var sign_data: Timer? = null
        var request_reader_info: Timer? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sign_data = Timer.ADAPTER.decode(reader)
            // Each tag overwrites its variable, so a repeated tag keeps the last value. If the
            // input holds both tags, both variables are set and the construction below throws.
            2 -> request_reader_info = Timer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FirmwareScope(
          sign_data = sign_data,
          request_reader_info = request_reader_info,
          unknownFields = unknownFields
        )
      }

      // Each set timer is redacted by its own adapter and the unknown bytes are cleared. copy
      // still runs the one-of check, which passes because the input already met it.
      public override fun redact(`value`: FirmwareScope): FirmwareScope = value.copy(
        sign_data = value.sign_data?.let(Timer.ADAPTER::redact),
        request_reader_info = value.request_reader_info?.let(Timer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
