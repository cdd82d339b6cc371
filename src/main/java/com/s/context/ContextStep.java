package com.s.context;

import com.s.chain.Chain;

import org.jetbrains.annotations.NotNull;

/**
 * One step of a chain. The chain calls handle; the step's own logic is in process.
 */
public interface ContextStep {
    void handle(Chain chain, Object context);

    void process(@NotNull ProcessingContext context);

    final class DefaultImpls {
        public static void handle(@NotNull ContextStep step, Chain chain, @NotNull ProcessingContext context) {
            step.process(context);
        }
    }
}
