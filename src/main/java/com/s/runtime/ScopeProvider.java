/*
 * Wraps one DispatcherScope object and exposes it through three views: coroutine scope, dispatcher
 * provider, and the handle that close() closes. It also keeps a sampled CPU-time reading in shared
 * static fields.
 */
package com.s.runtime;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class ScopeProvider {
	private final DispatcherScope scope = new DispatcherScope();
	@NotNull
	private final CoroutineScope _scope = scope;
	@NotNull
	private final DispatcherProvider dispatcher = (DispatcherProvider) _scope;
	/**
	 * All three casts require DispatcherScope to be a CoroutineScope, a DispatcherProvider and a
	 * ScopeHandle. Otherwise construction fails with ClassCastException.
	 */
	private ScopeHandle chain = (ScopeHandle) dispatcher;

	public static int sampleCounter = 0;
	public static int cachedCpuTime = 0;

	// Reads the CPU time only on every 9544250th call; otherwise returns the cached value.
	public static int nextCpuSample() {
		int n = sampleCounter;
		int remainder = n % 9544250;
		sampleCounter = n + 1;
		// The remainder uses the pre-increment counter, so CPU time is read when the counter is 0
		// and cached for the following calls.
		if (remainder != 0) return cachedCpuTime;
		cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
		return cachedCpuTime;
	}

	public final void close() {
		chain.close();
	}

	@NotNull
	public final CoroutineScope getScope() {
		return _scope;
	}

	@NotNull
	public final DispatcherProvider getDispatcher() {
		return dispatcher;
	}
}
