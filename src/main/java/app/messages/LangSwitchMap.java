/*
 * Maps each Lang value by ordinal to NL = 1, FR = 2, DE = 3 and EN = 4, leaving 0 for any constant
 * not listed. LangSwitchMapAlt numbers DE and EN the other way round, so the two tables cannot be
 * swapped.
 */
package app.messages;

import be.zallelin.kiosk.i18n.Lang;

public abstract class LangSwitchMap {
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
            langMap[Lang.DE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            langMap[Lang.EN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$i18n$Lang = langMap;
    }
}
