/*
 * Builds seven lookup tables, one per enum, that turn a constant's ordinal() into a fixed case
 * number counting from 1 in the order written here. Code that switches on these enums can then
 * branch on numbers that do not shift when constants are reordered. All tables are filled in one
 * static initializer when the class is first initialized and are never reassigned. Each entry sits
 * in its own try that swallows NoSuchFieldError, so a constant missing at run time leaves its slot
 * at 0 instead of stopping class initialization, and the remaining entries and tables are still
 * built.
 */
package app.messages;

import be.zallelin.kiosk.data.ErrorCode;
import be.zallelin.kiosk.kiosk.AdminNotice;
import be.zallelin.kiosk.kiosk.LocalProblem;
import be.zallelin.kiosk.kiosk.WizardController;
import be.zallelin.kiosk.kiosk.WizardStep;
import be.zallelin.kiosk.pay.TapCheck;
import be.zallelin.kiosk.print.PrinterStatus;

/**
 * Abstract and made only of static members, so it is never instantiated; its tables exist only as
 * static state.
 */
public abstract class KioskSwitchMaps {
    /**
     * Each array is indexed by the ordinal of the enum in its name and holds 1 up to the count of
     * entries listed below, or 0 for a constant that is not listed.
     */
    public static final int[] $SwitchMap$be$zallelin$kiosk$data$ErrorCode;
    public static final int[] $SwitchMap$be$zallelin$kiosk$kiosk$WizardStep;
    public static final int[] $SwitchMap$be$zallelin$kiosk$kiosk$WizardController$Feature;
    public static final int[] $SwitchMap$be$zallelin$kiosk$kiosk$LocalProblem;
    public static final int[] $SwitchMap$be$zallelin$kiosk$print$PrinterStatus;
    public static final int[] $SwitchMap$be$zallelin$kiosk$pay$TapCheck;
    public static final int[] $SwitchMap$be$zallelin$kiosk$kiosk$AdminNotice;

