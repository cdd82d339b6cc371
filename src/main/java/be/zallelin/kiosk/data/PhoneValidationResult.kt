package be.zallelin.kiosk.data

/** Outcome of [PhoneNumbers.parseNumber]: [ValidPhoneNumber] or one of the errors below. */
sealed interface PhoneValidationResult : StateMarker

object EmptyPhone : PhoneValidationResult

object InvalidPhone : PhoneValidationResult

object PhoneTooShort : PhoneValidationResult

object PhoneTooLong : PhoneValidationResult
