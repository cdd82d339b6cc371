/*
 * Built once at class load, this table maps each CodePage ordinal to a switch case number: WPC1252
 * gives 1, CP858 gives 2, ASCII gives 3, and any other constant gives 0. Each store has its own
 * try, so a missing constant leaves its slot at 0 and class initialization still succeeds.
 */
package be.zallelin.kiosk.print;

// Switch indices for CodePage values.
public abstract class CodePageOrdinals {
  public static final int[] $SwitchMap$be$zallelin$kiosk$print$CodePage;

  static {
    int[] indices = new int[CodePage.values().length];
    try {
      indices[CodePage.WPC1252.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      indices[CodePage.CP858.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      indices[CodePage.ASCII.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$be$zallelin$kiosk$print$CodePage = indices;
  }
}
