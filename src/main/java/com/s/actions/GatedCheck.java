package com.s.actions;

import com.s.assessment.Assessment;
import com.s.assessment.AssessmentBase;
import com.s.assessment.AssessmentRunner;
import com.s.assessment.CompositeAssessment;
import com.s.callbacks.DashboardCallback;
import com.s.callbacks.SerializerLazyInit;
import com.s.conditions.CompletionAction;
import com.s.conditions.DataAction;
import com.s.conditions.GateCondition;
import com.s.conditions.ResetAction;
import com.s.context.DataStore;
import com.s.context.TransactionContext;
import com.gardatia.kernel.DeviceState;
import com.gardatia.kernel.PinSettings;
import com.s.logging.Logger;
import com.s.terminal.Terminal;

import java.util.Arrays;
import java.util.Optional;

public final class GatedCheck implements Assessment {
    private Logger logger = Logger.create("ContactlessReaderSdk::core", "Dashboard", "3.0.6");
    private DataStore sdkStripe;
    private DataStore cardStripe;
    private DataStore terminalStripe;
    private AssessmentBase<Boolean> gate;
    private AssessmentBase<Optional<Void>> actions;

    public GatedCheck(final Terminal terminal) {
        this.sdkStripe = ((TransactionContext)terminal.getContext()).getSdkConnection();
        this.cardStripe = ((TransactionContext)terminal.getContext()).getTerminalStripe();
        this.terminalStripe = ((TransactionContext)terminal.getContext()).getCardStripe();
        this.gate = new CompositeAssessment();
        this.actions = new AssessmentRunner();
        final SerializerLazyInit primaryCallback = new SerializerLazyInit(this);
        final SerializerLazyInit secondaryCallback = new SerializerLazyInit(this);
        this.gate.add(new DashboardCallback(this, 0));
        this.gate.add(new GateCondition(terminal, primaryCallback));
        this.gate.add(new DashboardCallback(this, 1));
        this.actions.add(new DataAction(terminal, primaryCallback, secondaryCallback));
        this.actions.add(new ResetAction(terminal, primaryCallback, secondaryCallback));
        this.actions.add(new CompletionAction(terminal, primaryCallback, secondaryCallback));
    }

    private Boolean hasCardDevice() {
        return this.sdkStripe.getDevice(40711) != null;
    }

    private void applyAccountsReset() {
        ((PinSettings)this.terminalStripe.getDevice(149)).resetAccounts();
    }

    private boolean devicesMatch() {
        final DeviceState cardState = this.cardStripe.getDevice(40730);
        final DeviceState sdkState = this.sdkStripe.getDevice(24360);
        if (cardState == null) {
            return false;
        }
        if (sdkState == null) {
            return false;
        }
        return Arrays.equals(cardState.getValue().getBytes(), sdkState.getValue().getBytes());
    }

    private Optional<Void> performCheck() {
        if (this.gate.performAssessment()) {
            this.actions.performAssessment();
        }
        return Optional.empty();
    }

    private Boolean hasSdkDevice() {
        return this.sdkStripe.getDevice(24360) != null;
    }

    public static Boolean isSdkPresent(final GatedCheck check) {
        return check.hasSdkDevice();
    }

    public static Boolean isCardPresent(final GatedCheck check) {
        return check.hasCardDevice();
    }

    public static boolean matchDevices(final GatedCheck check) {
        return check.devicesMatch();
    }

    public static void resetAccounts(final GatedCheck check) {
        check.applyAccountsReset();
    }

    @Override
    public final Object performAssessment() {
        return this.performCheck();
    }
}
