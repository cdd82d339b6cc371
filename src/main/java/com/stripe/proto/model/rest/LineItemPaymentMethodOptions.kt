/*
 * Defines proto3 message types on the Wire runtime. They carry per-line-item card options: an
 * outer message with two Card slots, and a Card that can hold a commodity code, fleet data and EV
 * charging data. Each type pairs an immutable value class with a mutable Builder and a companion
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Work flows down the nesting: the outer
 * adapter delegates to Card.ADAPTER, which delegates to FleetData.ADAPTER and EvCharging.ADAPTER.
 * Scalar fields use Wire's StringValue and Int64Value wrapper adapters, so null marks an absent
 * value. Tags that are not recognized are kept as unknownFields when decoding and written back
 * when encoding, so a decode-then-encode round trip preserves them.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Outer message with two optional Card fields, at tag 1 and tag 2, that share one nested schema
 * and one adapter. A null field contributes no bytes and is treated as absent under OMIT_IDENTITY.
 * The unknownFields passed in are handed to the Message base class together with ADAPTER.
 */
public class LineItemPaymentMethodOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.rest.LineItemPaymentMethodOptions${'$'}Card#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val card: Card? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.model.rest.LineItemPaymentMethodOptions${'$'}Card#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    jsonName = "cardPresent",
  )
  @JvmField
  public val card_present: Card? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LineItemPaymentMethodOptions, LineItemPaymentMethodOptions.Builder>(ADAPTER,
      unknownFields) {
  /**
   * Copies both fields and the retained unknown bytes into a fresh builder, so calling build() on
   * it without edits yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.card = card
    builder.card_present = card_present
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this message's current value. Passing ByteString.EMPTY for
   * unknownFields discards the retained unknown data, which is how redact clears it.
   */
  public fun copy(
    card: Card? = this.card,
    card_present: Card? = this.card_present,
    unknownFields: ByteString = this.unknownFields,
  ): LineItemPaymentMethodOptions = LineItemPaymentMethodOptions(card, card_present, unknownFields)

  /**
   * Two messages are equal only when their unknown bytes and both Card fields match. The nested
   * Cards are compared through Card.equals, so equality covers the whole tree, unknown bytes
   * included at every level.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LineItemPaymentMethodOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (card != other.card) return false
    if (card_present != other.card_present) return false
    return true
  }

  /**
   * The inherited hashCode field holds 0 until the first call computes and stores the hash; the
   * message is immutable, so the stored value stays valid. Each step multiplies by 37 and adds the
   * next field's hash, with 0 for null and Int overflow wrapping. Example: with unknown-bytes hash
   * u, card hash c and card_present null, the result is (u*37 + c)*37. A hash that computes to
   * exactly 0 is recomputed on each call, with the same result.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (card?.hashCode() ?: 0)
      result = result * 37 + (card_present?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and unknown bytes never appear. For example, with just
   * card_present set the output is "LineItemPaymentMethodOptions{card_present=Card{...}}", where
   * the inner part comes from Card.toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (card != null) result += """card=$card"""
    if (card_present != null) result += """card_present=$card_present"""
    return result.joinToString(prefix = "LineItemPaymentMethodOptions{", separator = ", ",
        postfix = "}")
  }

  /**
   * Mutable counterpart of the outer message. Both fields start null. build() snapshots the
   * current fields together with any unknown bytes gathered by addUnknownFields.
   */
  public class Builder : Message.Builder<LineItemPaymentMethodOptions, Builder>() {
    @JvmField
    public var card: Card? = null

    @JvmField
    public var card_present: Card? = null

    public override fun build(): LineItemPaymentMethodOptions =
        LineItemPaymentMethodOptions(card, card_present, buildUnknownFields())
  }

  /**
   * Nested message used for both card slots. commodity_code travels as a StringValue wrapper, so
   * null (absent) stays distinct from a present value. fleet_data and ev_charging are embedded
   * messages that are left out of the encoding when null.
   */
  public class Card(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 0,
      jsonName = "commodityCode",
    )
    @JvmField
    public val commodity_code: String? = null,
    @field:WireField(
      tag = 2,
      adapter =
          "com.stripe.proto.model.rest.LineItemPaymentMethodOptions${'$'}FleetData#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      jsonName = "fleetData",
    )
    @JvmField
    public val fleet_data: FleetData? = null,
    @field:WireField(
      tag = 3,
      adapter =
          "com.stripe.proto.model.rest.LineItemPaymentMethodOptions${'$'}EvCharging#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
      jsonName = "evCharging",
    )
    @JvmField
    public val ev_charging: EvCharging? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Card, Card.Builder>(ADAPTER, unknownFields) {
    /**
     * Hands every field and the unknown bytes to a new builder, so edits on the builder never
     * touch this immutable instance.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.commodity_code = commodity_code
      builder.fleet_data = fleet_data
      builder.ev_charging = ev_charging
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Returns a new Card; each omitted argument falls back to this instance's value, including its
     * unknown bytes.
     */
    public fun copy(
      commodity_code: String? = this.commodity_code,
      fleet_data: FleetData? = this.fleet_data,
      ev_charging: EvCharging? = this.ev_charging,
      unknownFields: ByteString = this.unknownFields,
    ): Card = Card(commodity_code, fleet_data, ev_charging, unknownFields)

    /**
     * Compares unknown bytes first, then the string and the two nested messages by value; any
     * difference returns false at once.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Card) return false
      if (unknownFields != other.unknownFields) return false
      if (commodity_code != other.commodity_code) return false
      if (fleet_data != other.fleet_data) return false
      if (ev_charging != other.ev_charging) return false
      return true
    }

    /**
     * Cached like the outer hash: a cached 0 triggers computation. Example: with unknown-bytes
     * hash u, commodity_code hash s and both nested fields null, the result is ((u*37 + s)*37 +
     * 0)*37 + 0 = (u*37 + s)*1369.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (commodity_code?.hashCode() ?: 0)
        result = result * 37 + (fleet_data?.hashCode() ?: 0)
        result = result * 37 + (ev_charging?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * The string field goes through sanitize before printing; nested messages print through their
     * own toString. Null fields are skipped, so a Card with nothing set prints "Card{}".
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (commodity_code != null) result += """commodity_code=${sanitize(commodity_code)}"""
      if (fleet_data != null) result += """fleet_data=$fleet_data"""
      if (ev_charging != null) result += """ev_charging=$ev_charging"""
      return result.joinToString(prefix = "Card{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable builder for Card; every field starts null and stays null unless set.
     */
    public class Builder : Message.Builder<Card, Builder>() {
      @JvmField
      public var commodity_code: String? = null

      @JvmField
      public var fleet_data: FleetData? = null

      @JvmField
      public var ev_charging: EvCharging? = null

      /**
       * Builds an immutable Card from the current builder state plus the accumulated unknown
       * bytes.
       */
      public override fun build(): Card = Card(commodity_code, fleet_data, ev_charging,
          buildUnknownFields())
    }

    public companion object {
      /**
       * Adapter arguments: LENGTH_DELIMITED because a Card is always embedded as a sized byte
       * block; the type URL and the PROTO_3 syntax identify the schema; null is the identity
       * value, so an absent Card is written as nothing; the last argument names the source schema
       * file.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Card> = object : ProtoAdapter<Card>(
          FieldEncoding.LENGTH_DELIMITED, 
          Card::class, 
          "type.googleapis.com/com.stripe.proto.model.rest.LineItemPaymentMethodOptions.Card", 
          Syntax.PROTO_3, 
          null, 
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
        // Must return exactly the byte count that encode writes, because an enclosing message
        // writes this number as the length prefix before the Card body. Each field adds its tag
        // and payload size, a null field adds 0, and the retained unknown bytes are counted as-is.
        public override fun encodedSize(`value`: Card): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.commodity_code)
          size += FleetData.ADAPTER.encodedSizeWithTag(2, value.fleet_data)
          size += EvCharging.ADAPTER.encodedSizeWithTag(3, value.ev_charging)
          return size
        }

        // Writes the known fields in ascending tag order and appends the unknown bytes last. This
        // order must stay aligned with encodedSize and with the reverse encoder.
        public override fun encode(writer: ProtoWriter, `value`: Card): Unit {
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.commodity_code)
          FleetData.ADAPTER.encodeWithTag(writer, 2, value.fleet_data)
          EvCharging.ADAPTER.encodeWithTag(writer, 3, value.ev_charging)
          writer.writeBytes(value.unknownFields)
        }

        // A ReverseProtoWriter fills its output from the end backwards, so the steps run in the
        // opposite order to the forward encode. Unknown bytes go first, then tags 3, 2 and 1, so
        // the finished bytes match the forward encoding exactly.
        public override fun encode(writer: ReverseProtoWriter, `value`: Card): Unit {
          writer.writeBytes(value.unknownFields)
          EvCharging.ADAPTER.encodeWithTag(writer, 3, value.ev_charging)
          FleetData.ADAPTER.encodeWithTag(writer, 2, value.fleet_data)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.commodity_code)
        }

        // forEachTag reads each tagged field until the Card's bytes end, and returns the bytes of
        // every unhandled tag as unknownFields. If a tag repeats, the later value replaces the
        // earlier one in the local variable. Fields that never appear stay null.
        public override fun decode(reader: ProtoReader): Card {
          var commodity_code: String? = null
          var fleet_data: FleetData? = null
          var ev_charging: EvCharging? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> commodity_code = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> fleet_data = FleetData.ADAPTER.decode(reader)
              3 -> ev_charging = EvCharging.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Card(
            commodity_code = commodity_code,
            fleet_data = fleet_data,
            ev_charging = ev_charging,
            unknownFields = unknownFields
          )
        }

        // Builds a copy in which each present field is passed through its adapter's redact, with
        // nested messages redacted recursively, and the unknown bytes are dropped. Null fields
        // stay null.
        public override fun redact(`value`: Card): Card = value.copy(
          commodity_code = value.commodity_code?.let(ProtoAdapter.STRING_VALUE::redact),
          fleet_data = value.fleet_data?.let(FleetData.ADAPTER::redact),
          ev_charging = value.ev_charging?.let(EvCharging.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixes the Java serialization version for this Serializable message class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Nested message with two optional StringValue fields at tags 1 and 2; a null value means the
   * field is absent on the wire.
   */
  public class FleetData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 0,
      jsonName = "productType",
    )
    @JvmField
    public val product_type: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 1,
      jsonName = "serviceType",
    )
    @JvmField
    public val service_type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FleetData, FleetData.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both strings and the unknown bytes into a new builder, so build() without changes
     * gives an equal FleetData.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.product_type = product_type
      builder.service_type = service_type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Returns a new FleetData; omitted arguments keep the current values, including unknown bytes.
     */
    public fun copy(
      product_type: String? = this.product_type,
      service_type: String? = this.service_type,
      unknownFields: ByteString = this.unknownFields,
    ): FleetData = FleetData(product_type, service_type, unknownFields)

    /**
     * Equal only when the unknown bytes and both strings match; null equals only null.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FleetData) return false
      if (unknownFields != other.unknownFields) return false
      if (product_type != other.product_type) return false
      if (service_type != other.service_type) return false
      return true
    }

    /**
     * Cached hash combining the unknown-bytes hash with both strings. Example: with unknown-bytes
     * hash u, product_type null and service_type hash t, the result is (u*37 + 0)*37 + t = u*1369
     * + t.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (product_type?.hashCode() ?: 0)
        result = result * 37 + (service_type?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Both strings pass through sanitize; null fields are omitted, so setting only service_type
     * prints "FleetData{service_type=...}".
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (product_type != null) result += """product_type=${sanitize(product_type)}"""
      if (service_type != null) result += """service_type=${sanitize(service_type)}"""
      return result.joinToString(prefix = "FleetData{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable builder; fields start null and build() keeps any unknown bytes that were added.
     */
    public class Builder : Message.Builder<FleetData, Builder>() {
      @JvmField
      public var product_type: String? = null

      @JvmField
      public var service_type: String? = null

      public override fun build(): FleetData = FleetData(product_type, service_type,
          buildUnknownFields())
    }

    public companion object {
      /**
       * Same adapter arguments as Card's: length-delimited, proto3, null identity, with
       * FleetData's own type URL.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<FleetData> = object : ProtoAdapter<FleetData>(
          FieldEncoding.LENGTH_DELIMITED, 
          FleetData::class, 
          "type.googleapis.com/com.stripe.proto.model.rest.LineItemPaymentMethodOptions.FleetData", 
          Syntax.PROTO_3, 
          null, 
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
        // Counts the unknown bytes plus the tagged wrapper sizes of both strings; a null string
        // adds nothing. The total must equal what encode writes.
        public override fun encodedSize(`value`: FleetData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.product_type)
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.service_type)
          return size
        }

        // Forward order: tag 1, then tag 2, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: FleetData): Unit {
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.product_type)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.service_type)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse writer, so the order is mirrored: unknown bytes, tag 2, tag 1. The resulting
        // bytes equal the forward encoding.
        public override fun encode(writer: ReverseProtoWriter, `value`: FleetData): Unit {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.service_type)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.product_type)
        }

        // Assigns tags 1 and 2 to the two strings and keeps every other tag as unknown bytes; a
        // repeated tag ends with its last value.
        public override fun decode(reader: ProtoReader): FleetData {
          var product_type: String? = null
          var service_type: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> product_type = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> service_type = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FleetData(
            product_type = product_type,
            service_type = service_type,
            unknownFields = unknownFields
          )
        }

        // Each present string passes through the StringValue adapter's redact; unknown bytes are
        // cleared.
        public override fun redact(`value`: FleetData): FleetData = value.copy(
          product_type = value.product_type?.let(ProtoAdapter.STRING_VALUE::redact),
          service_type = value.service_type?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Serialization version for FleetData.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Nested message holding one StringValue and seven Int64Value fields, at tags 1 to 8. Each value
   * is optional, with null meaning absent. The code places no range, unit or ordering rule on the
   * numbers, for example between charging_started_at and charging_ended_at.
   */
  public class EvCharging(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 0,
      jsonName = "connectorType",
    )
    @JvmField
    public val connector_type: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      schemaIndex = 1,
      jsonName = "maximumPowerDispensedKw",
    )
    @JvmField
    public val maximum_power_dispensed_kw: Long? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      schemaIndex = 2,
      jsonName = "chargingPowerOutputCapacityKw",
    )
    @JvmField
    public val charging_power_output_capacity_kw: Long? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      schemaIndex = 3,
      jsonName = "chargingStartedAt",
    )
    @JvmField
    public val charging_started_at: Long? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      schemaIndex = 4,
      jsonName = "chargingEndedAt",
    )
    @JvmField
    public val charging_ended_at: Long? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      schemaIndex = 5,
      jsonName = "estimatedRangeAdded",
    )
    @JvmField
    public val estimated_range_added: Long? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      schemaIndex = 6,
      jsonName = "estimatedRangeLeft",
    )
    @JvmField
    public val estimated_range_left: Long? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      schemaIndex = 7,
      jsonName = "carbonFootprintAvoidedGramsCo2",
    )
    @JvmField
    public val carbon_footprint_avoided_grams_co2: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<EvCharging, EvCharging.Builder>(ADAPTER, unknownFields) {
    // Transfers all eight fields and the unknown bytes to a new builder, in declaration order.
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.connector_type = connector_type
      builder.maximum_power_dispensed_kw = maximum_power_dispensed_kw
      builder.charging_power_output_capacity_kw = charging_power_output_capacity_kw
      builder.charging_started_at = charging_started_at
      builder.charging_ended_at = charging_ended_at
      builder.estimated_range_added = estimated_range_added
      builder.estimated_range_left = estimated_range_left
      builder.carbon_footprint_avoided_grams_co2 = carbon_footprint_avoided_grams_co2
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Returns a new EvCharging. The positional constructor call below depends on argument order,
    // so a reordered field list would silently swap values of the same type.
    public fun copy(
      connector_type: String? = this.connector_type,
      maximum_power_dispensed_kw: Long? = this.maximum_power_dispensed_kw,
      charging_power_output_capacity_kw: Long? = this.charging_power_output_capacity_kw,
      charging_started_at: Long? = this.charging_started_at,
      charging_ended_at: Long? = this.charging_ended_at,
      estimated_range_added: Long? = this.estimated_range_added,
      estimated_range_left: Long? = this.estimated_range_left,
      carbon_footprint_avoided_grams_co2: Long? = this.carbon_footprint_avoided_grams_co2,
      unknownFields: ByteString = this.unknownFields,
    ): EvCharging = EvCharging(
      connector_type,
      maximum_power_dispensed_kw,
      charging_power_output_capacity_kw,
      charging_started_at,
      charging_ended_at,
      estimated_range_added,
      estimated_range_left,
      carbon_footprint_avoided_grams_co2,
      unknownFields
    )

    // Compares the unknown bytes, then each of the eight fields, and returns false at the first
    // mismatch.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EvCharging) return false
      if (unknownFields != other.unknownFields) return false
      if (connector_type != other.connector_type) return false
      if (maximum_power_dispensed_kw != other.maximum_power_dispensed_kw) return false
      if (charging_power_output_capacity_kw != other.charging_power_output_capacity_kw) return false
      if (charging_started_at != other.charging_started_at) return false
      if (charging_ended_at != other.charging_ended_at) return false
      if (estimated_range_added != other.estimated_range_added) return false
      if (estimated_range_left != other.estimated_range_left) return false
      if (carbon_footprint_avoided_grams_co2 != other.carbon_footprint_avoided_grams_co2) return false
      return true
    }

    // Cached hash over the unknown bytes and all eight fields, each step multiplying by 37.
    // Example: with unknown-bytes hash u and every field null, the result is u*37^8, wrapped to
    // Int.
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (connector_type?.hashCode() ?: 0)
        result = result * 37 + (maximum_power_dispensed_kw?.hashCode() ?: 0)
        result = result * 37 + (charging_power_output_capacity_kw?.hashCode() ?: 0)
        result = result * 37 + (charging_started_at?.hashCode() ?: 0)
        result = result * 37 + (charging_ended_at?.hashCode() ?: 0)
        result = result * 37 + (estimated_range_added?.hashCode() ?: 0)
        result = result * 37 + (estimated_range_left?.hashCode() ?: 0)
        result = result * 37 + (carbon_footprint_avoided_grams_co2?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Only non-null fields are listed, in tag order; only connector_type goes through sanitize.
    // For example, a value holding just maximum_power_dispensed_kw = 50 prints
    // "EvCharging{maximum_power_dispensed_kw=50}".
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (connector_type != null) result += """connector_type=${sanitize(connector_type)}"""
      if (maximum_power_dispensed_kw != null) result += """maximum_power_dispensed_kw=$maximum_power_dispensed_kw"""
      if (charging_power_output_capacity_kw != null) result +=
          """charging_power_output_capacity_kw=$charging_power_output_capacity_kw"""
      if (charging_started_at != null) result += """charging_started_at=$charging_started_at"""
      if (charging_ended_at != null) result += """charging_ended_at=$charging_ended_at"""
      if (estimated_range_added != null) result += """estimated_range_added=$estimated_range_added"""
      if (estimated_range_left != null) result += """estimated_range_left=$estimated_range_left"""
      if (carbon_footprint_avoided_grams_co2 != null) result +=
          """carbon_footprint_avoided_grams_co2=$carbon_footprint_avoided_grams_co2"""
      return result.joinToString(prefix = "EvCharging{", separator = ", ", postfix = "}")
    }

    // Mutable builder for EvCharging; all eight fields start null.
    public class Builder : Message.Builder<EvCharging, Builder>() {
      @JvmField
      public var connector_type: String? = null

      @JvmField
      public var maximum_power_dispensed_kw: Long? = null

      @JvmField
      public var charging_power_output_capacity_kw: Long? = null

      @JvmField
      public var charging_started_at: Long? = null

      @JvmField
      public var charging_ended_at: Long? = null

      @JvmField
      public var estimated_range_added: Long? = null

      @JvmField
      public var estimated_range_left: Long? = null

      @JvmField
      public var carbon_footprint_avoided_grams_co2: Long? = null

      /**
       * Positional constructor call; the argument order must match the constructor's parameter
       * order.
       */
      public override fun build(): EvCharging = EvCharging(
        connector_type,
        maximum_power_dispensed_kw,
        charging_power_output_capacity_kw,
        charging_started_at,
        charging_ended_at,
        estimated_range_added,
        estimated_range_left,
        carbon_footprint_avoided_grams_co2,
        buildUnknownFields()
      )
    }

    public companion object {
      /**
       * Same kind of adapter as the other nested types: length-delimited, proto3, null identity,
       * with EvCharging's type URL.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<EvCharging> = object : ProtoAdapter<EvCharging>(
          FieldEncoding.LENGTH_DELIMITED, 
          EvCharging::class, 
          "type.googleapis.com/com.stripe.proto.model.rest.LineItemPaymentMethodOptions.EvCharging", 
          Syntax.PROTO_3, 
          null, 
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
        // Sums the unknown bytes and each tagged wrapper size; a null field adds 0. Example: with
        // only maximum_power_dispensed_kw = 50, the wrapper body is 2 bytes (inner tag and varint
        // 50), and the outer tag and length prefix add 1 byte each, giving 4 bytes plus the
        // unknown bytes.
        public override fun encodedSize(`value`: EvCharging): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.connector_type)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.maximum_power_dispensed_kw)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3,
              value.charging_power_output_capacity_kw)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.charging_started_at)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.charging_ended_at)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(6, value.estimated_range_added)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(7, value.estimated_range_left)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(8,
              value.carbon_footprint_avoided_grams_co2)
          return size
        }

        // Forward order, tags 1 through 8, then the unknown bytes; it must produce exactly
        // encodedSize bytes.
        public override fun encode(writer: ProtoWriter, `value`: EvCharging): Unit {
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.connector_type)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.maximum_power_dispensed_kw)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.charging_power_output_capacity_kw)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.charging_started_at)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.charging_ended_at)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.estimated_range_added)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 7, value.estimated_range_left)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 8,
              value.carbon_footprint_avoided_grams_co2)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode for the back-to-front writer: unknown bytes first, then
        // tags 8 down to 1, so the output bytes are identical.
        public override fun encode(writer: ReverseProtoWriter, `value`: EvCharging): Unit {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 8,
              value.carbon_footprint_avoided_grams_co2)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 7, value.estimated_range_left)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.estimated_range_added)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.charging_ended_at)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.charging_started_at)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
              value.charging_power_output_capacity_kw)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.maximum_power_dispensed_kw)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.connector_type)
        }

        // Each known tag decodes into its local variable. Any other tag is kept as unknown bytes,
        // and a repeated tag keeps its last value. Tags that never appear leave their fields null.
        public override fun decode(reader: ProtoReader): EvCharging {
          var connector_type: String? = null
          var maximum_power_dispensed_kw: Long? = null
          var charging_power_output_capacity_kw: Long? = null
          var charging_started_at: Long? = null
          var charging_ended_at: Long? = null
          var estimated_range_added: Long? = null
          var estimated_range_left: Long? = null
          var carbon_footprint_avoided_grams_co2: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> connector_type = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> maximum_power_dispensed_kw = ProtoAdapter.INT64_VALUE.decode(reader)
              3 -> charging_power_output_capacity_kw = ProtoAdapter.INT64_VALUE.decode(reader)
              4 -> charging_started_at = ProtoAdapter.INT64_VALUE.decode(reader)
              5 -> charging_ended_at = ProtoAdapter.INT64_VALUE.decode(reader)
              6 -> estimated_range_added = ProtoAdapter.INT64_VALUE.decode(reader)
              7 -> estimated_range_left = ProtoAdapter.INT64_VALUE.decode(reader)
              8 -> carbon_footprint_avoided_grams_co2 = ProtoAdapter.INT64_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return EvCharging(
            connector_type = connector_type,
            maximum_power_dispensed_kw = maximum_power_dispensed_kw,
            charging_power_output_capacity_kw = charging_power_output_capacity_kw,
            charging_started_at = charging_started_at,
            charging_ended_at = charging_ended_at,
            estimated_range_added = estimated_range_added,
            estimated_range_left = estimated_range_left,
            carbon_footprint_avoided_grams_co2 = carbon_footprint_avoided_grams_co2,
            unknownFields = unknownFields
          )
        }

        // Each present field passes through its wrapper adapter's redact; null fields stay null
        // and unknown bytes are cleared.
        public override fun redact(`value`: EvCharging): EvCharging = value.copy(
          connector_type = value.connector_type?.let(ProtoAdapter.STRING_VALUE::redact),
          maximum_power_dispensed_kw =
              value.maximum_power_dispensed_kw?.let(ProtoAdapter.INT64_VALUE::redact),
          charging_power_output_capacity_kw =
              value.charging_power_output_capacity_kw?.let(ProtoAdapter.INT64_VALUE::redact),
          charging_started_at = value.charging_started_at?.let(ProtoAdapter.INT64_VALUE::redact),
          charging_ended_at = value.charging_ended_at?.let(ProtoAdapter.INT64_VALUE::redact),
          estimated_range_added =
              value.estimated_range_added?.let(ProtoAdapter.INT64_VALUE::redact),
          estimated_range_left = value.estimated_range_left?.let(ProtoAdapter.INT64_VALUE::redact),
          carbon_footprint_avoided_grams_co2 =
              value.carbon_footprint_avoided_grams_co2?.let(ProtoAdapter.INT64_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Serialization version for EvCharging.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Top-level adapter: length-delimited, proto3, null identity, with the outer type URL. It
     * delegates both fields to Card.ADAPTER.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<LineItemPaymentMethodOptions> = object :
        ProtoAdapter<LineItemPaymentMethodOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      LineItemPaymentMethodOptions::class, 
      "type.googleapis.com/com.stripe.proto.model.rest.LineItemPaymentMethodOptions", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      // Unknown bytes plus the tagged size of each Card present; each Card's size in turn comes
      // from Card.ADAPTER.encodedSize, so the whole tree is summed.
      public override fun encodedSize(`value`: LineItemPaymentMethodOptions): Int {
        var size = value.unknownFields.size
        size += Card.ADAPTER.encodedSizeWithTag(1, value.card)
        size += Card.ADAPTER.encodedSizeWithTag(2, value.card_present)
        return size
      }

      // Writes card at tag 1, then card_present at tag 2, then the unknown bytes; this must stay
      // in line with encodedSize.
      public override fun encode(writer: ProtoWriter, `value`: LineItemPaymentMethodOptions):
          Unit {
        Card.ADAPTER.encodeWithTag(writer, 1, value.card)
        Card.ADAPTER.encodeWithTag(writer, 2, value.card_present)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrored order for the reverse writer, giving the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: LineItemPaymentMethodOptions): Unit {
        writer.writeBytes(value.unknownFields)
        Card.ADAPTER.encodeWithTag(writer, 2, value.card_present)
        Card.ADAPTER.encodeWithTag(writer, 1, value.card)
      }

      // Tag 1 becomes card and tag 2 becomes card_present; both decode with the same Card adapter.
      // Other tags are kept as unknown bytes, and a repeated tag replaces the earlier Card instead
      // of merging with it.
      public override fun decode(reader: ProtoReader): LineItemPaymentMethodOptions {
        var card: Card? = null
        var card_present: Card? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> card = Card.ADAPTER.decode(reader)
            2 -> card_present = Card.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LineItemPaymentMethodOptions(
          card = card,
          card_present = card_present,
          unknownFields = unknownFields
        )
      }

      // Redacts both Cards recursively through Card.ADAPTER and clears the outer unknown bytes;
      // nested unknown bytes are cleared by the nested redact calls.
      public override fun redact(`value`: LineItemPaymentMethodOptions): LineItemPaymentMethodOptions
          = value.copy(
        card = value.card?.let(Card.ADAPTER::redact),
        card_present = value.card_present?.let(Card.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serialization version for the outer message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
