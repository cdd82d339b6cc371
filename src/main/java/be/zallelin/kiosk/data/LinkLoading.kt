package be.zallelin.kiosk.data

/** Session state while the kiosk is still reading its pairing at start. */
object LinkLoading : ResultMarker {
    override fun toString(): String = "Loading"
}
