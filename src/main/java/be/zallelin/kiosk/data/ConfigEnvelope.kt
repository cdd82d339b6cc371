/*
 * Wraps a KioskConfig under one serialized field named config.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.Serializable

@Serializable data class ConfigEnvelope(val config: KioskConfig)
