/*
 * Session result carrying one mutable int; clear leaves it unchanged.
 */
package com.s.result;

import com.s.session.AbstractSessionResult;

public final class IntValueTask extends AbstractSessionResult {

    public int value;

    public IntValueTask(int value) {
        this.value = value;
    }

    @Override
    public final void clear() {
    }

}
