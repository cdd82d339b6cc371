/*
 * Replays one of two step composables with the stored view and controller: phonePadStep when kind
 * is 0, and PrintStatus otherwise.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.FlowView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
    public final int kind;
    public final FlowView view;
    public final FlowController flow;

    /**
     * The last argument, not the third, becomes kind and selects the composable in invoke.
     */
    public ScreenContentLambda3(FlowView flowView, FlowController flowController, int i, int i2) {
        this.kind = i2;
        this.view = flowView;
        this.flow = flowController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches ignore the boxed flags in obj2, pass updateChangedFlags(1) instead, and
        // return Unit.INSTANCE.
        switch (i) {
            case 0:
                WizardScreensKt.phonePadStep(this.view, this.flow, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                WizardScreensKt.PrintStatus(this.view, this.flow, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
