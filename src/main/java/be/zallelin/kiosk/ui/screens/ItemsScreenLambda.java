/*
 * Redraws WizardScreensKt.editLines with the captured title, items, enabled flag, store and
 * resources, and forwards the flags of the original call with bit 0 set.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.kiosk.WizardController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.messages.LocalizedText;

public final class ItemsScreenLambda implements Function2 {
   public final String title;
   public final List items;
   public final boolean enabled;
   public final WizardController store;
   public final LocalizedText resources;
   /**
    * Holds the flags of the original call; invoke ORs in 1 before passing them through
    * updateChangedFlags, so 4 becomes 5 and 5 stays 5.
    */
   public final int changed;

   public ItemsScreenLambda(String title, List items, boolean enabled, WizardController store, LocalizedText resources, int changed) {
      this.title = title;
      this.items = items;
      this.enabled = enabled;
      this.store = store;
      this.resources = resources;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
      ((Integer) o1).getClass();
      // The second argument is only cast to Integer to fail fast on null; the captured changed
      // value is used instead.
      int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      WizardScreensKt.editLines(title, items, this.enabled, store, resources, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
