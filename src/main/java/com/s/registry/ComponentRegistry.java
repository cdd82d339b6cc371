/*
 * Keeps an insertion-ordered set of components and initialises each one as it is added. It finds
 * the first component that a predicate accepts. It also exposes one shared default Settings
 * instance, both statically and through Companion.
 */
package com.s.registry;

import com.s.components.Component;
import com.s.settings.Settings;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComponentRegistry {

	public static final class Companion {
		private Companion() {
		}

		/**
		 * The byte argument is ignored. It only provides a public constructor for the static
		 * Companion field.
		 */
		public Companion(byte marker) {
			this();
		}

		@NotNull
		public final Settings getDefault() {
			return ComponentRegistry.getDefault();
		}

	}

	private final Set<Component> components = new LinkedHashSet<Component>();

	public final void addAll(@NotNull final Component... newComponents) {
		// The LinkedHashSet drops duplicates, but init still runs for every argument, including
		// one already present or repeated within the same call.
		CollectionsKt.addAll(components, newComponents);
		for (Component component : newComponents) {
			component.init();
		}
	}

	public final void clear() {
		components.clear();
	}


	@Nullable
	public final Component find(@NotNull Function1<? super Component, Boolean> unary) {
		// Iteration follows insertion order, so the earliest added match wins. Null is returned
		// when nothing matches or the set is empty.
		Iterator<Component> iterator = components.iterator();
		Iterator<Component> cursor = iterator;
		while (true) {
			if (cursor.hasNext()) {
				Component candidate = cursor.next();
				Component component = candidate;
				if (unary.invoke(component)) {
					Component match = candidate;
					return match;
				}
			} else {
				return null;
			}
		}
	}


	@NotNull
	public static final Companion Companion = new Companion((byte) 0);

	public static final Settings getDefault() {
		return defaultSettings;
	}

	@NotNull
	private static final Settings defaultSettings = new Settings();
}
