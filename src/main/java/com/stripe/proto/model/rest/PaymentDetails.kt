/*
 * Models a payment-details record as a tree of immutable Wire protobuf messages: a list of fleet
 * entries, each with optional fuel-brand, station (with a nested service location) and VAT parts.
 * Each type has a mutable Builder whose build() makes the immutable message, and a companion
 * ProtoAdapter that sizes, encodes, decodes and redacts it. The adapters recurse from the outer
 * type into the nested ones by field tag. Each decode loop keeps unrecognised tags as unknown
 * fields, and encode writes them back after the known fields, so a decode/encode round trip keeps
 * them. Fields marked redacted are masked in toString and nulled by redact, and every message
 * caches its hashCode in the field inherited from Message.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level message with one repeated field, fleet_data at tag 1, plus raw unknown bytes. With the
 * defaults (empty list, empty unknown bytes) encodedSize adds 0 + 0, so the message encodes to
 * zero bytes.
 */
class PaymentDetails(
  fleet_data: List<FleetData> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PaymentDetails, PaymentDetails.Builder>(ADAPTER, unknownFields) {

  /**
   * The adapter string names FleetData's companion ADAPTER, with $ separating nested class names
   * as in JVM binary names; jsonName gives the camel-case key Wire uses for JSON. The constructor
   * argument is passed through Wire's immutableCopyOf under the name "fleet_data", so the stored
   * list is not the caller's mutable one.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "fleetData",
    schemaIndex = 0,
  )
  @JvmField
  val fleet_data: List<FleetData> = immutableCopyOf("fleet_data", fleet_data)

  /**
   * The builder gets the same list reference, which is safe to share because it is immutable here.
   * Assigning a new list to builder.fleet_data later leaves this message unchanged.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.fleet_data = fleet_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Builds a new instance rather than mutating, so the constructor's immutableCopyOf runs again on
   * whatever list is passed.
   */
  fun copy(
    fleet_data: List<FleetData> = this.fleet_data,
    unknownFields: ByteString = this.unknownFields,
  ): PaymentDetails = PaymentDetails(fleet_data, unknownFields)

  /**
   * Checks run from cheapest to most specific: identity, then type, then unknown bytes, then the
   * list. List equality is element-wise and order-sensitive, so the same fleet entries in a
   * different order, or with different unrecognised bytes, compare unequal.
   */
  override fun equals(other: Any?): Boolean = when {
    other === this -> true
    other !is PaymentDetails -> false
    unknownFields != other.unknownFields -> false
    fleet_data != other.fleet_data -> false
    else -> true
  }

  /**
   * Wire's inherited hashCode field starts at 0, and 0 serves as "not yet computed". The result is
   * unknownFields.hashCode() * 37 + fleet_data.hashCode(), using Int arithmetic that wraps
   * silently on overflow. If that sum happens to be exactly 0, it is recomputed on every call.
   * This cache is only correct because every field is a val.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + fleet_data.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only non-empty fields are listed, so a message with no fleet entries prints as
   * "PaymentDetails{}". Each FleetData element prints through its own toString, which masks
   * nothing itself but delegates to nested types that do.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (fleet_data.isNotEmpty()) result += """fleet_data=$fleet_data"""
    return result.joinToString(prefix = "PaymentDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging area for PaymentDetails. It starts with an empty list, and build() collects
   * any unknown fields added through the inherited builder methods.
   */
  class Builder : Message.Builder<PaymentDetails, Builder>() {
    @JvmField
    var fleet_data: List<FleetData> = emptyList()

    override fun build(): PaymentDetails = PaymentDetails(fleet_data, buildUnknownFields())
  }

  companion object {
    /**
     * The arguments say messages are embedded length-delimited, give the type URL used when
     * packing into google.protobuf.Any, mark proto3 syntax, pass null as the identity value (a
     * message has no default instance here) and record the schema source path.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentDetails> = object : ProtoAdapter<PaymentDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaymentDetails::class, 
      "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      // Returns the body size only; the enclosing tag and length are added by whoever embeds this
      // message. For example, two FleetData entries whose own bodies are empty each cost one tag
      // byte ((1 << 3) | 2 = 10) plus one length byte of 0, giving 4 bytes in total.
      override fun encodedSize(value: PaymentDetails): Int {
        var size = value.unknownFields.size
        size += FleetData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.fleet_data)
        return size
      }

      // Known fields go first and the preserved unknown bytes are appended verbatim after them. An
      // empty list writes nothing for tag 1.
      override fun encode(writer: ProtoWriter, value: PaymentDetails) {
        FleetData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.fleet_data)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so calls come in the opposite order of
      // the output. Writing the unknown bytes first makes them land last, giving the same byte
      // layout as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, value: PaymentDetails) {
        writer.writeBytes(value.unknownFields)
        FleetData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.fleet_data)
      }

      // beginMessage returns a token that bounds this message's bytes, and nextTag yields -1 once
      // that region is used up. The same token must then be passed to
      // endMessageAndGetUnknownFields to collect everything that readUnknownField buffered. Input
      // with no tag-1 records decodes to an empty list.
      override fun decode(reader: ProtoReader): PaymentDetails {
        val fleet_data = mutableListOf<FleetData>()
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Each tag-1 record appends one element, so elements keep their wire order and repeats
            // are never merged.
            1 -> fleet_data.add(FleetData.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable decode list passes through the constructor's immutableCopyOf before it is
        // stored.
        return PaymentDetails(fleet_data, reader.endMessageAndGetUnknownFields(token))
      }

      // Each fleet entry is redacted by FleetData.ADAPTER, and unknown bytes are dropped because
      // their contents cannot be inspected for sensitive data.
      override fun redact(value: PaymentDetails): PaymentDetails = value.copy(
        fleet_data = value.fleet_data.redactElements(FleetData.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version for Java serialization of this message type.
     */
    private const val serialVersionUID: Long = 0L
  }

  /**
   * Holds up to three optional sub-messages at tags 1 to 3. With the OMIT_IDENTITY label and a
   * null identity, a null field is left out of the encoding entirely rather than written as an
   * empty message.
   */
  class FleetData(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData${'$'}PrimaryFuelFields#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "primaryFuelFields",
      schemaIndex = 0,
    )
    @JvmField
    val primary_fuel_fields: PrimaryFuelFields? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData${'$'}Station#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    @JvmField
    val station: Station? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData${'$'}Vat#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    @JvmField
    val vat: Vat? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FleetData, FleetData.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies the three nested references and the unknown bytes into a fresh builder. The nested
     * messages are immutable, so sharing them is enough.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.primary_fuel_fields = primary_fuel_fields
      builder.station = station
      builder.vat = vat
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Any argument left out keeps the current value, so copy(vat = null) drops only the VAT part
     * and keeps everything else, unknown bytes included.
     */
    fun copy(
      primary_fuel_fields: PrimaryFuelFields? = this.primary_fuel_fields,
      station: Station? = this.station,
      vat: Vat? = this.vat,
      unknownFields: ByteString = this.unknownFields,
    ): FleetData = FleetData(primary_fuel_fields, station, vat, unknownFields)

    /**
     * Field-by-field comparison. Nested messages compare through their own equals, so two
     * FleetData values are equal only if their whole subtrees, including nested unknown bytes, are
     * equal.
     */
    override fun equals(other: Any?): Boolean = when {
      other === this -> true
      other !is FleetData -> false
      unknownFields != other.unknownFields -> false
      primary_fuel_fields != other.primary_fuel_fields -> false
      station != other.station -> false
      vat != other.vat -> false
      else -> true
    }

    /**
     * A null part contributes 0 before the next multiplication. With all three parts null, the
     * result is ((u*37 + 0)*37 + 0)*37 + 0 = u*50653, where u is the unknown-bytes hash.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (primary_fuel_fields?.hashCode() ?: 0)
        result = result * 37 + (station?.hashCode() ?: 0)
        result = result * 37 + (vat?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Absent parts are skipped. Present ones are printed with their own toString, so Station's
     * masking of contact fields carries up into this output.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (primary_fuel_fields != null) result += """primary_fuel_fields=$primary_fuel_fields"""
      if (station != null) result += """station=$station"""
      if (vat != null) result += """vat=$vat"""
      return result.joinToString(prefix = "FleetData{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart of FleetData. All three parts start null, meaning absent.
     */
    class Builder : Message.Builder<FleetData, Builder>() {
      @JvmField
      var primary_fuel_fields: PrimaryFuelFields? = null

      @JvmField
      var station: Station? = null

      @JvmField
      var vat: Vat? = null

      override fun build(): FleetData = FleetData(
        primary_fuel_fields, 
        station, 
        vat, 
        buildUnknownFields()
      )
    }

    companion object {
      /**
       * Same constructor arguments as the outer adapter, with this nested type's own type URL,
       * which joins the nested names with dots.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<FleetData> = object : ProtoAdapter<FleetData>(
        FieldEncoding.LENGTH_DELIMITED, 
        FleetData::class, 
        "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData", 
        Syntax.PROTO_3, 
        null, 
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
      ) {
        // A null part adds 0 because Wire's encodedSizeWithTag skips null values; a present part
        // adds its tag byte, length prefix and body. An all-null FleetData with no unknown bytes
        // therefore has size 0.
        override fun encodedSize(value: FleetData): Int {
          var size = value.unknownFields.size
          size += PrimaryFuelFields.ADAPTER.encodedSizeWithTag(1, value.primary_fuel_fields)
          size += Station.ADAPTER.encodedSizeWithTag(2, value.station)
          size += Vat.ADAPTER.encodedSizeWithTag(3, value.vat)
          return size
        }

        // Writes the parts in ascending tag order, and encodeWithTag writes nothing for a null
        // part. Unknown bytes come last.
        override fun encode(writer: ProtoWriter, value: FleetData) {
          PrimaryFuelFields.ADAPTER.encodeWithTag(writer, 1, value.primary_fuel_fields)
          Station.ADAPTER.encodeWithTag(writer, 2, value.station)
          Vat.ADAPTER.encodeWithTag(writer, 3, value.vat)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse writer, so the tags are written 3, 2, 1 and the output still reads 1, 2, 3
        // followed by the unknown bytes.
        override fun encode(writer: ReverseProtoWriter, value: FleetData) {
          writer.writeBytes(value.unknownFields)
          Vat.ADAPTER.encodeWithTag(writer, 3, value.vat)
          Station.ADAPTER.encodeWithTag(writer, 2, value.station)
          PrimaryFuelFields.ADAPTER.encodeWithTag(writer, 1, value.primary_fuel_fields)
        }

        // If a tag appears more than once, each later occurrence replaces the earlier value
        // through plain assignment, so the last record wins. Unrecognised tags are buffered as
        // unknown fields.
        override fun decode(reader: ProtoReader): FleetData {
          var primary_fuel_fields: PrimaryFuelFields? = null
          var station: Station? = null
          var vat: Vat? = null
          val token = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> primary_fuel_fields = PrimaryFuelFields.ADAPTER.decode(reader)
              2 -> station = Station.ADAPTER.decode(reader)
              3 -> vat = Vat.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FleetData(
            primary_fuel_fields = primary_fuel_fields,
            station = station,
            vat = vat,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Each present part goes through its own adapter's redact and null parts stay null.
        // Unknown bytes are cleared.
        override fun redact(value: FleetData): FleetData = value.copy(
          primary_fuel_fields = value.primary_fuel_fields?.let(PrimaryFuelFields.ADAPTER::redact),
          station = value.station?.let(Station.ADAPTER::redact),
          vat = value.vat?.let(Vat.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Wraps one optional brand string. It uses Wire's STRING_VALUE adapter for the
     * google.protobuf.StringValue wrapper type, so an absent brand (null) and an empty string are
     * told apart on the wire.
     */
    class PrimaryFuelFields(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 0,
      )
      @JvmField
      val brand: String? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<PrimaryFuelFields, PrimaryFuelFields.Builder>(ADAPTER, unknownFields) {

      /**
       * Copies brand and unknown bytes into a fresh builder; String is immutable, so no deeper
       * copy is needed.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.brand = brand
        builder.addUnknownFields(unknownFields)
        return builder
      }

      fun copy(brand: String? = this.brand, unknownFields: ByteString = this.unknownFields):
          PrimaryFuelFields = PrimaryFuelFields(brand, unknownFields)

      /**
       * The message is equal to another only when the brand strings and the unknown bytes are both
       * equal; a null brand equals only a null brand.
       */
      override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is PrimaryFuelFields -> false
        unknownFields != other.unknownFields -> false
        brand != other.brand -> false
        else -> true
      }

      /**
       * One field, so the result is unknownFields.hashCode() * 37 + (brand hash, or 0 when null),
       * cached with 0 meaning not yet computed.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (brand?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * brand is not marked redacted, so its text is printed after passing through Wire's
       * sanitize.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (brand != null) result += """brand=${sanitize(brand)}"""
        return result.joinToString(prefix = "PrimaryFuelFields{", separator = ", ", postfix = "}")
      }

      /**
       * Mutable counterpart of PrimaryFuelFields; brand starts null.
       */
      class Builder : Message.Builder<PrimaryFuelFields, Builder>() {
        @JvmField
        var brand: String? = null

        override fun build(): PrimaryFuelFields = PrimaryFuelFields(brand, buildUnknownFields())
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrimaryFuelFields> = object : ProtoAdapter<PrimaryFuelFields>(
          FieldEncoding.LENGTH_DELIMITED, 
          PrimaryFuelFields::class, 
          "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData.PrimaryFuelFields", 
          Syntax.PROTO_3, 
          null, 
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
          // A null brand adds nothing; otherwise the size is tag 1 plus the length-prefixed
          // wrapper message that holds the string.
          override fun encodedSize(value: PrimaryFuelFields): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.brand)
            return size
          }

          override fun encode(writer: ProtoWriter, value: PrimaryFuelFields) {
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.brand)
            writer.writeBytes(value.unknownFields)
          }

          // Unknown bytes are written first because the reverse writer flips the order, leaving
          // them after brand in the output.
          override fun encode(writer: ReverseProtoWriter, value: PrimaryFuelFields) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.brand)
          }

          // A repeated tag 1 overwrites brand, so the last occurrence wins.
          override fun decode(reader: ProtoReader): PrimaryFuelFields {
            var brand: String? = null
            val token = reader.beginMessage()
            while (true) {
              when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> brand = ProtoAdapter.STRING_VALUE.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return PrimaryFuelFields(brand, reader.endMessageAndGetUnknownFields(token))
          }

          // brand is not nulled, because it is not marked redacted; it is passed through
          // STRING_VALUE's own redact, and the unknown bytes are cleared.
          override fun redact(value: PrimaryFuelFields): PrimaryFuelFields = value.copy(
            brand = value.brand?.let(ProtoAdapter.STRING_VALUE::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Contact details for a station. url, phone_number, customer_service_phone_number and
     * additional_contact_info are marked redacted = true. partner_id_code is not, and
     * service_location is a nested message at tag 6. When adding a field, keep its redacted flag,
     * the masking in toString and the nulling in redact consistent.
     */
    class Station(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        redacted = true,
        schemaIndex = 0,
      )
      @JvmField
      val url: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "phoneNumber",
        redacted = true,
        schemaIndex = 1,
      )
      @JvmField
      val phone_number: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "customerServicePhoneNumber",
        redacted = true,
        schemaIndex = 2,
      )
      @JvmField
      val customer_service_phone_number: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "additionalContactInfo",
        redacted = true,
        schemaIndex = 3,
      )
      @JvmField
      val additional_contact_info: String? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "partnerIdCode",
        schemaIndex = 4,
      )
      @JvmField
      val partner_id_code: String? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData${'$'}Station${'$'}ServiceLocation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "serviceLocation",
        schemaIndex = 5,
      )
      @JvmField
      val service_location: ServiceLocation? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Station, Station.Builder>(ADAPTER, unknownFields) {

      // All six fields and the unknown bytes go to the builder. service_location is shared by
      // reference, which is fine because it is immutable.
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.url = url
        builder.phone_number = phone_number
        builder.customer_service_phone_number = customer_service_phone_number
        builder.additional_contact_info = additional_contact_info
        builder.partner_id_code = partner_id_code
        builder.service_location = service_location
        builder.addUnknownFields(unknownFields)
        return builder
      }

      // Named defaults copy the current values, so callers can override one contact field without
      // restating the other five.
      fun copy(
        url: String? = this.url,
        phone_number: String? = this.phone_number,
        customer_service_phone_number: String? = this.customer_service_phone_number,
        additional_contact_info: String? = this.additional_contact_info,
        partner_id_code: String? = this.partner_id_code,
        service_location: ServiceLocation? = this.service_location,
        unknownFields: ByteString = this.unknownFields,
      ): Station = Station(
        url,
        phone_number,
        customer_service_phone_number,
        additional_contact_info,
        partner_id_code,
        service_location,
        unknownFields
      )

      // Compares all six fields in declaration order after the unknown bytes. Two stations
      // differing only in a redacted field are still unequal, because equality ignores redaction.
      override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is Station -> false
        unknownFields != other.unknownFields -> false
        url != other.url -> false
        phone_number != other.phone_number -> false
        customer_service_phone_number != other.customer_service_phone_number -> false
        additional_contact_info != other.additional_contact_info -> false
        partner_id_code != other.partner_id_code -> false
        service_location != other.service_location -> false
        else -> true
      }

      // Seven terms fold in with a multiplier of 37: the unknown-bytes hash first, then the six
      // fields in tag order, each null counting as 0. Reordering these lines would change the hash
      // values.
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (url?.hashCode() ?: 0)
          result = result * 37 + (phone_number?.hashCode() ?: 0)
          result = result * 37 + (customer_service_phone_number?.hashCode() ?: 0)
          result = result * 37 + (additional_contact_info?.hashCode() ?: 0)
          result = result * 37 + (partner_id_code?.hashCode() ?: 0)
          result = result * 37 + (service_location?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      // The four redacted fields print a fixed mask instead of their values, so logging a Station
      // does not expose them, while presence is still visible.
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (url != null) result += """url=██"""
        if (phone_number != null) result += """phone_number=██"""
        if (customer_service_phone_number != null) result +=
            """customer_service_phone_number=██"""
        if (additional_contact_info != null) result += """additional_contact_info=██"""
        // partner_id_code is not redacted, so its real value is printed, run through sanitize.
        if (partner_id_code != null) result +=
            """partner_id_code=${sanitize(partner_id_code)}"""
        // Nested printing goes through ServiceLocation.toString, which applies its own masking to
        // the address lines.
        if (service_location != null) result += """service_location=$service_location"""
        return result.joinToString(prefix = "Station{", separator = ", ", postfix = "}")
      }

      // Mutable counterpart of Station; every field starts null, meaning absent.
      class Builder : Message.Builder<Station, Builder>() {
        @JvmField
        var url: String? = null

        @JvmField
        var phone_number: String? = null

        @JvmField
        var customer_service_phone_number: String? = null

        @JvmField
        var additional_contact_info: String? = null

        @JvmField
        var partner_id_code: String? = null

        @JvmField
        var service_location: ServiceLocation? = null

        /**
         * Passes the builder's fields positionally in the constructor's order; swapping two String
         * arguments here would compile silently, so the order must match the constructor.
         */
        override fun build(): Station = Station(
          url, 
          phone_number, 
          customer_service_phone_number, 
          additional_contact_info, 
          partner_id_code, 
          service_location, 
          buildUnknownFields()
        )
      }

      companion object {
        /**
         * Adapter for Station, typed by the nested type URL; messages have no identity value,
         * hence the null.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Station> = object : ProtoAdapter<Station>(
          FieldEncoding.LENGTH_DELIMITED, 
          Station::class, 
          "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData.Station", 
          Syntax.PROTO_3, 
          null, 
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
          // Sums the tagged size of each present field plus the raw unknown bytes; null fields
          // contribute 0, so an empty Station with no unknown bytes sizes to 0.
          override fun encodedSize(value: Station): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.url)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.phone_number)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.customer_service_phone_number)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.additional_contact_info)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.partner_id_code)
            size += ServiceLocation.ADAPTER.encodedSizeWithTag(6, value.service_location)
            return size
          }

          // Forward order is tags 1 to 6, then the unknown bytes; this order must stay in step
          // with the reverse encode below.
          override fun encode(writer: ProtoWriter, value: Station) {
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.url)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.phone_number)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.customer_service_phone_number)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.additional_contact_info)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.partner_id_code)
            ServiceLocation.ADAPTER.encodeWithTag(writer, 6, value.service_location)
            writer.writeBytes(value.unknownFields)
          }

          // Mirrors the forward encode exactly: unknown bytes first, then tags 6 down to 1,
          // because the reverse writer prepends each call.
          override fun encode(writer: ReverseProtoWriter, value: Station) {
            writer.writeBytes(value.unknownFields)
            ServiceLocation.ADAPTER.encodeWithTag(writer, 6, value.service_location)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.partner_id_code)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.additional_contact_info)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.customer_service_phone_number)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.phone_number)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.url)
          }

          // Each tag maps to one local variable; repeats overwrite, so the last occurrence wins,
          // and unrecognised tags are buffered until the token closes the message.
          override fun decode(reader: ProtoReader): Station {
            var url: String? = null
            var phone_number: String? = null
            var customer_service_phone_number: String? = null
            var additional_contact_info: String? = null
            var partner_id_code: String? = null
            var service_location: ServiceLocation? = null
            val token = reader.beginMessage()
            while (true) {
              when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> url = ProtoAdapter.STRING_VALUE.decode(reader)
                2 -> phone_number = ProtoAdapter.STRING_VALUE.decode(reader)
                3 -> customer_service_phone_number = ProtoAdapter.STRING_VALUE.decode(reader)
                4 -> additional_contact_info = ProtoAdapter.STRING_VALUE.decode(reader)
                5 -> partner_id_code = ProtoAdapter.STRING_VALUE.decode(reader)
                6 -> service_location = ServiceLocation.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Station(
              url = url,
              phone_number = phone_number,
              customer_service_phone_number = customer_service_phone_number,
              additional_contact_info = additional_contact_info,
              partner_id_code = partner_id_code,
              service_location = service_location,
              unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
          }

          // The four redacted fields become null, removing them from the encoding as well as from
          // toString. partner_id_code goes through STRING_VALUE's redact, the location recurses
          // into ServiceLocation.ADAPTER, and the unknown bytes are dropped.
          override fun redact(value: Station): Station = value.copy(
            url = null,
            phone_number = null,
            customer_service_phone_number = null,
            additional_contact_info = null,
            partner_id_code = value.partner_id_code?.let(ProtoAdapter.STRING_VALUE::redact),
            service_location = value.service_location?.let(ServiceLocation.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }

      // Postal address of a station. line1, line2, city, state and postal_code are marked redacted
      // = true, while country is not and stays visible in toString.
      class ServiceLocation(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
          redacted = true,
          schemaIndex = 0,
        )
        @JvmField
        val line1: String? = null,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
          redacted = true,
          schemaIndex = 1,
        )
        @JvmField
        val line2: String? = null,
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
          redacted = true,
          schemaIndex = 2,
        )
        @JvmField
        val city: String? = null,
        @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
          redacted = true,
          schemaIndex = 3,
        )
        @JvmField
        val state: String? = null,
        @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
          jsonName = "postalCode",
          redacted = true,
          schemaIndex = 4,
        )
        @JvmField
        val postal_code: String? = null,
        @field:WireField(
          tag = 6,
          adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
          schemaIndex = 5,
        )
        @JvmField
        val country: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<ServiceLocation, ServiceLocation.Builder>(ADAPTER, unknownFields) {

        // Copies every field and the unknown bytes into a fresh builder.
        override fun newBuilder(): Builder {
          val builder = Builder()
          builder.line1 = line1
          builder.line2 = line2
          builder.city = city
          builder.state = state
          builder.postal_code = postal_code
          builder.country = country
          builder.addUnknownFields(unknownFields)
          return builder
        }

        // Named defaults mean copy(city = null) clears only the city.
        fun copy(
          line1: String? = this.line1,
          line2: String? = this.line2,
          city: String? = this.city,
          state: String? = this.state,
          postal_code: String? = this.postal_code,
          country: String? = this.country,
          unknownFields: ByteString = this.unknownFields,
        ): ServiceLocation = ServiceLocation(
          line1, 
          line2, 
          city, 
          state, 
          postal_code, 
          country, 
          unknownFields
        )

        // Compares the unknown bytes first, then the six address fields in tag order.
        override fun equals(other: Any?): Boolean = when {
          other === this -> true
          other !is ServiceLocation -> false
          unknownFields != other.unknownFields -> false
          line1 != other.line1 -> false
          line2 != other.line2 -> false
          city != other.city -> false
          state != other.state -> false
          postal_code != other.postal_code -> false
          country != other.country -> false
          else -> true
        }

        // Six fields mean six multiplications by 37. With every field null the result is u * 37^6
        // = u * 2565726409, which exceeds Int.MAX_VALUE and so wraps during the arithmetic. That
        // is expected for a hash.
        override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (line1?.hashCode() ?: 0)
            result = result * 37 + (line2?.hashCode() ?: 0)
            result = result * 37 + (city?.hashCode() ?: 0)
            result = result * 37 + (state?.hashCode() ?: 0)
            result = result * 37 + (postal_code?.hashCode() ?: 0)
            result = result * 37 + (country?.hashCode() ?: 0)
            hashCode = result
          }
          return result
        }

        // The five redacted address parts show only the mask, country is printed through sanitize,
        // and absent fields are omitted.
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (line1 != null) result += """line1=██"""
          if (line2 != null) result += """line2=██"""
          if (city != null) result += """city=██"""
          if (state != null) result += """state=██"""
          if (postal_code != null) result += """postal_code=██"""
          if (country != null) result += """country=${sanitize(country)}"""
          return result.joinToString(prefix = "ServiceLocation{", separator = ", ", postfix = "}")
        }

        // Mutable counterpart of ServiceLocation; every field starts null.
        class Builder : Message.Builder<ServiceLocation, Builder>() {
          @JvmField
          var line1: String? = null

          @JvmField
          var line2: String? = null

          @JvmField
          var city: String? = null

          @JvmField
          var state: String? = null

          @JvmField
          var postal_code: String? = null

          @JvmField
          var country: String? = null

          /**
           * Arguments are positional and all Strings, so their order must match the constructor
           * exactly or values would land in the wrong fields without a compile error.
           */
          override fun build(): ServiceLocation = ServiceLocation(
            line1, 
            line2, 
            city, 
            state, 
            postal_code, 
            country, 
            buildUnknownFields()
          )
        }

        companion object {
          /**
           * Adapter for the deepest nested type. Its type URL joins all four enclosing names with
           * dots.
           */
          @JvmField
          val ADAPTER: ProtoAdapter<ServiceLocation> = object : ProtoAdapter<ServiceLocation>(
            FieldEncoding.LENGTH_DELIMITED, 
            ServiceLocation::class, 
            "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData.Station.ServiceLocation", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
          ) {
            // Each present field adds its tag plus a length-prefixed string wrapper, and null
            // fields add 0.
            override fun encodedSize(value: ServiceLocation): Int {
              var size = value.unknownFields.size
              size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.line1)
              size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.line2)
              size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.city)
              size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.state)
              size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.postal_code)
              size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.country)
              return size
            }

            // Writes tags 1 to 6 in order, then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: ServiceLocation) {
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.line1)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.line2)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.city)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.state)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.postal_code)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.country)
              writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes first, then tags 6 down to 1, so the reverse-built output matches the
            // forward one.
            override fun encode(writer: ReverseProtoWriter, value: ServiceLocation) {
              writer.writeBytes(value.unknownFields)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.country)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.postal_code)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.state)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.city)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.line2)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.line1)
            }

            // Fields are collected into locals and built once at the end. A repeated tag keeps its
            // last value.
            override fun decode(reader: ProtoReader): ServiceLocation {
              var line1: String? = null
              var line2: String? = null
              var city: String? = null
              var state: String? = null
              var postal_code: String? = null
              var country: String? = null
              val token = reader.beginMessage()
              while (true) {
                when (val tag = reader.nextTag()) {
                  -1 -> break
                  1 -> line1 = ProtoAdapter.STRING_VALUE.decode(reader)
                  2 -> line2 = ProtoAdapter.STRING_VALUE.decode(reader)
                  3 -> city = ProtoAdapter.STRING_VALUE.decode(reader)
                  4 -> state = ProtoAdapter.STRING_VALUE.decode(reader)
                  5 -> postal_code = ProtoAdapter.STRING_VALUE.decode(reader)
                  6 -> country = ProtoAdapter.STRING_VALUE.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return ServiceLocation(
                line1 = line1,
                line2 = line2,
                city = city,
                state = state,
                postal_code = postal_code,
                country = country,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
              )
            }

            // The five redacted fields become null, country is passed through STRING_VALUE's
            // redact, and the unknown bytes are cleared.
            override fun redact(value: ServiceLocation): ServiceLocation = value.copy(
              line1 = null,
              line2 = null,
              city = null,
              state = null,
              postal_code = null,
              country = value.country?.let(ProtoAdapter.STRING_VALUE::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }
    }

    /**
     * Holds one optional, non-redacted string, iob_indicator, at tag 1, encoded through the
     * STRING_VALUE wrapper adapter.
     */
    class Vat(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "iobIndicator",
        schemaIndex = 0,
      )
      @JvmField
      val iob_indicator: String? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Vat, Vat.Builder>(ADAPTER, unknownFields) {

      /**
       * Copies iob_indicator and the unknown bytes into a fresh builder.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.iob_indicator = iob_indicator
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Either argument may be given on its own; the other keeps its current value.
       */
      fun copy(iob_indicator: String? = this.iob_indicator, unknownFields: ByteString =
          this.unknownFields): Vat = Vat(iob_indicator, unknownFields)

      /**
       * The message is equal to another only when iob_indicator and the unknown bytes both match.
       */
      override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is Vat -> false
        unknownFields != other.unknownFields -> false
        iob_indicator != other.iob_indicator -> false
        else -> true
      }

      /**
       * The result is unknownFields.hashCode() * 37 plus the iob_indicator hash (0 when null),
       * cached after the first non-zero result.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (iob_indicator?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * The value is shown through sanitize, since this field is not redacted.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (iob_indicator != null) result += """iob_indicator=${sanitize(iob_indicator)}"""
        return result.joinToString(prefix = "Vat{", separator = ", ", postfix = "}")
      }

      /**
       * Mutable counterpart of Vat; iob_indicator starts null.
       */
      class Builder : Message.Builder<Vat, Builder>() {
        @JvmField
        var iob_indicator: String? = null

        override fun build(): Vat = Vat(iob_indicator, buildUnknownFields())
      }

      companion object {
        /**
         * Adapter for Vat, identified by its nested type URL.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Vat> = object : ProtoAdapter<Vat>(
          FieldEncoding.LENGTH_DELIMITED, 
          Vat::class, 
          "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData.Vat", 
          Syntax.PROTO_3, 
          null, 
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
          // Returns the unknown-byte count, plus the tagged wrapper size when iob_indicator is
          // present.
          override fun encodedSize(value: Vat): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.iob_indicator)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Vat) {
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.iob_indicator)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer gets the unknown bytes first so that they end up after tag 1.
          override fun encode(writer: ReverseProtoWriter, value: Vat) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.iob_indicator)
          }

          // A repeated tag 1 overwrites the earlier value; other tags are kept as unknown fields.
          override fun decode(reader: ProtoReader): Vat {
            var iob_indicator: String? = null
            val token = reader.beginMessage()
            while (true) {
              when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> iob_indicator = ProtoAdapter.STRING_VALUE.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Vat(iob_indicator, reader.endMessageAndGetUnknownFields(token))
          }

          // iob_indicator is not marked redacted, so it goes through STRING_VALUE's redact rather
          // than being nulled, and the unknown bytes are dropped.
          override fun redact(value: Vat): Vat = value.copy(
            iob_indicator = value.iob_indicator?.let(ProtoAdapter.STRING_VALUE::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed serial version for Java serialization of Vat.
         */
        private const val serialVersionUID: Long = 0L
      }
    }
  }
}
