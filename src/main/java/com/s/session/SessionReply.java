/*
 * Reply from a card session: a timestamp plus its raw payload bytes.
 */
package com.s.session;

public interface SessionReply {
    long getTimestamp();

    byte[] getPayload();
}
