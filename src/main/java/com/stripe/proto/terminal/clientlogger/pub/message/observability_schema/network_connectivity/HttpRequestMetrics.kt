/*
 * Holds one HTTP request's connectivity measurements as a Wire protocol buffer message (proto3),
 * together with the adapter that turns it into bytes and back. Callers create an instance through
 * the constructor, copy or Builder. ADAPTER then sizes it with encodedSize and writes it with one
 * of the two encode overrides, and decode rebuilds it from a ProtoReader. Scalars labelled
 * OMIT_IDENTITY are left off the wire when they equal their default, while every field from tag 11
 * onward is written whenever it is non-null, zero included. Tags the decoder does not recognise,
 * and enum numbers it cannot map, are carried in unknownFields, so a decode followed by an encode
 * keeps them.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import com.stripe.proto.net.rpc.base.ApplicationEC
import okio.ByteString

/**
 * Every property is a val, which is what lets hashCode cache its result. dns_duration_ms and
 * tls_duration_ms arrive as plain constructor parameters and become properties in the class body,
 * so they can pass through immutableCopyOf first. Adding a field means updating the constructor,
 * copy, Builder, newBuilder, equals, hashCode, toString, encodedSize, both encode overrides and
 * decode together.
 */
class HttpRequestMetrics(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "numConnectAttempts",
        schemaIndex = 0,
    )
    val num_connect_attempts: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "numRequestRetries",
        schemaIndex = 1,
    )
    val num_request_retries: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestBytes",
        schemaIndex = 2,
    )
    val request_bytes: Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "responseBytes",
        schemaIndex = 3,
    )
    val response_bytes: Long = 0L,
    dns_duration_ms: List<Long> = emptyList(),
    tls_duration_ms: List<Long> = emptyList(),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestDurationMs",
        schemaIndex = 6,
    )
    val request_duration_ms: Long = 0L,
    @field:WireField(
        tag = 8,
        adapter = "com.stripe.proto.net.rpc.base.ApplicationEC#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val status: ApplicationEC = ApplicationEC.APPLICATION_EC_INVALID,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val service: String = "",
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val method: String = "",
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "httpUrl",
        schemaIndex = 10,
    )
    val http_url: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.Context#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
    )
    val context: Context? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "ttfbDurationMs",
        schemaIndex = 12,
    )
    val ttfb_duration_ms: Long? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "connectDurationMs",
        schemaIndex = 13,
    )
    val connect_duration_ms: Long? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "responseBodyDurationMs",
        schemaIndex = 14,
    )
    val response_body_duration_ms: Long? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "requestUploadDurationMs",
        schemaIndex = 15,
    )
    val request_upload_duration_ms: Long? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "serverWaitDurationMs",
        schemaIndex = 16,
    )
    val server_wait_duration_ms: Long? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "connectionReused",
        schemaIndex = 17,
    )
    val connection_reused: Boolean? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "httpStatusCode",
        schemaIndex = 18,
    )
    val http_status_code: Int? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "exceptionClass",
        schemaIndex = 19,
    )
    val exception_class: String? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "exceptionMessage",
        redacted = true,
        schemaIndex = 20,
    )
    val exception_message: String? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.FailureType#ADAPTER",
        jsonName = "failureType",
        schemaIndex = 21,
    )
    val failure_type: FailureType? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.RequestPhase#ADAPTER",
        jsonName = "failurePhase",
        schemaIndex = 22,
    )
    val failure_phase: RequestPhase? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "proxyDurationMs",
        schemaIndex = 23,
    )
    val proxy_duration_ms: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HttpRequestMetrics, HttpRequestMetrics.Builder>(ADAPTER, unknownFields) {
    // This is a packed repeated int64 at tag 5, so all elements share one key and one length
    // prefix. For [12, 300] that is 1 key byte and 1 length byte, then 12 in 1 byte and 300 in 2
    // bytes, for 5 bytes in total. An empty list writes nothing.
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "dnsDurationMs",
        schemaIndex = 4,
    )
    // The stored list is whatever immutableCopyOf returns for the argument; the field name is
    // passed for that helper's use. equals, hashCode and newBuilder all read this property, not
    // the raw parameter.
    val dns_duration_ms: List<Long> = immutableCopyOf("dns_duration_ms", dns_duration_ms)

    // This uses the same packed layout as tag 5 and is decoded into a separate list of its own.
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "tlsDurationMs",
        schemaIndex = 5,
    )
    val tls_duration_ms: List<Long> = immutableCopyOf("tls_duration_ms", tls_duration_ms)

    // Copies every property into a fresh Builder, with the lists assigned as the same references,
    // so newBuilder().build() yields a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.num_connect_attempts = num_connect_attempts
        builder.num_request_retries = num_request_retries
        builder.request_bytes = request_bytes
        builder.response_bytes = response_bytes
        builder.dns_duration_ms = dns_duration_ms
        builder.tls_duration_ms = tls_duration_ms
        builder.request_duration_ms = request_duration_ms
        builder.status = status
        builder.service = service
        builder.method = method
        builder.http_url = http_url
        builder.context = context
        builder.ttfb_duration_ms = ttfb_duration_ms
        builder.connect_duration_ms = connect_duration_ms
        builder.response_body_duration_ms = response_body_duration_ms
        builder.request_upload_duration_ms = request_upload_duration_ms
        builder.server_wait_duration_ms = server_wait_duration_ms
        builder.connection_reused = connection_reused
        builder.http_status_code = http_status_code
        builder.exception_class = exception_class
        builder.exception_message = exception_message
        builder.failure_type = failure_type
        builder.failure_phase = failure_phase
        builder.proxy_duration_ms = proxy_duration_ms
        // Without this step, unknown tags and unmapped enum numbers kept from decoding would be
        // lost when the Builder is built again.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares field by field in declaration order, starting with unknownFields. Two messages that
    // differ only in preserved unknown bytes are therefore not equal. Lists compare by element and
    // by order, so [1, 2] and [2, 1] differ.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HttpRequestMetrics) return false
        if (unknownFields != other.unknownFields) return false
        if (num_connect_attempts != other.num_connect_attempts) return false
        if (num_request_retries != other.num_request_retries) return false
        if (request_bytes != other.request_bytes) return false
        if (response_bytes != other.response_bytes) return false
        if (dns_duration_ms != other.dns_duration_ms) return false
        if (tls_duration_ms != other.tls_duration_ms) return false
        if (request_duration_ms != other.request_duration_ms) return false
        if (status != other.status) return false
        if (service != other.service) return false
        if (method != other.method) return false
        if (http_url != other.http_url) return false
        if (context != other.context) return false
        if (ttfb_duration_ms != other.ttfb_duration_ms) return false
        if (connect_duration_ms != other.connect_duration_ms) return false
        if (response_body_duration_ms != other.response_body_duration_ms) return false
        if (request_upload_duration_ms != other.request_upload_duration_ms) return false
        if (server_wait_duration_ms != other.server_wait_duration_ms) return false
        if (connection_reused != other.connection_reused) return false
        if (http_status_code != other.http_status_code) return false
        if (exception_class != other.exception_class) return false
        if (exception_message != other.exception_message) return false
        if (failure_type != other.failure_type) return false
        if (failure_phase != other.failure_phase) return false
        if (proxy_duration_ms != other.proxy_duration_ms) return false
        return true
    }

    // Computes the hash once and stores it in Message's hashCode slot, which reads 0 until it is
    // set. Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
    // Fields are visited in the same order equals checks them, so equal messages hash alike.
    override fun hashCode(): Int {
        var result = super.hashCode
        // A message whose computed hash is exactly 0 leaves the slot looking unset. It is then
        // recomputed on every call, giving the same value each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + num_connect_attempts.hashCode()
            result = result * 37 + num_request_retries.hashCode()
            result = result * 37 + request_bytes.hashCode()
            result = result * 37 + response_bytes.hashCode()
            result = result * 37 + dns_duration_ms.hashCode()
            result = result * 37 + tls_duration_ms.hashCode()
            result = result * 37 + request_duration_ms.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + service.hashCode()
            result = result * 37 + method.hashCode()
            result = result * 37 + (http_url?.hashCode() ?: 0)
            result = result * 37 + (context?.hashCode() ?: 0)
            result = result * 37 + (ttfb_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (connect_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (response_body_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (request_upload_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (server_wait_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (connection_reused?.hashCode() ?: 0)
            result = result * 37 + (http_status_code?.hashCode() ?: 0)
            result = result * 37 + (exception_class?.hashCode() ?: 0)
            result = result * 37 + (exception_message?.hashCode() ?: 0)
            result = result * 37 + (failure_type?.hashCode() ?: 0)
            result = result * 37 + (failure_phase?.hashCode() ?: 0)
            result = result * 37 + (proxy_duration_ms?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Builds a debug string. The OMIT_IDENTITY scalars, status, service and method always appear,
    // even at their defaults. Lists appear only when non-empty and nullable fields only when
    // non-null. A default instance therefore prints eight entries, num_connect_attempts through
    // method, and nothing after them.
    override fun toString(): String {
        val result = ArrayList<String>()
        // These four counters are printed unconditionally, so a value of 0 still shows up as an
        // entry.
        result += "num_connect_attempts=$num_connect_attempts"
        result += "num_request_retries=$num_request_retries"
        result += "request_bytes=$request_bytes"
        result += "response_bytes=$response_bytes"
        if (dns_duration_ms.isNotEmpty()) result += "dns_duration_ms=$dns_duration_ms"
        if (tls_duration_ms.isNotEmpty()) result += "tls_duration_ms=$tls_duration_ms"
        result += "request_duration_ms=$request_duration_ms"
        result += "status=$status"
        // String values pass through sanitize before joining, while numbers, booleans, enums and
        // context are interpolated directly.
        result += "service=${sanitize(service)}"
        result += "method=${sanitize(method)}"
        // The test is presence, not content: a non-null empty URL still produces an entry.
        if (http_url != null) result += "http_url=${sanitize(http_url)}"
        if (context != null) result += "context=$context"
        if (ttfb_duration_ms != null) result += "ttfb_duration_ms=$ttfb_duration_ms"
        if (connect_duration_ms != null) result += "connect_duration_ms=$connect_duration_ms"
        if (response_body_duration_ms != null) result += "response_body_duration_ms=$response_body_duration_ms"
        if (request_upload_duration_ms != null) result += "request_upload_duration_ms=$request_upload_duration_ms"
        if (server_wait_duration_ms != null) result += "server_wait_duration_ms=$server_wait_duration_ms"
        if (connection_reused != null) result += "connection_reused=$connection_reused"
        if (http_status_code != null) result += "http_status_code=$http_status_code"
        if (exception_class != null) result += "exception_class=${sanitize(exception_class)}"
        // Redacted field: the value is never printed
        if (exception_message != null) result += "exception_message=\u2588\u2588"
        // Enum and context entries rely on those types' own toString output.
        if (failure_type != null) result += "failure_type=$failure_type"
        if (failure_phase != null) result += "failure_phase=$failure_phase"
        if (proxy_duration_ms != null) result += "proxy_duration_ms=$proxy_duration_ms"
        // Entries are joined with a comma and space inside the HttpRequestMetrics{ and } wrapper.
        return result.joinToString(prefix = "HttpRequestMetrics{", separator = ", ", postfix = "}")
    }

    // Returns a new message with the named arguments replaced and the rest taken from this one.
    // The positional call must follow the constructor's parameter order, where dns_duration_ms and
    // tls_duration_ms sit fifth and sixth, between response_bytes and request_duration_ms. Passing
    // unknownFields = ByteString.EMPTY drops preserved unknown data, which is what redact does.
    fun copy(
        num_connect_attempts: Long = this.num_connect_attempts,
        num_request_retries: Long = this.num_request_retries,
        request_bytes: Long = this.request_bytes,
        response_bytes: Long = this.response_bytes,
        dns_duration_ms: List<Long> = this.dns_duration_ms,
        tls_duration_ms: List<Long> = this.tls_duration_ms,
        request_duration_ms: Long = this.request_duration_ms,
        status: ApplicationEC = this.status,
        service: String = this.service,
        method: String = this.method,
        http_url: String? = this.http_url,
        context: Context? = this.context,
        ttfb_duration_ms: Long? = this.ttfb_duration_ms,
        connect_duration_ms: Long? = this.connect_duration_ms,
        response_body_duration_ms: Long? = this.response_body_duration_ms,
        request_upload_duration_ms: Long? = this.request_upload_duration_ms,
        server_wait_duration_ms: Long? = this.server_wait_duration_ms,
        connection_reused: Boolean? = this.connection_reused,
        http_status_code: Int? = this.http_status_code,
        exception_class: String? = this.exception_class,
        exception_message: String? = this.exception_message,
        failure_type: FailureType? = this.failure_type,
        failure_phase: RequestPhase? = this.failure_phase,
        proxy_duration_ms: Long? = this.proxy_duration_ms,
        unknownFields: ByteString = this.unknownFields
    ): HttpRequestMetrics = HttpRequestMetrics(num_connect_attempts, num_request_retries, request_bytes,
        response_bytes, dns_duration_ms, tls_duration_ms, request_duration_ms, status, service, method, http_url,
        context, ttfb_duration_ms, connect_duration_ms, response_body_duration_ms, request_upload_duration_ms,
        server_wait_duration_ms, connection_reused, http_status_code, exception_class, exception_message,
        failure_type, failure_phase, proxy_duration_ms, unknownFields)

    // Mutable counterpart of the message for step-by-step construction. Its field defaults match
    // the constructor's defaults, and @JvmField exposes each one as a plain public field for Java
    // callers.
    class Builder : Message.Builder<HttpRequestMetrics, Builder>() {
        @JvmField
        var num_connect_attempts: Long = 0L

        @JvmField
        var num_request_retries: Long = 0L

        @JvmField
        var request_bytes: Long = 0L

        @JvmField
        var response_bytes: Long = 0L

        // Assigned as given; the constructor applies immutableCopyOf only when build() runs.
        @JvmField
        var dns_duration_ms: List<Long> = emptyList()

        @JvmField
        var tls_duration_ms: List<Long> = emptyList()

        @JvmField
        var request_duration_ms: Long = 0L

        // APPLICATION_EC_INVALID is also the value the adapter treats as unset and leaves off the
        // wire.
        @JvmField
        var status: ApplicationEC = ApplicationEC.APPLICATION_EC_INVALID

        @JvmField
        var service: String = ""

        @JvmField
        var method: String = ""

        // The nullable fields from here on stay null until assigned. Null means the adapter writes
        // nothing for that tag, whereas 0, false or an empty string is still written.
        @JvmField
        var http_url: String? = null

        @JvmField
        var context: Context? = null

        @JvmField
        var ttfb_duration_ms: Long? = null

        @JvmField
        var connect_duration_ms: Long? = null

        @JvmField
        var response_body_duration_ms: Long? = null

        @JvmField
        var request_upload_duration_ms: Long? = null

        @JvmField
        var server_wait_duration_ms: Long? = null

        @JvmField
        var connection_reused: Boolean? = null

        @JvmField
        var http_status_code: Int? = null

        @JvmField
        var exception_class: String? = null

        @JvmField
        var exception_message: String? = null

        @JvmField
        var failure_type: FailureType? = null

        @JvmField
        var failure_phase: RequestPhase? = null

        @JvmField
        var proxy_duration_ms: Long? = null

        // Creates a message from the current field values. The Builder keeps those values, so it
        // can be changed and built again afterwards. buildUnknownFields() supplies any data added
        // through addUnknownFields.
        override fun build(): HttpRequestMetrics = HttpRequestMetrics(
            num_connect_attempts = num_connect_attempts,
            num_request_retries = num_request_retries,
            request_bytes = request_bytes,
            response_bytes = response_bytes,
            dns_duration_ms = dns_duration_ms,
            tls_duration_ms = tls_duration_ms,
            request_duration_ms = request_duration_ms,
            status = status,
            service = service,
            method = method,
            http_url = http_url,
            context = context,
            ttfb_duration_ms = ttfb_duration_ms,
            connect_duration_ms = connect_duration_ms,
            response_body_duration_ms = response_body_duration_ms,
            request_upload_duration_ms = request_upload_duration_ms,
            server_wait_duration_ms = server_wait_duration_ms,
            connection_reused = connection_reused,
            http_status_code = http_status_code,
            exception_class = exception_class,
            exception_message = exception_message,
            failure_type = failure_type,
            failure_phase = failure_phase,
            proxy_duration_ms = proxy_duration_ms,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * This single adapter is passed to the Message superclass and does the encoding, decoding,
         * sizing and redaction for this type. It is declared as length-delimited, proto3 and
         * without an identity value, and it names its type URL and source .proto file.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<HttpRequestMetrics> = object : ProtoAdapter<HttpRequestMetrics>(
            FieldEncoding.LENGTH_DELIMITED,
            HttpRequestMetrics::class,
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.HttpRequestMetrics",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
        ) {
            // Must return exactly the byte count the encode overrides produce, because an
            // enclosing message writes this length before these bytes. Each field is therefore
            // counted under the same condition encode uses to write it.
            override fun encodedSize(value: HttpRequestMetrics): Int {
                var size = value.unknownFields.size
                // num_connect_attempts = 3 costs 2 bytes, one for the key (tag 1, varint) and one
                // for the value, while 0 costs nothing. A negative int64 takes 10 value bytes.
                if (value.num_connect_attempts != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                    value.num_connect_attempts)
                if (value.num_request_retries != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                    value.num_request_retries)
                if (value.request_bytes != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
                    value.request_bytes)
                if (value.response_bytes != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
                    value.response_bytes)
                // Packed list sizes are added without a guard, because the packed adapter
                // contributes 0 for an empty list.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(5, value.dns_duration_ms)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(6, value.tls_duration_ms)
                if (value.request_duration_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7,
                    value.request_duration_ms)
                // An enum equal to APPLICATION_EC_INVALID counts as unset, the same way 0 does for
                // the integers above.
                if (value.status != ApplicationEC.APPLICATION_EC_INVALID) {
                    size += ApplicationEC.ADAPTER.encodedSizeWithTag(8, value.status)
                }
                if (value.service != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.service)
                if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.method)
                // http_url goes through STRING_VALUE, the google.protobuf.StringValue wrapper. A
                // non-null empty URL is therefore still sent and can be told apart from null.
                if (value.http_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11, value.http_url)
                if (value.context != null) size += Context.ADAPTER.encodedSizeWithTag(12, value.context)
                // From tag 13 on there is no guard, because these adapters size a null value as 0
                // and count any non-null value. ttfb_duration_ms = 0 therefore adds 2 bytes, where
                // request_duration_ms = 0 adds none.
                size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.ttfb_duration_ms)
                size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.connect_duration_ms)
                size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.response_body_duration_ms)
                size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.request_upload_duration_ms)
                size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.server_wait_duration_ms)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.connection_reused)
                size += ProtoAdapter.INT32.encodedSizeWithTag(19, value.http_status_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.exception_class)
                // exception_message is counted and written in full here; only redact and toString
                // hide its value.
                size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.exception_message)
                size += FailureType.ADAPTER.encodedSizeWithTag(22, value.failure_type)
                size += RequestPhase.ADAPTER.encodedSizeWithTag(23, value.failure_phase)
                size += ProtoAdapter.INT64.encodedSizeWithTag(24, value.proxy_duration_ms)
                return size
            }

            // Writes fields in ascending tag order, then appends the preserved unknown bytes. The
            // skip conditions mirror encodedSize exactly.
            override fun encode(writer: ProtoWriter, value: HttpRequestMetrics) {
                if (value.num_connect_attempts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                    value.num_connect_attempts)
                if (value.num_request_retries != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                    value.num_request_retries)
                if (value.request_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                    value.request_bytes)
                if (value.response_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                    value.response_bytes)
                // Called on every encode; an empty list produces no bytes.
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.dns_duration_ms)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 6, value.tls_duration_ms)
                if (value.request_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7,
                    value.request_duration_ms)
                if (value.status != ApplicationEC.APPLICATION_EC_INVALID) {
                    ApplicationEC.ADAPTER.encodeWithTag(writer, 8, value.status)
                }
                if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.service)
                if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.method)
                if (value.http_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11,
                    value.http_url)
                if (value.context != null) Context.ADAPTER.encodeWithTag(writer, 12, value.context)
                // A null value writes nothing here, which is how unset nullable fields stay off
                // the wire.
                ProtoAdapter.INT64.encodeWithTag(writer, 13, value.ttfb_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 14, value.connect_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 15, value.response_body_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 16, value.request_upload_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 17, value.server_wait_duration_ms)
                ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.connection_reused)
                ProtoAdapter.INT32.encodeWithTag(writer, 19, value.http_status_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.exception_class)
                ProtoAdapter.STRING.encodeWithTag(writer, 21, value.exception_message)
                FailureType.ADAPTER.encodeWithTag(writer, 22, value.failure_type)
                RequestPhase.ADAPTER.encodeWithTag(writer, 23, value.failure_phase)
                ProtoAdapter.INT64.encodeWithTag(writer, 24, value.proxy_duration_ms)
                // Unknown bytes are appended raw after the known fields, whatever tags they carry.
                writer.writeBytes(value.unknownFields)
            }

            // Produces the same output as the forward encode, using a writer that fills its buffer
            // from the end. That is why calls run from the highest tag down and unknownFields is
            // written first, so it lands last. A field added to the other encode must be added
            // here in the mirrored position.
            override fun encode(writer: ReverseProtoWriter, value: HttpRequestMetrics) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 24, value.proxy_duration_ms)
                RequestPhase.ADAPTER.encodeWithTag(writer, 23, value.failure_phase)
                FailureType.ADAPTER.encodeWithTag(writer, 22, value.failure_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 21, value.exception_message)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.exception_class)
                ProtoAdapter.INT32.encodeWithTag(writer, 19, value.http_status_code)
                ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.connection_reused)
                ProtoAdapter.INT64.encodeWithTag(writer, 17, value.server_wait_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 16, value.request_upload_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 15, value.response_body_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 14, value.connect_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 13, value.ttfb_duration_ms)
                if (value.context != null) Context.ADAPTER.encodeWithTag(writer, 12, value.context)
                if (value.http_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11,
                    value.http_url)
                if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.method)
                if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.service)
                if (value.status != ApplicationEC.APPLICATION_EC_INVALID) {
                    ApplicationEC.ADAPTER.encodeWithTag(writer, 8, value.status)
                }
                if (value.request_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7,
                    value.request_duration_ms)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 6, value.tls_duration_ms)
                // Tag 5 follows tag 6 here for the same reason everything else in this method is
                // reversed.
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.dns_duration_ms)
                if (value.response_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                    value.response_bytes)
                if (value.request_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                    value.request_bytes)
                if (value.num_request_retries != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                    value.num_request_retries)
                if (value.num_connect_attempts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                    value.num_connect_attempts)
            }

            // Starts every field at its default and lets each tag overwrite its variable as it
            // arrives, then builds the message once at the end. A scalar tag seen twice keeps the
            // last value, and a list tag seen twice appends to the list.
            override fun decode(reader: ProtoReader): HttpRequestMetrics {
                var num_connect_attempts: Long = 0L
                var num_request_retries: Long = 0L
                var request_bytes: Long = 0L
                var response_bytes: Long = 0L
                // Stays null until the first tag 5 arrives, so a message without that tag gets
                // emptyList() instead of an allocated empty list.
                var dns_duration_ms: MutableList<Long>? = null
                var tls_duration_ms: MutableList<Long>? = null
                var request_duration_ms: Long = 0L
                var status: ApplicationEC = ApplicationEC.APPLICATION_EC_INVALID
                var service: String = ""
                var method: String = ""
                var http_url: String? = null
                var context: Context? = null
                var ttfb_duration_ms: Long? = null
                var connect_duration_ms: Long? = null
                var response_body_duration_ms: Long? = null
                var request_upload_duration_ms: Long? = null
                var server_wait_duration_ms: Long? = null
                var connection_reused: Boolean? = null
                var http_status_code: Int? = null
                var exception_class: String? = null
                var exception_message: String? = null
                var failure_type: FailureType? = null
                var failure_phase: RequestPhase? = null
                var proxy_duration_ms: Long? = null
                // forEachTag runs the block once per field and returns the unknown fields gathered
                // through readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> num_connect_attempts = ProtoAdapter.INT64.decode(reader)
                        2 -> num_request_retries = ProtoAdapter.INT64.decode(reader)
                        3 -> request_bytes = ProtoAdapter.INT64.decode(reader)
                        4 -> response_bytes = ProtoAdapter.INT64.decode(reader)
                        5 -> {
                            // Pre-size the list from the minimum remaining field length
                            if (dns_duration_ms == null) {
                                // Every varint element needs at least one byte, so the field's
                                // minimum byte length divided by 1 bounds its element count.
                                // coerceAtMost keeps the Long within Int range before toInt. For
                                // example, a field whose minimum length is 40 bytes gets an
                                // initial capacity of 40.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                dns_duration_ms = ArrayList(initialCapacity)
                            }
                            // tryDecode appends into the existing list, so elements accumulate
                            // across repeated tag 5 occurrences instead of replacing earlier ones.
                            // The list was assigned just above if it was still null.
                            ProtoAdapter.INT64.tryDecode(reader, dns_duration_ms!!)
                        }
                        6 -> {
                            if (tls_duration_ms == null) {
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                tls_duration_ms = ArrayList(initialCapacity)
                            }
                            ProtoAdapter.INT64.tryDecode(reader, tls_duration_ms!!)
                        }
                        7 -> request_duration_ms = ProtoAdapter.INT64.decode(reader)
                        // An enum number that ApplicationEC does not define raises
                        // EnumConstantNotFoundException. The raw number is then kept as an unknown
                        // varint under tag 8, so re-encoding writes it back. status keeps its
                        // earlier value, which is APPLICATION_EC_INVALID unless a previous tag 8
                        // was decoded.
                        8 -> try {
                            status = ApplicationEC.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        9 -> service = ProtoAdapter.STRING.decode(reader)
                        10 -> method = ProtoAdapter.STRING.decode(reader)
                        // Read through the wrapper adapter, matching how tag 11 is sized and
                        // written.
                        11 -> http_url = ProtoAdapter.STRING_VALUE.decode(reader)
                        12 -> context = Context.ADAPTER.decode(reader)
                        13 -> ttfb_duration_ms = ProtoAdapter.INT64.decode(reader)
                        14 -> connect_duration_ms = ProtoAdapter.INT64.decode(reader)
                        15 -> response_body_duration_ms = ProtoAdapter.INT64.decode(reader)
                        16 -> request_upload_duration_ms = ProtoAdapter.INT64.decode(reader)
                        17 -> server_wait_duration_ms = ProtoAdapter.INT64.decode(reader)
                        18 -> connection_reused = ProtoAdapter.BOOL.decode(reader)
                        19 -> http_status_code = ProtoAdapter.INT32.decode(reader)
                        20 -> exception_class = ProtoAdapter.STRING.decode(reader)
                        21 -> exception_message = ProtoAdapter.STRING.decode(reader)
                        // Uses the same fallback as tag 8. An unmapped number leaves failure_type
                        // null, or at a value decoded earlier, and the number is preserved in
                        // unknownFields.
                        22 -> try {
                            failure_type = FailureType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same fallback again, for failure_phase under tag 23.
                        23 -> try {
                            failure_phase = RequestPhase.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        24 -> proxy_duration_ms = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Absent lists become emptyList(). unknownFields is the buffer forEachTag
                // returned, holding skipped tags and unmapped enum numbers.
                return HttpRequestMetrics(
                    num_connect_attempts = num_connect_attempts,
                    num_request_retries = num_request_retries,
                    request_bytes = request_bytes,
                    response_bytes = response_bytes,
                    dns_duration_ms = dns_duration_ms ?: emptyList(),
                    tls_duration_ms = tls_duration_ms ?: emptyList(),
                    request_duration_ms = request_duration_ms,
                    status = status,
                    service = service,
                    method = method,
                    http_url = http_url,
                    context = context,
                    ttfb_duration_ms = ttfb_duration_ms,
                    connect_duration_ms = connect_duration_ms,
                    response_body_duration_ms = response_body_duration_ms,
                    request_upload_duration_ms = request_upload_duration_ms,
                    server_wait_duration_ms = server_wait_duration_ms,
                    connection_reused = connection_reused,
                    http_status_code = http_status_code,
                    exception_class = exception_class,
                    exception_message = exception_message,
                    failure_type = failure_type,
                    failure_phase = failure_phase,
                    proxy_duration_ms = proxy_duration_ms,
                    unknownFields = unknownFields
                )
            }

            // Produces a copy with sensitive parts removed. http_url and context pass through
            // their own adapters' redact, exception_message (the field marked redacted) is set to
            // null, and unknownFields is cleared because its contents cannot be inspected. Every
            // other field, including exception_class and all the timings, is carried over
            // unchanged.
            override fun redact(value: HttpRequestMetrics): HttpRequestMetrics = value.copy(
                http_url = value.http_url?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                context = value.context?.let { Context.ADAPTER.redact(it) },
                exception_message = null,
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Serialization version for this class, whose Message base supports Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
