/*
 * Serializable holder for one secret string, carried under the secret key.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

@Serializable data class ConnectionToken(val secret: String)
