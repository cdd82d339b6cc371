/*
 * Serializable error payload; defaults let JSON missing any field still decode.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ErrorBody(val code: String = "", val message: String? = null, val details: JsonObject? = null)
