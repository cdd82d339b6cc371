package com.stripe.stripeterminal.external.models

/**
 * The Terminal's connection to a reader.
 */
enum class ConnectionStatus {
    NOT_CONNECTED,
    DISCOVERING,
    CONNECTING,
    RECONNECTING,
    CONNECTED,
}
