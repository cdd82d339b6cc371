/*
 * Builds three lookup tables once, when the class loads, for Step, PassengerField and ErrorCode.
 * Each table is indexed by an enum constant's ordinal and holds a small case number for that
 * constant, so code can branch on plain ints. Constants that are not listed keep 0 in their slot.
 * Each assignment sits in its own try, so a constant missing from its enum at run time leaves only
 * its own slot at 0 and the class still loads.
 */
package be.zallelin.kiosk.flow;

import be.zallelin.kiosk.data.ErrorCode;
import be.zallelin.kiosk.data.PassengerField;

public abstract class FlowSwitchMaps {
    /**
     * Values 1 to 10 follow the order written below, not the order in which the enum declares its
     * constants.
     */
    public static final int[] $SwitchMap$be$zallelin$kiosk$flow$Step;
    public static final int[] $SwitchMap$be$zallelin$kiosk$data$PassengerField;
    public static final int[] $SwitchMap$be$zallelin$kiosk$data$ErrorCode;

    static {
        // The array is sized from values(), so every ordinal has a slot. For example, if PAYMENT
        // had ordinal 3, is[3] would become 1.
        int[] is = new int[Step.values().length];
        try {
            is[Step.PAYMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Step.DESTINATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Step.WHEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Step.SUMMARY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Step.PAY_METHOD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Step.WELCOME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[Step.CONFIRMATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[Step.LOOKUP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[Step.RIDE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[Step.DETAILS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$flow$Step = is;
        // Only PHONE and EMAIL get numbers, so every other passenger field reads 0, a value no
        // listed entry uses.
        int[] is1 = new int[PassengerField.values().length];
        try {
            is1[PassengerField.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PassengerField.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$data$PassengerField = is1;
        // Twelve error codes get the numbers 1 to 12 in the order below; any code not listed reads
        // 0.
        int[] is2 = new int[ErrorCode.values().length];
        try {
            is2[ErrorCode.FULLY_BOOKED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ErrorCode.QUOTE_EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ErrorCode.NETWORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ErrorCode.ACCOUNT_PIN_INVALID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ErrorCode.VALIDATION_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ErrorCode.PAYMENT_REQUIRED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ErrorCode.PAYMENT_NOT_PAID.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ErrorCode.METHOD_NOT_ALLOWED_HERE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ErrorCode.PROVIDER_UNAVAILABLE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ErrorCode.OUT_OF_AREA.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ErrorCode.ADDRESS_NOT_FOUND.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ErrorCode.NOT_BOOKABLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$data$ErrorCode = is2;
    }
}
