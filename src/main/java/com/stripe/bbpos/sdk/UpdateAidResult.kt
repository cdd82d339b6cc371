/*
 * Holds the result of an AID update as a protobuf message: two optional Status values under tags 1
 * and 2, a string-keyed map of Status under tag 3, and any unrecognised field bytes. Instances are
 * immutable and are changed through newBuilder(), copy() or the companion build {}. The companion
 * ADAPTER sizes, writes and parses messages, so encodedSize, both encode overloads and decode must
 * agree on tag numbers and field order. Unrecognised enum numbers and unknown tags are kept in
 * unknownFields, so a decode followed by an encode does not drop them.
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
import com.squareup.wire.internal.immutableCopyOf
import com.stripe.bbpos.sdk.TerminalSettingValue.Status
import java.io.IOException
import okio.ByteString

class UpdateAidResult(
  @field:JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.bbpos.sdk.TerminalSettingValue${'$'}Status#ADAPTER",
    jsonName = "appIndexStatus",
    schemaIndex = 0,
  )
  val app_index_status: Status? = null,
  @field:JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.bbpos.sdk.TerminalSettingValue${'$'}Status#ADAPTER",
    jsonName = "aidStatus",
    schemaIndex = 1,
  )
  val aid_status: Status? = null,
  statuses: Map<String, Status> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateAidResult, UpdateAidResult.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the class body rather than the constructor so the incoming map can be passed
   * through immutableCopyOf before it is stored; tag 3 pairs a STRING key adapter with the Status
   * value adapter.
   */
  @field:JvmField
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.stripe.bbpos.sdk.TerminalSettingValue${'$'}Status#ADAPTER",
    schemaIndex = 2,
  )
  val statuses: Map<String, Status> = immutableCopyOf("statuses", statuses)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.app_index_status = app_index_status
    builder.aid_status = aid_status
    builder.statuses = statuses
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    app_index_status: Status? = this.app_index_status,
    aid_status: Status? = this.aid_status,
    statuses: Map<String, Status> = this.statuses,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateAidResult = UpdateAidResult(app_index_status, aid_status, statuses, unknownFields)

  /**
   * Compares unknownFields first, so two results with equal statuses but different preserved
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateAidResult) return false
    if (unknownFields != other.unknownFields) return false
    if (app_index_status != other.app_index_status) return false
    if (aid_status != other.aid_status) return false
    if (statuses != other.statuses) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means not yet computed, so a
   * result that truly hashes to 0 is recomputed on every call; each step multiplies by 37 and adds
   * the next field, with a null status adding 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (app_index_status?.hashCode() ?: 0)
      result = result * 37 + (aid_status?.hashCode() ?: 0)
      result = result * 37 + statuses.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Leaves out null statuses and an empty map, so a default instance prints as UpdateAidResult{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (app_index_status != null) result += """app_index_status=$app_index_status"""
    if (aid_status != null) result += """aid_status=$aid_status"""
    if (statuses.isNotEmpty()) result += """statuses=$statuses"""
    return result.joinToString(prefix = "UpdateAidResult{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UpdateAidResult, Builder>() {
    @JvmField
    var app_index_status: Status? = null

    @JvmField
    var aid_status: Status? = null

    @JvmField
    var statuses: Map<String, Status> = emptyMap()

    fun app_index_status(app_index_status: Status?): Builder {
      this.app_index_status = app_index_status
      return this
    }

    fun aid_status(aid_status: Status?): Builder {
      this.aid_status = aid_status
      return this
    }

    fun statuses(statuses: Map<String, Status>): Builder {
      this.statuses = statuses
      return this
    }

    override fun build(): UpdateAidResult = UpdateAidResult(app_index_status, aid_status, statuses,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateAidResult> = object : ProtoAdapter<UpdateAidResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateAidResult::class, 
      "type.googleapis.com/UpdateAidResult", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/on_return_update_aid_result.proto"
    ) {
      private val statusesAdapter: ProtoAdapter<Map<String, Status>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Status.ADAPTER)
      }

      // Has to match exactly what encode writes: the retained unknown bytes plus the tagged size
      // of each of the three fields.
      override fun encodedSize(value: UpdateAidResult): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.app_index_status)
        size += Status.ADAPTER.encodedSizeWithTag(2, value.aid_status)
        size += statusesAdapter.encodedSizeWithTag(3, value.statuses)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: UpdateAidResult) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.app_index_status)
        Status.ADAPTER.encodeWithTag(writer, 2, value.aid_status)
        statusesAdapter.encodeWithTag(writer, 3, value.statuses)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills from the end, so unknown bytes go first and tag 1 goes last; read
      // forward, the output has the same order as the ProtoWriter overload: 1, 2, 3, then unknown
      // bytes.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: UpdateAidResult) {
        writer.writeBytes(value.unknownFields)
        statusesAdapter.encodeWithTag(writer, 3, value.statuses)
        Status.ADAPTER.encodeWithTag(writer, 2, value.aid_status)
        Status.ADAPTER.encodeWithTag(writer, 1, value.app_index_status)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): UpdateAidResult {
        var app_index_status: Status? = null
        var aid_status: Status? = null
        val statuses = mutableMapOf<String, Status>()
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If the wire number matches no Status constant, the field stays null and the raw
            // number is kept as a varint unknown field under the same tag; for example an
            // unrecognised 99 under tag 1 is written back as tag 1 = 99 on the next encode.
            1 -> try {
              app_index_status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              aid_status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // In protobuf encoding each map entry is its own tag 3 record, so the entries are
            // merged into one map here; if a key repeats, the later value replaces the earlier
            // one.
            3 -> statuses.putAll(statusesAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateAidResult(
          app_index_status = app_index_status,
          aid_status = aid_status,
          statuses = statuses,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Clears only the preserved unknown bytes; both statuses and the map are kept unchanged.
      override fun redact(value: UpdateAidResult): UpdateAidResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets Kotlin callers fill a Builder inside a lambda, for example build { aid_status = s },
     * and returns the built message.
     */
    inline fun build(body: Builder.() -> Unit): UpdateAidResult = Builder().apply(body).build()
  }
}
