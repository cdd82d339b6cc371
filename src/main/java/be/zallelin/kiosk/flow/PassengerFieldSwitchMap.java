/*
 * Maps each PassengerField ordinal to a number from 1 to 6 in the order NAME, PHONE, EMAIL,
 * ROOM_NUMBER, REFERENCE, NOTE, built once when the class loads. A field absent at run time leaves
 * its slot at 0. The numbering differs from the PassengerField table in FlowSwitchMaps, where
 * PHONE is 1, so the two arrays cannot stand in for each other.
 */
package be.zallelin.kiosk.flow;

import be.zallelin.kiosk.data.PassengerField;

public abstract class PassengerFieldSwitchMap {
    public static final int[] $SwitchMap$be$zallelin$kiosk$data$PassengerField;

    static {
        int[] is = new int[PassengerField.values().length];
        try {
            is[PassengerField.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PassengerField.PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PassengerField.EMAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PassengerField.ROOM_NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PassengerField.REFERENCE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[PassengerField.NOTE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$data$PassengerField = is;
    }
}
