/*
 * Holds the arguments of one WizardScreensKt.ActionButton call and replays that call each time it
 * is invoked with a composer, returning Unit.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.ui.theme.KioskIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {

  public final String label;

  public final boolean enabled;

  public final Function0 onClick;

  public final String description;

  public final KioskIcon icon;

  /**
   * Each invoke sets the lowest bit before updateChangedFlags; for example, a stored 4 becomes 5.
   * The defaults value is handed through unchanged.
   */
  public final int changed;

  public final int defaults;

  public IconButtonContent(String label, boolean enabled, Function0<Unit> onClick, String description, KioskIcon icon, int changed, int defaults) {
    super();
    this.label = label;
    this.enabled = enabled;
    this.onClick = onClick;
    this.description = description;
    this.icon = icon;
    this.changed = changed;
    this.defaults = defaults;
  }
  @Override
  public final Object invoke(Object p1, Object p2) {
    WizardScreensKt.ActionButton(this.label, this.enabled, this.onClick, this.description, this.icon, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
    return Unit.INSTANCE;
  }
}
