/*
 * Decodes a list of address matches, empty when results is absent.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

@Serializable
data class AddressResults(val results: List<AddressResult> = emptyList())
