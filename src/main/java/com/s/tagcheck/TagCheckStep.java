package com.s.tagcheck;

import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.s.core.Validator;
import com.s.ed.TransactionStep;
import com.sdk.execution.StepNode;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A step that checks one tag of its data: the tag passes the base check when it has content,
 * and, where given, the content's length is in the range and the validator accepts it. The step
 * leaves by onSuccess (by default it hands on) or onFailure (by default the transaction ends).
 */
public abstract class TagCheckStep<D> implements Rule {
    @Nullable
    private final IntRange range;
    @Nullable
    private final Validator<byte[]> validator;

    public TagCheckStep(@Nullable IntRange range, @Nullable Validator<byte[]> validator) {
        this.range = range;
        this.validator = validator;
    }

    /** Checks only that the tag has content. */
    public TagCheckStep() {
        this(null, null);
    }

    /** The form with default arguments: bit 1 of defaults leaves the range out, bit 2 the validator. */
    public TagCheckStep(@Nullable IntRange range, @Nullable Validator<byte[]> validator, int defaults) {
        this((defaults & 1) != 0 ? null : range, (defaults & 2) != 0 ? null : validator);
    }

    @NotNull
    public abstract String getName();

    @NotNull
    public abstract Tlv findTag(@NotNull StepNode<D> context);

    /** The tag passed: the step hands on. */
    public void onSuccess(@Nullable Tlv tlv, @NotNull StepNode<D> context) {
        context.tryFinish();
    }

    /** The tag failed: the transaction ends. */
    public void onFailure(@NotNull Tlv tlv, @NotNull StepNode<D> context) {
        context.moveTo(TransactionStep.END, null);
    }

    @Override
    public final void process(Pipeline pipeline, Object param) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) param);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void evaluate(@NotNull StepNode<?> flow) {
        StepNode<D> context = (StepNode<D>) flow;
        Tlv tlv = findTag(context);
        byte[] content = tlv.getContent();
        if (content != null && (range == null || range.contains(content.length))
                && (validator == null || validator.isValid(content))) {
            onSuccess(tlv, context);
        } else {
            onFailure(tlv, context);
        }
    }
}
