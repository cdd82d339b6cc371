/*
 * Runs one of two contact-step actions on a flow controller when invoked with no arguments:
 * trimming the stored phone value or choosing a payment method in the controller's shared state.
 * Each instance keeps its kind, controller and text for its whole life.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.data.PassengerField;
import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.FlowState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A kind of 0 stores value less its last character in the phone field (the phone pad's delete). Any
 * other kind tries to select value as the payment method.
 */
public final class ContactInputAction implements Function0 {
    public final int kind;
    public final FlowController flow;
    public final String value;

    public ContactInputAction(FlowController flowController, String str, int i) {
        this.kind = i;
        this.flow = flowController;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PassengerField passengerField = PassengerField.PHONE;
                // Only the final character is removed, so "0471" becomes "047"; an empty value
                // stays empty rather than failing.
                String digits = StringsKt.dropLast(this.value, 1);
                this.flow.updateFieldValue(passengerField, digits);
                break;
            default:
                FlowController flowController = this.flow;
                flowController.getClass();
                // touch runs before the availability check, so it happens even when the value is
                // then rejected.
                flowController.touch();
                List<String> availablePaymentMethods = flowController.availablePaymentMethods(flowController.getState());
                String str = this.value;
                // A value missing from the methods available for the current state leaves the
                // state unchanged.
                if (availablePaymentMethods.contains(str)) {
                    MutableStateFlow mutableStateFlow = flowController.mutableState;
                    Object value;
                    // retry until the selected payment method is stored atomically
                    do {
                        // If another writer replaces the state between getValue and compareAndSet,
                        // the comparison fails and withMethod is applied again to the newer state,
                        // so that writer's change is kept.
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, ((FlowState) value).withMethod(str)));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
