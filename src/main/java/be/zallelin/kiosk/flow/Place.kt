/*
 * Flow marker for a place: its id, main text and optional secondary line.
 */
package be.zallelin.kiosk.flow

data class Place(
    val placeId: String,
    val text: String,
    val secondary: String?
) : FlowMarker
