/*
 * Built once at class load, this table maps each KeyPage ordinal to a switch case number: LETTERS
 * gives 1, SYMBOLS gives 2, ACCENTS gives 3, and any other constant gives 0. Each store has its
 * own try, so a missing constant leaves its slot at 0 and the class still initializes.
 */
package be.zallelin.kiosk.ui.components;

// Switch indices for KeyPage values.
public abstract class KeyPageOrdinals {
  public static final int[] $SwitchMap$be$zallelin$kiosk$ui$components$KeyPage;

  static {
    int[] indices = new int[KeyPage.values().length];
    try {
      indices[KeyPage.LETTERS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      indices[KeyPage.SYMBOLS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      indices[KeyPage.ACCENTS.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$be$zallelin$kiosk$ui$components$KeyPage = indices;
  }
}
