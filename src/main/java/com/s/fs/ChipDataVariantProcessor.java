package com.s.fs;

/**
 * Builds the variant bundle through the registered factory, hands it to the terminal and moves the state machine on.
 */
public final class ChipDataVariantProcessor extends AbstractMessageProcessor {


    /**
     * Default constructor
     *
     * @param terminal reference to Terminal class
     */
    public ChipDataVariantProcessor(com.s.fs.Terminal terminal) {
        super(terminal);
    }

    @Override
    public void onSkipped() {
        // hashcode must be mapped
        com.s.hash.HashCode hashcode = this.context.header.builderKey();
        com.s.bundle.Bundle processMessageBuilder;

        if (!com.s.registry.Registry.entries.containsKey(hashcode)) {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        } else {
            // The same registry factory as for plain chip data is used, but it builds the variant
            // bundle.
            processMessageBuilder = ((com.s.chip.ChipDataFactory) com.s.registry.Registry.entries.get(hashcode)).createVariantBundle(context.header.payload());
        }

        this.terminal.process(processMessageBuilder);
        // The state moves only after the terminal has the bundle. An unmapped key throws before
        // the terminal is reached and leaves the state unchanged.
        this.stateMachine.moveTo(this.context.states.afterChipDataVariant());
    }
}
