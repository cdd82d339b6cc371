package be.zallelin.kiosk.data

/**
 * Passenger detail fields in form order; [key] is the name in the booking request and in
 * validation errors.
 */
enum class PassengerField(val key: String) {
    NAME("name"),
    PHONE("phone"),
    EMAIL("email"),
    ROOM_NUMBER("room_number"),
    REFERENCE("reference"),
    NOTE("note"),
}
