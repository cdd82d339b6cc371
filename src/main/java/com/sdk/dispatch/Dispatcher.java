/*
 * Components register one Receiver per state id. dispatch queues the message under the lock before
 * start; afterwards it delivers directly on the caller's thread. start sets the flag, then drains
 * the queue one poll at a time.
 */
package com.sdk.dispatch;

import com.sdk.ids.StateId;
import com.sdk.message.Message;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands each message to the component registered under its target's state id. Messages dispatched before
 * start() wait and go out, in order, when it runs.
 */
public class Dispatcher {
    /** A component's inbox. */
    public interface Receiver {
        void receive(Message message);
    }

    /**
     * A ConcurrentHashMap lets register run alongside delivery; registering a second receiver for
     * an equal id (same number) replaces the first.
     */
    private final Map<StateId, Receiver> receivers = new ConcurrentHashMap<>();
    private final Queue<Message> pending = new ArrayDeque<>();
    private boolean started;

    public final void register(StateId stateId, Receiver receiver) {
        receivers.put(stateId, receiver);
    }

    public final void start() {
        // Each poll takes the lock on its own, so dispatch can run while the queue drains, and a
        // message it sends then can arrive before ones still queued.
        Message message;
        synchronized (this) {
            started = true;
        }
        while ((message = poll()) != null) {
            deliver(message);
        }
    }

    public final void dispatch(Message message) {
        synchronized (this) {
            if (!started) {
                pending.add(message);
                return;
            }
        }
        deliver(message);
    }

    private synchronized Message poll() {
        return pending.poll();
    }

    /**
     * Runs outside the lock on the caller's thread; an unregistered target throws to whoever
     * called dispatch or start.
     */
    private void deliver(Message message) {
        Receiver receiver = receivers.get(message.getTarget());
        if (receiver == null) {
            throw new IllegalStateException("No component for " + message.getTarget());
        }
        receiver.receive(message);
    }
}
