/*
 * Holds the arguments for ScreenComponents.BrandLogo and replays that call as a Kotlin
 * two-argument function. Each invoke passes the captured brand, colour, Modifier, alpha and flags
 * together with the Composer it receives.
 */
package be.zallelin.kiosk.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedLambda implements Function2 {
  public final androidx.compose.ui.Modifier m;
  public final float alpha;
  public final Brand brand;
  public final int changed;
  public final long color;
  public final int flags;

  public ModifiedLambda(Brand brand, long color, androidx.compose.ui.Modifier m, float alpha, int changed, int flags) {
    this.brand = brand;
    this.color = color;
    this.m = m;
    this.alpha = alpha;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // Sets the lowest bit of the captured changed value before updateChangedFlags. For example, a
    // captured value of 4 becomes 5. The changedArg given to invoke is ignored.
    int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);

    androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composerArg;

    // The order here differs from the constructor's order: brand, color, Modifier, alpha, then the
    // Composer, the updated flags and the untouched flags value.
    ScreenComponents.BrandLogo(brand, color, m, alpha, currentComposer, changedFlags, flags);

    return Unit.INSTANCE;
  }
}
