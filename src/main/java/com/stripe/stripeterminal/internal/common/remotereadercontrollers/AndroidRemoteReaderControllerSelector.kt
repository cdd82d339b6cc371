package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Chooses the correct [RemoteReaderController] for the given discovery config and persists it
 * for each operation.
 *
 * Note that if [discoveryConfiguration] is an instance of the
 * [DiscoveryConfiguration.AppsOnDevicesDiscoveryConfiguration], the [handoffReaderController]
 * parameter must be non-null as it's the only controller which matches the configuration.
 */
internal class AndroidRemoteReaderControllerSelector(
    ipReaderController: IpReaderController,
    private val handoffReaderController: RemoteReaderController?
) : IpReaderOnlySelector(ipReaderController) {
    /**
     * Reached only for configurations that are neither apps-on-devices nor internet, since the
     * override below handles apps-on-devices before the base selector throws.
     */
    override fun getInvalidConfigurationError(
        discoveryConfiguration: DiscoveryConfiguration
    ): TerminalException {
        return TerminalException(
            TerminalErrorCode.UNEXPECTED_SDK_ERROR,
            "Encountered unexpected discovery configuration $discoveryConfiguration"
        )
    }

    /**
     * Apps-on-devices needs the handoff controller; if it was not supplied this throws and
     * currentController keeps its previous value. Other types are delegated to the base selector,
     * and the result is recorded as currentController.
     */
    override fun setControllerForDiscoveryConfiguration(
        discoveryConfiguration: DiscoveryConfiguration
    ): RemoteReaderController =
        when (discoveryConfiguration) {
            is DiscoveryConfiguration.AppsOnDevicesDiscoveryConfiguration ->
                handoffReaderController
                    ?: throw TerminalException(
                        TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "The Terminal `appsondevices` module must be included for this " +
                            "DiscoveryConfiguration"
                    )
            else -> super.setControllerForDiscoveryConfiguration(discoveryConfiguration)
        }.also { currentController = it }
}
