package com.s.ko;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A click listener that runs its action; the mode names which merged click lambda it is, and each
 * mode runs the action it was given.
 */
public final class ClickAction implements View.OnClickListener {
    public final int mode;
    public final Function0 function;

    public ClickAction(int mode, Function0 function) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        function.invoke();
    }
}