    static {
        // Sized from values() at run time, so every current constant has a slot and ordinal()
        // indexing cannot go out of bounds; a constant not listed below keeps the default 0.
        int[] errorCodeMap = new int[ErrorCode.values().length];
        // The JVM throws NoSuchFieldError when a referenced enum constant is absent at link time.
        // Catching it per entry means that if CODE_EXPIRED were absent, only that slot would stay
        // 0 while INVALID_CODE still gets 1 and NETWORK still gets 3.
        try {
            // 0 is never used as a case number, so an unmapped constant can always be told apart
            // from a mapped one.
            errorCodeMap[ErrorCode.INVALID_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodeMap[ErrorCode.CODE_EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodeMap[ErrorCode.NETWORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodeMap[ErrorCode.RATE_LIMITED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodeMap[ErrorCode.VALIDATION_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodeMap[ErrorCode.ADDRESS_NOT_FOUND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodeMap[ErrorCode.ADMIN_PIN_INVALID.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodeMap[ErrorCode.KIOSK_DISABLED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The field is set once, after all eight ErrorCode entries are written.
        $SwitchMap$be$zallelin$kiosk$data$ErrorCode = errorCodeMap;
        // Case numbers follow the order written here, from INTRO = 1 through DONE = 11; if INTRO
        // were moved to ordinal 5 in the enum, slot 5 would hold 1, so its case number would still
        // be 1.
        int[] wizardStepMap = new int[WizardStep.values().length];
        try {
            wizardStepMap[WizardStep.INTRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            wizardStepMap[WizardStep.NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            wizardStepMap[WizardStep.PICKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            wizardStepMap[WizardStep.LAYOUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            wizardStepMap[WizardStep.LANGUAGES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            wizardStepMap[WizardStep.FEATURES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            wizardStepMap[WizardStep.FIELDS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            wizardStepMap[WizardStep.PAYMENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            wizardStepMap[WizardStep.PRINTER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            wizardStepMap[WizardStep.PIN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            wizardStepMap[WizardStep.DONE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // Set once, after all eleven WizardStep entries are written.
        $SwitchMap$be$zallelin$kiosk$kiosk$WizardStep = wizardStepMap;
        // Feature is an enum nested in WizardController; its six listed constants get 1 to 6, from
        // BOOK_NOW through ACTIVE_RIDES.
        int[] featureMap = new int[WizardController.Feature.values().length];
        try {
            featureMap[WizardController.Feature.BOOK_NOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            featureMap[WizardController.Feature.PREBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            featureMap[WizardController.Feature.SHOW_PRICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            featureMap[WizardController.Feature.TRACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            featureMap[WizardController.Feature.CANCEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            featureMap[WizardController.Feature.ACTIVE_RIDES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$kiosk$WizardController$Feature = featureMap;
        // The eight listed LocalProblem constants get 1 to 8, from NAME_REQUIRED through
        // NOT_SUPPORTED.
        int[] localProblemMap = new int[LocalProblem.values().length];
        try {
            localProblemMap[LocalProblem.NAME_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            localProblemMap[LocalProblem.LANGUAGE_REQUIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            localProblemMap[LocalProblem.METHOD_REQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            localProblemMap[LocalProblem.NOTHING_BOOKABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            localProblemMap[LocalProblem.PIN_REQUIRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            localProblemMap[LocalProblem.PIN_TOO_SHORT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            localProblemMap[LocalProblem.PIN_MISMATCH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            localProblemMap[LocalProblem.NOT_SUPPORTED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$kiosk$LocalProblem = localProblemMap;
        // Four PrinterStatus entries, from OK = 1 through UNKNOWN = 4; any other PrinterStatus
        // constant reads as 0.
        int[] printerStatusMap = new int[PrinterStatus.values().length];
        try {
            printerStatusMap[PrinterStatus.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            printerStatusMap[PrinterStatus.NO_PAPER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            printerStatusMap[PrinterStatus.OFFLINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            printerStatusMap[PrinterStatus.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$be$zallelin$kiosk$print$PrinterStatus = printerStatusMap;
        // Thirteen TapCheck entries, numbered 1 to 13 in the order written.
        int[] tapCheckMap = new int[TapCheck.values().length];
        try {
            tapCheckMap[TapCheck.ANDROID_13.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tapCheckMap[TapCheck.GMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tapCheckMap[TapCheck.NFC_PRESENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tapCheckMap[TapCheck.NFC_ON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            tapCheckMap[TapCheck.NOT_ROOTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            tapCheckMap[TapCheck.DEVELOPER_OPTIONS_OFF.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            tapCheckMap[TapCheck.LOCATION_PERMISSION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            tapCheckMap[TapCheck.LOCATION_ON.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            tapCheckMap[TapCheck.RELEASE_BUILD.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            tapCheckMap[TapCheck.SDK_BUNDLED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            tapCheckMap[TapCheck.MOLLIE_APP_INSTALLED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            tapCheckMap[TapCheck.SUMUP_SDK_ACCESS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            tapCheckMap[TapCheck.QR_ONLY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // Set once, after all thirteen TapCheck entries are written.
        $SwitchMap$be$zallelin$kiosk$pay$TapCheck = tapCheckMap;
        // Ten AdminNotice entries, from TEST_PRINT_OK = 1 through WIPE_USE_SETTINGS = 10.
        int[] adminNoticeMap = new int[AdminNotice.values().length];
        try {
            adminNoticeMap[AdminNotice.TEST_PRINT_OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            adminNoticeMap[AdminNotice.TEST_PRINT_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            adminNoticeMap[AdminNotice.CONFIG_RELOADED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            adminNoticeMap[AdminNotice.CONFIG_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            adminNoticeMap[AdminNotice.RELEASED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            adminNoticeMap[AdminNotice.RELEASE_FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            adminNoticeMap[AdminNotice.USB_REQUESTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            adminNoticeMap[AdminNotice.NO_USB_PRINTER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            adminNoticeMap[AdminNotice.WIPE_FAILED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            adminNoticeMap[AdminNotice.WIPE_USE_SETTINGS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // This is the last table assigned, so once the static block finishes all seven fields are
        // non-null.
        $SwitchMap$be$zallelin$kiosk$kiosk$AdminNotice = adminNoticeMap;
    }
}
