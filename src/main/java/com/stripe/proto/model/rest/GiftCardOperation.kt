/*
 * Models one gift card operation as an immutable proto3 message, with three nested messages
 * (BalanceAmount, OperationDetail, VoidDetail), each paired with a Builder and a companion
 * ProtoAdapter. Bytes enter through ADAPTER.decode, which gathers tag values into locals and then
 * calls the constructor, whose init block rejects more than one member of the operation_details
 * oneof. Output goes the other way, through encodedSize and one of the two encode overloads, which
 * must agree field by field. newBuilder, Builder.build and copy all pass every field plus
 * unknownFields back through the constructor, so the oneof check runs again on each rebuild.
 * redact returns a copy with present fields passed through their adapters' redact and unknown
 * fields dropped.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Scalar fields use the wrapper adapters (STRING_VALUE, INT64_VALUE, BOOL_VALUE), so null means
 * absent while "" or 0 is a real value that still gets written. The two enums are non-null and
 * start at their unspecified constant. Tags 6 and 8 to 13 form the operation_details oneof, and
 * tag 7 is not declared.
 */
class GiftCardOperation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  val id: String? = null,
  @field:WireField(
    tag = 2,
    declaredName = "object",
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  val object_: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "giftCard",
    schemaIndex = 2,
  )
  val gift_card: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    schemaIndex = 3,
  )
  val livemode: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.model.rest.GiftCardOperationType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val type: GiftCardOperationType = GiftCardOperationType.type_unspecified,
  @field:WireField(
    tag = 6,
    adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}OperationDetail#ADAPTER",
    oneofName = "operation_details",
    schemaIndex = 5,
  )
  val activation: OperationDetail? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}OperationDetail#ADAPTER",
    oneofName = "operation_details",
    schemaIndex = 6,
  )
  val reload: OperationDetail? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}OperationDetail#ADAPTER",
    oneofName = "operation_details",
    schemaIndex = 7,
  )
  val cashout: OperationDetail? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}OperationDetail#ADAPTER",
    oneofName = "operation_details",
    jsonName = "balanceCheck",
    schemaIndex = 8,
  )
  val balance_check: OperationDetail? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}VoidDetail#ADAPTER",
    oneofName = "operation_details",
    jsonName = "activationVoid",
    schemaIndex = 9,
  )
  val activation_void: VoidDetail? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}VoidDetail#ADAPTER",
    oneofName = "operation_details",
    jsonName = "reloadVoid",
    schemaIndex = 10,
  )
  val reload_void: VoidDetail? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}VoidDetail#ADAPTER",
    oneofName = "operation_details",
    jsonName = "cashoutVoid",
    schemaIndex = 11,
  )
  val cashout_void: VoidDetail? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "onBehalfOf",
    schemaIndex = 12,
  )
  val on_behalf_of: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 13,
  )
  val created: Long? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "completedAt",
    schemaIndex = 14,
  )
  val completed_at: Long? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.stripe.proto.model.rest.GiftCardOperationStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 15,
  )
  val status: GiftCardOperationStatus = GiftCardOperationStatus.status_unspecified,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "failureCode",
    schemaIndex = 16,
  )
  val failure_code: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftCardOperation, GiftCardOperation.Builder>(ADAPTER, unknownFields) {
  // Runs for every construction path, including decode, copy and Builder.build. If two oneof
  // members are set, for example activation and reload, countNonNull returns 2 and require throws
  // IllegalArgumentException with this message. If none is set, the count is 0 and the check
  // passes.
  init {
    require(countNonNull(activation, reload, cashout, balance_check, activation_void, reload_void,
        cashout_void) <= 1) {
      "At most one of activation, reload, cashout, balance_check, activation_void, reload_void, cashout_void may be non-null"
    }
  }

  // Copies each field into a fresh Builder. Changing the builder afterwards leaves this message
  // unchanged, because the message's fields are vals.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.object_ = object_
    builder.gift_card = gift_card
    builder.livemode = livemode
    builder.type = type
    builder.activation = activation
    builder.reload = reload
    builder.cashout = cashout
    builder.balance_check = balance_check
    builder.activation_void = activation_void
    builder.reload_void = reload_void
    builder.cashout_void = cashout_void
    builder.on_behalf_of = on_behalf_of
    builder.created = created
    builder.completed_at = completed_at
    builder.status = status
    builder.failure_code = failure_code
    // Carries over tag data this class did not recognise, so a decode-edit-build round trip keeps
    // those bytes.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Goes through the constructor, so the oneof check applies. On a message whose activation is
  // set, copy(reload = x) throws unless it also passes activation = null.
  fun copy(
    id: String? = this.id,
    object_: String? = this.object_,
    gift_card: String? = this.gift_card,
    livemode: Boolean? = this.livemode,
    type: GiftCardOperationType = this.type,
    activation: OperationDetail? = this.activation,
    reload: OperationDetail? = this.reload,
    cashout: OperationDetail? = this.cashout,
    balance_check: OperationDetail? = this.balance_check,
    activation_void: VoidDetail? = this.activation_void,
    reload_void: VoidDetail? = this.reload_void,
    cashout_void: VoidDetail? = this.cashout_void,
    on_behalf_of: String? = this.on_behalf_of,
    created: Long? = this.created,
    completed_at: Long? = this.completed_at,
    status: GiftCardOperationStatus = this.status,
    failure_code: String? = this.failure_code,
    unknownFields: ByteString = this.unknownFields,
  ): GiftCardOperation = GiftCardOperation(id, object_, gift_card, livemode, type, activation,
      reload, cashout, balance_check, activation_void, reload_void, cashout_void, on_behalf_of,
      created, completed_at, status, failure_code, unknownFields)

  // Two messages are equal only if every field matches and the unknownFields bytes match too.
  // Identical known fields with different unknown data compare unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftCardOperation) return false
    // Unknown fields are compared first, before any declared field.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (object_ != other.object_) return false
    if (gift_card != other.gift_card) return false
    if (livemode != other.livemode) return false
    if (type != other.type) return false
    if (activation != other.activation) return false
    if (reload != other.reload) return false
    if (cashout != other.cashout) return false
    if (balance_check != other.balance_check) return false
    if (activation_void != other.activation_void) return false
    if (reload_void != other.reload_void) return false
    if (cashout_void != other.cashout_void) return false
    if (on_behalf_of != other.on_behalf_of) return false
    if (created != other.created) return false
    if (completed_at != other.completed_at) return false
    if (status != other.status) return false
    if (failure_code != other.failure_code) return false
    return true
  }

  // The value is cached in the base Message's hashCode slot, and 0 means not yet computed. A
  // message whose real hash works out to 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    // Each step multiplies by 37 and adds the next field's hash, using 0 for null. For example, if
    // unknownFields hashed to u and every later field were null, the result would be u times 37 to
    // the power 17.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (object_?.hashCode() ?: 0)
      result = result * 37 + (gift_card?.hashCode() ?: 0)
      result = result * 37 + (livemode?.hashCode() ?: 0)
      // type and status are non-null, so their hash is always included, even when they hold the
      // unspecified constant.
      result = result * 37 + type.hashCode()
      result = result * 37 + (activation?.hashCode() ?: 0)
      result = result * 37 + (reload?.hashCode() ?: 0)
      result = result * 37 + (cashout?.hashCode() ?: 0)
      result = result * 37 + (balance_check?.hashCode() ?: 0)
      result = result * 37 + (activation_void?.hashCode() ?: 0)
      result = result * 37 + (reload_void?.hashCode() ?: 0)
      result = result * 37 + (cashout_void?.hashCode() ?: 0)
      result = result * 37 + (on_behalf_of?.hashCode() ?: 0)
      result = result * 37 + (created?.hashCode() ?: 0)
      result = result * 37 + (completed_at?.hashCode() ?: 0)
      result = result * 37 + status.hashCode()
      result = result * 37 + (failure_code?.hashCode() ?: 0)
      // Stores the result so later calls skip the recomputation. This only works because all
      // fields are immutable.
      super.hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, in declaration order. String values go through sanitize, while
  // nested messages use their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (object_ != null) result += """object_=${sanitize(object_)}"""
    if (gift_card != null) result += """gift_card=${sanitize(gift_card)}"""
    if (livemode != null) result += """livemode=$livemode"""
    // type and status are always printed, even when unspecified, because they cannot be null.
    result += """type=$type"""
    if (activation != null) result += """activation=$activation"""
    if (reload != null) result += """reload=$reload"""
    if (cashout != null) result += """cashout=$cashout"""
    if (balance_check != null) result += """balance_check=$balance_check"""
    if (activation_void != null) result += """activation_void=$activation_void"""
    if (reload_void != null) result += """reload_void=$reload_void"""
    if (cashout_void != null) result += """cashout_void=$cashout_void"""
    if (on_behalf_of != null) result += """on_behalf_of=${sanitize(on_behalf_of)}"""
    if (created != null) result += """created=$created"""
    if (completed_at != null) result += """completed_at=$completed_at"""
    result += """status=$status"""
    if (failure_code != null) result += """failure_code=${sanitize(failure_code)}"""
    // A message with only the two enums at their defaults prints as
    // GiftCardOperation{type=type_unspecified, status=status_unspecified}.
    return result.joinToString(prefix = "GiftCardOperation{", separator = ", ", postfix = "}")
  }

  // Pairs an optional amount (INT64_VALUE) with an optional currency string (STRING_VALUE).
  // OperationDetail and VoidDetail use it for every balance they carry.
  class BalanceAmount(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      schemaIndex = 0,
    )
    val amount: Long? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 1,
    )
    val currency: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BalanceAmount, BalanceAmount.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown bytes into a new Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.amount = amount
      builder.currency = currency
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Each omitted argument keeps its current value, so copy(amount = 0) keeps the currency and
     * unknownFields.
     */
    fun copy(
      amount: Long? = this.amount,
      currency: String? = this.currency,
      unknownFields: ByteString = this.unknownFields,
    ): BalanceAmount = BalanceAmount(amount, currency, unknownFields)

    /**
     * Compares unknownFields first, then amount and currency.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BalanceAmount) return false
      if (unknownFields != other.unknownFields) return false
      if (amount != other.amount) return false
      if (currency != other.currency) return false
      return true
    }

    /**
     * Same caching rule as the outer message: 0 means not computed. With amount 5 and currency
     * null, the result is (u * 37 + 5) * 37, where u is the unknownFields hash.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (amount?.hashCode() ?: 0)
        result = result * 37 + (currency?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * With amount 500 and currency null, this prints BalanceAmount{amount=500}. With both fields
     * null, it prints BalanceAmount{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (amount != null) result += """amount=$amount"""
      if (currency != null) result += """currency=${sanitize(currency)}"""
      return result.joinToString(prefix = "BalanceAmount{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<BalanceAmount, Builder>() {
      @JvmField
      var amount: Long? = null

      @JvmField
      var currency: String? = null

      /**
       * buildUnknownFields collects whatever was added through addUnknownFields, for example by
       * newBuilder.
       */
      override fun build(): BalanceAmount = BalanceAmount(amount, currency, buildUnknownFields())
    }

    /**
     * ADAPTER is the single codec for this type, and the other classes' adapters reach it through
     * BalanceAmount.ADAPTER.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BalanceAmount> = object : ProtoAdapter<BalanceAmount>(
        FieldEncoding.LENGTH_DELIMITED, 
        BalanceAmount::class,
        "type.googleapis.com/com.stripe.proto.model.rest.GiftCardOperation.BalanceAmount", 
        Syntax.PROTO_3, 
        null, 
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
      ) {
        // Must match the bytes encode writes for the same value. A null field adds 0, and unknown
        // bytes are counted at their raw length.
        override fun encodedSize(`value`: BalanceAmount): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.amount)
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.currency)
          return size
        }

        // Writes tag 1, then tag 2, then the unknown bytes. Wire's encodeWithTag writes nothing
        // for a null value.
        override fun encode(writer: ProtoWriter, `value`: BalanceAmount) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.amount)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.currency)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so these calls come in the reverse of
        // the forward order. This yields the same bytes as the ProtoWriter overload.
        override fun encode(writer: ReverseProtoWriter, `value`: BalanceAmount) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.currency)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.amount)
        }

        // If a tag repeats, the last value read wins.
        override fun decode(reader: ProtoReader): BalanceAmount {
          var amount: Long? = null
          var currency: String? = null
          // forEachTag loops over the fields until this message ends and returns the bytes of any
          // tags passed to readUnknownField.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> amount = ProtoAdapter.INT64_VALUE.decode(reader)
              2 -> currency = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments, so reordering the constructor parameters would not silently swap
          // these values.
          return BalanceAmount(
            amount = amount,
            currency = currency,
            unknownFields = unknownFields
          )
        }

        // Both present fields go through their wrapper adapter's redact, and unknownFields is
        // cleared so unrecognised data is not carried into the redacted copy.
        override fun redact(`value`: BalanceAmount): BalanceAmount = value.copy(
          amount = value.amount?.let(ProtoAdapter.INT64_VALUE::redact),
          currency = value.currency?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * The same constant appears in each companion object in this file.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Fields start at the same defaults as the constructor. Setting a oneof member does not clear
  // the others, so conflicts only surface when build calls the constructor.
  class Builder : Message.Builder<GiftCardOperation, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var object_: String? = null

    @JvmField
    var gift_card: String? = null

    @JvmField
    var livemode: Boolean? = null

    /**
     * Starts at type_unspecified, which the adapter skips when writing.
     */
    @JvmField
    var type: GiftCardOperationType = GiftCardOperationType.type_unspecified

    /**
     * activation through cashout_void are the oneof members. At most one may be non-null when
     * build is called.
     */
    @JvmField
    var activation: OperationDetail? = null

    @JvmField
    var reload: OperationDetail? = null

    @JvmField
    var cashout: OperationDetail? = null

    @JvmField
    var balance_check: OperationDetail? = null

    @JvmField
    var activation_void: VoidDetail? = null

    @JvmField
    var reload_void: VoidDetail? = null

    @JvmField
    var cashout_void: VoidDetail? = null

    @JvmField
    var on_behalf_of: String? = null

    @JvmField
    var created: Long? = null

    @JvmField
    var completed_at: Long? = null

    /**
     * Starts at status_unspecified, which is likewise left off the wire.
     */
    @JvmField
    var status: GiftCardOperationStatus = GiftCardOperationStatus.status_unspecified

    @JvmField
    var failure_code: String? = null

    /**
     * Argument order must match the constructor's parameter order, because this call is
     * positional.
     */
    override fun build(): GiftCardOperation = GiftCardOperation(id, object_, gift_card, livemode,
        type, activation, reload, cashout, balance_check, activation_void, reload_void,
        cashout_void, on_behalf_of, created, completed_at, status, failure_code,
        buildUnknownFields())
  }

  // Holds the balance after an operation and the balance before it, both optional BalanceAmount
  // messages. The outer message uses it for the activation, reload, cashout and balance_check
  // oneof members.
  class OperationDetail(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}BalanceAmount#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val balance: BalanceAmount? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}BalanceAmount#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "previousBalance",
      schemaIndex = 1,
    )
    val previous_balance: BalanceAmount? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OperationDetail, OperationDetail.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both balances and the unknown bytes into a new Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.balance = balance
      builder.previous_balance = previous_balance
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      balance: BalanceAmount? = this.balance,
      previous_balance: BalanceAmount? = this.previous_balance,
      unknownFields: ByteString = this.unknownFields,
    ): OperationDetail = OperationDetail(balance, previous_balance, unknownFields)

    /**
     * Unknown bytes are compared first, then balance and previous_balance through
     * BalanceAmount.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OperationDetail) return false
      if (unknownFields != other.unknownFields) return false
      if (balance != other.balance) return false
      if (previous_balance != other.previous_balance) return false
      return true
    }

    /**
     * Folds in unknownFields, then balance, then previous_balance, with 0 for a null field.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (balance?.hashCode() ?: 0)
        result = result * 37 + (previous_balance?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Nested balances print with their own BalanceAmount{...} text, for example
     * OperationDetail{balance=BalanceAmount{amount=500}}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (balance != null) result += """balance=$balance"""
      if (previous_balance != null) result += """previous_balance=$previous_balance"""
      return result.joinToString(prefix = "OperationDetail{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable holder for the two balances, turned into a message by build.
     */
    class Builder : Message.Builder<OperationDetail, Builder>() {
      @JvmField
      var balance: BalanceAmount? = null

      @JvmField
      var previous_balance: BalanceAmount? = null

      /**
       * Positional call, so the argument order must follow the constructor.
       */
      override fun build(): OperationDetail = OperationDetail(balance, previous_balance,
          buildUnknownFields())
    }

    /**
     * Its encode and decode call BalanceAmount.ADAPTER for each nested balance.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OperationDetail> = object : ProtoAdapter<OperationDetail>(
        FieldEncoding.LENGTH_DELIMITED, 
        OperationDetail::class,
        "type.googleapis.com/com.stripe.proto.model.rest.GiftCardOperation.OperationDetail", 
        Syntax.PROTO_3, 
        null, 
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
      ) {
        // Each nested size includes its tag and length prefix, and a null balance adds 0.
        override fun encodedSize(`value`: OperationDetail): Int {
          var size = value.unknownFields.size
          size += BalanceAmount.ADAPTER.encodedSizeWithTag(1, value.balance)
          size += BalanceAmount.ADAPTER.encodedSizeWithTag(2, value.previous_balance)
          return size
        }

        // Forward order is balance (tag 1), then previous_balance (tag 2), then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: OperationDetail) {
          BalanceAmount.ADAPTER.encodeWithTag(writer, 1, value.balance)
          BalanceAmount.ADAPTER.encodeWithTag(writer, 2, value.previous_balance)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward overload call for call, so both produce the same byte sequence.
        override fun encode(writer: ReverseProtoWriter, `value`: OperationDetail) {
          writer.writeBytes(value.unknownFields)
          BalanceAmount.ADAPTER.encodeWithTag(writer, 2, value.previous_balance)
          BalanceAmount.ADAPTER.encodeWithTag(writer, 1, value.balance)
        }

        // A tag read twice keeps the later BalanceAmount, and tags other than 1 and 2 are kept as
        // unknown fields.
        override fun decode(reader: ProtoReader): OperationDetail {
          var balance: BalanceAmount? = null
          var previous_balance: BalanceAmount? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Reads one length-delimited nested message and decodes it with BalanceAmount's
              // rules.
              1 -> balance = BalanceAmount.ADAPTER.decode(reader)
              2 -> previous_balance = BalanceAmount.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Builds the result from whatever was read, and fields never seen stay null.
          return OperationDetail(
            balance = balance,
            previous_balance = previous_balance,
            unknownFields = unknownFields
          )
        }

        // Redacts each present balance through BalanceAmount's redact and drops this level's
        // unknown bytes.
        override fun redact(`value`: OperationDetail): OperationDetail = value.copy(
          balance = value.balance?.let(BalanceAmount.ADAPTER::redact),
          previous_balance = value.previous_balance?.let(BalanceAmount.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Records which operation was voided, as an optional string, and an optional balance. The outer
  // message uses it for the activation_void, reload_void and cashout_void oneof members.
  class VoidDetail(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "voidedOperation",
      schemaIndex = 0,
    )
    val voided_operation: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.stripe.proto.model.rest.GiftCardOperation${'$'}BalanceAmount#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val balance: BalanceAmount? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<VoidDetail, VoidDetail.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown bytes into a new Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.voided_operation = voided_operation
      builder.balance = balance
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      voided_operation: String? = this.voided_operation,
      balance: BalanceAmount? = this.balance,
      unknownFields: ByteString = this.unknownFields,
    ): VoidDetail = VoidDetail(voided_operation, balance, unknownFields)

    /**
     * Unknown bytes are compared first, then voided_operation and balance.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VoidDetail) return false
      if (unknownFields != other.unknownFields) return false
      if (voided_operation != other.voided_operation) return false
      if (balance != other.balance) return false
      return true
    }

    /**
     * Follows the same 37-multiplier scheme, with 0 as the not-computed marker.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (voided_operation?.hashCode() ?: 0)
        result = result * 37 + (balance?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * voided_operation goes through sanitize, while balance prints as a nested BalanceAmount.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (voided_operation != null) result += """voided_operation=${sanitize(voided_operation)}"""
      if (balance != null) result += """balance=$balance"""
      return result.joinToString(prefix = "VoidDetail{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable holder for the two fields, turned into a message by build.
     */
    class Builder : Message.Builder<VoidDetail, Builder>() {
      @JvmField
      var voided_operation: String? = null

      @JvmField
      var balance: BalanceAmount? = null

      override fun build(): VoidDetail = VoidDetail(voided_operation, balance, buildUnknownFields())
    }

    /**
     * Its nested balance field uses BalanceAmount.ADAPTER, and its string uses STRING_VALUE.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<VoidDetail> = object : ProtoAdapter<VoidDetail>(
        FieldEncoding.LENGTH_DELIMITED, 
        VoidDetail::class,
        "type.googleapis.com/com.stripe.proto.model.rest.GiftCardOperation.VoidDetail", 
        Syntax.PROTO_3, 
        null, 
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
      ) {
        // Must stay in step with both encode overloads. A null field contributes nothing.
        override fun encodedSize(`value`: VoidDetail): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.voided_operation)
          size += BalanceAmount.ADAPTER.encodedSizeWithTag(2, value.balance)
          return size
        }

        // Writes tag 1, then tag 2, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: VoidDetail) {
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.voided_operation)
          BalanceAmount.ADAPTER.encodeWithTag(writer, 2, value.balance)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse call order, which yields the same bytes as the forward overload.
        override fun encode(writer: ReverseProtoWriter, `value`: VoidDetail) {
          writer.writeBytes(value.unknownFields)
          BalanceAmount.ADAPTER.encodeWithTag(writer, 2, value.balance)
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.voided_operation)
        }

        // Later occurrences of a tag overwrite earlier ones, and unrecognised tags are kept as
        // unknown fields.
        override fun decode(reader: ProtoReader): VoidDetail {
          var voided_operation: String? = null
          var balance: BalanceAmount? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> voided_operation = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> balance = BalanceAmount.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return VoidDetail(
            voided_operation = voided_operation,
            balance = balance,
            unknownFields = unknownFields
          )
        }

        // Redacts each present field through its adapter and clears the unknown bytes.
        override fun redact(`value`: VoidDetail): VoidDetail = value.copy(
          voided_operation = value.voided_operation?.let(ProtoAdapter.STRING_VALUE::redact),
          balance = value.balance?.let(BalanceAmount.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // The top-level codec, which depends on the nested adapters and on the adapters of the two enum
  // types.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftCardOperation> = object : ProtoAdapter<GiftCardOperation>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftCardOperation::class,
      "type.googleapis.com/com.stripe.proto.model.rest.GiftCardOperation", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      // The two enum checks mirror the ones in encode, so an unspecified enum adds no bytes here
      // and none on the wire. If either side changed alone, the declared size would no longer
      // match the bytes written.
      override fun encodedSize(`value`: GiftCardOperation): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.object_)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.gift_card)
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(4, value.livemode)
        // OMIT_IDENTITY: type_unspecified is the identity value and is left out entirely.
        if (value.type != GiftCardOperationType.type_unspecified) {
          size += GiftCardOperationType.ADAPTER.encodedSizeWithTag(5, value.type)
        }
        // The seven oneof sizes are all added, but after the init check at most one is non-null.
        // The null ones add 0.
        size += OperationDetail.ADAPTER.encodedSizeWithTag(6, value.activation)
        size += OperationDetail.ADAPTER.encodedSizeWithTag(8, value.reload)
        size += OperationDetail.ADAPTER.encodedSizeWithTag(9, value.cashout)
        size += OperationDetail.ADAPTER.encodedSizeWithTag(10, value.balance_check)
        size += VoidDetail.ADAPTER.encodedSizeWithTag(11, value.activation_void)
        size += VoidDetail.ADAPTER.encodedSizeWithTag(12, value.reload_void)
        size += VoidDetail.ADAPTER.encodedSizeWithTag(13, value.cashout_void)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(14, value.on_behalf_of)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(15, value.created)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(16, value.completed_at)
        // Same identity rule as type: status_unspecified is not sized or written.
        if (value.status != GiftCardOperationStatus.status_unspecified) {
          size += GiftCardOperationStatus.ADAPTER.encodedSizeWithTag(17, value.status)
        }
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(18, value.failure_code)
        return size
      }

      // Writes the plain fields in tag order 1 to 5 and 14 to 18, then the oneof members from 6 to
      // 13, then the unknown bytes. The ReverseProtoWriter overload must produce exactly this
      // sequence.
      override fun encode(writer: ProtoWriter, `value`: GiftCardOperation) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.object_)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.gift_card)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 4, value.livemode)
        if (value.type != GiftCardOperationType.type_unspecified) {
          GiftCardOperationType.ADAPTER.encodeWithTag(writer, 5, value.type)
        }
        // Tags 14 to 18 come before the oneof block in this overload.
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 14, value.on_behalf_of)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 15, value.created)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 16, value.completed_at)
        if (value.status != GiftCardOperationStatus.status_unspecified) {
          GiftCardOperationStatus.ADAPTER.encodeWithTag(writer, 17, value.status)
        }
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 18, value.failure_code)
        // Only the one non-null oneof member writes anything.
        OperationDetail.ADAPTER.encodeWithTag(writer, 6, value.activation)
        OperationDetail.ADAPTER.encodeWithTag(writer, 8, value.reload)
        OperationDetail.ADAPTER.encodeWithTag(writer, 9, value.cashout)
        OperationDetail.ADAPTER.encodeWithTag(writer, 10, value.balance_check)
        VoidDetail.ADAPTER.encodeWithTag(writer, 11, value.activation_void)
        VoidDetail.ADAPTER.encodeWithTag(writer, 12, value.reload_void)
        VoidDetail.ADAPTER.encodeWithTag(writer, 13, value.cashout_void)
        // Unknown bytes go last, after every declared field.
        writer.writeBytes(value.unknownFields)
      }

      // The calls run in exactly the opposite order to the forward overload. Because this writer
      // prepends, the final bytes match the forward output.
      override fun encode(writer: ReverseProtoWriter, `value`: GiftCardOperation) {
        writer.writeBytes(value.unknownFields)
        // The oneof block is emitted first here so that it ends up after tag 18 in the finished
        // buffer.
        VoidDetail.ADAPTER.encodeWithTag(writer, 13, value.cashout_void)
        VoidDetail.ADAPTER.encodeWithTag(writer, 12, value.reload_void)
        VoidDetail.ADAPTER.encodeWithTag(writer, 11, value.activation_void)
        OperationDetail.ADAPTER.encodeWithTag(writer, 10, value.balance_check)
        OperationDetail.ADAPTER.encodeWithTag(writer, 9, value.cashout)
        OperationDetail.ADAPTER.encodeWithTag(writer, 8, value.reload)
        OperationDetail.ADAPTER.encodeWithTag(writer, 6, value.activation)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 18, value.failure_code)
        if (value.status != GiftCardOperationStatus.status_unspecified) {
          GiftCardOperationStatus.ADAPTER.encodeWithTag(writer, 17, value.status)
        }
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 16, value.completed_at)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 15, value.created)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 14, value.on_behalf_of)
        if (value.type != GiftCardOperationType.type_unspecified) {
          GiftCardOperationType.ADAPTER.encodeWithTag(writer, 5, value.type)
        }
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 4, value.livemode)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.gift_card)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.object_)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.id)
      }

      // Locals start at the same defaults as the constructor. A tag absent from the input leaves
      // null, or the unspecified enum constant.
      override fun decode(reader: ProtoReader): GiftCardOperation {
        var id: String? = null
        var object_: String? = null
        var gift_card: String? = null
        var livemode: Boolean? = null
        // Stays type_unspecified if tag 5 is absent or holds a number the enum does not define.
        var type: GiftCardOperationType = GiftCardOperationType.type_unspecified
        var activation: OperationDetail? = null
        var reload: OperationDetail? = null
        var cashout: OperationDetail? = null
        var balance_check: OperationDetail? = null
        var activation_void: VoidDetail? = null
        var reload_void: VoidDetail? = null
        var cashout_void: VoidDetail? = null
        var on_behalf_of: String? = null
        var created: Long? = null
        var completed_at: Long? = null
        var status: GiftCardOperationStatus = GiftCardOperationStatus.status_unspecified
        var failure_code: String? = null
        // The unknownFields returned here include both tags passed to readUnknownField and enum
        // values re-added with addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> object_ = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> gift_card = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> livemode = ProtoAdapter.BOOL_VALUE.decode(reader)
            // An enum number unknown to GiftCardOperationType raises
            // EnumConstantNotFoundException. The raw number is kept as a VARINT unknown field, so
            // re-encoding still writes it under tag 5, while type keeps its default.
            5 -> try {
              type = GiftCardOperationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If the input carries two different oneof tags, for example 6 and 8, both locals get
            // set and the constructor call below throws IllegalArgumentException.
            6 -> activation = OperationDetail.ADAPTER.decode(reader)
            8 -> reload = OperationDetail.ADAPTER.decode(reader)
            9 -> cashout = OperationDetail.ADAPTER.decode(reader)
            10 -> balance_check = OperationDetail.ADAPTER.decode(reader)
            11 -> activation_void = VoidDetail.ADAPTER.decode(reader)
            12 -> reload_void = VoidDetail.ADAPTER.decode(reader)
            13 -> cashout_void = VoidDetail.ADAPTER.decode(reader)
            14 -> on_behalf_of = ProtoAdapter.STRING_VALUE.decode(reader)
            15 -> created = ProtoAdapter.INT64_VALUE.decode(reader)
            16 -> completed_at = ProtoAdapter.INT64_VALUE.decode(reader)
            // Same recovery as tag 5: an undefined status number is kept as an unknown VARINT
            // under tag 17.
            17 -> try {
              status = GiftCardOperationStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            18 -> failure_code = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor runs the oneof check on the decoded values, so malformed input fails
        // here and not during the tag loop.
        return GiftCardOperation(
          id = id,
          object_ = object_,
          gift_card = gift_card,
          livemode = livemode,
          type = type,
          activation = activation,
          reload = reload,
          cashout = cashout,
          balance_check = balance_check,
          activation_void = activation_void,
          reload_void = reload_void,
          cashout_void = cashout_void,
          on_behalf_of = on_behalf_of,
          created = created,
          completed_at = completed_at,
          status = status,
          failure_code = failure_code,
          unknownFields = unknownFields
        )
      }

      // Every nullable field that is present goes through its adapter's redact. type and status
      // are not listed, so copy keeps their current values, and unknownFields is replaced with an
      // empty ByteString.
      override fun redact(`value`: GiftCardOperation): GiftCardOperation = value.copy(
        id = value.id?.let(ProtoAdapter.STRING_VALUE::redact),
        object_ = value.object_?.let(ProtoAdapter.STRING_VALUE::redact),
        gift_card = value.gift_card?.let(ProtoAdapter.STRING_VALUE::redact),
        livemode = value.livemode?.let(ProtoAdapter.BOOL_VALUE::redact),
        activation = value.activation?.let(OperationDetail.ADAPTER::redact),
        reload = value.reload?.let(OperationDetail.ADAPTER::redact),
        cashout = value.cashout?.let(OperationDetail.ADAPTER::redact),
        balance_check = value.balance_check?.let(OperationDetail.ADAPTER::redact),
        activation_void = value.activation_void?.let(VoidDetail.ADAPTER::redact),
        reload_void = value.reload_void?.let(VoidDetail.ADAPTER::redact),
        cashout_void = value.cashout_void?.let(VoidDetail.ADAPTER::redact),
        on_behalf_of = value.on_behalf_of?.let(ProtoAdapter.STRING_VALUE::redact),
        created = value.created?.let(ProtoAdapter.INT64_VALUE::redact),
        completed_at = value.completed_at?.let(ProtoAdapter.INT64_VALUE::redact),
        failure_code = value.failure_code?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The same constant is set in all four companion objects in this file.
     */
    private const val serialVersionUID: Long = 0L
  }
}
