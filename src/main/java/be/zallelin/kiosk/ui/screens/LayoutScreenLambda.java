/*
 * Redraws WizardScreensKt.DrawLayoutBackground with the captured Layout, HomeVisuals, enabled flag
 * and modifier, on the composer handed to invoke and with the stored flags plus bit 0.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.data.Layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutScreenLambda implements Function2 {
   public final Layout layout;
   public final HomeVisuals screenState;
   public final boolean enabled;
   public final androidx.compose.ui.Modifier modifier;
   /**
    * Holds the flags of the original call; invoke sets bit 0 on them, so 0 becomes 1 and 6 becomes
    * 7.
    */
   public final int flags;

   public LayoutScreenLambda(Layout layout, HomeVisuals screenState, boolean enabled, androidx.compose.ui.Modifier modifier, int flags) {
      this.layout = layout;
      this.screenState = screenState;
      this.enabled = enabled;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The Integer cast on the second argument only fails fast on null or a wrong type.
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
      ((Integer) o1).getClass();
      int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
      WizardScreensKt.DrawLayoutBackground(layout, screenState, this.enabled, modifier, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
