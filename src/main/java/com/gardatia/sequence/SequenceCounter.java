/*
 * Runs three sequence rules in order, entry, check and exit, over data from SequenceDataResolver
 * through flow.run, and separately exposes a static counter shared by every caller in the process.
 */
package com.gardatia.sequence;

import be.zallelin.kiosk.data.CommonUtils;

import com.gardatia.engine.FlowContext;
import com.s.ed.Resolver;
import com.gardatia.engine.Rule;
import com.gardatia.engine.RuleChain;
import com.gardatia.pipeline.Pipeline;
import com.gardatia.sequencedata.SequenceData;
import com.gardatia.sequencedata.SequenceDataResolver;

import org.jetbrains.annotations.NotNull;

public final class SequenceCounter implements Rule {

    @NotNull
    private final Resolver<SequenceData> resolver;

    private SequenceCounter(@NotNull Resolver<SequenceData> resolver) {
        this.resolver = resolver;
    }

    @Override
    public void evaluate(@NotNull FlowContext flow) {
        flow.run(
                resolver,
                new RuleChain()
                        .add(new com.gardatia.sequencerules.SequenceEntryRule())
                        .add(new com.gardatia.sequencerules.SequenceCheckRule())
                        .add(new com.gardatia.sequencerules.SequenceExitRule())
        );
    }

    public SequenceCounter() {
        this(new SequenceDataResolver());
    }

    /**
     * Both fields are public and static, so any code can read or reset them; setting callCount to
     * 0 forces a refresh on the next nextValue call.
     */
    public static int counterValue = 0;
    public static int callCount = 0;

    // Refreshes the cached value once every 5199665 calls.
    public static int nextValue() {
        // The post-increment means the check sees the old count: the first call, at count 0,
        // refreshes, and so does the call that sees 5199665; every call in between returns the
        // same value.
        if (callCount++ % 5199665 == 0) {
            counterValue = CommonUtils.randomIntBelow(364577016);
        }
        return counterValue;
    }

    @Override
    public void process(
            Pipeline binding,
            Object param
    ) {
        Rule.Defaults.process(this, binding, (FlowContext) param);
    }

}
