package be.zallelin.kiosk.flow

/**
 * The screens of the customer flow, in booking order; [LOOKUP] and [RIDE] are the side screens
 * of "look up my ride".
 */
enum class Step {
    WELCOME,
    MODE,
    DESTINATION,
    WHEN,
    OPTIONS,
    SUMMARY,
    DETAILS,
    PAY_METHOD,
    PAYMENT,
    CONFIRMATION,
    LOOKUP,
    RIDE,
}
