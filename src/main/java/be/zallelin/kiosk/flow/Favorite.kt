/*
 * Flow marker holding an id and label, with an optional subtitle and icon.
 */
package be.zallelin.kiosk.flow

data class Favorite(
    val id: String,
    val label: String,
    val subtitle: String?,
    val icon: String?,
) : FlowMarker
