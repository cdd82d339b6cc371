package com.s.context;

import com.gardatia.kernel.DeviceMap;
import com.s.status.ErrorCode;
import com.s.status.ErrorIndication;
import com.s.status.OutcomeStatus;
import com.s.status.PresenceError;

import org.jetbrains.annotations.NotNull;

/**
 * The kernel's outcome (EMV Book C-2): its parameter set, the error indication, the discretionary
 * data and the builder that puts them together.
 */
public final class OutcomeFactory {
    @NotNull
    public final OutcomeParameterSet parameters = new OutcomeParameterSet();
    @NotNull
    public final ErrorIndication sequence = new ErrorIndication();
    @NotNull
    public final DeviceMap data = new DeviceMap();
    @NotNull
    public final OutcomeBuilder buildStep = new OutcomeBuilder();
    /** The user interface request the outcome carries. */
    @NotNull
    public final UiRequestData receipt = new UiRequestData();

    /** Starts a new outcome: the parameter set and the user interface request back to N/A. */
    public final void prepare() {
        parameters.reset();
        receipt.reset();
    }

    /** END APPLICATION with the level 2 error and the user interface request on the outcome. */
    @NotNull
    public final DeviceMap createResult(@NotNull ErrorCode code) {
        parameters.setStatus(OutcomeStatus.END_APPLICATION);
        parameters.setUiRequestOnOutcome();
        sequence.record(code);
        data.add(receipt.toDataObject());
        return build();
    }

    /** Puts the error indication into the discretionary data. */
    public final void prepareOutcome() {
        data.add(sequence.toDataObject());
    }

    /** END APPLICATION with the level 2 error. */
    @NotNull
    public final DeviceMap ofError(@NotNull ErrorCode code) {
        parameters.reset();
        parameters.setStatus(OutcomeStatus.END_APPLICATION);
        sequence.record(code);
        return build();
    }

    /** END APPLICATION with the level 3 error. */
    @NotNull
    public final DeviceMap ofPresenceError(@NotNull PresenceError error) {
        parameters.reset();
        parameters.setStatus(OutcomeStatus.END_APPLICATION);
        sequence.record(error);
        return build();
    }

    @NotNull
    private DeviceMap build() {
        prepareOutcome();
        buildStep.parameters = parameters;
        return buildStep.withData(data).build();
    }
}
