/*
 * Session result holding two byte arrays fixed at construction; clear wipes both through ByteData,
 * the first and then the second.
 */
package com.s.result;

import com.s.session.AbstractSessionResult;

import com.s.util.ByteData;

public final class BytesPairTask extends AbstractSessionResult {

    public final byte[] first;

    public final byte[] second;

    public BytesPairTask(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void clear() {
        ByteData.wrap(first).clear();
        ByteData.wrap(second).clear();
    }
}
