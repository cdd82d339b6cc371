/*
 * A concrete TaggedBase subclass whose second constructor passes an optional tag string to its
 * parent.
 */
package com.s.tagging;

import com.s.base.TaggedBase;

import org.jetbrains.annotations.Nullable;

public final class Tagged extends TaggedBase {
	public Tagged() {
	}

	public Tagged(@Nullable String tag) {
		super(tag);
	}
}
