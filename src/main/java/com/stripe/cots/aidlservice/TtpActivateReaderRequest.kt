/*
 * Defines an immutable protocol-buffer message for a reader activation request, carrying eight
 * string fields and an optional nested TtpLocaleConfig, plus Wire's machinery to build, compare,
 * print, size, encode, decode and redact it. The static ADAPTER does all wire conversion:
 * encodedSize, encode and decode walk the same tags 1 through 9, and the Builder and copy both end
 * in the primary constructor. Unknown tags read during decode are kept as raw bytes in
 * unknownFields, carried through newBuilder, copy and equals, and dropped only by redact. Three
 * token fields are marked redacted and are never printed by toString.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field uses OMIT_IDENTITY with an empty-string or null default, so a field set to "" and a
 * field never set encode identically and decode back to "".
 */
class TtpActivateReaderRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 0
  )
  @JvmField
  val sessionToken: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 1
  )
  @JvmField
  val rpcSessionToken: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  @JvmField
  val clientType: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  @JvmField
  val clientVersion: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  @JvmField
  val deviceUuid: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  @JvmField
  val countryCode: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 6
  )
  @JvmField
  val readerRpcSessionToken: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  @JvmField
  val accountId: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.stripe.cots.aidlservice.TtpLocaleConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8
  )
  @JvmField
  val localeConfig: TtpLocaleConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpActivateReaderRequest, TtpActivateReaderRequest.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder, so build() on an unchanged
  // builder yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sessionToken = sessionToken
    builder.rpcSessionToken = rpcSessionToken
    builder.clientType = clientType
    builder.clientVersion = clientVersion
    builder.deviceUuid = deviceUuid
    builder.countryCode = countryCode
    builder.readerRpcSessionToken = readerRpcSessionToken
    builder.accountId = accountId
    builder.localeConfig = localeConfig
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpActivateReaderRequest) return false
    // Unknown bytes take part in equality, so two messages with identical known fields still
    // differ if they were decoded from input carrying different unknown tags.
    if (unknownFields != other.unknownFields) return false
    if (sessionToken != other.sessionToken) return false
    if (rpcSessionToken != other.rpcSessionToken) return false
    if (clientType != other.clientType) return false
    if (clientVersion != other.clientVersion) return false
    if (deviceUuid != other.deviceUuid) return false
    if (countryCode != other.countryCode) return false
    if (readerRpcSessionToken != other.readerRpcSessionToken) return false
    if (accountId != other.accountId) return false
    if (localeConfig != other.localeConfig) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field; a cached 0 means "not yet computed",
    // so a message whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + sessionToken.hashCode()
    result = result * 37 + rpcSessionToken.hashCode()
    result = result * 37 + clientType.hashCode()
    result = result * 37 + clientVersion.hashCode()
    result = result * 37 + deviceUuid.hashCode()
    result = result * 37 + countryCode.hashCode()
    result = result * 37 + readerRpcSessionToken.hashCode()
    result = result * 37 + accountId.hashCode()
    // A null localeConfig adds 0, matching equals, which treats two null configs as equal.
    result = result * 37 + (localeConfig?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  // Builds a list of name=value entries and joins them inside braces; the three redacted tokens
  // are always shown as a fixed mask, whatever their value, even when empty.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """sessionToken=██"""
    result += """rpcSessionToken=██"""
    result += """clientType=${sanitize(clientType)}"""
    result += """clientVersion=${sanitize(clientVersion)}"""
    result += """deviceUuid=${sanitize(deviceUuid)}"""
    result += """countryCode=${sanitize(countryCode)}"""
    result += """readerRpcSessionToken=██"""
    result += """accountId=${sanitize(accountId)}"""
    // localeConfig is the only entry left out when absent; the string fields are always listed,
    // even when empty.
    if (localeConfig != null) result += """localeConfig=$localeConfig"""
    return result.joinToString(prefix = "TtpActivateReaderRequest{", separator = ", ", postfix =
        "}")
  }

  // Each parameter defaults to the current value, so copy(countryCode = "CA") changes only that
  // field and keeps the unknown bytes.
  fun copy(
    sessionToken: String = this.sessionToken,
    rpcSessionToken: String = this.rpcSessionToken,
    clientType: String = this.clientType,
    clientVersion: String = this.clientVersion,
    deviceUuid: String = this.deviceUuid,
    countryCode: String = this.countryCode,
    readerRpcSessionToken: String = this.readerRpcSessionToken,
    accountId: String = this.accountId,
    localeConfig: TtpLocaleConfig? = this.localeConfig,
    unknownFields: ByteString = this.unknownFields
  ): TtpActivateReaderRequest = TtpActivateReaderRequest(sessionToken, rpcSessionToken, clientType,
      clientVersion, deviceUuid, countryCode, readerRpcSessionToken, accountId, localeConfig,
      unknownFields)

  // Mutable counterpart used by newBuilder; its defaults match the constructor's, so build() on a
  // fresh Builder gives the same message as TtpActivateReaderRequest().
  class Builder : Message.Builder<TtpActivateReaderRequest, Builder>() {
    @JvmField
    var sessionToken: String = ""

    @JvmField
    var rpcSessionToken: String = ""

    @JvmField
    var clientType: String = ""

    @JvmField
    var clientVersion: String = ""

    @JvmField
    var deviceUuid: String = ""

    @JvmField
    var countryCode: String = ""

    @JvmField
    var readerRpcSessionToken: String = ""

    @JvmField
    var accountId: String = ""

    @JvmField
    var localeConfig: TtpLocaleConfig? = null

    // Unknown bytes come from whatever addUnknownFields collected, such as those copied in by
    // newBuilder.
    override fun build(): TtpActivateReaderRequest = TtpActivateReaderRequest(
        sessionToken,
        rpcSessionToken,
        clientType,
        clientVersion,
        deviceUuid,
        countryCode,
        readerRpcSessionToken,
        accountId,
        localeConfig,
        buildUnknownFields()
    )
  }

  companion object {
    /**
     * Wire adapter for this type, declared length-delimited and proto3, and referenced by the
     * Message constructor above.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TtpActivateReaderRequest> = object :
        ProtoAdapter<TtpActivateReaderRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpActivateReaderRequest::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpActivateReaderRequest", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // Must count exactly the bytes encode writes. Example: only countryCode = "US" set gives one
      // tag byte, one length byte and two data bytes, so the size is 4.
      override fun encodedSize(value: TtpActivateReaderRequest): Int {
        var size = value.unknownFields.size
        // Empty strings are skipped here and in both encode methods, keeping the size and the
        // written bytes in step.
        if (value.sessionToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.sessionToken)
        if (value.rpcSessionToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.rpcSessionToken)
        if (value.clientType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.clientType)
        if (value.clientVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.clientVersion)
        if (value.deviceUuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.deviceUuid)
        if (value.countryCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.countryCode)
        if (value.readerRpcSessionToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.readerRpcSessionToken)
        if (value.accountId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.accountId)
        // localeConfig goes to the nested adapter with no null check, leaving the null case to
        // encodedSizeWithTag, the same call pattern used in both encode methods.
        size += TtpLocaleConfig.ADAPTER.encodedSizeWithTag(9, value.localeConfig)
        return size
      }

      // Forward writer: fields go out in ascending tag order, followed by the preserved unknown
      // bytes.
      override fun encode(writer: ProtoWriter, value: TtpActivateReaderRequest) {
        if (value.sessionToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sessionToken)
        if (value.rpcSessionToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.rpcSessionToken)
        if (value.clientType != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.clientType)
        if (value.clientVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.clientVersion)
        if (value.deviceUuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.deviceUuid)
        if (value.countryCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.countryCode)
        if (value.readerRpcSessionToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.readerRpcSessionToken)
        if (value.accountId != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.accountId)
        // Same unguarded call as in encodedSize, so a null config is handled the same way in
        // sizing and writing.
        TtpLocaleConfig.ADAPTER.encodeWithTag(writer, 9, value.localeConfig)
        // Unknown fields go last, after every known tag.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the steps run in the opposite order to the forward encode;
      // this yields the same byte order, with tag 1 first and unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: TtpActivateReaderRequest) {
        // Written first here so that they end up at the end of the output.
        writer.writeBytes(value.unknownFields)
        TtpLocaleConfig.ADAPTER.encodeWithTag(writer, 9, value.localeConfig)
        if (value.accountId != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.accountId)
        if (value.readerRpcSessionToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.readerRpcSessionToken)
        if (value.countryCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.countryCode)
        if (value.deviceUuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.deviceUuid)
        if (value.clientVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.clientVersion)
        if (value.clientType != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.clientType)
        if (value.rpcSessionToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.rpcSessionToken)
        if (value.sessionToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sessionToken)
      }

      // Every local starts at its proto3 default, so any tag missing from the input leaves that
      // field as "" or null.
      override fun decode(reader: ProtoReader): TtpActivateReaderRequest {
        var sessionToken: String = ""
        var rpcSessionToken: String = ""
        var clientType: String = ""
        var clientVersion: String = ""
        var deviceUuid: String = ""
        var countryCode: String = ""
        var readerRpcSessionToken: String = ""
        var accountId: String = ""
        var localeConfig: TtpLocaleConfig? = null
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField for tags outside 1 to 9.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag seen twice is simply reassigned, so the last occurrence wins; for example tag
            // 6 "US" followed by tag 6 "CA" decodes as countryCode "CA".
            1 -> sessionToken = ProtoAdapter.STRING.decode(reader)
            2 -> rpcSessionToken = ProtoAdapter.STRING.decode(reader)
            3 -> clientType = ProtoAdapter.STRING.decode(reader)
            4 -> clientVersion = ProtoAdapter.STRING.decode(reader)
            5 -> deviceUuid = ProtoAdapter.STRING.decode(reader)
            6 -> countryCode = ProtoAdapter.STRING.decode(reader)
            7 -> readerRpcSessionToken = ProtoAdapter.STRING.decode(reader)
            8 -> accountId = ProtoAdapter.STRING.decode(reader)
            // A repeated tag 9 replaces the earlier config rather than merging into it.
            9 -> localeConfig = TtpLocaleConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments pin each decoded local to its field, independent of constructor
        // parameter order.
        return TtpActivateReaderRequest(
          sessionToken = sessionToken,
          rpcSessionToken = rpcSessionToken,
          clientType = clientType,
          clientVersion = clientVersion,
          deviceUuid = deviceUuid,
          countryCode = countryCode,
          readerRpcSessionToken = readerRpcSessionToken,
          accountId = accountId,
          localeConfig = localeConfig,
          unknownFields = unknownFields
        )
      }

      // Returns a copy safe to log: the three redacted tokens become "", the nested config goes
      // through its own adapter's redact, and unknown bytes are discarded because their contents
      // cannot be checked; every other field is kept as is.
      override fun redact(value: TtpActivateReaderRequest): TtpActivateReaderRequest =
          value.copy(
        sessionToken = "",
        rpcSessionToken = "",
        readerRpcSessionToken = "",
        localeConfig = value.localeConfig?.let(TtpLocaleConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version at 0, so serialized instances do not depend on a
     * computed class fingerprint.
     */
    private const val serialVersionUID: Long = 0L
  }
}
