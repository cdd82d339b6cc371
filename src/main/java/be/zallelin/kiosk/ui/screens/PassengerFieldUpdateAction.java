package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.data.PassengerField;
import be.zallelin.kiosk.flow.FlowController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Writes value less its last character into the given passenger field through flowController each
 * time it is invoked (the keyboard's delete).
 */
public final class PassengerFieldUpdateAction implements Function0 {
    public final FlowController flowController;
    public final PassengerField field;
    public final String value;

    public PassengerFieldUpdateAction(FlowController flowController, PassengerField field, String value) {
        this.flowController = flowController;
        this.field = field;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The stored string is value without its last character.
        String str = StringsKt.dropLast(value, 1);
        flowController.updateFieldValue(field, str);
        return Unit.INSTANCE;
    }
}
