/*
 * Converts optional icon names, such as ones read from configuration, into KioskIcon values, with
 * the caller supplying the default.
 */
package app.design

import be.zallelin.kiosk.ui.theme.KioskIcon

object KioskIconMapper {

    /**
     * Matching is exact and case-sensitive. Null, unknown or differently cased names such as "Car"
     * or "child-seat" return fallback.
     */
    fun iconFromName(name: String?, fallback: KioskIcon): KioskIcon = when (name) {
        "estate" -> KioskIcon.ESTATE
        "luxury" -> KioskIcon.LUXURY
        "shopping" -> KioskIcon.SHOPPING
        "hospital" -> KioskIcon.HOSPITAL
        "car" -> KioskIcon.CAR
        "pet" -> KioskIcon.PET
        "pin" -> KioskIcon.PIN
        "van" -> KioskIcon.VAN
        "city" -> KioskIcon.CITY
        "home" -> KioskIcon.HOME
        "star" -> KioskIcon.STAR
        "event" -> KioskIcon.EVENT
        "hotel" -> KioskIcon.HOTEL
        "plane" -> KioskIcon.PLANE
        "train" -> KioskIcon.TRAIN
        "child_seat" -> KioskIcon.CHILD_SEAT
        "wheelchair" -> KioskIcon.WHEELCHAIR
        else -> fallback
    }
}
