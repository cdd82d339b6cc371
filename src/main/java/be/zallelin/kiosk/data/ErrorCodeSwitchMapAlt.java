/*
 * Same shape as ErrorCodeSwitchMap but with the labels swapped, KIOSK_DISABLED 1 and UNAUTHORIZED
 * 2, so the two tables are not interchangeable; unlisted constants read 0.
 */
package be.zallelin.kiosk.data;

// Maps ErrorCode ordinals to switch case labels.
public abstract class ErrorCodeSwitchMapAlt {
    public static final int[] $SwitchMap$be$zallelin$kiosk$data$ErrorCode;

    static {
        int[] is = new int[ErrorCode.values().length];
        try {
            is[ErrorCode.KIOSK_DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ErrorCode.UNAUTHORIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$data$ErrorCode = is;
    }
}
