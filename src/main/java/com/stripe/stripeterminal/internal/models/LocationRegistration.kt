/*
 * Callers pick one of three choices: keep the preset location, use a given location ID, or use
 * none.
 */
package com.stripe.stripeterminal.internal.models

/**
 * sealed interface representing location registration operations.
 *
 */
internal sealed interface LocationRegistration {

    data object UsePreSet : LocationRegistration

    data class UseId(val locationId: String) : LocationRegistration

    data object UseNone : LocationRegistration

}
