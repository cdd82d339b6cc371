/*
 * Holds one proto3 event describing a failed compatibility or local attestation check: which check
 * failed, the failure class, and the device, SDK, merchant and app details at the time. Instances
 * are immutable; callers create them through the constructor, `copy`, the mutable `Builder` or the
 * `build { }` helper, and every path ends in the same primary constructor. The companion `ADAPTER`
 * turns events into bytes and back. On write it skips any field still at its default (0, empty
 * string or the zero enum constant) and appends or prepends the bytes of unrecognized fields. On
 * read it fills locals that start at those same defaults, so absent fields and default fields look
 * identical after decoding.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * An event recorded when compatibility or local attestation check fails.
 */
public class TapToPayAndroidLocalAttestationFailureEvent(
  /**
   * The type of check that failed.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidLocalAttestationFailureEvent${'$'}CheckType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "checkType",
    schemaIndex = 0,
  )
  @JvmField
  public val check_type: TapToPayAndroidLocalAttestationFailureEvent.CheckType =
      TapToPayAndroidLocalAttestationFailureEvent.CheckType.CHECK_TYPE_INVALID,
  /**
   * The serial number.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "serialNumber",
    schemaIndex = 1,
  )
  @JvmField
  public val serial_number: String = "",
  /**
   * The merchant identifier for this event.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "merchantId",
    schemaIndex = 2,
  )
  @JvmField
  public val merchant_id: String = "",
  /**
   * The version of the sdk software on the device.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sdkVersion",
    schemaIndex = 3,
  )
  @JvmField
  public val sdk_version: String = "",
  /**
   * The android os api level on the device.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "androidApiLevel",
    schemaIndex = 4,
  )
  @JvmField
  public val android_api_level: Int = 0,
  /**
   * The android os patch level on the device.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "androidPatchLevel",
    schemaIndex = 5,
  )
  @JvmField
  public val android_patch_level: String = "",
  /**
   * The model of the device.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceModel",
    schemaIndex = 6,
  )
  @JvmField
  public val device_model: String = "",
  /**
   * The manufacturer of the device.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceManufacturer",
    schemaIndex = 7,
  )
  @JvmField
  public val device_manufacturer: String = "",
  /**
   * The application id.
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appId",
    schemaIndex = 8,
  )
  @JvmField
  public val app_id: String = "",
  /**
   * The specific failure class.
   */
  @field:WireField(
    tag = 11,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidLocalAttestationFailureEvent${'$'}FailureClass#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "failureClass",
    schemaIndex = 9,
  )
  @JvmField
  public val failure_class: TapToPayAndroidLocalAttestationFailureEvent.FailureClass =
      TapToPayAndroidLocalAttestationFailureEvent.FailureClass.FAILURE_CLASS_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapToPayAndroidLocalAttestationFailureEvent,
    TapToPayAndroidLocalAttestationFailureEvent.Builder>(ADAPTER, unknownFields) {
  // Copies every declared field and the unrecognized-field bytes, so `newBuilder().build()` gives
  // an event equal to this one, including any bytes kept from tags this class does not know.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.check_type = check_type
    builder.serial_number = serial_number
    builder.merchant_id = merchant_id
    builder.sdk_version = sdk_version
    builder.android_api_level = android_api_level
    builder.android_patch_level = android_patch_level
    builder.device_model = device_model
    builder.device_manufacturer = device_manufacturer
    builder.app_id = app_id
    builder.failure_class = failure_class
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares the unrecognized-field bytes before the declared fields. Two events whose declared
  // fields all match are still unequal if one of them was decoded with extra unknown tags.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapToPayAndroidLocalAttestationFailureEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (check_type != other.check_type) return false
    if (serial_number != other.serial_number) return false
    if (merchant_id != other.merchant_id) return false
    if (sdk_version != other.sdk_version) return false
    if (android_api_level != other.android_api_level) return false
    if (android_patch_level != other.android_patch_level) return false
    if (device_model != other.device_model) return false
    if (device_manufacturer != other.device_manufacturer) return false
    if (app_id != other.app_id) return false
    if (failure_class != other.failure_class) return false
    return true
  }

  // Caches the result in the inherited `hashCode` slot, with 0 meaning "not yet computed". The
  // value folds each field in with a multiplier of 37, starting from the unknown bytes, in the
  // same order as `equals`. If the folded value happens to be 0, it is recomputed on every call;
  // the result is still correct, only the caching is lost.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + check_type.hashCode()
      result = result * 37 + serial_number.hashCode()
      result = result * 37 + merchant_id.hashCode()
      result = result * 37 + sdk_version.hashCode()
      result = result * 37 + android_api_level.hashCode()
      result = result * 37 + android_patch_level.hashCode()
      result = result * 37 + device_model.hashCode()
      result = result * 37 + device_manufacturer.hashCode()
      result = result * 37 + app_id.hashCode()
      result = result * 37 + failure_class.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists every declared field, even empty strings and default enums. For a default event this
  // gives `TapToPayAndroidLocalAttestationFailureEvent{check_type=CHECK_TYPE_INVALID,
  // serial_number=, ...}`. Unknown-field bytes are not printed, and nothing is masked, so serial
  // numbers and merchant ids appear in full.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """check_type=$check_type"""
    result += """serial_number=$serial_number"""
    result += """merchant_id=$merchant_id"""
    result += """sdk_version=$sdk_version"""
    result += """android_api_level=$android_api_level"""
    result += """android_patch_level=$android_patch_level"""
    result += """device_model=$device_model"""
    result += """device_manufacturer=$device_manufacturer"""
    result += """app_id=$app_id"""
    result += """failure_class=$failure_class"""
    return result.joinToString(prefix = "TapToPayAndroidLocalAttestationFailureEvent{", separator =
        ", ", postfix = "}")
  }

  // Each parameter defaults to this event's current value, so `copy(app_id = "x")` changes only
  // `app_id` and keeps the other nine fields and the unknown bytes.
  public fun copy(
    check_type: TapToPayAndroidLocalAttestationFailureEvent.CheckType = this.check_type,
    serial_number: String = this.serial_number,
    merchant_id: String = this.merchant_id,
    sdk_version: String = this.sdk_version,
    android_api_level: Int = this.android_api_level,
    android_patch_level: String = this.android_patch_level,
    device_model: String = this.device_model,
    device_manufacturer: String = this.device_manufacturer,
    app_id: String = this.app_id,
    failure_class: TapToPayAndroidLocalAttestationFailureEvent.FailureClass = this.failure_class,
    unknownFields: ByteString = this.unknownFields,
  ): TapToPayAndroidLocalAttestationFailureEvent = TapToPayAndroidLocalAttestationFailureEvent(
      check_type = check_type,
      serial_number = serial_number,
      merchant_id = merchant_id,
      sdk_version = sdk_version,
      android_api_level = android_api_level,
      android_patch_level = android_patch_level,
      device_model = device_model,
      device_manufacturer = device_manufacturer,
      app_id = app_id,
      failure_class = failure_class,
      unknownFields = unknownFields
  )

  // Mutable counterpart of the event; its field defaults match the constructor defaults, so a
  // fresh builder builds the same event as the no-argument constructor. The fields are plain JVM
  // fields, so Java callers can assign them directly instead of calling the chaining setters.
  public class Builder : Message.Builder<TapToPayAndroidLocalAttestationFailureEvent,
      Builder>() {
    @JvmField
    public var check_type: TapToPayAndroidLocalAttestationFailureEvent.CheckType =
        TapToPayAndroidLocalAttestationFailureEvent.CheckType.CHECK_TYPE_INVALID

    @JvmField
    public var serial_number: String = ""

    @JvmField
    public var merchant_id: String = ""

    @JvmField
    public var sdk_version: String = ""

    @JvmField
    public var android_api_level: Int = 0

    @JvmField
    public var android_patch_level: String = ""

    @JvmField
    public var device_model: String = ""

    @JvmField
    public var device_manufacturer: String = ""

    @JvmField
    public var app_id: String = ""

    @JvmField
    public var failure_class: TapToPayAndroidLocalAttestationFailureEvent.FailureClass =
        TapToPayAndroidLocalAttestationFailureEvent.FailureClass.FAILURE_CLASS_UNSPECIFIED

    // Each setter only assigns its field and returns this builder, so calls can be chained in any
    // order, and a later call for the same field overwrites an earlier one.
    public fun check_type(check_type: TapToPayAndroidLocalAttestationFailureEvent.CheckType):
        Builder = apply {
      this.check_type = check_type
    }

    public fun serial_number(serial_number: String): Builder = apply {
      this.serial_number = serial_number
    }

    public fun merchant_id(merchant_id: String): Builder = apply {
      this.merchant_id = merchant_id
    }

    public fun sdk_version(sdk_version: String): Builder = apply {
      this.sdk_version = sdk_version
    }

    public fun android_api_level(android_api_level: Int): Builder = apply {
      this.android_api_level = android_api_level
    }

    public fun android_patch_level(android_patch_level: String): Builder = apply {
      this.android_patch_level = android_patch_level
    }

    public fun device_model(device_model: String): Builder = apply {
      this.device_model = device_model
    }

    public fun device_manufacturer(device_manufacturer: String): Builder = apply {
      this.device_manufacturer = device_manufacturer
    }

    public fun app_id(app_id: String): Builder = apply {
      this.app_id = app_id
    }

    public fun failure_class(failure_class:
        TapToPayAndroidLocalAttestationFailureEvent.FailureClass): Builder = apply {
      this.failure_class = failure_class
    }

    // `buildUnknownFields()` gathers the bytes that `newBuilder` or other callers added through
    // `addUnknownFields`, so they carry over into the new event.
    public override fun build(): TapToPayAndroidLocalAttestationFailureEvent =
        TapToPayAndroidLocalAttestationFailureEvent(
      check_type = check_type,
      serial_number = serial_number,
      merchant_id = merchant_id,
      sdk_version = sdk_version,
      android_api_level = android_api_level,
      android_patch_level = android_patch_level,
      device_model = device_model,
      device_manufacturer = device_manufacturer,
      app_id = app_id,
      failure_class = failure_class,
      unknownFields = buildUnknownFields()
    )
  }

  // Each constant's `value` is its number on the wire. `CHECK_TYPE_INVALID` (0) is the proto3
  // default, so the encoders never write it and a decoded event lacking tag 1 reports it.
  public enum class CheckType(
    override val `value`: Int,
  ) : WireEnum {
    CHECK_TYPE_INVALID(0),
    COMPATIBILITY_CHECK(1),
    LOCAL_ATTESTATION_CHECK(2),
    ;

    public companion object {
      /**
       * The third constructor argument names the zero constant as the default for this proto3
       * enum. When `fromValue` returns null, the Wire enum adapter raises
       * `EnumConstantNotFoundException`, which the message `decode` below catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<CheckType> = object : EnumAdapter<CheckType>(
          CheckType::class, 
          Syntax.PROTO_3, 
          CHECK_TYPE_INVALID
      ) {
        public override fun fromValue(`value`: Int): CheckType? = CheckType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): CheckType? = when (value) {
        0 -> CHECK_TYPE_INVALID
        1 -> COMPATIBILITY_CHECK
        2 -> LOCAL_ATTESTATION_CHECK
        else -> null
      }
    }
  }

  // Wire numbers run without gaps from 0 to 27; 0 (`FAILURE_CLASS_UNSPECIFIED`) is the proto3
  // default and is therefore never written by the encoders.
  public enum class FailureClass(
    override val `value`: Int,
  ) : WireEnum {
    FAILURE_CLASS_UNSPECIFIED(0),
    MISSING_NFC_READER(1),
    UNSUPPORTED_PROCESSOR(2),
    UNTRUSTED_HARDWARE(3),
    UNTRUSTED_SOFTWARE(4),
    MISSING_KEY_CERTIFICATES(5),
    ANDROID_VERSION_TOO_OLD(6),
    ROOT_DETECTED(7),
    EMULATOR_DETECTED(8),
    DEVELOPER_OPTIONS_DETECTED(9),
    PTRACE_DETECTED(10),
    HOOKING_DETECTED(11),
    CLASS_TAMPERING_DETECTED(12),
    SDK_VERSION_TOO_OLD(13),
    SDK_VERSION_DENYLISTED(14),
    DEVICE_MODEL_DENYLISTED(15),
    FINGERPRINT_NOT_FOUND(16),
    ANDROID_OS_PATCH_TOO_OLD(17),
    ATTESTATION_DATA_INVALID(18),
    TAMPER_DETECTED(19),
    ATTESTATION_RETRYABLE(20),
    DEVICE_NOT_GMS_CERTIFIED(21),
    DEVICE_BOOTLOADER_UNLOCKED(22),
    INVALID_SIGNATURE(23),
    CERTIFICATE_EXPIRED(24),
    UNRECOGNIZED_EXTERNAL_DEVICE(25),
    INTERNAL_ERROR(26),
    UNKNOWN(27),
    ;

    public companion object {
      /**
       * Same pattern as the `CheckType` adapter: an unknown number leads to a null from
       * `fromValue` and then to the exception that the message decoder turns into an unknown
       * field.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<FailureClass> = object : EnumAdapter<FailureClass>(
          FailureClass::class, 
          Syntax.PROTO_3, 
          FAILURE_CLASS_UNSPECIFIED
      ) {
        public override fun fromValue(`value`: Int): FailureClass? = FailureClass.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): FailureClass? = when (value) {
        0 -> FAILURE_CLASS_UNSPECIFIED
        1 -> MISSING_NFC_READER
        2 -> UNSUPPORTED_PROCESSOR
        3 -> UNTRUSTED_HARDWARE
        4 -> UNTRUSTED_SOFTWARE
        5 -> MISSING_KEY_CERTIFICATES
        6 -> ANDROID_VERSION_TOO_OLD
        7 -> ROOT_DETECTED
        8 -> EMULATOR_DETECTED
        9 -> DEVELOPER_OPTIONS_DETECTED
        10 -> PTRACE_DETECTED
        11 -> HOOKING_DETECTED
        12 -> CLASS_TAMPERING_DETECTED
        13 -> SDK_VERSION_TOO_OLD
        14 -> SDK_VERSION_DENYLISTED
        15 -> DEVICE_MODEL_DENYLISTED
        16 -> FINGERPRINT_NOT_FOUND
        17 -> ANDROID_OS_PATCH_TOO_OLD
        18 -> ATTESTATION_DATA_INVALID
        19 -> TAMPER_DETECTED
        20 -> ATTESTATION_RETRYABLE
        21 -> DEVICE_NOT_GMS_CERTIFIED
        22 -> DEVICE_BOOTLOADER_UNLOCKED
        23 -> INVALID_SIGNATURE
        24 -> CERTIFICATE_EXPIRED
        25 -> UNRECOGNIZED_EXTERNAL_DEVICE
        26 -> INTERNAL_ERROR
        27 -> UNKNOWN
        else -> null
      }
    }
  }

  public companion object {
    /**
     * Uses `LENGTH_DELIMITED` encoding because an embedded message is written as a length prefix
     * followed by its bytes. The type URL string identifies this message when it is packed in a
     * `google.protobuf.Any`.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TapToPayAndroidLocalAttestationFailureEvent> = object :
        ProtoAdapter<TapToPayAndroidLocalAttestationFailureEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapToPayAndroidLocalAttestationFailureEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidLocalAttestationFailureEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must skip exactly the same default-valued fields as both `encode` methods, or the length
      // prefix written for an embedded event would not match its bytes. Worked example:
      // `serial_number = "abc"` adds 5 bytes, which are 1 key byte for tag 3 (wire type 2), 1
      // length byte and 3 data bytes.
      public override fun encodedSize(value: TapToPayAndroidLocalAttestationFailureEvent): Int {
        var size = value.unknownFields.size
        if (value.check_type != CheckType.CHECK_TYPE_INVALID)
            size += CheckType.ADAPTER.encodedSizeWithTag(1, value.check_type)
        if (value.serial_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.serial_number)
        if (value.merchant_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.merchant_id)
        if (value.sdk_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.sdk_version)
        // `INT32` writes a negative value as a 10-byte varint, so a negative `android_api_level`
        // costs 11 bytes with its key, while 34 costs 2.
        if (value.android_api_level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6,
            value.android_api_level)
        if (value.android_patch_level != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.android_patch_level)
        if (value.device_model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.device_model)
        if (value.device_manufacturer != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.device_manufacturer)
        if (value.app_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.app_id)
        if (value.failure_class != FailureClass.FAILURE_CLASS_UNSPECIFIED)
            size += FailureClass.ADAPTER.encodedSizeWithTag(11, value.failure_class)
        return size
      }

      // Writes fields in ascending tag order (1, then 3 through 11) and appends the unknown-field
      // bytes last. Tag 2 is never written by this class.
      public override fun encode(writer: ProtoWriter,
          value: TapToPayAndroidLocalAttestationFailureEvent) {
        if (value.check_type != CheckType.CHECK_TYPE_INVALID)
            CheckType.ADAPTER.encodeWithTag(writer, 1, value.check_type)
        if (value.serial_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.serial_number)
        if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.merchant_id)
        if (value.sdk_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sdk_version)
        if (value.android_api_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.android_api_level)
        if (value.android_patch_level != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.android_patch_level)
        if (value.device_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.device_model)
        if (value.device_manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.device_manufacturer)
        if (value.app_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.app_id)
        if (value.failure_class != FailureClass.FAILURE_CLASS_UNSPECIFIED)
            FailureClass.ADAPTER.encodeWithTag(writer, 11, value.failure_class)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end toward the front, so steps run in the
      // opposite order from the forward `encode`. Writing unknown bytes first and tag 1 last
      // yields the same byte layout as the forward writer.
      public override fun encode(writer: ReverseProtoWriter,
          value: TapToPayAndroidLocalAttestationFailureEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.failure_class != FailureClass.FAILURE_CLASS_UNSPECIFIED)
            FailureClass.ADAPTER.encodeWithTag(writer, 11, value.failure_class)
        if (value.app_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.app_id)
        if (value.device_manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.device_manufacturer)
        if (value.device_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.device_model)
        if (value.android_patch_level != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.android_patch_level)
        if (value.android_api_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.android_api_level)
        if (value.sdk_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sdk_version)
        if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.merchant_id)
        if (value.serial_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.serial_number)
        if (value.check_type != CheckType.CHECK_TYPE_INVALID)
            CheckType.ADAPTER.encodeWithTag(writer, 1, value.check_type)
      }

      // Locals start at the proto3 defaults, so a tag missing from the input leaves that field at
      // its default. If a tag appears more than once, the last occurrence wins because each one
      // simply reassigns its local.
      public override fun decode(reader: ProtoReader): TapToPayAndroidLocalAttestationFailureEvent {
        var check_type: CheckType = CheckType.CHECK_TYPE_INVALID
        var serial_number: String = ""
        var merchant_id: String = ""
        var sdk_version: String = ""
        var android_api_level: Int = 0
        var android_patch_level: String = ""
        var device_model: String = ""
        var device_manufacturer: String = ""
        var app_id: String = ""
        var failure_class: FailureClass = FailureClass.FAILURE_CLASS_UNSPECIFIED
        val token = reader.beginMessage()
        // `nextTag` returns -1 once the bytes of this message are used up, which is the only way
        // the loop ends.
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // An enum number this code does not know, such as 30, is kept as an unknown varint
            // field under tag 1 instead of failing the decode, so re-encoding the event writes it
            // back. `check_type` keeps whatever value it had before that occurrence.
            1 -> try {
              check_type = CheckType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> serial_number = ProtoAdapter.STRING.decode(reader)
            4 -> merchant_id = ProtoAdapter.STRING.decode(reader)
            5 -> sdk_version = ProtoAdapter.STRING.decode(reader)
            6 -> android_api_level = ProtoAdapter.INT32.decode(reader)
            7 -> android_patch_level = ProtoAdapter.STRING.decode(reader)
            8 -> device_model = ProtoAdapter.STRING.decode(reader)
            9 -> device_manufacturer = ProtoAdapter.STRING.decode(reader)
            10 -> app_id = ProtoAdapter.STRING.decode(reader)
            // Same treatment for `failure_class`: an unrecognized number is stored as an unknown
            // varint under tag 11.
            11 -> try {
              failure_class = FailureClass.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // `endMessageAndGetUnknownFields(token)` closes the message opened by `beginMessage` and
        // returns the collected unknown bytes, so it must run after the loop finishes.
        return TapToPayAndroidLocalAttestationFailureEvent(
          check_type = check_type,
          serial_number = serial_number,
          merchant_id = merchant_id,
          sdk_version = sdk_version,
          android_api_level = android_api_level,
          android_patch_level = android_patch_level,
          device_model = device_model,
          device_manufacturer = device_manufacturer,
          app_id = app_id,
          failure_class = failure_class,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only drops the unknown-field bytes. No declared field is cleared, so `serial_number`,
      // `merchant_id` and `app_id` remain readable in the redacted copy.
      public override fun redact(value: TapToPayAndroidLocalAttestationFailureEvent):
          TapToPayAndroidLocalAttestationFailureEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs `body` against a fresh builder and builds the result. For example, `build { check_type
     * = CheckType.LOCAL_ATTESTATION_CHECK; failure_class = FailureClass.ROOT_DETECTED }` leaves
     * every other field at its default.
     */
    public fun build(body: Builder.() -> Unit): TapToPayAndroidLocalAttestationFailureEvent =
        Builder().apply(body).build()
  }
}
