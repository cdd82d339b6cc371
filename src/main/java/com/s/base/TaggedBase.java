/*
 * A base class whose subclasses carry one optional string tag, fixed once at construction.
 */
package com.s.base;

import org.jetbrains.annotations.Nullable;

/**
 * Carries an optional tag.
 */
public class TaggedBase {
    @Nullable
    private final String tag;

    /**
     * Without a tag, getTag returns null.
     */
    public TaggedBase() {
        this(null);
    }

    public TaggedBase(@Nullable String tag) {
        this.tag = tag;
    }

    @Nullable
    public final String getTag() {
        return tag;
    }
}
