/*
 * Session result carrying three byte arrays that are set once through the constructor and wiped
 * through ByteData when the result is cleared.
 */
package com.s.result;

import com.s.session.AbstractSessionResult;

import com.s.util.ByteData;

public final class ByteArraysTask extends AbstractSessionResult {

    public final byte[] first;

    public final byte[] second;

    public final byte[] third;

    public ByteArraysTask(byte[] first, byte[] second, byte[] third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Clears all three arrays in field order.
     */
    @Override
    public final void clear() {
        ByteData.wrap(first).clear();
        ByteData.wrap(second).clear();
        ByteData.wrap(third).clear();
    }
}
