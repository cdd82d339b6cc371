package com.s.flow;

import com.s.message.ProcessMessage;

/**
 * What a reader flow runs in: the kernel's session (its data stores) and the way out for its
 * messages (commands to the card, results to the process).
 */
public interface ReaderContext {
    Object getSession();

    void send(ProcessMessage message);
}
