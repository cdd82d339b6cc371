package com.stripe.batchdispatcher.collectors;

import java.util.concurrent.ThreadFactory;

// Creates the threads used by the queue file collector.
public final class CollectorThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        // Delegates so every collector thread is built by one shared routine.
        return QueueFileCollector.Companion.createThread(runnable);
    }

}
