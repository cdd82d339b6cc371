package com.stripe.loggingmodels

import com.stripe.proto.model.rest.StatusCode
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC

/**
 * How an operation ended, as the [outcome] string that log events carry.
 */
sealed interface Outcome {
    val outcome: String

    data object Ok : Outcome {
        override val outcome: String = "ok"
    }

    /**
     * Any failure; other modules add their own kinds.
     */
    interface Failure : Outcome

    data object GenericError : Failure {
        override val outcome: String = "generic_error"
    }

    /**
     * The request did not get through: the outcome names the transport error code.
     */
    sealed class RpcTransportError(override val outcome: String) : Failure {
        data object NetworkUnavailable : RpcTransportError("rpc_transport_error_network_unavailable")

        data class Code(val code: RpcEC) : RpcTransportError("rpc_transport_error_" + code.name.lowercase())

        companion object {
            fun toOutcome(code: RpcEC): Outcome = Code(code)
        }
    }

    /**
     * The server answered with an application error code, or the request could not be built.
     */
    sealed class RpcApplicationError(override val outcome: String) : Failure {
        data object InvalidRequest : RpcApplicationError("rpc_application_error_invalid_request")

        data class Code(val code: ApplicationEC) : RpcApplicationError("rpc_application_error_" + code.name.lowercase())

        companion object {
            fun toOutcome(code: ApplicationEC): Outcome = Code(code)
        }
    }

    /**
     * The HTTP status of a response: "ok" for 2xx, else the status code's name.
     */
    data class HttpError(val code: StatusCode) : Outcome {
        override val outcome: String = "http_" + code.name.lowercase()

        companion object {
            fun toOutcome(code: StatusCode): Outcome = if (code.value in 200..299) Ok else HttpError(code)
        }
    }
}
