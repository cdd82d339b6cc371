/*
 * Draws one of two button groups bound to a FlowController, chosen by which constructor built the
 * instance. Mode 0 shows ScreenComponents.ActionBar with OptionsGoBack and OptionsNext callbacks
 * and the continue label. Mode 1 shows a secondary ActionButton with the printer icon that runs
 * PrintAgain. Both modes skip their body when shouldExecute declines. Each keeps its callback
 * objects in remembered slots that are rebuilt only when actions changes or on first composition,
 * so later recompositions reuse the same instances.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.ui.components.ButtonKind;
import be.zallelin.kiosk.ui.theme.KioskIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.messages.LocalizedMessages;
import app.kiosk.util.KioskHelpers;

public final class ScreenButtonsLambda implements Function2 {
   public final int mode;
   public final FlowController actions;
   public final LocalizedMessages strings;

   /**
    * Argument order selects the mode: (actions, strings) builds mode 0, the back-and-continue bar.
    */
   public ScreenButtonsLambda(FlowController actions, LocalizedMessages strings) {
      mode = 0;
      this.actions = actions;
      this.strings = strings;
   }

   /**
    * Argument order selects the mode: (strings, actions) builds mode 1, the print-again button.
    */
   public ScreenButtonsLambda(LocalizedMessages strings, FlowController actions) {
      mode = 1;
      this.strings = strings;
      this.actions = actions;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.mode) {
         case 0:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
               int changed = (Integer) o1;
               // shouldRender is false only when the low two bits of changed equal 2, as with 2 or
               // 6; values such as 0, 1 or 3 keep it true. Bit 0 is passed separately as
               // forceFlag.
               boolean shouldRender = (changed & 3) != 2;
               int forceFlag = changed & 1;
               androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
               if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                  FlowController actions = this.actions;
                  boolean actionsChanged = composerImpl.changed(actions);
                  Object onBack = composerImpl.rememberedValue();
                  Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
                  // A new OptionsGoBack is stored when actions differs from the value seen on the
                  // previous pass or when the slot is still empty on first composition; otherwise
                  // the stored instance is reused.
                  if (actionsChanged || onBack == emptySlot) {
                     onBack = new OptionsGoBack(actions);
                     composerImpl.updateRememberedValue(onBack);
                  }
                  Function0 backAction = (Function0) onBack;
                  String continueLabel = strings.continueLabel();
                  // Each remembered callback gets its own changed check, because the composer
                  // matches these calls to slots by their order, and that order must be identical
                  // on every pass.
                  boolean actionsChangedAgain = composerImpl.changed(actions);
                  Object onContinue = composerImpl.rememberedValue();
                  if (actionsChangedAgain || onContinue == emptySlot) {
                     onContinue = new OptionsNext(actions);
                     composerImpl.updateRememberedValue(onContinue);
                  }
                  // The back action, continue label and continue action are the only values
                  // supplied; the remaining positions get null or false, along with the flag ints
                  // 0 and 120.
                  ScreenComponents.ActionBar(backAction, continueLabel, (Function0) onContinue, null, false, null, false, composer, 0, 120);
               } else {
                  // When shouldExecute returns false, the rest of the group is skipped and the
                  // output of the previous pass is kept.
                  composerImpl.skipToGroupEnd();
               }
               return Unit.INSTANCE;
            }
         default:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
               int changed = (Integer) o1;
               boolean shouldRender = (changed & 3) != 2;
               int forceFlag = changed & 1;
               androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
               if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                  String printAgainLabel = strings.printAgainLabel();
                  FlowController actions = this.actions;
                  boolean actionsChanged = composerImpl.changed(actions);
                  Object onPrint = composerImpl.rememberedValue();
                  // Uses the same remember rule as mode 0: a PrintAgain is built only when actions
                  // changed or the slot is empty.
                  if (actionsChanged || onPrint == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                     onPrint = new PrintAgain(actions);
                     composerImpl.updateRememberedValue(onPrint);
                  }
                  // The label comes from strings.printAgainLabel on every pass, while the click
                  // handler is the remembered PrintAgain.
                  KioskHelpers.ActionButton(printAgainLabel, (Function0) onPrint, null, ButtonKind.SECONDARY, false, KioskIcon.PRINTER,
                        null, 56, false, composer, 12782592, 340);
               } else {
                  composerImpl.skipToGroupEnd();
               }
               return Unit.INSTANCE;
            }
      }
   }
}
