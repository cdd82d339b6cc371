package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.kiosk.KioskUiState;
import be.zallelin.kiosk.kiosk.SelectionDraftUpdate;
import be.zallelin.kiosk.kiosk.WizardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Records a selection change: it first replaces the UI state with a copy, then sends the selected
 * flag and position to the draft.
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
      MutableStateFlow state = store.mutableState;
      Object value;
      // Retry until the state update is applied atomically
      while (!state.compareAndSet(value = state.getValue(),
            KioskUiState.copy((KioskUiState) value, null, false, false, null, null, null,
            false, null, null, null, null, null, null, null, null, null, false, null, null, false, 67092479))) {}
      // This runs only after compareAndSet has succeeded, so the draft update always follows the
      // state copy.
      store.updateDraft(new SelectionDraftUpdate(selected, position));
      return Unit.INSTANCE;
   }
}
