/*
 * Defines an immutable proto3 message, built on the Wire runtime, that carries a next-action
 * string, an optional mobile payment link and an optional InstructionsUi. The link in turn nests
 * an AppUrl and four IntentPath values. Each message class pairs its fields with a mutable Builder
 * for construction and a companion ADAPTER that measures, writes, reads and redacts the wire form.
 * The outer adapter delegates to MobilePaymentLink.ADAPTER and InstructionsUi.ADAPTER, and
 * MobilePaymentLink.ADAPTER delegates to AppUrl.ADAPTER and IntentPath.ADAPTER. Fields left at
 * their default, empty string or null, are skipped when encoding and come back as that default
 * when decoding. Tags the reader does not recognise are kept as unknownFields bytes, carried
 * through builders and copies, written again on encode and dropped by redact.
 */
package com.stripe.payserver.lib.lpm_ui_platform.terminal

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
 * Top-level message whose three properties map to tags 1, 2 and 3. The constructor hands ADAPTER
 * and the raw unknown bytes to the Wire base class.
 */
class ConfirmOnMobileDevice(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "matchApiNextAction",
    schemaIndex = 0,
  )
  val match_api_next_action: String = "",
  @field:WireField(
    tag = 2,
    adapter =
      "com.stripe.payserver.lib.lpm_ui_platform.terminal.ConfirmOnMobileDevice${'$'}MobilePaymentLink#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mobilePaymentLink",
    schemaIndex = 1,
  )
  val mobile_payment_link: MobilePaymentLink? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.InstructionsUi#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "instructionsUi",
    schemaIndex = 2,
  )
  val instructions_ui: InstructionsUi? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ConfirmOnMobileDevice, ConfirmOnMobileDevice.Builder>(ADAPTER, unknownFields) {
  /**
   * Returns a Builder seeded with every current field and the unknown bytes. Editing the builder
   * and calling build gives a changed copy, while this instance stays the same.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.match_api_next_action = match_api_next_action
    builder.mobile_payment_link = mobile_payment_link
    builder.instructions_ui = instructions_ui
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Creates a new instance in which each argument left out keeps this object's value.
   * unknownFields is carried over too, unless a new one is passed.
   */
  fun copy(
    match_api_next_action: String = this.match_api_next_action,
    mobile_payment_link: MobilePaymentLink? = this.mobile_payment_link,
    instructions_ui: InstructionsUi? = this.instructions_ui,
    unknownFields: ByteString = this.unknownFields
  ): ConfirmOnMobileDevice = ConfirmOnMobileDevice(match_api_next_action, mobile_payment_link,
      instructions_ui, unknownFields)

  /**
   * Two messages are equal only when the unknown bytes and all three fields match. An omitted
   * string and an explicit "" compare equal because both hold "".
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfirmOnMobileDevice) return false
    if (unknownFields != other.unknownFields) return false
    if (match_api_next_action != other.match_api_next_action) return false
    if (mobile_payment_link != other.mobile_payment_link) return false
    if (instructions_ui != other.instructions_ui) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a
   * combination that happens to come to 0 is recomputed on every call. Each step multiplies by 37
   * and adds the next field's hash, using 0 for a null message field.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + match_api_next_action.hashCode()
      result = result * 37 + (mobile_payment_link?.hashCode() ?: 0)
      result = result * 37 + (instructions_ui?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The string field is always listed after passing through sanitize, while nested messages appear
   * only when set. For example, an object holding just the string x prints as
   * ConfirmOnMobileDevice{match_api_next_action=x}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """match_api_next_action=${sanitize(match_api_next_action)}"""
    if (mobile_payment_link != null) result += """mobile_payment_link=$mobile_payment_link"""
    if (instructions_ui != null) result += """instructions_ui=$instructions_ui"""
    return result.joinToString(prefix = "ConfirmOnMobileDevice{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ConfirmOnMobileDevice, Builder>() {
    @JvmField
    var match_api_next_action: String = ""

    @JvmField
    var mobile_payment_link: MobilePaymentLink? = null

    @JvmField
    var instructions_ui: InstructionsUi? = null

    /**
     * buildUnknownFields returns whatever addUnknownFields gathered, so unknown bytes copied in by
     * newBuilder survive the round trip.
     */
    override fun build(): ConfirmOnMobileDevice = ConfirmOnMobileDevice(match_api_next_action,
        mobile_payment_link, instructions_ui, buildUnknownFields())
  }

  /**
   * Nested message with five optional fields: tag 1 holds an AppUrl and tags 2 through 5 each hold
   * an IntentPath. Every field is left out of the wire form while it is null.
   */
  class MobilePaymentLink(
    @field:WireField(
      tag = 1,
      adapter =
        "com.stripe.payserver.lib.lpm_ui_platform.terminal.ConfirmOnMobileDevice${'$'}MobilePaymentLink${'$'}AppUrl#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "appUrl",
      schemaIndex = 0,
    )
    val app_url: AppUrl? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.IntentPath#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "hostedInstructionsUrl",
      schemaIndex = 1,
    )
    val hosted_instructions_url: IntentPath? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.IntentPath#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "qrImageUrlPng",
      schemaIndex = 2,
    )
    val qr_image_url_png: IntentPath? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.IntentPath#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "qrImageUrlSvg",
      schemaIndex = 3,
    )
    val qr_image_url_svg: IntentPath? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.IntentPath#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "qrExpiresAt",
      schemaIndex = 4,
    )
    val qr_expires_at: IntentPath? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<MobilePaymentLink, MobilePaymentLink.Builder>(ADAPTER, unknownFields) {
    // Works like the outer newBuilder: all five fields and the unknown bytes are moved into a
    // fresh Builder.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.app_url = app_url
      builder.hosted_instructions_url = hosted_instructions_url
      builder.qr_image_url_png = qr_image_url_png
      builder.qr_image_url_svg = qr_image_url_svg
      builder.qr_expires_at = qr_expires_at
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Copy with per-field overrides. Passing null for a field clears it, so that field is then not
    // encoded.
    fun copy(
      app_url: AppUrl? = this.app_url,
      hosted_instructions_url: IntentPath? = this.hosted_instructions_url,
      qr_image_url_png: IntentPath? = this.qr_image_url_png,
      qr_image_url_svg: IntentPath? = this.qr_image_url_svg,
      qr_expires_at: IntentPath? = this.qr_expires_at,
      unknownFields: ByteString = this.unknownFields
    ): MobilePaymentLink = MobilePaymentLink(app_url, hosted_instructions_url, qr_image_url_png,
        qr_image_url_svg, qr_expires_at, unknownFields)

    // Compares the unknown bytes first, then the five nested messages by their own equals.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MobilePaymentLink) return false
      if (unknownFields != other.unknownFields) return false
      if (app_url != other.app_url) return false
      if (hosted_instructions_url != other.hosted_instructions_url) return false
      if (qr_image_url_png != other.qr_image_url_png) return false
      if (qr_image_url_svg != other.qr_image_url_svg) return false
      if (qr_expires_at != other.qr_expires_at) return false
      return true
    }

    // Cached lazily like the outer hashCode; each null nested field adds 0 after the multiply by
    // 37.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (app_url?.hashCode() ?: 0)
        result = result * 37 + (hosted_instructions_url?.hashCode() ?: 0)
        result = result * 37 + (qr_image_url_png?.hashCode() ?: 0)
        result = result * 37 + (qr_image_url_svg?.hashCode() ?: 0)
        result = result * 37 + (qr_expires_at?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Lists only non-null fields, so a link with all fields null prints as MobilePaymentLink{}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (app_url != null) result += """app_url=$app_url"""
      if (hosted_instructions_url != null) result +=
          """hosted_instructions_url=$hosted_instructions_url"""
      if (qr_image_url_png != null) result += """qr_image_url_png=$qr_image_url_png"""
      if (qr_image_url_svg != null) result += """qr_image_url_svg=$qr_image_url_svg"""
      if (qr_expires_at != null) result += """qr_expires_at=$qr_expires_at"""
      return result.joinToString(prefix = "MobilePaymentLink{", separator = ", ", postfix = "}")
    }

    // Builder fields start as null, matching the message defaults.
    class Builder : Message.Builder<MobilePaymentLink, Builder>() {
      @JvmField
      var app_url: AppUrl? = null

      @JvmField
      var hosted_instructions_url: IntentPath? = null

      @JvmField
      var qr_image_url_png: IntentPath? = null

      @JvmField
      var qr_image_url_svg: IntentPath? = null

      @JvmField
      var qr_expires_at: IntentPath? = null

      /**
       * Arguments are positional, so their order here must match the MobilePaymentLink constructor
       * parameters.
       */
      override fun build(): MobilePaymentLink = MobilePaymentLink(app_url, hosted_instructions_url,
          qr_image_url_png, qr_image_url_svg, qr_expires_at, buildUnknownFields())
    }

    // Innermost message holding one string under tag 1. An empty string is its default and is not
    // written.
    class AppUrl(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "intentPath",
        schemaIndex = 0,
      )
      val intent_path: String = "",
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<AppUrl, AppUrl.Builder>(ADAPTER, unknownFields) {
      /**
       * Seeds a Builder with intent_path and the unknown bytes.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.intent_path = intent_path
        builder.addUnknownFields(unknownFields)
        return builder
      }

      fun copy(intent_path: String = this.intent_path, unknownFields: ByteString =
          this.unknownFields): AppUrl = AppUrl(intent_path, unknownFields)

      /**
       * Equal when both the unknown bytes and intent_path match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppUrl) return false
        if (unknownFields != other.unknownFields) return false
        if (intent_path != other.intent_path) return false
        return true
      }

      /**
       * Cached hash that combines the unknown bytes with intent_path using the 37 multiplier.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + intent_path.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * intent_path always appears, passed through sanitize.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """intent_path=${sanitize(intent_path)}"""
        return result.joinToString(prefix = "AppUrl{", separator = ", ", postfix = "}")
      }

      /**
       * intent_path starts as "", so calling build without setting it yields the default value.
       */
      class Builder : Message.Builder<AppUrl, Builder>() {
        @JvmField
        var intent_path: String = ""

        override fun build(): AppUrl = AppUrl(intent_path, buildUnknownFields())
      }

      /**
       * Holds the shared adapter for AppUrl, registered with length-delimited encoding, proto3
       * syntax and its type URL.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppUrl> = object : ProtoAdapter<AppUrl>(
          FieldEncoding.LENGTH_DELIMITED, 
          AppUrl::class, 
          "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.ConfirmOnMobileDevice.MobilePaymentLink.AppUrl",
          Syntax.PROTO_3, 
          null, 
          "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
        ) {
          // The byte count must match what encode writes. For example, intent_path "abc" costs one
          // key byte, one length byte and three content bytes, 5 in total, plus the size of any
          // unknown bytes.
          override fun encodedSize(`value`: AppUrl): Int {
            var size = value.unknownFields.size
            if (value.intent_path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                value.intent_path)
            return size
          }

          // The forward writer emits the known field first and the unknown bytes last.
          override fun encode(writer: ProtoWriter, `value`: AppUrl) {
            if (value.intent_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.intent_path)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter fills its output from the end. Writing the unknown bytes before tag
          // 1 therefore still yields tag 1 followed by the unknown bytes, the same layout as the
          // forward encode.
          override fun encode(writer: ReverseProtoWriter, `value`: AppUrl) {
            writer.writeBytes(value.unknownFields)
            if (value.intent_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.intent_path)
          }

          // forEachTag walks every field and returns the bytes kept by readUnknownField. If tag 1
          // appears more than once, the last value read wins.
          override fun decode(reader: ProtoReader): AppUrl {
            var intent_path: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> intent_path = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return AppUrl(
              intent_path = intent_path,
              unknownFields = unknownFields
            )
          }

          // Redaction keeps intent_path as it is and only drops the unknown bytes.
          override fun redact(`value`: AppUrl): AppUrl = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixes the Java serialization version id, since Wire messages are Serializable.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    // Adapter for MobilePaymentLink, which reuses AppUrl.ADAPTER and IntentPath.ADAPTER for the
    // nested fields.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MobilePaymentLink> = object : ProtoAdapter<MobilePaymentLink>(
        FieldEncoding.LENGTH_DELIMITED, 
        MobilePaymentLink::class, 
        "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.ConfirmOnMobileDevice.MobilePaymentLink",
        Syntax.PROTO_3, 
        null, 
        "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
      ) {
        // Adds the tagged size of each non-null nested message to the unknown byte count. A link
        // with every field null measures only its unknown bytes, which is 0 when there are none.
        override fun encodedSize(`value`: MobilePaymentLink): Int {
          var size = value.unknownFields.size
          if (value.app_url != null) size += AppUrl.ADAPTER.encodedSizeWithTag(1, value.app_url)
          if (value.hosted_instructions_url != null) size +=
              IntentPath.ADAPTER.encodedSizeWithTag(2, value.hosted_instructions_url)
          if (value.qr_image_url_png != null) size +=
              IntentPath.ADAPTER.encodedSizeWithTag(3, value.qr_image_url_png)
          if (value.qr_image_url_svg != null) size +=
              IntentPath.ADAPTER.encodedSizeWithTag(4, value.qr_image_url_svg)
          if (value.qr_expires_at != null) size +=
              IntentPath.ADAPTER.encodedSizeWithTag(5, value.qr_expires_at)
          return size
        }

        // Writes the present fields in ascending tag order from 1 to 5, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: MobilePaymentLink) {
          if (value.app_url != null) AppUrl.ADAPTER.encodeWithTag(writer, 1, value.app_url)
          if (value.hosted_instructions_url != null) IntentPath.ADAPTER.encodeWithTag(writer, 2,
              value.hosted_instructions_url)
          if (value.qr_image_url_png != null) IntentPath.ADAPTER.encodeWithTag(writer, 3,
              value.qr_image_url_png)
          if (value.qr_image_url_svg != null) IntentPath.ADAPTER.encodeWithTag(writer, 4,
              value.qr_image_url_svg)
          if (value.qr_expires_at != null) IntentPath.ADAPTER.encodeWithTag(writer, 5,
              value.qr_expires_at)
          writer.writeBytes(value.unknownFields)
        }

        // The steps run from the unknown bytes down to tag 1, so the finished bytes read tags 1
        // through 5 and then the unknown bytes, matching the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: MobilePaymentLink) {
          writer.writeBytes(value.unknownFields)
          if (value.qr_expires_at != null) IntentPath.ADAPTER.encodeWithTag(writer, 5,
              value.qr_expires_at)
          if (value.qr_image_url_svg != null) IntentPath.ADAPTER.encodeWithTag(writer, 4,
              value.qr_image_url_svg)
          if (value.qr_image_url_png != null) IntentPath.ADAPTER.encodeWithTag(writer, 3,
              value.qr_image_url_png)
          if (value.hosted_instructions_url != null) IntentPath.ADAPTER.encodeWithTag(writer, 2,
              value.hosted_instructions_url)
          if (value.app_url != null) AppUrl.ADAPTER.encodeWithTag(writer, 1, value.app_url)
        }

        // Each known tag decodes its nested message with the matching adapter, and any tag outside
        // 1 to 5 is kept via readUnknownField. Fields that never appear stay null.
        override fun decode(reader: ProtoReader): MobilePaymentLink {
          var app_url: AppUrl? = null
          var hosted_instructions_url: IntentPath? = null
          var qr_image_url_png: IntentPath? = null
          var qr_image_url_svg: IntentPath? = null
          var qr_expires_at: IntentPath? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> app_url = AppUrl.ADAPTER.decode(reader)
              2 -> hosted_instructions_url = IntentPath.ADAPTER.decode(reader)
              3 -> qr_image_url_png = IntentPath.ADAPTER.decode(reader)
              4 -> qr_image_url_svg = IntentPath.ADAPTER.decode(reader)
              5 -> qr_expires_at = IntentPath.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return MobilePaymentLink(
            app_url = app_url,
            hosted_instructions_url = hosted_instructions_url,
            qr_image_url_png = qr_image_url_png,
            qr_image_url_svg = qr_image_url_svg,
            qr_expires_at = qr_expires_at,
            unknownFields = unknownFields
          )
        }

        // Redacts each present nested message through its own adapter and leaves null fields null.
        // It also clears this level's unknown bytes.
        override fun redact(`value`: MobilePaymentLink): MobilePaymentLink = value.copy(
          app_url = value.app_url?.let(AppUrl.ADAPTER::redact),
          hosted_instructions_url = value.hosted_instructions_url?.let(IntentPath.ADAPTER::redact),
          qr_image_url_png = value.qr_image_url_png?.let(IntentPath.ADAPTER::redact),
          qr_image_url_svg = value.qr_image_url_svg?.let(IntentPath.ADAPTER::redact),
          qr_expires_at = value.qr_expires_at?.let(IntentPath.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Adapter for the top-level message, which chains to the nested adapters for tags 2 and 3.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConfirmOnMobileDevice> = object : ProtoAdapter<ConfirmOnMobileDevice>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConfirmOnMobileDevice::class, 
      "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.ConfirmOnMobileDevice",
      Syntax.PROTO_3, 
      null, 
      "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
    ) {
      // Tag 1 counts only when the string is not "", and tags 2 and 3 only when they are set. For
      // example, an all-default message with no unknown bytes measures 0.
      override fun encodedSize(`value`: ConfirmOnMobileDevice): Int {
        var size = value.unknownFields.size
        if (value.match_api_next_action != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.match_api_next_action)
        if (value.mobile_payment_link != null) size +=
            MobilePaymentLink.ADAPTER.encodedSizeWithTag(2, value.mobile_payment_link)
        if (value.instructions_ui != null) size +=
            InstructionsUi.ADAPTER.encodedSizeWithTag(3, value.instructions_ui)
        return size
      }

      // The forward order is tag 1, 2, 3, then the unknown bytes. These conditions must stay
      // identical to those in encodedSize so the measured and written lengths agree.
      override fun encode(writer: ProtoWriter, `value`: ConfirmOnMobileDevice) {
        if (value.match_api_next_action != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.match_api_next_action)
        if (value.mobile_payment_link != null) MobilePaymentLink.ADAPTER.encodeWithTag(writer, 2,
            value.mobile_payment_link)
        if (value.instructions_ui != null) InstructionsUi.ADAPTER.encodeWithTag(writer, 3,
            value.instructions_ui)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front, so the bytes come out in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ConfirmOnMobileDevice) {
        writer.writeBytes(value.unknownFields)
        if (value.instructions_ui != null) InstructionsUi.ADAPTER.encodeWithTag(writer, 3,
            value.instructions_ui)
        if (value.mobile_payment_link != null) MobilePaymentLink.ADAPTER.encodeWithTag(writer, 2,
            value.mobile_payment_link)
        if (value.match_api_next_action != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.match_api_next_action)
      }

      // Starts every field at its default so absent tags decode to "" or null. Unrecognised tags
      // go into unknownFields.
      override fun decode(reader: ProtoReader): ConfirmOnMobileDevice {
        var match_api_next_action: String = ""
        var mobile_payment_link: MobilePaymentLink? = null
        var instructions_ui: InstructionsUi? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> match_api_next_action = ProtoAdapter.STRING.decode(reader)
            2 -> mobile_payment_link = MobilePaymentLink.ADAPTER.decode(reader)
            3 -> instructions_ui = InstructionsUi.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConfirmOnMobileDevice(
          match_api_next_action = match_api_next_action,
          mobile_payment_link = mobile_payment_link,
          instructions_ui = instructions_ui,
          unknownFields = unknownFields
        )
      }

      // match_api_next_action is kept unchanged, the nested messages pass through their adapters'
      // redact, and the unknown bytes are removed.
      override fun redact(`value`: ConfirmOnMobileDevice): ConfirmOnMobileDevice =
          value.copy(
        mobile_payment_link = value.mobile_payment_link?.let(MobilePaymentLink.ADAPTER::redact),
        instructions_ui = value.instructions_ui?.let(InstructionsUi.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serialization version id for the top-level message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
