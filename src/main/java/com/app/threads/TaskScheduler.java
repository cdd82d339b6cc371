package com.app.threads;

/**
 * Where a task executor hands its work on. TaskExecutor is one; nothing schedules through it yet.
 */
public interface TaskScheduler {
}
