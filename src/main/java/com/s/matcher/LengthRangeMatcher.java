/*
 * Accepts a Tlv when its length lies inside a Kotlin IntRange, which includes both ends. With
 * 1..4, a length of 4 passes, while 0 and 5 fail.
 */
package com.s.matcher;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.common.Matcher;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

/**
 * Matcher проверка длины тега
 */
public final class LengthRangeMatcher implements Matcher {

    private final IntRange range;

    @Override
    public final boolean matches(Object value) {
        Tlv tlv = (Tlv)value;
        return (range.contains(tlv.getLength()));
    }

    public LengthRangeMatcher(@NotNull IntRange range) {
        this.range = range;
    }
}
