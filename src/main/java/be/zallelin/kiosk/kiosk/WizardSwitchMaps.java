/*
 * Builds three ordinal-indexed tables when the class loads, for WizardController.Feature,
 * WizardText.Kind and WizardStep. Each gives its listed constants case numbers counting up from 1,
 * and unlisted constants keep 0. Every entry is set inside its own try, so a constant absent from
 * its enum at run time leaves that slot at 0 while the rest of the table still fills.
 */
package be.zallelin.kiosk.kiosk;

public abstract class WizardSwitchMaps {
    public static final int[] $SwitchMap$be$zallelin$kiosk$kiosk$WizardController$Feature;
    public static final int[] $SwitchMap$be$zallelin$kiosk$kiosk$WizardText$Kind;
    public static final int[] $SwitchMap$be$zallelin$kiosk$kiosk$WizardStep;

    static {
        // The six features get 1 to 6 in the order BOOK_NOW, PREBOOK, SHOW_PRICE, TRACK, CANCEL,
        // ACTIVE_RIDES.
        int[] is = new int[WizardController.Feature.values().length];
        try {
            is[WizardController.Feature.BOOK_NOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardController.Feature.PREBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardController.Feature.SHOW_PRICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardController.Feature.TRACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardController.Feature.CANCEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardController.Feature.ACTIVE_RIDES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$kiosk$WizardController$Feature = is;
        // This uses the same numbering as WizardTextKindSwitchMap, from NAME 1 through
        // PRINTER_ADDRESS 8.
        int[] is1 = new int[WizardText.Kind.values().length];
        try {
            is1[WizardText.Kind.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[WizardText.Kind.PICKUP_SEARCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[WizardText.Kind.PICKUP_LABEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[WizardText.Kind.WELCOME_TITLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[WizardText.Kind.WELCOME_SUBTITLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[WizardText.Kind.HEADER_LINE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[WizardText.Kind.FOOTER_LINE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is1[WizardText.Kind.PRINTER_ADDRESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$kiosk$WizardText$Kind = is1;
        // Only seven steps are numbered, so PICKUP, LAYOUT, FIELDS and PRINTER read 0 here. DONE
        // is 6 and PIN is 7, the reverse of their order in WizardStepSwitchMap.
        int[] is2 = new int[WizardStep.values().length];
        try {
            is2[WizardStep.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[WizardStep.LANGUAGES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[WizardStep.FEATURES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is2[WizardStep.PAYMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is2[WizardStep.INTRO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is2[WizardStep.DONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is2[WizardStep.PIN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$kiosk$WizardStep = is2;
    }
}
