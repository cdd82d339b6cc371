package com.gardatia.engine;

import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;
import com.sdk.step.Step;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Rules run on a step node in the order they were added. A rule that hands on (the node's
 * tryFinish) advances the chain to the next one; after the last one the node finishes and its
 * parent goes on. Any other exit ends the chain there.
 */
public final class RuleChain implements Step<StepNode<?>>, Pipeline {
    private final List<Rule> rules = new ArrayList<>();
    private int index = -1;

    @NotNull
    public final RuleChain add(@NotNull Rule rule) {
        rules.add(rule);
        return this;
    }

    @Override
    public void begin(StepNode<?> node) {
        index = -1;
        advance(node);
    }

    @Override
    public void advance(StepNode<?> node) {
        index++;
        rules.get(index).process(this, node);
    }

    @Override
    public boolean isDone() {
        return index >= rules.size() - 1;
    }

    @Override
    public void end() {
    }
}
