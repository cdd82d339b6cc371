package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

/** Lookup request body. */
@Serializable data class LookupRequest(val code: String)
