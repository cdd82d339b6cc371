/*
 * Declares a source of Job instances requested with a timeout, plus a helper that fills in a
 * default timeout.
 */
package com.s.dl;

import org.jetbrains.annotations.NotNull;

public interface Scheduler1 {

	@NotNull
	<R> Job<R> request(long timeout);

	void cancel();

	final class Defaults {
		public static Job requestDefaults(Scheduler1 scheduler, long timeout, int mask, Object marker) {
			if (marker == null) {
				// Mask bit 1 replaces the given timeout with 0. For example, requestDefaults(s,
				// 500, 1, null) requests with 0L.
				return scheduler.request((mask & 1) != 0 ? 0L : timeout);
			}
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJob");
		}
	}
}
