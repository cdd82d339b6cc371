/*
 * Maps each AdminConfirm ordinal to a case number, filled once when the class loads: UNPAIR 1,
 * RELEASE 2, WIPE 3, WIPE_FINAL 4, RELEASE_FINAL 5. Other constants read 0. Each entry is guarded,
 * so a constant absent at run time leaves only its own slot at 0.
 */
package be.zallelin.kiosk.kiosk;

public abstract class AdminConfirmSwitchMap {
    public static final int[] $SwitchMap$be$zallelin$kiosk$kiosk$AdminConfirm;

    static {
        int[] is = new int[AdminConfirm.values().length];
        try {
            is[AdminConfirm.UNPAIR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdminConfirm.RELEASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdminConfirm.WIPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdminConfirm.WIPE_FINAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdminConfirm.RELEASE_FINAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$kiosk$AdminConfirm = is;
    }
}
