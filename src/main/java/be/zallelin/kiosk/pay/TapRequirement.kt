package be.zallelin.kiosk.pay

/** A single setup check and whether it passed. */
data class TapRequirement(
    val check: TapCheck,
    val ok: Boolean,
)
