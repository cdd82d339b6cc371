package be.zallelin.kiosk.data

/** Session state of a kiosk that has no server and no demo pairing; the other state is [ActiveState]. */
object UnpairedState : ResultMarker {
    override fun toString(): String = "Unpaired"
}
