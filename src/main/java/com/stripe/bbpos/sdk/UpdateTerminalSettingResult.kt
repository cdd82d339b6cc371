/*
 * Holds the result of a terminal setting update as a protobuf message with one Status field under
 * tag 1 and any unrecognised field bytes. Instances are immutable and are changed through
 * newBuilder(), copy() or the Builder, and the companion ADAPTER sizes, writes and parses them.
 * The field uses proto3 implicit presence: TERMINAL_SETTING_STATUS_UNKNOWN is the default and is
 * never written, and a missing tag 1 decodes back to it, so an absent status and the default
 * status cannot be told apart.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.stripe.bbpos.sdk.TerminalSettingValue.Status
import java.io.IOException
import okio.ByteString

class UpdateTerminalSettingResult(
  @field:JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.bbpos.sdk.TerminalSettingValue${'$'}Status#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val status: Status = Status.TERMINAL_SETTING_STATUS_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateTerminalSettingResult, UpdateTerminalSettingResult.Builder>(ADAPTER,
    unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(status: Status = this.status, unknownFields: ByteString = this.unknownFields):
      UpdateTerminalSettingResult = UpdateTerminalSettingResult(status, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateTerminalSettingResult) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means not yet computed, and is
   * built as the unknownFields hash times 37 plus the status hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + status.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Always prints status, even when it holds the default, because the field is non-null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """status=$status"""
    return result.joinToString(prefix = "UpdateTerminalSettingResult{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<UpdateTerminalSettingResult, Builder>() {
    @JvmField
    var status: Status = Status.TERMINAL_SETTING_STATUS_UNKNOWN

    fun status(status: Status): Builder {
      this.status = status
      return this
    }

    override fun build(): UpdateTerminalSettingResult = UpdateTerminalSettingResult(status,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateTerminalSettingResult> = object :
        ProtoAdapter<UpdateTerminalSettingResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateTerminalSettingResult::class, 
      "type.googleapis.com/UpdateTerminalSettingResult", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/on_return_update_terminal_setting_result.proto"
    ) {
      // Skips the default status so the size matches what both encode overloads write; a message
      // that holds only the default and no unknown bytes has size 0.
      override fun encodedSize(value: UpdateTerminalSettingResult): Int {
        var size = value.unknownFields.size
        if (value.status != Status.TERMINAL_SETTING_STATUS_UNKNOWN) size +=
            Status.ADAPTER.encodedSizeWithTag(1, value.status)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: UpdateTerminalSettingResult) {
        if (value.status != Status.TERMINAL_SETTING_STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(
            writer, 1, value.status)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills from the end, so the unknown bytes are written first, which leaves tag 1
      // ahead of them in the final output, the same order the forward overload produces.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: UpdateTerminalSettingResult) {
        writer.writeBytes(value.unknownFields)
        if (value.status != Status.TERMINAL_SETTING_STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(
            writer, 1, value.status)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): UpdateTerminalSettingResult {
        var status: Status = Status.TERMINAL_SETTING_STATUS_UNKNOWN
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // An unrecognised enum number leaves status at the default and keeps the number as a
            // varint unknown field on tag 1, so re-encoding writes it out again even though the
            // status field itself is omitted.
            1 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateTerminalSettingResult(
          status = status,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Drops only the unknown bytes; the status value is kept.
      override fun redact(value: UpdateTerminalSettingResult): UpdateTerminalSettingResult =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    inline fun build(body: Builder.() -> Unit): UpdateTerminalSettingResult = Builder().apply(body).build()
  }
}
