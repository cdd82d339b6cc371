/*
 * Builds non-embedded activation info from a connection configuration; only Tap to Pay
 * configurations override the defaults, which are a null connection type and activation with the
 * expanded location.
 */
package com.stripe.activate

import com.stripe.activate.ReaderActivationInfo.NotEmbedded
import com.stripe.stripeterminal.external.models.ConnectionConfiguration

internal object NotEmbeddedReaderActivationProvider : ReaderActivationInfoProvider {
    override fun getInfo(connectionConfiguration: ConnectionConfiguration): ReaderActivationInfo =
        when (connectionConfiguration) {
            // For TTP, it depends on the use case
            is ConnectionConfiguration.TapToPayConnectionConfiguration -> {
                // The connection type and the expanded-location flag both come from this one use
                // case.
                val useCase = connectionConfiguration.useCase
                NotEmbedded(toConnectionType(useCase), shouldActivateWithExpandedLocation(useCase))
            }

            else -> NotEmbedded()
        }
}
