/*
 * Captures the arguments for WizardScreensKt.settingRow and forwards them each time Compose
 * invokes this function, so the row can be composed again with a fresh Composer. The nine fields
 * are set once in the constructor and passed on in the same order. The changed argument of invoke
 * is not read.
 */
package be.zallelin.kiosk.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds two texts, a line limit, two flags, a hint, a change callback, a click callback and a
 * label. What each one does is decided inside settingRow.
 */
public final class TextScreenLambda implements Function2 {
  public final String primaryText;
  public final String secondaryText;
  public final int maxLines;
  public final boolean enabled;
  public final String hint;
  public final boolean selected;
  public final Function1 onChange;
  public final Function0 onClick;
  public final String label;

  public TextScreenLambda(String primaryText, String secondaryText, int maxLines, boolean enabled, String hint, boolean selected, Function1 onChange, Function0 onClick, String label, int i) {
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.maxLines = maxLines;
    this.enabled = enabled;
    this.hint = hint;
    this.selected = selected;
    this.onChange = onChange;
    this.onClick = onClick;
    this.label = label;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // The flags come from a fixed value passed through updateChangedFlags, not from changedArg,
    // and the Composer is cast from the first argument.
    int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
    WizardScreensKt.settingRow(
        primaryText,
        secondaryText,
        maxLines,
        enabled,
        hint,
        selected,
        onChange,
        onClick,
        label,
        (androidx.compose.runtime.Composer) composerArg,
        changedFlags
    );
    return Unit.INSTANCE;
  }
}
