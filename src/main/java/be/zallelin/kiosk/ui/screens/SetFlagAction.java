/*
 * Sets the setup controller's busy flag when invoked: kind 0 sets it to true and any other kind
 * sets it to false, so one instance of each kind covers both directions.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.kiosk.SetupController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public final int kind;
    public final SetupController controller;

    public SetFlagAction(SetupController setupController, int i) {
        this.kind = i;
        this.controller = setupController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.controller.setBusy(true);
                break;
            default:
                this.controller.setBusy(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
