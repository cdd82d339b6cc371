package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.json.ExpandableLocationSerializer
import kotlinx.serialization.Serializable

/**
 * A location as the API returns it: its id alone, or the whole location.
 */
@Serializable(with = ExpandableLocationSerializer::class)
sealed class ExpandableLocation : java.io.Serializable {
    /** The location's id only. */
    data class Reference(val id: String) : ExpandableLocation()

    /** The whole location. */
    data class Expanded(val location: Location) : ExpandableLocation()
}
