package com.stripe.hardware.emv

/**
 * Types of fleet-related data that can be requested from
 * the cardholder during a payment transaction.
 *
 * @param maxLength the max length that the data item can be.
 * @param tag tag name for the data item. Null if there is no tag for the data item.
 * @param jsonName name of the data item to be used for JSON serialization.
 */
enum class FleetPromptType(
    val maxLength: Int,
    val tag: String?,
    val jsonName: String
) {
    /**
     * A constant is only produced by parsing if FleetPromptRequirement.from maps a category number
     * to it.
     */
    GENERIC_ID(maxLength = 17, tag = "DF40", jsonName = "generic_id"),
    VEHICLE_ID(maxLength = 17, tag = "DF41", jsonName = "vehicle_id"),
    DRIVER_ID(maxLength = 17, tag = "DF43", jsonName = "driver_id"),
    ODOMETER(maxLength = 6, tag = null, jsonName = "odometer"),
    TRAILER_NUMBER(maxLength = 16, tag = "DF52", jsonName = "trailer_number"),
    EMPLOYEE_NUMBER(maxLength = 12, tag = "DF53", jsonName = "employee_number"),
    /**
     * Serializes as "work_order", so the JSON name does not follow the constant name.
     */
    PO_NUMBER(maxLength = 25, tag = "DF54", jsonName = "work_order"),
    ADDITIONAL_DATA_1(maxLength = 20, tag = "DF55", jsonName = "additional_fleet_data_1"),
    ADDITIONAL_DATA_2(maxLength = 20, tag = "DF56", jsonName = "additional_fleet_data_2");
}
