package com.gardatia.engine;

import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

/**
 * One rule of a chain. The pipeline that runs it calls process with the step node it runs on; the
 * rule's own logic is in evaluate, which leaves by exactly one exit of the node: tryFinish hands on
 * to the next rule, the outcome exits (decline, goOnline, complete, switchInterface) settle it.
 */
public interface Rule {
    void process(Pipeline pipeline, Object param);

    void evaluate(@NotNull StepNode<?> flow);

    final class Defaults {
        public static void process(@NotNull Rule rule, Pipeline pipeline, @NotNull StepNode<?> flow) {
            rule.evaluate(flow);
        }
    }
}
