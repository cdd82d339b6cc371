/*
 * Defines a proto3 message that holds an optional nested Donations message, and the Wire adapters
 * that read and write both. Donations carries an enabled flag and a redacted string payload. Each
 * message is immutable, so changes go through newBuilder or copy, and Builder.build creates a
 * fresh instance. The outer ADAPTER delegates field 1 to Donations.ADAPTER. Both adapters keep
 * unrecognized tags as unknownFields bytes, so those bytes survive a decode and encode round trip.
 * redact and toString keep the payload out of logged output.
 */
package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField

import okio.ByteString

/**
 * Field 1 is optional: a null donations is left out of the encoding and out of toString, and
 * decode yields null when tag 1 never appears.
 */
class ApiCheckoutAppsConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiCheckoutAppsConfig${'$'}Donations#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val donations: Donations? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApiCheckoutAppsConfig, ApiCheckoutAppsConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder gets the same Donations reference and the same unknown bytes, so calling build on
   * an unchanged builder gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.donations = donations
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiCheckoutAppsConfig) return false
    // Unknown bytes take part in equality, so two messages with the same donations but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (donations != other.donations) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode is a cache kept in Message, where 0 means not yet computed; a result that is
    // itself 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (donations?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (donations != null) result += """donations=$donations"""
    return result.joinToString(prefix = "ApiCheckoutAppsConfig{", separator = ", ", postfix = "}")
  }

  public fun copy(donations: Donations? = this.donations, unknownFields: ByteString =
      this.unknownFields): ApiCheckoutAppsConfig = ApiCheckoutAppsConfig(donations, unknownFields)

  public class Builder : Message.Builder<ApiCheckoutAppsConfig, Builder>() {
    @JvmField
    public var donations: Donations? = null

    public override fun build(): ApiCheckoutAppsConfig = ApiCheckoutAppsConfig(
        donations = donations,
        unknownFields = buildUnknownFields()
    )
  }

  /**
   * Both fields follow proto3 defaults: false and the empty string are never written, so a decoded
   * Donations cannot tell a default value from an absent field.
   */
  public class Donations(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val enabled: Boolean = false,
    configuration_payload: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Donations, Donations.Builder>(ADAPTER, unknownFields) {
    /**
     * Because redacted = true, redact clears this value and toString masks it.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "configurationPayload",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
      redacted = true
    )
    @JvmField
    public val configuration_payload: String = configuration_payload

    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.enabled = enabled
      builder.configuration_payload = configuration_payload
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Donations) return false
      if (unknownFields != other.unknownFields) return false
      if (enabled != other.enabled) return false
      if (configuration_payload != other.configuration_payload) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + enabled.hashCode()
        result = result * 37 + configuration_payload.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // enabled is printed even when false, unlike the outer toString, which leaves out a null
      // donations.
      result += """enabled=$enabled"""
      // Redacted field: the value is masked.
      result += "configuration_payload=\u2588\u2588"
      return result.joinToString(prefix = "Donations{", separator = ", ", postfix = "}")
    }

    public fun copy(
      enabled: Boolean = this.enabled,
      configuration_payload: String = this.configuration_payload,
      unknownFields: ByteString = this.unknownFields
    ): Donations = Donations(enabled, configuration_payload, unknownFields)

    public class Builder : Message.Builder<Donations, Builder>() {
      @JvmField
      public var enabled: Boolean = false

      @JvmField
      public var configuration_payload: String = ""

      public override fun build(): Donations = Donations(
          enabled = enabled,
          configuration_payload = configuration_payload,
          unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Donations> = object : ProtoAdapter<Donations>(
        FieldEncoding.LENGTH_DELIMITED, 
        Donations::class, 
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiCheckoutAppsConfig.Donations", 
        PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/terminal/pub/message/config/checkout_apps_config.proto"
      ) {
        // This must match what encode writes: the unknown bytes plus each non-default field with
        // its tag. With enabled true and an empty payload, only field 1 is counted.
        public override fun encodedSize(value: Donations): Int {
          var size = value.unknownFields.size
          if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
          if (value.configuration_payload != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.configuration_payload)
          return size
        }

        public override fun encode(writer: ProtoWriter, value: Donations) {
          if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
          if (value.configuration_payload != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.configuration_payload)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the fields go in reverse order
        // (unknown bytes, then 2, then 1) to produce the same byte order as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, value: Donations) {
          writer.writeBytes(value.unknownFields)
          if (value.configuration_payload != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.configuration_payload)
          if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
        }

        public override fun decode(reader: ProtoReader): Donations {
          var enabled: Boolean = false
          var configuration_payload: String = ""
          // forEachTag reads until the message ends and returns the bytes gathered by
          // readUnknownField; a repeated tag 1 or 2 overwrites the earlier value.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> enabled = ProtoAdapter.BOOL.decode(reader)
              2 -> configuration_payload = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Donations(
            enabled = enabled,
            configuration_payload = configuration_payload,
            unknownFields = unknownFields
          )
        }

        // Sets the payload back to its default and drops the unknown bytes, which could hold
        // fields this schema does not label; enabled is kept as it is.
        public override fun redact(value: Donations): Donations = value.copy(
          configuration_payload = "",
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApiCheckoutAppsConfig> = object :
        ProtoAdapter<ApiCheckoutAppsConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiCheckoutAppsConfig::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiCheckoutAppsConfig", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/config/checkout_apps_config.proto"
    ) {
      public override fun encodedSize(value: ApiCheckoutAppsConfig): Int {
        var size = value.unknownFields.size
        // A null donations adds no bytes here, and encodeWithTag writes nothing for it, which
        // keeps the size and encode consistent.
        size += Donations.ADAPTER.encodedSizeWithTag(1, value.donations)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ApiCheckoutAppsConfig) {
        Donations.ADAPTER.encodeWithTag(writer, 1, value.donations)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: ApiCheckoutAppsConfig) {
        writer.writeBytes(value.unknownFields)
        Donations.ADAPTER.encodeWithTag(writer, 1, value.donations)
      }

      public override fun decode(reader: ProtoReader): ApiCheckoutAppsConfig {
        var donations: Donations? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Donations.ADAPTER.decode reads the length-prefixed nested message from the same
            // reader.
            1 -> donations = Donations.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiCheckoutAppsConfig(
          donations = donations,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested message so its payload is cleared, while a null
      // donations stays null through let.
      public override fun redact(value: ApiCheckoutAppsConfig): ApiCheckoutAppsConfig =
          value.copy(
        donations = value.donations?.let(Donations.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
