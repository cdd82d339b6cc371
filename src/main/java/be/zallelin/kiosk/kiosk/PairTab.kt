package be.zallelin.kiosk.kiosk

/** The pairing screen's tabs: scan a QR claim code or type a pairing code. */
enum class PairTab { QR, CODE }
