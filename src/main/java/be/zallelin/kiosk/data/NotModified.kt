package be.zallelin.kiosk.data

/** Result of a config fetch whose ETag still matched (HTTP 304). */
object NotModified : EventMarker {
    override fun toString(): String = "NotModified"
}
