/*
 * Maps each Lang value by ordinal to NL = 1, FR = 2, EN = 3 and DE = 4, leaving 0 for any constant
 * not listed. A constant missing at run time is caught per entry, and its slot stays 0.
 */
package app.messages;

import be.zallelin.kiosk.i18n.Lang;

public abstract class LangSwitchMapAlt {
    public static final int[] $SwitchMap$be$zallelin$kiosk$i18n$Lang;

    static {
        int[] langMap = new int[Lang.values().length];
        try {
            langMap[Lang.NL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            langMap[Lang.FR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            langMap[Lang.EN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            langMap[Lang.DE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$i18n$Lang = langMap;
    }
}
