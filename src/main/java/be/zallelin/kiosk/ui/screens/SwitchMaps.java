/*
 * Three lookup tables, built once in a single static initialiser, translate the ordinals of
 * FormFactor, FieldError and PassengerField into 1-based case numbers: 1 to 3, 1 to 5 and 1 to 6.
 * Each table is sized from its enum's values() and leaves unlisted ordinals at 0, so a switch on
 * the table treats those constants as matching no numbered case.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.data.PassengerField;
import be.zallelin.kiosk.flow.FieldError;
import be.zallelin.kiosk.ui.theme.FormFactor;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$be$zallelin$kiosk$ui$theme$FormFactor;
    public static final int[] $SwitchMap$be$zallelin$kiosk$flow$FieldError;
    public static final int[] $SwitchMap$be$zallelin$kiosk$data$PassengerField;

    static {
        // Each assignment sits in its own try so that a constant missing at run time, which raises
        // NoSuchFieldError, leaves only its own slot at 0 while the other entries still fill.
        int[] iArr = new int[FormFactor.values().length];
        try {
            iArr[FormFactor.COMPACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FormFactor.TALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FormFactor.WIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$ui$theme$FormFactor = iArr;
        int[] iArr2 = new int[FieldError.values().length];
        try {
            iArr2[FieldError.REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[FieldError.PHONE_INVALID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[FieldError.PHONE_SHORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[FieldError.PHONE_LONG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[FieldError.EMAIL_INVALID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$flow$FieldError = iArr2;
        // Uses the same numbering as PassengerFieldSwitchMap, NAME 1 through NOTE 6, so a switch
        // written against either table sees identical case numbers.
        int[] iArr3 = new int[PassengerField.values().length];
        try {
            iArr3[PassengerField.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[PassengerField.PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[PassengerField.EMAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[PassengerField.ROOM_NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[PassengerField.REFERENCE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[PassengerField.NOTE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$data$PassengerField = iArr3;
    }
}
