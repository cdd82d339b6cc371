package be.zallelin.kiosk.data

/** Which home background is shown; see [BackgroundKindResolver]. */
enum class BackgroundKind { COLOR, IMAGE, VIDEO }
