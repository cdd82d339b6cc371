/*
 * Holds a full argument set for ScreenComponents.StyledText and replays that call with the given
 * composer, returning Unit. BookingScreenContent calls StyledText directly with the same argument
 * layout.
 */
package be.zallelin.kiosk.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextContent implements Function2 {

  public final String title;

  public final String subtitle;

  public final String label;

  public final String hint;

  public final androidx.compose.ui.Modifier modifier;

  public final long textColor;

  public final long backgroundColor;

  public final long borderColor;

  public final String caption;

  /**
   * Forwarded as StyledText's last argument, the slot where BookingScreenContent passes 1008.
   */
  public final int flags;

  public StyledTextContent(String title, String subtitle, String label, String hint, androidx.compose.ui.Modifier modifier, long textColor, long backgroundColor, long borderColor, String caption, int changed, int flags) {
    super();
    this.title = title;
    this.subtitle = subtitle;
    this.label = label;
    this.hint = hint;
    this.modifier = modifier;
    this.textColor = textColor;
    this.backgroundColor = backgroundColor;
    this.borderColor = borderColor;
    this.caption = caption;
    this.flags = flags;
  }
  @Override
  public final Object invoke(Object p1, Object p2) {
    // The changed flags sent on each invoke are updateChangedFlags(1), and p1 must be a Composer
    // for the cast.
    ScreenComponents.StyledText(this.title, this.subtitle, this.label, this.hint, this.modifier, this.textColor, this.backgroundColor, this.borderColor, this.caption, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
    return Unit.INSTANCE;
  }
}
