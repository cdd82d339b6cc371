/*
 * Models one health-metric event as a protobuf message in which at most one of eighteen fields may
 * be set: sixteen hold a Counter and two hold a Timer, all in the oneof named "event". Instances
 * are immutable; the constructor's init block enforces the one-of rule, so every construction path
 * (Builder.build, copy, the adapter's decode and redact) is checked by it. The nested Builder
 * gives mutable assembly, with newBuilder and build converting between the two forms. The
 * companion ADAPTER is the Wire codec: it computes sizes, writes forward or reverse, reads tags
 * back into the constructor, and builds a redacted copy by delegating to the Counter and Timer
 * adapters.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import okio.ByteString

/**
 * Each constructor property maps to the proto tag in its WireField annotation, and its schemaIndex
 * is the tag minus one; tags 1 to 16 use Counter.ADAPTER and tags 17 and 18 use Timer.ADAPTER, so
 * any new field must update the annotation, init check, builder, equals, hashCode, toString, copy
 * and every adapter method together. unknownFields keeps bytes for tags this class does not
 * recognise, so they survive a decode-then-encode round trip.
 */
class TtpiSafScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "batchFetched",
    oneofName = "event",
    schemaIndex = 0
  )
  @JvmField
  public val batch_fetched: Counter? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "batchFetchFailed",
    oneofName = "event",
    schemaIndex = 1
  )
  @JvmField
  public val batch_fetch_failed: Counter? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "transactionEnriched",
    oneofName = "event",
    schemaIndex = 2
  )
  @JvmField
  public val transaction_enriched: Counter? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "transactionEnrichFailed",
    oneofName = "event",
    schemaIndex = 3
  )
  @JvmField
  public val transaction_enrich_failed: Counter? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "transactionForwarded",
    oneofName = "event",
    schemaIndex = 4
  )
  @JvmField
  public val transaction_forwarded: Counter? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "transactionForwardFailed",
    oneofName = "event",
    schemaIndex = 5
  )
  @JvmField
  public val transaction_forward_failed: Counter? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "batchResolved",
    oneofName = "event",
    schemaIndex = 6
  )
  @JvmField
  public val batch_resolved: Counter? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "batchResolutionFailed",
    oneofName = "event",
    schemaIndex = 7
  )
  @JvmField
  public val batch_resolution_failed: Counter? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "batchReset",
    oneofName = "event",
    schemaIndex = 8
  )
  @JvmField
  public val batch_reset: Counter? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "sessionStarted",
    oneofName = "event",
    schemaIndex = 9
  )
  @JvmField
  public val session_started: Counter? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "sessionStartFailed",
    oneofName = "event",
    schemaIndex = 10
  )
  @JvmField
  public val session_start_failed: Counter? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "transactionCollected",
    oneofName = "event",
    schemaIndex = 11
  )
  @JvmField
  public val transaction_collected: Counter? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "transactionCollectionFailed",
    oneofName = "event",
    schemaIndex = 12
  )
  @JvmField
  public val transaction_collection_failed: Counter? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "sessionExpired",
    oneofName = "event",
    schemaIndex = 13
  )
  @JvmField
  public val session_expired: Counter? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "sessionExited",
    oneofName = "event",
    schemaIndex = 14
  )
  @JvmField
  public val session_exited: Counter? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "sessionExitFailed",
    oneofName = "event",
    schemaIndex = 15
  )
  @JvmField
  public val session_exit_failed: Counter? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
    jsonName = "sessionDuration",
    oneofName = "event",
    schemaIndex = 16
  )
  @JvmField
  public val session_duration: Timer? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
    jsonName = "batchProcessingDuration",
    oneofName = "event",
    schemaIndex = 17
  )
  @JvmField
  public val batch_processing_duration: Timer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpiSafScope, TtpiSafScope.Builder>(ADAPTER, unknownFields) {
  // Runs on every construction, including decode and redact, so an invalid combination is rejected
  // with IllegalArgumentException rather than producing a message with two events.
  init {
    // countNonNull counts how many arguments are non-null; a count of 0 (empty event) or 1 passes,
    // so a message with nothing set is valid. For example, setting both batch_fetched and
    // session_duration gives 2 and throws. Keep this argument list identical to the field list, or
    // an unlisted field escapes the rule.
    require(countNonNull(batch_fetched, batch_fetch_failed, transaction_enriched,
        transaction_enrich_failed, transaction_forwarded, transaction_forward_failed,
        batch_resolved, batch_resolution_failed, batch_reset, session_started,
        session_start_failed, transaction_collected, transaction_collection_failed,
        session_expired, session_exited, session_exit_failed, session_duration,
        batch_processing_duration) <= 1) {
      "At most one of batch_fetched, batch_fetch_failed, transaction_enriched, transaction_enrich_failed, transaction_forwarded, transaction_forward_failed, batch_resolved, batch_resolution_failed, batch_reset, session_started, session_start_failed, transaction_collected, transaction_collection_failed, session_expired, session_exited, session_exit_failed, session_duration, batch_processing_duration may be non-null"
    }
  }

  // Copies every field reference into a fresh Builder, so editing the builder never changes this
  // instance; because at most one field is non-null here, the builder starts in a valid state, but
  // the caller must null that field before setting a different one or build() will throw.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.batch_fetched = batch_fetched
    builder.batch_fetch_failed = batch_fetch_failed
    builder.transaction_enriched = transaction_enriched
    builder.transaction_enrich_failed = transaction_enrich_failed
    builder.transaction_forwarded = transaction_forwarded
    builder.transaction_forward_failed = transaction_forward_failed
    builder.batch_resolved = batch_resolved
    builder.batch_resolution_failed = batch_resolution_failed
    builder.batch_reset = batch_reset
    builder.session_started = session_started
    builder.session_start_failed = session_start_failed
    builder.transaction_collected = transaction_collected
    builder.transaction_collection_failed = transaction_collection_failed
    builder.session_expired = session_expired
    builder.session_exited = session_exited
    builder.session_exit_failed = session_exit_failed
    builder.session_duration = session_duration
    builder.batch_processing_duration = batch_processing_duration
    // Carries the preserved unknown tag bytes over so a rebuilt message re-encodes them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Value equality over all eighteen fields plus unknownFields; nested Counter and Timer values
  // are compared with their own equals, so two messages are equal only when the same event is set
  // with equal contents.
  override fun equals(other: Any?): Boolean {
    // Identity shortcut; the field-by-field checks below would give the same answer.
    if (other === this) return true
    if (other !is TtpiSafScope) return false
    // Two messages that decode to the same known fields but carried different unrecognised bytes
    // are treated as unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_fetched != other.batch_fetched) return false
    if (batch_fetch_failed != other.batch_fetch_failed) return false
    if (transaction_enriched != other.transaction_enriched) return false
    if (transaction_enrich_failed != other.transaction_enrich_failed) return false
    if (transaction_forwarded != other.transaction_forwarded) return false
    if (transaction_forward_failed != other.transaction_forward_failed) return false
    if (batch_resolved != other.batch_resolved) return false
    if (batch_resolution_failed != other.batch_resolution_failed) return false
    if (batch_reset != other.batch_reset) return false
    if (session_started != other.session_started) return false
    if (session_start_failed != other.session_start_failed) return false
    if (transaction_collected != other.transaction_collected) return false
    if (transaction_collection_failed != other.transaction_collection_failed) return false
    if (session_expired != other.session_expired) return false
    if (session_exited != other.session_exited) return false
    if (session_exit_failed != other.session_exit_failed) return false
    if (session_duration != other.session_duration) return false
    if (batch_processing_duration != other.batch_processing_duration) return false
    return true
  }

  // Computes the hash lazily and caches it in the hashCode property inherited from Message, which
  // is safe because every field is a val.
  override fun hashCode(): Int {
    // A stored value of 0 means not yet computed; if the real hash happens to be 0 it is
    // recomputed on every call, which gives the same result, only more slowly.
    var result = hashCode
    // Each step multiplies the running value by 37 and adds the next field's hash, with null
    // counting as 0, so field order matters to the result. For example, if only
    // batch_processing_duration is set with hash h, the result is U·37^18 + h, where U is the hash
    // of unknownFields, wrapping on Int overflow.
    if (result == 0) {
      result = unknownFields.hashCode()
      // The safe-call with ?: 0 lets an unset oneof field contribute nothing but a multiplication,
      // keeping hashCode consistent with equals, which also treats two nulls as equal.
      result = result * 37 + (batch_fetched?.hashCode() ?: 0)
      result = result * 37 + (batch_fetch_failed?.hashCode() ?: 0)
      result = result * 37 + (transaction_enriched?.hashCode() ?: 0)
      result = result * 37 + (transaction_enrich_failed?.hashCode() ?: 0)
      result = result * 37 + (transaction_forwarded?.hashCode() ?: 0)
      result = result * 37 + (transaction_forward_failed?.hashCode() ?: 0)
      result = result * 37 + (batch_resolved?.hashCode() ?: 0)
      result = result * 37 + (batch_resolution_failed?.hashCode() ?: 0)
      result = result * 37 + (batch_reset?.hashCode() ?: 0)
      result = result * 37 + (session_started?.hashCode() ?: 0)
      result = result * 37 + (session_start_failed?.hashCode() ?: 0)
      result = result * 37 + (transaction_collected?.hashCode() ?: 0)
      result = result * 37 + (transaction_collection_failed?.hashCode() ?: 0)
      result = result * 37 + (session_expired?.hashCode() ?: 0)
      result = result * 37 + (session_exited?.hashCode() ?: 0)
      result = result * 37 + (session_exit_failed?.hashCode() ?: 0)
      result = result * 37 + (session_duration?.hashCode() ?: 0)
      result = result * 37 + (batch_processing_duration?.hashCode() ?: 0)
      // Stores the result so later calls skip the loop; equal messages still agree because both
      // compute the same deterministic value.
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, so with the one-of rule the output names at most one field. An
  // empty message prints as TtpiSafScope{}, and one with only batch_reset set prints as
  // TtpiSafScope{batch_reset=…} using the Counter's own toString. unknownFields are never shown.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_fetched != null) result += """batch_fetched=$batch_fetched"""
    if (batch_fetch_failed != null) result += """batch_fetch_failed=$batch_fetch_failed"""
    if (transaction_enriched != null) result += """transaction_enriched=$transaction_enriched"""
    if (transaction_enrich_failed != null) result += """transaction_enrich_failed=$transaction_enrich_failed"""
    if (transaction_forwarded != null) result += """transaction_forwarded=$transaction_forwarded"""
    if (transaction_forward_failed != null) result += """transaction_forward_failed=$transaction_forward_failed"""
    if (batch_resolved != null) result += """batch_resolved=$batch_resolved"""
    if (batch_resolution_failed != null) result += """batch_resolution_failed=$batch_resolution_failed"""
    if (batch_reset != null) result += """batch_reset=$batch_reset"""
    if (session_started != null) result += """session_started=$session_started"""
    if (session_start_failed != null) result += """session_start_failed=$session_start_failed"""
    if (transaction_collected != null) result += """transaction_collected=$transaction_collected"""
    if (transaction_collection_failed != null) result += """transaction_collection_failed=$transaction_collection_failed"""
    if (session_expired != null) result += """session_expired=$session_expired"""
    if (session_exited != null) result += """session_exited=$session_exited"""
    if (session_exit_failed != null) result += """session_exit_failed=$session_exit_failed"""
    if (session_duration != null) result += """session_duration=$session_duration"""
    if (batch_processing_duration != null) result += """batch_processing_duration=$batch_processing_duration"""
    // joinToString adds the class-name prefix and braces even when the list is empty.
    return result.joinToString(prefix = "TtpiSafScope{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so callers name only what changes; the result
  // goes through the constructor, so switching events requires passing null for the old field as
  // well, e.g. copy(batch_fetched = null, batch_reset = c), or the init check throws.
  public fun copy(
    batch_fetched: Counter? = this.batch_fetched,
    batch_fetch_failed: Counter? = this.batch_fetch_failed,
    transaction_enriched: Counter? = this.transaction_enriched,
    transaction_enrich_failed: Counter? = this.transaction_enrich_failed,
    transaction_forwarded: Counter? = this.transaction_forwarded,
    transaction_forward_failed: Counter? = this.transaction_forward_failed,
    batch_resolved: Counter? = this.batch_resolved,
    batch_resolution_failed: Counter? = this.batch_resolution_failed,
    batch_reset: Counter? = this.batch_reset,
    session_started: Counter? = this.session_started,
    session_start_failed: Counter? = this.session_start_failed,
    transaction_collected: Counter? = this.transaction_collected,
    transaction_collection_failed: Counter? = this.transaction_collection_failed,
    session_expired: Counter? = this.session_expired,
    session_exited: Counter? = this.session_exited,
    session_exit_failed: Counter? = this.session_exit_failed,
    session_duration: Timer? = this.session_duration,
    batch_processing_duration: Timer? = this.batch_processing_duration,
    unknownFields: ByteString = this.unknownFields,
  ): TtpiSafScope = TtpiSafScope(batch_fetched, batch_fetch_failed, transaction_enriched,
      transaction_enrich_failed, transaction_forwarded, transaction_forward_failed, batch_resolved,
      batch_resolution_failed, batch_reset, session_started, session_start_failed,
      transaction_collected, transaction_collection_failed, session_expired, session_exited,
      session_exit_failed, session_duration, batch_processing_duration, unknownFields)

  // Mutable counterpart used by newBuilder and by Java callers; unlike the message, it performs no
  // one-of check while fields are being set, so the constraint is only enforced when build() calls
  // the constructor.
  public class Builder : Message.Builder<TtpiSafScope, Builder>() {
    // Each builder field mirrors the message property of the same name and starts null; @JvmField
    // exposes it as a plain public field for Java callers, with no setter logic.
    @JvmField
    public var batch_fetched: Counter? = null

    @JvmField
    public var batch_fetch_failed: Counter? = null

    @JvmField
    public var transaction_enriched: Counter? = null

    @JvmField
    public var transaction_enrich_failed: Counter? = null

    @JvmField
    public var transaction_forwarded: Counter? = null

    @JvmField
    public var transaction_forward_failed: Counter? = null

    @JvmField
    public var batch_resolved: Counter? = null

    @JvmField
    public var batch_resolution_failed: Counter? = null

    @JvmField
    public var batch_reset: Counter? = null

    @JvmField
    public var session_started: Counter? = null

    @JvmField
    public var session_start_failed: Counter? = null

    @JvmField
    public var transaction_collected: Counter? = null

    @JvmField
    public var transaction_collection_failed: Counter? = null

    @JvmField
    public var session_expired: Counter? = null

    @JvmField
    public var session_exited: Counter? = null

    @JvmField
    public var session_exit_failed: Counter? = null

    // The two Timer-typed builder fields correspond to tags 17 and 18; the rest hold Counter
    // values.
    @JvmField
    public var session_duration: Timer? = null

    @JvmField
    public var batch_processing_duration: Timer? = null

    // Passes every field by name plus buildUnknownFields(), which supplies the unknown bytes added
    // to this builder (for example by newBuilder); this is where an invalid combination set on the
    // builder surfaces as IllegalArgumentException.
    override fun build(): TtpiSafScope = TtpiSafScope(
      batch_fetched = batch_fetched,
      batch_fetch_failed = batch_fetch_failed,
      transaction_enriched = transaction_enriched,
      transaction_enrich_failed = transaction_enrich_failed,
      transaction_forwarded = transaction_forwarded,
      transaction_forward_failed = transaction_forward_failed,
      batch_resolved = batch_resolved,
      batch_resolution_failed = batch_resolution_failed,
      batch_reset = batch_reset,
      session_started = session_started,
      session_start_failed = session_start_failed,
      transaction_collected = transaction_collected,
      transaction_collection_failed = transaction_collection_failed,
      session_expired = session_expired,
      session_exited = session_exited,
      session_exit_failed = session_exit_failed,
      session_duration = session_duration,
      batch_processing_duration = batch_processing_duration,
      unknownFields = buildUnknownFields()
    )
  }

  // Holds the single shared codec; Wire code and the Message base class refer to it by the ADAPTER
  // name, so it must stay a public @JvmField.
  public companion object {
    /**
     * Declared LENGTH_DELIMITED because a message embedded in another is written as a
     * length-prefixed blob; PROTO_3 marks the schema syntax, and the type URL and source file
     * string are metadata that do not affect encoding.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpiSafScope> = object : ProtoAdapter<TtpiSafScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpiSafScope::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.offline.TtpiSafScope", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/offline/offline_health.proto"
    ) {
      // Sums the preserved unknown bytes and each field's size including its tag and length
      // prefix; encodedSizeWithTag returns 0 for a null value, so in practice only the single set
      // event contributes. The writer relies on this size to emit correct length prefixes, so it
      // must count exactly the fields encode writes.
      override fun encodedSize(`value`: TtpiSafScope): Int {
        // Unknown bytes are counted as-is because they are written back verbatim.
        var size = value.unknownFields.size
        size += Counter.ADAPTER.encodedSizeWithTag(1, value.batch_fetched)
        size += Counter.ADAPTER.encodedSizeWithTag(2, value.batch_fetch_failed)
        size += Counter.ADAPTER.encodedSizeWithTag(3, value.transaction_enriched)
        size += Counter.ADAPTER.encodedSizeWithTag(4, value.transaction_enrich_failed)
        size += Counter.ADAPTER.encodedSizeWithTag(5, value.transaction_forwarded)
        size += Counter.ADAPTER.encodedSizeWithTag(6, value.transaction_forward_failed)
        size += Counter.ADAPTER.encodedSizeWithTag(7, value.batch_resolved)
        size += Counter.ADAPTER.encodedSizeWithTag(8, value.batch_resolution_failed)
        size += Counter.ADAPTER.encodedSizeWithTag(9, value.batch_reset)
        size += Counter.ADAPTER.encodedSizeWithTag(10, value.session_started)
        size += Counter.ADAPTER.encodedSizeWithTag(11, value.session_start_failed)
        size += Counter.ADAPTER.encodedSizeWithTag(12, value.transaction_collected)
        size += Counter.ADAPTER.encodedSizeWithTag(13, value.transaction_collection_failed)
        size += Counter.ADAPTER.encodedSizeWithTag(14, value.session_expired)
        size += Counter.ADAPTER.encodedSizeWithTag(15, value.session_exited)
        size += Counter.ADAPTER.encodedSizeWithTag(16, value.session_exit_failed)
        // The two Timer fields are sized with Timer.ADAPTER; using the wrong adapter here would
        // make the size disagree with what encode writes.
        size += Timer.ADAPTER.encodedSizeWithTag(17, value.session_duration)
        size += Timer.ADAPTER.encodedSizeWithTag(18, value.batch_processing_duration)
        return size
      }

      // Forward encoding writes fields in ascending tag order and then appends the unknown bytes;
      // null fields produce no output, so an empty message encodes to just its unknown bytes,
      // possibly zero bytes.
      override fun encode(writer: ProtoWriter, `value`: TtpiSafScope) {
        Counter.ADAPTER.encodeWithTag(writer, 1, value.batch_fetched)
        Counter.ADAPTER.encodeWithTag(writer, 2, value.batch_fetch_failed)
        Counter.ADAPTER.encodeWithTag(writer, 3, value.transaction_enriched)
        Counter.ADAPTER.encodeWithTag(writer, 4, value.transaction_enrich_failed)
        Counter.ADAPTER.encodeWithTag(writer, 5, value.transaction_forwarded)
        Counter.ADAPTER.encodeWithTag(writer, 6, value.transaction_forward_failed)
        Counter.ADAPTER.encodeWithTag(writer, 7, value.batch_resolved)
        Counter.ADAPTER.encodeWithTag(writer, 8, value.batch_resolution_failed)
        Counter.ADAPTER.encodeWithTag(writer, 9, value.batch_reset)
        Counter.ADAPTER.encodeWithTag(writer, 10, value.session_started)
        Counter.ADAPTER.encodeWithTag(writer, 11, value.session_start_failed)
        Counter.ADAPTER.encodeWithTag(writer, 12, value.transaction_collected)
        Counter.ADAPTER.encodeWithTag(writer, 13, value.transaction_collection_failed)
        Counter.ADAPTER.encodeWithTag(writer, 14, value.session_expired)
        Counter.ADAPTER.encodeWithTag(writer, 15, value.session_exited)
        Counter.ADAPTER.encodeWithTag(writer, 16, value.session_exit_failed)
        Timer.ADAPTER.encodeWithTag(writer, 17, value.session_duration)
        Timer.ADAPTER.encodeWithTag(writer, 18, value.batch_processing_duration)
        // Unknown bytes go last so re-encoding a decoded message reproduces its unrecognised
        // fields after the known ones.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so calls are made in exactly
      // the opposite order to the forward encode; the finished bytes then come out in the same
      // order, tags 1 to 18 followed by unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: TtpiSafScope) {
        // Written first here because in reverse writing the first write ends up last in the
        // output.
        writer.writeBytes(value.unknownFields)
        // Tag 18 is written before 17 and so on down to tag 1, mirroring the forward sequence;
        // reordering these lines changes the byte order of the output.
        Timer.ADAPTER.encodeWithTag(writer, 18, value.batch_processing_duration)
        Timer.ADAPTER.encodeWithTag(writer, 17, value.session_duration)
        Counter.ADAPTER.encodeWithTag(writer, 16, value.session_exit_failed)
        Counter.ADAPTER.encodeWithTag(writer, 15, value.session_exited)
        Counter.ADAPTER.encodeWithTag(writer, 14, value.session_expired)
        Counter.ADAPTER.encodeWithTag(writer, 13, value.transaction_collection_failed)
        Counter.ADAPTER.encodeWithTag(writer, 12, value.transaction_collected)
        Counter.ADAPTER.encodeWithTag(writer, 11, value.session_start_failed)
        Counter.ADAPTER.encodeWithTag(writer, 10, value.session_started)
        Counter.ADAPTER.encodeWithTag(writer, 9, value.batch_reset)
        Counter.ADAPTER.encodeWithTag(writer, 8, value.batch_resolution_failed)
        Counter.ADAPTER.encodeWithTag(writer, 7, value.batch_resolved)
        Counter.ADAPTER.encodeWithTag(writer, 6, value.transaction_forward_failed)
        Counter.ADAPTER.encodeWithTag(writer, 5, value.transaction_forwarded)
        Counter.ADAPTER.encodeWithTag(writer, 4, value.transaction_enrich_failed)
        Counter.ADAPTER.encodeWithTag(writer, 3, value.transaction_enriched)
        Counter.ADAPTER.encodeWithTag(writer, 2, value.batch_fetch_failed)
        Counter.ADAPTER.encodeWithTag(writer, 1, value.batch_fetched)
      }

      // Starts every field at null and fills only those whose tags appear, so an empty input
      // decodes to an empty message. If the same tag appears twice, the later value simply
      // replaces the earlier one rather than being merged; if two different event tags appear,
      // both end up non-null and the constructor call below throws.
      override fun decode(reader: ProtoReader): TtpiSafScope {
        var batch_fetched: Counter? = null
        var batch_fetch_failed: Counter? = null
        var transaction_enriched: Counter? = null
        var transaction_enrich_failed: Counter? = null
        var transaction_forwarded: Counter? = null
        var transaction_forward_failed: Counter? = null
        var batch_resolved: Counter? = null
        var batch_resolution_failed: Counter? = null
        var batch_reset: Counter? = null
        var session_started: Counter? = null
        var session_start_failed: Counter? = null
        var transaction_collected: Counter? = null
        var transaction_collection_failed: Counter? = null
        var session_expired: Counter? = null
        var session_exited: Counter? = null
        var session_exit_failed: Counter? = null
        var session_duration: Timer? = null
        var batch_processing_duration: Timer? = null
        // forEachTag drives the read loop over the message's fields and returns the bytes captured
        // for unrecognised tags, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each nested decode consumes exactly one length-delimited Counter from the reader;
            // tags 1 to 16 all map to Counter fields in the same order as the constructor.
            1 -> batch_fetched = Counter.ADAPTER.decode(reader)
            2 -> batch_fetch_failed = Counter.ADAPTER.decode(reader)
            3 -> transaction_enriched = Counter.ADAPTER.decode(reader)
            4 -> transaction_enrich_failed = Counter.ADAPTER.decode(reader)
            5 -> transaction_forwarded = Counter.ADAPTER.decode(reader)
            6 -> transaction_forward_failed = Counter.ADAPTER.decode(reader)
            7 -> batch_resolved = Counter.ADAPTER.decode(reader)
            8 -> batch_resolution_failed = Counter.ADAPTER.decode(reader)
            9 -> batch_reset = Counter.ADAPTER.decode(reader)
            10 -> session_started = Counter.ADAPTER.decode(reader)
            11 -> session_start_failed = Counter.ADAPTER.decode(reader)
            12 -> transaction_collected = Counter.ADAPTER.decode(reader)
            13 -> transaction_collection_failed = Counter.ADAPTER.decode(reader)
            14 -> session_expired = Counter.ADAPTER.decode(reader)
            15 -> session_exited = Counter.ADAPTER.decode(reader)
            16 -> session_exit_failed = Counter.ADAPTER.decode(reader)
            // Tags 17 and 18 are the Timer fields; any other tag falls to readUnknownField, which
            // records it for the returned unknownFields instead of failing.
            17 -> session_duration = Timer.ADAPTER.decode(reader)
            18 -> batch_processing_duration = Timer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Constructing through the primary constructor reuses the init check, so malformed input
        // carrying more than one event is rejected here rather than producing an invalid message.
        return TtpiSafScope(
          batch_fetched = batch_fetched,
          batch_fetch_failed = batch_fetch_failed,
          transaction_enriched = transaction_enriched,
          transaction_enrich_failed = transaction_enrich_failed,
          transaction_forwarded = transaction_forwarded,
          transaction_forward_failed = transaction_forward_failed,
          batch_resolved = batch_resolved,
          batch_resolution_failed = batch_resolution_failed,
          batch_reset = batch_reset,
          session_started = session_started,
          session_start_failed = session_start_failed,
          transaction_collected = transaction_collected,
          transaction_collection_failed = transaction_collection_failed,
          session_expired = session_expired,
          session_exited = session_exited,
          session_exit_failed = session_exit_failed,
          session_duration = session_duration,
          batch_processing_duration = batch_processing_duration,
          unknownFields = unknownFields
        )
      }

      // Produces a copy whose set event is passed through its own adapter's redact, so any
      // redaction rules inside Counter or Timer apply; null fields stay null, and because copy
      // calls the constructor, the one-of rule still holds.
      override fun redact(`value`: TtpiSafScope): TtpiSafScope = value.copy(
        batch_fetched = value.batch_fetched?.let(Counter.ADAPTER::redact),
        batch_fetch_failed = value.batch_fetch_failed?.let(Counter.ADAPTER::redact),
        transaction_enriched = value.transaction_enriched?.let(Counter.ADAPTER::redact),
        transaction_enrich_failed = value.transaction_enrich_failed?.let(Counter.ADAPTER::redact),
        transaction_forwarded = value.transaction_forwarded?.let(Counter.ADAPTER::redact),
        transaction_forward_failed = value.transaction_forward_failed?.let(Counter.ADAPTER::redact),
        batch_resolved = value.batch_resolved?.let(Counter.ADAPTER::redact),
        batch_resolution_failed = value.batch_resolution_failed?.let(Counter.ADAPTER::redact),
        batch_reset = value.batch_reset?.let(Counter.ADAPTER::redact),
        session_started = value.session_started?.let(Counter.ADAPTER::redact),
        session_start_failed = value.session_start_failed?.let(Counter.ADAPTER::redact),
        transaction_collected = value.transaction_collected?.let(Counter.ADAPTER::redact),
        transaction_collection_failed = value.transaction_collection_failed?.let(Counter.ADAPTER::redact),
        session_expired = value.session_expired?.let(Counter.ADAPTER::redact),
        session_exited = value.session_exited?.let(Counter.ADAPTER::redact),
        session_exit_failed = value.session_exit_failed?.let(Counter.ADAPTER::redact),
        session_duration = value.session_duration?.let(Timer.ADAPTER::redact),
        batch_processing_duration = value.batch_processing_duration?.let(Timer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of this class at 0, so serialized forms are tied to
     * this constant rather than a computed value.
     */
    private const val serialVersionUID: Long = 0L
  }
}
