package com.stripe.stripeterminal.internal.models

/**
 * sealed interface representing location registration operations.
 *
 */
internal sealed interface LocationRegistration {

    internal data object UsePreSet : LocationRegistration

    /**
     * The only variant carrying data; the other two hold no location id.
     */
    internal data class UseId(val locationId: String) : LocationRegistration

    internal data object UseNone : LocationRegistration

}
