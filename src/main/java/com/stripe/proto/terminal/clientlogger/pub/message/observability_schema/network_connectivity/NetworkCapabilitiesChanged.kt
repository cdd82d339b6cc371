/*
 * Holds seven boolean flags describing one network's capabilities as an immutable proto3 message,
 * plus any unrecognised fields kept as raw bytes. Instances come from the constructor, from
 * Builder.build, from copy, or from ADAPTER.decode. ADAPTER.encode turns them back into bytes.
 * Every flag defaults to false and is written only when true, so an all-false message with no
 * unknown fields encodes to zero bytes. The unknown bytes are carried through decode, newBuilder,
 * copy and encode, so fields from a newer schema survive a round trip. hashCode is computed lazily
 * and stored in the inherited hashCode field.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A single network capabilities changed event.
 */
public class NetworkCapabilitiesChanged(
  /**
   * Indicates this Network has internet access.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hasInternet",
    schemaIndex = 0
  )
  @JvmField
  val has_internet: Boolean = false,
  /**
   * Indicates this Network has internet access that has been validated.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isValidated",
    schemaIndex = 1
  )
  @JvmField
  val is_validated: Boolean = false,
  /**
   * Indicates this Network is a captive portal.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isCaptivePortal",
    schemaIndex = 2
  )
  @JvmField
  val is_captive_portal: Boolean = false,
  /**
   * Indicates this Network's data transfer is not suspended.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isNotSuspended",
    schemaIndex = 3
  )
  @JvmField
  val is_not_suspended: Boolean = false,
  /**
   * Indicates this Network's data transfer is not congested.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isNotCongested",
    schemaIndex = 4
  )
  @JvmField
  val is_not_congested: Boolean = false,
  /**
   * Indicates this Network is not roaming.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isNotRoaming",
    schemaIndex = 5
  )
  @JvmField
  val is_not_roaming: Boolean = false,
  /**
   * Indicates this Network is not metered.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isNotMetered",
    schemaIndex = 6
  )
  @JvmField
  val is_not_metered: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkCapabilitiesChanged, NetworkCapabilitiesChanged.Builder>(ADAPTER, unknownFields)
    {
  // Copies all seven flags and the unknown bytes into a fresh Builder, so calling build() on it
  // without changes yields a message equal to this one.
  override fun newBuilder(): Builder = Builder().also {
    it.has_internet = has_internet
    it.is_validated = is_validated
    it.is_captive_portal = is_captive_portal
    it.is_not_suspended = is_not_suspended
    it.is_not_congested = is_not_congested
    it.is_not_roaming = is_not_roaming
    it.is_not_metered = is_not_metered
    it.addUnknownFields(unknownFields)
  }

  // Unknown bytes are compared before the flags, so two messages with identical flags but
  // different unrecognised fields are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkCapabilitiesChanged) return false
    if (unknownFields != other.unknownFields) return false
    if (has_internet != other.has_internet) return false
    if (is_validated != other.is_validated) return false
    if (is_captive_portal != other.is_captive_portal) return false
    if (is_not_suspended != other.is_not_suspended) return false
    if (is_not_congested != other.is_not_congested) return false
    if (is_not_roaming != other.is_not_roaming) return false
    if (is_not_metered != other.is_not_metered) return false
    return true
  }

  // A stored value of 0 means "not yet computed". If the folded result happens to be 0 it is
  // recomputed on every call, but it stays correct. Each step multiplies by 37 and adds the next
  // flag's Boolean hash, so the result depends on field order and on every flag.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + has_internet.hashCode()
      result = result * 37 + is_validated.hashCode()
      result = result * 37 + is_captive_portal.hashCode()
      result = result * 37 + is_not_suspended.hashCode()
      result = result * 37 + is_not_congested.hashCode()
      result = result * 37 + is_not_roaming.hashCode()
      result = result * 37 + is_not_metered.hashCode()
      hashCode = result
    }
    return result
  }

  // All seven flags are printed even when false, and the unknown bytes are left out. Equal-looking
  // strings can therefore come from unequal messages.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "has_internet=$has_internet"
    result += "is_validated=$is_validated"
    result += "is_captive_portal=$is_captive_portal"
    result += "is_not_suspended=$is_not_suspended"
    result += "is_not_congested=$is_not_congested"
    result += "is_not_roaming=$is_not_roaming"
    result += "is_not_metered=$is_not_metered"
    return result.joinToString(prefix = "NetworkCapabilitiesChanged{", separator = ", ", postfix =
        "}")
  }

  // Each parameter defaults to the current value, so only the named arguments change. For example,
  // copy(is_validated = true) keeps the other six flags and the unknown bytes as they are.
  public fun copy(
    has_internet: Boolean = this.has_internet,
    is_validated: Boolean = this.is_validated,
    is_captive_portal: Boolean = this.is_captive_portal,
    is_not_suspended: Boolean = this.is_not_suspended,
    is_not_congested: Boolean = this.is_not_congested,
    is_not_roaming: Boolean = this.is_not_roaming,
    is_not_metered: Boolean = this.is_not_metered,
    unknownFields: ByteString = this.unknownFields
  ): NetworkCapabilitiesChanged = NetworkCapabilitiesChanged(has_internet, is_validated,
      is_captive_portal, is_not_suspended, is_not_congested, is_not_roaming, is_not_metered,
      unknownFields)

  // Mutable counterpart of the message. Its fields start false, matching the proto3 defaults, so a
  // fresh Builder builds the same value as the no-argument constructor.
  public class Builder : Message.Builder<NetworkCapabilitiesChanged, Builder>() {
    @JvmField
    public var has_internet: Boolean = false

    @JvmField
    public var is_validated: Boolean = false

    @JvmField
    public var is_captive_portal: Boolean = false

    @JvmField
    public var is_not_suspended: Boolean = false

    @JvmField
    public var is_not_congested: Boolean = false

    @JvmField
    public var is_not_roaming: Boolean = false

    @JvmField
    public var is_not_metered: Boolean = false

    // Each call creates a new immutable message from the current field values and the unknown
    // fields collected so far. The builder can be changed afterwards without affecting messages
    // already built.
    public override fun build(): NetworkCapabilitiesChanged = NetworkCapabilitiesChanged(
      has_internet = has_internet,
      is_validated = is_validated,
      is_captive_portal = is_captive_portal,
      is_not_suspended = is_not_suspended,
      is_not_congested = is_not_congested,
      is_not_roaming = is_not_roaming,
      is_not_metered = is_not_metered,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED is used because a message is embedded as a length-prefixed blob. The type
     * URL and proto path identify the schema, and PROTO_3 selects the omit-default-values rules
     * that the methods below follow.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NetworkCapabilitiesChanged> = object :
        ProtoAdapter<NetworkCapabilitiesChanged>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetworkCapabilitiesChanged::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkCapabilitiesChanged",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      // This must agree byte for byte with both encode methods, because the size is used to frame
      // the message. Only true flags are counted. For example, with has_internet and is_validated
      // true and no unknown bytes, each flag costs one tag byte plus one value byte, giving 4.
      override fun encodedSize(value: NetworkCapabilitiesChanged): Int {
        var size = value.unknownFields.size
        if (value.has_internet != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.has_internet)
        if (value.is_validated != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.is_validated)
        if (value.is_captive_portal != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.is_captive_portal)
        if (value.is_not_suspended != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.is_not_suspended)
        if (value.is_not_congested != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
            value.is_not_congested)
        if (value.is_not_roaming != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
            value.is_not_roaming)
        if (value.is_not_metered != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7,
            value.is_not_metered)
        return size
      }

      // Writes the true flags in ascending tag order, then appends the unknown bytes unchanged.
      // Skipping false values relies on decode treating an absent tag as false.
      override fun encode(writer: ProtoWriter, value: NetworkCapabilitiesChanged) {
        if (value.has_internet != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.has_internet)
        if (value.is_validated != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_validated)
        if (value.is_captive_portal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_captive_portal)
        if (value.is_not_suspended != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.is_not_suspended)
        if (value.is_not_congested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.is_not_congested)
        if (value.is_not_roaming != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.is_not_roaming)
        if (value.is_not_metered != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_not_metered)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run in the opposite order:
      // unknown bytes first, then tags 7 down to 1. This produces the same byte layout as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: NetworkCapabilitiesChanged) {
        writer.writeBytes(value.unknownFields)
        if (value.is_not_metered != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_not_metered)
        if (value.is_not_roaming != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.is_not_roaming)
        if (value.is_not_congested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.is_not_congested)
        if (value.is_not_suspended != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.is_not_suspended)
        if (value.is_captive_portal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_captive_portal)
        if (value.is_validated != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_validated)
        if (value.has_internet != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.has_internet)
      }

      // Locals start false, so any flag missing from the input stays false. If a tag appears more
      // than once, the last value read wins. Tags other than 1 to 7 are read by readUnknownField,
      // and forEachTag returns them as the unknownFields bytes.
      override fun decode(reader: ProtoReader): NetworkCapabilitiesChanged {
        var has_internet: Boolean = false
        var is_validated: Boolean = false
        var is_captive_portal: Boolean = false
        var is_not_suspended: Boolean = false
        var is_not_congested: Boolean = false
        var is_not_roaming: Boolean = false
        var is_not_metered: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> has_internet = ProtoAdapter.BOOL.decode(reader)
            2 -> is_validated = ProtoAdapter.BOOL.decode(reader)
            3 -> is_captive_portal = ProtoAdapter.BOOL.decode(reader)
            4 -> is_not_suspended = ProtoAdapter.BOOL.decode(reader)
            5 -> is_not_congested = ProtoAdapter.BOOL.decode(reader)
            6 -> is_not_roaming = ProtoAdapter.BOOL.decode(reader)
            7 -> is_not_metered = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NetworkCapabilitiesChanged(
          has_internet = has_internet,
          is_validated = is_validated,
          is_captive_portal = is_captive_portal,
          is_not_suspended = is_not_suspended,
          is_not_congested = is_not_congested,
          is_not_roaming = is_not_roaming,
          is_not_metered = is_not_metered,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared. None of the seven flags is marked for redaction, so
      // they pass through unchanged.
      override fun redact(value: NetworkCapabilitiesChanged): NetworkCapabilitiesChanged = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
