package com.gardatia.engine;

import com.gardatia.pipeline.Pipeline;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Rules run in the order they were added. A rule that proceeds hands on to the next one, and the
 * last one's proceed proceeds the flow that runs the chain; any other exit ends the chain there.
 */
public final class RuleChain implements Rule, Pipeline {
    private final List<Rule> rules = new ArrayList<>();

    @NotNull
    public final RuleChain add(@NotNull Rule rule) {
        rules.add(rule);
        return this;
    }

    @Override
    public void process(Pipeline pipeline, Object param) {
        Rule.Defaults.process(this, pipeline, (FlowContext) param);
    }

    @Override
    public void evaluate(@NotNull FlowContext flow) {
        runFrom(0, flow);
    }

    private void runFrom(int index, FlowContext flow) {
        if (index == rules.size()) {
            flow.proceed();
            return;
        }
        rules.get(index).process(this, new Step(index, flow));
    }

    private final class Step implements FlowContext {
        private final int index;
        private final FlowContext flow;

        Step(int index, FlowContext flow) {
            this.index = index;
            this.flow = flow;
        }

        @Override
        public Object data() {
            return flow.data();
        }

        @Override
        public void proceed() {
            runFrom(index + 1, flow);
        }

        @Override
        public void decline() {
            flow.decline();
        }

        @Override
        public void goOnline() {
            flow.goOnline();
        }

        @Override
        public void complete() {
            flow.complete();
        }

        @Override
        public void switchInterface() {
            flow.switchInterface();
        }
    }
}
