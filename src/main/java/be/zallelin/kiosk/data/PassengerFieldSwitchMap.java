/*
 * Lookup table from PassengerField ordinal to case label, numbering NAME, PHONE, EMAIL,
 * ROOM_NUMBER, REFERENCE and NOTE 1 through 6 in that order. Any other constant reads 0, and each
 * try block lets class setup go on if a listed constant is missing at run time, leaving its slot
 * at 0.
 */
package be.zallelin.kiosk.data;

// Maps PassengerField ordinals to switch case labels.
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
