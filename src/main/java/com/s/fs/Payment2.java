package com.s.fs;

import com.gardatia.kernel.DeviceMap;

/**
 * Builds a bundle through the registered completed event, hands it to the terminal and moves the state machine on.
 */
public final class Payment2 extends AbstractMessageProcessor {

    /**
     * Instantiates the processor.
     *
     * @param terminal instance of Terminal class
     */
    public Payment2(com.s.fs.Terminal terminal) {
        super(terminal);
    }

    /**
     * Builds the bundle from the registered completed event and the device map of the status result.
     */
    @Override
    public void onSkipped() {
        // hashcode must be mapped
        com.s.hash.HashCode hashcode = context.header.eventKey();
        com.s.bundle.Bundle processMessageBuilder;

        if (!com.s.registry.Registry.entries.containsKey(hashcode)) {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        } else {
            com.s.event.CompletedEvent completedEvent =
                    (com.s.event.CompletedEvent)
                            com.s.registry.Registry.entries.get(
                                    hashcode);
            // The result must be a StatusResult. It is read only after the registry check, so an
            // unmapped key throws before this cast.
            DeviceMap refund =
                    ((com.s.result.StatusResult) responseBundle.getResult()).deviceMap;
            processMessageBuilder = completedEvent.createBundle(
                    context.header.payload(),
                    refund);
        }
        this.terminal.process(processMessageBuilder);
        // The state moves on only once the terminal has the bundle.
        this.stateMachine.moveTo(this.context.states.afterCompletedEvent());
    }
}
