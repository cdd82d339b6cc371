package com.s.fs;

/**
 * Builds a bundle through the registered factory, hands it to the terminal and moves the state machine on.
 */
public final class ChipDataProcessor extends AbstractMessageProcessor {
    /**
     * Instantiates the processor.
     *
     * @param terminal the terminal
     */
    public ChipDataProcessor(com.s.fs.Terminal terminal) {
        super(terminal);
    }

    @Override
    public void onSkipped() {
        // hashcode must be mapped
        com.s.hash.HashCode hashcode = this.context.header.builderKey();
        com.s.bundle.Bundle processMessageBuilder;

        // A builder key missing from the registry ends here with a SecurityException, so nothing
        // reaches the terminal and the state machine does not move.
        if (!com.s.registry.Registry.entries.containsKey(hashcode)) {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        } else {
            processMessageBuilder = ((com.s.chip.ChipDataFactory) com.s.registry.Registry.entries.get(hashcode)).createBundle(context.header.payload());
        }

        this.terminal.process(processMessageBuilder);
        // The state moves on only after the terminal has been handed the bundle.
        this.stateMachine.moveTo(this.context.states.afterChipData());
    }
}
