/*
 * Maps its kind to one call on the flow controller: 0 sets mode NOW, 1 sets PREBOOK, 2 goes to the
 * DESTINATION step, and any other value goes to WHEN.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.Mode;
import be.zallelin.kiosk.flow.Step;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlowNavigationAction implements Function0 {
    public final int kind;
    public final FlowController flow;

    public FlowNavigationAction(FlowController flowController, int i) {
        this.kind = i;
        this.flow = flowController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.flow.setMode(Mode.NOW);
                break;
            case 1:
                this.flow.setMode(Mode.PREBOOK);
                break;
            case 2:
                this.flow.goToStep(Step.DESTINATION);
                break;
            // Every kind above 2, and any negative kind, ends up here.
            default:
                this.flow.goToStep(Step.WHEN);
                break;
        }
        return Unit.INSTANCE;
    }
}
