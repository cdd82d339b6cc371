/*
 * Holds five static int tables, each indexed by an enum constant's ordinal and giving that
 * constant a fixed case number starting at 1. Switches elsewhere can branch on these numbers,
 * which stay the same even if an enum's constants are reordered. All five tables are filled once,
 * in the static initializer, when the class is first loaded.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.kiosk.AdminConfirm;
import be.zallelin.kiosk.kiosk.AdminScreen;
import be.zallelin.kiosk.print.PrinterStatus;
import be.zallelin.kiosk.ui.theme.FormFactor;

public abstract class EnumSwitchMaps2 {
    /**
     * Each array is sized by its enum's values().length. Any constant not assigned below keeps the
     * default 0, which matches no case number.
     */
    public static final int[] $SwitchMap$be$zallelin$kiosk$ui$screens$Health;
    public static final int[] $SwitchMap$be$zallelin$kiosk$ui$theme$FormFactor;
    public static final int[] $SwitchMap$be$zallelin$kiosk$print$PrinterStatus;
    public static final int[] $SwitchMap$be$zallelin$kiosk$kiosk$AdminScreen;
    public static final int[] $SwitchMap$be$zallelin$kiosk$kiosk$AdminConfirm;

    static {
        // Case numbers follow the order of assignment, not declaration order: GOOD maps to 1, BAD
        // to 2 and NEUTRAL to 3, whatever their ordinals are.
        int[] iArr = new int[Health.values().length];
        iArr[Health.GOOD.ordinal()] = 1;
        iArr[Health.BAD.ordinal()] = 2;
        iArr[Health.NEUTRAL.ordinal()] = 3;
        $SwitchMap$be$zallelin$kiosk$ui$screens$Health = iArr;
        int[] iArr2 = new int[FormFactor.values().length];
        iArr2[FormFactor.COMPACT.ordinal()] = 1;
        iArr2[FormFactor.TALL.ordinal()] = 2;
        iArr2[FormFactor.WIDE.ordinal()] = 3;
        $SwitchMap$be$zallelin$kiosk$ui$theme$FormFactor = iArr2;
        int[] iArr3 = new int[PrinterStatus.values().length];
        iArr3[PrinterStatus.OK.ordinal()] = 1;
        iArr3[PrinterStatus.NO_PAPER.ordinal()] = 2;
        iArr3[PrinterStatus.OFFLINE.ordinal()] = 3;
        $SwitchMap$be$zallelin$kiosk$print$PrinterStatus = iArr3;
        // AdminScreen and AdminConfirm each get case numbers 1 through 5, in the order listed.
        int[] iArr4 = new int[AdminScreen.values().length];
        iArr4[AdminScreen.PIN.ordinal()] = 1;
        iArr4[AdminScreen.NO_PIN.ordinal()] = 2;
        iArr4[AdminScreen.MENU.ordinal()] = 3;
        iArr4[AdminScreen.PRINTER.ordinal()] = 4;
        iArr4[AdminScreen.CLOSED.ordinal()] = 5;
        $SwitchMap$be$zallelin$kiosk$kiosk$AdminScreen = iArr4;
        int[] iArr5 = new int[AdminConfirm.values().length];
        iArr5[AdminConfirm.UNPAIR.ordinal()] = 1;
        iArr5[AdminConfirm.RELEASE.ordinal()] = 2;
        iArr5[AdminConfirm.RELEASE_FINAL.ordinal()] = 3;
        iArr5[AdminConfirm.WIPE.ordinal()] = 4;
        iArr5[AdminConfirm.WIPE_FINAL.ordinal()] = 5;
        $SwitchMap$be$zallelin$kiosk$kiosk$AdminConfirm = iArr5;
    }
}
