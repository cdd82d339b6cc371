package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.kiosk.RemoveIndexFunction;
import be.zallelin.kiosk.kiosk.WizardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Removes a receipt line: it first closes the text editor, then removes line [position] from the
 * header ([selected]) or footer list of the draft.
 */
public final class UpdateSelectionAction implements Function0 {
   public final WizardController store;
   public final boolean selected;
   public final int position;

   public UpdateSelectionAction(WizardController store, boolean selected, int position) {
      this.store = store;
      this.selected = selected;
      this.position = position;
   }

   @Override
   public final Object invoke() {
      WizardController store = this.store;
      store.setEditingText(null);
      // This runs only after the editor is closed, so the draft update always follows the state
      // change.
      store.updateDraft(new RemoveIndexFunction(selected, position));
      return Unit.INSTANCE;
   }
}
