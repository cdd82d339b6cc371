/*
 * Represents the result of one CRPC call as one of three cases: a decoded message, an application
 * error code with text, or a transport error with optional cause, SSL flag and status code. Each
 * case carries an optional request duration and renders itself through toLogString, which toString
 * also uses. The companion's extension functions switch over the sealed cases to pull out a
 * message, status code, throwable or logging Outcome, so adding a case forces each of them to be
 * updated.
 */
package com.stripe.crpcclient

import com.squareup.wire.Message
import com.stripe.loggingmodels.Outcome
import com.stripe.proto.api.sdk.QueryCollectDataResponse.QueryCollectDataStatus
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsResponse
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.proto.model.rest.StatusCode
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC

/**
 * Wrapper class around a CRPC response
 */
sealed class CrpcResponse<M : Message<M, *>> constructor(
    /** Duration (in milliseconds) of the request */
    private val durationMillis: Long?
) {
    /* Response was received successfully */
    class Success<M : Message<M, *>>(
        val response: M,
        durationMillis: Long?,
    ) : CrpcResponse<M>(durationMillis) {
        /**
         * Serializes the body through the redacting JSON formatter rather than through the
         * message's own toString.
         */
        override fun toLogString(): String = RedactedCrpcResponse.successResponse(response)
    }

    /**
     * Request failed with a CRPC application error
     */
    class ApplicationError<M : Message<M, *>>(
        val code: ApplicationEC,
        val message: String,
        durationMillis: Long?,
    ) : CrpcResponse<M>(durationMillis) {
        /**
         * Counts as a user cancellation only when the code is ILLEGAL_STATE and the message
         * exactly equals one of the listed cancel status strings or the terminal's sentence, so
         * any change in wording or case yields false.
         */
        fun isCancellation(): Boolean {
            return if (code == ApplicationEC.ILLEGAL_STATE) {
                when (message) {
                    QueryPaymentMethodResponse.PaymentRequestStatus.PAYMENT_CANCELED.toString(),
                    QueryPaymentIntentNextActionsResponse.ActionStatus.ACTION_CANCELED.toString(),
                    QueryCollectDataStatus.CANCELED.toString(),
                    // check for cancelled transaction on stripe terminal
                    // message received: "Transaction is cancelled by the user."
                    "Transaction is cancelled by the user.",
                    -> true

                    else -> false
                }
            } else {
                false
            }
        }

        override fun toLogString(): String = "code=$code message=$message"
    }

    /**
     * Request failed with a CRPC transport error
     */
    class RpcError<M : Message<M, *>>(
        val code: RpcEC,
        val message: String = "",
        durationMillis: Long? = null,
        val cause: Throwable? = null,
        val isSSLError: Boolean = false,
        val statusCode: StatusCode? = null
    ) : CrpcResponse<M>(durationMillis) {
        /**
         * Recomputed from the code on each access; the when has no else branch, so every RpcEC
         * value must be listed here and a new constant won't compile until it is classified.
         */
        val isRetryable: Boolean
            get() = when (code) {
                RpcEC.BAD_REQUEST, RpcEC.RPC_ERROR, RpcEC.RPC_EC_INVALID -> false
                RpcEC.SERVER_BUSY, RpcEC.NETWORK_UNAVAILABLE, RpcEC.SERVER_UNRESOLVABLE, RpcEC.SERVER_UNREACHABLE, RpcEC.RETRY, RpcEC.TIMEOUT, RpcEC.BAD_RESPONSE, RpcEC.RPC_OK -> true
            }

        override fun toLogString(): String = "code=$code message=$message"
    }

    /**
     * These are extensions declared in the companion, so callers must import them before calling
     * them on a response.
     */
    companion object {
        /* Returns the error message or, if none exists, returns the null */
        fun CrpcResponse<*>.getErrorMessage(): String? {
            // RpcError's message defaults to an empty string, so a transport error without text
            // returns "" rather than null.
            return when (this) {
                is Success<*> -> null
                is ApplicationError<*> -> this.message
                is RpcError<*> -> this.message
            }
        }

        /* Returns the status code or, if none exists, returns the null */
        fun CrpcResponse<*>.getStatusCode(): StatusCode? {
            // Only transport errors can carry a status code, and even then it may be null.
            return when (this) {
                is Success<*> -> null
                is ApplicationError<*> -> null
                is RpcError<*> -> this.statusCode
            }
        }

        /**
         * Application errors never hold a throwable; only RpcError passes on its cause.
         */
        fun CrpcResponse<*>.getThrowable(): Throwable? {
            return when (this) {
                is Success<*> -> null
                is ApplicationError<*> -> null
                is RpcError<*> -> this.cause
            }
        }

        fun CrpcResponse<*>.toOutcome(): Outcome {
            return when (this) {
                is Success<*> -> Outcome.Ok
                is ApplicationError<*> -> Outcome.RpcApplicationError.toOutcome(code)
                is RpcError<*> -> Outcome.RpcTransportError.toOutcome(code)
            }
        }
    }

    abstract fun toLogString(): String

    /**
     * String interpolation of any response yields its log form, which for Success is the redacted
     * JSON.
     */
    override fun toString() = toLogString()
}
