package com.gardatia.engine;

import com.gardatia.pipeline.Pipeline;

import org.jetbrains.annotations.NotNull;

/**
 * One rule of a chain. The pipeline that runs it calls process; the rule's own logic is in evaluate.
 */
public interface Rule {
    void process(Pipeline pipeline, Object param);

    void evaluate(@NotNull FlowContext flow);

    final class Defaults {
        public static void process(@NotNull Rule rule, Pipeline pipeline, @NotNull FlowContext flow) {
            rule.evaluate(flow);
        }
    }
}
