/*
 * Starts the read-record flow when it enters its processing state. If the kernel adapter is
 * missing or its flag is set, it sends a card-data error message built by the process's registered
 * builder. Otherwise it sends the first READ RECORD through ReadRecordHandler, moves the state
 * machine to the read step and stores a fresh toggle in the kernel tags, which
 * ContactlessProcessor later reads.
 */
package com.s.fp;

import com.s.builder.BuilderRegistry;
import com.s.status.ErrorCode;
import com.s.flow.ReaderContext;
import com.s.flow.ReaderState;
import com.zalratec.messaging.AbstractMessageSender;
import com.sdk.ids.StateId;
import com.s.message.ProcessMessage;
import com.s.processing.ProcessMessageBuilder;
import com.s.statemachine.StateMachine;
import com.s.store.ErrorTagBuilder;
import com.s.store.KernelSession;
import com.s.store.TagStore;
import com.gardatia.kernel.ChannelFactory;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceSettings;
import com.s.tags.FeatureToggle;
import com.gardatia.kernel.KernelAdapter;
import com.gardatia.kernel.PinSettings;
import com.gardatia.kernel.ToggleConfig;

public final class ReadRecordEntryHandler extends AbstractMessageSender {

    private ReadRecordState recordState;

    private StateMachine stateMachine;

    private ReadRecordHandler readRecordHandler;


    public ReadRecordEntryHandler(ReaderContext context, ReadRecordHandler handler) {
        super(context);
        this.readRecordHandler = handler;
    }

    @Override
    public final void handle(ProcessMessage message, ReaderState state, StateMachine stateMachine) {
        this.recordState = (ReadRecordState) state;
        this.stateMachine = stateMachine;
        TagStore kernelTags = ((KernelSession) context.getSession()).getKernelTags();
        ErrorTagBuilder errorBuilder = ((KernelSession) context.getSession()).errorBuilder;
        TagStore sdkTags = ((KernelSession) context.getSession()).getSdkConnection();
        KernelAdapter kernel = (KernelAdapter) kernelTags.get(-16777203);
        // A null adapter takes the same error path as a set flag, so the read step is never
        // reached without an adapter from here.
        if (kernel == null || kernel.isFlagSet()) {
            DeviceMap tags = errorBuilder.forError(ErrorCode.CARD_DATA_ERROR);
            StateId processId = this.recordState.config.getProcessId();
            if (BuilderRegistry.BUILDERS.containsKey(processId)) {
                // finished is false, so the message reports the flow as not completed.
                context.send(((ProcessMessageBuilder) BuilderRegistry.BUILDERS.get(processId)).buildMessage(this.recordState.config.getContext(), tags, false));
            } else {
                throw new SecurityException(String.valueOf("Security Incident : Failed to build ProcessMessageBuilder.")
                );
            }
        } else {
            // The command is sent before the machine moves to the route's target, where
            // ContactlessProcessor is registered for the read state.
            this.readRecordHandler.handle(message, state, stateMachine);
            this.stateMachine.moveTo(this.recordState.route.to());
            FeatureToggle feature = (FeatureToggle) sdkTags.get(130);
            DeviceSettings settings = (DeviceSettings) kernelTags.get(40755);
            // A new toggle is created on every entry under the same key that ContactlessProcessor
            // reads, and it stays disabled unless enabled below.
            ToggleConfig toggle = (ToggleConfig) ChannelFactory.createFlag(-16777197);
            kernelTags.put(toggle);
            // When either the feature or the device support is off, the PIN settings are aborted
            // and the toggle stays disabled.
            if (feature.isEnabled() && settings.isSupported()) {
                toggle.setEnabled(true);
                return;
            }
            ((PinSettings) kernelTags.get(149)).abort();
        }
    }

}
