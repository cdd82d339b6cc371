/*
 * Lookup table from ErrorCode ordinal to case label, giving UNAUTHORIZED 1 and KIOSK_DISABLED 2;
 * every other constant reads 0, and each try block lets class setup continue if a constant is
 * absent at run time.
 */
package be.zallelin.kiosk.data;

// Maps ErrorCode ordinals to switch case labels.
public abstract class ErrorCodeSwitchMap {
    public static final int[] $SwitchMap$be$zallelin$kiosk$data$ErrorCode;

    static {
        int[] is = new int[ErrorCode.values().length];
        try {
            is[ErrorCode.UNAUTHORIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ErrorCode.KIOSK_DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$data$ErrorCode = is;
    }
}
