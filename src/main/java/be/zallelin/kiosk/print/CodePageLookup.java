package be.zallelin.kiosk.print;

import kotlin.text.StringsKt;

/**
 * Maps a code page name to its CodePage constant, defaulting when nothing matches.
 */
public final class CodePageLookup {
  // Falls back to WPC1252 when no code page name matches.
  public static CodePage findCodePage(String name) { for (CodePage cp : CodePage.values()) { if (StringsKt.equals(cp.name(), name, true)) { return cp; } } return CodePage.WPC1252; }
}
