/*
 * Builds, once when the class loads, a table from each Tone ordinal to a 1-based case number: INFO
 * is 1, WARNING 2, DANGER 3 and SUCCESS 4. Any other Tone constant keeps slot value 0.
 */
package app.ui.wrappers;

import be.zallelin.kiosk.ui.components.Tone;

public abstract class ToneSwitchMap {
    public static final int[] $SwitchMap$be$zallelin$kiosk$ui$components$Tone;

    // Maps each Tone ordinal to its case index in a switch
    static {
        // The table is sized from Tone.values().length, so every ordinal has a slot, including
        // those not listed.
        int[] mapping = new int[Tone.values().length];
        // Each assignment sits in its own try block, so a constant missing at run time leaves its
        // slot at 0 without stopping the rest of the table.
        try {
            mapping[Tone.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Tone.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Tone.DANGER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Tone.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$be$zallelin$kiosk$ui$components$Tone = mapping;
    }
}
