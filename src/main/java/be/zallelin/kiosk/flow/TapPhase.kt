package be.zallelin.kiosk.flow

/** What the card reader shows during a tap payment: [ReaderState.Idle], or one of the [TapPhase]s. */
sealed interface ReaderState {
    data object Idle : ReaderState
}

/** The phases a tap payment adapter reports while it takes the money. */
enum class TapPhase : ReaderState {
    PREPARING,
    PRESENT,
    PROCESSING,
}
