/*
 * Declares a single accessor for the coroutine Job that an implementation holds.
 */
package com.s.runtime;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public interface JobHolder {
	@NotNull
	Job getJob();
}
