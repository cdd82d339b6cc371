package be.zallelin.kiosk.data

/** Server clock reading. */
class ServerTime(val serverTime: String)
