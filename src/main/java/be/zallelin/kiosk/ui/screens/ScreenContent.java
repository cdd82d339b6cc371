/*
 * Binds a flow view, its controller and a Brand to one of the WizardScreensKt screen functions,
 * picked by kind, and calls that function when invoked with a composer. Every invocation passes
 * the same three inputs plus updateChangedFlags(1) as flags and returns Unit.INSTANCE. The
 * selection is fixed at construction, so one instance always renders the same screen.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.FlowView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {

  public final FlowView state;

  public final FlowController actions;

  /**
   * Despite its name, this holds the Brand passed as the third argument to every screen function.
   */
  public final Brand pageState;

  /**
   * Screen selector. 0 and 7 both map to brandedScreen, 8 and 11 to confirmationContent, and 9 and
   * 10 to bookingFlow. 12 maps to wizardScreen, and any value outside 0 to 12 maps to
   * StatusScreen.
   */
  public final int kind;

  /**
   * Stores the inputs as given; kind is not range-checked, so for example a kind of 20 renders
   * StatusScreen.
   */
  public ScreenContent(FlowView state, FlowController actions, Brand brand, int changed, int kind) {
    this.kind = kind;
    this.state = state;
    this.actions = actions;
    this.pageState = brand;
  }
  @Override
  public final Object invoke(Object p1, Object p2) {
    // Every case, default included, casts p1 to Composer, so p1 must be a Composer whichever
    // screen is chosen.
    return switch (kind) {
      case 0 -> { WizardScreensKt.brandedScreen(state, actions, pageState, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)); yield Unit.INSTANCE;}
      case 1 -> { WizardScreensKt.DetailsScreen(state, actions, pageState, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)); yield Unit.INSTANCE;}
      case 2 -> { WizardScreensKt.showQuoteScreen(state, actions, pageState, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)); yield Unit.INSTANCE;}
      case 3 -> { WizardScreensKt.showLocationScreen(state, actions, pageState, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)); yield Unit.INSTANCE;}
      case 4 -> { WizardScreensKt.DateStep(state, actions, pageState, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)); yield Unit.INSTANCE;}
      case 5 -> { WizardScreensKt.DestinationSearch(state, actions, pageState, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)); yield Unit.INSTANCE;}
      case 6 -> { WizardScreensKt.wizardIntroScreen(state, actions, pageState, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)); yield Unit.INSTANCE;}
      case 7 -> { WizardScreensKt.brandedScreen(state, actions, pageState, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)); yield Unit.INSTANCE;}
      case 8 -> { WizardScreensKt.confirmationContent(state, actions, pageState, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)); yield Unit.INSTANCE;}
      case 9 -> { WizardScreensKt.bookingFlow(state, actions, pageState, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)); yield Unit.INSTANCE;}
      case 10 -> { WizardScreensKt.bookingFlow(state, actions, pageState, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)); yield Unit.INSTANCE;}
      case 11 -> { WizardScreensKt.confirmationContent(state, actions, pageState, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)); yield Unit.INSTANCE;}
      case 12 -> { WizardScreensKt.wizardScreen(state, actions, pageState, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)); yield Unit.INSTANCE;}
      default -> { WizardScreensKt.StatusScreen(state, actions, pageState, (androidx.compose.runtime.Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)); yield Unit.INSTANCE;}
    };
  }
}
