/*
 * Runs tasks on a ThreadPoolExecutor whose threads come from SwitchThreadFactory kind 0, which
 * calls createThread. Each such thread runs its task through execute, which runs it directly on
 * that thread. The constructor also sets a DelegateScheduler as the scheduler.
 */
package com.app.threads;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor implements TaskScheduler {

    TaskScheduler scheduler;
    LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
    private ThreadPoolExecutor executor;

    public TaskExecutor(){
        // The queue is unbounded, so the pool never grows past its single core thread, and the
        // maximum of 2 and the 60-second keep-alive have no effect.
        executor = new ThreadPoolExecutor(1, 2, 60L, TimeUnit.SECONDS, queue, new SwitchThreadFactory(0));
        scheduler = new DelegateScheduler();
    }

    private static void runInline(Runnable runnable) {
        runnable.run();
    }

    private static Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> execute(runnable));
        // Every worker the pool creates passes through here, so all of them run at the lowest
        // priority.
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }

    public static void execute(Runnable runnable) {
        runInline(runnable);
    }

    public static Thread createThread(Runnable runnable) {
        return newThread(runnable);
    }

}
