package com.app.threads;

/**
 * The scheduler a TaskExecutor keeps beside its pool.
 */
public final class DelegateScheduler implements TaskScheduler {
}
