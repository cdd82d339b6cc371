/*
 * Holds a choice between two animation settings as a Wire protobuf message: an empty SystemDefault
 * marker, or a Custom triple made of a package name and enter and exit animation resource names.
 * The outer type keeps the two as a proto3 oneof named animation, and the init check enforces it.
 * Each type pairs an immutable message with a mutable Builder and a companion ProtoAdapter.
 * Decoding walks tags through these adapters, with nested messages handed to their own ADAPTER.
 * Encoding writes known tags in ascending order, then any unrecognized fields kept as raw bytes.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable message whose system_default and custom fields form the oneof animation; both null
 * means no choice was set, and unknownFields carries tags this type does not recognize so they
 * survive a decode and re-encode.
 */
public class AppTransitionAnimation(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.AppTransitionAnimation\$SystemDefault#ADAPTER",
    jsonName = "systemDefault",
    oneofName = "animation",
    schemaIndex = 0,
  )
  @JvmField
  public val system_default: SystemDefault? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.api.sdk.AppTransitionAnimation\$Custom#ADAPTER",
    oneofName = "animation",
    schemaIndex = 1,
  )
  @JvmField
  public val custom: Custom? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppTransitionAnimation, AppTransitionAnimation.Builder>(ADAPTER, unknownFields) {

  init {
    // Enforces the oneof: constructing with both fields set throws IllegalArgumentException, and
    // since Builder.build and copy go through this constructor they fail the same way.
    require(countNonNull(system_default, custom) <= 1) {
      "At most one of system_default, custom may be non-null"
    }
  }

  /**
   * Copies both oneof fields and the unknown bytes into a fresh Builder, so build() on an
   * unchanged builder yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.system_default = system_default
    builder.custom = custom
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    system_default: SystemDefault? = this.system_default,
    custom: Custom? = this.custom,
    unknownFields: ByteString = this.unknownFields,
  ): AppTransitionAnimation = AppTransitionAnimation(system_default, custom, unknownFields)

  /**
   * Compares unknownFields too, so two messages with the same known fields but different
   * unrecognized tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppTransitionAnimation) return false
    if (unknownFields != other.unknownFields) return false
    if (system_default != other.system_default) return false
    if (custom != other.custom) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the hash in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really comes out as 0 is recomputed on every call, which still returns the same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in with the multiplier 37, and a null field counts as 0; with both fields
      // null the result is unknownFields.hashCode() * 1369.
      result = result * 37 + (system_default?.hashCode() ?: 0)
      result = result * 37 + (custom?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null oneof members are left out, so an unset message prints as AppTransitionAnimation{}, and
    // unknown fields are never printed.
    if (system_default != null) result += """system_default=$system_default"""
    if (custom != null) result += """custom=$custom"""
    return result.joinToString(prefix = "AppTransitionAnimation{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging area; setting both fields is allowed here but makes build() throw through the
   * init check.
   */
  public class Builder : Message.Builder<AppTransitionAnimation, Builder>() {
    @JvmField
    public var system_default: SystemDefault? = null

    @JvmField
    public var custom: Custom? = null

    override fun build(): AppTransitionAnimation = AppTransitionAnimation(
      system_default,
      custom,
      buildUnknownFields()
    )
  }

  /**
   * Marker message with no fields of its own, so its presence in the oneof is the whole
   * information; it carries only unknown bytes.
   */
  public class SystemDefault(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SystemDefault, SystemDefault.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(unknownFields: ByteString = this.unknownFields): SystemDefault =
        SystemDefault(unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SystemDefault) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Not cached, unlike the other hashCode methods, since it only forwards the hash of the
     * unknown bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "SystemDefault{}"

    public class Builder : Message.Builder<SystemDefault, Builder>() {
      override fun build(): SystemDefault = SystemDefault(buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SystemDefault> = object : ProtoAdapter<SystemDefault>(
        FieldEncoding.LENGTH_DELIMITED, 
        SystemDefault::class, 
        "type.googleapis.com/com.stripe.proto.api.sdk.AppTransitionAnimation.SystemDefault", 
        PROTO_3, 
        null, 
        "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
        override fun encodedSize(value: SystemDefault): Int {
          // Size is just the raw unknown bytes because there are no known fields, so a default
          // SystemDefault encodes to zero bytes and the parent's tag 1 entry is what marks it as
          // chosen.
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: SystemDefault) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: SystemDefault) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): SystemDefault {
          // Every tag is unknown to this type, so each one is kept as raw bytes that forEachTag
          // gathers and returns.
          val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
          return SystemDefault(
            unknownFields = unknownFields
          )
        }

        // Dropping the unknown bytes leaves an empty SystemDefault.
        override fun redact(`value`: SystemDefault): SystemDefault = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Three proto3 strings where an empty string and an absent field are the same thing: encode
   * skips "" and decode starts from "".
   */
  public class Custom(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "packageName",
      schemaIndex = 0,
    )
    @JvmField
    public val package_name: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "enterAnimResName",
      schemaIndex = 1,
    )
    @JvmField
    public val enter_anim_res_name: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "exitAnimResName",
      schemaIndex = 2,
    )
    @JvmField
    public val exit_anim_res_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Custom, Custom.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.package_name = package_name
      builder.enter_anim_res_name = enter_anim_res_name
      builder.exit_anim_res_name = exit_anim_res_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      package_name: String = this.package_name,
      enter_anim_res_name: String = this.enter_anim_res_name,
      exit_anim_res_name: String = this.exit_anim_res_name,
      unknownFields: ByteString = this.unknownFields,
    ): Custom = Custom(package_name, enter_anim_res_name, exit_anim_res_name, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Custom) return false
      if (unknownFields != other.unknownFields) return false
      if (package_name != other.package_name) return false
      if (enter_anim_res_name != other.enter_anim_res_name) return false
      if (exit_anim_res_name != other.exit_anim_res_name) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + package_name.hashCode()
        result = result * 37 + enter_anim_res_name.hashCode()
        result = result * 37 + exit_anim_res_name.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Each string passes through sanitize, and all three are printed even when empty, unlike the
      // outer toString, which skips null members.
      result += """package_name=${sanitize(package_name)}"""
      result += """enter_anim_res_name=${sanitize(enter_anim_res_name)}"""
      result += """exit_anim_res_name=${sanitize(exit_anim_res_name)}"""
      return result.joinToString(prefix = "Custom{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<Custom, Builder>() {
      @JvmField
      public var package_name: String = ""

      @JvmField
      public var enter_anim_res_name: String = ""

      @JvmField
      public var exit_anim_res_name: String = ""

      override fun build(): Custom = Custom(
        package_name,
        enter_anim_res_name,
        exit_anim_res_name,
        buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Custom> = object : ProtoAdapter<Custom>(
        FieldEncoding.LENGTH_DELIMITED, 
        Custom::class, 
        "type.googleapis.com/com.stripe.proto.api.sdk.AppTransitionAnimation.Custom", 
        PROTO_3, 
        null, 
        "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
        // Must count exactly what encode writes, using the same empty-string checks; for example,
        // package_name "ab" alone costs one key byte, one length byte and two data bytes, 4 in
        // total, plus the unknown bytes.
        override fun encodedSize(value: Custom): Int {
          var size = value.unknownFields.size
          if (value.package_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_name)
          if (value.enter_anim_res_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.enter_anim_res_name)
          if (value.exit_anim_res_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.exit_anim_res_name)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Custom) {
          if (value.package_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_name)
          if (value.enter_anim_res_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.enter_anim_res_name)
          if (value.exit_anim_res_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.exit_anim_res_name)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the fields go in reverse: unknown
        // bytes first, then tags 3, 2 and 1. This leaves the output in the same tag 1, 2, 3,
        // unknown order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: Custom) {
          writer.writeBytes(value.unknownFields)
          if (value.exit_anim_res_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.exit_anim_res_name)
          if (value.enter_anim_res_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.enter_anim_res_name)
          if (value.package_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_name)
        }

        override fun decode(reader: ProtoReader): Custom {
          // Locals start at the proto3 default so missing tags decode as ""; a repeated tag
          // overwrites the earlier value, so the last one wins.
          var package_name: String = ""
          var enter_anim_res_name: String = ""
          var exit_anim_res_name: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> package_name = ProtoAdapter.STRING.decode(reader)
              2 -> enter_anim_res_name = ProtoAdapter.STRING.decode(reader)
              3 -> exit_anim_res_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Custom(
            package_name = package_name,
            enter_anim_res_name = enter_anim_res_name,
            exit_anim_res_name = exit_anim_res_name,
            unknownFields = unknownFields
          )
        }

        // Keeps all three strings and drops only the unknown bytes, since none of the field
        // annotations sets redacted.
        override fun redact(`value`: Custom): Custom = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Adapter for the outer message; nested values are sized, written and read by
     * SystemDefault.ADAPTER and Custom.ADAPTER under tags 1 and 2, each as a length-delimited
     * entry.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AppTransitionAnimation> = object : ProtoAdapter<AppTransitionAnimation>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppTransitionAnimation::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.AppTransitionAnimation", 
      PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      override fun encodedSize(value: AppTransitionAnimation): Int {
        var size = value.unknownFields.size
        // The nullable fields go straight to the nested adapters' WithTag methods, the same values
        // encode passes, so the computed size and the written bytes stay in step.
        size += SystemDefault.ADAPTER.encodedSizeWithTag(1, value.system_default)
        size += Custom.ADAPTER.encodedSizeWithTag(2, value.custom)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AppTransitionAnimation) {
        SystemDefault.ADAPTER.encodeWithTag(writer, 1, value.system_default)
        Custom.ADAPTER.encodeWithTag(writer, 2, value.custom)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: AppTransitionAnimation) {
        // Reverse order again: unknown bytes, then custom, then system_default, so the final bytes
        // read tag 1, tag 2, then unknown.
        writer.writeBytes(value.unknownFields)
        Custom.ADAPTER.encodeWithTag(writer, 2, value.custom)
        SystemDefault.ADAPTER.encodeWithTag(writer, 1, value.system_default)
      }

      override fun decode(reader: ProtoReader): AppTransitionAnimation {
        var system_default: SystemDefault? = null
        var custom: Custom? = null
        // Tags other than 1 and 2 are read as raw fields and kept in unknownFields rather than
        // dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> system_default = SystemDefault.ADAPTER.decode(reader)
            2 -> custom = Custom.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor re-runs the oneof check on whatever was decoded.
        return AppTransitionAnimation(
          system_default = system_default,
          custom = custom,
          unknownFields = unknownFields
        )
      }

      // Redacts recursively: each present nested message goes through its own adapter's redact,
      // null fields stay null, and this level's unknown bytes are cleared.
      override fun redact(`value`: AppTransitionAnimation): AppTransitionAnimation = value.copy(
        system_default = value.system_default?.let(SystemDefault.ADAPTER::redact),
        custom = value.custom?.let(Custom.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
