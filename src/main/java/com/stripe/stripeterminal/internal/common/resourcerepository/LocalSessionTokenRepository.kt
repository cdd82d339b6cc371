package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.stripeterminal.external.models.DeviceType

/**
 * Stores and retrieves local session tokens, scoped per reader by serial number and device type.
 */
interface LocalSessionTokenRepository {

    /**
     * Retrieve the stored local session token for the given reader identifiers.
     *
     * @param serialNumber The reader's hardware serial number.
     * @param deviceType The reader device type.
     * @return The stored local session token string, or null if none exists.
     */
    suspend fun getToken(
        serialNumber: String,
        deviceType: DeviceType
    ): String?

    /**
     * Store a local session token for the given reader.
     *
     * @param serialNumber The reader's hardware serial number.
     * @param deviceType The reader device type.
     * @param token The local session token string to store.
     */
    suspend fun storeToken(
        serialNumber: String,
        deviceType: DeviceType,
        token: String
    )

    companion object {
        // Keeps only the "lst_" prefix and the first few characters after it.
        fun redactLocalSessionToken(token: String): String {
            // "lst_" is 4 characters, so take(11) keeps 7 more. A matching token shorter than 11
            // characters is returned whole.
            return if (token.length >= 4 && token.startsWith("lst_")) {
                token.take(11)
            } else {
                "<unexpected prefix; redacting entirely>"
            }
        }
    }
}
