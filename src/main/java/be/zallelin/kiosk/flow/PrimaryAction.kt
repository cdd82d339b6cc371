package be.zallelin.kiosk.flow

/** What the primary button of a flow step does; [Pay] carries the amount it shows. */
sealed interface PrimaryAction : FlowTag

data object GetQuote : PrimaryAction

data object ReserveBooking : PrimaryAction

data object ConfirmBooking : PrimaryAction
