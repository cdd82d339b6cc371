/*
 * Click listener that holds a choice callback and a mode: on a click, mode 0 passes
 * ChoiceOption.Reset to the callback and any other mode passes ChoiceOption.Complete, through
 * ButtonBinder's static wrappers.
 */
package com.s.kv;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements android.view.View.OnClickListener {
    public final int mode;
    public final Function1 function;

    public ClickDispatcher(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ButtonBinder.onOptionClick(function, view);
                break;
            default:
                ButtonBinder.onItemClick(function, view);
                break;
        }
    }
}
