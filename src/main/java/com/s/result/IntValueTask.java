package com.s.result;

public final class IntValueTask extends TaskBase {

    public int value;

    public IntValueTask(int value) {
        this.value = value;
    }

    @Override
    public final void clear() {
    }

}
