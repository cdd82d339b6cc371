/*
 * Contract for a card exchange: produce requests, process replies, report completion.
 */
package com.s.session;

import com.s.errors.ReplyException;

public interface CardSession {
    byte[] getRequest();

    SessionReply processReply(byte[] response) throws ReplyException;

    boolean isComplete();
}
