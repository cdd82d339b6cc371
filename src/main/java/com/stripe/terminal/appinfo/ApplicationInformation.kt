package com.stripe.terminal.appinfo

import kotlin.reflect.KProperty

/**
 * What the SDK tells the server about the app it runs in.
 */
data class ApplicationInformation(
    val clientType: String,
    val clientVersion: String,
    val deviceUuid: DeviceUuid,
)

/** The id this installation keeps for the device. */
data class DeviceUuid(val value: String)

/**
 * Supplies the [ApplicationInformation]; can also be used as a property delegate.
 */
interface ApplicationInformationProvider {
    fun get(): ApplicationInformation

    operator fun <T> getValue(thisRef: T, property: KProperty<*>): ApplicationInformation = get()
}
