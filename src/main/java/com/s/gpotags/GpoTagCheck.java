/*
 * Finds one tag in the parsed GET PROCESSING OPTIONS answer of a GpoResult, for TagCheckStep to
 * check its presence and length.
 */
package com.s.gpotags;

import com.s.gporesult.GpoResult;
import com.s.tagcheck.TagCheckStep;
import com.sdk.execution.StepNode;
import com.sdk.gpo.GetProcessingOptionsResult;
import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Checks that the card's GET PROCESSING OPTIONS answer holds the tag, with a length in the range where
 * one is given; else the transaction ends.
 */
public final class GpoTagCheck extends TagCheckStep<GpoResult> {
    @NotNull
    private final Billing tag;

    public GpoTagCheck(@NotNull Billing tag, @Nullable IntRange range) {
        super(range, null);
        this.tag = tag;
    }

    /**
     * With no range given, only the tag itself is looked for.
     */
    public GpoTagCheck(@NotNull Billing tag) {
        this(tag, null);
    }

    @Override
    @NotNull
    public String getName() {
        return "GpoTagCheck";
    }

    @Override
    @NotNull
    public Tlv findTag(@NotNull StepNode<GpoResult> context) {
        // A missing parsed answer or TLV list falls through to the empty result below.
        GetProcessingOptionsResult options = context.data().response.getParsedData();
        if (options != null && options.getTlvList() != null) {
            for (Tlv tlv : options.getTlvList()) {
                // The match is by tag alone, and the first matching TLV in list order wins, so
                // later duplicates are ignored.
                if (tlv.getTag().equals(tag.Billing())) {
                    return tlv;
                }
            }
        }
        // When nothing matches, an empty Tlv carrying just the tag comes back, so callers never
        // get null.
        return new Tlv(tag.Billing());
    }
}
