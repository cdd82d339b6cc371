package be.zallelin.kiosk.data

/**
 * Nieuw opgehaalde config met de bijbehorende ETag.
 */
data class ConfigUpdated(val config: KioskConfig, val etag: String?) : EventMarker {
    /**
     * Printed as "Updated", with the full config included.
     */
    override fun toString(): String = "Updated(config=$config, etag=$etag)"
}
