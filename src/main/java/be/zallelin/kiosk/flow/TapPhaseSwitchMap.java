/*
 * Maps TapPhase ordinals to 1, 2 and 3 for PREPARING, PRESENT and PROCESSING, built when the class
 * loads. Any other phase reads 0, and a constant absent at run time leaves its slot at 0.
 */
package be.zallelin.kiosk.flow;

public abstract class TapPhaseSwitchMap {
    public static final int[] $SwitchMap$be$zallelin$kiosk$flow$TapPhase;

    static {
        int[] is = new int[TapPhase.values().length];
        try {
            is[TapPhase.PREPARING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TapPhase.PRESENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TapPhase.PROCESSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$flow$TapPhase = is;
    }
}
