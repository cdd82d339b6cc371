/*
 * Maps each WizardText.Kind ordinal to 1 through 8, built once when the class loads. The order is
 * NAME, PICKUP_SEARCH, PICKUP_LABEL, WELCOME_TITLE, WELCOME_SUBTITLE, HEADER_LINE, FOOTER_LINE,
 * PRINTER_ADDRESS. It holds the same numbers as the Kind table in WizardSwitchMaps. Kinds not
 * listed read 0, and a kind absent at run time leaves its slot at 0.
 */
package be.zallelin.kiosk.kiosk;

public abstract class WizardTextKindSwitchMap {
    public static final int[] $SwitchMap$be$zallelin$kiosk$kiosk$WizardText$Kind;

    static {
        int[] is = new int[WizardText.Kind.values().length];
        try {
            is[WizardText.Kind.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardText.Kind.PICKUP_SEARCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardText.Kind.PICKUP_LABEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardText.Kind.WELCOME_TITLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardText.Kind.WELCOME_SUBTITLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardText.Kind.HEADER_LINE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardText.Kind.FOOTER_LINE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[WizardText.Kind.PRINTER_ADDRESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$kiosk$WizardText$Kind = is;
    }
}
