/*
 * Holds four proto3 string settings and any unknown fields as an immutable Wire message, where
 * every string defaults to "". Changes go through Builder, newBuilder, copy or the companion build
 * DSL, and each of these produces a new instance. ADAPTER turns instances into protobuf bytes and
 * back. Empty strings are left off the wire, so an empty value and an absent tag decode to the
 * same message. Unknown tags read during decode are kept as raw bytes and written out again on
 * encode, which lets a round trip keep fields this class does not declare.
 */
package com.stripe.proto.model.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import com.squareup.wire.unknownFields
import okio.ByteString

/**
 * The constructor takes all four strings plus unknownFields, and each one has a default. The
 * unknownFields bytes are handed to the Message superclass together with ADAPTER, so every
 * instance carries the adapter it encodes with.
 */
public class UnionPayParameters(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "terminalCapabilities",
  )
  @JvmField
  val terminal_capabilities: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "terminalTransactionQualifiers",
  )
  @JvmField
  val terminal_transaction_qualifiers: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "terminalCvmRequiredLimit",
  )
  @JvmField
  val terminal_cvm_required_limit: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "terminalContactlessTransactionLimit",
  )
  @JvmField
  val terminal_contactless_transaction_limit: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnionPayParameters, UnionPayParameters.Builder>(ADAPTER, unknownFields) {
  /**
   * All four fields and the unknown-field bytes are copied into the builder. Because of this,
   * building from an untouched builder gives back a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.terminal_capabilities = terminal_capabilities
    builder.terminal_transaction_qualifiers = terminal_transaction_qualifiers
    builder.terminal_cvm_required_limit = terminal_cvm_required_limit
    builder.terminal_contactless_transaction_limit = terminal_contactless_transaction_limit
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Each parameter defaults to the current value, so only the fields that are named change. For
   * example, copy(terminal_cvm_required_limit = "a") keeps the other three strings and the unknown
   * fields as they are.
   */
  public fun copy(
    terminal_capabilities: String = this.terminal_capabilities,
    terminal_transaction_qualifiers: String = this.terminal_transaction_qualifiers,
    terminal_cvm_required_limit: String = this.terminal_cvm_required_limit,
    terminal_contactless_transaction_limit: String =
        this.terminal_contactless_transaction_limit,
    unknownFields: ByteString = this.unknownFields(),
  ): UnionPayParameters = UnionPayParameters(terminal_capabilities,
      terminal_transaction_qualifiers, terminal_cvm_required_limit,
      terminal_contactless_transaction_limit, unknownFields)

  /**
   * The unknown fields take part in equality. Two messages with the same four strings but
   * different unknown bytes are unequal, which matches hashCode below.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnionPayParameters) return false
    if (unknownFields() != other.unknownFields()) return false
    if (terminal_capabilities != other.terminal_capabilities) return false
    if (terminal_transaction_qualifiers != other.terminal_transaction_qualifiers) return false
    if (terminal_cvm_required_limit != other.terminal_cvm_required_limit) return false
    if (terminal_contactless_transaction_limit !=
        other.terminal_contactless_transaction_limit) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet. If the mixed result really is 0, it is recomputed on every call, which costs time but
    // stays correct.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // Each step multiplies by 37 and adds the next field's hash, so the same strings in
      // different fields give different results.
      result = result * 37 + terminal_capabilities.hashCode()
      result = result * 37 + terminal_transaction_qualifiers.hashCode()
      result = result * 37 + terminal_cvm_required_limit.hashCode()
      result = result * 37 + terminal_contactless_transaction_limit.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * All four fields are listed even when they are empty, and each is passed through sanitize. The
   * unknown fields are not included in the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """terminal_capabilities=${sanitize(terminal_capabilities)}"""
    result += """terminal_transaction_qualifiers=${sanitize(terminal_transaction_qualifiers)}"""
    result += """terminal_cvm_required_limit=${sanitize(terminal_cvm_required_limit)}"""
    result +=
        """terminal_contactless_transaction_limit=${sanitize(terminal_contactless_transaction_limit)}"""
    // For example, this gives "UnionPayParameters{terminal_capabilities=...,
    // terminal_transaction_qualifiers=..., ...}", with fields joined by ", ".
    return result.joinToString(prefix = "UnionPayParameters{", separator = ", ", postfix = "}")
  }

  /**
   * The builder's fields are public and mutable and start at "". Each setter returns the same
   * builder so that calls can be chained.
   */
  public class Builder : Message.Builder<UnionPayParameters, Builder>() {
    @JvmField
    public var terminal_capabilities: String = ""

    @JvmField
    public var terminal_transaction_qualifiers: String = ""

    @JvmField
    public var terminal_cvm_required_limit: String = ""

    @JvmField
    public var terminal_contactless_transaction_limit: String = ""


    public fun terminal_capabilities(terminal_capabilities: String): Builder {
      this.terminal_capabilities = terminal_capabilities
      return this
    }

    public fun terminal_transaction_qualifiers(terminal_transaction_qualifiers: String): Builder {
      this.terminal_transaction_qualifiers = terminal_transaction_qualifiers
      return this
    }

    public fun terminal_cvm_required_limit(terminal_cvm_required_limit: String): Builder {
      this.terminal_cvm_required_limit = terminal_cvm_required_limit
      return this
    }

    public fun terminal_contactless_transaction_limit(terminal_contactless_transaction_limit:
        String): Builder {
      this.terminal_contactless_transaction_limit = terminal_contactless_transaction_limit
      return this
    }

    /**
     * The current field values are copied into a new immutable message, so later changes to the
     * builder do not affect it.
     */
    public override fun build(): UnionPayParameters = UnionPayParameters(terminal_capabilities,
        terminal_transaction_qualifiers, terminal_cvm_required_limit,
        terminal_contactless_transaction_limit, buildUnknownFields())
  }

  public companion object {
    /**
     * The adapter encodes the message as a length-delimited proto3 type under the type URL given
     * here. It is the single path for size, encode, decode and redact.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<UnionPayParameters> = object : ProtoAdapter<UnionPayParameters>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnionPayParameters::class, 
      "type.googleapis.com/com.stripe.proto.model.config.UnionPayParameters", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/config/vector_config.proto"
    ) {
      // This must count exactly the bytes that encode writes. Each size check skips the same empty
      // strings that encode skips, and the unknown bytes are counted at their raw length. A
      // message with all fields empty and no unknown fields gives 0.
      public override fun encodedSize(`value`: UnionPayParameters): Int {
        var size = value.unknownFields().size
        if (value.terminal_capabilities != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.terminal_capabilities)
        if (value.terminal_transaction_qualifiers != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.terminal_transaction_qualifiers)
        if (value.terminal_cvm_required_limit != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.terminal_cvm_required_limit)
        if (value.terminal_contactless_transaction_limit != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.terminal_contactless_transaction_limit)
        return size
      }

      // The forward writer emits tags 1 to 4 in ascending order and then appends the unknown-field
      // bytes unchanged.
      public override fun encode(writer: ProtoWriter, `value`: UnionPayParameters): Unit {
        if (value.terminal_capabilities != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.terminal_capabilities)
        if (value.terminal_transaction_qualifiers != "") ProtoAdapter.STRING.encodeWithTag(writer,
            2, value.terminal_transaction_qualifiers)
        if (value.terminal_cvm_required_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.terminal_cvm_required_limit)
        if (value.terminal_contactless_transaction_limit != "") ProtoAdapter.STRING.encodeWithTag(writer,
            4, value.terminal_contactless_transaction_limit)
        writer.writeBytes(value.unknownFields())
      }

      // The reverse writer builds its output from the end backwards. So it writes the unknown
      // fields first and the tags from 4 down to 1, which yields the same byte order as the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: UnionPayParameters): Unit {
        writer.writeBytes(value.unknownFields())
        if (value.terminal_contactless_transaction_limit != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.terminal_contactless_transaction_limit)
        if (value.terminal_cvm_required_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.terminal_cvm_required_limit)
        if (value.terminal_transaction_qualifiers != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.terminal_transaction_qualifiers)
        if (value.terminal_capabilities != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.terminal_capabilities)
      }

      // The locals start at "" so that any tag missing from the input keeps the proto3 default.
      public override fun decode(reader: ProtoReader): UnionPayParameters {
        var terminal_capabilities: String = ""
        var terminal_transaction_qualifiers: String = ""
        var terminal_cvm_required_limit: String = ""
        var terminal_contactless_transaction_limit: String = ""
        // When a tag appears more than once, each assignment overwrites the last, so the last
        // value wins. Any tag other than 1 to 4 goes to readUnknownField, and forEachTag returns
        // the collected bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> terminal_capabilities = ProtoAdapter.STRING.decode(reader)
            2 -> terminal_transaction_qualifiers = ProtoAdapter.STRING.decode(reader)
            3 -> terminal_cvm_required_limit = ProtoAdapter.STRING.decode(reader)
            4 -> terminal_contactless_transaction_limit = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnionPayParameters(
          terminal_capabilities = terminal_capabilities,
          terminal_transaction_qualifiers = terminal_transaction_qualifiers,
          terminal_cvm_required_limit = terminal_cvm_required_limit,
          terminal_contactless_transaction_limit = terminal_contactless_transaction_limit,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only the unknown fields. All four strings are kept exactly as they are.
      public override fun redact(`value`: UnionPayParameters): UnionPayParameters = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body on a fresh Builder and then builds it. For example, build { terminal_capabilities
     * = "a" } leaves the other three fields at "".
     */
    public fun build(body: Builder.() -> Unit): UnionPayParameters {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
