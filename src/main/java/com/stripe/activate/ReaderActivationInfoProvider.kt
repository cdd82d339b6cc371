package com.stripe.activate

import com.stripe.proto.api.rest.ConnectionType
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.TapUseCase

/**
 * Gives the activation settings of a reader from the configuration it connects with.
 */
interface ReaderActivationInfoProvider {
    fun getInfo(connectionConfiguration: ConnectionConfiguration): ReaderActivationInfo
}

/** The connection type a Tap to Pay reader activates with for [useCase]. */
internal fun toConnectionType(useCase: TapUseCase): ConnectionType = when (useCase) {
    is TapUseCase.Pay -> ConnectionType.TAP_TO_PAY
}

/** A reader taking payments activates at its location, with the location expanded. */
internal fun shouldActivateWithExpandedLocation(useCase: TapUseCase): Boolean = when (useCase) {
    is TapUseCase.Pay -> true
}
