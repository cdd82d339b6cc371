/*
 * Redraws WizardScreensKt.LanguageList with the captured language list, selected Lang, select
 * callback and modifier. The changed flags are forwarded with bit 0 set, and defaults is passed on
 * untouched as the last argument.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.i18n.Lang;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LanguageListLambda implements Function2 {
   public final int mode;
   public final List langs;
   public final Lang selected;
   public final Function1 onSelect;
   public final androidx.compose.ui.Modifier modifier;
   /**
    * Holds the flags of the original call; each invoke ORs in 1, so 6 becomes 7 before
    * updateChangedFlags sees it.
    */
   public final int changed;
   /**
    * Passed through as the final LanguageList argument exactly as received, with no bit added.
    */
   public final int defaults;

   /**
    * mode is the last constructor argument, and invoke uses it to pick a case.
    */
   public LanguageListLambda(List langs, Lang selected, Function1 onSelect, androidx.compose.ui.Modifier modifier, int changed, int defaults, int mode) {
      this.mode = mode;
      this.langs = langs;
      this.selected = selected;
      this.onSelect = onSelect;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // Case 0 and the default case make the same LanguageList call with the same arguments, so
      // every mode value draws the list the same way.
      switch (mode) {
         case 0:
            {
               // The Integer cast only rejects a null or non-Integer second argument; its value is
               // not read.
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
               ((Integer) o1).getClass();
               int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
               WizardScreensKt.LanguageList(langs, this.selected, onSelect, modifier, composer, updatedChanged, defaults);
               return Unit.INSTANCE;
            }
         default:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
               ((Integer) o1).getClass();
               int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
               WizardScreensKt.LanguageList(langs, this.selected, onSelect, modifier, composer, updatedChanged, defaults);
               return Unit.INSTANCE;
            }
      }
   }
}
