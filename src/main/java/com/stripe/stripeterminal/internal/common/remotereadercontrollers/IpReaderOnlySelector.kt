package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Chooses the correct [RemoteReaderController] for the given discovery config and persists it
 * for each operation.
 *
 * Note that this will always return an implementation of [IpReaderController]
 */
internal abstract class IpReaderOnlySelector(
    private val ipReaderController: IpReaderController
) : RemoteReaderControllerSelector {
    /**
     * Builds the exception thrown for any configuration this selector cannot serve; subclasses
     * choose code and message.
     */
    abstract fun getInvalidConfigurationError(
        discoveryConfiguration: DiscoveryConfiguration
    ): TerminalException

    /**
     * Null until a configuration is first accepted; a rejected configuration leaves it unchanged.
     */
    override var currentController: RemoteReaderController? = null
        protected set

    override fun setControllerForDiscoveryConfiguration(
        discoveryConfiguration: DiscoveryConfiguration
    ): RemoteReaderController {
        return when (discoveryConfiguration) {
            is DiscoveryConfiguration.InternetDiscoveryConfiguration -> ipReaderController
            else -> throw getInvalidConfigurationError(discoveryConfiguration)
        }.also { currentController = it }
    }
}
