/*
 * Wraps a call to WizardScreensKt.showPinKeypad in a Kotlin two-argument function, so Compose can
 * repeat that call with whatever Composer it passes in, reusing the three captured values each
 * time.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.kiosk.SetupController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowScreenLambda implements Function2 {
  public final SetupController flow;
  public final boolean enabled;
  public final int step;

  public FlowScreenLambda(SetupController flow, boolean enabled, int step, int i) {
    this.flow = flow;
    this.enabled = enabled;
    this.step = step;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // The flags come from a fixed value passed through updateChangedFlags. The changedArg that
    // invoke receives is never read.
    int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
    WizardScreensKt.showPinKeypad(
        flow,
        enabled,
        step,
        (androidx.compose.runtime.Composer) composerArg,
        changedFlags
    );
    return Unit.INSTANCE;
  }
}
