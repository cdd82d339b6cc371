/*
 * Models a proto3 message that holds at most one of three requirements: an Android API level, a
 * patch version string, or an SDK version string, each paired with a requiredAtMs value. Each of
 * the four classes has an immutable value object, a mutable Builder and a companion ProtoAdapter;
 * the adapter turns values into bytes and back, while newBuilder/build and copy move between
 * object and builder. The outer adapter hands each set branch to the nested adapter for tags 1 to
 * 3, so each nested message is written inside one length-prefixed field of the outer one. The
 * at-most-one rule lives only in the outer constructor, which decode, copy and Builder.build all
 * go through. Tags that are not recognised on decode are kept as unknownFields bytes, written back
 * on encode and dropped by redact.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Wire-format message for a single update requirement.
 *
 * Modelled as a `oneof`: at most one of [os]/[patch]/[sdk] may be set, the others are `null`.
 */
@Suppress("unused")
class TtpUpdateRequirement(
    @field:WireField(tag = 1, oneofName = "requirement", adapter = "com.stripe.cots.aidlservice.TtpUpdateRequirement${'$'}OsRequirement#ADAPTER", schemaIndex = 0)
    val os: OsRequirement? = null,
    @field:WireField(tag = 2, oneofName = "requirement", adapter = "com.stripe.cots.aidlservice.TtpUpdateRequirement${'$'}PatchRequirement#ADAPTER", schemaIndex = 1)
    val patch: PatchRequirement? = null,
    @field:WireField(tag = 3, oneofName = "requirement", adapter = "com.stripe.cots.aidlservice.TtpUpdateRequirement${'$'}SdkRequirement#ADAPTER", schemaIndex = 2)
    val sdk: SdkRequirement? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpUpdateRequirement, TtpUpdateRequirement.Builder>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the arguments that are not null, so setting os and sdk gives 2 and the
    // constructor throws IllegalArgumentException, while all three null gives 0 and passes, so an
    // empty requirement is allowed. copy, Builder.build and ADAPTER.decode all call this
    // constructor, so each of them is subject to this check.
    require(countNonNull(os, patch, sdk) <= 1) { "At most one of os, patch, sdk may be non-null" }
  }

  /**
   * The builder's fields are plain vars, so setting a second branch on the returned builder
   * without nulling the first only fails later, when build() runs the constructor check.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.os = os
    builder.patch = patch
    builder.sdk = sdk
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every parameter defaults to the current value, so switching branches needs the old one
   * cleared: on an instance with os set, copy(patch = p) throws in init, while copy(os = null,
   * patch = p) succeeds.
   */
  fun copy(
      os: OsRequirement? = this.os,
      patch: PatchRequirement? = this.patch,
      sdk: SdkRequirement? = this.sdk,
      unknownFields: ByteString = this.unknownFields
  ): TtpUpdateRequirement = TtpUpdateRequirement(os, patch, sdk, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpUpdateRequirement) return false
    // Unknown bytes take part in equality, so a message decoded from bytes that carried an extra
    // unrecognised tag is not equal to one built with the same branch.
    if (unknownFields != other.unknownFields) return false
    if (os != other.os) return false
    if (patch != other.patch) return false
    if (sdk != other.sdk) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, where 0 means not computed yet; a message
    // whose computed hash is exactly 0 is recomputed on every call. Caching holds because every
    // property is a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null branch adds 0, so with unknown-field hash u and only sdk set with hash s the result
      // is ((u*37)*37)*37 + s, which is u*50653 + s.
      result = result * 37 + (os?.hashCode() ?: 0)
      result = result * 37 + (patch?.hashCode() ?: 0)
      result = result * 37 + (sdk?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the set branch is listed, so an empty message prints TtpUpdateRequirement{} and one
    // with os prints TtpUpdateRequirement{os=OsRequirement{apiLevel=33, requiredAtMs=0}}.
    if (os != null) result += """os=$os"""
    if (patch != null) result += """patch=$patch"""
    if (sdk != null) result += """sdk=$sdk"""
    return result.joinToString(prefix = "TtpUpdateRequirement{", separator = ", ", postfix = "}")
  }

  /**
   * The three branch fields are independent, and no check runs when one is assigned; a builder
   * with both os and sdk set throws only when build() is called.
   */
  class Builder : Message.Builder<TtpUpdateRequirement, Builder>() {
    @JvmField
    var os: OsRequirement? = null

    @JvmField
    var patch: PatchRequirement? = null

    @JvmField
    var sdk: SdkRequirement? = null

    /**
     * buildUnknownFields returns the bytes gathered through addUnknownFields, for example those
     * copied in by newBuilder, so a round trip through the builder keeps them.
     */
    override fun build(): TtpUpdateRequirement = TtpUpdateRequirement(
        os = os,
        patch = patch,
        sdk = sdk,
        unknownFields = buildUnknownFields()
    )
  }

  /**
   * Requirement on the Android API level.
   */
  class OsRequirement(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
      val apiLevel: Int = 0,
      @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
      val requiredAtMs: Long = 0L,
      unknownFields: ByteString = ByteString.EMPTY
  ) : Message<OsRequirement, OsRequirement.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.apiLevel = apiLevel
      builder.requiredAtMs = requiredAtMs
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
        apiLevel: Int = this.apiLevel,
        requiredAtMs: Long = this.requiredAtMs,
        unknownFields: ByteString = this.unknownFields
    ): OsRequirement = OsRequirement(apiLevel, requiredAtMs, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OsRequirement) return false
      if (unknownFields != other.unknownFields) return false
      if (apiLevel != other.apiLevel) return false
      if (requiredAtMs != other.requiredAtMs) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Int.hashCode is the value itself and Long.hashCode xors the high and low 32 bits, so
        // apiLevel 33 with requiredAtMs 0 and unknown-field hash u gives (u*37 + 33)*37.
        result = result * 37 + apiLevel.hashCode()
        result = result * 37 + requiredAtMs.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Unlike the outer toString, both fields are always printed, defaults included, so
      // OsRequirement() shows as OsRequirement{apiLevel=0, requiredAtMs=0}.
      result += """apiLevel=$apiLevel"""
      result += """requiredAtMs=$requiredAtMs"""
      return result.joinToString(prefix = "OsRequirement{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<OsRequirement, Builder>() {
      @JvmField
      var apiLevel: Int = 0

      @JvmField
      var requiredAtMs: Long = 0L

      override fun build(): OsRequirement = OsRequirement(
          apiLevel = apiLevel,
          requiredAtMs = requiredAtMs,
          unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Declared LENGTH_DELIMITED, so when the outer adapter writes this message it emits a tag, a
       * length prefix and then the body bytes counted by encodedSize.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<OsRequirement> = object : ProtoAdapter<OsRequirement>(
        FieldEncoding.LENGTH_DELIMITED, 
        OsRequirement::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpUpdateRequirement.OsRequirement", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        override fun encodedSize(`value`: OsRequirement): Int {
          var size = value.unknownFields.size
          // The result must match the byte count encode produces, because the enclosing writer
          // uses it for the length prefix. Zero values are skipped under proto3 rules, so apiLevel
          // 33 with requiredAtMs 0 costs one tag byte plus one varint byte, 2 bytes in all; a
          // negative apiLevel takes a 10-byte varint.
          if (value.apiLevel != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.apiLevel)
          if (value.requiredAtMs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.requiredAtMs)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: OsRequirement) {
          // Forward order is tag 1, tag 2, then the unknown bytes; a zero field is left out
          // entirely, so it decodes back to the same default.
          if (value.apiLevel != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.apiLevel)
          if (value.requiredAtMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.requiredAtMs)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: OsRequirement) {
          // ReverseProtoWriter fills its buffer from the end, so writing unknowns, then tag 2,
          // then tag 1 yields the same byte order as the forward encode; a change to one method's
          // order must be mirrored in the other.
          writer.writeBytes(value.unknownFields)
          if (value.requiredAtMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.requiredAtMs)
          if (value.apiLevel != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.apiLevel)
        }

        override fun decode(reader: ProtoReader): OsRequirement {
          var apiLevel = 0
          var requiredAtMs = 0L
          // forEachTag loops until the end of the message body and returns the bytes captured by
          // readUnknownField. Tags that never appear keep their defaults, so an empty body decodes
          // to OsRequirement(0, 0), and a repeated tag 1 leaves the later value.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> apiLevel = ProtoAdapter.INT32.decode(reader)
              2 -> requiredAtMs = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OsRequirement(
              apiLevel = apiLevel,
              requiredAtMs = requiredAtMs,
              unknownFields = unknownFields
          )
        }

        // No field is marked for redaction, so apiLevel and requiredAtMs are kept and only the
        // unknown bytes are cleared.
        override fun redact(`value`: OsRequirement): OsRequirement = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * A fixed serialization version for Java serialization of the message.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Requirement on a patch version.
   */
  class PatchRequirement(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
      val version: String = "",
      @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
      val requiredAtMs: Long = 0L,
      unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PatchRequirement, PatchRequirement.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.version = version
      builder.requiredAtMs = requiredAtMs
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
        version: String = this.version,
        requiredAtMs: Long = this.requiredAtMs,
        unknownFields: ByteString = this.unknownFields
    ): PatchRequirement = PatchRequirement(version, requiredAtMs, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      // PatchRequirement and SdkRequirement share a field layout, but this type check keeps them
      // unequal even when their version and requiredAtMs match.
      if (other !is PatchRequirement) return false
      if (unknownFields != other.unknownFields) return false
      if (version != other.version) return false
      if (requiredAtMs != other.requiredAtMs) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + version.hashCode()
        result = result * 37 + requiredAtMs.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """version=$version"""
      result += """requiredAtMs=$requiredAtMs"""
      return result.joinToString(prefix = "PatchRequirement{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<PatchRequirement, Builder>() {
      @JvmField
      var version: String = ""

      @JvmField
      var requiredAtMs: Long = 0L

      /**
       * Unset builder fields fall back to the proto3 defaults, an empty version and 0, which
       * encode adds no bytes for.
       */
      override fun build(): PatchRequirement = PatchRequirement(
          version = version,
          requiredAtMs = requiredAtMs,
          unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PatchRequirement> = object : ProtoAdapter<PatchRequirement>(
        FieldEncoding.LENGTH_DELIMITED, 
        PatchRequirement::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpUpdateRequirement.PatchRequirement", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        override fun encodedSize(`value`: PatchRequirement): Int {
          var size = value.unknownFields.size
          // An empty version is left out, so after a round trip "" cannot be told apart from an
          // absent field. A version of "1.2" costs one tag byte, one length byte and 3 UTF-8
          // bytes, 5 bytes in all.
          if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
          if (value.requiredAtMs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.requiredAtMs)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: PatchRequirement) {
          if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
          if (value.requiredAtMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.requiredAtMs)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: PatchRequirement) {
          writer.writeBytes(value.unknownFields)
          if (value.requiredAtMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.requiredAtMs)
          // Reverse order again, unknowns before tag 2 before tag 1, so the output matches the
          // forward encode above.
          if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        }

        override fun decode(reader: ProtoReader): PatchRequirement {
          var version = ""
          var requiredAtMs = 0L
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // STRING reads a length-prefixed UTF-8 value; as with the other tags, a repeated tag
              // 1 leaves the last value read.
              1 -> version = ProtoAdapter.STRING.decode(reader)
              2 -> requiredAtMs = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PatchRequirement(
              version = version,
              requiredAtMs = requiredAtMs,
              unknownFields = unknownFields
          )
        }

        // Only unknown bytes are removed; version and requiredAtMs survive redaction unchanged.
        override fun redact(`value`: PatchRequirement): PatchRequirement = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Requirement on an SDK version.
   */
  class SdkRequirement(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
      val version: String = "",
      @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
      val requiredAtMs: Long = 0L,
      unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SdkRequirement, SdkRequirement.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.version = version
      builder.requiredAtMs = requiredAtMs
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
        version: String = this.version,
        requiredAtMs: Long = this.requiredAtMs,
        unknownFields: ByteString = this.unknownFields
    ): SdkRequirement = SdkRequirement(version, requiredAtMs, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      // The type check is exact for this class, so a PatchRequirement with the same values is
      // never equal to this one.
      if (other !is SdkRequirement) return false
      if (unknownFields != other.unknownFields) return false
      if (version != other.version) return false
      if (requiredAtMs != other.requiredAtMs) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + version.hashCode()
        result = result * 37 + requiredAtMs.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """version=$version"""
      result += """requiredAtMs=$requiredAtMs"""
      return result.joinToString(prefix = "SdkRequirement{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SdkRequirement, Builder>() {
      @JvmField
      var version: String = ""

      @JvmField
      var requiredAtMs: Long = 0L

      override fun build(): SdkRequirement = SdkRequirement(
          version = version,
          requiredAtMs = requiredAtMs,
          unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SdkRequirement> = object : ProtoAdapter<SdkRequirement>(
        FieldEncoding.LENGTH_DELIMITED, 
        SdkRequirement::class, 
        "type.googleapis.com/com.stripe.cots.aidlservice.TtpUpdateRequirement.SdkRequirement", 
        PROTO_3, 
        null, 
        "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
      ) {
        override fun encodedSize(`value`: SdkRequirement): Int {
          var size = value.unknownFields.size
          // The same omission rules as PatchRequirement: an empty version and a zero requiredAtMs
          // contribute no bytes, leaving only the unknown-field size.
          if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
          if (value.requiredAtMs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.requiredAtMs)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: SdkRequirement) {
          if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
          if (value.requiredAtMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.requiredAtMs)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: SdkRequirement) {
          writer.writeBytes(value.unknownFields)
          if (value.requiredAtMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.requiredAtMs)
          if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        }

        override fun decode(reader: ProtoReader): SdkRequirement {
          var version = ""
          var requiredAtMs = 0L
          // Decodes the same way as PatchRequirement: absent tags keep their defaults and
          // unrecognised ones are collected into unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> version = ProtoAdapter.STRING.decode(reader)
              2 -> requiredAtMs = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SdkRequirement(
              version = version,
              requiredAtMs = requiredAtMs,
              unknownFields = unknownFields
          )
        }

        override fun redact(`value`: SdkRequirement): SdkRequirement = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TtpUpdateRequirement> = object : ProtoAdapter<TtpUpdateRequirement>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpUpdateRequirement::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpUpdateRequirement", 
      PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_model.proto"
    ) {
      override fun encodedSize(`value`: TtpUpdateRequirement): Int {
        var size = value.unknownFields.size
        // A null branch contributes 0. A set branch counts its tag, length prefix and nested size
        // even when that size is 0, so OsRequirement() still costs 2 bytes, a tag and a zero
        // length, and os is therefore non-null again after decoding.
        size += OsRequirement.ADAPTER.encodedSizeWithTag(1, value.os)
        size += PatchRequirement.ADAPTER.encodedSizeWithTag(2, value.patch)
        size += SdkRequirement.ADAPTER.encodedSizeWithTag(3, value.sdk)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TtpUpdateRequirement) {
        // Null branches write nothing; because of the constructor check at most one of these three
        // calls emits bytes.
        OsRequirement.ADAPTER.encodeWithTag(writer, 1, value.os)
        PatchRequirement.ADAPTER.encodeWithTag(writer, 2, value.patch)
        SdkRequirement.ADAPTER.encodeWithTag(writer, 3, value.sdk)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TtpUpdateRequirement) {
        // The reverse writer needs the branches in descending tag order after the unknowns, so the
        // final bytes read tag 1, 2, 3, then unknowns, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        SdkRequirement.ADAPTER.encodeWithTag(writer, 3, value.sdk)
        PatchRequirement.ADAPTER.encodeWithTag(writer, 2, value.patch)
        OsRequirement.ADAPTER.encodeWithTag(writer, 1, value.os)
      }

      override fun decode(reader: ProtoReader): TtpUpdateRequirement {
        var os: OsRequirement? = null
        var patch: PatchRequirement? = null
        var sdk: SdkRequirement? = null
        // Each tag only replaces its own variable, so a later branch tag does not clear an earlier
        // one. Bytes carrying tags 1 and 3 leave both os and sdk set, and the constructor below
        // throws IllegalArgumentException out of decode. A repeated tag 1 replaces the earlier
        // OsRequirement rather than merging its fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> os = OsRequirement.ADAPTER.decode(reader)
            2 -> patch = PatchRequirement.ADAPTER.decode(reader)
            3 -> sdk = SdkRequirement.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpUpdateRequirement(
            os = os,
            patch = patch,
            sdk = sdk,
            unknownFields = unknownFields
        )
      }

      // Redaction recurses into the set branch through its own adapter, so unknown bytes are
      // removed at both levels while the branch's known values stay.
      override fun redact(`value`: TtpUpdateRequirement): TtpUpdateRequirement = value.copy(
        os = value.os?.let(OsRequirement.ADAPTER::redact),
        patch = value.patch?.let(PatchRequirement.ADAPTER::redact),
        sdk = value.sdk?.let(SdkRequirement.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
