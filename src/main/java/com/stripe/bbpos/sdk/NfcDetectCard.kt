/*
 * Describes one NFC card-detection event as an immutable proto3 message for the Wire library: a
 * Result status and an optional Data payload carrying tag info, card UID, an NDEF record and an
 * error message. Each type's ADAPTER converts between objects and protobuf bytes, leaving off any
 * field that holds its default and keeping unrecognised tags in unknownFields so they are written
 * back unchanged. Builders and copy create new instances rather than changing existing ones.
 * redact strips the fields marked redacted, and toString masks them, so payloads can be logged.
 */
package com.stripe.bbpos.sdk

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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * A new instance defaults to WAITING_FOR_CARD with no data_. The property is named data_ while the
 * schema name stays "data" through declaredName; the schema name is what the adapters and
 * reflection see.
 */
class NfcDetectCard(
  @WireField(
    tag = 1,
    adapter = "com.stripe.bbpos.sdk.NfcDetectCard${'$'}Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val nfcDetectCardResult: Result = Result.WAITING_FOR_CARD,
  @WireField(
    tag = 2,
    adapter = "com.stripe.bbpos.sdk.NfcDetectCard${'$'}Data#ADAPTER",
    declaredName = "data",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val data_: Data? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NfcDetectCard, NfcDetectCard.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field, unknownFields included, is carried into the builder, so building it straight away
   * yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.nfcDetectCardResult = nfcDetectCardResult
    builder.data_ = data_
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is part of equality, so two messages with the same known fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NfcDetectCard) return false
    if (unknownFields != other.unknownFields) return false
    if (nfcDetectCardResult != other.nfcDetectCardResult) return false
    if (data_ != other.data_) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, and zero means it has not been computed yet.
   * With u, r and d as the part hashes, the value is (u*37 + r)*37 + d. A real hash of 0 is
   * recomputed on every call but still comes out the same.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + nfcDetectCardResult.hashCode()
      result = result * 37 + (data_?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The result is always printed, while data_ appears only when present.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """nfcDetectCardResult=$nfcDetectCardResult"""
    if (data_ != null) result += """data_=$data_"""
    return result.joinToString(prefix = "NfcDetectCard{", separator = ", ", postfix = "}")
  }

  fun copy(
    nfcDetectCardResult: Result = this.nfcDetectCardResult,
    data_: Data? = this.data_,
    unknownFields: ByteString = this.unknownFields,
  ): NfcDetectCard = NfcDetectCard(nfcDetectCardResult, data_, unknownFields)

  /**
   * Its defaults match the constructor's, so build() on a fresh Builder equals NfcDetectCard().
   */
  class Builder : Message.Builder<NfcDetectCard, Builder>() {
    @JvmField
    var nfcDetectCardResult: Result = Result.WAITING_FOR_CARD

    @JvmField
    var data_: Data? = null

    fun nfcDetectCardResult(nfcDetectCardResult: Result): Builder {
      this.nfcDetectCardResult = nfcDetectCardResult
      return this
    }

    fun data_(data_: Data?): Builder {
      this.data_ = data_
      return this
    }

    // buildUnknownFields attaches whatever was added through addUnknownFields, such as the bytes
    // copied in by newBuilder.
    override fun build(): NfcDetectCard = NfcDetectCard(
      nfcDetectCardResult = nfcDetectCardResult,
      data_ = data_,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * The payload of a detection event. nfcTagInfo, nfcCardUID and ndefRecord are marked redacted,
   * while errorMessage is not, and every field defaults to an empty string.
   */
  class Data(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      redacted = true,
    )
    @JvmField
    val nfcTagInfo: String = "",
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      redacted = true,
    )
    @JvmField
    val nfcCardUID: String = "",
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
      redacted = true,
    )
    @JvmField
    val ndefRecord: String = "",
    @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    @JvmField
    val errorMessage: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Data, Data.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.nfcTagInfo = nfcTagInfo
      builder.nfcCardUID = nfcCardUID
      builder.ndefRecord = ndefRecord
      builder.errorMessage = errorMessage
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Data) return false
      // As in the outer message, unrecognised bytes take part in equality.
      if (unknownFields != other.unknownFields) return false
      if (nfcTagInfo != other.nfcTagInfo) return false
      if (nfcCardUID != other.nfcCardUID) return false
      if (ndefRecord != other.ndefRecord) return false
      if (errorMessage != other.errorMessage) return false
      return true
    }

    /**
     * Same caching scheme as the outer hashCode, folding in the four strings in tag order.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + nfcTagInfo.hashCode()
        result = result * 37 + nfcCardUID.hashCode()
        result = result * 37 + ndefRecord.hashCode()
        result = result * 37 + errorMessage.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * The three redacted values are never printed, whatever they hold; only errorMessage is shown,
     * after passing through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """nfcTagInfo=██"""
      result += """nfcCardUID=██"""
      result += """ndefRecord=██"""
      result += """errorMessage=${sanitize(errorMessage)}"""
      return result.joinToString(prefix = "Data{", separator = ", ", postfix = "}")
    }

    fun copy(
      nfcTagInfo: String = this.nfcTagInfo,
      nfcCardUID: String = this.nfcCardUID,
      ndefRecord: String = this.ndefRecord,
      errorMessage: String = this.errorMessage,
      unknownFields: ByteString = this.unknownFields,
    ): Data = Data(nfcTagInfo, nfcCardUID, ndefRecord, errorMessage, unknownFields)

    class Builder : Message.Builder<Data, Builder>() {
      @JvmField
      var nfcTagInfo: String = ""

      @JvmField
      var nfcCardUID: String = ""

      @JvmField
      var ndefRecord: String = ""

      @JvmField
      var errorMessage: String = ""

      fun nfcTagInfo(nfcTagInfo: String): Builder {
        this.nfcTagInfo = nfcTagInfo
        return this
      }

      fun nfcCardUID(nfcCardUID: String): Builder {
        this.nfcCardUID = nfcCardUID
        return this
      }

      fun ndefRecord(ndefRecord: String): Builder {
        this.ndefRecord = ndefRecord
        return this
      }

      fun errorMessage(errorMessage: String): Builder {
        this.errorMessage = errorMessage
        return this
      }

      // Unknown fields from the builder go into the new Data.
      override fun build(): Data = Data(
        nfcTagInfo = nfcTagInfo,
        nfcCardUID = nfcCardUID,
        ndefRecord = ndefRecord,
        errorMessage = errorMessage,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * Type URL, proto3 syntax and the source .proto path identify this message to Wire. The
       * outer adapter uses this object for tag 2.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Data> = object : ProtoAdapter<Data>(
        FieldEncoding.LENGTH_DELIMITED, 
        Data::class, 
        "type.googleapis.com/NfcDetectCard.Data", 
        Syntax.PROTO_3, 
        null, 
        "com/stripe/bbpos/sdk/nfc_detection.proto"
      ) {
        // The result must match the byte count encode writes, so both skip the same default-valued
        // fields. For example, nfcCardUID "AB" with the rest empty gives a key byte (2<<3|2 = 18),
        // a length byte and two data bytes: 4 bytes plus unknownFields.size.
        override fun encodedSize(value: Data): Int {
          var size = value.unknownFields.size
          if (value.nfcTagInfo != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.nfcTagInfo)
          if (value.nfcCardUID != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nfcCardUID)
          if (value.ndefRecord != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ndefRecord)
          if (value.errorMessage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.errorMessage)
          return size
        }

        // Known fields go out in ascending tag order, followed by the raw unknown bytes.
        override fun encode(writer: ProtoWriter, value: Data) {
          if (value.nfcTagInfo != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.nfcTagInfo)
          if (value.nfcCardUID != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nfcCardUID)
          if (value.ndefRecord != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ndefRecord)
          if (value.errorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.errorMessage)
          writer.writeBytes(value.unknownFields)
        }

        // A ReverseProtoWriter builds its output back to front, so writing unknownFields first and
        // tags in descending order produces the same byte layout as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: Data) {
          writer.writeBytes(value.unknownFields)
          if (value.errorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.errorMessage)
          if (value.ndefRecord != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ndefRecord)
          if (value.nfcCardUID != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nfcCardUID)
          if (value.nfcTagInfo != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.nfcTagInfo)
        }

        // A field missing from the input keeps its default. If a tag appears twice, the later
        // value overwrites the earlier one.
        override fun decode(reader: ProtoReader): Data {
          var nfcTagInfo = ""
          var nfcCardUID = ""
          var ndefRecord = ""
          var errorMessage = ""
          // forEachTag hands back the bytes of every tag passed to readUnknownField, and these
          // become the new message's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> nfcTagInfo = ProtoAdapter.STRING.decode(reader)
              2 -> nfcCardUID = ProtoAdapter.STRING.decode(reader)
              3 -> ndefRecord = ProtoAdapter.STRING.decode(reader)
              4 -> errorMessage = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Data(
            nfcTagInfo = nfcTagInfo,
            nfcCardUID = nfcCardUID,
            ndefRecord = ndefRecord,
            errorMessage = errorMessage,
            unknownFields = unknownFields
          )
        }

        // errorMessage survives redaction, while the three sensitive strings and all unknown
        // bytes, which could hold anything, are cleared.
        override fun redact(value: Data): Data = value.copy(
          nfcTagInfo = "",
          nfcCardUID = "",
          ndefRecord = "",
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Lets callers write Data.build { nfcCardUID = ... } instead of chaining builder calls.
       */
      inline fun build(block: Builder.() -> Unit): Data = Builder().apply(block).build()
    }
  }

  /**
   * Each constant's value is its protobuf wire number, and fromValue maps numbers back to
   * constants.
   */
  enum class Result(
    override val value: Int,
  ) : WireEnum {
    WAITING_FOR_CARD(0),
    WAITING_CARD_REMOVAL(1),
    CARD_DETECTED(2),
    CARD_REMOVED(3),
    TIMEOUT(4),
    CARD_NOT_SUPPORTED(5),
    MULTIPLE_CARD_DETECTED(6),
    ;

    companion object {
      /**
       * WAITING_FOR_CARD, number 0, is the proto3 default and the constant the outer adapters
       * compare against to decide whether tag 1 is written.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Result> = object : EnumAdapter<Result>(
        Result::class,
        Syntax.PROTO_3,
        WAITING_FOR_CARD
      ) {
        override fun fromValue(value: Int) = Result.fromValue(value)
      }

      /**
       * Numbers outside 0..6 give null. The EnumAdapter then raises EnumConstantNotFoundException,
       * which the outer decode catches.
       */
      @JvmStatic
      fun fromValue(value: Int): Result? = when (value) {
        0 -> WAITING_FOR_CARD
        1 -> WAITING_CARD_REMOVAL
        2 -> CARD_DETECTED
        3 -> CARD_REMOVED
        4 -> TIMEOUT
        5 -> CARD_NOT_SUPPORTED
        6 -> MULTIPLE_CARD_DETECTED
        else -> null
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Used through Message for encoding, decoding and redaction of the whole event.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NfcDetectCard> = object : ProtoAdapter<NfcDetectCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      NfcDetectCard::class, 
      "type.googleapis.com/NfcDetectCard", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/nfc_detection.proto"
    ) {
      // For example, CARD_DETECTED costs 2 bytes: a key byte (1<<3|0 = 8) and a varint 2.
      // WAITING_FOR_CARD costs nothing because it is omitted.
      override fun encodedSize(value: NfcDetectCard): Int {
        var size = value.unknownFields.size
        if (value.nfcDetectCardResult != Result.WAITING_FOR_CARD) size +=
            Result.ADAPTER.encodedSizeWithTag(1, value.nfcDetectCardResult)
        if (value.data_ != null) size += Data.ADAPTER.encodedSizeWithTag(2, value.data_)
        return size
      }

      // Nested Data is written as a length-delimited field under tag 2 through Data.ADAPTER.
      override fun encode(writer: ProtoWriter, value: NfcDetectCard) {
        if (value.nfcDetectCardResult != Result.WAITING_FOR_CARD) Result.ADAPTER.encodeWithTag(writer,
            1, value.nfcDetectCardResult)
        if (value.data_ != null) Data.ADAPTER.encodeWithTag(writer, 2, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode: unknown bytes first, then tags in descending order, because
      // the writer prepends.
      override fun encode(writer: ReverseProtoWriter, value: NfcDetectCard) {
        writer.writeBytes(value.unknownFields)
        if (value.data_ != null) Data.ADAPTER.encodeWithTag(writer, 2, value.data_)
        if (value.nfcDetectCardResult != Result.WAITING_FOR_CARD) Result.ADAPTER.encodeWithTag(writer,
            1, value.nfcDetectCardResult)
      }

      // Starts from the same defaults as the constructor, so an empty input decodes to a message
      // equal to NfcDetectCard().
      override fun decode(reader: ProtoReader): NfcDetectCard {
        var nfcDetectCardResult: Result = Result.WAITING_FOR_CARD
        var data_: Data? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised enum number such as 9 is not dropped. It is stored as a VARINT
            // unknown field so re-encoding keeps it, and nfcDetectCardResult keeps its previous
            // value.
            1 -> try {
              nfcDetectCardResult = Result.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A second occurrence of tag 2 replaces the earlier Data rather than merging with it.
            2 -> data_ = Data.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NfcDetectCard(
          nfcDetectCardResult = nfcDetectCardResult,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // The status is kept, data_ is redacted through Data.ADAPTER when present, and the outer
      // unknown bytes are cleared.
      override fun redact(value: NfcDetectCard): NfcDetectCard = value.copy(
        data_ = value.data_?.let(Data.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Builder-lambda shortcut for making an NfcDetectCard in one expression.
     */
    inline fun build(block: Builder.() -> Unit): NfcDetectCard = Builder().apply(block).build()
  }
}
