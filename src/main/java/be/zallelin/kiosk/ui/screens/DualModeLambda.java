/*
 * Redraws one of two wizard panels on the composer it receives. Mode 0 calls
 * WizardScreensKt.PrinterPanel, and any other mode calls WizardScreensKt.PinPanel, each with the
 * captured state, config and resources.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.kiosk.AdminController;
import be.zallelin.kiosk.kiosk.AdminState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.messages.LocalizedText;

public final class DualModeLambda implements Function2 {
   public final int mode;
   public final AdminState state;
   public final AdminController config;
   public final LocalizedText resources;

   /**
    * The changed argument is accepted but not stored, because invoke always passes the result of
    * updateChangedFlags(1).
    */
   public DualModeLambda(AdminState state, AdminController config, LocalizedText resources, int changed, int mode) {
      this.mode = mode;
      this.state = state;
      this.config = config;
      this.resources = resources;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int mode = this.mode;
      // Casting the second argument to Integer and calling getClass throws on null or a
      // non-Integer value before any panel is drawn; its number is not used otherwise.
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
      ((Integer) o1).getClass();
      // Only 0 selects PrinterPanel, while 1, -1 or any other value falls to the default case and
      // draws PinPanel.
      switch (mode) {
         case 0:
            {
               int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
               WizardScreensKt.PrinterPanel(state, this.config, resources, composer, updatedChanged);
               return Unit.INSTANCE;
            }
         default:
            {
               int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
               WizardScreensKt.PinPanel(state, this.config, resources, composer, updatedChanged);
               return Unit.INSTANCE;
            }
      }
   }
}
