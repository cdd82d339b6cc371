package be.zallelin.kiosk.flow

/**
 * A favourite picked as destination, with its label and address in the language of the moment
 * it was picked; the quote refers to it by [favoriteId].
 */
data class PickedFavorite(
    val favoriteId: String,
    val label: String,
    val address: String?,
    val placeId: String?,
) : FlowMarker
