/*
 * Declares an asynchronous job that runs an operation with optional success and error callbacks
 * and can be cancelled. A static helper applies default arguments selected by a bit mask.
 */
package com.s.dl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Job<R> {

	void execute(@NotNull Function0<? extends R> operation, @Nullable Function1<? super R, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onError);

	void cancel();

	final class Defaults {
		public static void executeDefaults(Job job, Function0 operation, Function1 onSuccess, Function1 onError, int mask, Object marker) {
			// A non-null marker is rejected with UnsupportedOperationException instead of calling
			// execute.
			if (marker == null) {
				// Mask value 2 marks onSuccess as omitted and value 4 marks onError as omitted.
				// For example, mask 6 calls execute with both callbacks null.
				if ((mask & 2) != 0) {
					onSuccess = null;
				}
				if ((mask & 4) != 0) {
					onError = null;
				}
				job.execute(operation, onSuccess, onError);
				return;
			}
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
		}
	}
}
