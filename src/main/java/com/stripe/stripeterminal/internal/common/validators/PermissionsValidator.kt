package com.stripe.stripeterminal.internal.common.validators

import com.stripe.stripeterminal.external.models.DiscoveryConfiguration

/**
 * Checks that the application holds the Android permissions an operation needs; each check throws
 * a TerminalException when one is missing.
 */
internal interface PermissionsValidator {
    fun validateForDiscoveryConfiguration(configuration: DiscoveryConfiguration)

    fun validateLocationBeforeOperation()
}
