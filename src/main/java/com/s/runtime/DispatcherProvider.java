/*
 * Declares a single accessor for the coroutine dispatcher that an implementation supplies.
 */
package com.s.runtime;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public interface DispatcherProvider {
	@NotNull
	CoroutineDispatcher dispatcher();
}
