/*
 * Maps each WizardStep ordinal to a number from 1 to 11, built once when the class loads: NAME 1
 * and PICKUP 2, through to PIN 10 and DONE 11. Steps not listed read 0, and a step missing at run
 * time leaves only its own slot at 0. The numbering differs from the WizardStep table in
 * WizardSwitchMaps, where LANGUAGES is 2 and PICKUP is absent, so the arrays cannot stand in for
 * each other.
 */
package be.zallelin.kiosk.kiosk;

public abstract class WizardStepSwitchMap {
    public static final int[] $SwitchMap$be$zallelin$kiosk$kiosk$WizardStep;

    static {
        int[] is = new int[WizardStep.values().length];
        try {
            is[WizardStep.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardStep.PICKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardStep.LAYOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardStep.LANGUAGES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardStep.FEATURES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardStep.FIELDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardStep.PAYMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardStep.PRINTER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardStep.INTRO.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardStep.PIN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardStep.DONE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$kiosk$WizardStep = is;
    }
}
