/*
 * Holds a fixed list of seven driver id strings, with "auto" first and "none" last.
 */
package be.zallelin.kiosk.print;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Known printer driver ids.
public abstract class PrinterDrivers {
  public static final List<String> printers = CollectionsKt.listOf("auto", "senraise", "sunmi", "escpos_bt", "escpos_usb", "escpos_tcp", "none");
}
