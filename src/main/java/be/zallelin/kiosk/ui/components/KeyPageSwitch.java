/*
 * A no-argument callback that flips the keyboard page held in a Compose MutableState. Kind 0
 * toggles between SYMBOLS and LETTERS; any other kind toggles between ACCENTS and LETTERS.
 */
package be.zallelin.kiosk.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeyPageSwitch implements Function0 {

  public final MutableState pageState;

  public final int kind;

  public KeyPageSwitch(MutableState pageState, int kind) {
    this.kind = kind;
    this.pageState = pageState;
  }
  private final Object toggleSymbols() {
    KeyPage crt = (KeyPage) pageState.getValue();
    // Any page other than the target goes to the target, so ACCENTS with kind 0 becomes SYMBOLS,
    // not LETTERS.
    pageState.setValue(crt == KeyPage.SYMBOLS ? KeyPage.LETTERS : KeyPage.SYMBOLS);
    return Unit.INSTANCE;
  }
  private final Object toggleAccents() {
    KeyPage crt = (KeyPage) pageState.getValue();
    pageState.setValue(crt == KeyPage.ACCENTS ? KeyPage.LETTERS : KeyPage.ACCENTS);
    return Unit.INSTANCE;
  }
  @Override
  public final Object invoke() {
    return kind == 0 ? toggleSymbols() : toggleAccents();
  }
}
