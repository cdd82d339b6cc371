/*
 * Two composable bodies share one Function2, and the constructor's argument order picks one by
 * setting kind. Kind 0 shows a number stepper over the luggage count, whose changes go to an
 * OptionsSetLuggage built on the flow controller. Kind 1 shows the lookup action bar with
 * LookupBack and LookupSubmit callbacks, with search enabled only for a six-character lookup code.
 * In both kinds the callbacks are kept in the composition and rebuilt only when the controller
 * instance changes or nothing is stored yet.
 */
package be.zallelin.kiosk.ui.screens;

import app.messages.LocalizedMessages;
import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.FlowState;
import be.zallelin.kiosk.ui.components.KioskComponents;
import be.zallelin.kiosk.ui.theme.KioskIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ScreenBodyLambda implements Function2 {
    /**
     * 0 selects the luggage stepper; invoke treats any other value as the lookup action bar.
     */
    public final int kind;
    public final FlowController flow;
    public final LocalizedMessages strings;
    public final FlowState state;

    /**
     * Passing the controller first gives kind 1, the lookup action bar, so swapping the argument
     * order changes which body is drawn.
     */
    public ScreenBodyLambda(FlowController flowController, LocalizedMessages localizedMessages, FlowState flowState) {
        this.kind = 1;
        this.flow = flowController;
        this.strings = localizedMessages;
        this.state = flowState;
    }

    /**
     * Passing the state first gives kind 0, the luggage stepper.
     */
    public ScreenBodyLambda(FlowState flowState, FlowController flowController, LocalizedMessages localizedMessages) {
        this.kind = 0;
        this.state = flowState;
        this.flow = flowController;
        this.strings = localizedMessages;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int intValue = (Integer) obj2;
                    // changed = 2 gives shouldCompose false and forceFlag 0. When shouldExecute
                    // then returns false, skipToGroupEnd keeps the stepper from the earlier pass.
                    boolean shouldCompose = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        // The count comes from the flow state each time the body runs, not from
                        // the stepper.
                        int count = this.state.getLuggage();
                        FlowController flowController = this.flow;
                        // A new callback is built only when h(flowController) is true or the
                        // stored value is Composer.Empty. Otherwise the stored instance is reused, so the
                        // stepper gets the same callback on every pass.
                        boolean h = composerImpl.changed(flowController);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (h || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            rememberedValue = new OptionsSetLuggage(flowController);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Function1 onChange = (Function1) rememberedValue;
                        // IntRange is inclusive at both ends, so the stepper is given the nine
                        // values 0 through 8.
                        IntRange range = new IntRange(0, 8);
                        LocalizedMessages messages = this.strings;
                        // Title and hint both come from the messages, and the plain
                        // Modifier.Companion is passed as the modifier.
                        KioskComponents.NumberStepper(count, onChange, range, messages.optionCountTitle(), messages.optionCountHint(), androidx.compose.ui.Modifier.Companion, composer, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean shouldCompose = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        FlowController flowController = this.flow;
                        // LookupBack is kept the same way as the luggage callback in kind 0, keyed
                        // on the controller.
                        boolean h = composerImpl.changed(flowController);
                        Object rememberedValue = composerImpl.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        if (h || rememberedValue == empty) {
                            rememberedValue = new LookupBack(flowController);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Function0 function0 = (Function0) rememberedValue;
                        String searchLabel = this.strings.searchLabel();
                        // A second changed and rememberedValue pair reads the next stored slot, so
                        // LookupBack and LookupSubmit are kept apart. Both blocks must run in this
                        // order on every pass.
                        boolean h2 = composerImpl.changed(flowController);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (h2 || rememberedValue2 == empty) {
                            rememberedValue2 = new LookupSubmit(flowController);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        // The bar receives the back callback first, then the search label and the
                        // submit callback, with null in the fourth position.
                        Function0 function1 = (Function0) rememberedValue2;
                        // The length must be exactly 6, so a five- or seven-character code keeps
                        // search disabled. lookupBusy is passed through as the bar's loading
                        // state.
                        FlowState flowState = this.state;
                        // the search action is enabled once a full six-character code is entered
                        ScreenComponents.ActionBar(function0, searchLabel, function1, null, flowState.getLookupCode().length() == 6, KioskIcon.SEARCH, flowState.getLookupBusy(), composer, 196608, 8);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
