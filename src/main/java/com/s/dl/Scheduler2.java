/*
 * Declares a cancellable factory that creates a Job for a given timeout.
 */
package com.s.dl;

import org.jetbrains.annotations.NotNull;

public interface Scheduler2 {

	@NotNull
	<R> Job<R> create(long timeout);

	void cancel();
}
