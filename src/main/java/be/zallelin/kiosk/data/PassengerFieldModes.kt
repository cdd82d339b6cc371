/*
 * Resolves the FieldMode of passenger form fields by reading each raw string from PassengerFields
 * and parsing it with FieldModeParser, so unrecognised values come out HIDDEN.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.json.Json

object PassengerFieldModes {

    val JSON: Json = Json {}

    /**
     * Derived from the luggage value.
     */
    fun requiredMode(fields: PassengerFields): FieldMode =
        FieldModeParser.parse(fields.luggage)

    /**
     * Derived from the passengers value.
     */
    fun optionalMode(fields: PassengerFields): FieldMode =
        FieldModeParser.parse(fields.passengers)

    fun modeOfField(fields: PassengerFields, field: PassengerField): FieldMode {
        val raw = when (field) {
            PassengerField.NAME -> fields.name
            PassengerField.PHONE -> fields.phone
            PassengerField.EMAIL -> fields.email
            PassengerField.ROOM_NUMBER -> fields.roomNumber
            PassengerField.REFERENCE -> fields.reference
            PassengerField.NOTE -> fields.note
        }
        return FieldModeParser.parse(raw)
    }
}
