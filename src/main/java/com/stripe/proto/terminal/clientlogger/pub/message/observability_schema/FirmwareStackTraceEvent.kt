/*
 * Holds one firmware crash report as an immutable proto3 message: crash id, cfsr value,
 * stack-trace addresses and firmware version, plus three deprecated 32-bit fields. Instances come
 * from the constructor, from `copy`, or from a `Builder` filled field by field and then built. The
 * companion `ADAPTER` turns instances into bytes and back. Its encoders skip scalars still at
 * their default value, and its decoder accepts tags in any order. Tags it does not recognise are
 * kept as `unknownFields` and written out again on encode, so they survive a round trip.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Parameters are ordered by `schemaIndex`, not by tag number. Positional calls, such as the one in
 * `copy`, depend on this order. The UINT64 fields sit in a signed `Long`, so a wire value at or
 * above 2^63 reads as negative. The same holds for UINT32 values in `Int`.
 */
public class FirmwareStackTraceEvent(
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "firmwareCrashId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val firmware_crash_id: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "firmwareCrashCfsr",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val firmware_crash_cfsr: Long = 0L,
  firmware_crash_stack_trace_addresses: List<Long> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "firmwareVersion",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val firmware_version: String = "",
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "crashId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @Deprecated(message = "crash_id is deprecated")
  public val crash_id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  @Deprecated(message = "cfsr is deprecated")
  public val cfsr: Int = 0,
  stack_trace_addresses: List<Int> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FirmwareStackTraceEvent, FirmwareStackTraceEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Both lists are declared in the body instead of the constructor, so the constructor argument
   * passes through `immutableCopyOf` before it is stored. Its first argument names the field.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "firmwareCrashStackTraceAddresses",
    label = WireField.Label.PACKED,
    schemaIndex = 2,
  )
  public val firmware_crash_stack_trace_addresses: List<Long> =
      immutableCopyOf("firmware_crash_stack_trace_addresses", firmware_crash_stack_trace_addresses)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "stackTraceAddresses",
    label = WireField.Label.PACKED,
    schemaIndex = 6,
  )
  @Deprecated(message = "stack_trace_addresses is deprecated")
  public val stack_trace_addresses: List<Int> = immutableCopyOf("stack_trace_addresses",
      stack_trace_addresses)

  /**
   * Copies every field and the unknown fields into a fresh Builder. This makes
   * `newBuilder().build()` equal to the original.
   */
  override fun newBuilder(): Builder = Builder().apply {
    firmware_crash_id = this@FirmwareStackTraceEvent.firmware_crash_id
    firmware_crash_cfsr = this@FirmwareStackTraceEvent.firmware_crash_cfsr
    firmware_crash_stack_trace_addresses = this@FirmwareStackTraceEvent.firmware_crash_stack_trace_addresses
    firmware_version = this@FirmwareStackTraceEvent.firmware_version
    crash_id = this@FirmwareStackTraceEvent.crash_id
    cfsr = this@FirmwareStackTraceEvent.cfsr
    stack_trace_addresses = this@FirmwareStackTraceEvent.stack_trace_addresses
    addUnknownFields(unknownFields)
  }

  /**
   * Each argument defaults to the current value, so callers name only what changes. The positional
   * constructor call must keep the schemaIndex order of the primary constructor.
   */
  public fun copy(
    firmware_crash_id: Long = this.firmware_crash_id,
    firmware_crash_cfsr: Long = this.firmware_crash_cfsr,
    firmware_crash_stack_trace_addresses: List<Long> =
        this.firmware_crash_stack_trace_addresses,
    firmware_version: String = this.firmware_version,
    crash_id: Int = this.crash_id,
    cfsr: Int = this.cfsr,
    stack_trace_addresses: List<Int> = this.stack_trace_addresses,
    unknownFields: ByteString = this.unknownFields
  ): FirmwareStackTraceEvent = FirmwareStackTraceEvent(firmware_crash_id, firmware_crash_cfsr,
      firmware_crash_stack_trace_addresses, firmware_version, crash_id, cfsr,
      stack_trace_addresses, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FirmwareStackTraceEvent) return false
    // Two messages with the same fields still differ if they carry different unknown fields. This
    // check runs before the field comparisons.
    if (unknownFields != other.unknownFields) return false
    if (firmware_crash_id != other.firmware_crash_id) return false
    if (firmware_crash_cfsr != other.firmware_crash_cfsr) return false
    if (firmware_crash_stack_trace_addresses != other.firmware_crash_stack_trace_addresses)
        return false
    if (firmware_version != other.firmware_version) return false
    if (crash_id != other.crash_id) return false
    if (cfsr != other.cfsr) return false
    if (stack_trace_addresses != other.stack_trace_addresses) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited `hashCode` field, and 0 means "not yet computed". A
    // message whose real hash is 0 is recomputed on every call. Each step multiplies by 37 and
    // adds the next field's hash, starting from the unknown fields. For example, with unknown hash
    // 0 and firmware_crash_id 2, the running value becomes 0*37+2 = 2.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + firmware_crash_id.hashCode()
      result = result * 37 + firmware_crash_cfsr.hashCode()
      result = result * 37 + firmware_crash_stack_trace_addresses.hashCode()
      result = result * 37 + firmware_version.hashCode()
      result = result * 37 + crash_id.hashCode()
      result = result * 37 + cfsr.hashCode()
      result = result * 37 + stack_trace_addresses.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """firmware_crash_id=$firmware_crash_id"""
    result += """firmware_crash_cfsr=$firmware_crash_cfsr"""
    // Empty lists are left out of the text, but scalars are always printed, even at their default.
    if (firmware_crash_stack_trace_addresses.isNotEmpty()) {
      result += """firmware_crash_stack_trace_addresses=$firmware_crash_stack_trace_addresses"""
    }
    result += """firmware_version=${sanitize(firmware_version)}"""
    result += """crash_id=$crash_id"""
    result += """cfsr=$cfsr"""
    if (stack_trace_addresses.isNotEmpty()) {
      result += """stack_trace_addresses=$stack_trace_addresses"""
    }
    return result.joinToString(prefix = "FirmwareStackTraceEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart of the message. Its defaults match the constructor's, so fields left unset
   * encode to nothing.
   */
  public class Builder : Message.Builder<FirmwareStackTraceEvent, Builder>() {
    @JvmField
    public var firmware_crash_id: Long = 0L

    @JvmField
    public var firmware_crash_cfsr: Long = 0L

    @JvmField
    public var firmware_crash_stack_trace_addresses: List<Long> = emptyList()

    @JvmField
    public var firmware_version: String = ""

    @JvmField
    public var crash_id: Int = 0

    @JvmField
    public var cfsr: Int = 0

    @JvmField
    public var stack_trace_addresses: List<Int> = emptyList()

    /**
     * Unknown fields collected through the Builder's inherited methods are attached here.
     */
    override fun build(): FirmwareStackTraceEvent = FirmwareStackTraceEvent(
      firmware_crash_id = firmware_crash_id,
      firmware_crash_cfsr = firmware_crash_cfsr,
      firmware_crash_stack_trace_addresses = firmware_crash_stack_trace_addresses,
      firmware_version = firmware_version,
      crash_id = crash_id,
      cfsr = cfsr,
      stack_trace_addresses = stack_trace_addresses,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FirmwareStackTraceEvent> = object :
        ProtoAdapter<FirmwareStackTraceEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      FirmwareStackTraceEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.FirmwareStackTraceEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must count exactly the bytes `encode` writes. The same default checks apply: for instance,
      // `crash_id` 0 adds nothing, while 300 adds one tag byte plus a two-byte varint.
      override fun encodedSize(value: FirmwareStackTraceEvent): Int {
        var size = value.unknownFields.size
        if (value.firmware_crash_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(5,
            value.firmware_crash_id)
        if (value.firmware_crash_cfsr != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(6,
            value.firmware_crash_cfsr)
        // The lists are passed with no emptiness check, which leaves the empty case to the packed
        // adapter. The same applies in both encoders.
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(7,
            value.firmware_crash_stack_trace_addresses)
        if (value.firmware_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.firmware_version)
        if (value.crash_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.crash_id)
        if (value.cfsr != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.cfsr)
        size += ProtoAdapter.UINT32.asPacked().encodedSizeWithTag(3,
            value.stack_trace_addresses)
        return size
      }

      // Writes fields in the order they appear here, not by tag number. Decoding does not depend
      // on that order.
      override fun encode(writer: ProtoWriter, value: FirmwareStackTraceEvent) {
        if (value.firmware_crash_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5,
            value.firmware_crash_id)
        if (value.firmware_crash_cfsr != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6,
            value.firmware_crash_cfsr)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 7,
            value.firmware_crash_stack_trace_addresses)
        if (value.firmware_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.firmware_version)
        if (value.crash_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.crash_id)
        if (value.cfsr != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.cfsr)
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 3, value.stack_trace_addresses)
        // Unknown fields go last, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // `ReverseProtoWriter` builds its output from the end backwards. Steps are therefore listed
      // in the opposite order to the forward `encode`, which yields the same field sequence, with
      // unknown fields still last.
      override fun encode(writer: ReverseProtoWriter, value: FirmwareStackTraceEvent) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 3, value.stack_trace_addresses)
        if (value.cfsr != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.cfsr)
        if (value.crash_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.crash_id)
        if (value.firmware_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.firmware_version)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 7,
            value.firmware_crash_stack_trace_addresses)
        if (value.firmware_crash_cfsr != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6,
            value.firmware_crash_cfsr)
        if (value.firmware_crash_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5,
            value.firmware_crash_id)
      }

      // Each local starts at the proto3 default, so a tag missing from the input leaves that
      // default. A scalar tag seen twice keeps the last value.
      override fun decode(reader: ProtoReader): FirmwareStackTraceEvent {
        var firmware_crash_id: Long = 0L
        var firmware_crash_cfsr: Long = 0L
        var firmware_crash_stack_trace_addresses: MutableList<Long>? = null
        var firmware_version: String = ""
        var crash_id: Int = 0
        var cfsr: Int = 0
        var stack_trace_addresses: MutableList<Int>? = null
        // `forEachTag` returns the bytes of every field handed to `readUnknownField`, and these
        // become the message's `unknownFields`.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            5 -> firmware_crash_id = ProtoAdapter.UINT64.decode(reader)
            6 -> firmware_crash_cfsr = ProtoAdapter.UINT64.decode(reader)
            7 -> {
              // The list is created only on the first occurrence of tag 7. Each element takes at
              // least one byte, so a 10-byte field holds at most 10 addresses.
              if (firmware_crash_stack_trace_addresses == null) {
                // Pre-size the list from the remaining field length, capped at Int.MAX_VALUE.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                firmware_crash_stack_trace_addresses = ArrayList(initialCapacity)
              }
              // Later occurrences of the same tag append to this list rather than replace it.
              ProtoAdapter.UINT64.tryDecode(reader, firmware_crash_stack_trace_addresses!!)
            }
            4 -> firmware_version = ProtoAdapter.STRING.decode(reader)
            1 -> crash_id = ProtoAdapter.UINT32.decode(reader)
            2 -> cfsr = ProtoAdapter.UINT32.decode(reader)
            3 -> {
              if (stack_trace_addresses == null) {
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                stack_trace_addresses = ArrayList(initialCapacity)
              }
              ProtoAdapter.UINT32.tryDecode(reader, stack_trace_addresses!!)
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // A list tag that never appeared leaves its local null, so it becomes an empty list here.
        return FirmwareStackTraceEvent(
          firmware_crash_id = firmware_crash_id,
          firmware_crash_cfsr = firmware_crash_cfsr,
          firmware_crash_stack_trace_addresses = firmware_crash_stack_trace_addresses ?: emptyList(),
          firmware_version = firmware_version,
          crash_id = crash_id,
          cfsr = cfsr,
          stack_trace_addresses = stack_trace_addresses ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared. None of the known fields is treated as sensitive, so
      // all of their values are kept.
      override fun redact(value: FirmwareStackTraceEvent): FirmwareStackTraceEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
