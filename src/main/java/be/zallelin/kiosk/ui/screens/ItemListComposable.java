/*
 * Redraws WizardScreensKt.BookingList with the captured item list, FlowView state, packed color
 * and click handler, using the composer passed as the first argument.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.flow.FlowView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListComposable implements Function2 {
   public final List items;
   public final FlowView state;
   public final long color;
   public final Function1 onClick;

   /**
    * The changed argument is dropped, because every invoke passes updateChangedFlags(65) whatever
    * value the caller supplied.
    */
   public ItemListComposable(List items, FlowView state, long color, Function1 onClick, int changed) {
      this.items = items;
      this.state = state;
      this.color = color;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The Integer cast on the second argument only makes a null or wrongly typed value fail
      // early; the value is ignored.
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
      ((Integer) o1).getClass();
      int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65);
      WizardScreensKt.BookingList(items, state, this.color, onClick, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
