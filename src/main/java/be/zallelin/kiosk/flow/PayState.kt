package be.zallelin.kiosk.flow

/** No payment running. */
data object PaymentIdle : FlowResult

/** A card payment was asked for; waiting for the card. */
data object PaymentAwaitingCard : FlowResult

/** The card was read; the payment is being processed. */
data object PaymentProcessing : FlowResult

data object PaymentApproved : FlowResult

data object PaymentDeclined : FlowResult

/** Paid; the booking is being created. */
data object PaymentFinalizing : FlowResult

/** The payment states of [FlowState.pay] under their short names. */
object PayState {
    val None: FlowResult = PaymentIdle
    typealias AccountPin = be.zallelin.kiosk.flow.AccountPin
    typealias Failed = be.zallelin.kiosk.flow.Failed
}
