package be.zallelin.kiosk.print;

import java.io.IOException;

/**
 * Printer abstraction; write can throw IOException, which callers must handle.
 */
public interface Printer2 {
  String getId();
  
  String getLabel();
  
  PrinterStatus getStatus();
  
  // Sends raw bytes to the printer.
  void write(byte[] data) throws IOException;
}
