/*
 * Answers matches for a Tlv by requiring both the optional matcher, when one exists, and the
 * required matcher to pass. The public constructor fills the required slot with a new
 * TagValueMatcher.
 */
package com.s.matcher;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.common.Matcher;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Matcher, объединяющий необязательный и обязательный Matcher для Tlv
 */
public final class CompositeMatcher implements Matcher {
    private final String tag;
    private final Matcher<Tlv> required;
    private final Matcher<Tlv> optional;

    public final boolean matchesTlv(@NotNull Tlv tlv) {
        // A missing optional matcher counts as a pass, so with optional null the result rests on
        // required alone. For example, optional false with required true gives false.
        Pair pair = TuplesKt.to(this.optional == null || this.optional.matches(tlv), this.optional == null);
        // required is evaluated on every call, even when the optional check has already failed.
        boolean requiredMatched = this.required.matches(tlv);
        tlv.getTag();
        pair.getFirst();
        pair.getSecond();
        return ((Boolean)pair.getFirst() && requiredMatched);
    }

    @Override
    public final boolean matches(Object value) {
        return (this.matchesTlv((Tlv)value));
    }

    private CompositeMatcher(@Nullable Matcher<Tlv> optional, @NotNull Matcher<Tlv> required, @NotNull String tag) {
        this.optional = optional;
        this.required = required;
        this.tag = tag;
    }

    public CompositeMatcher(Matcher optional, String tag) {
        this(optional, new TagValueMatcher(), tag);
    }
}
