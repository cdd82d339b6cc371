/*
 * Lookup table from PassengerField ordinal to a case number from 1 to 6. It is filled once when
 * the class is initialised, so switches over the field can branch on small fixed integers.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.data.PassengerField;

public abstract class PassengerFieldSwitchMap {
    public static final int[] $SwitchMap$be$zallelin$kiosk$data$PassengerField;

    static {
        // The table is sized to the enum's constant count at run time, and any constant not listed
        // below keeps the default 0. If a listed constant is missing when this runs, its
        // NoSuchFieldError is caught and the remaining entries are still filled.
        int[] iArr = new int[PassengerField.values().length];
        try {
            iArr[PassengerField.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PassengerField.PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PassengerField.EMAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PassengerField.ROOM_NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PassengerField.REFERENCE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PassengerField.NOTE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$data$PassengerField = iArr;
    }
}
